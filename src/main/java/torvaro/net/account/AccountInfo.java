package torvaro.net.account;

/**
 * The HTTPDNS account a request is made for. A reply that refuses the account disables it.
 */
public class AccountInfo {
    public final String accountId;
    public volatile boolean disabled;

    public AccountInfo(String accountId) {
        this.accountId = accountId;
    }
}
