/*
 * Shows downloaded map areas in a swipe-menu RecyclerView. The swipe base class gets row content
 * from onCreateContentView and builds a MyViewHolder around it through createHolder.
 * onBindViewHolder delegates to bindItem, which turns each area's version fields into a status
 * text and a clickable state. The list starts empty; setAreas replaces it and refreshes every row.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.ParkingMapCityListResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class ParkingDownloadedRecyclerAdapter extends SwipeMenuAdapter<ParkingDownloadedRecyclerAdapter.MyViewHolder>
{
	private Context context;
	private List<ParkingMapCityListResponse.DataBean.CityListBean.AreaListBean> areas = new ArrayList<>();

	public ParkingDownloadedRecyclerAdapter(Context context)
	{
		super();
		this.context = context;
	}

	/**
	 * Stores the given list by reference and redraws all rows; the list must not be null, since
	 * getItemCount calls size on it.
	 */
	public void setAreas(List<ParkingMapCityListResponse.DataBean.CityListBean.AreaListBean> areas)
	{
		this.areas = areas;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount()
	{
		return areas.size();
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position)
	{
		bindItem(holder, position);
	}

	@Override
	public MyViewHolder onCompatCreateViewHolder(View realContentView, int viewType)
	{
		return createHolder(realContentView, viewType);
	}

	@Override
	public View onCreateContentView(ViewGroup parent, int viewType)
	{
		// Inflates with the parent for layout params but does not attach, because the RecyclerView
		// attaches the row itself.
		return LayoutInflater.from(context).inflate(R.layout.item_parking_map_item, parent, false);
	}

	public MyViewHolder createHolder(View view, int viewType)
	{
		return new MyViewHolder(view);
	}

	public void bindItem(MyViewHolder holder, int position)
	{
		holder.tvContent.setText(areas.get(position).getArea());
		holder.tvSize.setText(areas.get(position).getSize());

		// currentVersion -1 marks an area with no installed copy yet, so the row shows downloading
		// and stays clickable.
		if(areas.get(position).getCurrentVersion() == -1)
		{
			holder.tvShow.setVisibility(View.VISIBLE);
			holder.ivDownload.setVisibility(View.GONE);
			holder.tvShow.setText("正在下载");
			holder.itemView.setClickable(true);
		}
		//areas[i].currentVersion有值，表示下载过了。等于version 表示最新的，小于version表示需要更新的
		else
		{
			// Equal versions mean installed and current: downloadPoint 0 shows unpacking, and any
			// other value shows installed successfully. For example, version 3 with currentVersion
			// 3 lands here, while version 4 with currentVersion 3 shows update. A currentVersion
			// above version changes nothing.
			if(areas.get(position).getVersion() == areas.get(position).getCurrentVersion())
			{
				if(areas.get(position).getDownloadPoint() == 0)
				{
					holder.tvShow.setText("正在解压");
				}
				else
				{
					holder.tvShow.setText("安装成功");
				}
				holder.tvShow.setVisibility(View.VISIBLE);
				holder.ivDownload.setVisibility(View.GONE);
				holder.itemView.setClickable(false);
			}
			else if(areas.get(position).getVersion() > areas.get(position).getCurrentVersion())
			{
				holder.tvShow.setText("更新");
				holder.tvShow.setVisibility(View.VISIBLE);
				holder.ivDownload.setVisibility(View.GONE);
				holder.itemView.setClickable(true);
			}
		}

		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			}
		});
		// Registering the listener turns clickability back on, so up-to-date rows are set
		// non-clickable once more.
		if(areas.get(position).getCurrentVersion() != -1 && areas.get(position).getVersion() == areas.get(position).getCurrentVersion())
		{
			holder.itemView.setClickable(false);
		}
	}

	class MyViewHolder extends RecyclerView.ViewHolder
	{
		@InjectView(R.id.item_parking_map_item_title)
		TextView tvContent;
		@InjectView(R.id.item_parking_map_item_show_tv)
		TextView tvShow;
		@InjectView(R.id.item_parking_map_item_size)
		TextView tvSize;
		@InjectView(R.id.item_parking_map_item_download)
		ImageView ivDownload;

		public MyViewHolder(View view)
		{
			super(view);
			ButterKnife.inject(this, view);
		}
	}
}
