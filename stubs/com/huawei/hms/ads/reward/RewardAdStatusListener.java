package com.huawei.hms.ads.reward;

/**
 * Stand-in for the Huawei ad service's reward ad status listener: hears the earned reward.
 */
public class RewardAdStatusListener {
    public void onRewarded(Reward reward) {
    }
}
