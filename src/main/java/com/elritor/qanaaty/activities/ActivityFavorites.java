/*
 * Reuses the video list screen to show favourites. initData first lets the parent read the intent
 * extras, then asks DataAccessController for the favourites. The callback swaps the list contents
 * and redraws unless the activity is finishing.
 */
package com.elritor.qanaaty.activities;

import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.elritor.qanaaty.DataAccessController.Interfaces.OnDataLoadingFinished;

import java.util.ArrayList;

public class ActivityFavorites extends ActivityVideoList {

    OnDataLoadingFinished onDataLoadingFinished = new OnDataLoadingFinished() {
        @Override
        public void onListLoaded(ArrayList list) {
            if(!isFinishing()) {
                videos.clear();
                videos.addAll(list);
                showData();
            }
        }
        @Override
        public void onObjectLoaded(Object object) {

        }
    };
    @Override
    protected void onDestroy() {
        onDataLoadingFinished=null;
        super.onDestroy();
    }

    @Override
    void showData() {
        super.showData();
        // Set after super.showData because that call is what looks up mFragmentVideoList.
        mFragmentVideoList.hideFavoritesMenuItem=true;
    }

    @Override
    void initData() {
        super.initData();
        DataAccessController.getInstance(this).getFavorites(onDataLoadingFinished);
    }
}
