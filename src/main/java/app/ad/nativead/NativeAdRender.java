/*
 * Supplies TopOn with one reusable ad view and fills it per ad. createView inflates the layout
 * only once and detaches it from any previous parent; renderAdView sets its width, writes the
 * title, description, source and button text, and rebuilds clickView with the root and the button.
 */
package app.ad.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.rm.game.support.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a TopOn native ad into the native_ad_render layout at renderWidth pixels; the whole ad and
 * its call-to-action are the click views.
 */
public class NativeAdRender implements ATNativeAdRenderer<CustomNativeAd> {
    public final Context context;
    public int renderWidth;
    public final List<View> clickView = new ArrayList<>();
    public View view;

    public NativeAdRender(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // Inflated on the first call and reused for every later ad.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.native_ad_render, null, false);
        }
        // A view that still has a parent cannot be added to another one, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Example: renderWidth 720 makes the view 720 px wide; 0 or less makes it match its
        // parent, with the height wrapping its content.
        if (params == null) {
            params = new ViewGroup.LayoutParams(renderWidth > 0 ? renderWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (renderWidth > 0) {
            params.width = renderWidth;
        }
        view.setLayoutParams(params);
        ((TextView) view.findViewById(R.id.native_ad_title)).setText(ad.getTitle());
        ((TextView) view.findViewById(R.id.native_ad_desc)).setText(ad.getDescriptionText());
        ((TextView) view.findViewById(R.id.native_ad_from)).setText(ad.getAdFrom());
        Button cta = view.findViewById(R.id.native_ad_install_btn);
        cta.setText(ad.getCallToActionText());
        // Cleared before adding, so repeated renders do not pile up stale click views.
        clickView.clear();
        clickView.add(view);
        clickView.add(cta);
    }
}
