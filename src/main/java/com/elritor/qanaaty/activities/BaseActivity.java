package com.elritor.qanaaty.activities;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.GalleNo.R;
import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.elritor.qanaaty.DataAccessController.Models.ConfigurationItem;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

/**
 * Base of every activity: subclasses call initData, initViews and showData from onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    FragmentManager manager;
    String title;

    public void initViews() {
        manager = getSupportFragmentManager();
    }

    abstract void initData();

    abstract void showData();

    /**
     * Fades the action bar in.
     */
    void animateToolBar() {
        View toolBar = findViewById(R.id.action_bar);
        if (toolBar != null) {
            toolBar.setAlpha(0f);
            toolBar.animate().alpha(1f).setDuration(500);
        }
    }

    /**
     * Same rule as the native ads: the interstitial needs enableBigAd and an id longer than 2
     * characters. It is shown as soon as it loads.
     */
    void showFullScreenAd() {
        ConfigurationItem configuration = DataAccessController.getInstance(this).configuration;
        if (!configuration.enableBigAd || configuration.interstitialAdAndroid.length() <= 2) {
            return;
        }
        final InterstitialAd interstitialAd = new InterstitialAd(this, configuration.interstitialAdAndroid);
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                interstitialAd.show();
            }
        });
    }
}
