/*
 * Holds whether an ad has loaded, the AdReport listener tied to it, and a load time.
 */
package app.ad.mapping;

import app.tracking.AdReport;

public class AdLoadInfo {
    public boolean loaded;
    public AdReport listener;
    public long loadTime;
}
