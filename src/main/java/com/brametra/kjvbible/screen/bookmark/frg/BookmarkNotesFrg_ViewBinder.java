/*
 * Gives ButterKnife a binding for the bookmark fragment: each bind call returns a new
 * BookmarkNotesFrg_ViewBinding that fills its view fields.
 */
package com.brametra.kjvbible.screen.bookmark.frg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookmarkNotesFrg_ViewBinder implements ViewBinder<BookmarkNotesFrg> {
  @Override
  public Unbinder bind(Finder finder, BookmarkNotesFrg target, Object source) {
    return new BookmarkNotesFrg_ViewBinding<>(target, finder, source);
  }
}
