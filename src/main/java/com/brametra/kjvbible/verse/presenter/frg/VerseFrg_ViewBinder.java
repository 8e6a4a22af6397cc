/*
 * Binds a VerseFrg by creating a VerseFrg_ViewBinding for target and source, and returns it as the
 * Unbinder used later to release the binding.
 */
package com.brametra.kjvbible.verse.presenter.frg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerseFrg_ViewBinder implements ViewBinder<VerseFrg> {
  @Override public Unbinder bind(final Finder finder, final VerseFrg target, Object source) {
    return new VerseFrg_ViewBinding<>(target, finder, source);
  }
}
