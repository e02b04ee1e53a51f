// Stand-in for the AnyThink SDK's DeviceInfoCallback: receives the SDK's device information text.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
