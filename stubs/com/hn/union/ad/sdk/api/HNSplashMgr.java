/*
 * Stand-in for the ad SDK's splash manager (the ad service is not rebuilt here): it hands the
 * splash to HNAdMgr, which answers at once.
 */
package com.hn.union.ad.sdk.api;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    private static final HNSplashMgr instance = new HNSplashMgr();
    private IHNAdListener listener;

    public static HNSplashMgr getInstance() {
        return instance;
    }

    public void createSplash(IHNAdListener listener) {
        this.listener = listener;
    }

    public void showSplash(String placementId) {
        HNAdMgr.getInstance().showAd(placementId, HNAdMgr.SPLASH, listener);
    }
}
