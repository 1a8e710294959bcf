/*
 * Stand-in for the loading that Facebook Audience Network's ads share, an ad service that can't be
 * had here. No network: a load answers on the main thread with a test ad that names its placement
 * id, or with an error when no test device is registered or the id is not "<app id>_<placement id>".
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class TestAd implements Ad {
    final String placementId;
    private AbstractAdListener adListener;

    TestAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AbstractAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (AdSettings.testDevices.isEmpty()) {
                    adListener.onError(TestAd.this, new AdError("No fill"));
                } else if (!placementId.matches("\\d+_\\d+")) {
                    adListener.onError(TestAd.this, new AdError("Invalid placement id " + placementId));
                } else {
                    adListener.onAdLoaded(TestAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return "Test ad " + placementId;
    }
}
