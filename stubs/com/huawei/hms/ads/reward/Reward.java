package com.huawei.hms.ads.reward;

/**
 * Stand-in for the Huawei ad service's earned reward.
 */
public class Reward {
}
