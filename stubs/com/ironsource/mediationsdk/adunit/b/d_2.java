/* Stand-in for the IronSource SDK: internal ad-unit data; a_2 is one entry of it (two ints). */
package com.ironsource.mediationsdk.adunit.b;

public class d_2 {
    public class a_2 {
        public final int first;
        public final int second;

        public a_2(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }
}
