/*
 * Butter Knife binding for one BibleHolder. It looks up the four views by id, and findRequiredView
 * fails if a view is missing. It then hooks a debounced click listener on the row that forwards to
 * target.onClick. unbind undoes all of this and may run only once.
 */
package com.brametra.kjvbible.screen.bibleapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

public class TheBibleAdapter$BibleHolder_ViewBinding<T extends TheBibleAdapter.BibleHolder> implements Unbinder {
  protected T target;

  private View rlItemBibleView;

  public TheBibleAdapter$BibleHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.mTvBibleHeader = finder.findRequiredViewAsType(source, R.id.tv_bible_header, "field 'mTvBibleHeader'", TextView.class);
    target.mTvBibleContent = finder.findRequiredViewAsType(source, R.id.tv_bible_content, "field 'mTvBibleContent'", TextView.class);
    // The row view is kept in its own field so unbind can still detach the listener after the
    // target's fields are nulled.
    View view = finder.findRequiredView(source, R.id.rl_it_bible, "field 'mRlItemBible' and method 'onClick'");
    target.mRlItemBible = finder.castView(view, R.id.rl_it_bible, "field 'mRlItemBible'", RelativeLayout.class);
    rlItemBibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.mTvBibleHeader = null;
    target.mTvBibleContent = null;
    target.mRlItemBible = null;

    rlItemBibleView.setOnClickListener(null);
    rlItemBibleView = null;

    this.target = null;
  }
}
