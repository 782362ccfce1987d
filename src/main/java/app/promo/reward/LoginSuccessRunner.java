/*
 * Response listener that ignores a UserLoginResult and runs the stored Runnable after a successful
 * login response.
 */
package app.promo.reward;

import com.android.volley.Response;

import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;

public final class LoginSuccessRunner implements Response.Listener {
    public final Runnable runnable;

    public LoginSuccessRunner(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onResponse(Object obj) {
        // Any other response type throws ClassCastException here, before the runnable runs.
        UserLoginResult userLoginResult = (UserLoginResult) obj;
        runnable.run();
    }
}
