/*
 * Looks up the chapter list and the progress bar in the given source and stores them in the
 * fragment's fields; unbind clears both fields again.
 */
package com.brametra.kjvbible.screen.read.presenter.frg;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

// Generated code from Butter Knife. Do not modify!
public class ChapterFrg_ViewBinding<T extends ChapterFrg> implements Unbinder {
  protected T target;

  public ChapterFrg_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails at once when the view is absent or of another type, rather than
    // leaving the field null.
    target.mRvChapter = finder.findRequiredViewAsType(source, R.id.rv_chapter, "field 'mRvChapter'", RecyclerView.class);
    target.mPbChapter = finder.findRequiredViewAsType(source, R.id.pb_chapter, "field 'mPbChapter'", ProgressBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvChapter = null;
    target.mPbChapter = null;

    this.target = null;
  }
}
