/*
 * Feeds a RecyclerView grid with the chosen media, plus one trailing "add" cell while fewer than
 * maxSelectNum items are chosen. getItemCount and isAddButton decide where that cell sits, and
 * getItemViewType tags each position with one of the two types. onBindViewHolder then either shows
 * the add icon or loads the picked file with Glide. Taps on the add icon or on a cell's delete
 * area go to the OnImageActionListener with the current adapter position, and changing the list is
 * left to that listener. Whole-item taps go to the optional OnItemClickListener.
 */
package com.priderio.usecase.pictureselector.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priderio.travel.R;
import com.yalantis.ucrop.b.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

	private List<LocalMedia> images = new ArrayList<>();//选择的图片
	private int maxSelectNum = 9;//图片选择最大数量
	private LayoutInflater inflater;
	private Context context;
	public final int itemTypeAdd = 1;
	public final int itemTypeImage = 2;
	protected OnItemClickListener itemClickListener;
	private OnImageActionListener actionListener;
	public void setMaxSelectNum(int maxSelectNum) {
		this.maxSelectNum = maxSelectNum;
	}
	public void setImages(List<LocalMedia> images) {
		// Keeps the caller's list by reference, so later changes to that list appear here once the
		// adapter is notified.
		this.images = images;
	}
	public GridImageAdapter(Context context, OnImageActionListener listener) {
		inflater = LayoutInflater.from(context);
		this.context  =  context;
		this.actionListener = listener;
	}
	@Override
	public int getItemCount() {
		// Adds one slot for the add cell while below the limit. For example, 3 images with a
		// maximum of 9 give 4 items: positions 0 to 2 are images and 3 is the add cell. With 9
		// images there are exactly 9 items and no add cell.
		if (images.size() < maxSelectNum) {
			return images.size() + 1;
		} else {
			return images.size();
		}
	}

	@Override
	public int getItemViewType(int position) {
		return isAddButton(position) ? itemTypeAdd : itemTypeImage;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.picselect_gv_filter_image, parent, false);
		final ViewHolder viewHolder = new ViewHolder(view);
		// The whole-item listener is attached only if it was set before this holder is created.
		// getAdapterPosition is read at tap time, so the index stays current after inserts or
		// removals.
		if (itemClickListener != null){
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
				}
			});
		}
		return viewHolder;
	}

	private boolean isAddButton(int position) {
		// The add cell is the slot right after the last image, which is position images.size().
		// When the list is full that position is past the item count, so no cell is treated as
		// add.
		return position == (images.size() == 0 ? 0 : images.size());
	}
	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		if (getItemViewType(position) == itemTypeAdd) {
			holder.imageView.setImageResource(R.mipmap.addimg_1x);
			holder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					actionListener.onAction(OnImageActionListener.ACTION_ADD, holder.getAdapterPosition());
				}
			});
			// INVISIBLE keeps the delete area's space in the cell layout.
			holder.deleteLayout.setVisibility(View.INVISIBLE);
		} else {
			holder.deleteLayout.setVisibility(View.VISIBLE);
			holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					actionListener.onAction(OnImageActionListener.ACTION_DELETE, holder.getAdapterPosition());
				}
			});
			LocalMedia media = images.get(position);
			int mediaType = media.getType();
			String path = "";
			// Chooses the file to show. A cropped but uncompressed image uses the crop, any
			// compressed one uses the compressed file, and otherwise the original path is used.
			if (media.isCut() && !media.isCompressed()) {
				// 裁剪过
				path = media.getCutPath();
			} else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
				// 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
				path = media.getCompressPath();
			} else {
				// 原图
				path = media.getPath();
			}
			switch (mediaType) {
				case 1:
					// 图片
					if (media.isCompressed()){
						// Logs the compressed file's size in whole kilobytes; integer division
						// turns 2500 bytes into "2k".
						Log.i("compress image result", new File(media.getCompressPath()).length() / 1024 + "k");
					}
					// Loads the file as a bitmap center-cropped into the cell, shows a solid color
					// placeholder while loading, and caches both source and result on disk.
					Glide.with(context)
							.load(path)
							.asBitmap()
							.centerCrop().placeholder(R.color.color_f6)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(holder.imageView);
					break;
				// Loads a half-size version first as a quick preview before the full frame.
				case 2:
					// 视频
					Glide.with(context)
							.load(path)
							.thumbnail(0.5f)
							.into(holder.imageView);
					break;
			}
		}

	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView imageView;
		LinearLayout deleteLayout;

		public ViewHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.fiv);
			deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
		}
	}

	//item的点击事件
	public interface OnItemClickListener {
		void onItemClick(int position, View v);
	}
	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Action codes passed to onAction: ACTION_ADD comes from the add cell and ACTION_DELETE from
	 * an image cell's delete area.
	 */
	public interface OnImageActionListener {
		int ACTION_ADD = 0;
		int ACTION_DELETE = 1;

		void onAction(int action, int position);
	}


}
