// Stand-in for the Chartboost ads SDK: caching does nothing, showing records the location shown.
package com.chartboost.sdk;

public class Chartboost {
    private static String sLastShownLocation;

    public static void cacheInterstitial(String location) {
    }

    public static void showInterstitial(String location) {
        sLastShownLocation = location;
    }
}
