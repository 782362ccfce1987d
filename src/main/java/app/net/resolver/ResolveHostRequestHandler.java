package app.net.resolver;

import torvaro.net.config.ServerConfig;
import torvaro.net.config.SignService;
import torvaro.net.status.ServerStatusListener;

/**
 * What a resolve request needs: the servers, the signer, who hears of a server shift, and the
 * host state that failures move.
 */
public class ResolveHostRequestHandler {
    public final ServerConfig config;
    public final SignService signService;
    public final ServerStatusListener statusListener;
    public final HostState hostState;

    public ResolveHostRequestHandler(ServerConfig config, SignService signService,
                                     ServerStatusListener statusListener, HostState hostState) {
        this.config = config;
        this.signService = signService;
        this.statusListener = statusListener;
        this.hostState = hostState;
    }
}
