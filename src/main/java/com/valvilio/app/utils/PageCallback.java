/*
 * Delivers one loaded page of T, or the error that stopped loading.
 */
package com.valvilio.app.utils;

public interface PageCallback<T> {
    void onLoaded(PageResult<T> result);
    void onError(Exception e);
}
