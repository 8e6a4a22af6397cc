/*
 * Shows the Bible-app screen: it inflates its layout, binds the toolbar and list through
 * ButterKnife, makes the toolbar the activity's action bar, and fills the list after a short
 * delay. Tapping the toolbar's navigation icon navigates nowhere here; instead it posts a
 * ToggleMenu event on the default EventBus for whichever subscriber handles the menu. The fragment
 * lifecycle calls onActivityCreated after onCreateView, so the views bound there are ready when
 * onActivityCreated uses them.
 */
package com.brametra.kjvbible.screen.bibleapp.frg;

import android.os.Bundle;
import android.os.Handler;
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
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.view.BaseFragment;
import com.brametra.kjvbible.screen.bibleapp.adapter.TheBibleAdapter;
import com.brametra.kjvbible.screen.home.event.ToggleMenu;

import org.greenrobot.eventbus.EventBus;

public class TheBibleFrg extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_bible_app)
    RecyclerView rvBible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_the_bible, container, false);
        // Fills mToolbar and rvBible from v, and onActivityCreated relies on both being set.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity)getActivityReference()).setSupportActionBar(mToolbar);

        ((AppCompatActivity)getActivityReference()).getSupportActionBar().setTitle(CustomApplication
                .getContext().getString(R.string.the_bible_app));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ToggleMenu());
            }
        });


        // The Handler belongs to the calling thread's looper, the main thread here, so the layout
        // manager and adapter are set on the UI thread 350 ms after this call returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                rvBible.setLayoutManager(new LinearLayoutManager(getActivityReference(), LinearLayoutManager.VERTICAL, false));
                rvBible.setAdapter(new TheBibleAdapter());

            }
        }, 350);

    }
}
