// Stand-in for the HN SDK's pay, sign-in, cloud config and store services (not the real SDK): no
// server is reached. Billing answers unpaid and sign-in fails unless a test's own call says
// otherwise; the cloud config is what a test or the start runner hands it. Answers come on the
// main thread; calls that only report to the SDK are logged.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class HNCUnionSDK {
    private static final String TAG = "HNCUnionSDK";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String customData;
    private static UserInfo user;
    private static boolean paid;

    /** The cloud config (a JSON string) that requestCustomData answers; null: it fails. */
    public static void setCustomData(String json) {
        customData = json;
    }

    /** For tests only: the signed-in user; null: sign-in fails. */
    public static void setUser(UserInfo info) {
        user = info;
    }

    /** For tests only: billing answers paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    private static void log(String call, Object... data) {
        Log.i(TAG, call + (data.length == 0 ? "" : " " + Arrays.deepToString(data)));
    }

    public static void onMainActivityCreate(Activity activity) {
        log("onMainActivityCreate", activity.getClass().getName());
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        String data = customData;
        MAIN.post(() -> {
            if (data != null) {
                listener.onSuccess(data);
            } else {
                listener.onFail("no cloud config");
            }
        });
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        UserInfo info = user;
        MAIN.post(() -> {
            if (info != null) {
                listener.onSuccess(info);
            } else {
                listener.onFailure("not signed in");
            }
        });
    }

    public static void pay(Activity activity, PayInfo info, IHNEPayResultListener listener) {
        boolean isPaid = paid;
        MAIN.post(() -> {
            if (isPaid) {
                listener.onSuccess(new PaymentResultInfo(info.getCpOrderId(), info.getPayCode()));
            } else {
                listener.onFailure("unpaid: order " + info.getCpOrderId() + ", pay code " + info.getPayCode());
            }
        });
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        MAIN.post(() -> listener.onFailure("no missing orders"));
    }

    public static void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener listener) {
        log("querySubscriptionStatus");
        MAIN.post(() -> listener.onSuccess(new ArrayList<>()));
    }

    public static void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener listener) {
        log("querySubscriptionRecords");
        MAIN.post(() -> listener.onSuccess(new ArrayList<>()));
    }

    public static void quit(Activity activity, IHNQuitResultListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show();
    }

    public static void jumpToComment(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void jumpSpecialArea(Activity activity) {
        log("jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map userData) {
        log("reportUserGameInfoData", userData);
    }

    public static void onEvent(Activity activity, String eventName) {
        log("onEvent", eventName);
    }

    public static void onEventObject(Activity activity, String eventName, Map map) {
        log("onEventObject", eventName, map);
    }

    public static void onEventValue(Activity activity, String eventName, Map map, int value) {
        log("onEventValue", eventName, map, value);
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onRestart(Activity activity) {
        log("onRestart");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent", intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        log("onConfigurationChanged", newConfig);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", requestCode, permissions, grantResults);
    }
}
