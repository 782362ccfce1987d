/*
 * Sends a server-list request at most once every 30 seconds per instance, based on the wall-clock
 * time of the last request started. A call inside that window fails at once through the callback
 * and sends nothing. Otherwise the request is built with AccountApi as parser and wrapped with
 * account, server config and RequestFailureHandler watchers, the last of which can shift the
 * server and update the host state. It runs once, without a retry wrapper, on the config's worker.
 */
package app.net.resolver;

import torvaro.net.account.AccountInfo;
import torvaro.net.config.ServerConfig;
import torvaro.net.request.AccountWatcher;
import torvaro.net.request.HttpRequest;
import torvaro.net.request.HttpRequestConfig;
import torvaro.net.request.HttpRequestTask;
import torvaro.net.request.HttpRequestWatcher;
import torvaro.net.request.RequestCallback;
import torvaro.net.request.ServerConfigWatcher;
import torvaro.net.status.ServerStatusListener;
import torvaro.net.util.Constants;

/**
 * Resolver that limits request frequency to server,
 * at most 1 request per 30 seconds
 */
public class ThrottledResolver implements Resolver {

    /**
     * Starts at 0, so the first call always passes the check.
     */
    public long lastResolveTime = 0;

    public ServerStatusListener deviceInfo;
    public ResolveState stateHolder;

    public ThrottledResolver(ServerStatusListener deviceInfo,
                             ResolveState stateHolder) {
        this.deviceInfo = deviceInfo;
        this.stateHolder = stateHolder;
    }

    @Override
    public void resolve(ServerConfig endpointSelector,
                        HttpRequestConfig args, RequestCallback<ServerListResponse> callback) {
        long time = System.currentTimeMillis();
        // time span from last resolve must be large enough
        if (time - lastResolveTime < 30 * 1000) {
            callback.onFailure(Constants.THROTTLED_ERROR);
            return;
        }
        // Set before the request is sent, so a request that later fails still starts a new
        // 30-second window.
        lastResolveTime = time;

        // parse
        HttpRequest<ServerListResponse> request = new HttpRequest<ServerListResponse>(
                args, new AccountApi());
        HttpRequestWatcher<ServerListResponse> accountRequest = new HttpRequestWatcher<ServerListResponse>(request,
                new AccountWatcher(new AccountInfo(endpointSelector.accountId)));
        HttpRequestWatcher<ServerListResponse> configRequest = new HttpRequestWatcher<ServerListResponse>(accountRequest,
                new ServerConfigWatcher(endpointSelector));
        // handle status
        HttpRequestWatcher<ServerListResponse> statusRequest = new HttpRequestWatcher<ServerListResponse>(
                configRequest, new RequestFailureHandler(endpointSelector, deviceInfo,
                stateHolder));

        try {
            endpointSelector.worker.execute(new HttpRequestTask<ServerListResponse>(statusRequest, callback));
        } catch (Throwable e) {
            // Submission errors reach the caller through onFailure, not as a thrown exception.
            callback.onFailure(e);
        }
    }
}
