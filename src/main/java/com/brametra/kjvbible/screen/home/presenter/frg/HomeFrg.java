/*
 * Shows the daily-verses home screen: a toolbar and a two-column verse list, plus an ad view that
 * is hidden for premium users. The verse adapter is created with the fragment and outlives its
 * views. It is wired to the list and started in onActivityCreated, and released in onDestroy.
 * EventBus links the screen to the rest of the app. The toolbar's navigation button posts
 * ToggleMenu. NotifyHeaderTop events pass a chapter to the adapter, and RemoveAd events hide the
 * ad.
 */
package com.brametra.kjvbible.screen.home.presenter.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.view.BaseAdFrg;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.home.controller.DailyVerseAdapter;
import com.brametra.kjvbible.screen.home.event.RemoveAd;
import com.brametra.kjvbible.screen.home.event.ToggleMenu;
import com.brametra.kjvbible.screen.home.model.HomeDisplayingChapter;
import com.brametra.kjvbible.screen.read.presenter.event.NotifyHeaderTop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFrg extends BaseAdFrg {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rv_daily_verses)
    RecyclerView mRvDaily;

    /**
     * Created in the constructor rather than with the view, so one adapter instance serves every
     * view this fragment inflates.
     */
    DailyVerseAdapter mDailyVerseAdapter;

    public HomeFrg() {
        mDailyVerseAdapter = new DailyVerseAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The premium flag from saved preferences hides the inherited ad view before the base
        // class's own setup runs.
        if(SavePrefUtil.getInstance().isPremium())
            mAdView.setVisibility(View.GONE);
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) getActivityReference()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivityReference()).getSupportActionBar()
                .setTitle(CustomApplication.getContext().getString(R.string.daily_verses));
        // A tap on the toolbar's navigation icon only posts ToggleMenu; whichever component
        // subscribes to that event opens or closes the menu.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ToggleMenu());
            }
        });
        // Registration happens here and is undone in onDestroy, so the two subscriber methods
        // below receive events only between those calls.
        EventBus.getDefault().
                register(this);

        // Two columns laid out vertically, with items of uneven height packed into whichever
        // column is shorter.
        mRvDaily.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvDaily.setAdapter(mDailyVerseAdapter);
        // Called after setAdapter so the adapter is already attached to the list when it starts.
        mDailyVerseAdapter.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering further events to this fragment once it is
        // destroyed.
        EventBus.getDefault().
                unregister(this);
        mDailyVerseAdapter.onDestroy();
    }

    /**
     * MAIN thread mode delivers the event on the Android UI thread, so the adapter can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyLastReadingHeader(NotifyHeaderTop event) {
        HomeDisplayingChapter homeDisplayingChapter = event.getHomeDisplayingChapter();
        mDailyVerseAdapter.setDisplayBookHeader(homeDisplayingChapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeAd(RemoveAd event) {
        // Only an event whose flag is true hides the ad; a false flag leaves the ad's visibility
        // as it is.
        if(event.isRemoveAd()){
            mAdView.setVisibility(View.GONE);
        }
    }
}
