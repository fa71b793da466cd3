// Stand-in for the LeanCloud push SDK (not served by any registry): no pushes arrive under test,
// so the activity that opened notifications would start is taken and not kept.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public final class PushService {

    private PushService() {
    }

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> activity) {
    }
}
