/*
 * Creates a ReadAtv_ViewBinding for the target, which performs the actual view lookups and click
 * wiring.
 */
package com.brametra.kjvbible.screen.read.presenter.atv;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReadAtv_ViewBinder implements ViewBinder<ReadAtv> {
  @Override public Unbinder bind(Finder finder, ReadAtv target, Object source) {
    return new ReadAtv_ViewBinding<>(target, finder, source);
  }
}
