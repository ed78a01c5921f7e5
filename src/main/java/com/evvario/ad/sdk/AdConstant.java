/*
 * Holds the ad slot IDs and the app key string that the ad code passes to the ad SDK, for example
 * the splash ID that GameSplashActivity hands to HNSplashMgr.showSplash. Each field is a static
 * final String literal, so callers in other classes get the value inlined at compile time.
 */
package com.evvario.ad.sdk;

public class AdConstant {

	public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

	public static final String AD_BANNER_ID_1 = "YOUR_BANNER_AD_ID";
	public static final String AD_BANNER_ID_2 = "YOUR_BANNER_AD_ID";

	public static final String AD_INTERSTITIAL_ID_1 = "YOUR_INTERSTITIAL_AD_ID_1";
	public static final String AD_INTERSTITIAL_ID_2 = "YOUR_INTERSTITIAL_AD_ID_2";
	public static final String AD_INTERSTITIAL_ID_3 = "YOUR_INTERSTITIAL_AD_ID_2";

	public static final String AD_FEED_ID_1 = "YOUR_FEED_AD_ID_1";
	public static final String AD_FEED_ID_2 = "YOUR_FEED_AD_ID_2";

	public static final String AD_SPLASH_ID = "YOUR_SPLASH_AD_ID";

	public static final String AD_FULLVIDEO_ID = "YOUR_FULLVIDEO_AD_ID";

	public static final String AD_REWARDVIDEO_1 = "YOUR_REWARDVIDEO_AD_ID_1";
	public static final String AD_REWARDVIDEO_2 = "YOUR_REWARDVIDEO_AD_ID_2";
	public static final String AD_REWARDVIDEO_3 = "YOUR_REWARDVIDEO_AD_ID_2";

	public static final String AD_ICON_FEED_ID = "YOUR_ICON_FEED_AD_ID";

}
