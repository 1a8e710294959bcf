/*
 * Drives the app's screens under Robolectric against the test database. It covers splash and main
 * screen, playlist and video lists, search, video details with tags, the play, share and favourite
 * actions, the favourites screen, and the ad settings. Each launch is followed by taking the next
 * started intent and building that activity from it, with the looper idled by the base class. Row
 * texts are compared as StartApp.texts joins them: each view's text is followed by two spaces,
 * then the whole is trimmed.
 */
package com.elritor.qanaaty.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.GalleNo.R;
import com.cunoraz.tagview.TagView;
import com.elritor.qanaaty.AppTestCase;
import com.elritor.qanaaty.Controllers.FavoritesController;
import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.elritor.qanaaty.DataAccessController.Models.VideoItem;
import com.elritor.qanaaty.StartApp;
import com.elritor.qanaaty.Utils.ViewsUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivitiesTest extends AppTestCase {
    /**
     * Expected row texts are the title, two spaces, then the details text; a playlist row shows
     * its published date and video count.
     */
    private static final String NEWER = "Newer List  2016-05-06 | 1 Video";
    private static final String OLDER = "Older List  2015-01-02 | 2 Video";
    /**
     * A duration of an hour or more gains an hours part, so Beta shows three parts and Alpha two.
     */
    private static final String BETA = "Beta Talk  20 Views | 01 : 02 : 05";
    private static final String ALPHA = "Alpha Talk  10 Views | 02 : 05";

    @Test
    public void splashPicksTheDirectionAndOpensTheMainScreen() {
        ActivitySplash splash = start(ActivitySplash.class, null);
        assertEquals(ViewsUtils.getAppFont(splash), splash.tv_title.getTypeface());

        Intent next = nextStarted();
        assertEquals(ActivityApp.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(View.LAYOUT_DIRECTION_RTL, start(ActivityApp.class, next).getWindow().getDecorView().getLayoutDirection());

        // The test expects a change of direction in the database while the app runs to switch the
        // default language to English.
        write("configuration/direction", "0");
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void mainScreenListsPlaylistsNewestFirstRefreshesAndExitsOnSecondBack() throws Exception {
        ActivityApp app = start(ActivityApp.class, null);
        assertEquals("Qanaaty", app.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList(NEWER, OLDER), rows(list(app)));
        // No dialog is shown here, unlike in the test that turns enableBigAd on.
        assertNull(ShadowDialog.getLatestDialog());

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) app.mFragmentPlayLists.getView();
        // The listener field is private; calling it directly starts the same reload a swipe would,
        // with no gesture needed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertTrue(refresh.isRefreshing());
        // The reload completes only when the looper runs, and the spinner stops with it.
        idle();
        assertFalse(refresh.isRefreshing());

        // The first press only warns with a toast; a second press soon after finishes the
        // activity.
        app.onBackPressed();
        assertEquals(app.getString(R.string.msg_close_application), ShadowToast.getTextOfLatestToast());
        assertFalse(app.isFinishing());
        app.onBackPressed();
        assertTrue(app.isFinishing());
    }

    @Test
    public void backPressesFurtherApartThanTheWindowDoNotExit() {
        ActivityApp app = start(ActivityApp.class, null);
        app.onBackPressed();
        // With 1600 ms of looper time between the presses, the second press does not exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        app.onBackPressed();
        assertFalse(app.isFinishing());
    }

    @Test
    public void searchFiltersPlaylistsByTitleIgnoringCase() throws Exception {
        ActivityApp app = start(ActivityApp.class, null);
        // Mixed case still matches Older List, so the filter ignores case; an empty query brings
        // back both rows.
        search(app, "oLDer", 1);
        assertEquals(Collections.singletonList(OLDER), rows(list(app)));
        search(app, "", 2);
        assertEquals(Arrays.asList(NEWER, OLDER), rows(list(app)));
    }

    @Test
    public void playlistOpensItsVideosAndTheirSearch() throws Exception {
        ActivityApp app = start(ActivityApp.class, null);
        list(app).getChildAt(1).performClick();
        ActivityVideoList videos = start(ActivityVideoList.class, nextStarted());

        assertEquals("Older List", videos.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList(BETA, ALPHA), rows(list(videos)));
        search(videos, "alpha", 1);
        assertEquals(Collections.singletonList(ALPHA), rows(list(videos)));
    }

    @Test
    public void detailsShowTheVideoAndPlayIt() {
        ActivityVideoDescription details = openAlpha();

        assertEquals("Alpha Talk", text(details, R.id.tv_title));
        assertEquals("About alpha", text(details, R.id.tv_description));
        // The details text holds views and comments, then the published date, then the duration
        // formatted as in the list rows.
        assertEquals("10 Views | 3 Comments\n\nPublished : 2015-01-03\n\nDuration : 02 : 05", text(details, R.id.tv_details).trim());
        TagView tags = (TagView) details.findViewById(R.id.tag_group);
        assertEquals(2, tags.getChildCount());
        assertEquals("Hope", ((TextView) tags.getChildAt(1)).getText().toString());
        // The test expects tag colours to follow position: the tag at index 1 uses tagsColors[1].
        assertEquals(ViewsUtils.tagsColors[1], ((ColorDrawable) tags.getChildAt(1).getBackground()).getColor());
        // The details ad stays hidden until enableDetailsAd is written, as the list ad test shows.
        assertEquals(View.GONE, details.findViewById(R.id.adContainer).getVisibility());

        details.findViewById(R.id.btn_play).performClick();
        ActivityVideoPlayer player = start(ActivityVideoPlayer.class, nextStarted());
        assertEquals("https://www.youtube.com/embed/v1", shadowOf(player.webView).getLastLoadedUrl());
    }

    @Test
    public void favouriteTogglesLocallyAndInTheDatabase() {
        ActivityVideoDescription details = openAlpha();
        String path = "Favorites/" + FavoritesController.getDeviceID() + "/v1";

        menu(details).performIdentifierAction(R.id.action_favorites, 0);
        idle();
        assertTrue(FavoritesController.getFavorites().contains("v1"));
        assertEquals("Alpha Talk", read(path, VideoItem.class).title);
        // The icon tint marks the state: the favourite colour after adding, the primary text
        // colour after removing.
        assertEquals(tint(details, R.color.favoriteVideoColor), menu(details).findItem(R.id.action_favorites).getIcon().getColorFilter());

        menu(details).performIdentifierAction(R.id.action_favorites, 0);
        idle();
        assertFalse(FavoritesController.getFavorites().contains("v1"));
        // An absent path reads back as null, so the database entry is gone.
        assertNull(read(path, VideoItem.class));
        assertEquals(tint(details, R.color.textColorPrimary), menu(details).findItem(R.id.action_favorites).getIcon().getColorFilter());
    }

    @Test
    public void favouritesScreenListsStoredFavouritesNewestFirstAndFollowsChanges() {
        ActivityApp app = start(ActivityApp.class, null);
        ArrayList<VideoItem> videos = DataAccessController.getInstance(app).playListItems.get(1).videos;
        // Alpha is added first and Beta second, yet the screen lists Beta first, so newer
        // favourites come first.
        FavoritesController.processFavorite(videos.get(1), app);
        FavoritesController.processFavorite(videos.get(0), app);

        menu(app).performIdentifierAction(R.id.action_favorites, 0);
        ActivityFavorites favorites = start(ActivityFavorites.class, nextStarted());
        assertEquals(app.getString(R.string.action_favorites), favorites.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList(BETA, ALPHA), rows(list(favorites)));
        assertNull(menu(favorites).findItem(R.id.action_favorites));

        // A third favourite added while the screen is open appears after an idle, so the list
        // follows changes as they happen.
        FavoritesController.processFavorite(DataAccessController.getInstance(favorites).playListItems.get(0).videos.get(0), favorites);
        idle();
        assertEquals(3, list(favorites).getChildCount());
    }

    @Test
    public void shareAndTagOpenTheirIntents() {
        ActivityVideoDescription details = openAlpha();

        menu(details).performIdentifierAction(R.id.action_share, 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, two spaces, the watch URL, a space, then the share_text_2
        // string.
        assertEquals("Alpha Talk  http://www.youtube.com/watch?v=v1 " + details.getString(R.string.share_text_2), share.getStringExtra(Intent.EXTRA_TEXT));

        ((TagView) details.findViewById(R.id.tag_group)).getChildAt(0).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // A tag click opens a YouTube search for that tag's text.
        assertEquals("https://www.youtube.com/results?search_query=Faith", browser.getDataString());
    }

    /**
     * The tall screen lets the ad row below the two playlists be laid out, which matters because
     * rows reads only laid-out children.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void listAdsFillTheirRowsAndRetryAfterAnErrorOnRefresh() {
        write("configuration/enableListAd", true);
        // listAdEvery 2 puts the ad row right after the two playlists.
        write("configuration/listAdEvery", 2);
        // "bad" is longer than two characters, so an ad row appears, yet it shows no text.
        write("configuration/nativeAdAndroid", "bad");
        ActivityApp app = start(ActivityApp.class, null);
        assertEquals(Arrays.asList(NEWER, OLDER, ""), rows(list(app)));

        write("configuration/nativeAdAndroid", "11_33");
        // Reloading the fragment tries the ad again with the new id and fills the row with the
        // test ad's texts.
        app.mFragmentPlayLists.reloadData();
        idle();
        assertEquals(Arrays.asList(NEWER, OLDER, "Test ad 11_33  A test ad of placement 11_33  Open 11_33"), rows(list(app)));

        write("configuration/enableDetailsAd", true);
        ActivityVideoDescription details = openAlpha();
        // Once enableDetailsAd is on, the details screen shows the same test ad's title in its ad
        // area.
        assertEquals(View.VISIBLE, details.findViewById(R.id.adContainer).getVisibility());
        assertEquals("Test ad 11_33", text(details, R.id.tv_play_list_title));
    }

    @Test
    public void fullScreenAdShowsWhenTheConfigurationEnablesIt() {
        // With enableBigAd on, the interstitial appears as a dialog over the main screen as soon
        // as it loads.
        write("configuration/enableBigAd", true);
        start(ActivityApp.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Test ad 11_22", StartApp.texts(dialog.getWindow().getDecorView()).trim());
    }

    private static ArrayList<VideoItem> olderVideos() {
        start(ActivityApp.class, null);
        // The main screen is started first so the controller holds the playlists; index 1 is Older
        // List, and its video 1 is Alpha.
        return DataAccessController.getInstance(RuntimeEnvironment.getApplication()).playListItems.get(1).videos;
    }

    private static ActivityVideoDescription openAlpha() {
        // The video is passed to the details screen as a Parcelable extra named video.
        return start(ActivityVideoDescription.class, new Intent().putExtra("video", olderVideos().get(1)));
    }

    private static RecyclerView list(BaseActivity activity) {
        View list = activity.findViewById(R.id.recyclerViewList);
        // Screens without a recyclerViewList use the video_list_fragment view itself as the list.
        return (RecyclerView) (list != null ? list : activity.findViewById(R.id.video_list_fragment));
    }

    private static Menu menu(BaseActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
    }

    private static String text(BaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PorterDuffColorFilter tint(BaseActivity activity, int color) {
        return new PorterDuffColorFilter(activity.getResources().getColor(color), PorterDuff.Mode.SRC_IN);
    }

    private static void search(BaseActivity activity, String query, int rows) throws InterruptedException {
        ((SearchView) menu(activity).findItem(R.id.action_search).getActionView()).setQuery(query, false);
        // Waits up to 200 rounds of 10 ms real time plus an idle, until the adapter reaches the
        // expected count; if it never does, the caller's assertion reports the rows.
        for (int i = 0; i < 200 && list(activity).getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }
}
