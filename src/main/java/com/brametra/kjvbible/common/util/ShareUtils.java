/*
 * Static helpers: one builds a chooser that shares the app's store page, and one tests whether a
 * package is on the device.
 */
package com.brametra.kjvbible.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;

/**
 * Intents and checks for sharing the app.
 */
public class ShareUtils {

    /**
     * A chooser for sending the app's store link as plain text.
     */
    public static Intent getShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The address ends with this app's package name, so it follows the installed build's id.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + CustomApplication.getContext().getPackageName());
        return Intent.createChooser(intent, CustomApplication.getContext().getString(R.string.share_this_app));
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
