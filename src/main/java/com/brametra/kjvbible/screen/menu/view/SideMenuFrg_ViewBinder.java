package com.brametra.kjvbible.screen.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SideMenuFrg_ViewBinder implements ViewBinder<SideMenuFrg> {
  /**
   * Entry point Butter Knife uses to bind a SideMenuFrg to its view.
   */
  @Override public Unbinder bind(Finder finder, SideMenuFrg target, Object source) {
    return new SideMenuFrg_ViewBinding<>(target, finder, source);
  }
}
