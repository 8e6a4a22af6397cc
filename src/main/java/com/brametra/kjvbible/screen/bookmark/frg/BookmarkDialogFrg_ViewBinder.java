/*
 * Hands ButterKnife a binding for the bookmark dialog: bind creates a
 * BookmarkDialogFrg_ViewBinding over the given source.
 */
package com.brametra.kjvbible.screen.bookmark.frg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookmarkDialogFrg_ViewBinder implements ViewBinder<BookmarkDialogFrg> {
  @Override
  public Unbinder bind(Finder finder, BookmarkDialogFrg target, Object source) {
    return new BookmarkDialogFrg_ViewBinding<>(target, finder, source);
  }
}
