/*
 * Base RecyclerView adapter. Its mItems is the caller's own list, and originalItems is a copy of
 * that list's starting contents, kept for filtering. The row count is the size of mItems.
 */
package com.elritor.qanaaty.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

public abstract class  BaseAdapter extends RecyclerView.Adapter {

    ArrayList<Object> mItems = new ArrayList<>();
    public  ArrayList<Object> originalItems = new ArrayList<>();
    Context mContext;

    public BaseAdapter(Context context,ArrayList items){
        mItems = items;
        originalItems.addAll(mItems);
        mContext = context;
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public abstract int getDefaultResourceLayout();

}
