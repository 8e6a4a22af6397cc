/*
 * Hands Butter Knife a binder for ChooseChapterDialogFrg that builds a
 * ChooseChapterDialogFrg_ViewBinding for the given target and source.
 */
package com.brametra.kjvbible.screen.read.presenter.frg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChooseChapterDialogFrg_ViewBinder implements ViewBinder<ChooseChapterDialogFrg> {
  @Override public Unbinder bind(Finder finder, ChooseChapterDialogFrg target, Object source) {
    return new ChooseChapterDialogFrg_ViewBinding<>(target, finder, source);
  }
}
