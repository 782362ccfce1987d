package torvaro.net.resolve;

/**
 * Process-wide resolver handle over one engine.
 */
public class NetResolver {
    public final ResolverEngine engine;

    public NetResolver(ResolverEngine engine) {
        this.engine = engine;
    }
}
