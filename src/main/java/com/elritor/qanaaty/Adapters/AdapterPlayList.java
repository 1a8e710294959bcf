/*
 * Fills the grid rows that BaseListadAdapter lays out with playlist items, and supplies its three
 * row layouts. Each row shows the title, the first ten characters of publishedAt with the video
 * count, and a thumbnail that Picasso loads. Tapping a row opens ActivityVideoList, with the
 * playlist's videos and title as extras. Filtering keeps the playlists whose title contains the
 * typed text, ignoring case.
 */
package com.elritor.qanaaty.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.GalleNo.R;
import com.elritor.qanaaty.DataAccessController.Models.PlayListItem;
import com.elritor.qanaaty.activities.ActivityVideoList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterPlayList extends BaseListadAdapter{

    public AdapterPlayList(Context context, ArrayList items, GridLayoutManager layoutManager){
        super(context,items,layoutManager);
    }


    @Override
    public int getDefaultResourceLayout() {
        return R.layout.list_item_play_list;
    }

    @Override
    protected int getAdResourceLayout() {
        return R.layout.list_item_ad;
    }

    @Override
    protected int getSingleResourceLayout() {
        return R.layout.list_item_play_list_single;
    }

    @Override
    protected void onRowBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder currentHolder = (ViewHolder)holder;
        final PlayListItem playListItem  = (PlayListItem) mItems.get(position);

        currentHolder.tvTitle.setText(playListItem.title);
        // publishedAt must hold at least ten characters, or substring throws. When videos is null
        // the count suffix is left off.
        String detailsStr = playListItem.publishedAt.substring(0,10);
        if(playListItem.videos!=null) {
            detailsStr +=  " | "+playListItem.videos.size() + " "+ mContext.getString(R.string.Video);
        }
        currentHolder.tvDetails.setText(detailsStr);

        Picasso.with(mContext).load(playListItem.thumbnails.high.url).into(currentHolder.imgThumbnail);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityVideoList.class);
                intent.putExtra("videos",playListItem.videos);
                intent.putExtra("title",playListItem.title);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected Object getFilteredItem(int i, CharSequence constraint) {

        PlayListItem item = (PlayListItem)originalItems.get(i);

        // A null return drops the playlist from the filtered list, and title must be non-null.
        // With the constraint "mix", a title such as "Remix Vol 2" is kept.
        if(!item.title.toLowerCase().contains(constraint.toString().toLowerCase())){
            item = null;
        }
        return item;
    }

}
