package com.unigame.android;

import com.unity3d.player.UnityPlayer;

/**
 * Bridge to the game: tells the "Player" object how a rewarded video ended.
 */
public class JavaUnity {

    public static void RewardCallBackSeccess() {
        UnityPlayer.UnitySendMessage("Player", "RewardCallBackSeccess", "");
    }

    public static void RewardCallBackFail() {
        UnityPlayer.UnitySendMessage("Player", "RewardCallBackFail", "");
    }
}
