/*
 * Builds its WebView in code, turns JavaScript on and makes the view the whole content, then runs
 * the base class steps.
 */
package com.elritor.qanaaty.activities;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays the YouTube video of the "video_id" extra in its embedded player.
 */
public class ActivityVideoPlayer extends BaseActivity {

    WebView webView;
    String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // initData has to run before showData, because showData builds the page address from
        // videoId.
        initData();
        initViews();
        showData();
    }

    @Override
    void initData() {
        videoId = getIntent().getStringExtra("video_id");
    }

    @Override
    void showData() {
        webView.loadUrl("https://www.youtube.com/embed/" + videoId);
    }
}
