package torvaro.net.request;

import torvaro.net.account.AccountInfo;

/**
 * Disables the account when the server refuses it (403) and enables it again on an answer.
 */
public class AccountWatcher implements HttpRequestWatcher.Watcher {
    public final AccountInfo account;

    public AccountWatcher(AccountInfo account) {
        this.account = account;
    }

    @Override
    public void onStart(HttpRequestConfig config) {
    }

    @Override
    public void onFailure(HttpRequestConfig config, Throwable throwable) {
        if (throwable instanceof HttpException && ((HttpException) throwable).code == 403) {
            account.disabled = true;
        }
    }

    @Override
    public void onSuccess(HttpRequestConfig config, Object content) {
        account.disabled = false;
    }
}
