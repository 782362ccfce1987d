// Stands in for Play services measurement's internal service holder; zzau() gives its logger, whose
// three channels (zzb, zze, zzk) write to Android's log at error, warning and debug level.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfu {
    private final Monitor monitor = new Monitor();

    public Monitor zzau() {
        return monitor;
    }

    public static class Monitor {
        public Channel zzb() {
            return new Channel(Log.ERROR);
        }

        public Channel zze() {
            return new Channel(Log.WARN);
        }

        public Channel zzk() {
            return new Channel(Log.DEBUG);
        }
    }

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
