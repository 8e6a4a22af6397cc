/*
 * Wires the share screen's views into a ShareAtv. The constructor finds each required view by id
 * in source through the Finder and stores it in the matching field of target. It also gives the
 * share button a click listener that forwards to target.onClick. unbind undoes all of this: it
 * nulls every field, removes the listener and drops target, so it works only once and a second
 * call throws IllegalStateException.
 */
package com.brametra.kjvbible.screen.share.presenter.atv;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

public class ShareAtv_ViewBinding<T extends ShareAtv> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mFabShare so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View fabShareView;

  public ShareAtv_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the field in its description string if the id
    // is absent or the view has another type.
    target.mRvBg = finder.findRequiredViewAsType(source, R.id.rv_bg, "field 'mRvBg'", RecyclerView.class);
    target.mRvChapter = finder.findRequiredViewAsType(source, R.id.rv_chapter, "field 'mRvChapter'", RecyclerView.class);
    target.mImgShare = finder.findRequiredViewAsType(source, R.id.img_share, "field 'mImgShare'", ImageView.class);
    // Looked up as a plain View first because the same view backs both the mFabShare field and the
    // click listener, as the description string says.
    View view = finder.findRequiredView(source, R.id.fab_share, "field 'mFabShare' and method 'onClick'");
    target.mFabShare = finder.castView(view, R.id.fab_share, "field 'mFabShare'", FloatingActionButton.class);
    fabShareView = view;
    // DebouncingOnClickListener ignores clicks that arrive before a previous click has finished,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mRlTextShare = finder.findRequiredViewAsType(source, R.id.rl_text_share, "field 'mRlTextShare'", RelativeLayout.class);
    target.mTvVerseChapter = finder.findRequiredViewAsType(source, R.id.tv_chapter, "field 'mTvVerseChapter'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRlShare = finder.findRequiredViewAsType(source, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvBg = null;
    target.mRvChapter = null;
    target.mImgShare = null;
    target.mFabShare = null;
    target.mTvShare = null;
    target.mRlTextShare = null;
    target.mTvVerseChapter = null;
    target.mToolbar = null;
    target.mRlShare = null;

    fabShareView.setOnClickListener(null);
    fabShareView = null;

    this.target = null;
  }
}
