// Stands in for the sign-in SDK's user module.
package com.obraren.sceneadsdk.base.services;

import com.android.volley.Response;

import org.json.JSONObject;

public interface IUserService {
    /** The signed-in user's id, or null before the first successful sign-in. */
    String getUserId();

    /** Signs in; the listener gets the UserLoginResult, on the main thread. */
    @SuppressWarnings("rawtypes")
    void loginByAdHead(JSONObject head, Response.Listener listener, Response.ErrorListener errorListener);
}
