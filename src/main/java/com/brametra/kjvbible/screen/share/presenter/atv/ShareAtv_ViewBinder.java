/*
 * Hands ButterKnife a ShareAtv_ViewBinding built from the target, finder and source, returned as
 * the activity's Unbinder.
 */
package com.brametra.kjvbible.screen.share.presenter.atv;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareAtv_ViewBinder implements ViewBinder<ShareAtv> {
  @Override public Unbinder bind(Finder finder, ShareAtv target, Object source) {
    return new ShareAtv_ViewBinding<>(target, finder, source);
  }
}
