// Stand-in for the HN SDK's subscription query listener (not the real SDK).
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.EPSubscriptionInfo;

import java.util.List;

public interface IHNQuerySubsResultListener {
    void onSuccess(List<EPSubscriptionInfo> subsList);

    void onFailure(String errCode);
}
