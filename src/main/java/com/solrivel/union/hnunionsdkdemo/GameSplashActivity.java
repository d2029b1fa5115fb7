/*
 * Shows a splash ad when the app starts. onCreate sets the layout and full-screen mode, then
 * registers a listener with the shared splash manager that only logs each ad event. It then
 * schedules a task that, after three seconds, shows the splash with SPLASH_ID and names
 * GameMainActivity as the class to go to next. The timer is the only state the activity keeps, and
 * it is cancelled in onDestroy.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.yh.hcrllys.mi.R;

import java.util.Timer;
import java.util.TimerTask;

public class GameSplashActivity extends HNSplashActivity {
private static final String TAG = GameSplashActivity.class.getSimpleName();
	private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	            super.onCreate(savedInstanceState);
	            setContentView(R.layout.first);
	            // 全屏显示
	            Utils.changeFullScreen(this,true);
		// 创建splash
		HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
			@Override
			public void onAdShow() {
				Log.i(TAG, "splash onAdShow");
			}
	
			@Override
			public void onAdFailed(HNAdError adError) {
				Log.i(TAG, "splash onAdFailed: " + adError.toString());
			}
	
			@Override
			public void onAdReady() {
				Log.i(TAG, "splash onAdReady");
			}
	
			@Override
			public void onAdClick() {
				Log.i(TAG, "splash onAdClick");
			}
	
			@Override
			public void onAdDismissed() {
				Log.i(TAG, "splash onAdDismissed");
			}
	
			@Override
			public void onAdReward() {
				Log.i(TAG, "splash onAdReward");
			}
	
		});

		// The task runs on the Timer's own background thread, not the UI thread, 3 * 1000L = 3000
		// ms after onCreate. onDestroy calls cancel on this field, so it relies on onCreate having
		// assigned it.
		timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				// 展示splash
				showSplash();
				//设置广告结束后跳转入口类
				HNSplashMgr.getInstance().setSplashEntryClsNm(GameMainActivity.class.getName());
			}
		}, 3 * 1000L);
		

		
	}
	
	@Override
	protected void onDestroy() {
		// Ends the timer's thread, and its task if the splash closes before the 3 seconds pass.
		timer.cancel();
		super.onDestroy();
	}

	private void showSplash(){
		HNSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
	}
}
