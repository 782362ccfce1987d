// Stands in for the ad SDK's list of process-name suffixes in which it does not start.
package thirdparty.scenead.sdk.adcore.process;

import java.util.Arrays;
import java.util.List;

public final class BlockedClassList {
    public static final List<String> entries = Arrays.asList("pushservice", "remote", "daemon");

    private BlockedClassList() {
    }
}
