/*
 * Verse screen fragment: it inflates frg_verse, binds its toolbar and installs that toolbar as the
 * host activity's action bar. Tapping the navigation icon posts a ToggleMenu event on the default
 * EventBus for any subscriber to act on.
 */
package com.brametra.kjvbible.verse.presenter.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.view.BaseFragment;
import com.brametra.kjvbible.screen.home.event.ToggleMenu;

import org.greenrobot.eventbus.EventBus;

public class VerseFrg extends BaseFragment {


    /********
     * BIND *
     ********/

    @BindView(R.id.toolbar) Toolbar mToolbar;


    /**************************
     * Behavior when lifecycle *
     **************************/

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.frg_verse ,container ,false);
        // Binding here fills mToolbar before onActivityCreated reads it.
        ButterKnife.bind(this ,v);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // After this call the host from getActivityReference is cast to AppCompatActivity, so the
        // host must be one or a ClassCastException follows.
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity)getActivityReference()).setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fragment does not change the menu itself; a new ToggleMenu is posted on each
                // tap and handled by whoever subscribes to it.
                EventBus.getDefault().post(new ToggleMenu());
            }
        });
    }
}
