package app.promo.reward;

public final class RunnableErrorCallback implements d.c.b.q.a_2 {
    public final Runnable runnable;
  public RunnableErrorCallback(Runnable runnable) {
      this.runnable = runnable;
  }

  @Override
  public final void a(d.c.b.u error) {
      Runnable runnable = this.runnable;
      runnable.run();
  }
}
