/*
 * Screen listing videos. initData takes the list and title from the intent, and showData finds the
 * list fragment and passes both to it. Subclasses such as ActivityFavorites refill videos later
 * and call showData again.
 */
package com.elritor.qanaaty.activities;

import android.os.Bundle;

import com.GalleNo.R;
import com.elritor.qanaaty.Fragments.FragmentVideoList;

import java.util.ArrayList;

public class ActivityVideoList extends BaseActivity {

    FragmentVideoList mFragmentVideoList;
    ArrayList videos = new ArrayList<>();
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        initData();
        initViews();
        showData();
        
    }
    
    @Override
    public void initViews() {
        super.initViews();

    }
    
    @Override
    void initData() {
        // Without the "videos" extra, videos stays an empty list.
        if(getIntent().hasExtra("videos"))
            videos =  getIntent().getParcelableArrayListExtra("videos");
            
        // title is a field from BaseActivity. It stays null when the extra is missing, and the
        // fragment title is then left as it is.
        title=getIntent().getStringExtra("title");
        
    }
    
    @Override
    void showData() {
        mFragmentVideoList=(FragmentVideoList)manager.findFragmentById(R.id.video_list_fragment);
        // When the layout has no fragment with this id, showData does nothing.
        if(mFragmentVideoList!=null){
            mFragmentVideoList.setItems(videos);
            if(title!=null) mFragmentVideoList.setFragmentTitle(title);
        }
    }
    
}
