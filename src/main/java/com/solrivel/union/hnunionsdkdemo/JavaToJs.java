/*
 * Bridges the H5 game page and the Android ad code. The page calls onMessage with an &-separated
 * command, which is dispatched to static GameMainActivity methods for banners, interstitials,
 * videos, feeds, the comment page or a custom-data request. send and requestCustomData push
 * results back by loading javascript: URLs into GameMainActivity's webview. Every call goes
 * through static GameMainActivity fields, so that activity must be set up first.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.webkit.JavascriptInterface;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;

public class JavaToJs {

	@JavascriptInterface
	public void onMessage(String gameMsg) {//网页(H5)调用Android
		// For example, "banner&1&1" splits into ["banner","1","1"] and calls setBannerShow(true).
		// A first token that matches no branch does nothing. A message with too few parts, such as
		// "banner", makes messages[1] throw ArrayIndexOutOfBoundsException.
		String[] messages = gameMsg.split("&");
		if (messages[0].equals("banner")) {
			if (messages[1].equals("1")) {
				GameMainActivity.setBannerShow(messages[2].equals("1"));
			}else if (messages[1].equals("2")) {
				GameMainActivity.setBannerShow1(messages[2].equals("1"));
			}
		}else if (messages[0].equals("in")) {
			if (messages[1].equals("1")) {
				GameMainActivity.showInterstitialAd();
			}else if (messages[1].equals("2")) {
				GameMainActivity.showInterstitialAd2();
			}else if (messages[1].equals("3")) {
				GameMainActivity.showInterstitialAd3();
			}else if (messages[1].equals("4")) {
				GameMainActivity.showInterstitialAd4();
			}
		}else if (messages[0].equals("full")) {
			GameMainActivity.showFullVideoAd();
		}else if (messages[0].equals("reward")) {
			GameMainActivity.showRewardVideoAd();
		}else if (messages[0].equals("feed")) {
			if (messages[1].equals("1")) {
				GameMainActivity.setFeedShow(messages[2].equals("1"));
			}else if (messages[1].equals("2")) {
				GameMainActivity.setFeedShow2(messages[2].equals("1"));
			}else if (messages[1].equals("3")) {
				GameMainActivity.setFeedShow3(messages[2].equals("1"));
			}
		}else if (messages[0].equals("config")) {
			requestCustomData();
		}else if (messages[0].equals("dianzan")) {
			HNCUnionSDK.jumpToComment(GameMainActivity.mGameMainActivity);
		}
    }


    @JavascriptInterface
    public void send(int gameMsg){
    	// The int is put into the call as is, so 5 gives "javascript:onMessage(5)".
    	final String url = "javascript:onMessage(" + gameMsg + ")";//调用网页的JS方法
        // The page calls this on the WebView's JavaBridge thread; WebView methods run on the UI thread.
        GameMainActivity.mGameMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.webview.loadUrl(url);
            }
        });
    }
    
    public void requestCustomData(){
    	HNCUnionSDK.requestCustomData(GameMainActivity.mGameMainActivity, new IHNCustomListener() {
			@Override
			public void onSuccess(String result) {
                // result is placed unquoted inside the JS call, so it must itself be a valid
                // JavaScript expression, such as a JSON object.
                GameMainActivity.webview.loadUrl("javascript:Listener(" + result + ")");//调用网页的JS方法
			}
			
			@Override
			public void onFail(String error) {
				GameMainActivity.webview.loadUrl("javascript:Listener('获取参数失败')");
			}
		});
    }
}
