package com.rm.game.support.net.common;

/**
 * Receives a failed request as a CommonResp (server code and message, or a network error), on the
 * main thread.
 */
public interface CallBackErrorListener {
    void onError(CommonResp resp);
}
