/*
 * Shared list screen built on BaseFragment: initViews builds a RecyclerView from the layout
 * manager and adapter a subclass supplies, and wires an optional pull-to-refresh to reloadData.
 * Items live in mItems, which subclasses hand to their adapter, and setItems copies new data into
 * it and into the adapter's originalItems. A toolbar SearchView filters the adapter as the user
 * types, and menu icons are tinted with the primary text color. The favorites action opens the
 * favorites activity.
 */
package com.elritor.qanaaty.Fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

import com.GalleNo.R;
import com.elritor.qanaaty.Adapters.BaseListadAdapter;
import com.elritor.qanaaty.CustomViews.CustomSwipeToRefresh;
import com.elritor.qanaaty.activities.ActivityFavorites;

import java.util.ArrayList;

public abstract class BaseListFragment extends BaseFragment {
    RecyclerView list;
    BaseListadAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * One list object kept for the fragment's life; setItems refills it in place rather than
     * replacing it, so an adapter built from it keeps seeing current contents.
     */
    ArrayList mItems = new ArrayList();
    SearchView mSearchView;
    CustomSwipeToRefresh swipeToRefresh;

    @Override
    protected void initViews() {
        initList();
    }

    public void initList() {
        list = (RecyclerView) view.findViewById(getRecyclerViewListResourceID());
        // The layout manager is created before the adapter because subclasses pass it into the
        // adapter's constructor.
        layoutManager = getLayoutManager();
        list.setLayoutManager(layoutManager);
        adapter = getAdapter();
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Pull-to-refresh is wired only when the layout contains this view; otherwise
        // swipeToRefresh stays null.
        if (view.findViewById(R.id.swipeRefreshLayout) != null) {
            swipeToRefresh = (CustomSwipeToRefresh) view.findViewById(R.id.swipeRefreshLayout);
            swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    reloadData();
                }

            });
        }
    }

    protected abstract void reloadData();
    protected abstract BaseListadAdapter getAdapter();
    protected abstract int getRecyclerViewListResourceID ();
    protected abstract GridLayoutManager getLayoutManager();

    /**
     * Call only after mSearchView has been taken from the inflated menu; it swaps in the search
     * icon and tints it.
     */
    protected void initSearchView() {
        ImageView v = (ImageView) mSearchView
                .findViewById(R.id.search_button);
        v.setImageResource(R.drawable.btn_search);

        Drawable image = v.getDrawable();
        image.setColorFilter(ac.getResources().getColor(R.color.textColorPrimary), PorterDuff.Mode.SRC_IN);
        v.setImageDrawable(image);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });

    }

    public void setItems(ArrayList items) {
        if (items != null) {
            // A null argument keeps the current mItems. When called from initData the adapter
            // doesn't exist yet, so only mItems is filled and the adapter built in initViews picks
            // it up.
            mItems.clear();
            mItems.addAll(items);
        }
        // Runs whenever the adapter exists, including with a null argument. The adapter's
        // originalItems are then rebuilt from mItems.
        if(adapter != null){
            adapter.originalItems.clear();
            adapter.originalItems.addAll(mItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        for (int x = 0; x < menu.size() ; x++) {
            Drawable drawable = menu.getItem(x).getIcon();
            if(drawable != null) {
                // mutate gives this icon its own state, so the tint doesn't spill onto other uses
                // of the same drawable resource.
                drawable.mutate();
                drawable.setColorFilter(ac.getResources().getColor(R.color.textColorPrimary),PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_favorites:
                openFavorites();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);


                break;
        }

        return handled;
    }
    public void openFavorites() {
        Intent intent = new Intent(ac, ActivityFavorites.class);
        intent.putExtra("title",getString(R.string.action_favorites));
        ac.startActivity(intent);
    }
}
