/*
 * Finds ReadAtv's views in the source and assigns them to its package-visible fields. Clicks on
 * the title and the complete button are routed to ReadAtv.onClick. Every view is required, so the
 * layout must be set before construction. unbind clears the fields and listeners and may run only
 * once.
 */
package com.brametra.kjvbible.screen.read.presenter.atv;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.gms.ads.AdView;
import com.brametra.kjvbible.R;

public class ReadAtv_ViewBinding<T extends ReadAtv> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the title's click listener.
   */
  private View tvToolbarTitleView;

  /**
   * Kept so that unbind can remove the complete button's click listener.
   */
  private View fabView;

  public ReadAtv_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.tv_title_toolbar, "field 'mTvToolbarTitle' and method 'onClick'");
    target.mTvToolbarTitle = finder.castView(view, R.id.tv_title_toolbar, "field 'mTvToolbarTitle'", TextView.class);
    tvToolbarTitleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_complete, "field 'mFab' and method 'onClick'");
    target.mFab = finder.castView(view, R.id.ib_complete, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVpChap = finder.findRequiredViewAsType(source, R.id.pager_chap, "field 'mVpChap'", ViewPager.class);
    target.mPbRead = finder.findRequiredViewAsType(source, R.id.pb_read, "field 'mPbRead'", ProgressBar.class);
    target.mAdView = finder.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvToolbarTitle = null;
    target.mFab = null;
    target.mVpChap = null;
    target.mPbRead = null;
    target.mAdView = null;

    // Detaching the listeners stops them from calling into a target whose fields are now null.
    tvToolbarTitleView.setOnClickListener(null);
    tvToolbarTitleView = null;
    fabView.setOnClickListener(null);
    fabView = null;

    this.target = null;
  }
}
