/*
 * Hands Butter Knife a binder for ChapterFrg that builds a ChapterFrg_ViewBinding, which fills the
 * fragment's view fields.
 */
package com.brametra.kjvbible.screen.read.presenter.frg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChapterFrg_ViewBinder implements ViewBinder<ChapterFrg> {
  @Override public Unbinder bind(Finder finder, ChapterFrg target, Object source) {
    return new ChapterFrg_ViewBinding<>(target, finder, source);
  }
}
