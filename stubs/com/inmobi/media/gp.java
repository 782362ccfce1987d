/* Stand-in for the InMobi SDK: internal crash/error event wrapping a throwable. */
package com.inmobi.media;

public class gp {
    public final Throwable throwable;

    public gp(Throwable throwable) { this.throwable = throwable; }
}
