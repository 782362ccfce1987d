/*
 * Click handler for the poster's close control that calls onClose on the poster's click listener.
 * A null listener throws NullPointerException with the given message at the click itself.
 */
package app.surfing.ads;

import android.view.View;

import com.obraren.surfing.AdPosterView;

import java.util.Objects;

public final class CloseClickListener implements View.OnClickListener {
    public final AdPosterView surfingView;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(surfingView.clickListener, "海报关闭回调为空");
        surfingView.clickListener.onClose();
    }


    public CloseClickListener(AdPosterView adPosterView) {
        this.surfingView = adPosterView;
    }

}
