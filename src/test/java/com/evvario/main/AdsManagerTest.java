/*
 * Drives the game's ad calls through AdsManager and AdInterface on a Robolectric MainActivity and
 * checks the effects in the log. HNAdMgr logs each show, dismiss, no fill and hide under the
 * HNAdSDK tag. UnityPlayer logs each message sent to the game. Each test resets the no-fill switch
 * and the event config, then launches with its own config. Timed behaviour is checked by advancing
 * the main looper clock.
 */
package com.evvario.main;

import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.boot.MainActivity;
import com.evvario.ad.AdInterface;
import com.evvario.ad.sdk.AdCallBack;
import com.evvario.ad.sdk.AdConstant;
import com.evvario.ad.sdk.AdManager;
import com.evvario.ad.sdk.CustomEvents;
import com.evvario.ad.sdk.GameSplashActivity;
import com.hn.union.ad.sdk.api.HNAdMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The game's calls into the ad layer, after MainActivity has started as the game starts it. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    /**
     * launch sets this, and nextStarted and the pause tests use it, so launch must be called
     * first.
     */
    private ActivityController<MainActivity> game;

    @Before
    public void reset() {
        // The switch is static, so a test that turned no fill on would otherwise make the next
        // test's requests fail.
        HNAdMgr.setNoFill(false);
        CustomEvents.initCustomEvents("{}");
    }

    /**
     * The config goes in before the activity is built, so it is in place when onCreate calls
     * AdsManager.init.
     */
    private MainActivity launch(String config) {
        CustomEvents.initCustomEvents(config);
        game = Robolectric.buildActivity(MainActivity.class).setup();
        return game.get();
    }

    /**
     * Builds one switched-on event. For example, config("AD_1", "0") gives
     * {"customEvents":[{"eventId":"AD_1","eventSwitch":true,"eventValue":"0"}]}.
     */
    private static String config(String eventId, String value) {
        return "{\"customEvents\":[{\"eventId\":\"" + eventId + "\",\"eventSwitch\":true,\"eventValue\":\"" + value + "\"}]}";
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Returns the messages logged under one tag, in order.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> sdk() {
        return log("HNAdSDK");
    }

    /**
     * Removes and returns the next intent the activity started, or null if there is none.
     */
    private Intent nextStarted() {
        return shadowOf(game.get()).getNextStartedActivity();
    }

    @Test
    public void startShowsTheSplashTwoSecondsAfterInit() throws Exception {
        // Clears the flag by reflection to show that a banner request before init reaches no SDK
        // call.
        Field isShowAd = AdManager.class.getDeclaredField("isShowAd");
        isShowAd.setAccessible(true);
        isShowAd.setBoolean(null, false);
        assertFalse(AdManager.isShowAd());
        AdManager.showBanner();
        assertTrue(sdk().isEmpty());

        // Launch registers the activity and sets the flag, but the splash is not started at once.
        // It appears only after two seconds of looper time.
        MainActivity activity = launch("{}");
        assertSame(activity, MainActivity.mActivity);
        assertTrue(AdManager.isShowAd());
        assertNull(nextStarted());
        idle(2);
        Intent splash = nextStarted();
        assertEquals(GameSplashActivity.class.getName(), splash.getComponent().getClassName());
        // Building the splash sends its ad through HNAdMgr, which shows and dismisses it at once,
        // and the splash then finishes itself.
        GameSplashActivity splashActivity = Robolectric.buildActivity(GameSplashActivity.class, splash).setup().get();
        assertEquals(asList("show splash " + AdConstant.AD_SPLASH_ID, "dismiss splash " + AdConstant.AD_SPLASH_ID), sdk());
        assertTrue(splashActivity.isFinishing());
    }

    @Test
    public void eachPlacementReachesItsAd() {
        // There are six calls with type 2 repeated, and each of the five listed ads must appear
        // exactly once.
        launch(config("AD_5", "100"));
        for (int type : new int[] {1, 2, 2, 3, 4, 0}) {
            AdsManager.showInterstitial(type);
        }
        List<String> sdk = sdk();
        assertEquals(1, frequency(sdk, "show interstitial 1000008457"));
        assertEquals(1, frequency(sdk, "show interstitial 1000008458"));
        assertEquals(1, frequency(sdk, "show native " + AdConstant.AD_FEED_ID_1));
        assertEquals(1, frequency(sdk, "show native " + AdConstant.AD_FEED_ID_2));
        assertEquals(1, frequency(sdk, "show full video " + AdConstant.AD_FULLVIDEO_ID));
    }

    @Test
    public void aRemoteSwitchOfZeroShowsNothing() {
        // An AD_1 value of 0 stops type 1 entirely, so not even a no-fill line is logged.
        launch(config("AD_1", "0"));
        AdsManager.showInterstitial(1);
        assertTrue(sdk().isEmpty());
    }

    @Test
    public void bannerShowsAndHides() {
        launch("{}");
        AdsManager.showBanner();
        AdsManager.hideBanner();
        // hideBanner hides both banner ids, including the second one that was never shown.
        assertEquals(asList("show banner " + AdConstant.AD_BANNER_ID_1, "hide " + AdConstant.AD_BANNER_ID_1,
                "hide " + AdConstant.AD_BANNER_ID_2), sdk());
    }

    @Test
    public void nativeBannerTakesTheBannersPlace() {
        launch("{}");
        AdsManager.showNativeBanner();
        AdsManager.hideNativeBanner();
        // showNativeBanner first hides both banners, then shows the first native. hideNativeBanner
        // hides it and shows the first banner again.
        assertEquals(asList("hide " + AdConstant.AD_BANNER_ID_1, "hide " + AdConstant.AD_BANNER_ID_2,
                "show native " + AdConstant.AD_FEED_ID_1, "hide " + AdConstant.AD_FEED_ID_1,
                "show banner " + AdConstant.AD_BANNER_ID_1), sdk());
    }

    @Test
    public void nativeTwoReportsShownAndFailed() {
        launch("{}");
        List<String> calls = new ArrayList<>();
        AdCallBack callBack = new AdCallBack() {
            @Override
            public void showAdFail() {
                calls.add("fail");
            }

            @Override
            public void onSuccess() {
                calls.add("success");
            }
        };
        // The first call reports success. After no fill is turned on, the second reports
        // showAdFail, and each call reports exactly once.
        AdManager.showNative2(callBack);
        HNAdMgr.setNoFill(true);
        AdManager.showNative2(callBack);
        assertEquals(asList("success", "fail"), calls);
    }

    @Test
    public void rewardTellsTheGameHowItEnded() {
        launch("{}");
        // HNAdMgr rewards before it dismisses, so this run ends in RewardCallBackSeccess.
        AdsManager.showReward("shop");
        assertTrue(sdk().contains("show reward video 1000008456"));
        assertEquals(asList("Player.RewardCallBackSeccess()"), log("UnityPlayer"));

        // Clearing the log keeps the no-fill run apart, and that run ends in RewardCallBackFail.
        ShadowLog.clear();
        HNAdMgr.setNoFill(true);
        AdsManager.showReward("shop");
        assertEquals(asList("Player.RewardCallBackFail()"), log("UnityPlayer"));
    }

    @Test
    public void resumeAfterThirtySecondsShowsTheSplashAgain() {
        launch(config("AD_3", "100"));
        // The first idle and nextStarted use up the launch splash, so only the splash started on
        // resume is checked.
        idle(2);
        nextStarted();
        // Thirty seconds of looper time after the launch splash, followed by pause and resume,
        // starts the splash again.
        idle(30);
        game.pause().resume();
        assertEquals(GameSplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void resumeWithinThirtySecondsOrWithoutPauseShowsNothing() {
        launch(config("AD_3", "100"));
        idle(2);
        nextStarted();
        // At 29 seconds the pause and resume start nothing. One more second followed by onResume
        // without a pause also starts nothing.
        idle(29);
        game.pause().resume();
        idle(1);
        AdsManager.onResume();
        assertNull(nextStarted());
    }

    @Test
    public void timedBannerAndIcon() {
        launch(config("AD_5", "100"));
        AdInterface.autoShowBanner();
        idle(10);
        // The second call comes ten seconds after the first. No banner has shown 24 seconds after
        // the first call, and one has by 25.
        AdInterface.autoShowBanner();
        idle(14);
        assertFalse(sdk().contains("show banner " + AdConstant.AD_BANNER_ID_1));
        idle(1);
        assertTrue(sdk().contains("show banner " + AdConstant.AD_BANNER_ID_1));

        // The icon shows once by 45 seconds and again by 90, and hideIngameIconAd hides it at
        // once.
        AdInterface.autoIconAd();
        idle(45);
        assertEquals(1, frequency(sdk(), "show icon " + AdConstant.AD_ICON_FEED_ID));
        idle(45);
        assertEquals(2, frequency(sdk(), "show icon " + AdConstant.AD_ICON_FEED_ID));
        AdInterface.hideIngameIconAd();
        assertTrue(sdk().contains("hide " + AdConstant.AD_ICON_FEED_ID));
    }

    @Test
    public void autoShwoSendsTheBoosterEveryRemoteInterval() {
        // With AD_4 at 30, the game gets the booster message twice in the sixty seconds after
        // autoShwo.
        launch(config("AD_4", "30"));
        idle(1);
        AdsManager.autoShwo();
        idle(60);
        assertEquals(2, frequency(log("UnityPlayer"), "Player.ActivateBoosterTxt(autoShwo)"));
    }

    @Test
    public void lockTypeIsTwoUntilSaved() {
        launch("{}");
        // The game reads 2 before saveLockType and 1 after it.
        assertEquals(2, AdsManager.getLockType());
        AdsManager.saveLockType();
        assertEquals(1, AdsManager.getLockType());
    }
}
