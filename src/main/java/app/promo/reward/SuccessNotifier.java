/*
 * Runnable that holds a result and its CallBackListener. When run, it calls onSuccess with that
 * result if the listener is not null.
 */
package app.promo.reward;

import com.rm.game.support.net.common.CallBackListener;

public final class SuccessNotifier implements Runnable {
    public final CallBackListener successCallBack;

    public final Object result;

    public SuccessNotifier(CallBackListener callBackListener, Object result) {
      this.successCallBack = callBackListener;
      this.result = result;

  }

  @Override
  public final void run() {
      CallBackListener callBackListener = successCallBack;
      if (callBackListener != null) {
      callBackListener.onSuccess(result);
    }
  }
}
