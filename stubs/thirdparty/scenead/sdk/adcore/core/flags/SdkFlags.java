// Stands in for the ad SDK's feature flags holder.
package thirdparty.scenead.sdk.adcore.core.flags;

public final class SdkFlags {
    public static final SdkFlags INSTANCE = new SdkFlags();
    public int flags;
}
