/*
 * Passes the game's ad show and hide requests to the HNAdMgr singleton. A static isShowAd flag
 * gates them, and only init sets it. init also keeps the activity that later starts the splash
 * screen. Each show goes through showAd with a listener built on the no-op Listener base. show
 * turns the SDK's shown and failed events into an optional AdCallBack. The rewarded-video listener
 * remembers whether a reward came and reports it on dismiss. The hide methods call the SDK
 * directly, without checking the flag.
 */
package com.evvario.ad.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNAdMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

/**
 * Wrapper over the ad SDK. Nothing is shown before init; the callbacks are optional for the formats
 * that AdInterface shows without one.
 */
public class AdManager {
    private static final String TAG = "xNative_AdManager";

    private static Activity mActivity;
    /**
     * Only init sets this, and nothing here clears it. Every show path and showSplash check it;
     * the hide methods do not.
     */
    private static boolean isShowAd = false;

    /**
     * callBack must not be null. Its onSuccess runs synchronously, after the flag is set and
     * before init returns.
     */
    public static void init(Activity activity, AdCallBack callBack) {
        mActivity = activity;
        isShowAd = true;
        Log.i(TAG, "init");
        callBack.onSuccess();
    }

    public static boolean isShowAd() {
        return isShowAd;
    }

    /**
     * Starts GameSplashActivity from the activity stored by init. Before init the flag is false,
     * so nothing starts.
     */
    public static void showSplash() {
        if (isShowAd) {
            mActivity.startActivity(new Intent(mActivity, GameSplashActivity.class));
        }
    }

    /**
     * There is no callback here, so a failure is only logged.
     */
    public static void showInterstitialAd(String id) {
        show(id, HNAdMgr.INTERSTITIAL, null);
    }

    public static void showFullVideoAd() {
        show(AdConstant.AD_FULLVIDEO_ID, HNAdMgr.FULL_VIDEO, null);
    }

    /**
     * callBack must not be null once a request is sent. Before init no request is sent, so neither
     * onFail nor onClose is called.
     */
    public static void showRewardVideoAd(String id, final RewardCallback callBack) {
        showAd(id, HNAdMgr.REWARD_VIDEO, new Listener() {
            // This flag belongs to one request, so one show's reward cannot carry over into
            // another.
            private boolean rewarded = false;

            @Override
            public void onAdFailed(HNAdError error) {
                // Logs through the base Listener before reporting. After a failure HNAdMgr calls
                // no dismiss, so onFail is the only report.
                super.onAdFailed(error);
                callBack.onFail();
            }

            @Override
            public void onAdReward() {
                // The reward is only recorded here; the game hears of it on dismiss. HNAdMgr calls
                // reward and then dismiss, so onClose(true) follows. A dismiss with no reward
                // gives onClose(false).
                rewarded = true;
            }

            @Override
            public void onAdDismissed() {
                callBack.onClose(rewarded);
            }
        });
    }

    public static void showBanner() {
        show(AdConstant.AD_BANNER_ID_1, HNAdMgr.BANNER, null);
    }

    public static void hideBanner() {
        HNAdMgr.getInstance().hideAd(AdConstant.AD_BANNER_ID_1);
    }

    public static void hideBanner2() {
        HNAdMgr.getInstance().hideAd(AdConstant.AD_BANNER_ID_2);
    }

    public static void showNative(AdCallBack callBack) {
        show(AdConstant.AD_FEED_ID_1, HNAdMgr.NATIVE, callBack);
    }

    public static void showNative2(AdCallBack callBack) {
        show(AdConstant.AD_FEED_ID_2, HNAdMgr.NATIVE, callBack);
    }

    /**
     * 0 picks the first feed and any other value the second, so hideNative(1) and hideNative(-1)
     * both hide AD_FEED_ID_2.
     */
    public static void hideNative(int index) {
        HNAdMgr.getInstance().hideAd(index == 0 ? AdConstant.AD_FEED_ID_1 : AdConstant.AD_FEED_ID_2);
    }

    public static void showIcon() {
        show(AdConstant.AD_ICON_FEED_ID, HNAdMgr.ICON, null);
    }

    public static void hideIcon() {
        HNAdMgr.getInstance().hideAd(AdConstant.AD_ICON_FEED_ID);
    }

    /**
     * callBack may be null. When it is given, it gets onSuccess on show or showAdFail on failure,
     * and before init it gets nothing.
     */
    private static void show(String id, int type, final AdCallBack callBack) {
        showAd(id, type, new Listener() {
            @Override
            public void onAdShow() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onAdFailed(HNAdError error) {
                super.onAdFailed(error);
                if (callBack != null) {
                    callBack.showAdFail();
                }
            }
        });
    }

    /**
     * Every SDK show passes through this gate. Before init the request is dropped without any
     * listener call.
     */
    private static void showAd(String id, int type, IHNAdListener listener) {
        if (isShowAd) {
            HNAdMgr.getInstance().showAd(id, type, listener);
        }
    }

    /**
     * This no-op base lets each request override only the events it needs. Failures are logged
     * with the error's toString.
     */
    private static class Listener implements IHNAdListener {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdFailed(HNAdError error) {
            Log.i(TAG, "onAdFailed: " + error);
        }

        @Override
        public void onAdReady() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onAdReward() {
        }
    }
}
