/*
 * Watches one HTTP request and updates the shared ServerConfig and host state from its outcome.
 * onStart records the start time, which onFailure uses to measure duration. A timeout, an
 * HttpException asking for a server shift, or a run longer than the request timeout moves the
 * config to another server and rewrites the request's ip and port. The same failure also steps the
 * host state from NORMAL to PRE_DISABLE and then to DISABLE. A success on the config's current
 * server records it as the last good server, saves the config and restores NORMAL.
 */
package app.net.resolver;

import java.net.SocketTimeoutException;

import torvaro.net.config.ServerConfig;
import torvaro.net.request.HttpException;
import torvaro.net.request.HttpRequestConfig;
import torvaro.net.request.HttpRequestWatcher;
import torvaro.net.status.ServerStatusListener;

/**
 * Handle different errors of requests and change failure state accordingly
 */
public class RequestFailureHandler implements HttpRequestWatcher.Watcher {

    /**
     * Set in onStart, so onFailure measures from the most recent start of this handler.
     */
    public long startTimeMillis;
    /**
     * Holds the server list and the current index that both callbacks read and change.
     */
    public ServerConfig endpointSelector;
    public ServerStatusListener statusListener;
    /**
     * Cast to HostState in both callbacks, so any non-null value must be a HostState.
     */
    public ResolveState stateHolder;

    /**
     * RequestFailureHandler
     * @param endpointSelector selector for endpoints
     * @param statusListener resolve status handler
     * @param stateHolder state of the host
     */
    public RequestFailureHandler(ServerConfig endpointSelector,
                                 ServerStatusListener statusListener, ResolveState stateHolder) {
        this.endpointSelector = endpointSelector;
        this.statusListener = statusListener;
        this.stateHolder = stateHolder;
    }

    @Override
    public void onStart(HttpRequestConfig args) {
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onFailure(HttpRequestConfig args, Throwable throwable) {
        // The elapsed time in milliseconds is compared with args.timeout without any unit
        // conversion.
        long duration = System.currentTimeMillis() - startTimeMillis;
        boolean shouldSwitchNetwork = false;
        if (throwable instanceof SocketTimeoutException || (throwable instanceof HttpException
                && ((HttpException) throwable).shouldShiftServer())) {
            shouldSwitchNetwork = true;
        } else if (duration > args.timeout) {
            // took longer than the request timeout
            shouldSwitchNetwork = true;
        }
        if (shouldSwitchNetwork) {
            // set to next host
            boolean changed = endpointSelector.shiftServer(args.ip, args.port);
            // Writing the new endpoint back into args makes later use of this same request config
            // target the new server.
            args.ip = endpointSelector.getServerIp();
            args.port = endpointSelector.getPort();
            if (changed && statusListener != null) {
                statusListener.onServerShifted();
            }

            // change state of host
            if (stateHolder != null) {
                HostState.Status status;
                switch (((HostState) stateHolder).state) {
                    case NORMAL:
                        status = HostState.Status.PRE_DISABLE;
                        break;
                    case PRE_DISABLE:
                        status = HostState.Status.DISABLE;
                        break;
                    default:
                        // DISABLE and any other state stay as they are.
                        return;
                }
                ((HostState) stateHolder).state = status;
            }
        }
    }

    @Override
    public void onSuccess(HttpRequestConfig args, Object content) {
        ServerConfig config = this.endpointSelector;
        String ip = args.ip;
        int port = args.port;
        boolean selected = false;
        // remember the current server as the last one that answered
        if (config.serverIps != null && config.serverIps[config.currentServerIndex].equals(ip)) {
            if (config.ports == null || config.ports[config.currentServerIndex] == port) {
                config.lastOkServerIndex = config.currentServerIndex;
                // Saves the config after lastOkServerIndex is updated, so the stored copy holds
                // the new index.
                ServerConfig.saveToCache(config.context, config);
                selected = true;
            }
        }
        // A success from a server other than the current one leaves the host state unchanged.
        if (selected && stateHolder != null) {
            ((HostState) stateHolder).state = HostState.Status.NORMAL;
        }
    }
}
