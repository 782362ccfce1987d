/* Stand-in for the TopOn (AnyThink) ad SDK: test-mode device info callback. */
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String info);
}
