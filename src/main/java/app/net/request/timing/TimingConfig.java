package app.net.request.timing;

/**
 * How finished calls report their timing: 0 = kept in the registry only, 1 = also logged.
 */
public class TimingConfig {
    public static volatile int mode = 1;
}
