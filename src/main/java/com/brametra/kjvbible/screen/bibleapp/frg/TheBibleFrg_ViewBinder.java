/*
 * Lets ButterKnife bind a TheBibleFrg by creating a TheBibleFrg_ViewBinding, which does the
 * lookups and is returned as the Unbinder.
 */
package com.brametra.kjvbible.screen.bibleapp.frg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TheBibleFrg_ViewBinder implements ViewBinder<TheBibleFrg> {
  @Override
  public Unbinder bind(Finder finder, TheBibleFrg target, Object source) {
    return new TheBibleFrg_ViewBinding<>(target, finder, source);
  }
}
