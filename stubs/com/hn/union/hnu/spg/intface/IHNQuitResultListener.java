// Stand-in for the HN SDK's quit dialog listener (not the real SDK).
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
