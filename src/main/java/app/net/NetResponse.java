/*
 * Gson target for a response body, mapping its code, msg and data fields.
 */
package app.net;

import com.google.gson.annotations.SerializedName;

public class NetResponse<T> {
    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private T data;
}
