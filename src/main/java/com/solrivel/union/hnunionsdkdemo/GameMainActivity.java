/*
 * Hosts a game page in a WebView and connects it to an ad, login and payment SDK. onCreate stores
 * the activity in the static mGameMainActivity, starts the SDK, builds twelve HNAd objects in
 * initAd, logs in, and then loads the page and registers j2j with it as a JavaScript object.
 * Nearly every other method is static and reaches the ads and the SDK through mGameMainActivity,
 * so none of them may run before onCreate. Banner, feed and infeed ads keep a wanted-visibility
 * flag that their onAdReady callback reapplies. Interstitials and videos reload after dismissal,
 * reward video events go to j2j.send, and lifecycle callbacks are forwarded to HNCUnionSDK and the
 * ad objects.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;
import com.yh.hcrllys.mi.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each onCreate overwrites the static mGameMainActivity, so the static helpers always act on the
 * most recently created instance.
 */
public class GameMainActivity extends Activity {
    public static final String TAG = GameMainActivity.class.getSimpleName();



    /**
     * Each HNAd field is created once in initAd behind a null check and released in onDestroy. The
     * boolean next to a banner, feed or infeed ad holds the visibility last asked for: that ad's
     * onAdReady callback reapplies it, and onAdDismissed resets it to false.
     */
    public HNAd bannerAd;
    public boolean mBannerIsShow;
    public HNAd bannerAd1;
    public boolean mBannerIsShow1;
    public HNAd interstitialAd;
    public HNAd interstitialAd2;
    public HNAd interstitialAd3;
    public HNAd interstitialAd4;
    public HNAd rewardVideoAd;
    public HNAd fullVideoAd;
    public HNAd feedAd;
    public boolean mFeedIsShow;
    public HNAd feedAd2;
    public boolean mFeedIsShow2;
    public HNAd feedAd3;
    public boolean mFeedIsShow3;
    public HNAd infeedAd;
    public boolean mInfeedIsShow;

    // 广告位 BANNER
    private static final String ADPOSITION_ID_BANNER = "1000002801";
    // 广告位 插屏
    private static final String ADPOSITION_ID_INTERSTITIAL = "1000002805";
    /**
     * Each interstitial object has its own position id. The same id is used for its first load in
     * initAd, for every reload after dismissal and for every show.
     */
    private static final String ADPOSITION_ID_INTERSTITIAL2 = "1000002848";
    private static final String ADPOSITION_ID_INTERSTITIAL3 = "1000002849";
    private static final String ADPOSITION_ID_INTERSTITIAL4 = "1000002850";
    // 广告位 激励视频
    private static final String ADPOSITION_ID_REWARDVIDEO = "1000002804";
    // 广告位 全屏视频
    private static final String ADPOSITION_ID_FULLVIDEO = "1000002799";
    // 广告位 信息流
    private static final String ADPOSITION_ID_FEED = "1000002800";
    // 广告位 信息流
    private static final String ADPOSITION_ID_FEED2 = "1000002851";
    // 广告位 贴片
    private static final String ADPOSITION_ID_INFEED = "";


    /**
     * Set in onCreate and read by every static helper. Calling any of them before onCreate
     * dereferences null and throws NullPointerException.
     */
    public static GameMainActivity mGameMainActivity;

