/*
 * Drawer fragment holding the menu list, a two-line title and a floating button. It creates a
 * MenuAdapter and registers it for events in onActivityCreated, then shows it in a vertical list.
 * The title's second line is recoloured. The button caches and shows a Chartboost interstitial.
 */
package com.brametra.kjvbible.screen.menu.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chartboost.sdk.Chartboost;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.view.BaseFragment;
import com.brametra.kjvbible.screen.menu.controller.adapter.MenuAdapter;

public class SideMenuFrg extends BaseFragment {

    @BindView(R.id.side_rv)
    RecyclerView mSideRv;

    @BindView(R.id.tv_holy_bible)
    TextView mTvHolyBible;

    @BindView(R.id.ib_read)
    FloatingActionButton mFab;

    MenuAdapter mMenuAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh adapter is created each time the activity is created, and onResume registers it
        // with EventBus so it can redraw on RemoveAd.
        mMenuAdapter = new MenuAdapter();
        mMenuAdapter.onResume();
        String app_name = CustomApplication.getContext().getResources().getString(R.string.app_name);
        String first_txt = "The Holy Bible";
        String version_text = app_name + " Version";
        String content = first_txt + "\n" + version_text;

        // The colour span runs from first_txt.length() to the end of content. With "The Holy
        // Bible" at 14 characters, it starts at index 14, the newline, and covers the whole
        // version line, so only the first line keeps the default colour.
        Spannable span = new SpannableString(content);
        span.setSpan(
                new ForegroundColorSpan(CustomApplication.getContext().getResources().getColor(R.color.color_txt_chap_dialog)),
                first_txt.length(),
                content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvHolyBible.setText(span);

        // Vertical, non-reversed list so the rows appear in array order.
        mSideRv.setLayoutManager(new LinearLayoutManager(getActivityReference(), LinearLayoutManager.VERTICAL, false));
        mSideRv.setAdapter(mMenuAdapter);

    }


    @OnClick(R.id.ib_read)
    public void onClick(View v) {

        int id = v.getId();
        // Only the read button is bound to this handler, so the switch has a single case.
        switch (id) {

            case R.id.ib_read:
                // The interstitial for the "Default" location is requested and then shown straight
                // away.
                Chartboost.cacheInterstitial("Default");
                Chartboost.showInterstitial("Default");
                break;
        }
    }
}
