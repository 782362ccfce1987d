/*
 * Concrete request type that adds nothing beyond BaseRequest's behaviour.
 */
package app.surfing.ads.config;

import android.content.Context;

import app.surfing.ads.net.BaseRequest;

public class SurfingRequest extends BaseRequest {
    public SurfingRequest(Context context) {
        super(context);
    }
}
