/*
 * Shared, stateless highlight show callback that does nothing, for places that require a listener
 * but need no reaction.
 */
package app.ad;

import zhy.com.highlight.view.HightLightView;

public final class EmptyHighlightListener implements j.a.a.b.HighLightInterface.OnShowCallback {
    public static final EmptyHighlightListener instance = new EmptyHighlightListener();

    @Override
    public final void onShow(HightLightView hightLightView) {
        // Nothing to do here
    }
}
