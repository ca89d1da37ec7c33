/*
 * Shows the user's cars with an authentication state per row and routes the row's two actions.
 * setItems copies the given list into the adapter's own list and refreshes. getView binds the
 * plate text and picks label, colour and icons from the authentication code 1, 2 or 3. Taps on the
 * delete icon go to the OnShowItemClickListener, which must be registered through
 * setOnShowItemClickListener before any delete tap. Taps on the status label either open
 * AddParkingMessageActivity for a result or show the customer-service dialog, and they need the
 * context to be an Activity because the click handler casts it.
 */
package com.priderio.usecase.travel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.activity.AddParkingMessageActivity;
import com.priderio.usecase.travel.bean.credentialsResponse;
import com.priderio.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class OwnerCarAdapter extends BaseAdapter {
    private List<credentialsResponse.DataBean> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnShowItemClickListener listener;

    public OwnerCarAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is copied rather than kept, so later edits to the caller's list do not reach the
     * adapter until setItems is called again; passing null makes addAll throw.
     */
    public void setItems(List<credentialsResponse.DataBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OwnerCarAdapter.ViewHolder2 holder;
        if (convertView == null) {
            holder = new OwnerCarAdapter.ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_owner_list, null);
            holder.carNumberView = (TextView) convertView.findViewById(R.id.tv_car_number);
            holder.authButton = (TextView) convertView.findViewById(R.id.item_add_car_number_to_authentication);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.delete_driver_number);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.item_add_car_number_state);
            // Saves the state icon the layout starts with, so that a recycled row that was
            // switched to the code-3 image can be given the original image back when it shows a
            // code-1 car.
            holder.defaultStateIcon = holder.stateIcon.getDrawable();
            holder.rightIcon = (ImageView) convertView.findViewById(R.id.item_add_car_number_right);
            convertView.setTag(holder);


        } else {
            holder = (OwnerCarAdapter.ViewHolder2) convertView.getTag();
        }
        holder.carNumberView.setText(items.get(position).getCarNumber());
        // Code 1 shows a blue prompt to authenticate with the arrow visible and the default state
        // icon; code 2 shows a green done label, hides the arrow and stops the label taking
        // clicks; code 3 shows a contact-support label and swaps in the not-usable car image. Any
        // other code changes none of these views, so a recycled row keeps whatever it showed
        // before.
        if (items.get(position).getAuthentication() == 1) {
            holder.authButton.setText("去认证");
            holder.authButton.setTextColor(context.getResources().getColor(R.color.pda_text_main_blue));
            holder.rightIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setImageDrawable(holder.defaultStateIcon);
        } else if (items.get(position).getAuthentication() == 2) {
            holder.authButton.setText("已认证");
            holder.authButton.setTextColor(Color.parseColor("#00C9A2"));
            holder.authButton.setClickable(false);
            holder.rightIcon.setVisibility(View.GONE);
        } else if (items.get(position).getAuthentication() == 3) {
            holder.authButton.setText("联系客服");
            holder.authButton.setTextColor(context.getResources().getColor(R.color.pda_text_main_blue));
            holder.stateIcon.setImageResource(R.drawable.car_authentication_used_no);

        }
        // Both click listeners are replaced on every bind so that a recycled row reports its
        // current position, not the position it was first built for.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });
        holder.authButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Activity activity = (Activity) context;
                // The code is read again at tap time from the current items, so a tap on a code-2
                // label falls through both branches and does nothing.
                if (items.get(position).getAuthentication() == 1) {
                    intent.setClass(context, AddParkingMessageActivity.class);
                    intent.putExtra("carNumber", items.get(position).getCarNumber());
                    // Request code 1 is the value the hosting Activity receives in
                    // onActivityResult when the add-parking screen returns.
                    activity.startActivityForResult(intent, 1);
                } else if (items.get(position).getAuthentication() == 3) {
                    CommonUtils.showCustomerServiceDialog(context);

                }
            }
        });
        return convertView;
    }

    public void setOnShowItemClickListener(OnShowItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnShowItemClickListener {
        void onDelete(int position);
    }

    public final class ViewHolder2 {
        public TextView carNumberView;              //车牌号
        public ImageView deleteIcon;
        public ImageView stateIcon;
        public TextView authButton;
        public ImageView rightIcon;
        public Drawable defaultStateIcon;
    }
}
