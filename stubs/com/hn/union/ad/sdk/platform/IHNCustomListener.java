// Stand-in for the HN SDK's cloud config listener (not the real SDK).
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String result);

    void onFail(String error);
}
