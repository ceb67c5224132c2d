package com.huawei.hms.ads.reward;

/**
 * Stand-in for the Huawei ad service's reward ad load listener.
 */
public class RewardAdLoadListener {
    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardedLoaded() {
    }
}
