/*
 * Answers a bind request for a chapter row holder by creating the binding that finds its views and
 * later releases them.
 */
package com.brametra.kjvbible.screen.read.presenter.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChapAdapter$ChapHolder_ViewBinder implements ViewBinder<ChapAdapter.ChapHolder> {
  @Override
  public Unbinder bind(Finder finder, ChapAdapter.ChapHolder target, Object source) {
    return new ChapAdapter$ChapHolder_ViewBinding<>(target, finder, source);
  }
}
