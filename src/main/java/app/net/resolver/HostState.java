package app.net.resolver;

/**
 * Health of the resolve service as failures and answers move it.
 */
public class HostState implements ResolveState {
    public volatile Status state = Status.NORMAL;

    public enum Status {
        NORMAL,
        PRE_DISABLE,
        DISABLE
    }
}
