/*
 * Stand-in for Facebook Audience Network's AdSettings, an ad service that can't be had here. Like
 * the real network while an app is developed, it fills requests only for registered test devices.
 */
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
