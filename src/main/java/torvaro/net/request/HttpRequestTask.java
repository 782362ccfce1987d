package torvaro.net.request;

/**
 * Runs a request on a worker and hands its result or failure to the callback.
 */
public class HttpRequestTask<T> implements Runnable {
    public final HttpRequest<T> request;
    public final RequestCallback<T> callback;

    public HttpRequestTask(HttpRequest<T> request, RequestCallback<T> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        T result;
        try {
            result = request.request();
        } catch (Throwable throwable) {
            callback.onFailure(throwable);
            return;
        }
        callback.onSuccess(result);
    }
}
