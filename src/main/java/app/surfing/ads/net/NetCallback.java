/*
 * OkHttp callback for a NetTask request. It runs on OkHttp's dispatcher thread and turns the
 * outcome into exactly one call to the task's success or failure path. Transport failures are
 * retried on the same task until retryCount reaches zero. Replies are read whole, decrypted when
 * the request was encrypted, and treated as success only for a JSON code of 0.
 */
package app.surfing.ads.net;

import com.android.encode.encode24.AESUtils;
import com.obraren.surfing.R;

import app.surfing.ads.SdkUtils;
import app.surfing.ads.SurfingLog;

import java.io.DataInputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetCallback implements Callback {
    public final NetTask task;
    public final Request request;

    public NetCallback(NetTask task, Request request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The count lives on the shared task, so retries 2 means at most three attempts. Each
        // retry re-enqueues the same Request with a fresh callback.
        if (task.retryCount > 0) {
            SurfingLog.logInfo("NetRequest", SdkUtils.getStringRes(R.string.SurfingAdSdk_net_work_retry) + task.retryCount);
            task.retryCount--;
            task.client.newCall(request).enqueue(new NetCallback(task, request));
            return;
        }
        e.printStackTrace();
        // Passing null makes NetTask substitute the network-error message.
        task.onFailure(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx reply is a failure the listener hears about (with the HTTP code), not an
        // exception thrown into OkHttp.
        if (!response.isSuccessful()) {
            response.close();
            JSONObject error = new JSONObject();
            try {
                error.put("code", response.code());
                error.put("msg", "Unexpected code " + response.code());
            } catch (JSONException ignore) {
            }
            task.onFailure(error);
            return;
        }

        // The whole body is read before decoding, so a multi-byte character split across reads
        // stays intact.
        DataInputStream dis = new DataInputStream(response.body().byteStream());
        byte[] buf = new byte[4096];
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        int len;
        try {
            while ((len = dis.read(buf)) != -1) {
                bytes.write(buf, 0, len);
            }
        } finally {
            response.close();
        }
        String result = new String(bytes.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        try {
            // Decryption is keyed to the request's encrypted flag, which BaseRequest.send set.
            if (task.callback.encrypted)
                result = AESUtils.decrypt(result);
            JSONObject dataJson = new JSONObject(result);
            // A missing code, or any nonzero code, sends the server's own JSON to the failure
            // listener.
            if (dataJson.has("code") && (dataJson.optInt("code") == 0)) {
                // This call is inside the try, so an exception thrown by the success listener also
                // leads to task.onFailure(null).
                task.deliverSuccess(dataJson);
            } else {
                task.onFailure(dataJson);
            }
        } catch (Exception e) {
            // An undecryptable or unparsable reply fails the request (no callback would run
            // otherwise).
            e.printStackTrace();
            task.onFailure(null);
        }
    }
}
