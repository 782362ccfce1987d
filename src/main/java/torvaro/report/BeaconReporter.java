package torvaro.report;

/**
 * Types of the beacon (usage report) channel: its errors and who listens for them.
 */
public class BeaconReporter {

    public interface ErrorListener {
        void onError(BeaconError error);
    }

    public static class BeaconError {
        public final int code;
        public final String message;

        public BeaconError(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
