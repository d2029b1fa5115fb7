package com.solrivel.union.hnunionsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.yh.hcrllys.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start (README): runs the launcher in Robolectric, the host here, and does the host's part.
 * It waits out the splash, starts the activity that the splash asked for, hands each page message
 * of -Dpage (default: every message of the bundled page; send(n) calls JavaToJs.send(n)) to the
 * JavaToJs object that GameMainActivity added to its WebView on a JavaBridge thread, as a device's
 * WebView does, since Robolectric's WebView runs no JavaScript, and prints
 * the log and each URL loaded into the page. -Dconfig gives the cloud config stand-in a JSON.
 * The plain test run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class GameStart {

    @Test
    public void start() throws Exception {
        // Sends the app's log to stdout, so the run shows it next to the page calls.
        ShadowLog.stream = System.out;
        // Null when -Dconfig is absent, and then the config request fails.
        HNCUnionSDK.setCustomData(System.getProperty("config"));
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        System.out.println("== splash shows layout first; waiting for its 3 s timer");
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("== splash finishing: " + splash.isFinishing() + "; it started " + next.getComponent().getClassName());

        // Started with the splash's own intent, as the host would.
        GameMainActivity main = Robolectric.buildActivity(GameMainActivity.class, next).setup().get();
        WebView webView = main.findViewById(R.id.wv);
        JavaToJs bridge = (JavaToJs) shadowOf(webView).getJavascriptInterface("JavaToJs");
        for (String message : pageMessages(main)) {
            // matches() needs the whole message to be send(digits); anything else goes to
            // onMessage.
            Matcher send = Pattern.compile("send\\((\\d+)\\)").matcher(message);
            boolean isSend = send.matches();
            System.out.println("== page: JavaToJs." + (isSend ? message : "onMessage(\"" + message + "\")"));
            // A device's WebView calls the page's bridge methods on its own JavaBridge thread.
            Thread javaBridge = new Thread(() -> {
                if (isSend) {
                    bridge.send(Integer.parseInt(send.group(1)));
                } else {
                    bridge.onMessage(message);
                }
            }, "JavaBridge");
            javaBridge.start();
            // Joined before idling, so whatever the call posted is queued when the looper runs.
            javaBridge.join();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so each start is printed once.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null) {
                System.out.println("== the app started " + started.getAction() + " " + started.getDataString());
            }
            List<String> shown = new ArrayList<>();
            // Only public fields are listed, and each public HNAd field must be non-null here.
            for (Field field : GameMainActivity.class.getFields()) {
                if (field.getType() == HNAd.class && ((HNAd) field.get(main)).isShown()) {
                    shown.add(field.getName());
                }
            }
            System.out.println("== ads on screen: " + shown);
        }
    }

    private static List<String> pageMessages(GameMainActivity main) throws Exception {
        String page = System.getProperty("page", "");
        // A blank -Dpage falls back to the page's messages. Messages are split on whitespace, so
        // none may hold a space.
        if (!page.isBlank()) {
            return Arrays.asList(page.trim().split("\\s+"));
        }
        List<String> messages = new ArrayList<>();
        try (InputStream in = main.getAssets().open("web/index.html")) {
            // Takes only quoted send('...') calls. A numeric send(n) or a message with a quote in
            // it is not found.
            Matcher m = Pattern.compile("send\\('([^']+)'\\)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                messages.add(m.group(1));
            }
        }
        return messages;
    }
}
