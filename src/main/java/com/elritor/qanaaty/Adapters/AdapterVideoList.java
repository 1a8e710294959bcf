/*
 * Fills the grid rows that BaseListadAdapter lays out with video items, using the same row layouts
 * as the playlist adapter. Each row shows the title, the view count, a duration text from
 * DateUtils and a Picasso thumbnail. Tapping a row opens ActivityVideoDescription, with the whole
 * VideoItem and its title as extras. Filtering keeps the videos whose title contains the typed
 * text, ignoring case.
 */
package com.elritor.qanaaty.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.GalleNo.R;
import com.elritor.qanaaty.DataAccessController.Models.VideoItem;
import com.elritor.qanaaty.Utils.DateUtils;
import com.elritor.qanaaty.activities.ActivityVideoDescription;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterVideoList extends BaseListadAdapter{

    public AdapterVideoList(Context context, ArrayList items, GridLayoutManager layoutManager){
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
    protected void onRowBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder currentHolder = (ViewHolder)holder;

        final VideoItem videoItem   = (VideoItem) mItems.get(position);

        currentHolder.tvTitle.setText(videoItem.title);

        String detailsStr = videoItem.viewCount +" " + mContext.getString(R.string.Views);
        // computeHours receives durationFormated times 1000, worked out in long arithmetic. A
        // stored 90 reaches it as 90000.
        detailsStr +=" | " + DateUtils.computeHours(videoItem.durationFormated * 1000L);
        currentHolder.tvDetails.setText(detailsStr);
        Picasso.with(mContext).load(videoItem.thumbnails.high.url).into(currentHolder.imgThumbnail);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityVideoDescription.class);
                // The whole VideoItem is passed as an extra, so it has to be a type that one of
                // the putExtra overloads accepts.
                intent.putExtra("video",videoItem);
                intent.putExtra("title",videoItem.title);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected Object getFilteredItem(int i, CharSequence constraint) {

        VideoItem item = (VideoItem)originalItems.get(i);

        // A null return drops the video. With the constraint "Intro", a title such as "my intro
        // clip" is kept.
        if(!item.title.toLowerCase().contains(constraint.toString().toLowerCase())){
            item = null;
        }
        return item;
    }
}
