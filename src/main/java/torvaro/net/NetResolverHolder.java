/*
 * Holds one process-wide NetResolver, built over a new ResolverEngine when the class initializes.
 */
package torvaro.net;

import torvaro.net.resolve.NetResolver;
import torvaro.net.resolve.ResolverEngine;

public class NetResolverHolder {
    public static final NetResolver resolver = new NetResolver(new ResolverEngine());

    public NetResolverHolder() {

    }

}
