package app.unity.player.config;

/**
 * OkSpin settings for the Unity side's interactive ads.
 */
public final class OkSpinConfig {
    /** The OkSpin app key the Unity side initialises with. */
    public static final String APP_KEY = "okspin_app_key";

    private OkSpinConfig() {
    }
}
