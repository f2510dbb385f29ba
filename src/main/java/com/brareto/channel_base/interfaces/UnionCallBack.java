/*
 * Receives a call's outcome: the result on success, or a code and message on failure.
 */
package com.brareto.channel_base.interfaces;

/**
 * 联运SDK回调
 */
public interface UnionCallBack<T> {
    void onSuccess(T t);

    void onFailure(int code, String msg);
}
