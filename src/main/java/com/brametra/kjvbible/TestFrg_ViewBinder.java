/*
 * Butter Knife factory that wraps a fragment and its view source in a TestFrg_ViewBinding, which
 * fills the fields now and clears them on unbind.
 */
package com.brametra.kjvbible;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestFrg_ViewBinder implements ViewBinder<TestFrg> {
  @Override
  public Unbinder bind(Finder finder, TestFrg target, Object source) {
    return new TestFrg_ViewBinding<>(target, finder, source);
  }
}
