// Stand-in for the HN ad SDK (not the real SDK): the kinds of ad that HNAd takes.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED, INFEED
}
