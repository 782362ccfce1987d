/*
 * Keeps a group's loaders as a doubly linked list, where lowerLoader points from head toward tail
 * and upperLoader back toward head, and receives ad events itself as an AdListener. Subclasses
 * choose which loader counts as current.
 */
package ad.loader;

import ad.sdk.loader.base.AdLoaderBase;

import com.obraren.shark.ad.AdListener;

public abstract class AdGroup implements AdListener {

    /**
     * Set by LoadTimeoutTask; the result tasks then stop passing results to the group.
     */
    public boolean timedOut;

    public boolean hasLoaded;

    public AdLoaderBase head;
    public AdLoaderBase tail;
    public AdGroupConfig config;

    public AdGroup(AdGroupConfig config) {
        this.config = config;
    }

    public boolean isEmpty() {
        return head == null;
    }

    public abstract AdLoaderBase getCurrentLoader();

    // Unlinks the loader from the group's doubly linked list
    public void removeLoader(AdLoaderBase loader) {

        // Identity search from head; a loader not in the list leaves the list unchanged.
        AdLoaderBase tmp = head;
        while (tmp != null && tmp != loader) {
            tmp = tmp.lowerLoader;
        }

        if (tmp != null) {
            if (tmp == head) {
                head = tmp.lowerLoader;
            } else if (tmp == tail) {
                tail = tmp.upperLoader;
                tmp.upperLoader.lowerLoader = null;
            } else {
                tmp.upperLoader.lowerLoader = tmp.lowerLoader;
                if (tmp.lowerLoader != null) {
                    tmp.lowerLoader.upperLoader = tmp.upperLoader;
                }
            }

            // Clearing both links lets the caller relink the detached loader elsewhere.
            tmp.upperLoader = null;
            tmp.lowerLoader = null;
        }
    }

}
