/*
 * Plays one scripted session of the game under Robolectric and prints the Android log instead of
 * asserting. It sets the event config, launches MainActivity, lets two seconds pass and opens the
 * started splash by hand. Then it calls each placement and starts the timed ads. It pauses for a
 * hundred seconds of looper time, resumes and opens the next started activity. It ends by saving
 * and printing the lock type.
 */
package com.android.boot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evvario.ad.AdInterface;
import com.evvario.ad.sdk.CustomEvents;
import com.evvario.ad.sdk.GameSplashActivity;
import com.evvario.main.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: launches the game under Robolectric and does the game scripts' part, printing the
 * Android log. Left out of the plain test run; run it with mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Advances the main looper clock by the given seconds and runs every task posted for that
     * span. This is what lets delayed and repeating ads fire.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Android would open the activity that the game started; Robolectric leaves that to us. */
    private static void openStarted(ActivityController<MainActivity> game) {
        // Takes the next intent the game started and removes it from the queue, so the later call
        // sees only what was started after resume.
        Intent intent = shadowOf(game.get()).getNextStartedActivity();
        // setup drives the splash through create, start and resume, where its ad is shown and
        // dismissed at once. The printed isFinishing then shows whether it closed itself.
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class, intent).setup().get();
        System.out.println("GameSplashActivity finishing: " + splash.isFinishing());
    }

    @Test
    public void play() {
        // Sends every Log call to standard output so the session reads as a log.
        ShadowLog.stream = System.out;
        // The config goes in before the activity is built, so it is in place when onCreate calls
        // AdsManager.init.
        CustomEvents.initCustomEvents("{\"customEvents\":["
                + "{\"eventId\":\"AD_3\",\"eventSwitch\":true,\"eventValue\":\"1.0\"},"
                + "{\"eventId\":\"AD_5\",\"eventSwitch\":true,\"eventValue\":\"1.0\"}]}");
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        idle(2);
        openStarted(game);

        // These are the same placement types that AdsManagerTest checks, with 2 repeated.
        for (int type : new int[] {1, 2, 2, 3, 4, 0}) {
            AdsManager.showInterstitial(type);
        }
        AdsManager.showBanner();
        AdsManager.hideBanner();
        AdsManager.showNativeBanner();
        AdsManager.hideNativeBanner();
        AdsManager.showReward("shop");

        AdsManager.autoShwo();
        AdInterface.autoShowBanner();
        AdInterface.autoIconAd();
        game.pause();
        idle(100);
        game.resume();
        openStarted(game);
        AdInterface.hideIngameIconAd();

        AdsManager.saveLockType();
        System.out.println("lock type: " + AdsManager.getLockType());
    }
}
