/*
 * Volley listener for a UserLoginResult that discards the result and runs its Runnable, so the
 * login response only acts as a trigger.
 */
package app.ads;

import com.android.volley.Response;
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;

public final  class UserLoginSuccessRunner implements Response.Listener<UserLoginResult>{

    public final Runnable runnable;

    public UserLoginSuccessRunner(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onResponse(UserLoginResult result) {
        runnable.run();
    }
}
