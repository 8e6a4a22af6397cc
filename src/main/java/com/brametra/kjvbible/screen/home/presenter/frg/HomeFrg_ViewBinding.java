/*
 * Butter Knife binding for HomeFrg. The base binding is built first, and then the toolbar and the
 * daily-verse list are looked up in the inflated view and stored in the fragment. Unbinding clears
 * them again.
 */
package com.brametra.kjvbible.screen.home.presenter.frg;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.view.BaseAdFrg_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class HomeFrg_ViewBinding<T extends HomeFrg> extends BaseAdFrg_ViewBinding<T> {
  public HomeFrg_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Throws if the layout has no view with this id or the view is not of the requested type.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvDaily = finder.findRequiredViewAsType(source, R.id.rv_daily_verses, "field 'mRvDaily'", RecyclerView.class);
  }

  @Override public void unbind() {
    // The target is kept in a local before super.unbind() runs, so these fields can still be
    // cleared afterwards.
    T target = this.target;
    super.unbind();

    target.mToolbar = null;
    target.mRvDaily = null;
  }
}
