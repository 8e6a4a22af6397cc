package com.brametra.kjvbible.screen.home.presenter.frg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HomeFrg_ViewBinder implements ViewBinder<HomeFrg> {
  /**
   * Entry point Butter Knife uses to bind a HomeFrg to its view.
   */
  @Override public Unbinder bind(Finder finder, HomeFrg target, Object source) {
    return new HomeFrg_ViewBinding<>(target, finder, source);
  }
}
