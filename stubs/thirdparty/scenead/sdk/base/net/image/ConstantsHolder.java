// Stands in for the ad SDK's image constants (read once to load the class).
package thirdparty.scenead.sdk.base.net.image;

public final class ConstantsHolder {
    public static int initMarker = 1;
}
