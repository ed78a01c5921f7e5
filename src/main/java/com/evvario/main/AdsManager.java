/*
 * Static bridge between game calls and the ad SDK. init stores the activity, starts AdManager,
 * starts a self-repeating task that re-reads the AD_4 interval, and shows a splash after two
 * seconds. The show and hide methods hop to the UI thread through mActivity, so init must run
 * before any of them. onPause and onResume together show an interstitial when the app returns from
 * the background, at most once per 30 seconds. Reward outcomes are forwarded to JavaUnity.
 */
package com.evvario.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.evvario.ad.AdInterface;
import com.evvario.ad.sdk.AdCallBack;
import com.evvario.ad.sdk.AdManager;
import com.evvario.ad.sdk.CustomEvents;
import com.evvario.ad.sdk.RewardCallback;
import com.unigame.android.JavaUnity;
import com.unity3d.player.UnityPlayer;

public class AdsManager {

    private static Activity mActivity;

    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class, and it
     * throws if that thread has none.
     */
    private static Handler mHandler = new Handler();

    /**
     * Interval in seconds, shared by interRunnable and autoShowRunnable. It starts at 90.
     */
    private static int timer = 90;

    private static Runnable interRunnable = new Runnable() {
        @Override
        public void run () {
            // With no config this is 100. A configured "0.5" would become 50, and 0 is replaced by
            // 90.
            timer = CustomEvents.getEventSwitch(CustomEvents.AD_4);
            if (timer == 0) {
                timer = 90;
            }
            Log.i("xNative_CustomEvents", "--CustomEvents AD_4 游戏中每n秒展示插屏3");
            Log.i("xNative_CustomEvents", "--CustomEvents AD_4: " + timer + " AD_4值为0时，默认90秒展示插屏");
            // Re-posts itself, so AD_4 is re-read every timer seconds, for example every 100 000
            // ms with defaults.
            mHandler.postDelayed(this, timer * 1000);
        }
    };


    public static boolean isPause = false;

    public static void onPause() {
        isPause = true;
    }

    /**
     * Starts at 0, so the first resume after a pause passes the 30-second check unless a splash
     * has since set this time.
     */
    private static long showSplashTime = 0;

    public static void onResume() {
        boolean isShowsplash;
        // If a splash or interstitial was shown at t, a resume at t+20 s gives false and a resume
        // at t+31 s gives true.
        if (System.currentTimeMillis() - showSplashTime >= 30 * 1000) {
            isShowsplash = true;
        } else {
            isShowsplash = false;
        }
        Log.i("xNative_CustomEvents", "------------------CustomEvents onResume isShowsplash " + isShowsplash);
        if (isPause == true && isShowsplash) {
            // Updating the time makes the next resume ad wait another 30 seconds.
            showSplashTime = System.currentTimeMillis();
            AdInterface.ShowInterstitial("3-2");
        }
        // Cleared on every resume, so only a resume that follows onPause can show the ad.
        isPause = false;
    }

    public static void init(final Activity activity) {
        mActivity = activity;

        AdManager.init(activity, new AdCallBack() {

            @Override
            public void showAdFail() {
            }

            @Override
            public void onSuccess() {
            }
        });
        mHandler.post(interRunnable);

        new Handler().postDelayed(new Runnable() {

            public void run() {
                // Recording the time here stops a resume within 30 seconds of the splash from also
                // showing an interstitial.
                showSplashTime = System.currentTimeMillis();
                AdManager.showSplash();
            }
        }, 2000);
    }


    public static void saveLockType() {
        SharedPreferences data = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = data.edit();
        edit.putInt("lock_type", 1);
        // commit writes synchronously and returns only after the value is stored.
        edit.commit();
    }

    public static int getLockType() {
        SharedPreferences data = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Returns 2 until saveLockType has run. 1 is the only value ever written.
        return data.getInt("lock_type", 2);
    }


    public static void showReward(final String location) {
        mActivity.runOnUiThread(new Runnable() {

            public void run() {
                AdInterface.ShowRewardedVideo(new RewardCallback() {
                    @Override
                    public void onFail() {
                        JavaUnity.RewardCallBackFail();
                    }

                    @Override
                    public void onClose(boolean rewardResult) {
                        // Each close sends Unity exactly one of the success or failure callbacks.
                        if (rewardResult) {
                            JavaUnity.RewardCallBackSeccess();
                        } else {
                            JavaUnity.RewardCallBackFail();
                        }
                    }
                });
            }
        });
    }

    public static void showBanner() {
        Log.i("xNative", "-----showBanner");
        mActivity.runOnUiThread(new Runnable() {

            public void run() {
                AdInterface.showBanner(0);
            }
        });
    }

    public static void hideBanner() {
        Log.i("xNative", "-----hideBanner");
        mActivity.runOnUiThread(new Runnable() {

            public void run() {
                AdInterface.hideBanner();
            }
        });
    }

    public static void showNativeBanner() {
        Log.i("xNative", "-----showNativeBanner ");
        mActivity.runOnUiThread(new Runnable() {

            public void run() {
                AdInterface.showNative("");

            }
        });

    }

    public static void hideNativeBanner() {
        Log.i("xNative", "-----hideNativeBanner ");
        mActivity.runOnUiThread(new Runnable() {

            public void run() {
                AdInterface.hideNative();
            }
        });
    }

    /**
     * Counts type-2 requests. It is read and written only inside runOnUiThread tasks.
     */
    private static int showCount = 0;

    private static Runnable autoShowRunnable = new Runnable() {
        @Override
        public void run() {
            /**
             * 游戏做相应回调
             */
            UnityPlayer.UnitySendMessage("Player", "ActivateBoosterTxt", "autoShwo");
            // Calling autoShwo again re-arms this task, so the Unity message repeats every timer
            // seconds.
            AdsManager.autoShwo();

        }
    };

    public static void autoShwo(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing before posting keeps at most one pending autoShowRunnable, however
                // often autoShwo is called.
                mHandler.removeCallbacks(autoShowRunnable);
                mHandler.postDelayed(autoShowRunnable, timer * 1000);
            }
        });
    }

    /**
     * 显示插屏
     *
     * @param type 插屏位置，type 2 每两次调用展示一次
     */
    public static void showInterstitial(final int type) {
        Log.i("xNative", "-----showInterstitial " + type);

        mActivity.runOnUiThread(new Runnable() {

            public void run() {
                if (type == 1) {
                    AdInterface.ShowInterstitial("1-1");
                } else if (type == 2) {
                    // The first type-2 call moves the count from 0 to 1 and shows nothing. The
                    // second call resets it and shows "2", so only every second call shows an ad.
                    if (showCount < 1) {
                        showCount++;
                        return;
                    }
                    showCount = 0;
                    AdInterface.ShowInterstitial("2");
                } else if (type == 3) {
                    AdInterface.ShowInterstitial("3");
                } else if (type == 4) {
                    AdInterface.ShowInterstitial("4");
                } else {
                    // Any other type, including 0, falls through to the "1" placement.
                    AdInterface.ShowInterstitial("1");
                }
            }
        });
    }

    /**
     * 初始化sdk接入
     *
     * @param mainApplication
     */
    public static void initSDK(Application mainApplication) {
    }

}
