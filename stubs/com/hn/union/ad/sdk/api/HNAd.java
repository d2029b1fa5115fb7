// Stand-in for the HN ad SDK's ad object (not the real SDK): no ad network is reached. loadAd makes
// the ad ready, or fails for an empty slot id; banners, feeds and infeeds show and hide like a view;
// interstitials and videos play once and close. Listeners run on the main thread.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready;
    private boolean shown;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String adPositionId) {
        if (TextUtils.isEmpty(adPositionId)) {
            main.post(() -> listener.onAdFailed(new HNAdError(1, "empty ad position id")));
            return;
        }
        ready = true;
        main.post(listener::onAdReady);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isShown() {
        return shown;
    }

    public void showAd(String adPositionId) {
        if (type == HNAdType.BANNER || type == HNAdType.FEED || type == HNAdType.INFEED) {
            if (!ready) {
                loadAd(adPositionId);
            }
            if (ready) {
                setVisibility(true);
            }
        } else if (ready) {
            ready = false;
            main.post(listener::onAdShow);
            if (type == HNAdType.REWARDVIDEO) {
                main.post(listener::onAdReward);
            }
            main.post(listener::onAdDismissed);
        } else {
            main.post(() -> listener.onAdFailed(new HNAdError(2, "ad not ready")));
        }
    }

    public void setVisibility(boolean visible) {
        if (visible && !shown) {
            main.post(listener::onAdShow);
        }
        shown = visible;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        ready = false;
        shown = false;
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
