package app.net.resolver;

/**
 * The resolve servers a server-list reply names.
 */
public class ServerListResponse {
    public final String[] serverIps;
    public final int[] ports;

    public ServerListResponse(String[] serverIps, int[] ports) {
        this.serverIps = serverIps;
        this.ports = ports;
    }
}
