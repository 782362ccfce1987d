// Stands in for the ad SDK's TopOn test-device callback: keeps the device info TopOn reports.
package thirdparty.scenead.sdk.adcore.core;

import com.anythink.core.api.ATSDK;

public final class TestDeviceConfig implements com.anythink.core.api.DeviceInfoCallback {
    public static final TestDeviceConfig INSTANCE = new TestDeviceConfig();
    public String deviceInfo;

    @Override
    public void deviceInfo(String info) {
        deviceInfo = info;
    }
}
