/*
 * Resolves host names through an HTTP service in batches of at most five per request. Each host is
 * checked against the record stored in dnsClient and claimed with cache.beginResolve. Claimed
 * hosts are joined into one request whose reply DnsResponseParser turns into a DnsResult. On
 * success the callback saves records for the requested IP version through dnsClient.saveRecord.
 * Both the success and failure paths call endResolve for every batched host, so each successful
 * beginResolve is matched by one endResolve. Requests run on the server config's worker.
 */
package app.net.resolver;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.RequestUtil;
import torvaro.net.IpVersion;
import torvaro.net.ResolveResult;
import torvaro.net.account.AccountInfo;
import torvaro.net.config.HostResolveLocker;
import torvaro.net.config.ServerConfig;
import torvaro.net.config.SignService;
import torvaro.net.db.HostRecord;
import torvaro.net.log.Logger;
import torvaro.net.network.NetworkStateMonitor;
import torvaro.net.request.AccountWatcher;
import torvaro.net.request.HttpRequest;
import torvaro.net.request.HttpRequestConfig;
import torvaro.net.request.HttpRequestTask;
import torvaro.net.request.HttpRequestWatcher;
import torvaro.net.request.RequestCallback;
import torvaro.net.request.RetryHttpRequest;
import torvaro.net.request.ServerConfigWatcher;
import torvaro.net.util.HostUtil;

public class HostResolver {

    public DnsRecordManager dnsClient;
    public ResolveHostRequestHandler requestHandler;
    public NetworkStateMonitor networkState;
    public HostFilter filter;
    /**
     * Marks hosts as being resolved and releases them. Only hosts for which beginResolve returns
     * true join a batch.
     */
    public HostResolveLocker cache;

    // support query 5 hosts at a time
    private static final int HOST_MAX_LIMIT = 5;

    public HostResolver(DnsRecordManager dnsClient, ResolveHostRequestHandler requestHandler,
                        NetworkStateMonitor networkState, HostFilter filter, HostResolveLocker cache) {
        this.dnsClient = dnsClient;
        this.requestHandler = requestHandler;
        this.networkState = networkState;
        this.filter = filter;
        this.cache = cache;
    }

