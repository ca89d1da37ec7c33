/*
 * Shows picked media items in a RecyclerView grid. While fewer than maxCount items are held, one
 * extra add cell follows them. Add cells (view type 1) pass taps to the JustImageAddListener.
 * Media cells (type 2) load the item's image or video with Glide, and for images also pass the
 * shown path to the activity's recognizeImage. setList and setSelectMax must run before the grid
 * asks for its count, because getItemCount reads mediaList directly.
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
import com.priderio.usecase.travel.activity.AddParkingMessageActivity;
import com.yalantis.ucrop.b.a_2;

import java.io.File;
import java.util.List;

public class JustGridImageAdapter extends RecyclerView.Adapter<JustGridImageAdapter.ViewHolder> {
    private int maxCount;
    private LayoutInflater inflater;
    private JustImageAddListener addListener;
    private JustImageItemClickListener itemClickListener;
    private AddParkingMessageActivity activity;
    private List<a_2> mediaList;

    public interface JustImageAddListener {
        void onAddClick(int type, int position);
    }

    public interface JustImageItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(JustImageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setList(List<a_2> mediaList) {
        this.mediaList = mediaList;
    }

    public void setSelectMax(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // With maxCount 3, two items give 3 cells (two plus the add cell), and three items give 3
        // cells with no add cell.
        return mediaList.size() < maxCount ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Type 1 marks the add cell and type 2 a media cell; bindItem switches on these values.
        return isAddItem(position) ? 1 : 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.just_fiv);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.just_filter_image, viewGroup, false);
        final ViewHolder holder = new ViewHolder(v);
        // A click handler is attached only if a listener was set before this holder was created;
        // getAdapterPosition reports the cell's current position at tap time.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    private boolean isAddItem(int position) {

        // Both branches give mediaList.size(), so the add cell is the slot right after the last
        // item; with two items that is position 2. When the list is full, that slot is beyond the
        // count and never bound.
        return position == (mediaList.size() == 0 ? 0 : mediaList.size());
    }

    public void bindItem(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends type 0 and the add cell's current adapter position.
                    addListener.onAddClick(0, holder.getAdapterPosition());
                }
            });
        } else {
            a_2 media = mediaList.get(position);
            int mimeType = media.getType();
            String path = "";
            // A cropped, uncompressed item shows its crop path. Any compressed item shows the
            // compress path. Otherwise the original path is used. For example, cut and compressed
            // gives the compress path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过,不管原图选没选，都显示裁剪图
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Type 1 loads a centre-cropped bitmap and type 2 a half-size thumbnail; any other
            // type loads nothing into the cell.
            switch (mimeType) {
                case 1:
                    // 图片
                    if (media.isCompressed()) {
                        // Logs the compressed file's size in whole kilobytes, using integer
                        // division by 1024.
                        Log.i("compress image result", new File(media.getCompressPath()).length() / 1024 + "k");
                    }

                    Glide.with(activity)
                            .load(path)
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.color.color_f6)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.imageView);
                    // Runs on every bind of an image cell, so rebinding the same item calls it
                    // again.
                    activity.recognizeImage(path);
                    break;
                case 2:
                    // 视频

                    Glide.with(activity)
                            .load(path)
                            .thumbnail(0.5F)
                            .into(holder.imageView);
                    break;
            }
        }
    }
    public JustGridImageAdapter(AddParkingMessageActivity context, JustImageAddListener addListener) {
        // LayoutInflater.from is static, so calling it through the still-null field does not
        // dereference the field.
        this.inflater = inflater.from(context);
        this.addListener = addListener;
        this.activity = context;
    }
}
