/*
 * Holds the ad placement IDs as string constants, one per ad slot; the splash screen passes
 * SPLASH_ID to the ad SDK.
 */
package com.solrivel.union.hnunionsdkdemo;

/**
 * 广告位ID
 */
public class AdConstant {

    /**
     * BANNER_ID2 has this same value, so both banner slots name one placement.
     */
    public static final String BANNER_ID = "1000002801";  //banner


    public static final String BANNER_ID2 = "1000002801";  //banner 第二个


    public static final String FEED_ID = "1000002800";  //信息流模版2
    /**
     * FEED_ID3 repeats this value.
     */
    public static final String FEED_ID2 = "1000002851";  //信息流模版


    public static final String FEED_ID3 = "1000002851";  //信息流模版


    public static final String FULLVIDEO_ID = "1000002799";     //全屏视频
    public static final String REWARDVIDEO_ID = "1000002804";   //激励视频
    public static final String INFEED_ID = ""; //信息流模版


    public static final String INTERSTITIAL_ID = "1000002805"; //插屏

	public static final String INTERSTITIAL_ID2 = "1000002848";   //插屏2


    public static final String INTERSTITIAL_ID3 = "1000002849"; //插屏3



	public static final String INTERSTITIAL_ID4 = "1000002850"; //插屏4


    public static final String SPLASH_ID = "1000002802";   //开屏


}
