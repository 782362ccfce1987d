/*
 * Points each outgoing request at the ServerConfig's current server and adopts a new server list
 * from ServerListResponse replies. Reads and writes of the config happen under its monitor, so the
 * IP/port pair and the list reset are each seen together.
 */
package torvaro.net.request;

import app.net.resolver.ServerListResponse;
import torvaro.net.config.ServerConfig;

/**
 * Sends each request to the config's current server, and takes over a new server list when a
 * reply carries one.
 */
public class ServerConfigWatcher implements HttpRequestWatcher.Watcher {
    public final ServerConfig config;

    public ServerConfigWatcher(ServerConfig config) {
        this.config = config;
    }

    @Override
    public void onStart(HttpRequestConfig request) {
        synchronized (config) {
            // With no current server in the config, the request keeps the ip and port it was built
            // with.
            if (config.getServerIp() != null) {
                request.ip = config.getServerIp();
                request.port = config.getPort();
            }
        }
    }

    @Override
    public void onFailure(HttpRequestConfig request, Throwable throwable) {
    }

    @Override
    public void onSuccess(HttpRequestConfig request, Object content) {
        // Replies that are not server lists, or whose list is null or empty, leave the config as
        // it is. A new list restarts both indexes at its first entry and is then persisted,
        // outside the lock.
        if (content instanceof ServerListResponse) {
            ServerListResponse servers = (ServerListResponse) content;
            if (servers.serverIps != null && servers.serverIps.length > 0) {
                synchronized (config) {
                    config.serverIps = servers.serverIps;
                    config.ports = servers.ports;
                    config.currentServerIndex = 0;
                    config.lastOkServerIndex = 0;
                }
                ServerConfig.saveToCache(config.context, config);
            }
        }
    }
}
