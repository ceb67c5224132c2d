package com.huawei.hms.support.account.service;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.feature.service.AuthService;

/**
 * Stand-in for the Huawei account service. Silent sign-in succeeds while the device account is
 * signed in (AccountAuthManager.signedIn) and fails with an ApiException while it is not.
 */
public class AccountAuthService extends AuthService {
    /** The status code of a silent sign-in without a signed-in account. */
    public static final int SIGN_IN_REQUIRED = 2001;

    public Task<AuthAccount> silentSignIn() {
        if (AccountAuthManager.signedIn) {
            return Task.success(new AuthAccount("player"));
        }
        return Task.failure(new ApiException(SIGN_IN_REQUIRED));
    }
}
