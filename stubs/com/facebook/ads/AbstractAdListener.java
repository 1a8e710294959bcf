/*
 * Stand-in for Facebook Audience Network's AbstractAdListener, an ad service that can't be had here.
 */
package com.facebook.ads;

public abstract class AbstractAdListener {

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }
}
