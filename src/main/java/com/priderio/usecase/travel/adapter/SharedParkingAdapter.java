/*
 * Drives a RecyclerView grid of picked media items, plus a trailing add tile while fewer than
 * maxCount items exist. getItemCount and isAddPosition together place that tile at index
 * images.size(). bindItem wires the tile to OnAddClickListener and renders every other item from
 * its cut, compressed or original path, handing images to SharedParkingActivity.uploadPicture. All
 * rows share one layout, and the item click listener is attached when a holder is built.
 */
package com.priderio.usecase.travel.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priderio.travel.R;
import com.priderio.usecase.travel.activity.SharedParkingActivity;
import com.priderio.utils.ObservableStringList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SharedParkingAdapter extends RecyclerView.Adapter implements Observer {
    private SharedParkingActivity activity;
    /**
     * View type codes from getItemViewType: 1 marks the add tile and 2 a media item.
     */
    public final int viewTypeAdd = 1;
    public final int viewTypeImage = 2;
    private List<com.yalantis.ucrop.b.a_2> images = new ArrayList<>();
    /**
     * Upper bound on media items; once the list reaches this count, the add tile disappears.
     */
    private int maxCount = 9;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private OnAddClickListener addClickListener;
    private ObservableStringList dataObservable;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return buildViewHolder(viewGroup, viewType);
    }

    public SharedParkingAdapter(SharedParkingActivity activity, OnAddClickListener addClickListener) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.addClickListener = addClickListener;
        dataObservable = new ObservableStringList();
        dataObservable.addObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
    }

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    /**
     * Stores the list by reference and does not notify; call notifyDataSetChanged after changing
     * it.
     */
    public void setImages(List<com.yalantis.ucrop.b.a_2> images) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // Adds one extra row for the add tile while below the limit: 3 images with maxCount 9 give
        // 4 rows, and 9 images give 9.
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? viewTypeAdd : viewTypeImage;
    }

    /**
     * The type is ignored because both kinds use the same layout. itemClickListener is read only
     * here, so it must be set before holders are created; holders built earlier keep no listener.
     */
    public ViewHolder buildViewHolder(ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.just_filter_image, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the reported position follows
                    // later inserts or removals.
                    itemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
        return holder;
    }

    private boolean isAddPosition(int position) {
        int size = images.size();
        // Both ternary branches give size, so the add tile sits at index size. With 9 images and
        // maxCount 9, no row has that index.
        return position == (size == 0 ? 0 : size);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        final int type = getItemViewType(position);
        if (type == viewTypeAdd) {
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The type argument from this adapter is always 0; the position comes from the
                    // holder at click time.
                    addClickListener.onAddClick(0, holder.getAdapterPosition());
                }
            });
        } else {
            com.yalantis.ucrop.b.a_2 media = images.get(position);
            int mimeType = media.getType();
            String path = "";
            // The cut-and-compressed clause in the second condition is already covered by
            // isCompressed alone, so a compressed path always takes precedence over a cut path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过但未压缩,显示裁剪后的图片
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            switch (mimeType) {
                case 1:// 图片
                    if (media.isCompressed()) {
                        // Logs the compressed file size in whole kilobytes; for example, 250,000
                        // bytes logs "244k".
                        Log.i("compress image result", new File(media.getCompressPath()).length() / 1024 + "k");
                    }
                    Glide.with(activity)
                            .load(path)
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.color.color_f6)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.image);
                    // Runs on every bind of this row, including rebinds after scrolling or data
                    // changes.
                    activity.uploadPicture(path);
                    break;
                case 2:
                    // Type 2 items first show a thumbnail at half the full size.
                    Glide.with(activity)
                            .load(path)
                            .thumbnail(0.5f)
                            .into(holder.image);
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.just_fiv);
        }
    }

    /**
     * item onclick
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * add item onclick
     */
    public interface OnAddClickListener {
        void onAddClick(int type, int position);
    }
}
