/*
 * Choice of IP address family: IPv4 only, IPv6 only, or both.
 */
package torvaro.net;

public enum IpVersion {
    v4,
    v6,
    both;

    private IpVersion() {
    }
}