    /**
     * Time in milliseconds of the last accepted full-video or reward-video show request. The value
     * 0 means no request yet, which lets the first one through whatever the clock reads.
     */
    public static long mFullVideoTime;
    public static long mRewardVideoTime;
    /**
     * Both are assigned only at the end of webview(). The reward video callbacks call j2j, so they
     * depend on webview() having run in onCreate.
     */
    public static WebView webview;
    public static JavaToJs j2j;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);

        // Assigned before initAd and login because login and the static ad helpers reach the
        // activity through this field.
        mGameMainActivity = this;

        // The SDK is told about the activity before any other SDK call made in this method.
        HNCUnionSDK.onMainActivityCreate(this);

        // The custom JSON string, or the error message, is only logged.
        GameMainActivity.requestCustomData(this, new IHNCustomListener() {
            @Override
            public void onSuccess(String customJsonStr) {
                Log.i(TAG, "custom data str : " + customJsonStr);
            }

            @Override
            public void onFail(String errMsg) {
                Log.i(TAG, errMsg);
            }
        });
        // Ads are built first, then login runs, then webview() creates j2j. The reward video
        // callbacks built here use j2j, which does not exist until webview() has finished.
        initAd();
        login();
        webview();

        /**
         * 全屏，true 全屏， false 非全屏
         */
        Utils.changeFullScreen(this, true);

    }




    /**
     * 请求云控数据
     *
     * @param act
     * @param customListener
     */
    public static void requestCustomData(Activity act, IHNCustomListener customListener) {
        // Static wrapper, so the request can be made without an instance. The listener receives
        // either the JSON string or an error message.
        HNCUnionSDK.requestCustomData(act, customListener);
    }


    /**
     * Creates each ad object only while its field is null, so a second call keeps the existing
     * objects. Interstitial, reward-video and full-video objects start loading at once. Banner,
     * feed and infeed objects are only created here; they load when a set…Show(true) call finds
     * them not ready.
     */
    public void initAd()
    {
        if (bannerAd == null)
        {
            bannerAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // 广告加载成功后，按记录的状态设置是否显示
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // With the flag cleared, a later onAdReady hides the banner rather than
                    // reopening it, until setBannerShow(true) is called again.
                    mBannerIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }
        // A second banner object on the same ADPOSITION_ID_BANNER, with its own flag
        // mBannerIsShow1 and helpers setBannerShow1 and loadBanner1; otherwise it mirrors
        // bannerAd.
        if (bannerAd1 == null)
        {
            bannerAd1 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // 广告加载成功后，按记录的状态设置是否显示
                    setBannerShow1(mBannerIsShow1);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Clears only mBannerIsShow1, so the first banner's wanted state is
                    // unaffected.
                    mBannerIsShow1 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }

        // The four interstitial objects share one pattern: load at creation, reload on dismissal,
        // and show through their own showInterstitialAd method.
        if (interstitialAd == null)
        {
            interstitialAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reloading right after dismissal means the next showInterstitialAd call can
                    // find the ad ready, instead of only starting a load and showing nothing.
                    if (interstitialAd != null)
                    {
                        interstitialAd.loadAd(ADPOSITION_ID_INTERSTITIAL);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            // The first load starts immediately, so the ad can be ready by the time
            // showInterstitialAd is first called.
            interstitialAd.loadAd(ADPOSITION_ID_INTERSTITIAL);
        }

        if (interstitialAd2 == null)
        {
            interstitialAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Same reload-after-dismissal as the first interstitial, using this object's
                    // own position id.
                    if (interstitialAd2 != null)
                    {
                        interstitialAd2.loadAd(ADPOSITION_ID_INTERSTITIAL2);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd2.loadAd(ADPOSITION_ID_INTERSTITIAL2);
        }

        if (interstitialAd3 == null)
        {
            interstitialAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reloads with ADPOSITION_ID_INTERSTITIAL3, the id showInterstitialAd3 also
                    // uses.
                    if (interstitialAd3 != null)
                    {
                        interstitialAd3.loadAd(ADPOSITION_ID_INTERSTITIAL3);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward3");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd3.loadAd(ADPOSITION_ID_INTERSTITIAL3);
        }

        if (interstitialAd4 == null)
        {
            interstitialAd4 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reloads with ADPOSITION_ID_INTERSTITIAL4, the id showInterstitialAd4 also
                    // uses.
                    if (interstitialAd4 != null)
                    {
                        interstitialAd4.loadAd(ADPOSITION_ID_INTERSTITIAL4);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward4");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd4.loadAd(ADPOSITION_ID_INTERSTITIAL4);
        }

        // Unlike the other ads, this object's callbacks call into j2j: dismissal and reward each
        // send a value before anything else happens.
        if (rewardVideoAd == null)
        {
            rewardVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // On dismissal j2j.send receives 10 before the next load starts. This throws
                    // if j2j was never set.
                    j2j.send(10);

                    // 预加载下一次的视频
                    if (rewardVideoAd != null)
                    {
                        rewardVideoAd.loadAd(ADPOSITION_ID_REWARDVIDEO);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // The reward event sends 11, a different value from the 10 sent on dismissal.
                    j2j.send(11);
                }
            }, HNAdType.REWARDVIDEO);
            // loadRewardVideoAd reads the field through mGameMainActivity, which onCreate has
            // already set, so it loads this same object.
            loadRewardVideoAd();
        }

        // Loaded at creation and reloaded after each dismissal; it is shown only through
        // showFullVideoAd and its 3-second window.
        if (fullVideoAd == null)
        {
            fullVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");

                    // 预加载下一次的视频
                    if (fullVideoAd != null)
                    {
                        // The next full video starts loading as soon as one is closed.
                        fullVideoAd.loadAd(ADPOSITION_ID_FULLVIDEO);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            fullVideoAd.loadAd(ADPOSITION_ID_FULLVIDEO);
        }

        // Created without a load. The first setFeedShow(true) starts it through loadFeedAd.
        if (feedAd == null)
        {
            feedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // 广告加载成功后，按记录的状态设置是否显示
                    setFeedShow(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Clearing the flag stops the next onAdReady from making the feed ad visible
                    // again.
                    mFeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        // Same pattern as feedAd, using flag mFeedIsShow2 and the ADPOSITION_ID_FEED2 position.
        if (feedAd2 == null)
        {
            feedAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // 广告加载成功后，按记录的状态设置是否显示
                    setFeedShow2(mFeedIsShow2);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Resets only this feed object's flag.
                    mFeedIsShow2 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        // Third feed object with flag mFeedIsShow3; loadFeedAd3 shows it using
        // ADPOSITION_ID_FEED2.
        if (feedAd3 == null)
        {
            feedAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // 广告加载成功后，按记录的状态设置是否显示
                    setFeedShow3(mFeedIsShow3);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Resets only mFeedIsShow3.
                    mFeedIsShow3 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        // Created without a load; setInfeedShow(true) starts it through loadInfeedAd.
        if (infeedAd == null)
        {
            infeedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "infeed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    // Reapplying mInfeedIsShow here completes a setInfeedShow(true) request that
                    // arrived before the ad was ready, as the banner and feed ads do.
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    mInfeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.INFEED);
        }
    }


    /********************************** feed广告 **********************************/
    /**
     * 加载信息流广告
     */
    public static void loadFeedAd() {
        // Calls showAd on the feed object. When it reports ready, onAdReady applies mFeedIsShow
        // through setFeedShow.
        Log.i(TAG, "加载feed广告---->");
        if (mGameMainActivity.feedAd != null) {

            mGameMainActivity.feedAd.showAd(ADPOSITION_ID_FEED);
        }
    }

    public static void loadFeedAd2() {
        Log.i(TAG, "加载feed广告---->");
        if (mGameMainActivity.feedAd2 != null) {

            mGameMainActivity.feedAd2.showAd(ADPOSITION_ID_FEED2);
        }
    }

    public static void loadFeedAd3() {
        Log.i(TAG, "加载feed广告---->");
        if (mGameMainActivity.feedAd3 != null) {

            mGameMainActivity.feedAd3.showAd(ADPOSITION_ID_FEED2);
        }
    }

    /**
     * 设置信息流广告是否显示
     */
    public static void setFeedShow(boolean isShow) {
        // Worked case: setFeedShow(true) while the ad is not ready stores true and calls
        // loadFeedAd. When onAdReady fires, it calls setFeedShow(true) again; isReady is now true,
        // so the ad becomes visible. If setFeedShow(false) had come in between, onAdReady would
        // pass false and keep it hidden.
        mGameMainActivity.mFeedIsShow = isShow;
        if (mGameMainActivity.feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd.isReady()) {
                    mGameMainActivity.feedAd.setVisibility(true);
                } else {
                    loadFeedAd();
                }
            } else {
                mGameMainActivity.feedAd.setVisibility(false);
            }
        }
    }

    /**
     * 设置信息流广告是否显示
     */
    public static void setFeedShow2(boolean isShow) {
        // The flag is recorded first so feedAd2's onAdReady callback can apply it once loading ends.
        mGameMainActivity.mFeedIsShow2 = isShow;
        if (mGameMainActivity.feedAd2 != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                // A ready ad is only made visible. Otherwise loadFeedAd2 starts it, and onAdReady
                // finishes the request later.
                if (mGameMainActivity.feedAd2.isReady()) {
                    mGameMainActivity.feedAd2.setVisibility(true);
                } else {
                    loadFeedAd2();
                }
            } else {
                mGameMainActivity.feedAd2.setVisibility(false);
            }
        }
    }

    /**
     * 设置信息流广告是否显示
     */
    public static void setFeedShow3(boolean isShow) {
        // The flag is recorded first so feedAd3's onAdReady callback can apply it once loading ends.
        mGameMainActivity.mFeedIsShow3 = isShow;
        if (mGameMainActivity.feedAd3 != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                // The ready-or-load choice is the same as in setFeedShow, applied to feedAd3.
                if (mGameMainActivity.feedAd3.isReady()) {
                    mGameMainActivity.feedAd3.setVisibility(true);
                } else {
                    loadFeedAd3();
                }
            } else {
                mGameMainActivity.feedAd3.setVisibility(false);
            }
        }
    }

    /********************************** 全屏视频广告 **********************************/
    /**
     * 预加载全屏视频广告
     */
    public static void loadFullVideoAd() {
        // Only starts a load; showing is left to showFullVideoAd.
        if (mGameMainActivity.fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd(ADPOSITION_ID_FULLVIDEO);
        }
    }

    /**
     * 根据情况展示全屏广告，3秒内不重复展示
     */
    public static void showFullVideoAd() {
        // Requests within 3000 ms of the last accepted one are dropped. With the last request at
        // t=10000, a call at 12000 (gap 2000) does nothing and one at 13001 (gap 3001) goes
        // through. Because the test is a strict >, a gap of exactly 3000 is still dropped.
        final long current = System.currentTimeMillis();
        boolean showAd = 0 == mFullVideoTime || current - mFullVideoTime > 3000;
        if (showAd) {
            // The timestamp is recorded even when the ad turns out not ready and only a load
            // starts, so a retry within the next 3 s is dropped as well.
            mFullVideoTime = current;
            if (mGameMainActivity.fullVideoAd != null) {
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    mGameMainActivity.fullVideoAd.showAd(ADPOSITION_ID_FULLVIDEO);
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    mGameMainActivity.fullVideoAd.loadAd(ADPOSITION_ID_FULLVIDEO);
                }
            }
        }
    }

    /********************************** 激励视频广告 **********************************/
    public static void loadRewardVideoAd() {
        if (mGameMainActivity.rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd(ADPOSITION_ID_REWARDVIDEO);
        }
    }

    public static void showRewardVideoAd() {
        final long current = System.currentTimeMillis();
        // Same 3000 ms window as showFullVideoAd but tracked in mRewardVideoTime, so a full-video
        // request does not block a reward request.
        boolean showAd = 0 == mRewardVideoTime || current - mRewardVideoTime > 3000;
        if (showAd) {
            mRewardVideoTime = current;
            if (mGameMainActivity.rewardVideoAd != null) {
                // When the ad is not ready, only a load starts and nothing is shown; the caller
                // must ask again once it is ready.
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd.showAd(ADPOSITION_ID_REWARDVIDEO);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd.loadAd(ADPOSITION_ID_REWARDVIDEO);
                }
            }
        }
    }

    /********************************** 插屏广告 **********************************/
    /**
     * 展示插屏广告，未就绪时加载
     */
    public static void showInterstitialAd() {
        // Shows the ad when it is ready, otherwise starts a load. showInterstitialAd2 to
        // showInterstitialAd4 repeat this with their own object and id.
        if (mGameMainActivity.interstitialAd != null) {
            if (mGameMainActivity.interstitialAd.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd.showAd(ADPOSITION_ID_INTERSTITIAL);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd.loadAd(ADPOSITION_ID_INTERSTITIAL);
            }
        }
    }

    public static void showInterstitialAd2() {
        if (mGameMainActivity.interstitialAd2 != null) {
            if (mGameMainActivity.interstitialAd2.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd2.showAd(ADPOSITION_ID_INTERSTITIAL2);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd2.loadAd(ADPOSITION_ID_INTERSTITIAL2);
            }
        }
    }

    public static void showInterstitialAd3() {
        if (mGameMainActivity.interstitialAd3 != null) {
            if (mGameMainActivity.interstitialAd3.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd3.showAd(ADPOSITION_ID_INTERSTITIAL3);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd3.loadAd(ADPOSITION_ID_INTERSTITIAL3);
            }
        }
    }

    public static void showInterstitialAd4() {
        if (mGameMainActivity.interstitialAd4 != null) {
            if (mGameMainActivity.interstitialAd4.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd4.showAd(ADPOSITION_ID_INTERSTITIAL4);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd4.loadAd(ADPOSITION_ID_INTERSTITIAL4);
            }
        }
    }

    /********************************** Banner广告 **********************************/
    /**
     * 展示banner广告
     */
    public static void loadBanner() {
        // Calls showAd on the banner object. bannerAd's onAdReady then applies mBannerIsShow
        // through setBannerShow.
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd(ADPOSITION_ID_BANNER);
        }
    }

    /**
     * 设置banner广告是否显示
     */
    public static void setBannerShow(boolean isShow) {
        // The wish is recorded before anything else, so a call made before the banner is ready
        // still takes effect when onAdReady calls back with the stored value.
        mGameMainActivity.mBannerIsShow = isShow;
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd.isReady()) {
                    mGameMainActivity.bannerAd.setVisibility(true);
                } else {
                    loadBanner();
                }
            } else {
                mGameMainActivity.bannerAd.setVisibility(false);
            }
        }
    }

    /**
     * 展示banner广告
     */
    public static void loadBanner1() {
        if (mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd1.showAd(ADPOSITION_ID_BANNER);
        }
    }

    /**
     * 设置banner广告是否显示
     */
    public static void setBannerShow1(boolean isShow) {
        // The flag is recorded first so bannerAd1's onAdReady callback can apply it once loading
        // ends.
        mGameMainActivity.mBannerIsShow1 = isShow;
        if (mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if (isShow) {
                // A ready banner is only made visible. Otherwise loadBanner1 starts it, and
                // bannerAd1's onAdReady completes the request.
                if (mGameMainActivity.bannerAd1.isReady()) {
                    mGameMainActivity.bannerAd1.setVisibility(true);
                } else {
                    loadBanner1();
                }
            } else {
                mGameMainActivity.bannerAd1.setVisibility(false);
            }
        }
    }
    /********************************** 贴片广告 **********************************/
    /**
     * 展示贴片广告
     */
    public static void loadInfeedAd() {
        // Calls showAd on the infeed object with ADPOSITION_ID_INFEED; readiness comes back
        // through its onAdReady.
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "展示贴片广告---->");
            mGameMainActivity.infeedAd.showAd(ADPOSITION_ID_INFEED);
        }
    }

    /**
     * 设置贴片广告是否显示
     */
    public static void setInfeedShow(boolean isShow) {
        // Records the wish first, then shows the ad, hides it or starts a load, like
        // setBannerShow.
        mGameMainActivity.mInfeedIsShow = isShow;
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "设置infeed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.infeedAd.isReady()) {
                    mGameMainActivity.infeedAd.setVisibility(true);
                } else {
                    loadInfeedAd();
                }
            } else {
                mGameMainActivity.infeedAd.setVisibility(false);
            }
        }
    }


    /**
     * Each call builds a new PayInfo with a fresh order id from getOrderIdByTime and the fixed pay
     * code. Success and failure are only logged, and cancel does nothing.
     */
    public static void pay() {
        //构造请求参数对象
        PayInfo info = new PayInfo();
        info.setCpOrderId(getOrderIdByTime());
        //指定支付通道
        info.setPayCode("test1");
        HNCUnionSDK.pay(mGameMainActivity, info, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo info) {
                Log.i(TAG, "pay onSuccess " + info.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //按时间和随机数生成订单号
    public static String getOrderIdByTime() {
        // The pattern yields a 17-character time stamp: 4 digits for the year, 2 each for month,
        // day, hour, minute and second, and 3 for milliseconds.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        SecureRandom r = new SecureRandom();
        // nextInt() spans the whole int range, so the remainder lies in -99999..99999, and
        // negating a negative one gives 0..99999. Integer.MIN_VALUE is covered too: its remainder,
        // -83648, negates without overflow.
        int random = r.nextInt() % 100000;
        if (random < 0) {
            random = -random;
        }
        // %05d pads to five digits, so 42 becomes 00042 and every id is 17 + 5 = 22 characters
        // long.
        return String.format("%s%05d", df.format(new Date()), random);
    }

    /*
     * 游戏缺单补发接口
     * */
    public static void checkMissingOrders() {
        // Recovered orders arrive as PaymentResultInfo in onSuccess and failures as a message;
        // both are only logged.
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {

            @Override
            public void onSuccess(PaymentResultInfo info) {
                Log.i(TAG, "checkMissingOrders onSuccess " + info.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }

    /*
     * 游戏登录
     * */
    public static void login() {
        // Called from onCreate after initAd, when mGameMainActivity is already set.
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo info) {
                Log.i(TAG, "login onSuccess ");
                // A null info is skipped. The id and name fall back to empty strings when the SDK
                // leaves them empty, and are kept only in locals.
                if (info != null) {
                    Log.i(TAG, info.toString());
                    String userId = "";
                    String userName = "";
                    if (!TextUtils.isEmpty(info.getUserId())) {
                        userId = info.getUserId();
                    }
                    if (!TextUtils.isEmpty(info.getUserName())) {
                        userName = info.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    /*
     * 跳转特权专区
     * */
    public static void jumpSpecialArea() {

        // Passes the activity so the SDK can open its own screen from it.
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    public static void reportUserGameInfoData() {

        // The raw-typed map always carries the same eight role and progress keys, each mapped to
        // an empty string.
        Map userData = new HashMap();
        userData.put("roleId", "");
        userData.put("roleName", "");
        userData.put("roleLevel", "");
        userData.put("areaId", "");
        userData.put("areaName", "");
        userData.put("chapter", ""); //章节
        userData.put("combatValue", "");
        userData.put("pointValue", "");

        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity, userData);
    }

    public static void onEvent(String eventName) {

        // The event name is passed straight through with no extra data.
        HNCUnionSDK.onEvent(mGameMainActivity, eventName);
    }

    public static void onEventObject(String eventName) {
        // Sends the named event with one fixed entry: ss mapped to 1.
        Map map = new HashMap<String, String>();

        map.put("ss", "1");

        HNCUnionSDK.onEventObject(mGameMainActivity, eventName, map);
    }

    public static void onEventValue(String eventName, int value) {
        // Sends an empty map along with the numeric value.
        HashMap<String, String> map = new HashMap<String, String>();
        HNCUnionSDK.onEventValue(mGameMainActivity, eventName, map, value);
    }

    // 查询用户包月状态
    public static void querySubscriptionStatus() {

        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> subsList) {
                // A null list is skipped. For each entry, the pay code, validity flag, purchase
                // time and expiry are read into locals inside the loop.
                if (subsList != null) {
                    for (int i = 0; i < subsList.size(); i++) {
                        EPSubscriptionInfo subsInfo = subsList.get(i);

                        //通道ID
                        String payCode = subsInfo.getPayCode();

                        //是否有效
                        boolean isSubsValid = subsInfo.isSubsValid();

                        //购买时间
                        long purchaseTime = subsInfo.getPurchaseTime();

                        //到期时间
                        long expirationDate = subsInfo.getExpirationDate();

                    }
                }
            }

            @Override
            public void onFailure(String errCode) {
                // The error code is logged as the whole message.
                Log.i(TAG, errCode);
            }
        });
    }

    // 查询用户历史订购记录
    public static void querySubscriptionRecords() {

        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> subsList) {
                // Same handling as querySubscriptionStatus, except that no validity flag is read
                // for the history entries.
                if (subsList != null) {
                    for (int i = 0; i < subsList.size(); i++) {
                        EPSubscriptionInfo subsInfo = subsList.get(i);

                        //通道ID
                        String payCode = subsInfo.getPayCode();

                        //购买时间
                        long purchaseTime = subsInfo.getPurchaseTime();

                        //到期时间
                        long expirationDate = subsInfo.getExpirationDate();

                    }
                }
            }

            @Override
            public void onFailure(String errCode) {
                Log.i(TAG, errCode);
            }
        });
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is taken here, so its ACTION_UP and all other keys still
        // reach super. Returning true skips the framework's default back handling, so the activity
        // closes only if the SDK's quit flow reports onQuit.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i(TAG, "调用退出接口---->");
            HNCUnionSDK.quit(this, new IHNQuitResultListener() {
                @Override
                public void onQuit() {
                    // The full-video request comes first; then finish, killProcess and System.exit
                    // end the whole process. onCancel leaves everything running.
                    GameMainActivity.showFullVideoAd();
                    GameMainActivity.this.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onCancel() {

                }
            });

            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onStart() {
        // The SDK is told first, then six ad objects: the first banner, interstitial, reward
        // video, full video, feed and infeed. bannerAd1, interstitialAd2 to interstitialAd4,
        // feedAd2 and feedAd3 are skipped here and in every other forwarding callback except
        // onDestroy.
        super.onStart();
        HNCUnionSDK.onStart(this);
        if (bannerAd != null) {
            bannerAd.onStart();
        }
        if (interstitialAd != null) {
            interstitialAd.onStart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if (feedAd != null) {
            feedAd.onStart();
        }
        if (infeedAd != null) {
            infeedAd.onStart();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Same SDK-then-six-ads order as onStart.
        HNCUnionSDK.onRestart(this);
        if (bannerAd != null) {
            bannerAd.onRestart();
        }
        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if (feedAd != null) {
            feedAd.onRestart();
        }
        if (infeedAd != null) {
            infeedAd.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same SDK-then-six-ads order as onStart.
        HNCUnionSDK.onResume(this);
        if (bannerAd != null) {
            bannerAd.onResume();
        }
        if (interstitialAd != null) {
            interstitialAd.onResume();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if (feedAd != null) {
            feedAd.onResume();
        }
        if (infeedAd != null) {
            infeedAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same SDK-then-six-ads order as onStart, run after the framework's own onPause.
        HNCUnionSDK.onPause(this);
        if (bannerAd != null) {
            bannerAd.onPause();
        }
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if (feedAd != null) {
            feedAd.onPause();
        }
        if (infeedAd != null) {
            infeedAd.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same six ad objects as onStart.
        HNCUnionSDK.onStop(this);
        if (bannerAd != null) {
            bannerAd.onStop();
        }
        if (interstitialAd != null) {
            interstitialAd.onStop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if (feedAd != null) {
            feedAd.onStop();
        }
        if (infeedAd != null) {
            infeedAd.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // All twelve ad objects are released here, after the SDK and before super.onDestroy runs
        // the framework teardown.
        HNCUnionSDK.onDestroy(this);
        if (bannerAd != null) {
            bannerAd.onDestroy();
        }
        if (bannerAd1 != null) {
            bannerAd1.onDestroy();
        }
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if (interstitialAd2 != null) {
            interstitialAd2.onDestroy();
        }
        if (interstitialAd3 != null) {
            interstitialAd3.onDestroy();
        }
        if (interstitialAd4 != null) {
            interstitialAd4.onDestroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if (feedAd != null) {
            feedAd.onDestroy();
        }
        if (feedAd2 != null) {
            feedAd2.onDestroy();
        }
        if (feedAd3 != null) {
            feedAd3.onDestroy();
        }
        if (infeedAd != null) {
            infeedAd.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent goes to the SDK and the same six ad objects as in onStart.
        HNCUnionSDK.onNewIntent(this, intent);
        if (bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }
        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }
        if (infeedAd != null) {
            infeedAd.onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The six ad objects write into the same Bundle the framework has just filled.
        if (bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }
        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
        if (infeedAd != null) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The SDK and the six ad objects each receive the new configuration.
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
        if (bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if (infeedAd != null) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the SDK without filtering by request code.
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 将权限请求结果转交给SDK
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Returns the manifest meta-data value for key as a string. A null context, an empty key or
     * any exception returns an empty string, not defaultValue. A missing value or an empty String
     * value returns defaultValue.
     */
    public static String getMetaDataFromApplication(Context context, String key, String defaultValue) {
        String resultData = "";
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Object value = applicationInfo.metaData != null ? applicationInfo.metaData.get(key) : null;
                    // The stored value wins unless it is an empty String: an Integer 5 becomes "5"
                    // and a Boolean true becomes "true", while "" keeps defaultValue.
                    if (value != null && (!(value instanceof String) || !((String) value).isEmpty())) {
                        defaultValue = String.valueOf(value);
                    }
                } else {
                    defaultValue = "";
                }
                // resultData is assigned only after the lookup finishes, so an exception leaves it
                // as an empty string.
                resultData = defaultValue;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return resultData;
    }



    /**
     * Sets up the WebView from the layout, loads the bundled page, attaches a client and j2j, and
     * stores both in static fields. Runs last in onCreate.
     */
    public void webview() {
        // WebView加载web资源
        WebView webView = findViewById(R.id.wv);
        WebSettings settings = webView.getSettings();
        // 设置Java 与JavaScript交互
        settings.setJavaScriptEnabled(true);
        // 设置本地缓存
        settings.setDomStorageEnabled(true);
        // 设置自动加载图片资源
        settings.setLoadsImagesAutomatically(true);
        // 设置支持自动弹出新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        try {
            // The setter is looked up by reflection and invoked only on API 16 or higher; older
            // versions show a toast instead. Reflection errors are only printed, so the page still
            // loads without the setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
               // 设置通过file域对file协议下的内容进行访问
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(webView.getSettings(), true);
                }
            } else {
                Toast.makeText(GameMainActivity.mGameMainActivity, "sdk版本太低", Toast.LENGTH_LONG).show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // The page is loaded from the app's bundled assets before the client and the JavaScript
        // object are attached.
        webView.loadUrl("file:///android_asset/web/index.html");
        // Setting a WebViewClient and keeping the default shouldOverrideUrlLoading keeps
        // navigation inside this WebView rather than handing links to another app.
        webView.setWebViewClient(new WebViewClient() {
            // WebViewClient帮助WebView去处理一些页面控制和请求通知
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // 给webview增加一个java对象 名为JavaToJs
        j2j = new JavaToJs();
        // Page scripts reach j2j under the global name JavaToJs. The static j2j and webview fields
        // let static methods and ad callbacks use the same objects.
        webView.addJavascriptInterface(j2j,"JavaToJs");

        webview = webView;


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key passes full&1 to j2j.onMessage and is consumed, so this method never closes
        // the activity; other keys keep default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                j2j.onMessage("full&1");
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Public, void and taking a View, the signature a click handler named in a layout needs; the
     * body does nothing.
     */
    public void onTestClick(View view) {

    }

}
