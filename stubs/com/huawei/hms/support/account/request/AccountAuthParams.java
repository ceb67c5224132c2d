package com.huawei.hms.support.account.request;

/**
 * Stand-in for the Huawei account service's sign-in parameters.
 */
public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams();
}
