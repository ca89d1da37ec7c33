/*
 * Lists downloadable map areas in a ListView. getView reuses rows through a tagged ViewHolder and
 * shows each area's name and size. It derives the status text, the download icon and the clickable
 * state from currentVersion, version and downloadPoint. A row click reads the area's downloadType
 * and reports an action code to the registered OnShowItemClickListener. It then writes a new
 * downloadType into the caller's list, so the state survives rebinding.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.ParkingMapCityListResponse;

import java.util.List;

public class ParkingMapItemListAdapter extends BaseAdapter
{
	private Context context;
	private List<ParkingMapCityListResponse.DataBean.CityListBean.AreaListBean> items;
	private OnShowItemClickListener listener;

	public ParkingMapItemListAdapter(Context context, List<ParkingMapCityListResponse.DataBean.CityListBean.AreaListBean> items)
	{
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if(convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_parking_map_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvContent.setText(items.get(position).getArea());
		holder.tvSize.setText(items.get(position).getSize());
		// No installed copy: the download icon replaces the status text and the row accepts
		// clicks.
		if(items.get(position).getCurrentVersion() == -1)
		{
			holder.ivDownload.setVisibility(View.VISIBLE);
			holder.tvShow.setVisibility(View.GONE);
			convertView.setClickable(true);
		}
		else
		{
			// Equal versions show unpacking while downloadPoint is 0 and installed successfully
			// otherwise; a higher version shows update. A currentVersion above version leaves the
			// reused row's views as they were.
			if(items.get(position).getVersion() == items.get(position).getCurrentVersion())
			{
				if(items.get(position).getDownloadPoint() == 0)
				{
					holder.tvShow.setText("正在解压");
				}
				else
				{
					holder.tvShow.setText("安装成功");
				}
				holder.tvShow.setVisibility(View.VISIBLE);
				holder.ivDownload.setVisibility(View.GONE);
				convertView.setClickable(false);
			}
			else if(items.get(position).getVersion() > items.get(position).getCurrentVersion())
			{
				holder.tvShow.setText("更新");
				holder.tvShow.setVisibility(View.VISIBLE);
				holder.ivDownload.setVisibility(View.GONE);
				convertView.setClickable(true);
			}
		}

		// Final copies let the anonymous listener update this row's views.
		final ViewHolder finalHolder = holder;
		final View finalView = convertView;
		convertView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// downloadType -1 reports action 0, shows downloading, sets the type to 0 and
				// locks the row. Types 0 or 1 report action 2 and become 2; any other type reports
				// action 1 and becomes 1. Successive clicks therefore give 0, 2, 1, 2, 1, with
				// later clicks possible once getView rebinds the row. The listener must be set
				// before the first click.
				if(items.get(position).getDownloadType() == -1)
				{
					listener.onItemAction(view, position, 0);
					finalHolder.tvShow.setText("正在下载");
					finalHolder.tvShow.setVisibility(View.VISIBLE);
					finalHolder.ivDownload.setVisibility(View.GONE);
					items.get(position).setDownloadType(0);
					finalView.setClickable(false);
				}
				else if(items.get(position).getDownloadType() == 0 || items.get(position).getDownloadType() == 1)
				{
					listener.onItemAction(view, position, 2);
					items.get(position).setDownloadType(2);
				}
				else
				{
					listener.onItemAction(view, position, 1);
					items.get(position).setDownloadType(1);
				}
			}
		});
		// setOnClickListener makes the row clickable, so installed or unpacking rows are locked again here.
		if(items.get(position).getCurrentVersion() != -1 && items.get(position).getVersion() == items.get(position).getCurrentVersion())
		{
			convertView.setClickable(false);
		}

		return convertView;
	}

	static class ViewHolder
	{
		@InjectView(R.id.item_parking_map_item_title)
		TextView tvContent;
		@InjectView(R.id.item_parking_map_item_show_tv)
		TextView tvShow;
		@InjectView(R.id.item_parking_map_item_size)
		TextView tvSize;
		@InjectView(R.id.item_parking_map_item_download)
		ImageView ivDownload;

		ViewHolder(View view)
		{
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * action carries the code the click handler picks from downloadType: 0, 1 or 2.
	 */
	public interface OnShowItemClickListener
	{
		void onItemAction(View view, int position, int action);
	}

	public void setOnShowItemClickListener(OnShowItemClickListener listener)
	{
		this.listener = listener;
	}
}
