package ad.base;

/**
 * Show events of a Surfing ad, in the order they happen: show, complete, reward, click, close; or a
 * show failure. Every method has an empty default.
 */
public interface AdShowListener {
    default void onAdShow() {
    }

    default void onAdShowFailed(int code, String msg) {
    }

    default void onAdComplete() {
    }

    default void onAdReward() {
    }

    default void onAdClick() {
    }

    default void onAdClose() {
    }
}
