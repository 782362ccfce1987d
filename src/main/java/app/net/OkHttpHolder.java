/*
 * Static slot for the OkHttpClient that BaseNetApi.post creates lazily and then reuses.
 */
package app.net;

import okhttp3.OkHttpClient;

public class OkHttpHolder {

    public static OkHttpClient client;

}
