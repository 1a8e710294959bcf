/*
 * Remote app settings read from the configuration node. Firebase fills it through the no-argument
 * constructor, so any key missing from the snapshot keeps the default set here, such as
 * listAdEvery of 9, and unknown keys are ignored.
 */
package com.elritor.qanaaty.DataAccessController.Models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ConfigurationItem {

    public String youtubeApiKey;
    public int listAdEvery;

    public Boolean enableBigAd;
    public Boolean enableListAd;
    public Boolean enableDetailsAd;

    public int PlaylistsCount;
    public int VideosCount;

    public String direction;

    public String interstitialAdAndroid;
    public String nativeAdAndroid;

    public ConfigurationItem() {
        youtubeApiKey = "";
        listAdEvery = 9;

        enableBigAd = false;
        enableListAd = false;
        enableDetailsAd = false;

        PlaylistsCount = 0;
        VideosCount = 0;

        direction = "1";
        interstitialAdAndroid = "";
        nativeAdAndroid = "";
    }
}
