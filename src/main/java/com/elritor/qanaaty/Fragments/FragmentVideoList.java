/*
 * Two-column video list with a search field; it fetches nothing itself and pull-to-refresh does
 * nothing, so items have to be supplied through the public setItems.
 */
package com.elritor.qanaaty.Fragments;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;

import com.GalleNo.R;
import com.elritor.qanaaty.Adapters.AdapterVideoList;
import com.elritor.qanaaty.Adapters.BaseListadAdapter;

public class FragmentVideoList extends BaseListFragment {
    /**
     * Picks the menu variant without the favorites action; it is read in onCreateOptionsMenu, so
     * set it before the menu is built or rebuild the menu afterwards.
     */
    public boolean hideFavoritesMenuItem = false;

    @Override
    protected boolean setIsHasOptionMenu() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        if(hideFavoritesMenuItem) {
            inflater.inflate(R.menu.menu_activity_app_without_favosites, menu);
        }else{
            inflater.inflate(R.menu.menu_activity_app, menu);
        }
        // Unlike the play lists screen, icon tinting here is left entirely to the base class call
        // below.
        mSearchView = (SearchView) MenuItemCompat.getActionView(menu
                .findItem(R.id.action_search));
        initSearchView();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void reloadData() {

    }

    @Override
    protected BaseListadAdapter getAdapter() {
        return new AdapterVideoList(ac, mItems, layoutManager);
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
