/*
 * Provides the binder for the header holder: it builds the binding object that attaches the
 * holder's views and click listeners from a given source.
 */
package com.brametra.kjvbible.screen.home.controller;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyVerseAdapter$HeaderHolder_ViewBinder implements ViewBinder<DailyVerseAdapter.HeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, DailyVerseAdapter.HeaderHolder target, Object source) {
    return new DailyVerseAdapter$HeaderHolder_ViewBinding<>(target, finder, source);
  }
}
