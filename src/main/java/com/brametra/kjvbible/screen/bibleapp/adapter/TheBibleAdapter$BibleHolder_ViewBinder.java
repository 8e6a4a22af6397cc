/*
 * Butter Knife ViewBinder for BibleHolder. It builds a ViewBinding that looks up the holder's
 * views in source, and the returned Unbinder later clears them.
 */
package com.brametra.kjvbible.screen.bibleapp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TheBibleAdapter$BibleHolder_ViewBinder
  implements ViewBinder<com.brametra.kjvbible.screen.bibleapp.adapter.TheBibleAdapter.BibleHolder>
{
  @Override
  public Unbinder bind(final Finder finder, final com.brametra.kjvbible.screen.bibleapp.adapter.TheBibleAdapter.BibleHolder target, Object source) {
    return new TheBibleAdapter$BibleHolder_ViewBinding<>(target, finder, source);
  }
}