    /**
     * Returns at once; results arrive later through each batch's callback on the worker.
     */
    public void resolveHosts(final ArrayList<String> hostnames, final IpVersion ip) {
        // Works on a copy, so removing hosts while batching leaves the caller's list untouched.
        ArrayList<String> hosts = new ArrayList<String>(hostnames);

        // For example, 12 hosts give 12/5+1 = 3 rounds of 5, 5 and 2, and 10 hosts give 3 rounds
        // of 5, 5 and 0. That is always enough rounds, because skipped hosts don't take a batch
        // slot.
        int count = hostnames.size() / HOST_MAX_LIMIT + 1;
        for (int i = 0; i < count; ++i) {
            final ArrayList<String> batch = new ArrayList<String>();
            while (batch.size() < HOST_MAX_LIMIT && hosts.size() > 0) {
                String hostname = hosts.remove(0);
                // A null result or an expired result marks the host as needing a lookup.
                ResolveResult network = dnsClient.getResult(hostname, ip, null);

                // A host that is invalid or already an IP literal is removed and dropped without
                // being claimed.
                if (!HostUtil.isValidHost(hostname) || HostUtil.isIp(hostname)) {
                    continue;
                }
                // only hosts without a result or with an expired one
                if ((network == null || network.isExpired()) && cache.beginResolve(hostname, ip, null)) {
                    batch.add(hostname);
                }
            }

            // An empty batch, such as the third round for 10 hosts, sends no request.
            if (batch.size() > 0) {
                ResolveHostRequestHandler handler = this.requestHandler;
                RequestCallback callback = new RequestCallback() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.error("resolve hosts for " + batch.toString() + " fail",
                                throwable);
                        // Releases every claimed host so that a later call can claim it again.
                        for (String s : batch) {
                            cache.endResolve(s, ip, null);
                        }
                    }

                    @Override
                    public void onSuccess(Object content) {
                        DnsResult dnsResult = (DnsResult) content;

                        ArrayList<HostRecord> records = new ArrayList<HostRecord>();
                        // Iterates over a copy of the returned host names. Hosts the server did
                        // not return get no record, but they are still released below.
                        for (String host : new ArrayList<String>(dnsResult.entries.keySet())) {
                            HostRecord record;
                            // For v4 and v6 one record is saved. For both, the IPv4 record is
                            // added inside the case and the IPv6 record after the switch.
                            switch (ip) {
                                case v4:
                                    record = dnsClient.saveRecord(host, IpVersion.v4, null, null,
                                            dnsResult.getEntry(host).ipv4Addresses, dnsResult.getEntry(host).ttl);
                                    break;
                                case v6:
                                    record = dnsClient.saveRecord(host, IpVersion.v6, null, null,
                                            dnsResult.getEntry(host).ipv6Addresses, dnsResult.getEntry(host).ttl);
                                    break;
                                case both:
                                    records.add(dnsClient.saveRecord(host, IpVersion.v4, null, null,
                                            dnsResult.getEntry(host).ipv4Addresses, dnsResult.getEntry(host).ttl));
                                    record = dnsClient.saveRecord(host, IpVersion.v6, null, null,
                                            dnsResult.getEntry(host).ipv6Addresses, dnsResult.getEntry(host).ttl);
                                    break;
                                // Any other IpVersion saves nothing for this host.
                                default:
                                    continue;
                            }
                            records.add(record);
                        }

                        if (ip == IpVersion.v4 || ip == IpVersion.both) {
                            for (String host : new ArrayList<String>(dnsResult.entries.keySet())) {
                                String[] ipv4Addresses = dnsResult.getEntry(host).ipv4Addresses;
                                boolean enabled = networkState.settings.enabled;
                            }
                        }

                        // Runs after all records are saved, so a host is released only once its
                        // results are stored.
                        for (String s : batch) {
                            cache.endResolve(s, ip, null);
                        }
                    }
                };

                ServerConfig config = handler.config;
                SignService signService = handler.signService;
                String typeParam = RequestUtil.toTypeParam(ip);
                StringBuilder builder = new StringBuilder();
                // Joins the batch with commas, for example ["a.com", "b.com"] becomes
                // "a.com,b.com".
                for (int j = 0; j < batch.size(); j++) {
                    if (j != 0) {
                        builder.append(",");
                    }
                    builder.append(batch.get(j));
                }
                String hostsParam = builder.toString();
                // Signs are computed over the exact joined host string placed in the query.
                HashMap<String, String> signs = signService.getSigns(hostsParam);
                // A sign map containing the key "s" switches the path to the signed endpoint.
                String action = signs != null && signs.keySet().contains("s") ? "sign_resolve" : "resolve";
                // Builds "/<accountId>/<action>?host=<hosts>" and appends the sdk tag, the type
                // parameter, the extra parameters and the sign parameters.
                String path = "/" + config.accountId + "/" + action + "?host=" + hostsParam
                        + "&sdk=android_" + "2.1.1" + typeParam + RequestUtil.getExtraParams()
                        + RequestUtil.toSignParams(signs);

                // parse
                HttpRequestConfig requestConfig = new HttpRequestConfig(config.schema, config.getServerIp(),
                        config.getPort(), path, config.timeout);
                // The watchers wrap from the inside out: account, server config, then
                // RequestFailureHandler, which can move config to another server when the request
                // fails.
                HttpRequest request = new HttpRequest(requestConfig, new DnsResponseParser());
                HttpRequestWatcher accountRequest = new HttpRequestWatcher(request,
                        new AccountWatcher(new AccountInfo(config.accountId)));
                HttpRequestWatcher configRequest = new HttpRequestWatcher(accountRequest,
                        new ServerConfigWatcher(config));
                // handle status
                HttpRequestWatcher statusRequest = new HttpRequestWatcher(configRequest,
                        new RequestFailureHandler(config, handler.statusListener, handler.hostState));
                // The whole watched chain goes into a RetryHttpRequest with a count of 1.
                RetryHttpRequest retryRequest = new RetryHttpRequest(statusRequest, 1);

                try {
                    config.worker.execute(new HttpRequestTask(retryRequest, callback));
                } catch (Throwable e) {
                    // If submitting to the worker throws, the failure callback still releases the
                    // claimed hosts.
                    callback.onFailure(e);
                }
            }
        }
    }
}
