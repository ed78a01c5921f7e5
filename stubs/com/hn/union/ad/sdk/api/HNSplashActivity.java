/*
 * Stand-in for the ad SDK's splash activity base (the ad service is not rebuilt here): a plain
 * Activity.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;

public class HNSplashActivity extends Activity {
}
