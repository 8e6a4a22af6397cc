/*
 * Gives ButterKnife the binding for a root category progress row: each bind call returns a new
 * binding that fills its title, progress text and donut fields.
 */
package com.brametra.kjvbible.screen.bookprogress.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProgressAdapter$RootProgressHolder_ViewBinder implements ViewBinder<MyProgressAdapter.RootProgressHolder> {
  @Override
  public Unbinder bind(Finder finder, MyProgressAdapter.RootProgressHolder target, Object source) {
    return new MyProgressAdapter$RootProgressHolder_ViewBinding<>(target, finder, source);
  }
}
