package torvaro.net.request;

/**
 * Runs the request again up to retryCount times after a failure; the last failure is thrown.
 */
public class RetryHttpRequest<T> extends HttpRequest<T> {
    public final HttpRequest<T> inner;
    public final int retryCount;

    public RetryHttpRequest(HttpRequest<T> inner, int retryCount) {
        super(inner.config, inner.parser);
        this.inner = inner;
        this.retryCount = retryCount;
    }

    @Override
    public T request() throws Throwable {
        for (int attempt = 0; ; attempt++) {
            try {
                return inner.request();
            } catch (Throwable throwable) {
                if (attempt >= retryCount) {
                    throw throwable;
                }
            }
        }
    }
}
