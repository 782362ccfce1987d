package app.net.resolver;

/**
 * Hook for hosts the resolver should leave to the system resolver.
 */
public interface HostFilter {
}
