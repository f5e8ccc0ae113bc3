/*
 * Stand-in for the push service's XGPushManager (a third-party push SDK that is not available
 * here). It carries only the one call BaseActivity makes; no push service is rebuilt, so the call
 * does nothing and only lets the app's code run.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    /** Told by BaseActivity.onPause that a screen stopped; nothing to report without a push service. */
    public static void onActivityStoped(Context context) {
    }
}
