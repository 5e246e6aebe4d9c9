/* Stand-in for the uni-app runtime, which hosts this plug-in on a device and is not served by any registry here. */
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

/** Base of a script-callable module; the host sets mUniSDKInstance after creating it. */
public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
