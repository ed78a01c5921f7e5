/*
 * Shows a splash ad at launch. onCreate sets the splash layout, registers a listener with the
 * HNSplashMgr singleton, and then asks it to show the AdConstant.AD_SPLASH_ID slot. The activity
 * finishes itself when the ad fails or is dismissed; the other callbacks only log.
 */
package com.evvario.ad.sdk;

import android.os.Bundle;
import android.util.Log;

import com.pb.tytdtz.R;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

/**
 * 开屏Activity
 */
public class GameSplashActivity extends HNSplashActivity {
    private static final String TAG = GameSplashActivity.class.getSimpleName() + "xNative:";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The listener is registered before showSplash runs, so it is already in place when the ad
        // loads, shows or fails.
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
            @Override
            public void onAdShow() {
                //广告显示回调
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError error) {
                //广告加载失败
                Log.i(TAG, "splash onAdFailed: " + error.toString());
                // Finishing on failure keeps the user from staying on the splash layout when no ad
                // can be shown.
                finish();
            }

            @Override
            public void onAdReady() {
                //广告加载完成
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                //广告点击回调
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                //广告关闭后结束当前页面
                Log.i(TAG, "splash onAdDismissed");
                // Dismissal is the normal exit path once the ad has been shown.
                finish();
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });
        showSplash();
    }

    private void showSplash() {
        HNSplashMgr.getInstance().showSplash(AdConstant.AD_SPLASH_ID);
    }
}
