package torvaro.net.request;

/**
 * Result of a request run on a worker.
 */
public interface RequestCallback<T> {
    void onSuccess(T content);

    void onFailure(Throwable throwable);
}
