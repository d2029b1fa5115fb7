package com.solrivel.union.hnunionsdkdemo;

import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's WebView, printing and keeping each URL that the app loads into the page. Like a
 * device's WebView, it refuses a call from any thread but the main one.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {
    /**
     * Static, so it outlives each test; tests clear it themselves.
     */
    public static final List<String> URLS = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // A bridge method that loads a URL straight from the JavaBridge thread fails here, as on a
        // device.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("A WebView method was called on thread '" + Thread.currentThread().getName() + "'");
        }
        System.out.println("WebView loadUrl: " + url);
        URLS.add(url);
        super.loadUrl(url);
    }
}
