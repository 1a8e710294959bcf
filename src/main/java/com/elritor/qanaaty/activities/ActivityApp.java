/*
 * Main screen. It shows the play-list fragment titled with the app name, requests the
 * configuration and shows a full-screen ad when it arrives, and needs two quick back presses to
 * close. onCreate calls initData before initViews, so the configuration request starts before the
 * fragment is found. manager and showFullScreenAd come from BaseActivity.
 */
package com.elritor.qanaaty.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.GalleNo.R;
import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.elritor.qanaaty.DataAccessController.Interfaces.OnDataLoadingFinished;
import com.elritor.qanaaty.Fragments.FragmentPlayLists;

import java.util.ArrayList;

public class ActivityApp extends BaseActivity {

    FragmentPlayLists mFragmentPlayLists;


    Handler handler = new Handler();

    int backPressedCounter=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        initData();
        initViews();
        showData();
        animateToolBar();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The cast relies on activity_app containing a FragmentPlayLists with this id. It must run
        // after setContentView.
        mFragmentPlayLists=(FragmentPlayLists)manager.findFragmentById(R.id.play_lists_fragment);
        mFragmentPlayLists.setFragmentTitle(getString(R.string.app_name));

        mFragmentPlayLists.reloadData();
    }

    @Override
    void initData() {

        DataAccessController.getInstance(this).getConfiguration(new OnDataLoadingFinished() {
            @Override
            public void onListLoaded(ArrayList list) {

            }

            @Override
            public void onObjectLoaded(Object object) {
                showFullScreenAd();
            }
        });



    }

    @Override
    void showData() {

    }

    @Override
    public void onBackPressed() {
        // Each press adds one and schedules a reset 1500 ms later. Two presses inside that window
        // close the screen. A single press only shows the toast.
        backPressedCounter++;
        if(backPressedCounter==2)
        {
            super.onBackPressed();
        }else {
            Toast.makeText(this,getString(R.string.msg_close_application),Toast.LENGTH_SHORT).show();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedCounter=0;
            }
        },1500);
    }

}
