/*
 * Lists parking cards in a ListView. The constructor keeps the caller's list, and getCount and
 * getItem read that list directly. getView inflates a row or reuses one, caching the injected
 * ViewHolder in the view's tag. It then fills in the card number, the formatted time and a status
 * label.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.ParkingCardResponse;
import com.priderio.utils.CommonUtils;

import java.util.List;

public class ParkingCardSuccessAdapter extends BaseAdapter
{
	private Context context;
	private LayoutInflater inflater;
	private List<ParkingCardResponse.ParkingCard> cards;

	public ParkingCardSuccessAdapter(Context context, List<ParkingCardResponse.ParkingCard> cards)
	{
		this.context = context;
		this.cards = cards;

		// from is static, so this resolves to LayoutInflater.from(context) even though the field
		// is still null at this point.
		inflater = inflater.from(context);
	}

	@Override
	public int getCount()
	{
		return cards.size();
	}

	@Override
	public Object getItem(int position)
	{
		return cards.get(position);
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
			convertView = inflater.inflate(R.layout.travel_activity_parking_success_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		int dateline = cards.get(position).getDateline();
		holder.tvCard.setText(String.format("智能停车卡：%s", cards.get(position).getCard()));
		holder.tvTime.setText(CommonUtils.formatTime(Long.valueOf(dateline), "yyyy年MM月dd日 HH时mm分"));

		int status = cards.get(position).getStatus();
		// Status 0, 1 and 2 map to in production, being delivered and completed. Any other value
		// leaves tvStatus untouched, so a reused row keeps its previous label.
		if(status == 0)
		{
			holder.tvStatus.setText("制作中");
		}
		else if(status == 1)
		{
			holder.tvStatus.setText("派件中");
		}
		else if(status == 2)
		{
			holder.tvStatus.setText("已完成");
		}

		return convertView;
	}

	static class ViewHolder
	{
		@InjectView(R.id.tv_time)
		TextView tvTime;
		@InjectView(R.id.tv_status)
		TextView tvStatus;
		@InjectView(R.id.tv_card)
		TextView tvCard;

		/**
		 * Fills the three annotated fields from the row view through ButterKnife.
		 */
		ViewHolder(View view)
		{
			ButterKnife.inject(this, view);
		}
	}
}
