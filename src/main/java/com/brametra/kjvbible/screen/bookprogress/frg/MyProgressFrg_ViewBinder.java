/*
 * Butter Knife's entry point for MyProgressFrg: bind passes the work to MyProgressFrg_ViewBinding
 * and returns it, so the caller can unbind later.
 */
package com.brametra.kjvbible.screen.bookprogress.frg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyProgressFrg_ViewBinder implements ViewBinder<MyProgressFrg> {
  @Override
  public Unbinder bind(Finder finder, MyProgressFrg target, Object source) {
    return new MyProgressFrg_ViewBinding<>(target, finder, source);
  }
}
