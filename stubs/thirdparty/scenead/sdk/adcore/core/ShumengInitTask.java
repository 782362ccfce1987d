// Stands in for the ad SDK's Shumeng start-up: reports the result to the params' listener, if any.
package thirdparty.scenead.sdk.adcore.core;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

import cn.shuzilm.core.DUHelper;
import thirdparty.scenead.sdk.adcore.ad.shumeng.ShumengInitListener;
import thirdparty.scenead.sdk.adcore.ad.shumeng.ShumengTask;

public class ShumengInitTask extends ShumengTask {
    private final SceneAdParams params;

    public ShumengInitTask(int retries, Context context, SceneAdParams params) {
        this.params = params;
    }

    @Override
    protected void run() {
        ShumengInitListener listener = params.getShumengInitListener();
        if (listener != null) {
            listener.onInitResult(DUHelper.appKey != null, null);
        }
    }
}
