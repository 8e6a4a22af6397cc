/*
 * Fills a category progress row holder's two text views and donut from the row view, and clears
 * them again on unbind.
 */
package com.brametra.kjvbible.screen.bookprogress.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.lib.DonutProgress;

public class MyProgressAdapter$CategoryProgressHolder_ViewBinding<T extends MyProgressAdapter.CategoryProgressHolder> implements Unbinder {
  protected T target;

  public MyProgressAdapter$CategoryProgressHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvCategory = finder.findRequiredViewAsType(source, R.id.category_tv, "field 'mTvCategory'", TextView.class);
    target.mTvCategoryProgress = finder.findRequiredViewAsType(source, R.id.tv_category_my_progress, "field 'mTvCategoryProgress'", TextView.class);
    // The donut is looked up by dp_root, the same id the root row uses, but within this row's own
    // view.
    target.dpCategory = finder.findRequiredViewAsType(source, R.id.dp_root, "field 'dpCategory'", DonutProgress.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null only after the first one clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCategory = null;
    target.mTvCategoryProgress = null;
    target.dpCategory = null;

    this.target = null;
  }
}
