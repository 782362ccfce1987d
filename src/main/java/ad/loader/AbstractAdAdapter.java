/*
 * Abstract loader that only passes its parameters on to AdLoaderBase.
 */
package ad.loader;

import ad.sdk.loader.base.AdLoaderBase;

public abstract class AbstractAdAdapter extends AdLoaderBase {

    public AbstractAdAdapter(AdLoaderParams params) {
        super(params);
    }

}
