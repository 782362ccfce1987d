package app.promo.reward;

import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;

/**
 * Success listener that runs the wrapped runnable once per call. The payload must cast to
 * UserLoginResult first, or the runnable never runs.
 */
public final class LoginSuccessRunner implements d.c.b.q.b_2 {
    public final Runnable runnable;

    public LoginSuccessRunner(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void a(Object obj) {
        Runnable runnable = this.runnable;
        UserLoginResult userLoginResult = (UserLoginResult) obj;
        e.r.c.j_2.d(runnable, "$runnable");
        runnable.run();
    }
}
