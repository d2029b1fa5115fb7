// Stand-in for the HN ad SDK's ad listener (not the real SDK).
package com.hn.union.ad.sdk.platform;

public interface IHNAdListener {
    void onAdShow();

    void onAdFailed(HNAdError adError);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();
}
