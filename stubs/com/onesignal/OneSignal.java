/*
 * Stand-in for OneSignal's push SDK (4.x): what MainActivity calls, doing nothing, as OneSignal's
 * service can't be reached here.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum LOG_LEVEL { NONE, VERBOSE }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLogLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
