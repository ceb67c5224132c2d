package com.huawei.hms.ads;

/**
 * Stand-in for the Huawei ad service's request parameters.
 */
public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
