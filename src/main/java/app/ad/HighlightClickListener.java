/*
 * Click callback for a HighlightGuide step. Once the step has been shown, it calls the supplied
 * function with the current step count and advances to the next step only when that function
 * returns true. Before then, clicks are ignored.
 */
package app.ad;

import kotlin.jvm.functions.Function1;

public final class HighlightClickListener implements j.a.a.b.HighLightInterface.OnClickCallback {
    public final HighlightGuide host;
    public final Function1 onClick;

    public HighlightClickListener(HighlightGuide host, Function1 onClick) {
        this.host = host;
        this.onClick = onClick;
    }

    @Override
    public final void onClick() {
        HighlightGuide guide = this.host;
        Function1 clickCallback = this.onClick;
        if (guide.hasShown) {
            if (((Boolean) clickCallback.invoke(guide.stepCount)).booleanValue()) {
                guide.nextStep();
            }
        }
    }
}
