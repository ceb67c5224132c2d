package com.huawei.hms.support.account.result;

/**
 * Stand-in for the Huawei account service's signed-in account.
 */
public class AuthAccount {
    private final String displayName;

    public AuthAccount(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
