package com.brametra.kjvbible.common.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.brametra.kjvbible.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Fragment whose layout holds a banner (id adView); subclasses bind their views with Butter Knife,
 * which binds the banner too.
 */
public class BaseAdFrg extends BaseFragment {

    @BindView(R.id.adView)
    protected AdView mAdView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A banner that a subclass has already hidden (premium) is not loaded.
        if (mAdView.getVisibility() != View.GONE) {
            mAdView.loadAd(new AdRequest.Builder().build());
        }
    }
}
