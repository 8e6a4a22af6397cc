/*
 * Shows the progress list under a toolbar. Views are bound in onCreateView; once the activity
 * exists, the toolbar becomes its action bar and its navigation button posts ToggleMenu. The list
 * then gets an adapter filled from SqliteService. The host activity must be an AppCompatActivity
 * for the casts to succeed.
 */
package com.brametra.kjvbible.screen.bookprogress.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.business.SqliteService;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.view.BaseFragment;
import com.brametra.kjvbible.screen.bookprogress.adapter.MyProgressAdapter;
import com.brametra.kjvbible.screen.home.event.ToggleMenu;

import org.greenrobot.eventbus.EventBus;

/**
 * Reading progress screen: overall, testament and category progress, counted from the saved
 * completed chapters each time the screen is created.
 */
public class MyProgressFrg extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_my_progress)
    RecyclerView mRvMyProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_my_progress, container, false);
        // Binds mToolbar and mRvMyProgress from the inflated layout; both ids must exist in it.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views are ready here.
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) getActivityReference()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivityReference()).getSupportActionBar().setTitle(CustomApplication
                .getContext().getString(R.string.my_progress));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeAtv receives this on the main thread and opens or closes the drawer.
                EventBus.getDefault().post(new ToggleMenu());
            }
        });

        MyProgressAdapter adapter = new MyProgressAdapter();
        // The rows are set on the adapter before it is attached, so the list's first layout
        // already has them.
        adapter.setEntityMyProgressList(SqliteService.getInstance(getActivityReference()).getProgress().getEntityMyProgressList());
        mRvMyProgress.setLayoutManager(new LinearLayoutManager(getActivityReference(), LinearLayoutManager.VERTICAL, false));
        mRvMyProgress.setAdapter(adapter);
    }
}
