/*
 * Provides the binder for the verse holder: it builds the binding object that attaches the
 * holder's views and click listeners from a given source.
 */
package com.brametra.kjvbible.screen.home.controller;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyVerseAdapter$VerseHolder_ViewBinder implements ViewBinder<DailyVerseAdapter.VerseHolder> {
  @Override
  public Unbinder bind(Finder finder, DailyVerseAdapter.VerseHolder target, Object source) {
    return new DailyVerseAdapter$VerseHolder_ViewBinding<>(target, finder, source);
  }
}
