/*
 * Assigns the fragment's banner field from the view with id adView, failing at bind time if the
 * view is missing or not an AdView. unbind clears the field and can run only once.
 */
package com.brametra.kjvbible.common.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brametra.kjvbible.R;
import com.google.android.gms.ads.AdView;

// Generated code from Butter Knife. Do not modify!
public class BaseAdFrg_ViewBinding<T extends BaseAdFrg> implements Unbinder {
  protected T target;

  public BaseAdFrg_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mAdView = finder.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdView = null;

    this.target = null;
  }
}
