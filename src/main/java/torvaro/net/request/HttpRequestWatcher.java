/*
 * Decorates another request: the watcher hears onStart before the inner request runs, then either
 * onFailure with the thrown error, which is rethrown unchanged, or onSuccess with the parsed
 * result. Because config is the same object as the inner request's, a watcher that edits it in
 * onStart changes where the inner request is sent.
 */
package torvaro.net.request;

/**
 * Wraps a request and tells a watcher when it starts, fails or succeeds. Wrappers share the inner
 * request's config.
 */
public class HttpRequestWatcher<T> extends HttpRequest<T> {
    public final HttpRequest<T> inner;
    public final Watcher watcher;

    public HttpRequestWatcher(HttpRequest<T> inner, Watcher watcher) {
        super(inner.config, inner.parser);
        this.inner = inner;
        this.watcher = watcher;
    }

    @Override
    public T request() throws Throwable {
        watcher.onStart(config);
        T result;
        try {
            result = inner.request();
        } catch (Throwable throwable) {
            watcher.onFailure(config, throwable);
            throw throwable;
        }
        watcher.onSuccess(config, result);
        return result;
    }

    public interface Watcher {
        void onStart(HttpRequestConfig config);

        void onFailure(HttpRequestConfig config, Throwable throwable);

        void onSuccess(HttpRequestConfig config, Object content);
    }
}
