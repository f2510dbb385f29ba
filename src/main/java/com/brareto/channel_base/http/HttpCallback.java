/*
 * Result callback: a response object on success, or an error code and message on failure.
 */
package com.brareto.channel_base.http;

public interface HttpCallback<T> {
    void onSuccess(T obj);

    void onFail(int errorCode, String errorMsg);
}
