// Stand-in for the mobile ads SDK's start-up call: keeps the app id it is given.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String sAppId;

    public static void initialize(Context context, String appId) {
        sAppId = appId;
    }
}
