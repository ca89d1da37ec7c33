/*
 * Lists search result rows with a name and an address, optionally grouped under letter headers,
 * from data handed in through setData. setData keeps a shallow copy of the given list together
 * with a mode string, and getView uses that mode to decide whether a row's letter header can
 * appear at all. Views are bound with ButterKnife through the inner ViewHolder and recycled
 * through the view tag.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.SearchPropertyListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区适配器
 */

public class SearchPropertyAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private String mode;//"1"时不显示字母标签
	private List<SearchPropertyListResponse.DataBean> list;

	public SearchPropertyAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	/**
	 * A null list is ignored, leaving the previous rows and mode in place; otherwise clone gives a
	 * new ArrayList holding the same DataBean objects, so later adds or removes on the caller's
	 * list do not change the rows.
	 */
	public void setData(ArrayList<SearchPropertyListResponse.DataBean> list, String mode) {
		if (list != null) {
			this.mode = mode;
			this.list = (List<SearchPropertyListResponse.DataBean>) list.clone();
			notifyDataSetChanged();
		}
	}

	/**
	 * Empties only the adapter's own copy; the list passed to setData is untouched because setData
	 * cloned it.
	 */
	public void clear() {
		if (list != null) {
			list.clear();
		}
		notifyDataSetChanged();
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
	public View getView(final int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.item_search_village, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// 首字母标签
		if (mode.equals("1")) {
			holder.tv_type.setVisibility(View.GONE);
		} else if (i == 0 || !TextUtils.equals(list.get(i - 1).getLetter(), list.get(i).getLetter())) {
			// Row 0 always shows its letter as a header; a later row shows it only when it differs
			// from the previous row's letter.
			holder.tv_type.setText(list.get(i).getLetter());
			holder.tv_type.setVisibility(View.VISIBLE);
		} else {
			holder.tv_type.setVisibility(View.GONE);
		}
		holder.tv_name.setText(list.get(i).getVillageName());
		holder.tv_adress.setText(list.get(i).getAddress());
		return view;
	}

	public final class ViewHolder {
		@InjectView(R.id.tv_type)
		TextView tv_type;
		@InjectView(R.id.tv_name)
		TextView tv_name;
		@InjectView(R.id.tv_adress)
		TextView tv_adress;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
