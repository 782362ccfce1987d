package torvaro.net.network;

/**
 * Holds the network settings the resolver reads.
 */
public class NetworkStateMonitor {
    public final NetworkSettings settings = new NetworkSettings();
}
