/*
 * Holds what DefaultAdGroup reports outcomes to: the outer listener, the worker that records each
 * request result, and the placement id sent along with it.
 */
package ad.loader;

import com.obraren.shark.ad.AdListener;
import com.obraren.shark.ad.adworker.AdWorker;

public class AdGroupConfig {

    public AdListener listener;
    public AdWorker adWorker;
    public String placementId;

    public AdGroupConfig(AdListener listener, AdWorker adWorker, String placementId) {
        this.listener = listener;
        this.adWorker = adWorker;
        this.placementId = placementId;
    }
}
