/*
 * Lists payment channels for setting up password-free payment, one row per DataBean, choosing
 * title, icon and status text from each item's numeric type and status fields. setData replaces
 * the contents of the adapter's own list, and getView fills a ButterKnife-bound ViewHolder
 * recycled through the view tag. Taps on a row's check area are passed with the row position to
 * the listener stored by setOnShowItemClickListener.
 */
package com.priderio.usecase.subdirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.SecretFreeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 免密支付开通
 */

public class SecretFreePlatformAdapter extends BaseAdapter {
    /**
     * Created once and never reassigned, since setData copies into it, so the null check in
     * getCount never sees null.
     */
    private List<SecretFreeResponse.DataBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public SecretFreePlatformAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clears and then copies all elements, so later changes to the caller's list do not reach the
     * rows; a null argument makes addAll throw after the old rows were already cleared.
     */
    public void setData(List<SecretFreeResponse.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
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
            view = inflater.inflate(R.layout.item_secret_free_platform, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The data title is set first, but types 1 to 5 each overwrite it with a fixed label, so
        // only another type value keeps the title from the data.
        holder.tvTitle.setText(list.get(i).getTitle());
        //类型(1:甘肃一卡通 2:龙支付 3:一网通 ，4微信 5支付宝)
        int type = list.get(i).getType();
        if (type == 1) {//甘肃一卡通
            holder.tvTitle.setText("甘肃一卡通");
            // Each branch loads its own drawable resource into the icon through Glide, using the
            // adapter's context.
            Glide.with(context).load(R.drawable.pay_type_w).into(holder.ivIcon);
            if (list.get(i).getStatus() == 0) {
                holder.tvContent.setText("待开通");
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_aaaaaa));
            }
        } else if (type == 2) {//龙支付
            holder.tvTitle.setText("龙支付");
            Glide.with(context).load(R.drawable.pay_type_l).into(holder.ivIcon);
            if (list.get(i).getStatus() == 0) {
                holder.tvContent.setText("待开通");
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_aaaaaa));
            }
        } else if (type == 3) {//一网通
            holder.tvTitle.setText("一网通银行卡支付");
            Glide.with(context).load(R.drawable.pay_type_z).into(holder.ivIcon);
            if (list.get(i).getStatus() == 0) {//status为0:待开通
                holder.tvContent.setText("待开通");
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_aaaaaa));
            } else {
                // Any non-zero status counts as bound: the text takes the second colour and the
                // wording then depends on noPwdPay and firstPay.
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_85d100));
                //noPwdPay为N:已绑卡 未开免密
                if (list.get(i).getNoPwdPay().equals("N")) {
                    holder.tvContent.setText("已绑卡 未开免密");
                } else {//firstPay为0:已开通，否则:已开通 优先支付
                    // For example, status 1 with noPwdPay "Y" and firstPay 0 shows the plain
                    // opened text, while firstPay 2 shows the opened-with-priority text.
                    if (list.get(i).getFirstPay() == 0) {
                        holder.tvContent.setText("已开通");
                    } else {
                        holder.tvContent.setText("已开通 优先支付");
                    }
                }
            }
        } else if (type == 4) {//微信支付
            holder.tvTitle.setText("微信");
            Glide.with(context).load(R.drawable.pay_type_wechat).into(holder.ivIcon);
            // Types 4 and 5 share one rule: status 0 gives the grey pending text, and any other
            // status gives the coloured opened text.
            if (list.get(i).getStatus() == 0) {
                holder.tvContent.setText("待开通");
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_aaaaaa));
            } else {
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_85d100));
                holder.tvContent.setText("已开通");
            }
        } else if (type == 5) {//支付宝支付
            holder.tvTitle.setText("支付宝");
            Glide.with(context).load(R.drawable.pay_type_ali).into(holder.ivIcon);
            if (list.get(i).getStatus() == 0) {
                holder.tvContent.setText("待开通");
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_aaaaaa));
            } else {
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.pda_text_85d100));
                holder.tvContent.setText("已开通");
            }
        }
        // A new listener is attached on every bind and replaces the one from the view's previous
        // position; it captures the final i, so a tap reports the row currently shown.
        holder.linCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, i);
            }
        });
        return view;
    }

    /**
     * Stores a single listener and replaces any earlier one; the click handlers read it when
     * tapped, not when bound, so it can be set after the rows are drawn but must be set before a
     * tap.
     */
    public void setOnShowItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final class ViewHolder {
        @InjectView(R.id.item_secret_free_platform_icon)
        ImageView ivIcon;
        @InjectView(R.id.item_secret_free_platform_title)
        TextView tvTitle;
        @InjectView(R.id.item_secret_free_platform_content)
        TextView tvContent;
        @InjectView(R.id.item_secret_free_platform_check)
        ImageView ivCheck;
        @InjectView(R.id.item_secret_free_platform_lin)
        LinearLayout linCheck;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
