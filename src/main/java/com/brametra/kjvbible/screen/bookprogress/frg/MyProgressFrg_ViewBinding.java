/*
 * Sets the fragment's toolbar and progress list from the given view source, throwing at bind time
 * if either id is absent or has another type.
 */
package com.brametra.kjvbible.screen.bookprogress.frg;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

// Generated code from Butter Knife. Do not modify!
public class MyProgressFrg_ViewBinding<T extends MyProgressFrg> implements Unbinder {
  protected T target;

  public MyProgressFrg_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvMyProgress = finder.findRequiredViewAsType(source, R.id.rv_my_progress, "field 'mRvMyProgress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws; clearing the fields and the target drops the references to the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mRvMyProgress = null;

    this.target = null;
  }
}
