/*
 * Routes the game's ad requests to AdManager, gating each on AdManager.isShowAd(), the noAds flag
 * and, for most formats, a percentage roll against a switch from CustomEvents.getEventSwitch.
 * ShowInterstitial maps a string type to a full-screen video, two interstitial placements, two
 * native slots or a splash. The banner, native and icon methods hide and reshow one another so
 * that a native ad takes the banner's place. A shared Handler drives two timers: a one-shot banner
 * show 15 seconds after autoShowBanner, and an icon ad that reschedules itself every 45 seconds
 * once autoIconAd is called.
 */
package com.evvario.ad;

import android.os.Handler;
import android.util.Log;

import com.android.boot.MainActivity;
import com.evvario.ad.sdk.AdCallBack;
import com.evvario.ad.sdk.AdManager;
import com.evvario.ad.sdk.CustomEvents;
import com.evvario.ad.sdk.RewardCallback;

public class AdInterface {
    public static final String TAG = "xNative_CustomEvents";
    public static boolean isSlashInit = false;

    /**
     * Both flags start false. When noAds is true, the show and hide calls return early and
     * ShowRewardedVideo reports success without showing anything.
     */
    private static boolean noAds = false;
    private static boolean unLockAll = false;

    /**
     * Created with the no-argument constructor, so it is tied to the Looper of the thread that
     * initializes this class. Both timer methods post to it from the UI thread.
     */
    private static Handler mHandler = new Handler();
    private static int showFullVideoCount = 0;

    private static int showInter2Timer = 0;
    private static Object lock = new Object();

    public static boolean isUnLockAll() {
        return unLockAll;
    }

