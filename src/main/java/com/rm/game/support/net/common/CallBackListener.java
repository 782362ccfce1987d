package com.rm.game.support.net.common;

/**
 * Receives the parsed reply of a request, on the main thread.
 */
public interface CallBackListener<T> {
    void onSuccess(T t);
}
