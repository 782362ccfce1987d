package j.a.a.b;

import android.view.View;

import zhy.com.highlight.view.HightLightView;

/**
 * Listener types of the guide-highlight overlay (j.a.a.HighLight). The overlay library the app was built
 * with is not served, so this is a small own version holding only the members the app calls.
 */
public interface HighLightInterface {

    /** Tap on the overlay (message 0x40). */
    interface OnClickCallback {
        void onClick();
    }

    /** The overlay moved to its next tip (message 0x43). */
    interface OnNextCallback {
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }

    /** The overlay was removed (message 0x41). */
    interface OnRemoveCallback {
        void onRemove();
    }

    /** The overlay was shown (message 0x42). */
    interface OnShowCallback {
        void onShow(HightLightView hightLightView);
    }
}