    /**
     * type "1" is the full-screen video (AD_0), "1-1" and "2" are the two interstitial placements
     * (AD_1, AD_2), "3" and "4" are the two native slots, and "3-2" is the splash (AD_3). Any
     * other value does nothing.
     */
    public static void ShowInterstitial(String type) {
        if(!AdManager.isShowAd()){
            return;
        }
        if (noAds) {
            return;
        }
        Log.i(TAG, "ShowInterstitial type: " + type);
        if ("1".equals(type)) {
            // Math.random()*100 lies in [0,100), and the ad shows only when the roll is at most
            // the switch. With AD_0 = 30, a roll of 42.7 returns and a roll of 12.3 shows. A
            // switch of 0 returns before the roll is used, and a switch of 100 or more passes the
            // roll every time.
            double random = Math.random() * 100;
            int beyondSwitch = CustomEvents.getEventSwitch(CustomEvents.AD_0);
            Log.i(TAG, "--CustomEvents AD_0 >> 展示全屏视频的概率");
            Log.i(TAG, "--CustomEvents AD_0: " + beyondSwitch + " AD_0值为0时，只展示插屏");
            if (beyondSwitch == 0) {
                return;
            }
            Log.i(TAG, "--CustomEvents AD_0: " + beyondSwitch + " 随机值：" + random);
            if (random > beyondSwitch) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_0, 不展示全屏视频");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <= AD_0 展示全屏视频");
            AdManager.showFullVideoAd();
        } else if ("1-1".equals(type)) {
            double random = Math.random() * 100;
            Log.i(TAG, "--CustomEvents AD_1" + " >> 插屏1广告展示概率");
            int beyondSwitch = CustomEvents.getEventSwitch(CustomEvents.AD_1);
            Log.i(TAG, "--CustomEvents AD_1: " + beyondSwitch + " AD_1值为0时，不展示插屏");
            if (beyondSwitch == 0) {
                return;
            }
            Log.i(TAG, "--CustomEvents AD_1: " + beyondSwitch + " 随机值：" + random);
            if (random > beyondSwitch) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_1, 不展示插屏");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <=AD_1" + ",展示插屏");
            AdManager.showInterstitialAd("1000008457");
        } else if ("2".equals(type)) {
            double random = Math.random() * 100;
            Log.i(TAG, "--CustomEvents AD_2" + " >> 插屏2广告展示概率");
            int beyondSwitch = CustomEvents.getEventSwitch(CustomEvents.AD_2);
            Log.i(TAG, "--CustomEvents AD_2: " + beyondSwitch + "AD_2值为0时，不展示插屏");
            if (beyondSwitch == 0) {
                return;
            }
            Log.i(TAG, "--CustomEvents AD_2: " + beyondSwitch + " 随机值：" + random);
            if (random > beyondSwitch) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_2, 不展示插屏2");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <=AD_2" + ",展示插屏2");
            AdManager.showInterstitialAd("1000008458");
        } else if ("3".equals(type)) {
            showNative();
        } else if ("4".equals(type)) {
            showNative2();
        } else if ("3-2".equals(type)) {
            double random = Math.random() * 100;
            Log.i(TAG, "--CustomEvents AD_3" + " >> 挂起游戏返回到游戏后展示开屏广告的概率");
            int beyondSwitch = CustomEvents.getEventSwitch(CustomEvents.AD_3);
            Log.i(TAG, "--CustomEvents AD_3: " + beyondSwitch + " AD_3值为0时，不展示开屏");
            if (beyondSwitch == 0) {
                return;
            }
            Log.i(TAG, "--CustomEvents AD_3: " + beyondSwitch + " 随机值：" + random);
            if (random > beyondSwitch) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_3, 不展示开屏");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <= AD_3" + ",展示开屏");
            // Only this branch checks for a null activity. When it is null, the splash is skipped
            // with no log.
            if (MainActivity.mActivity != null) {
                MainActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.showSplash();
                    }
                });
            }
        }
    }

    public static boolean isSuccess = false;
    /**
     * Returns true at once under noAds. Otherwise it posts the show to the UI thread and returns
     * isSuccess as it stands at that moment, before the posted call has run.
     */
    public static boolean ShowRewardedVideo(RewardCallback callBack) {
        if (noAds) {
            return true;
        }
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.showRewardVideoAd("1000008456", callBack);
            }
        });
        return isSuccess;
    }

    /**
     * One-shot: it shows banner type 0 and does not reschedule itself, unlike iconRunnable.
     */
    private static Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            AdInterface.showBanner(0);
        }
    };

    public static void autoShowBanner() {
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing first means repeated calls restart the 15-second delay instead of
                // queueing several banner shows.
                mHandler.removeCallbacks(bannerRunnable);
                mHandler.postDelayed(bannerRunnable, 15 * 1000);
            }
        });
    }

    private static int bannerType = 0;
    public static void showBanner(int type) {
        // Stored before the gates, so the type is recorded even when no banner is shown.
        bannerType = type;
        if(!AdManager.isShowAd()){
            return;
        }
        if (noAds) {
            return;
        }
        AdManager.showBanner();
    }

    public static void hideBanner() {
        Log.i(TAG, "hideBanner");
        if (noAds) {
            return;
        }
        // Hides both banner views that AdManager exposes, whichever one is showing.
        AdManager.hideBanner();
        AdManager.hideBanner2();
    }

    public static void showNative(String tag) {
        if(!AdManager.isShowAd()){
            return;
        }
        if (noAds) {
            return;
        }
        Log.i(TAG, "showNative " + tag);
        // The banner is hidden before the native roll. If the roll fails, neither ad is visible
        // until something calls showBanner again.
        hideBanner();
        showNative();
    }

    /**
     * Does not check noAds itself, but both callers, ShowInterstitial and showNative(String), have
     * already returned when noAds is set.
     */
    private static void showNative() {
        if(!AdManager.isShowAd()){
            return;
        }
        double random = Math.random() * 100;
        Log.i(TAG, "--CustomEvents AD_4" + ">> 信息流1广告展示概率");
        int beyondSwitch = CustomEvents.getEventSwitch(CustomEvents.AD_4);
        Log.i(TAG, "--CustomEvents AD_4: " + beyondSwitch + "AD_4值为0时，不展信息流1");
        if (beyondSwitch == 0) {
            return;
        }
        Log.i(TAG, "--CustomEvents AD_4: " + beyondSwitch + " 随机值：" + random);
        if (random > beyondSwitch) {
            Log.i(TAG, "--CustomEvents 随机值 > AD_4, 不展示信息流1");
            return;
        }
        Log.i(TAG, "--CustomEvents 随机值 <= AD_4" + ",展示信息流1");
        AdManager.showNative(null);
    }

    private static void showNative2() {
        if(!AdManager.isShowAd()){
            return;
        }
        double random = Math.random() * 100;
        Log.i(TAG, "--CustomEvents AD_5" + " >> 信息流2广告展示概率");
        int beyondSwitch = CustomEvents.getEventSwitch(CustomEvents.AD_5);
        Log.i(TAG, "--CustomEvents AD_5: " + beyondSwitch + " AD_5值为0时，不展信息流2");
        if (beyondSwitch == 0) {
            return;
        }
        Log.i(TAG, "--CustomEvents AD_5: " + beyondSwitch + " 随机值：" + random);
        if (random > beyondSwitch) {
            Log.i(TAG, "--CustomEvents 随机值 > AD_5, 不展示信息流2");
            return;
        }
        Log.i(TAG, "--CustomEvents 随机值 <= AD_5" + ",展示信息流2");
        // The callback ignores both outcomes, so a failed second native is neither retried nor
        // replaced.
        AdManager.showNative2(new AdCallBack() {
            @Override
            public void showAdFail() {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    public static void hideNative() {
        if (noAds) {
            return;
        }
        AdManager.hideNative(0);
        // Restores the banner with type 1 after the native is removed, the counterpart of
        // showNative(String) hiding it.
        showBanner(1);
    }

    private static Runnable iconRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules through autoIconAd after each attempt, so the icon roll repeats every 45
            // seconds whether or not an icon was shown. Nothing in this class removes iconRunnable
            // except autoIconAd, which posts it again at once.
            AdInterface.showInGameIconAd();
            autoIconAd();
        }
    };

    public static void autoIconAd() {
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(iconRunnable);
                mHandler.postDelayed(iconRunnable, 45 * 1000);
            }
        });
    }

    /**
     * Shares the AD_5 switch with the second native slot. It checks noAds only after the roll, so
     * a roll and its logs happen even when ads are off.
     */
    public static void showInGameIconAd() {
        if(!AdManager.isShowAd()){
            return;
        }
        double random = Math.random() * 100;
        Log.i(TAG, "--CustomEvents AD_5" + " >> 信息流icon展示概率");
        int beyondSwitch = CustomEvents.getEventSwitch(CustomEvents.AD_5);
        Log.i(TAG, "--CustomEvents AD_5: " + beyondSwitch + " AD_5值为0时，不展信息流2");
        if (beyondSwitch == 0) {
            return;
        }
        Log.i(TAG, "--CustomEvents AD_5: " + beyondSwitch + " 随机值：" + random);
        if (random > beyondSwitch) {
            Log.i(TAG, "--CustomEvents 随机值 > AD_5, 不展示信息流2");
            return;
        }
        Log.i(TAG, "--CustomEvents 随机值 <= AD_5" + ",展示信息流2");
        if (noAds) {
            return;
        }
        Log.i(TAG, "showInGameIconAd");
        AdManager.showIcon();
    }

    public static void hideIngameIconAd() {
        if (noAds) {
            return;
        }
        Log.i(TAG, "hideIngameIconAd");
        AdManager.hideIcon();
    }

    /**
     * Empty and not used by this class; rewarded videos take the imported RewardCallback instead.
     */
    interface RewardCallBack {
    }

}
