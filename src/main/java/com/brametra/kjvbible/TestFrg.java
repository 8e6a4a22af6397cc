/*
 * Shows a screen with a toolbar, a floating action button and an indeterminate progress bar, all
 * tinted from colors passed in the fragment arguments. onCreate colors the status bar,
 * onCreateView inflates the layout and binds the three views, and onActivityCreated installs the
 * toolbar and applies the tints. It then starts a short slide of the toolbar and button. The
 * arguments bundle must be set before the fragment is created, since every lifecycle step reads
 * from it.
 */
package com.brametra.kjvbible;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brametra.kjvbible.common.view.BaseFragment;
import com.brametra.kjvbible.screen.home.bundle.KeyForReadScreen;

public class TestFrg extends BaseFragment {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ib_complete)
    FloatingActionButton mFab;

    @BindView(R.id.pb_read)
    ProgressBar mPbRead;
    int height;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag must be added before the status bar color is set, because without it the
        // color is not drawn; both calls need API 21. The default color is used only when the dark
        // color key is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivityReference().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivityReference().getWindow().setStatusBarColor(getArguments().getInt(KeyForReadScreen.KEY_COLOR_DARK_NAME, 0xFFFF4081));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_test, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivityReference()).setSupportActionBar(mToolbar);

        mToolbar.setBackgroundColor(getArguments().getInt(KeyForReadScreen.KEY_COLOR_PRIMARY_NAME, 0xFFFF4081));
        // Unlike the toolbar line above, this read has no default, so a missing primary color key
        // yields 0. The same applies to the progress bar tint further down.
        mFab.setBackgroundTintList(ColorStateList.valueOf(getArguments().getInt(KeyForReadScreen.KEY_COLOR_PRIMARY_NAME)));
        // The listener does no work of its own: it unregisters itself on the first layout pass.
        // Below API 16 the remove call is skipped, so it stays registered.
        mFab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mFab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        mPbRead.getIndeterminateDrawable().setColorFilter(getArguments().getInt(KeyForReadScreen.KEY_COLOR_PRIMARY_NAME), PorterDuff.Mode.SRC_ATOP);
        // With a delay of 0 the runnable still waits for the messages already queued on the main
        // thread. Over 400 ms it moves the toolbar 112 px down and the button 140 px up, and both
        // stay there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mToolbar.animate().translationY(112).setDuration(400).start();
                mFab.animate().translationY(-140).setDuration(400).start();
            }
        }, 0);

    }
}
