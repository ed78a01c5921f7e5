/*
 * Tells the caller how a rewarded video ended: it failed, or it closed with or without the reward.
 */
package com.evvario.ad.sdk;

public interface RewardCallback {
    void onFail();

    void onClose(boolean rewardResult);
}
