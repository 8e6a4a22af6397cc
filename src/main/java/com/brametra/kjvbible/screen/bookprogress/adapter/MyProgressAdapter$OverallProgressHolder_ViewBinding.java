/*
 * Fills the overall progress row holder's text view and donut from the row view, and clears them
 * on unbind.
 */
package com.brametra.kjvbible.screen.bookprogress.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.lib.DonutProgress;

public class MyProgressAdapter$OverallProgressHolder_ViewBinding<T extends MyProgressAdapter.OverallProgressHolder> implements Unbinder {
  protected T target;

  public MyProgressAdapter$OverallProgressHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Either lookup fails at bind time if its id is missing from source or the view has another
    // type.
    target.mTvFirstMyProgress = finder.findRequiredViewAsType(source, R.id.tv_first_my_progress, "field 'mTvFirstMyProgress'", TextView.class);
    target.mDpOverall = finder.findRequiredViewAsType(source, R.id.dp_overall, "field 'mDpOverall'", DonutProgress.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target becomes null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFirstMyProgress = null;
    target.mDpOverall = null;

    this.target = null;
  }
}
