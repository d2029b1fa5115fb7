// Stand-in for the HN SDK's sign-in listener (not the real SDK).
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.UserInfo;

public interface IHNELoginResultListener {
    void onSuccess(UserInfo info);

    void onFailure(String errMsg);
}
