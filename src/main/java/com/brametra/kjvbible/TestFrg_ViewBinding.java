/*
 * Assigns the three bound view fields of a TestFrg from its layout and later nulls them. The
 * constructor looks up each view by id and type. unbind() must run at most once per binding,
 * because the target reference is dropped after the first call.
 */
package com.brametra.kjvbible;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class TestFrg_ViewBinding<T extends TestFrg> implements Unbinder {
  protected T target;

  public TestFrg_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFab = finder.findRequiredViewAsType(source, R.id.ib_complete, "field 'mFab'", FloatingActionButton.class);
    target.mPbRead = finder.findRequiredViewAsType(source, R.id.pb_read, "field 'mPbRead'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mFab = null;
    target.mPbRead = null;

    this.target = null;
  }
}
