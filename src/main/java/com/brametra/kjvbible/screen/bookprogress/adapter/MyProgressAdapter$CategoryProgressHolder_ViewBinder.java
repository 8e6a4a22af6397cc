/*
 * Gives ButterKnife the binding for a category progress row: each bind call returns a new binding
 * that fills that holder's label, progress text and donut fields.
 */
package com.brametra.kjvbible.screen.bookprogress.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProgressAdapter$CategoryProgressHolder_ViewBinder implements ViewBinder<MyProgressAdapter.CategoryProgressHolder> {
  @Override
  public Unbinder bind(Finder finder, MyProgressAdapter.CategoryProgressHolder target, Object source) {
    return new MyProgressAdapter$CategoryProgressHolder_ViewBinding<>(target, finder, source);
  }
}
