package app.net.resolver;

/**
 * Interface for resolve state manager
 */
public interface ResolveState {

}
