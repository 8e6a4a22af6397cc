/*
 * Gives ButterKnife the binding for the overall progress row: each bind call returns a new binding
 * that fills its progress text and donut fields.
 */
package com.brametra.kjvbible.screen.bookprogress.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProgressAdapter$OverallProgressHolder_ViewBinder implements ViewBinder<MyProgressAdapter.OverallProgressHolder> {
  @Override
  public Unbinder bind(Finder finder, MyProgressAdapter.OverallProgressHolder target, Object source) {
    return new MyProgressAdapter$OverallProgressHolder_ViewBinding<>(target, finder, source);
  }
}
