// Stand-in for the HN SDK's billing listener (not the real SDK).
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.PaymentResultInfo;

public interface IHNEPayResultListener {
    void onSuccess(PaymentResultInfo info);

    void onFailure(String errMsg);

    void onCancel();
}
