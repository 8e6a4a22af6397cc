/*
 * Shows the splash layout, starts crash reporting and the mobile ads SDK, then opens HomeAtv after
 * two seconds with a right-to-left slide transition.
 */
package com.brametra.kjvbible.screen.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;

import io.fabric.sdk.android.Fabric;

import java.util.Timer;
import java.util.TimerTask;

public class SplashAtv extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.atv_splash);

        // Registered before the ad setup, so the remaining steps of this method already run with
        // crash reporting active.
        Fabric.with(this, new Crashlytics());

        // Ad
        MobileAds.initialize(getApplicationContext()
                , CustomApplication.getContext().getResources().getString(R.string.app_ad));

        // Open the home screen after a short delay
        final Timer timer = new Timer();
        // run executes on the Timer's own background thread, not on the UI thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer's thread ends once this one task has run.
                timer.cancel();
                startActivity(new Intent(SplashAtv.this ,HomeAtv.class));
                overridePendingTransition(R.anim.slide_right_to_left ,R.anim.slide_right_to_left_exit);
            }
        };
        // The delay is in milliseconds, so 2000 gives a two-second splash; this schedule runs the
        // task once.
        timer.schedule(timerTask ,2000);
    }
}
