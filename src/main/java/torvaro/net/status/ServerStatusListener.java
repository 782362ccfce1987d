package torvaro.net.status;

/**
 * Told when requests move on to the next resolve server.
 */
public interface ServerStatusListener {
    void onServerShifted();
}
