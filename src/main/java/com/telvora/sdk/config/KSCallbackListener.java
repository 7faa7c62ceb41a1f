/*
 * Generic callback delivering a result code together with a typed payload.
 */
package com.telvora.sdk.config;

public interface KSCallbackListener<T> {
    void callback(int resultCode, T data);
}
