/* Stand-in for the IronSource SDK: internal ad-unit key. */
package com.ironsource.mediationsdk.adunit.b;

public class b_2 {
}
