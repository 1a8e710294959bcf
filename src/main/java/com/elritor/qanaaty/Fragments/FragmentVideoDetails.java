/*
 * Detail screen for one video: setVideo stores the item, builds an HTML stats line and a list of
 * colored tags, then fills the header image, title, description and tag view, and may load a
 * native ad. The view lookups in initViews must have run before setVideo, because showData writes
 * into those views. The initData call during onCreateView does nothing while no video is set. The
 * menu toggles favorites and shares a watch link, and tag taps open a search in the browser.
 */
package com.elritor.qanaaty.Fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.GalleNo.R;
import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.TagView;
import com.elritor.qanaaty.Controllers.FavoritesController;
import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.elritor.qanaaty.DataAccessController.Models.VideoItem;
import com.elritor.qanaaty.Utils.DateUtils;
import com.elritor.qanaaty.Utils.ViewsUtils;
import com.elritor.qanaaty.activities.ActivityVideoPlayer;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FragmentVideoDetails extends BaseFragment implements TagView.OnTagClickListener{
    /**
     * HTML built by initData and rendered by showData through Html.fromHtml; stays empty when no
     * video is set.
     */
    String strDetails = "";
    ImageView toolbar_image;
    TextView tv_title, tv_description ,tv_details;
    ImageButton btn_play;
    TagView tagGroup;
    RelativeLayout adContainer;
    /**
     * Filled by initData with non-empty tags and added to tagGroup in showData.
     */
    ArrayList <Tag> tags = new ArrayList<>();

    private VideoItem videoItem;

    @Override
    protected boolean setIsHasOptionMenu() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_video_details;
    }

    @Override
    protected void initData() {
        if(videoItem != null){
            StringBuilder strDetailsBuilder = new StringBuilder();

            // A count is shown only when present and non-zero. For viewCount 120, likeCount 0 and
            // favoriteCount 5, the line reads bold 120 plus the views label, then " | ", then bold
            // 5 plus the favorited label; if viewCount is skipped, the text begins with the
            // separator.
            if(videoItem.viewCount != null && videoItem.viewCount != 0) {
                strDetailsBuilder.append("<b>" + videoItem.viewCount + " " + ac.getString(R.string.Views) + "</b>");
            }

            if(videoItem.likeCount != null && videoItem.likeCount != 0) {
                strDetailsBuilder.append(" | <b>" + videoItem.likeCount + " " + ac.getString(R.string.Likes) + "</b>");
            }

            if(videoItem.favoriteCount != null && videoItem.favoriteCount != 0) {
                strDetailsBuilder.append(" | <b>" + videoItem.favoriteCount + " " + ac.getString(R.string.Favorited) + "</b>");
            }

            if(videoItem.commentCount != null && videoItem.commentCount != 0) {
                strDetailsBuilder.append(" | <b>" + videoItem.commentCount + " " + ac.getString(R.string.Comments) + "</b>");
            }

            if(videoItem.publishedAt != null){
                // Keeps only the first ten characters of publishedAt; a shorter value would throw
                // StringIndexOutOfBoundsException.
                strDetailsBuilder.append("<br><br><b>"+ac.getString(R.string.Pulbished)+" : " + videoItem.publishedAt.substring(0,10)+"</b>");
            }

            if(videoItem.durationFormated != null){
                // The 1000L factor makes the multiplication long, so a large duration cannot
                // overflow int before DateUtils.computeHours formats it.
                strDetailsBuilder.append("<br><br><b>"+ac.getString(R.string.Duration)+" : " + DateUtils.computeHours(videoItem.durationFormated * 1000L)+"</b><br>");
            }

            strDetails = strDetailsBuilder.toString();

            // Only an object whose class is exactly ArrayList is read; null or any other type,
            // subclasses included, leaves tags empty. Each element is cast to String.
            if(videoItem.tags !=null && videoItem.tags.getClass() == ArrayList.class) {
                int counter = 0;

                for (Object s : (ArrayList) videoItem.tags) {
                    // Empty tags are skipped. With tags a, empty, b, the color index is 0 for a
                    // and 1 for b; once counter passes the palette size, the modulo wraps back to
                    // index 0.
                    if(((String)s).length() >0){

                        Tag tag = new Tag((String)s);
                        // counter only advances for non-empty tags, so the colors cycle without
                        // gaps.
                        tag.layoutColor = ViewsUtils.tagsColors[counter % ViewsUtils.tagsColors.length];
                        tags.add(tag);
                        counter++;
                    }


                }
            }
        }


    }

    @Override
    protected void initViews() {
        toolbar_image = (ImageView) view.findViewById(R.id.toolbar_image);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_description= (TextView) view.findViewById(R.id.tv_description);
        tv_details= (TextView) view.findViewById(R.id.tv_details);

        tv_title.setTypeface(ViewsUtils.getAppFont(ac));
        tv_description.setTypeface(ViewsUtils.getAppFont(ac));
        tv_details.setTypeface(ViewsUtils.getAppFont(ac));

        tv_description.setLinkTextColor(ac.getResources().getColor(R.color.colorPrimary));

        btn_play = (ImageButton) view.findViewById(R.id.btn_play);

        // The id is read at tap time, so it reflects the video most recently passed to setVideo.
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ac, ActivityVideoPlayer.class);
                intent.putExtra("video_id", videoItem.id);
                startActivity(intent);
            }
        });

        tagGroup = (TagView) view.findViewById(R.id.tag_group);
        tagGroup.setOnTagClickListener(this);

        adContainer = (RelativeLayout) view.findViewById(R.id.adContainer);



    }

    /**
     * Requires initViews to have run and videoItem to be set. The ad branch needs the
     * configuration flag on and an ad placement string longer than two characters; otherwise the
     * ad container is hidden.
     */
    protected void showData() {

        tv_details.setText(Html.fromHtml(strDetails));
        tagGroup.addTags(tags);

        tv_title.setText(videoItem.title);
        tv_description.setText(videoItem.description);

        // Picasso fetches the high-resolution thumbnail in the background and sets it on the
        // header image when ready.
        Picasso.with(ac)
                .load(videoItem.thumbnails.high.url)
                .into(toolbar_image);

        if(DataAccessController.getInstance(ac).configuration.enableDetailsAd && DataAccessController.getInstance(ac).configuration.nativeAdAndroid.length()>2){

            NativeAd nativeAd = new NativeAd(ac, DataAccessController.getInstance(ac).configuration.nativeAdAndroid);
            nativeAd.loadAd();
            nativeAd.setAdListener(new AbstractAdListener() {

                @Override
                public void onError(Ad ad, AdError error) {
                    // Ad failed to load
                    super.onError(ad, error);
                }

                @Override
                public void onAdLoaded(Ad ad){
                    super.onAdLoaded(ad);
                    // Create native UI using the ad metadata.
                    // Set the Text.
                    TextView tvTitle = (TextView) ac.findViewById(R.id.tv_play_list_title);
                    TextView tvDetails = (TextView) ac.findViewById(R.id.tv_play_detalis);
                    Button btn_download = (Button) ac.findViewById(R.id.btn_download);
                    ProgressBar pb = (ProgressBar) ac.findViewById(R.id.pb);
                    ImageView imgThumbnail = (ImageView) ac.findViewById(R.id.img_playlist_thumb);
                    LinearLayout adChoicesContainer = (LinearLayout) ac.findViewById(R.id.ad_choices_container);
                    RelativeLayout container = (RelativeLayout) ac.findViewById(R.id.container);
                    btn_download.setVisibility(View.INVISIBLE);
                    pb.setVisibility(View.VISIBLE);
                    tvTitle.setTypeface(ViewsUtils.getAppFont(ac));
                    tvDetails.setTypeface(ViewsUtils.getAppFont(ac));
                    tvTitle.setText(nativeAd.getAdTitle());
                    tvDetails.setText(nativeAd.getAdBody());
                    btn_download.setText(nativeAd.getAdCallToAction());
                    btn_download.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.INVISIBLE);
                    // Download and display the ad icon.
                    NativeAd.Image adIcon = nativeAd.getAdIcon();
                    NativeAd.downloadAndDisplayImage(adIcon, imgThumbnail);
                    // Add the Ad Choices icon
                    AdChoicesView adChoicesView = new AdChoicesView(ac, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);
                    // Register the ad views to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(tvTitle);
                    clickableViews.add(tvDetails);
                    clickableViews.add(imgThumbnail);
                    clickableViews.add(btn_download);
                    // Ties the ad to its container and makes the title, body, icon and
                    // call-to-action button report clicks to the ad.
                    nativeAd.registerViewForInteraction(container, clickableViews);
                }
            });
        }else{
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_video_details, menu);

        // Each icon is mutated before tinting; the favorites icon takes the favorite color when
        // the current video is saved, and every other icon takes the primary text color.
        for (int x = 0; x < menu.size() ; x++) {
            MenuItem favoriteItem = menu.getItem(x);
            Drawable drawable = favoriteItem.getIcon();

            if(drawable != null) {
                drawable.mutate();
                // The item-id test comes first, so checkFavorites is consulted only for the
                // favorites item, but reading videoItem.id still needs a video to be set.
                if(favoriteItem.getItemId() == R.id.action_favorites && FavoritesController.checkFavorites(videoItem.id) ){
                    drawable.setColorFilter(ac.getResources().getColor(R.color.favoriteVideoColor),PorterDuff.Mode.SRC_IN);
                }else{
                    drawable.setColorFilter(ac.getResources().getColor(R.color.textColorPrimary),PorterDuff.Mode.SRC_IN);
                }

            }
        }


        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Public entry point for showing a video: initData must precede showData because showData
     * renders the strDetails and tags it prepares.
     */
    public void setVideo(VideoItem videoItem) {
        this.videoItem = videoItem;

        initData();
        showData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_favorites:
                FavoritesController.processFavorite(videoItem,ac);
                // Rebuilds the menu so onCreateOptionsMenu recolors the favorites icon for the new
                // state.
                ac.invalidateOptionsMenu();
                break;

            case R.id.action_share:
                // Share text is the title, a YouTube watch URL built from the video id, and a
                // closing string resource.
                String strShare =  videoItem.title+"  http://www.youtube.com/watch?v="+videoItem.id +" "+getString(R.string.share_text_2);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, strShare);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent,  getResources().getText(R.string.action_share)));
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTagClick(Tag tag, int i) {

        // Uri.encode escapes the tag for use in the query, so a tag like funny cats becomes
        // funny%20cats.
        String link = "https://www.youtube.com/results?search_query="+Uri.encode(tag.text);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browserIntent);
    }
}
