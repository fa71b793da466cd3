// Stand-in for the LeanCloud push SDK (not served by any registry): no pushes arrive under test,
// so this only records the activity that opened notifications would start.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public final class PushService {

    private static Class<? extends Activity> defaultPushCallback;

    private PushService() {
    }

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> activity) {
        defaultPushCallback = activity;
    }
}
