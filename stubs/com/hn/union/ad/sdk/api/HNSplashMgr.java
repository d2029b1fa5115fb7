// Stand-in for the HN ad SDK's splash manager (not the real SDK): showSplash, from any thread,
// plays the splash on the main thread, then opens the entry class and closes the splash activity.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    private static final HNSplashMgr INSTANCE = new HNSplashMgr();

    volatile Activity splashActivity;
    private volatile IHNAdListener listener;
    private volatile String entryClsNm;

    public static HNSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHNAdListener listener) {
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String clsNm) {
        entryClsNm = clsNm;
    }

    public void showSplash(String adPositionId) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onAdShow);
        main.post(() -> {
            listener.onAdDismissed();
            Activity activity = splashActivity;
            activity.startActivity(new Intent().setClassName(activity, entryClsNm));
            activity.finish();
        });
    }
}
