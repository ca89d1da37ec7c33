/*
 * Shows picked media as a grid in a RecyclerView, with one extra add slot after the images while
 * fewer than maxCount are present. getItemViewType marks that slot as type 1 and images as type 2.
 * bindItem loads LocalUserDataModel.image_url into the slot, and each media item from the path its
 * crop and compress flags select, through Glide. Item clicks go to an OnItemClickListener attached
 * when a holder is created; clicks on the slot's image go to actionListener.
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
import com.priderio.usecase.travel.GlideImageTransform;
import com.priderio.usecase.travel.activity.PersonalActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;

import java.io.File;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PersonalGridImageAdapter extends RecyclerView.Adapter implements Observer
{
	private LayoutInflater inflater;
	private List<com.yalantis.ucrop.b.a_2> images;
	private int maxCount;
	private OnItemClickListener itemClickListener;
	private PersonalActivity activity;

	public PersonalGridImageAdapter(PersonalActivity activity, List<com.yalantis.ucrop.b.a_2> images, int maxCount)
	{
		this.activity = activity;
		this.images = images;
		this.maxCount = maxCount;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getItemCount()
	{
		// Example: maxCount 9 with 3 images gives 4 items, the last being the add slot; with 9
		// images the count is 9 and no slot appears.
		return this.images.size() < this.maxCount ? this.images.size() + 1 : this.images.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		return isAddItem(position) ? 1 : 2;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createItemViewHolder(parent, viewType);
	}

	public ViewHolder createItemViewHolder(ViewGroup parent, int viewType)
	{
		View view = this.inflater.inflate(R.layout.personal_filter_image, parent, false);
		final ViewHolder holder = new ViewHolder(view);
		// The listener is attached only if it is already set when the holder is created, so
		// setOnItemClickListener must run before rows are built. getAdapterPosition is read at
		// click time, so the index follows later insertions and removals.
		if(itemClickListener != null)
		{
			holder.itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					itemClickListener.onItemClick(holder.getAdapterPosition(), view);
				}
			});
		}
		return holder;
	}

	private boolean isAddItem(int position)
	{
		// Both branches of the conditional yield images.size(), so the slot is the position right
		// after the last image. When the list is full, that position lies past getItemCount and is
		// never bound.
		return position == (images.size() == 0 ? 0 : images.size());
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		bindItem((ViewHolder) holder, position);
	}

	public void bindItem(final ViewHolder holder, int position)
	{
		if(getItemViewType(position) == 1)
		{
			Glide.with(activity)
					.load(LocalUserDataModel.image_url)
					.transform(new GlideImageTransform(activity))
					.into(holder.imageView);

			holder.imageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					actionListener.onImageAction(0, holder.getAdapterPosition());
				}
			});
		}
		else
		{
			com.yalantis.ucrop.b.a_2 media = images.get(position);
			int mimeType = media.getType();
			String path = "";
			// Compression wins over cropping: a cut and compressed item uses the compress path, a
			// cut-only item the cut path, and anything else its original path.
			if(media.isCut() && !media.isCompressed())
			{
				// 裁剪过
				path = media.getCutPath();
			}
			else if(media.isCompressed() || (media.isCut() && media.isCompressed()))
			{
				// 压缩过,或者裁剪同时压缩过
				path = media.getCompressPath();
			}
			else
			{
				// 原图
				path = media.getPath();
			}
			switch(mimeType)
			{
				case 1:
					if(media.isCompressed())
					{
						// Integer division reports whole kilobytes; for example, 150000 bytes logs
						// 146k.
						Log.i("compress image result", new File(media.getCompressPath()).length() / 1024 + "k");
					}
					Glide.with(activity).load(path)
							.asBitmap()
							.centerCrop()
							.placeholder(R.color.color_f6)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(holder.imageView);

					Glide.with(activity)
							.load(path)
							.transform(new GlideImageTransform(activity))
							.into(holder.imageView);
					break;
				case 2:
					// thumbnail(0.5f) shows a half-size version while the full image loads. Types
					// other than 1 and 2 load nothing, so a reused holder keeps its old image.
					Glide.with(activity).load(path).thumbnail(0.5f).into(holder.imageView);
					break;
			}
		}
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void update(Observable o, Object arg)
	{

	}

	public class ViewHolder extends RecyclerView.ViewHolder
	{
		ImageView imageView;

		public ViewHolder(View itemView)
		{
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.personal_fiv);
		}
	}

	public interface OnItemClickListener
	{
		void onItemClick(int position, View v);
	}

	private OnImageActionListener actionListener;

	public interface OnImageActionListener
	{
		void onImageAction(int action, int position);
	}

}
