package app.ad;

import zhy.com.highlight.view.HightLightView;

/**
 * Shared stateless instance. The highlight view argument is ignored.
 */
public final class EmptyHighlightListener implements j.a.a.b.a_2.e_2 {
    public static final EmptyHighlightListener instance = new EmptyHighlightListener();

    @Override
    public final void a(HightLightView hightLightView) {
        // Nothing to do here
    }
}
