package torvaro.state;

/**
 * Owner of a claimed crash-defend record.
 */
public interface TorvaRoCallback {
}
