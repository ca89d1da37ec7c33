/*
 * Backs a list widget with lease reminder rows, one per element of the list passed to the
 * constructor, showing each element's name and its end time passed to CommonUtils.formatTime with
 * a yyyy-MM-dd pattern. Row views are recycled: the first use of a view inflates the layout and
 * stores a ViewHolder2 in its tag, and later uses read that holder back instead of looking up the
 * text views again.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.LeaseRemindingResponse;
import com.priderio.utils.CommonUtils;

import java.util.List;

public class LeaseRemindingAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Stored as given and read directly by getCount and getView, so it must be non-null before the
	 * adapter is attached.
	 */
	private List<LeaseRemindingResponse.DataBean> list;
		
	public LeaseRemindingAdapter(Context context,List<LeaseRemindingResponse.DataBean> list) {
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return list.size();
	}
	
	@Override
	public Object getItem(int i) {
		return list.get(i);
	}
	
	@Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder2 viewHolder;
		if (view == null) {
			viewHolder = new ViewHolder2();
			view = inflater.inflate(R.layout.item_lease_reminding, null);
			viewHolder.nameView = (TextView) view.findViewById(R.id.item_lease_reminding_property_name);
			viewHolder.timeView = (TextView) view.findViewById(R.id.item_lease_reminding_time);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder2) view.getTag();
		}
		viewHolder.nameView.setText(list.get(i).getName());
		viewHolder.timeView.setText(CommonUtils.formatTime(list.get(i).getEndTime(), "yyyy-MM-dd"));
		return view;
	}
	
	public final class ViewHolder2 {
		public TextView nameView;
		public TextView timeView;
	}

}
