/*
 * Stand-in for Facebook Audience Network's NativeAd, an ad service that can't be had here: test
 * ads only, see TestAd.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends TestAd {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdBody() {
        return "A test ad of placement " + placementId;
    }

    public String getAdCallToAction() {
        return "Open " + placementId;
    }

    public Image getAdIcon() {
        return new Image(Color.rgb(255, 152, 0));
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(image.color));
    }

    /**
     * Test ads lead nowhere, so there is nothing to listen for.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }
}
