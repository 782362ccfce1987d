/* Stand-in for the InMobi SDK: internal error reporter; a(event) records the event. */
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public class fp {
    public final List<gp> reported = new ArrayList<>();

    public void a(gp event) { reported.add(event); }
}
