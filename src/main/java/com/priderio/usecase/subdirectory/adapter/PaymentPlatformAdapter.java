/*
 * Shows payment options as rows, each with an icon, a name, and either a check image or a
 * right-hand text. When the user taps a check image, that option becomes the only checked one.
 * setPayList installs the caller's list, and getView picks the icon from the option's id and
 * support flag and the check image from its checked flag. A tap clears every checked flag, sets
 * the tapped one, redraws, and then reports the position to the listener set through
 * setOnShowItemClickListener, which must be registered before any tap.
 */
package com.priderio.usecase.subdirectory.adapter;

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
import com.priderio.usecase.subdirectory.bean.PayMainResponse;

import java.util.ArrayList;
import java.util.List;

public class PaymentPlatformAdapter extends BaseAdapter {
    private List<PayMainResponse.DataBean.PayListBean> payList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    /**
     * Indexed by payId - 1, so ids 1 to 5 map to the five entries in order. The two arrays must
     * keep the same length and order so that each option's supported and unsupported icons match.
     */
    private Integer[] checkedIcons = new Integer[]{
            R.drawable.pay_type_z,
            R.drawable.pay_type_l,
            R.drawable.pay_type_w,
            R.drawable.pay_type_wechat,
            R.drawable.pay_type_ali};

    private Integer[] uncheckedIcons = new Integer[]{
            R.drawable.pay_type_z_false,
            R.drawable.pay_type_l_false,
            R.drawable.pay_type_w_false,
            R.drawable.pay_type_wechat_false,
            R.drawable.pay_type_ali_false};

    public PaymentPlatformAdapter(Context context) {
        this.context = context;
        // LayoutInflater.from is static, so calling it through the field resolves to
        // LayoutInflater.from(context) even though the field is still null at this point.
        this.inflater = this.inflater.from(context);
    }

    @Override
    public int getCount() {
        return payList == null ? 0 : payList.size();
    }

    public void setPayList(List<PayMainResponse.DataBean.PayListBean> payList) {
        this.payList.clear();
        // After this line the field refers to the list passed in. A null list is handled by
        // getCount, which then reports 0.
        this.payList = payList;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return payList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PaymentPlatformAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_payment_platform, null);
            holder = new PaymentPlatformAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PaymentPlatformAdapter.ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(payList.get(position).getPayName());
        int payId = payList.get(position).getPayId();

        // Support "N" marks the option as unavailable: the check image is hidden, the right-hand
        // text is shown, and the icon comes from uncheckedIcons. Any other value shows the check
        // image and an icon from checkedIcons. For example, payId 2 with "N" loads
        // pay_type_l_false. A payId outside 1 to 5 throws an index exception.
        if (payList.get(position).getSupport().equals("N")) {
            holder.ivCheck.setVisibility(View.GONE);
            holder.tvRight.setVisibility(View.VISIBLE);
            Glide.with(context).load(uncheckedIcons[payId - 1]).into(holder.ivIcon);
        } else {
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.tvRight.setVisibility(View.GONE);
            Glide.with(context).load(checkedIcons[payId - 1]).into(holder.ivIcon);
        }
        if (payList.get(position).isChecked()){
            holder.ivCheck.setImageResource(R.drawable.pay_type_checked);
        }else{
            holder.ivCheck.setImageResource(R.drawable.pay_type_check);
        }
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting the tapped one leaves a single checked
                // option. notifyDataSetChanged then rebinds every row, so the other rows switch
                // back to the unchecked image.
                for(int i=0;i<payList.size();i++){
                    payList.get(i).setChecked(false);
                }
                payList.get(position).setChecked(true);
                notifyDataSetChanged();
                // The listener is called after the redraw is requested, and position is the one
                // captured when this row was last bound.
                itemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    public final class ViewHolder {
        @InjectView(R.id.item_payment_platform_icon)
        ImageView ivIcon;
        @InjectView(R.id.item_payment_platform_title)
        TextView tvTitle;
        @InjectView(R.id.item_payment_platform_right)
        TextView tvRight;
        @InjectView(R.id.item_payment_platform_check)
        ImageView ivCheck;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

    private OnItemClickListener itemClickListener;

    public void setOnShowItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
