/*
 * Copies keys from one JSONObject into another. putAll lets source values overwrite same-named
 * keys in the destination, while mergeIgnoreCase first drops a destination key that differs from
 * the source key only in letter case, so the source's spelling survives. The brand list holds the
 * capitalization SensorsTracker uses when it normalizes the device manufacturer.
 */
package app.tracking.sensors;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class JsonMerger {
    /**
     * Built as an anonymous ArrayList subclass; the list is public and can be changed.
     */
    public static final List<String> oemBrands = new ArrayList<String>() {
        {
            add("HUAWEI");
            add("OPPO");
            add("vivo");
        }
    };

    /**
     * Any exception ends the copy silently, leaving dest with only the keys copied so far; a null
     * source fails on its first call and copies nothing.
     */
    public static void putAll(JSONObject source, JSONObject dest) {
        try {
            Iterator<String> superPropertiesIterator = source.keys();
            while (superPropertiesIterator.hasNext()) {
                String key = superPropertiesIterator.next();
                Object value = source.get(key);
                dest.put(key, value);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Example: source {"Country":"US"} with dest {"country":"DE","a":1} gives dest
     * {"a":1,"Country":"US"}.
     */
    public static void mergeIgnoreCase(JSONObject source, JSONObject dest) {
        try {
            Iterator<String> superPropertiesIterator = source.keys();
            while (superPropertiesIterator.hasNext()) {
                String key = superPropertiesIterator.next();

                // 先删除仅大小写不同的同名键
                Iterator<String> destIterator = dest.keys();
                while (destIterator.hasNext()) {
                    String destKey = destIterator.next();
                    // An empty source key skips removal, and only the first case-insensitive match
                    // is removed; the break also stops iterating dest's keys as soon as dest has
                    // changed.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(destKey.toLowerCase())){
                        dest.remove(destKey);
                        break;
                    }
                }

                Object value = source.get(key);
                dest.put(key, value);
            }
        } catch (Exception ex) {
        }
    }
}
