package com.huawei.hms.support.feature.service;

import android.content.Intent;

/**
 * Stand-in for the Huawei account service's interactive sign-in.
 */
public class AuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
