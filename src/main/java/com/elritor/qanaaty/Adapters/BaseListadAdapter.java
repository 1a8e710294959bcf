/*
 * Lays out items in a grid with full-width and half-width rows and, when the configuration turns
 * them on, native ad rows from the com.facebook.ads SDK. getItemViewType picks each position's row
 * kind from DataAccessController's configuration. getItemCount and getItemIndex map adapter
 * positions to mItems around the ad rows. onBindViewHolder passes item rows to the subclass's
 * onRowBindViewHolder with that index, while ad rows load their own ad. Subclasses supply three
 * layouts, the binding and a per-item filter test. getFilter runs that test over originalItems and
 * puts the result into mItems.
 */
package com.elritor.qanaaty.Adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.GalleNo.R;
import com.elritor.qanaaty.DataAccessController.DataAccessController;
import com.elritor.qanaaty.Utils.ViewsUtils;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListadAdapter extends BaseAdapter implements Filterable{


    /**
     * View type codes that getItemViewType returns and that the create and bind methods switch on.
     * SINGLE and AD rows normally span the full width, and DEFAULT rows take half.
     */
    final int RowType_SINGLE = 1;
    final int RowType_DEFAULT = 2;
    final int RowType_AD = 3;
    GridLayoutManager layoutManager;

    public BaseListadAdapter(Context context, ArrayList items, GridLayoutManager layoutManager ){
        super(context,items);

        this.layoutManager = layoutManager;

        // Span 2 means full width and span 1 means half. Position 0 and ad positions take 2 when
        // ads are enabled, otherwise every 9th position does. With ads enabled and listAdEvery set
        // to 5, positions 0, 5 and 10 are full width. listAdEvery must be non-zero, or the modulo
        // throws ArithmeticException. Ad rows are added between the items, see getItemCount.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                return                   //Outside AD or Single item.
                        (position !=0 && (position % DataAccessController.getInstance(mContext).configuration.listAdEvery != 0 || DataAccessController.getInstance(mContext).configuration.enableListAd == false) && (DataAccessController.getInstance(mContext).configuration.enableListAd == true || position % 9 != 0  )) ? 1 :2;
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {

        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View convertView = null;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (viewType){
            case RowType_SINGLE:{
                convertView = inflater.inflate(getSingleResourceLayout(), null, false);
                break;
            }
            case RowType_DEFAULT:{
                convertView = inflater.inflate(getDefaultResourceLayout(), null, false);
                break;
            }
            case RowType_AD:{
                convertView = inflater.inflate(getAdResourceLayout(), null, false);
                return new AdViewHolder(convertView);
            }
        }

        holder = new ViewHolder(convertView);

        return  holder;
    }

    protected abstract int getAdResourceLayout();
    protected abstract int getSingleResourceLayout();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position))
        {
            case RowType_SINGLE:{
                onRowBindViewHolder(holder, getItemIndex(position));
                break;
            }

            case RowType_DEFAULT:{

                onRowBindViewHolder(holder, getItemIndex(position));
                break;
            }

            case RowType_AD:{
                AdViewHolder currentHolder = (AdViewHolder)holder;

                // A holder loads an ad on its first bind, and again only if its last load reported
                // an error. A holder whose ad loaded keeps showing that ad when it is recycled to
                // another ad position.
                if(!currentHolder.isShowCalled){
                    currentHolder.showAd();
                }else {
                     if(currentHolder.isError && currentHolder.isShowCalled){
                         currentHolder.showAd();
                     }
                }
                break;
            }

            default:
            {
                onRowBindViewHolder(holder, getItemIndex(position));
            }
        }
    }

    /**
     * Subclasses receive an index into mItems, not an adapter position.
     */
    protected abstract void onRowBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Ad rows take positions of their own, so no item is hidden behind one. With listAdEvery 5,
     * items fill positions 0 to 4, 6 to 9 and so on, and an ad also follows the last item when
     * its position is an ad position. A listAdEvery of 1 leaves no position between the ads, so
     * there the ad rows take the items' positions.
     */
    @Override
    public int getItemCount() {
        int every = getAdRowsEvery();
        // With 9 items and ads every 5, (9 - 1) / 4 = 2 ad rows are added, for 11 rows. With no
        // items the count is 0.
        return mItems.size() + (mItems.size() > 0 && every > 0 ? (mItems.size() - 1) / (every - 1) : 0);
    }

    /**
     * Index in mItems of the item row at this position: the ad rows before it are skipped.
     */
    int getItemIndex(int position) {
        int every = getAdRowsEvery();
        // Each full group of every positions before this one holds one ad row. With every 5,
        // position 12 maps to 12 - 2 = 10.
        return every > 0 ? position - position / every : position;
    }

    /**
     * listAdEvery when ad rows take positions of their own, otherwise 0.
     */
    int getAdRowsEvery() {
        int every = DataAccessController.getInstance(mContext).configuration.listAdEvery;
        // Probing position every shows whether ad rows really appear, which also needs
        // enableListAd and an ad id longer than two characters. An every of 0 or 1 returns 0
        // before the probe, so getItemCount never divides by zero.
        return every > 1 && getItemViewType(every) == RowType_AD ? every : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Cases are checked in order, and position 0 is always single. A multiple of listAdEvery,
        // with ads enabled and an ad id set, becomes an ad row if the id is longer than two
        // characters, or single otherwise. Any other position is default, except that with ads
        // disabled every ninth one is single. So with listAdEvery 5 and ads off, position 5 is
        // default and position 9 is single.
        if(position == 0)
            return RowType_SINGLE;
        else if(position % DataAccessController.getInstance(mContext).configuration.listAdEvery == 0  && DataAccessController.getInstance(mContext).configuration.enableListAd && DataAccessController.getInstance(mContext).configuration.nativeAdAndroid != null){
            if(DataAccessController.getInstance(mContext).configuration.nativeAdAndroid.length() > 2)
                return RowType_AD;
            return RowType_SINGLE;
        }else if(DataAccessController.getInstance(mContext).configuration.enableListAd  || position % 9 != 0 )
           return RowType_DEFAULT;
         else
            return RowType_SINGLE;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // After an empty or null constraint, mItems refers to the originalItems list
                // itself. Otherwise it becomes a new list of the matching items, in their original
                // order.
                mItems = (ArrayList<Object>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Object> FilteredList = new ArrayList<>();

                if (constraint == null || constraint.length() == 0) {

                    results.values = originalItems;
                    results.count = originalItems.size();
                }
                else {

                    // Each index of originalItems goes to the subclass. A null return drops that
                    // item, and any returned object is kept.
                    for (int i = 0; i < originalItems.size(); i++) {
                        Object item = getFilteredItem(i,constraint);

                        if(item != null) {
                            FilteredList.add(item);
                        }
                    }

                    results.values = FilteredList;
                    results.count = FilteredList.size();
                }
                return results;
            }
        };
        return filter;
    }

    protected abstract Object getFilteredItem(int i, CharSequence constraint);

    /**
     * Holder for item rows. The single and default layouts must both contain these three ids, and
     * both text views take the app font.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvTitle,tvDetails;
        ImageView imgThumbnail;

        public ViewHolder(View convertView) {
            super(convertView);
            tvTitle = (TextView) convertView.findViewById(R.id.tv_play_list_title);
            tvDetails = (TextView) convertView.findViewById(R.id.tv_play_detalis);
            imgThumbnail = (ImageView) convertView.findViewById(R.id.img_playlist_thumb);

            tvTitle.setTypeface(ViewsUtils.getAppFont(mContext));
            tvDetails.setTypeface(ViewsUtils.getAppFont(mContext));
        }
    }

    /**
     * Holder for ad rows. It starts with the progress bar shown and the button hidden until
     * onAdLoaded swaps them. isShowCalled and isError tell onBindViewHolder whether to request an
     * ad again.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder{

        TextView tvTitle,tvDetails;
        ImageView imgThumbnail;
        Button btn_download;
        LinearLayout adChoicesContainer;
        Boolean isError = false;
        Boolean isShowCalled = false;
        ProgressBar pb;
        RelativeLayout container;

        public AdViewHolder(View convertView) {
            super(convertView);
            tvTitle = (TextView) convertView.findViewById(R.id.tv_play_list_title);
            tvDetails = (TextView) convertView.findViewById(R.id.tv_play_detalis);
            btn_download = (Button) convertView.findViewById(R.id.btn_download);
            pb = (ProgressBar) convertView.findViewById(R.id.pb);
            imgThumbnail = (ImageView) convertView.findViewById(R.id.img_playlist_thumb);
            adChoicesContainer = (LinearLayout) convertView.findViewById(R.id.ad_choices_container);
            container = (RelativeLayout) convertView.findViewById(R.id.container);

            btn_download.setVisibility(View.INVISIBLE);
            pb.setVisibility(View.VISIBLE);

            tvTitle.setTypeface(ViewsUtils.getAppFont(mContext));
            tvDetails.setTypeface(ViewsUtils.getAppFont(mContext));

        }

        /**
         * Each call builds a new NativeAd from the configured nativeAdAndroid id and starts
         * loading it. On error, isError is set so the next bind retries. On success, the title,
         * body, call to action and icon fill the row, an AdChoicesView is added to
         * adChoicesContainer, and container is registered with the four views as click targets.
         */
        public void showAd(){
            isShowCalled =true;
            final NativeAd nativeAd = new NativeAd(mContext, DataAccessController.getInstance(mContext).configuration.nativeAdAndroid);
            nativeAd.loadAd();

            nativeAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    isError = true;
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);

                    isError = false;

                    tvTitle.setText(nativeAd.getAdTitle());
                    tvDetails.setText(nativeAd.getAdBody());
                    btn_download.setText(nativeAd.getAdCallToAction());
                    btn_download.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.INVISIBLE);

                    NativeAd.Image adIcon = nativeAd.getAdIcon();
                    NativeAd.downloadAndDisplayImage(adIcon, imgThumbnail);

                    AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);

                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(tvTitle);
                    clickableViews.add(tvDetails);
                    clickableViews.add(imgThumbnail);
                    clickableViews.add(btn_download);

                    nativeAd.registerViewForInteraction(container, clickableViews);
                }
            });
        }
    }
}
