// Stands in for Play services' availability check. The Play-services stand-ins (advertising id)
// answer for Play services here, so they count as available (0, SUCCESS); status can be set to a
// missing code (1, SERVICE_MISSING) to take the path the code follows without Play services.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    public static volatile int status = 0;

    public static GoogleApiAvailabilityLight getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return status;
    }
}
