// Stand-in for the in-app billing helper: no store is reached; every purchase is answered at once
// with sResponse, unpaid (3, billing unavailable) unless test code sets it to 0 by reflection.
package com.brametra.kjvbible.iap.util;

import android.app.Activity;
import android.content.Context;

public class IabHelper {
    private static int sResponse = 3;

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result);
    }

    public IabHelper(Context context) {
    }

    public void launchPurchaseFlow(Activity act, String sku, OnIabPurchaseFinishedListener listener) {
        String message = sResponse == 0 ? "Success" : "Billing service unavailable";
        listener.onIabPurchaseFinished(new IabResult(sResponse, message));
    }
}
