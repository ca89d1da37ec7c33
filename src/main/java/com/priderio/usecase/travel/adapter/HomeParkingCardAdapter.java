/*
 * Feeds an AdapterView with parking and place cards built from a list of PoiListResponse entries.
 * It reports a huge count and maps every position back into the list by modulo, so the cards
 * repeat endlessly. getView reuses recycled layouts through ViewHolder and resets their
 * visibility. It then picks a card style from the entry's data type, function type and map data
 * type, and wires click handlers that call the DismissListener before opening the detail screen or
 * navigation. One expanded flag is shared by all cards and flipped by tapping a card's top area;
 * fuel prices are requested once at construction and the cards are rebound when they arrive.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.activity.HomeActivity;
import com.priderio.usecase.travel.activity.ReserveParkingDetails;
import com.priderio.usecase.travel.bean.CurrentCityOilResponse;
import com.priderio.usecase.travel.bean.PoiListResponse;
import com.priderio.usecase.travel.navigation.NavigationMainActivity;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeParkingCardAdapter extends BaseAdapter {

    /**
     * The host screen, used to inflate layouts, read colors and drawables, and start the detail
     * and navigation screens.
     */
    private HomeActivity activity;
    private LayoutInflater inflater;
    /**
     * Starts empty. Because getCount never reports zero, setParkingList must supply at least one
     * entry before any card is requested; otherwise the modulo by a size of zero throws
     * ArithmeticException.
     */
    private List<PoiListResponse> parkingList = new ArrayList<>();
    /**
     * One flag serves all cards: tapping any card's top area flips it and rebinds every card, so
     * all expandable cards open or close together.
     */
    private boolean expanded = false;
    /**
     * Must be set through setOnDismissListener before any card button is tapped, because each
     * navigation and detail handler calls it first.
     */
    private DismissListener dismissListener;
    /**
     * 燃油数据
     */
    private String oil92Price = "0";
    /**
     * Each price starts as "0", and gas station cards show that value until loadOilPrices gets a
     * successful result.
     */
    private String oil95Price = "0";
    private String oil98Price = "0";
    private String oil0Price = "0";

    public HomeParkingCardAdapter(HomeActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Starts the price request as soon as the adapter exists; its callback rebinds the cards
        // when prices arrive.
        loadOilPrices();
    }

    public void setParkingList(List<PoiListResponse> parkingList) {
        // The list reference is stored as given, so changes the caller later makes through the
        // same reference show up on the next rebind.
        this.parkingList = parkingList;
        notifyDataSetChanged();
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    // 返回极大值，配合取模实现循环滑动
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Maps the virtual position into the list: with 3 entries, position 7 gives 7 % 3 = 1, the
        // second entry.
        return parkingList.get(position % parkingList.size());
    }

    @Override
    public long getItemId(int position) {
        // Returns the raw position, so the same entry repeated at positions 1 and 4 of a 3-entry
        // list gets ids 1 and 4.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already holds its ViewHolder in the tag; a new view is inflated and
        // tagged once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_parking_card, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int dataType = parkingList.get(position%parkingList.size()).getDataType();
        boolean cardExpanded = expanded;
        // These defaults are reset on every bind because a recycled view may still have the pay
        // row hidden by a detection station card or the oil row shown by a gas station card.
        holder.linPay.setVisibility(View.VISIBLE);
        holder.linOil.setVisibility(View.GONE);
        // A data type above zero with function type 6 draws a detection station, and a data type
        // below zero with map data type "0" draws a gas station. Both hide the top area, so the
        // card cannot be tapped to expand; every other card shows it.
        if (dataType > 0 && parkingList.get(position%parkingList.size()).getFunctionType() == 6) {//检测站
            // This card is drawn collapsed without touching the shared flag, so cards bound after
            // it in the same pass keep their state.
            cardExpanded = false;
            holder.linTop.setVisibility(View.INVISIBLE);
            holder.linPay.setVisibility(View.GONE);
        } else if(dataType < 0 && parkingList.get(position%parkingList.size()).getaMapDataType().equals("0")){//加油站
            cardExpanded = false;
            holder.linTop.setVisibility(View.INVISIBLE);
        } else {
            holder.linTop.setVisibility(View.VISIBLE);
        }
        // Later branches still override parts of this block. Detection and gas station cards turn
        // the address on and the seat line off even while collapsed, and non-parking cards always
        // hide the right column.
        if (!cardExpanded) { //展开/收缩控件
            holder.linBottom.setVisibility(View.GONE);
            holder.linRight.setVisibility(View.GONE);
            holder.linRule.setVisibility(View.GONE);
            holder.tvAddress.setVisibility(View.GONE);
            holder.tvTopLine.setVisibility(View.INVISIBLE);
            holder.ivNavigation.setVisibility(View.VISIBLE);
            holder.tvSeatNum.setVisibility(View.VISIBLE);
        } else {
            holder.linBottom.setVisibility(View.VISIBLE);
            holder.linRight.setVisibility(View.VISIBLE);
            holder.linRule.setVisibility(View.VISIBLE);
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvTopLine.setVisibility(View.VISIBLE);
            holder.ivNavigation.setVisibility(View.GONE);
            holder.tvSeatNum.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so a recycled view never keeps one tied to an
        // older position. Both branches rebind every card after flipping the shared flag.
        holder.linTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    expanded = false;
                    notifyDataSetChanged();
                } else {
                    expanded = true;
                    notifyDataSetChanged();
                }
            }
        });
        String parkingName = parkingList.get(position%parkingList.size()).getParkingName();
        holder.tvParkingName.setText(parkingName);
        // Clears any icon left on a recycled view by a detection or gas station card; the branches
        // below add one back when needed.
        holder.tvParkingName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // A data type above zero marks an entry with parking data; zero or below falls to the
        // generic place branch.
        if(dataType > 0) {//停车场
            //室内导航
            if (parkingList.get(position % parkingList.size()).getIndoorNavigation().equals("1")) {// 定位导航
                // The indoor button is live only when getIndoorNavigation() equals "1"; otherwise
                // it is grayed and made unclickable.
                holder.ivBottomIndoorIcon.setImageResource(R.drawable.travel_indoor_nav);
                holder.tvBottomIndoorText.setTextColor(activity.getResources().getColor(R.color.pda_text_333333));
                holder.linBottomIndoor.setClickable(true);
                holder.linBottomIndoor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A paused entry (status 2) only gets a toast. Other entries open the
                        // detail page with inputFrom set to "navigation".
                        if (parkingList.get(position % parkingList.size()).getStatus() == 2) {
                            cn.trinea.android.common.util.ToastUtils.show(activity.getApplicationContext(), "该停车场暂停开放");
                        } else {
                            dismissListener.onDismiss();
                            Intent intent = new Intent();
                            intent.putExtra("parkingId", parkingList.get(position % parkingList.size()).getParkingid());
                            intent.putExtra("parkingName", parkingList.get(position % parkingList.size()).getParkingName());
                            intent.putExtra("structureType", parkingList.get(position % parkingList.size()).getStructureType());
                            intent.putExtra("inputFrom", "navigation");
                            intent.putExtra("goodsName", parkingList.get(position % parkingList.size()).getGoodsName());
                            intent.putExtra("indoorNavigation", parkingList.get(position % parkingList.size()).getIndoorNavigation());
                            intent.setClass(activity, ReserveParkingDetails.class);
                            activity.startActivity(intent);
                        }
                    }
                });
            } else {// 不支持定位导航
                holder.ivBottomIndoorIcon.setImageResource(R.drawable.travel_indoor_nav_false);
                holder.tvBottomIndoorText.setTextColor(activity.getResources().getColor(R.color.pda_text_999999));
                holder.linBottomIndoor.setClickable(false);
            }
            // 检测站
            if (parkingList.get(position % parkingList.size()).getFunctionType() == 6) {
                // This runs after the collapse block, so a detection station shows its address and
                // hides the seat line even when collapsed.
                holder.tvParkingName.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.home_marker_detection_station), null, null, null);
                holder.tvParkingName.setCompoundDrawablePadding(15);
                holder.tvAddress.setVisibility(View.VISIBLE);
                holder.tvSeatNum.setVisibility(View.GONE);
            }
            // A bank code of 1 or 2 picks the icon drawn at the right of the electronic pay label;
            // any other value hides the label.
            if (parkingList.get(position % parkingList.size()).getBank() == 1) {
                holder.tvElectronic.setVisibility(View.VISIBLE);
                holder.tvElectronic.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.bank_icon_merchants), null);
                holder.tvElectronic.setCompoundDrawablePadding(10);
            } else if (parkingList.get(position % parkingList.size()).getBank() == 2) {
                holder.tvElectronic.setVisibility(View.VISIBLE);
                holder.tvElectronic.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.bank_icon_construction), null);
                holder.tvElectronic.setCompoundDrawablePadding(10);
            } else {
                holder.tvElectronic.setVisibility(View.GONE);
            }
            holder.tvSeatNum.setText(String.format("可用停车车位：%s", parkingList.get(position%parkingList.size()).getSurplusParking()));
            if (TextUtils.isEmpty(parkingList.get(position%parkingList.size()).getGoodsName())) {
                holder.tvBottomRule.setText("暂无收费细则");
            } else {
                holder.tvBottomRule.setText(parkingList.get(position%parkingList.size()).getGoodsName());
            }
            // An empty distance shows as "暂无"; for example, an empty length with address X gives
            // "距您暂无 X".
            String length = TextUtils.isEmpty(parkingList.get(position%parkingList.size()).getLength()) ? "暂无" : parkingList.get(position%parkingList.size()).getLength();
            holder.tvAddress.setText(String.format("距您%s %s", length, parkingList.get(position%parkingList.size()).getParkingAddress()));
            holder.tvRightNum.setText(parkingList.get(position%parkingList.size()).getSurplusParking());
            // Restores the detail icon and text color captured when the holder was built, undoing
            // the grayed look a recycled view may carry from the non-parking branch. Setting the
            // click listener below also makes the row clickable again after an earlier
            // setClickable(false).
            holder.ivBottomDetailIcon.setImageDrawable(holder.detailIcon);
            holder.tvBottomDetailText.setTextColor(holder.detailTextColor);
            holder.linBottomDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parkingList.get(position % parkingList.size()).getStatus() == 2) {
                        cn.trinea.android.common.util.ToastUtils.show(activity.getApplicationContext(), "该停车场暂停开放");
                    }
                    dismissListener.onDismiss();
                    Intent intent = new Intent(activity, ReserveParkingDetails.class);
                    intent.putExtra("parkingName", parkingList.get(position%parkingList.size()).getParkingName());
                    intent.putExtra("parkingId", parkingList.get(position%parkingList.size()).getParkingid());
                    intent.putExtra("structureType", parkingList.get(position%parkingList.size()).getStructureType());
                    intent.putExtra("inputFrom", "parking");
                    intent.putExtra("goodsName", parkingList.get(position%parkingList.size()).getGoodsName());
                    intent.putExtra("indoorNavigation", parkingList.get(position%parkingList.size()).getIndoorNavigation());
                    // Started for a result with request code 1, unlike the indoor button, which
                    // starts ReserveParkingDetails without one.
                    activity.startActivityForResult(intent, 1);
                }
            });
        } else {//其他地点
            //室内导航
            holder.ivBottomIndoorIcon.setImageResource(R.drawable.travel_indoor_nav_false);
            // Every control that depends on parking data is grayed and made unclickable here.
            holder.tvBottomIndoorText.setTextColor(activity.getResources().getColor(R.color.pda_text_999999));
            holder.linBottomIndoor.setClickable(false);
            //停车详情
            holder.ivBottomDetailIcon.setImageResource(R.drawable.travel_seat_detail_false);
            holder.tvBottomDetailText.setTextColor(activity.getResources().getColor(R.color.pda_text_999999));
            holder.linBottomDetail.setClickable(false);
            //收费细则
            holder.tvBottomRule.setText("暂无收费细则");
            //车位数量
            holder.tvSeatNum.setText("暂无该停车场数据");
            holder.tvRightNum.setText("未知");
            holder.tvRightTitle.setText("车位数量");
            //距离地址
            holder.tvAddress.setText(String.format("距您%s %s", parkingList.get(position%parkingList.size()).getLength(), parkingList.get(position%parkingList.size()).getParkingAddress()));
            //电子支付
            holder.tvElectronic.setVisibility(View.GONE);
            // A map data type of "0" marks a gas station. The name prefix picks one of three
            // icons, and the oil row shows the four cached prices.
            if(parkingList.get(position%parkingList.size()).getaMapDataType().equals("0")){//燃油
                if(parkingName.startsWith("中国石油")) {
                    holder.tvParkingName.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.search_gas_station_one), null, null, null);
                    holder.tvParkingName.setCompoundDrawablePadding(15);
                } else if(parkingName.startsWith("中国石化")) {
                    holder.tvParkingName.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.search_gas_station_two), null, null, null);
                    holder.tvParkingName.setCompoundDrawablePadding(15);
                } else {
                    holder.tvParkingName.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.home_marker_gas_station), null, null, null);
                    holder.tvParkingName.setCompoundDrawablePadding(15);
                }
                holder.tvAddress.setVisibility(View.VISIBLE);
                holder.tvSeatNum.setVisibility(View.GONE);
                holder.linOil.setVisibility(View.VISIBLE);
                holder.tvOil92.setText(oil92Price);
                holder.tvOil95.setText(oil95Price);
                holder.tvOil98.setText(oil98Price);
                holder.tvOil0.setText(oil0Price);
            }
            // This comes after the expand handling, so the right column stays hidden for
            // non-parking cards even when the shared flag is expanded.
            holder.linRight.setVisibility(View.GONE);
        }

        //底部导航
        holder.linBottomNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then navigates directly or, for status 2, asks before
                // navigating; the right-side icon below follows the same order.
                dismissListener.onDismiss();
                if (parkingList.get(position%parkingList.size()).getStatus() == 2) {
                    showNavigationDialog(position);
                } else{
                    startNavigation(position);
                }

            }
        });
        //右侧导航
        holder.ivNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissListener.onDismiss();
                if (parkingList.get(position%parkingList.size()).getStatus() == 2) {
                    showNavigationDialog(position);
                } else{
                    startNavigation(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Asks whether to navigate to a paused entry. The first callback closes the dialog and calls
     * startNavigation for the same position; the second only closes it.
     */
    private void showNavigationDialog(final int position) {
        com.flyco.a.c.a_2 enterAnim = new com.flyco.a.c.a_2();
        com.flyco.a.b.a_2 dialogStyle = new com.flyco.a.b.a_2();
        final com.flyco.dialog.d.b_2 builder = new com.flyco.dialog.d.b_2(activity);
        builder.b("你选择的停车场暂停开放，是否继续导航")
                .a(1)
                .a(new String[]{"就去这", "选择其他"})
                .a(new int[]{R.color.travel_text})
                .a(24f)
                .b(R.color.travel_text)
                .a(enterAnim)
                .b(dialogStyle)
                .show();

        builder.a(new com.flyco.dialog.b.a_2[]{new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                builder.dismiss();
                startNavigation(position);
            }
        }, new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                builder.dismiss();
            }
        }});
    }

    /**
     * Passes the entry's name and its end coordinates, converted with String.valueOf, to
     * NavigationMainActivity as string extras.
     */
    private void startNavigation(int position) {
        Intent intent = new Intent(activity, NavigationMainActivity.class);
        intent.putExtra("name", parkingList.get(position % parkingList.size()).getParkingName());
        intent.putExtra("latitude", String.valueOf(parkingList.get(position % parkingList.size()).getEndLatitude()));
        intent.putExtra("longitude", String.valueOf(parkingList.get(position % parkingList.size()).getEndLongitude()));
        activity.startActivity(intent);
    }

    /**
     * 获取各种燃油的最新价格
     */
    private void loadOilPrices() {
        // Runs once per adapter. When tag is "true" the result object is cast to
        // CurrentCityOilResponse.DataBean, so the callback must supply that type in that case.
        TravelApi.queryOilCity(new OnResultCallback() {
            @Override
            public void onResult(String tag, Object object) {
                // Prices are kept only when tag is "true"; on failure the previous values stay. The
                // cards are then rebound so visible ones show the new prices.
                if (tag.equals("true")) {
                    CurrentCityOilResponse.DataBean currentCityOilResponse = (CurrentCityOilResponse.DataBean) object;
                    oil92Price = String.valueOf(currentCityOilResponse.getB92());
                    oil95Price = String.valueOf(currentCityOilResponse.getB95());
                    oil98Price = String.valueOf(currentCityOilResponse.getB98());
                    oil0Price = String.valueOf(currentCityOilResponse.getB0());
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Called before each detail or navigation launch from a card, so the host can react before the
     * new screen starts.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Holds one card's views, assigned by the injector in the constructor, along with the detail
     * row's original look.
     */
    class ViewHolder {
        @InjectView(R.id.item_home_parking_card_parking_name)
        TextView tvParkingName;
        @InjectView(R.id.item_home_parking_card_seat_num)
        TextView tvSeatNum;
        @InjectView(R.id.item_home_parking_card_navigation)
        ImageView ivNavigation;
        @InjectView(R.id.item_home_parking_card_bottom)
        LinearLayout linBottom;
        @InjectView(R.id.item_parking_card_bottom_detail)
        LinearLayout linBottomDetail;
        @InjectView(R.id.item_parking_card_bottom_indoor)
        LinearLayout linBottomIndoor;
        @InjectView(R.id.item_parking_card_bottom_nav)
        LinearLayout linBottomNav;
        @InjectView(R.id.item_parking_card_bottom_detail_icon)
        ImageView ivBottomDetailIcon;
        @InjectView(R.id.item_parking_card_bottom_indoor_icon)
        ImageView ivBottomIndoorIcon;
        @InjectView(R.id.item_parking_card_bottom_nav_icon)
        ImageView ivBottomNavIcon;
        @InjectView(R.id.item_parking_card_bottom_detail_text)
        TextView tvBottomDetailText;
        @InjectView(R.id.item_parking_card_bottom_indoor_text)
        TextView tvBottomIndoorText;
        @InjectView(R.id.item_parking_card_bottom_nav_text)
        TextView tvBottomNavText;
        @InjectView(R.id.item_parking_card_bottom_rule)
        TextView tvBottomRule;
        @InjectView(R.id.item_parking_card_right_num)
        TextView tvRightNum;
        @InjectView(R.id.item_parking_card_right_title)
        TextView tvRightTitle;
        @InjectView(R.id.item_home_parking_card_address)
        TextView tvAddress;
        @InjectView(R.id.item_home_parking_card_pay_lin)
        LinearLayout linPay;
        @InjectView(R.id.item_parking_card_right)
        LinearLayout linRight;
        @InjectView(R.id.item_parking_card_rule_lin)
        LinearLayout linRule;
        @InjectView(R.id.item_home_parking_card_top_lin)
        LinearLayout linTop;
        @InjectView(R.id.item_parking_card_top_line)
        TextView tvTopLine;
        @InjectView(R.id.item_home_parking_card_electronic)
        TextView tvElectronic;
        @InjectView(R.id.oil_city_92)
        TextView tvOil92;
        @InjectView(R.id.oil_city_95)
        TextView tvOil95;
        @InjectView(R.id.oil_city_98)
        TextView tvOil98;
        @InjectView(R.id.oil_city_0)
        TextView tvOil0;
        @InjectView(R.id.item_city_oil)
        LinearLayout linOil;
        /**
         * The original detail icon and text colors from the inflated layout, reapplied to parking
         * cards after a non-parking bind has grayed them.
         */
        Drawable detailIcon;
        ColorStateList detailTextColor;
        ViewHolder(View view) {
            // This must run before the next two lines, which read views that it assigns.
            ButterKnife.inject(this, view);
            detailIcon = ivBottomDetailIcon.getDrawable();
            detailTextColor = tvBottomDetailText.getTextColors();
        }
    }
}
