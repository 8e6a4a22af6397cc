/*
 * Fills a chapter row holder's four view fields from the row layout and routes clicks on both the
 * row container and the check box to the holder's single onClick handler. The constructor does
 * every lookup and sets both listeners at once. unbind reverses that work and can run only once,
 * since it clears the target and throws on a second call.
 */
package com.brametra.kjvbible.screen.read.presenter.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

public class ChapAdapter$ChapHolder_ViewBinding<T extends ChapAdapter.ChapHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the row container after the holder's
   * own field is cleared.
   */
  private View rlItemChapterView;

  private View cbChapView;

  public ChapAdapter$ChapHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup is required, so a missing view makes the finder fail here rather than leave the
    // field null. The description string names the field and the method for that failure message.
    view = finder.findRequiredView(source, R.id.rl_item_chapter, "field 'mRlItemChapter' and method 'onClick'");
    target.mRlItemChapter = finder.castView(view, R.id.rl_item_chapter, "field 'mRlItemChapter'", RelativeLayout.class);
    rlItemChapterView = view;
    // The debouncing listener passes one click through and ignores further clicks until its
    // re-enable step runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvChapNumber = finder.findRequiredViewAsType(source, R.id.tv_chap_number, "field 'mTvChapNumber'", TextView.class);
    target.mTvStatusComplete = finder.findRequiredViewAsType(source, R.id.tv_status_complete, "field 'mTvStatusComplete'", TextView.class);
    view = finder.findRequiredView(source, R.id.cb_chap, "field 'mCbChap' and method 'onClick'");
    target.mCbChap = finder.castView(view, R.id.cb_chap, "field 'mCbChap'", AppCompatCheckBox.class);
    cbChapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlItemChapter = null;
    target.mTvChapNumber = null;
    target.mTvStatusComplete = null;
    target.mCbChap = null;

    rlItemChapterView.setOnClickListener(null);
    rlItemChapterView = null;
    cbChapView.setOnClickListener(null);
    cbChapView = null;

    this.target = null;
  }
}
