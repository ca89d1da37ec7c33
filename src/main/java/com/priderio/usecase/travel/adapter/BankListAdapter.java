/*
 * Lists bank cards in a BaseAdapter and lets each card be unbound from its row. getView fills the
 * name and card number from the DataBean at a position and gives the more icon a click handler
 * that opens a one-item menu dialog. Picking that item calls unbindBank, which sends the uid,
 * token and bank id through Volley on the application's shared request queue. On a true result the
 * row is removed from data, the list redraws and the dialog closes; otherwise a toast is shown and
 * the dialog stays open.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.BankListResponse;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankListAdapter extends BaseAdapter {

    private Context context;
    private List<BankListResponse.DataBean> data;
    private LayoutInflater inflater;

    /**
     * The list is stored as passed, so unbindBank removes entries from the same list the caller
     * handed in.
     */
    public BankListAdapter(Context context, List<BankListResponse.DataBean> data) {
        this.context = context;
        this.data = data;
        // from is a static method of LayoutInflater, so calling it through the still-null field
        // runs LayoutInflater.from(context) and never reads the field.
        this.inflater = this.inflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when convertView is null; a
        // recycled view reuses the holder from its tag, so every tag set here is a
        // BankListAdapter.ViewHolder.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.travel_bank_list_item, null);
            holder = new BankListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BankListAdapter.ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(data.get(position).getBank());
        holder.tvNumber.setText(data.get(position).getCard());
        // A new listener is set on every bind and replaces the earlier one, so the captured
        // position is always the one this row was last bound to.
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] mMenuItems = {"解除绑定"};

                final com.flyco.dialog.d.a_2 dialog = new com.flyco.dialog.d.a_2(context, mMenuItems, null);
                dialog.a(false).show();

                dialog.e(Color.parseColor("#F14848"));
                dialog.a(new com.flyco.dialog.b.b_2() {
                    @Override
                    public void a(AdapterView<?> parent, View view, int position1, long id) {

                        // The menu has a single item, so only index 0 acts and any other index is
                        // ignored.
                        switch (position1) {
                            case 0:
                                // The dialog is passed along so that unbindBank closes it only
                                // once the server confirms the unbind.
                                unbindBank(data.get(position).getId(), position, dialog);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.tv_number)
        TextView tvNumber;
        @InjectView(R.id.iv_more)
        ImageView ivMore;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 解除绑定银行卡
     */
    public void unbindBank(final int bankId, final int position, final com.flyco.dialog.d.a_2 dialog) {

        // The response body is parsed into a ResultResponse; getParams below supplies the form
        // fields sent with the request.
        JsonRequest myReq = new JsonRequest(
                "https://service.example/api/opo/V2/account/unBindBank",
                ResultResponse.class,
                // 定义正确的监听
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {

                        // For example, removing position 1 of 3 shifts the old item 2 to position
                        // 1, and notifyDataSetChanged redraws the list with two rows.
                        if (response.getResult()) {
                            data.remove(position);
                            BankListAdapter.this.notifyDataSetChanged();
                            cn.trinea.android.common.util.ToastUtils.show(context, "解绑银行卡成功");
                            dialog.dismiss();
                        } else {
                            // On a false result nothing is removed and the dialog stays open,
                            // showing the server's message instead.
                            cn.trinea.android.common.util.ToastUtils.show(context, response.getMessage());
                        }
                    }
                },

                // 定义错误监听
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or parse failure only a fixed toast is shown; data and the
                        // dialog are left as they were.
                        cn.trinea.android.common.util.ToastUtils.show(context, "请求数据失败");
                    }
                }
        ) {
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {

                // 用户token
                Map<String, String> map = new HashMap<String, String>();
                // uid and accesstoken are read from LocalUserDataModel's static fields when Volley
                // asks for the params, not when the request is built.
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                // bankId is the id of the DataBean at the row that was tapped, captured when the
                // menu item was picked.
                map.put("bankId", String.valueOf(bankId)); // 银行id

                return map;
            }
        };
        // The request is queued on the application-wide queue, and its result arrives later
        // through the listeners above.
        FWApplication.getInstance().addToRequestQueue(myReq);
    }
}
