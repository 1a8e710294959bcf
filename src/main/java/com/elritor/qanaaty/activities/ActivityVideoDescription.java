/*
 * Shows one video's details. initData reads the VideoItem stored under the "video" extra, and
 * initViews hands it to the details fragment from the layout. onCreate calls initData first so
 * that videoItem is set before it is passed on.
 */
package com.elritor.qanaaty.activities;

import android.os.Bundle;
import android.view.View;

import com.GalleNo.R;
import com.elritor.qanaaty.DataAccessController.Models.VideoItem;
import com.elritor.qanaaty.Fragments.FragmentVideoDetails;

public class ActivityVideoDescription extends BaseActivity implements View.OnClickListener {

    FragmentVideoDetails mFragmentVideoDetails;

    VideoItem videoItem;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_description);
        initData();
        initViews();
        showData();
        
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initViews() {
        super.initViews();
        mFragmentVideoDetails=(FragmentVideoDetails)manager.findFragmentById(R.id.video_details_fragment);
        mFragmentVideoDetails.setVideo(videoItem);

        // An empty title is given to the details fragment.
        mFragmentVideoDetails.setFragmentTitle("");

    }
    
    @Override
    void initData() {
        // getExtras returns null when the intent has no extras, so callers must always send a
        // "video" parcelable.
        videoItem=getIntent().getExtras().getParcelable("video");
    }
    
    @Override
    void showData() {

    }
    
}
