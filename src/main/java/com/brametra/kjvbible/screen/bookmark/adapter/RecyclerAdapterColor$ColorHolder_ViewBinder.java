/*
 * Hands ButterKnife a binding for one colour holder: bind creates a ColorHolder_ViewBinding that
 * wires the holder's button field and its click handler.
 */
package com.brametra.kjvbible.screen.bookmark.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecyclerAdapterColor$ColorHolder_ViewBinder implements ViewBinder<RecyclerAdapterColor.ColorHolder> {
  @Override
  public Unbinder bind(Finder finder, RecyclerAdapterColor.ColorHolder target, Object source) {
    return new RecyclerAdapterColor$ColorHolder_ViewBinding<>(target, finder, source);
  }
}
