/*
 * Shows a list of search tags, each row with the tag's name and an image that Glide loads from its
 * URL. The tag list is kept by reference from the constructor, so the caller's later changes show
 * only after a notifyDataSetChanged call. Rows are reused through a ViewHolder stored in the view
 * tag.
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

import com.bumptech.glide.Glide;
import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.SearchAllResponse;

import java.util.List;

public class SearchTagAdapter extends BaseAdapter {
    private Context context;
    private List<SearchAllResponse.DataBean.TagModelBean> tagModels;

    public SearchTagAdapter(Context context, List<SearchAllResponse.DataBean.TagModelBean> tagModels) {
        super();
        this.context = context;
        this.tagModels = tagModels;
    }

    static class ViewHolder {
        @InjectView(R.id.item_search_tag_url)
        ImageView tvUrl;
        @InjectView(R.id.item_search_tag_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor fails here on first use.
        return tagModels.size();
    }

    @Override
    public Object getItem(int position) {
        return tagModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_tag, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContent.setText(tagModels.get(position).getTagName());

        // Glide loads asynchronously into the ImageView. On a reused row it replaces the request
        // for the earlier tag, so a late image from that tag does not land here.
        Glide.with(context).load(tagModels.get(position).getImageUrl()).into(holder.tvUrl);

        return convertView;
    }
}
