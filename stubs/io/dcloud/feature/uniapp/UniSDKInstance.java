/* Stand-in for the uni-app runtime, which hosts this plug-in on a device and is not served by any registry here. */
package io.dcloud.feature.uniapp;

import android.content.Context;

/** The page instance that the host creates; it gives modules and components their Context. */
public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
