// Stands in for Play services measurement's internal argument check: zza fails when the list does
// not hold exactly the given number of arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class zzh {
    public static void zza(String name, int count, List<?> list) {
        if (list.size() != count) {
            throw new IllegalArgumentException(name + " operation requires " + count + " parameters found " + list.size());
        }
    }
}
