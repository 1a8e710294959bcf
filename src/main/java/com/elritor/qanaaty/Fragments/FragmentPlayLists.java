/*
 * Two-column list of play lists: initData seeds the list from the play lists already held by
 * DataAccessController. Pull-to-refresh asks that controller to fetch them again and replaces the
 * items when the list arrives. The options menu adds a search field that filters the adapter.
 */
package com.elritor.qanaaty.Fragments;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;

import com.GalleNo.R;
import com.elritor.qanaaty.Adapters.AdapterPlayList;
import com.elritor.qanaaty.Adapters.BaseListadAdapter;
import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.elritor.qanaaty.DataAccessController.Interfaces.OnDataLoadingFinished;

import java.util.ArrayList;

public class FragmentPlayLists extends BaseListFragment {


    @Override
    protected boolean setIsHasOptionMenu() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_play_lists;
    }

    @Override
    protected void initData() {

        // Runs before initViews, so the adapter is still null and setItems only fills mItems.
        setItems(DataAccessController.getInstance(ac).playListItems);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_activity_app, menu);
        // Taken from the freshly inflated menu each time, since menu.clear discards the previous
        // search view.
        mSearchView = (SearchView) MenuItemCompat.getActionView(menu
                .findItem(R.id.action_search));
        initSearchView();

        for (int x = 0; x < menu.size() ; x++) {
            Drawable drawable = menu.getItem(x).getIcon();
            if(drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(ac.getResources().getColor(R.color.textColorPrimary),PorterDuff.Mode.SRC_IN);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void reloadData() {
        // When triggered by the swipe gesture the spinner is already on; the check lets other
        // callers show it too.
        if(!swipeToRefresh.isRefreshing()) {
            swipeToRefresh.setRefreshing(true);
        }

        DataAccessController.getInstance(ac).getPlayLists(new OnDataLoadingFinished() {
            @Override
            public void onObjectLoaded(Object o) {

            }

            @Override
            public void onListLoaded(ArrayList list) {
                // Stops the spinner and replaces the items; only this list callback updates the
                // screen, onObjectLoaded does nothing.
                swipeToRefresh.setRefreshing(false);
                setItems(list);
            }
        });
    }

    @Override
    protected BaseListadAdapter getAdapter() {
        return new AdapterPlayList(ac, mItems, layoutManager);
    }

    @Override
    protected int getRecyclerViewListResourceID() {
        return R.id.recyclerViewList;
    }

    @Override
    protected GridLayoutManager getLayoutManager() {
        return new GridLayoutManager(ac, 2);
    }
}
