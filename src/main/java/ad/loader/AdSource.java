/*
 * Abstract ad source: each subclass names its network type and starts that network's SDK in init.
 */
package ad.loader;

import android.content.Context;

import com.obraren.shark.ad.source.adsourcetype.SharkAdSourceType;

public abstract class AdSource {

    /**
     * Volatile, so a write from any thread is visible to readers on other threads.
     */
    public volatile boolean ready;

    public abstract SharkAdSourceType getSourceType();

    public abstract void init(SourceInitParams initParams);


    public static class SourceInitParams {
        public Context context;

        public SourceInitParams(Context context, String prdId) {
            this.context = context;
        }

    }
}
