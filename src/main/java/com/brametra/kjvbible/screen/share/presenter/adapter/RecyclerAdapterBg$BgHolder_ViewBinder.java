/*
 * Entry point ButterKnife uses for a BgHolder: it returns a binding for the target, finder and
 * source, and that binding serves as the Unbinder.
 */
package com.brametra.kjvbible.screen.share.presenter.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecyclerAdapterBg$BgHolder_ViewBinder implements ViewBinder<RecyclerAdapterBg.BgHolder> {
  @Override public Unbinder bind(Finder finder, RecyclerAdapterBg.BgHolder target, Object source) {
    return new RecyclerAdapterBg$BgHolder_ViewBinding<>(target, finder, source);
  }
}
