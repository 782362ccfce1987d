/*
 * Adapts a Runnable to a Volley listener for UserLoginResult replies: each response runs the
 * wrapped task and ignores the result itself.
 */
package app.reward;

import com.android.volley.Response;
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;

public final class RunOnResponse implements Response.Listener<UserLoginResult> {
    public final Runnable runnable;

    public RunOnResponse(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onResponse(UserLoginResult userLoginResult) {
        runnable.run();
    }
}
