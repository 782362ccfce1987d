/*
 * Crash-tracking entry for one SDK: identity, crash limit and count, restore wait and counters,
 * and launch serials; clone gives a shallow copy that shares the owner reference.
 */
package torvaro.state;

public class SdkRecord implements Cloneable {
    public String sdkId;
    public String sdkVersion;
    public int crashLimit;
    public int crashCount;
    public int waitTime;
    public long registerSerialNumber;
    public long startSerialNumber;
    public int restoreCount = 0;
    public long nextRestoreInterval = 0;
    public volatile boolean inUse = false;
    public TorvaRoCallback owner = null;

    @Override
    public Object clone() {
        try {
            return (SdkRecord) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
