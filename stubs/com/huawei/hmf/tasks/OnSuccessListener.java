package com.huawei.hmf.tasks;

/**
 * Stand-in for the Huawei task framework's success listener.
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
