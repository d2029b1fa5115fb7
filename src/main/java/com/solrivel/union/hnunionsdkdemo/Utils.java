/*
 * Shows or hides an activity's status bar by setting or clearing the window flag FLAG_FULLSCREEN,
 * leaving every other window flag as it is.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.view.WindowManager;

public class Utils {

    /**
     * 全屏，true 全屏， false 非全屏
     */
    public static void changeFullScreen(Activity activity, boolean isFullScreen) {
        // Adding a flag that is already set, or clearing one that is not, changes nothing, so
        // repeated calls are harmless.
        if (isFullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
