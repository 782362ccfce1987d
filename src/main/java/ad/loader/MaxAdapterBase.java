/*
 * Common base for the MAX adapters, holding the loaded MaxAd, which stays null until a load
 * succeeds.
 */
package ad.loader;

import androidx.annotation.Nullable;

import ad.sdk.loader.base.AdLoaderBase;

import com.applovin.mediation.MaxAd;

public abstract class MaxAdapterBase extends AdLoaderBase {

    @Nullable
    public MaxAd maxAd;

    public MaxAdapterBase(AdLoaderParams params) {
        super(params);
    }

}
