package app.surfing.ads;

/**
 * Wall-clock marks of one Surfing ad load: the whole load and the server request inside it.
 */
public class AdTimer {
    public long startTime;
    public long loadStart;
    public long loadEnd;
    public long sourceRequestStart;
    public long sourceRequestEnd;
}
