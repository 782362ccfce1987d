/* Stand-in for the TopOn (AnyThink) ad SDK: cache status of a placement. */
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean ready;
    private final boolean loading;

    public ATAdStatusInfo(boolean loading, boolean ready) {
        this.loading = loading;
        this.ready = ready;
    }

    public boolean isReady() { return ready; }

    public boolean isLoading() { return loading; }
}
