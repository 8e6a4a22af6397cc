/*
 * Fills a root category row holder's title, progress text and donut from the row view, and clears
 * them on unbind.
 */
package com.brametra.kjvbible.screen.bookprogress.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.lib.DonutProgress;

public class MyProgressAdapter$RootProgressHolder_ViewBinding<T extends MyProgressAdapter.RootProgressHolder> implements Unbinder {
  protected T target;

  public MyProgressAdapter$RootProgressHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from source or the view has another
    // type.
    target.mTvRootCategory = finder.findRequiredViewAsType(source, R.id.root_category_tv, "field 'mTvRootCategory'", TextView.class);
    target.mTvRootProgress = finder.findRequiredViewAsType(source, R.id.tv_root_progress, "field 'mTvRootProgress'", TextView.class);
    target.mDpRoot = finder.findRequiredViewAsType(source, R.id.dp_root, "field 'mDpRoot'", DonutProgress.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first sets target to null after clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRootCategory = null;
    target.mTvRootProgress = null;
    target.mDpRoot = null;

    this.target = null;
  }
}
