/*
 * Butter Knife entry point for menu rows. It creates the binding that fills an ItemHolder's text
 * view and routes its clicks.
 */
package com.brametra.kjvbible.screen.menu.controller.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MenuAdapter$ItemHolder_ViewBinder implements ViewBinder<MenuAdapter.ItemHolder> {
  /**
   * A new binding object is made for every bind call.
   */
  @Override public Unbinder bind(Finder finder, MenuAdapter.ItemHolder target, Object source) {
    return new MenuAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
