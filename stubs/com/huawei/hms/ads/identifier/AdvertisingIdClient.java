package com.huawei.hms.ads.identifier;

import android.content.Context;

/**
 * Stand-in for the Huawei ad service's advertising id client.
 */
public class AdvertisingIdClient {
    public static class Info {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }
}
