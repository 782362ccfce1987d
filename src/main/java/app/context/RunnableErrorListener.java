package app.context;

import d.c.b.q;
import d.c.b.u;

/**
 * Ignores the error and only runs the stored runnable.
 */
public final class RunnableErrorListener implements q.a_2 {
    public final Runnable runnable;

    public RunnableErrorListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // d.c.b.q.a_2
    public final void a(u error) {
        Runnable runnable = this.runnable;
        // A null runnable throws here.
        runnable.run();
    }
}
