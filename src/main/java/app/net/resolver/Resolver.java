package app.net.resolver;

import torvaro.net.config.ServerConfig;
import torvaro.net.request.HttpRequestConfig;
import torvaro.net.request.RequestCallback;

/**
 * Asks a resolve server for its current server list.
 */
public interface Resolver {
    void resolve(ServerConfig config, HttpRequestConfig args, RequestCallback<ServerListResponse> callback);
}
