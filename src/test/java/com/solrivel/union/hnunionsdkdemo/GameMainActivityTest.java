/*
 * Drives GameMainActivity under Robolectric the way its bundled page would. Each test passes
 * messages to the JavaToJs object that the activity registered on its WebView, then runs the main
 * looper so the callbacks the ad and SDK stubs posted can fire. Results are read from three
 * places: ready and shown flags on the HNAd fields, URLs recorded by PageWebView, and text in
 * ShadowLog. Static state lives outside the activity: video timestamps, the URL list and the stub
 * SDK's settings. It is reset before and after each test so one test's calls cannot change
 * another's outcome.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.model.UserInfo;
import com.yh.hcrllys.mi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The PageWebView shadow records each URL loaded into the WebView. It throws if loadUrl runs off
 * the main thread, so a page callback that arrives proves it was delivered on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class GameMainActivityTest {
    /**
     * The controller is kept so the lifecycle test can drive pause, stop, restart and destroy on
     * the same instance.
     */
    private ActivityController<GameMainActivity> controller;
    private GameMainActivity activity;
    /**
     * This is the object the activity registered under the name "JavaToJs". If the name changes it
     * comes back null, and every page() call fails.
     */
    private JavaToJs bridge;

    @Before
    public void setUp() {
        // These statics hold the time of the last full and reward video and outlive each test in
        // the same JVM. Zeroing them keeps a video played by an earlier test from throttling this
        // one.
        GameMainActivity.mFullVideoTime = 0;
        GameMainActivity.mRewardVideoTime = 0;
        // URLS is static too. Clearing it before setup leaves the onCreate page load at index 0,
        // which later tests skip with subList(1, size).
        PageWebView.URLS.clear();
        // setup() takes the activity through create, start and resume, so the ads and SDK calls
        // started in onCreate have already been issued here.
        controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        activity = controller.get();
        WebView webView = activity.findViewById(R.id.wv);
        bridge = (JavaToJs) shadowOf(webView).getJavascriptInterface("JavaToJs");
    }

    @After
    public void tearDown() {
        // The stub SDK keeps the cloud config, the user and the paid flag in static fields.
        // Resetting them restores the defaults: the config fails, sign-in fails and billing
        // answers unpaid.
        HNCUnionSDK.setCustomData(null);
        HNCUnionSDK.setUser(null);
        HNCUnionSDK.setPaid(false);
    }

    /**
     * Joins the message of every log entry, of every tag, with newlines. Callers only test for
     * substrings, so order and tag are ignored here.
     */
    private static String log() {
        return ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    /**
     * Calls the bridge on the test thread, which Robolectric treats as the main thread. It then
     * idles the main looper so every posted callback runs before the caller asserts: onAdReady,
     * onAdShow, onAdDismissed and the SDK answers.
     */
    private void page(String message) {
        bridge.onMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onCreateLoadsPageWithBridgePreloadsAdsAndGoesFullScreen() {
        // Exactly one URL, the bundled page, is loaded during startup.
        assertEquals(List.of("file:///android_asset/web/index.html"), PageWebView.URLS);
        assertSame(GameMainActivity.j2j, bridge);
        assertSame(activity, GameMainActivity.mGameMainActivity);
        // The four interstitials and both videos are loaded in onCreate.
        for (HNAd ad : Arrays.asList(activity.interstitialAd, activity.interstitialAd2,
                activity.interstitialAd3, activity.interstitialAd4, activity.rewardVideoAd, activity.fullVideoAd)) {
            assertTrue(ad.isReady());
        }
        // Banners, feeds and the infeed are not loaded at start. The HNAd stub loads a banner,
        // feed or infeed the first time it is shown.
        assertFalse(activity.bannerAd.isReady() || activity.bannerAd1.isReady() || activity.feedAd.isReady()
                || activity.feedAd2.isReady() || activity.feedAd3.isReady() || activity.infeedAd.isReady());
        // onCreate leaves the window full screen.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String log = log();
        assertTrue(log.contains("onMainActivityCreate"));
        // With no custom data set, the stub config answers onFail("no cloud config"), and setUp
        // leaves the user null, so login fails.
        assertTrue(log.contains("no cloud config"));
        assertTrue(log.contains("login onFailure"));
    }

    @Test
    public void bannerMessagesShowAndHideTheirOwnBanner() {
        // A message of the form "banner&n&v" picks banner n and shows it for v=1 or hides it for
        // v=0. Here banner 2 is shown and banner 1 stays unloaded.
        page("banner&2&1");
        assertTrue(activity.bannerAd1.isShown());
        assertFalse(activity.bannerAd.isReady());
        page("banner&1&1");
        assertTrue(activity.bannerAd.isShown());
        // Hiding banner 1 leaves banner 2 on screen, so each banner keeps its own visibility.
        page("banner&1&0");
        assertFalse(activity.bannerAd.isShown());
        assertTrue(activity.bannerAd1.isShown());
        page("banner&2&0");
        assertFalse(activity.bannerAd1.isShown());
    }

    @Test
    public void feedMessagesShowAndHideTheirOwnFeed() {
        // Feeds follow the same "feed&n&v" form as banners. Showing feed 3 does not load feed 2.
        page("feed&3&1");
        assertTrue(activity.feedAd3.isShown());
        assertFalse(activity.feedAd2.isReady());
        page("feed&2&1");
        assertTrue(activity.feedAd2.isShown());
        page("feed&1&1");
        assertTrue(activity.feedAd.isShown());
        page("feed&3&0");
        assertFalse(activity.feedAd3.isShown());
        assertTrue(activity.feedAd2.isShown());
    }

    @Test
    public void infeedLoadsThroughItsEmptySlotAndLogsTheFailure() {
        // The infeed's slot id is empty. The stub's loadAd then posts onAdFailed and never sets
        // ready, so showAd does not make the ad visible.
        GameMainActivity.setInfeedShow(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.infeedAd.isShown());
        assertTrue(log().contains("infeed onAdFailed"));
    }

    @Test
    public void interstitialShowsTheMatchingAdAndReloadsAfterClosing() {
        List<HNAd> ads = Arrays.asList(activity.interstitialAd, activity.interstitialAd2,
                activity.interstitialAd3, activity.interstitialAd4);
        // For i = 0, "in&1" shows interstitialAd. Right after the call, before idling, only that
        // ad has lost ready, because the stub's showAd clears it at once.
        for (int i = 0; i < ads.size(); i++) {
            bridge.onMessage("in&" + (i + 1));
            for (int j = 0; j < ads.size(); j++) {
                assertEquals(i != j, ads.get(j).isReady());
            }
            // Idling runs the onAdDismissed that the stub posted. After it, the shown interstitial
            // is ready again, so the activity reloads it on dismissal.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ads.get(i).isReady());
        }
        // With the ad destroyed and no longer ready, "in&1" leaves it loaded and logs no failure.
        // An unready interstitial is loaded instead of shown.
        activity.interstitialAd.onDestroy();
        page("in&1");
        assertTrue(activity.interstitialAd.isReady());
        assertFalse(log().contains("interstitial onAdFailed"));
    }

    @Test
    public void videosShowReloadAndThrottleSeparately() {
        // Without idling, the full video has just been consumed. Once the posted dismissal runs,
        // it is reloaded.
        bridge.onMessage("full");
        assertFalse(activity.fullVideoAd.isReady());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fullVideoAd.isReady());

        page("reward");
        // One reward play sends the page two calls in this order, onMessage(11) then
        // onMessage(10). Index 0 is the startup page load, which is skipped here.
        assertEquals(List.of("javascript:onMessage(11)", "javascript:onMessage(10)"),
                PageWebView.URLS.subList(1, PageWebView.URLS.size()));
        assertTrue(activity.rewardVideoAd.isReady());

        // Repeating both calls at once is throttled: neither video is played, so both stay ready.
        bridge.onMessage("full");
        bridge.onMessage("reward");
        assertTrue(activity.fullVideoAd.isReady() && activity.rewardVideoAd.isReady());

        // This moves the last full-video time 3001 ms into the past, beyond its throttle window.
        // Full plays again while the reward timestamp is untouched, which shows the two are
        // throttled separately.
        GameMainActivity.mFullVideoTime -= 3001;
        bridge.onMessage("full");
        assertFalse(activity.fullVideoAd.isReady());
    }

    @Test
    public void videoNotReadyIsLoadedAndStillStartsTheThrottle() {
        // Destroying the reward video clears ready. "reward" then loads it instead of playing it
        // and logs that it was not ready.
        activity.rewardVideoAd.onDestroy();
        page("reward");
        assertTrue(activity.rewardVideoAd.isReady());
        assertTrue(log().contains("reward video ad is not ready"));
        // This immediate second call leaves the ad ready, so even the load-only path set the
        // reward timestamp.
        bridge.onMessage("reward");
        assertTrue(activity.rewardVideoAd.isReady());
    }

    @Test
    public void configAndSendReachThePage() throws Exception {
        // With no custom data set, the page's Listener gets the quoted failure text. Once JSON is
        // set, the JSON is inlined unquoted as a JavaScript object.
        page("config");
        HNCUnionSDK.setCustomData("{\"level\":3}");
        page("config");
        // send runs on a thread named JavaBridge, as a device's WebView would call it. Because
        // PageWebView throws off the main thread, onMessage(7) only shows up if send hands its
        // loadUrl to the main looper, which the idle below then runs.
        Thread javaBridge = new Thread(() -> bridge.send(7), "JavaBridge");
        javaBridge.start();
        javaBridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("javascript:Listener('获取参数失败')", "javascript:Listener({\"level\":3})",
                "javascript:onMessage(7)"), PageWebView.URLS.subList(1, PageWebView.URLS.size()));
    }

    @Test
    public void dianzanOpensTheStorePage() {
        page("dianzan");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store URI carries the app's package name, which in this build is com.yh.hcrllys.mi.
        assertEquals("market://details?id=com.yh.hcrllys.mi", intent.getDataString());
    }

    @Test
    public void backKeyAsksToQuitAndCancelKeepsPlaying() {
        // Back is consumed and opens the SDK's quit dialog. Pressing its negative button runs
        // listener.onCancel().
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After cancel and an idle, the activity is still running and the full video is ready.
        assertFalse(activity.isFinishing());
        assertTrue(activity.fullVideoAd.isReady());
    }

    @Test
    public void payIsUnpaidByDefaultAndSendsTheOrder() {
        // Billing is unpaid by default, and the activity logs the stub's failure message, which
        // begins with "unpaid".
        GameMainActivity.pay();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(log().contains("pay onFailure errMsg=unpaid"));
        HNCUnionSDK.setPaid(true);
        GameMainActivity.pay();
        shadowOf(Looper.getMainLooper()).idle();
        // With paid set, the success result carries a 22-digit order id and the pay code test1.
        assertTrue(log().matches("(?s).*pay onSuccess PaymentResultInfo\\{cpOrderId=\\d{22}, payCode=test1}.*"));
    }

    @Test
    public void orderIdIsTimeThenFiveRandomDigits() {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Part of the id is random, so the check runs 50 times. Each id must be exactly 22 digits
        // and begin with today's yyyyMMdd.
        for (int i = 0; i < 50; i++) {
            String orderId = GameMainActivity.getOrderIdByTime();
            assertTrue(orderId, orderId.matches("\\d{22}") && orderId.startsWith(day));
        }
    }

    @Test
    public void accountAndBillingQueriesReachTheSdk() {
        // The user is set before login(), because the stub captures it at call time. The activity
        // then logs the user's toString after "login onSuccess".
        HNCUnionSDK.setUser(new UserInfo("u1", "Ann"));
        GameMainActivity.login();
        // The stub's checkMissingOrders always fails. The two subscription queries are logged by
        // the stub itself.
        GameMainActivity.checkMissingOrders();
        GameMainActivity.querySubscriptionStatus();
        GameMainActivity.querySubscriptionRecords();
        shadowOf(Looper.getMainLooper()).idle();
        String log = log();
        assertTrue(log.contains("login onSuccess \nUserInfo{userId=u1, userName=Ann}"));
        assertTrue(log.contains("checkMissingOrders onFailure"));
        assertTrue(log.contains("querySubscriptionStatus") && log.contains("querySubscriptionRecords"));
    }

    @Test
    public void specialAreaAndAnalyticsReachTheSdkWithTheirData() {
        // The stub logs each call's arguments with Arrays.deepToString. That is why the event name
        // shows as [start], the map as {ss=1} and the value as 5.
        GameMainActivity.jumpSpecialArea();
        GameMainActivity.reportUserGameInfoData();
        GameMainActivity.onEvent("start");
        GameMainActivity.onEventObject("level");
        GameMainActivity.onEventValue("coins", 5);
        String log = log();
        assertTrue(log.contains("jumpSpecialArea"));
        assertTrue(log.contains("reportUserGameInfoData") && log.contains("roleId=") && log.contains("chapter="));
        assertTrue(log.contains("onEvent [start]"));
        assertTrue(log.contains("onEventObject [level, {ss=1}]"));
        assertTrue(log.contains("onEventValue [coins, {}, 5]"));
    }

    @Test
    public void lifecycleReachesTheSdkAndTheAds() {
        // Clearing the log drops the creation-time entries, so only the calls made below are
        // compared.
        ShadowLog.clear();
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent("again"));
        controller.saveInstanceState(new Bundle());
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        controller.pause().stop().destroy();
        // Only the HNCUnionSDK tag is read, and each entry is cut at its first space, leaving just
        // the call name.
        List<String> sdk = ShadowLog.getLogsForTag("HNCUnionSDK").stream().map(item -> item.msg.split(" ")[0])
                .collect(Collectors.toList());
        // onRestart is followed by onStart because restarting a stopped activity starts it again.
        // The saved-state call adds no SDK entry.
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onConfigurationChanged", "onActivityResult", "onRequestPermissionsResult", "onPause",
                "onStop", "onDestroy"), sdk);
        // The stub's onDestroy clears ready, so unready interstitials show that destroy reached
        // the ads.
        assertFalse(activity.interstitialAd.isReady() || activity.interstitialAd2.isReady());
    }

    @Test
    public void metaDataGivesTheValueOrTheDefault() {
        Bundle metaData = new Bundle();
        metaData.putString("channel", "mi");
        metaData.putString("empty", "");
        metaData.putInt("number", 7);
        // The metadata is written straight into the shadow package manager's stored application
        // info, which the activity reads back.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("mi", GameMainActivity.getMetaDataFromApplication(activity, "channel", "d"));
        // An int entry comes back as its text, "7". An empty string and a missing key both give
        // the default.
        assertEquals("7", GameMainActivity.getMetaDataFromApplication(activity, "number", "d"));
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(activity, "empty", "d"));
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(activity, "missing", "d"));
        // An empty key gives "" rather than the default, and so does a null context.
        assertEquals("", GameMainActivity.getMetaDataFromApplication(activity, "", "d"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(null, "channel", "d"));
    }
}
