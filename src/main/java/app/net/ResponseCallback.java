/*
 * OkHttp callback that routes the result of one call into its NetRequest. Network errors, non-2xx
 * statuses and a missing body become fail. A 2xx body is read as a string and handed to
 * handleResponse.
 */
package app.net;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseCallback implements Callback {

    public final NetRequest request;

    public ResponseCallback (NetRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        request.fail(new NetException(e.getMessage()));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        ResponseBody body = response.body();
        if (body != null) {
            // On a non-2xx status the body is closed explicitly so the connection is released. On
            // the success path, body.string() reads the body fully and closes it.
            if (!response.isSuccessful()) {
                body.close();
                request.fail(new NetException("code is in [200..300)"));
            } else {
                try {
                    request.handleResponse(body.string());
                } catch (IOException e) {
                    request.fail(new NetException("body string error"));
                }
            }
        } else {
            request.fail(new NetException("body is null"));
        }
    }

}
