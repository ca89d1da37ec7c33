/*
 * Binds the row views of a downloaded-area holder: inject finds the title, status text, size text
 * and download icon by id in the source and casts each to its widget type, and reset sets those
 * four fields back to null.
 */
package com.priderio.usecase.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priderio.travel.R;

public class ParkingDownloadedRecyclerAdapter$MyViewHolder$$ViewInjector<T extends ParkingDownloadedRecyclerAdapter.MyViewHolder> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source)
	{
		// All four lookups are required, so the row layout must hold every id; a missing one fails
		// during inject with the quoted field name.
		target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_parking_map_item_title, "field 'tvContent'"), R.id.item_parking_map_item_title, "field 'tvContent'");
		target.tvShow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_parking_map_item_show_tv, "field 'tvShow'"), R.id.item_parking_map_item_show_tv, "field 'tvShow'");
		target.tvSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_parking_map_item_size, "field 'tvSize'"), R.id.item_parking_map_item_size, "field 'tvSize'");
		target.ivDownload = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_parking_map_item_download, "field 'ivDownload'"), R.id.item_parking_map_item_download, "field 'ivDownload'");
	}

	@Override
	public void reset(T target)
	{
		target.tvContent = null;
		target.tvShow = null;
		target.tvSize = null;
		target.ivDownload = null;
	}
}
