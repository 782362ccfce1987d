/*
 * Next-step callback for a HighlightGuide. It passes the highlight view and the current step count
 * to the supplied function, then stores the function's Boolean result as hasShown, which gates
 * whether HighlightClickListener reacts to clicks.
 */
package app.ad;

import android.view.View;

import kotlin.jvm.functions.Function2;
import zhy.com.highlight.view.HightLightView;

public final class HighlightShowListener implements j.a.a.b.HighLightInterface.OnNextCallback {
    public final HighlightGuide host;
    public final Function2 onShow;

    public HighlightShowListener(HighlightGuide host, Function2 onShow) {
        this.host = host;
        this.onShow = onShow;
    }

    @Override
    public final void onNext(HightLightView hightLightView, View targetView, View tipView) {
        HighlightGuide guide = this.host;
        Function2 showCallback = this.onShow;
        guide.hasShown = (Boolean) showCallback.invoke(hightLightView, guide.stepCount);
    }
}
