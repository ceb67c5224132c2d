package com.huawei.hms.support.account;

import android.app.Activity;

import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.service.AccountAuthService;

/**
 * Stand-in for the Huawei account service's entry point. signedIn is the device account's state;
 * a run or a test sets it.
 */
public class AccountAuthManager {
    public static boolean signedIn = true;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }
}
