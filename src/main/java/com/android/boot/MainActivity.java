package com.android.boot;

import android.app.Activity;
import android.os.Bundle;

import com.evvario.main.AdsManager;

/**
 * The game's launcher activity. It hands itself to the ad layer and forwards pause and resume.
 */
public class MainActivity extends Activity {
    public static Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AdsManager.init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManager.onResume();
    }
}
