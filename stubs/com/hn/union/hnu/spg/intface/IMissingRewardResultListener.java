// Stand-in for the HN SDK's missing order listener (not the real SDK).
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.PaymentResultInfo;

public interface IMissingRewardResultListener {
    void onSuccess(PaymentResultInfo info);

    void onFailure(String errMsg);
}
