/*
 * Shows point-of-interest rows in a RecyclerView. Each row has a title icon and name, either an
 * address line or a free-space count, fuel prices for gas stations and a bank payment icon.
 * updatePois replaces the rows, onCreateViewHolder inflates a row whose views PoiViewHolder
 * injects, and onBindViewHolder fills them from the entry at that position. Fuel prices are
 * fetched through TravelApi on construction and on every update, and kept in four shared fields
 * that each bind reads. Taps go to the listener given to setOnItemClickListener.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.CurrentCityOilResponse;
import com.priderio.usecase.travel.bean.PoiListResponse;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

public class RecyclerPoiAdapter extends RecyclerView.Adapter<RecyclerPoiAdapter.PoiViewHolder> {

    private Context context;

    /**
     * The adapter owns this list. updatePois copies into it rather than keeping the caller's list,
     * so later changes to that list do not reach the adapter.
     */
    private List<PoiListResponse> pois=new ArrayList<>();

    /**
     * Text for the four fuel-price views of every gas station row. It stays "0" until a price
     * query succeeds, and it keeps the last successful values if later queries fail.
     */
    private String oil92Price="0", oil95Price="0", oil98Price="0", oil0Price="0";

    /**
     * Starts the first price query at once, so rows bound before its callback arrives show the "0"
     * defaults.
     */
    public RecyclerPoiAdapter(Context context){
        this.context=context;
        loadOilPrices();
    }

    /**
     * pois_ must not be null, since addAll rejects null. Each call starts a new price query and
     * then rebinds all rows through notifyDataSetChanged.
     */
    public void updatePois(List<PoiListResponse>  pois_){
        loadOilPrices();
        this.pois.clear();
        this.pois.addAll(pois_);
        notifyDataSetChanged();
    }

    /**
     * Both row click handlers call this listener without a check, so it has to be set before any
     * row or navigation icon is tapped.
     */
    private PoiItemClickListener clickListener;
    public void setOnItemClickListener(PoiItemClickListener listener) {
        clickListener = listener;
    }

    private PoiDismissListener dismissListener;
    public void setOnDismissListener(PoiDismissListener listener) {
        dismissListener = listener;
    }

    public interface PoiItemClickListener {
        void onItemClick(View v, int pos);
        void onNavClick(View v,int pos);
    }

    public interface PoiDismissListener {
        
    }

    class PoiViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_parking_sort_parking_name)
        TextView tvTitleName;
        @InjectView(R.id.item_home_parking_card_address)
        TextView tvAddress;
        @InjectView(R.id.item_home_parking_card_seat_num)
        TextView tvSeatNum;
        @InjectView(R.id.item_home_parking_card_electronic)
        TextView tvElectronic;
        @InjectView(R.id.item_home_parking_card_navigation)
        ImageView ivNav;
        @InjectView(R.id.oil_city_92)
        TextView tvOil92;
        @InjectView(R.id.oil_city_95)
        TextView tvOil95;
        @InjectView(R.id.oil_city_98)
        TextView tvOil98;
        @InjectView(R.id.oil_city_0)
        TextView tvOil0;
        @InjectView(R.id.item_home_parking_card_city_oil)
        LinearLayout linOil;
        @InjectView(R.id.item_home_parking_card_pay_lin)
        LinearLayout linPay;

        public PoiViewHolder(View itemView) {
            super(itemView);

            // Assigns all eleven annotated fields from itemView, so a row layout that lacks one of
            // the ids fails here rather than at bind time.
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parking_sort_list,parent,false);
        PoiViewHolder holder=new PoiViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(PoiViewHolder holder, final int position) {

        // The name is read once because it serves both as the title and, for gas stations, to
        // choose the title icon.
        String parkingName=pois.get(position).getParkingName();
        holder.tvTitleName.setText(parkingName);//标题名称
        //设置地址、剩余车位数、加油站的油类价格
        if(pois.get(position).getFunctionType()==0 || pois.get(position).getFunctionType()==5){
            // Function types 0 and 5 show a distance-and-address line instead of the free-space
            // count. Type 0 also gets the fuel block, and type 5 hides the pay row.
            holder.tvSeatNum.setVisibility(View.GONE);
            if(pois.get(position).getFunctionType()==0){
                // Two fixed name prefixes each pick their own left icon, and any other gas station
                // gets the generic gas station marker, all with 15 px padding.
                if(parkingName.startsWith("中国石油")){
                    Drawable drawableLeft=context.getResources().getDrawable(
                            R.drawable.search_gas_station_one);
                    holder.tvTitleName.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
                    holder.tvTitleName.setCompoundDrawablePadding(15);
                }else if(parkingName.startsWith("中国石化")){
                    Drawable drawableLeft=context.getResources().getDrawable(
                            R.drawable.search_gas_station_two);
                    holder.tvTitleName.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
                    holder.tvTitleName.setCompoundDrawablePadding(15);
                }else{
                    Drawable drawableLeft=context.getResources().getDrawable(
                            R.drawable.home_marker_gas_station);
                    holder.tvTitleName.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
                    holder.tvTitleName.setCompoundDrawablePadding(15);
                }
                holder.linOil.setVisibility(View.VISIBLE);
                //加油
                holder.tvOil92.setText(oil92Price);
                holder.tvOil95.setText(oil95Price);
                holder.tvOil98.setText(oil98Price);
                holder.tvOil0.setText(oil0Price);
            }else{
                Drawable drawableLeft=context.getResources().getDrawable(
                        R.drawable.home_marker_detection_station);
                holder.tvTitleName.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
                holder.tvTitleName.setCompoundDrawablePadding(15);
                holder.linPay.setVisibility(View.GONE);
            }
            // Writes the fixed prefix, then the length, a space and the address. For example, a
            // length of 500 and an address A produce the prefix followed by "500 A".
            holder.tvAddress.setText(String.format("距您%s %s"
                    ,pois.get(position).getLength(),pois.get(position).getParkingAddress()));
        }else{
            //剩余车位数
            if(pois.get(position).getDataType()>0){
                // A positive data type means a free-space figure is available. Zero or a negative
                // value shows a fixed no-data message instead.
                holder.tvSeatNum.setText(String.format("可用停车车位：%s",
                        pois.get(position).getSurplusParking()));
            }else{
                holder.tvSeatNum.setText("暂无可用停车车位数据");
            }
            holder.tvAddress.setVisibility(View.GONE);
        }

        //电子支付

        holder.tvElectronic.setVisibility(View.VISIBLE);
        // Bank codes 1 and 2 each put their own icon to the right of the payment text, and any
        // other code hides the payment view. The view is made visible first, so a recycled row
        // that hid it shows it again for codes 1 and 2.
        if(pois.get(position).getBank()==1){
            Drawable drawableRight=context.getResources().getDrawable(
                    R.drawable.bank_icon_merchants);
            holder.tvElectronic.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null);
            holder.tvElectronic.setCompoundDrawablePadding(10);
        }else if(pois.get(position).getBank()==2){
            Drawable drawableRight=context.getResources().getDrawable(
                    R.drawable.bank_icon_construction);
            holder.tvElectronic.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null);
            holder.tvElectronic.setCompoundDrawablePadding(10);
        }else{
            holder.tvElectronic.setVisibility(View.GONE);
        }

        //导航点击事件
        holder.ivNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, not one read at click
                // time.
                clickListener.onNavClick(v, position);
            }
        });

        //点击整条Item的事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }


    /**
     * Queries the current city's fuel prices asynchronously. The callback only overwrites the four
     * strings, so new prices appear in a row the next time it is bound.
     */
    private void loadOilPrices(){
        TravelApi.queryOilCity(new OnResultCallback() {
            @Override
            public void onResult(String result, Object obj) {
                // Only the exact result "true" counts as success, and obj is then cast to
                // CurrentCityOilResponse.DataBean. Any other result leaves the stored prices
                // unchanged.
                if(result.equals("true")){
                    CurrentCityOilResponse.DataBean bean=(CurrentCityOilResponse.DataBean)obj;
                    oil92Price=String.valueOf(bean.getB92());
                    oil95Price=String.valueOf(bean.getB95());
                    oil98Price=String.valueOf(bean.getB98());
                    oil0Price=String.valueOf(bean.getB0());
                }
            }
        });
    }
}
