package app.context;

import d.c.b.q;

/**
 * Ignores the passed object and only runs the stored runnable; a null runnable throws.
 */
public final class RunnableLoginListener implements q.b_2 {
    public final Runnable runnable;

    public RunnableLoginListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // d.c.b.q.b_2
    public final void a(Object obj) {
        Runnable runnable = this.runnable;
        runnable.run();
    }
}
