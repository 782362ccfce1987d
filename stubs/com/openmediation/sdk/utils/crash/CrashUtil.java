/* Stand-in for the OpenMediation (AdTiming) SDK: crash store; keeps the saved exceptions. */
package com.openmediation.sdk.utils.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashUtil {
    private static final CrashUtil INSTANCE = new CrashUtil();
    public final List<Throwable> saved = new ArrayList<>();

    public static CrashUtil getSingleton() { return INSTANCE; }

    public synchronized void saveException(Throwable t) { saved.add(t); }
}
