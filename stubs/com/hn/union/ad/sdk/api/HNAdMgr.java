/*
 * Stand-in for the ad SDK's ad manager (the ad service is not rebuilt here). It answers every
 * request at once, as a player who watches each ad to its end would, and logs each show and hide
 * with its placement id. Only a test's own setNoFill(true) makes requests fail.
 */
package com.hn.union.ad.sdk.api;

import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAdMgr {
    /** Banners, natives and the icon stay shown until hidden; the other types are full screen. */
    public static final int BANNER = 0, NATIVE = 1, ICON = 2, SPLASH = 3, INTERSTITIAL = 4,
            FULL_VIDEO = 5, REWARD_VIDEO = 6;
    private static final String[] TYPES = {"banner", "native", "icon", "splash", "interstitial",
            "full video", "reward video"};
    private static final String TAG = "HNAdSDK";
    private static final HNAdMgr instance = new HNAdMgr();
    private static boolean noFill = false;

    public static HNAdMgr getInstance() {
        return instance;
    }

    public static void setNoFill(boolean noFill) {
        HNAdMgr.noFill = noFill;
    }

    public void showAd(String placementId, int type, IHNAdListener listener) {
        if (noFill) {
            Log.i(TAG, "no fill " + TYPES[type] + " " + placementId);
            listener.onAdFailed(new HNAdError("no fill for " + placementId));
            return;
        }
        listener.onAdReady();
        Log.i(TAG, "show " + TYPES[type] + " " + placementId);
        listener.onAdShow();
        if (type >= SPLASH) {
            if (type == REWARD_VIDEO) {
                listener.onAdReward();
            }
            Log.i(TAG, "dismiss " + TYPES[type] + " " + placementId);
            listener.onAdDismissed();
        }
    }

    public void hideAd(String placementId) {
        Log.i(TAG, "hide " + placementId);
    }
}
