/*
 * Binds the fragment's toolbar into its mToolbar field when the binding is built, and clears it on
 * unbind. Unbind works only once, because it nulls target and a second call throws
 * IllegalStateException.
 */
package com.brametra.kjvbible.verse.presenter.frg;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;

// Generated code from Butter Knife. Do not modify!
public class VerseFrg_ViewBinding<T extends VerseFrg> implements Unbinder {
  protected T target;

  public VerseFrg_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the source has no view with R.id.toolbar of type Toolbar.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    this.target = null;
  }
}
