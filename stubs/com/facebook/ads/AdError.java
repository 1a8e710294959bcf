/*
 * Stand-in for Facebook Audience Network's AdError, an ad service that can't be had here.
 */
package com.facebook.ads;

public class AdError {
    final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
