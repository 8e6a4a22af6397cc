// Stand-in for the Fabric SDK start-up call: keeps the kits it is given and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Object[] sKits;

    public static void with(Context context, Object... kits) {
        sKits = kits;
    }
}
