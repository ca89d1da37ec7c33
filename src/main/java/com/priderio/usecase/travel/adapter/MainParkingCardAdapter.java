/*
 * Backs a list of parking and POI cards that repeats without end: every position wraps onto the
 * backing list with a modulo. getItemViewType turns each item's dataType into one of three
 * layouts. getView first obtains a holder, by inflating a new row or reusing the tag of a recycled
 * one, then fills it from the wrapped item and sets its click handlers. The navigation and details
 * buttons call the dismiss listener and start other screens from the hosting HomeActivity.
 * launchNavigation and a confirmation dialog both lead to the same navigation screen.
 */
package com.priderio.usecase.travel.adapter;

import android.content.Intent;
import android.os.Bundle;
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
import com.priderio.usecase.travel.activity.NavigationActivity;
import com.priderio.usecase.travel.activity.ReserveParkingDetails;
import com.priderio.usecase.travel.bean.PoiListResponse;
import com.priderio.usecase.travel.navigation.NavigationMainActivity;

import java.util.List;

public class MainParkingCardAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  /**
   * The list must hold at least one item. Every lookup computes position % parkingList.size(),
   * which throws ArithmeticException when the size is zero.
   */
  private List<PoiListResponse> parkingList;

  /**
   * Optional. It is read only when a POI row is bound, and a non-null value makes that whole row
   * clickable.
   */
  private ItemClickListener itemClickListener;

  /**
   * Serves as the context for inflation and toasts and as the starter of the navigation and
   * details screens. Details opened from the lookDetails buttons report back through its
   * onActivityResult.
   */
  private HomeActivity activity;

  /**
   * The click handlers call this listener with no null check, so setOnDismissListener must run
   * before any navigation or details button can be tapped.
   */
  private OnDismissListener dismissListener;

  public MainParkingCardAdapter(HomeActivity activity, List<PoiListResponse> parkingList) {
    this.activity = activity;
    this.parkingList = parkingList;
    this.inflater = LayoutInflater.from(activity);
  }

  public void setOnDismissListener(OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  @Override public int getCount() {
    // Reports an effectively endless count so the list can keep scrolling. Lookups wrap instead:
    // with 3 items, position 7 shows item 7 % 3 = 1.
    return Integer.MAX_VALUE ;
  }

  @Override public Object getItem(int position) {
    return parkingList.get(position % parkingList.size());
  }

  @Override public long getItemId(int position) {
    // Returns the raw position, not the wrapped index, so each repeated copy of the same item gets
    // its own id.
    return position;
  }

  /**
   * Types 0, 1 and 2 each recycle their own views; -1 (POI results) is not recycled.
   */
  @Override public int getViewTypeCount() {
    return 3;
  }

  @Override public int getItemViewType(int position) {
    // dataType 0, 1 and 2 map to themselves, and any other value passes through unchanged. getView
    // has branches only for 0, 1, 2 and -1.
    int type = parkingList.get(position%parkingList.size()).getDataType();
    if (type == 0) {
      return 0;
    }else if (type == 1) {
      return 1;
    }else if (type == 2)
    return 2;

    return type;
  }

  /**
   * Works in two passes over the same view type. The first switch inflates a row and creates its
   * holder, or takes the holder back from a recycled row's tag. The second switch fills that
   * holder from the wrapped item and sets its listeners. Types 1 and 2 share the reserve layout
   * and holder.
   */
  @SuppressWarnings("unused") @Override public View getView(final int position, View convertView, ViewGroup parent) {
    BaseViewHolder holder = null;
    switch (getItemViewType(position)) {
      case 0:
        if (convertView == null) {
          convertView = inflater.inflate(R.layout.item_self_recycler, null);
          holder = new SelfViewHolder(convertView);
        } else {
          holder = (SelfViewHolder) convertView.getTag();
        }
        // Keeping the holder in the tag lets a later call with this convertView skip both
        // inflation and the view lookups.
        convertView.setTag(holder);
        break;
      case 1:
      case 2:
        if (convertView == null) {
          convertView = inflater.inflate(R.layout.item_reserve_recycler, null);
          holder = new ReserveViewHolder(convertView);
        } else {
          holder = (ReserveViewHolder) convertView.getTag();
        }
        convertView.setTag(holder);
        break;
      case -1:
        if (convertView == null) {
          convertView = inflater.inflate(R.layout.item_poi_recycler, null);
          holder = new PoiViewHolder(convertView);
        } else {
          holder = (PoiViewHolder) convertView.getTag();
        }
        convertView.setTag(holder);
        break;
    }
    switch (getItemViewType(position)) {
      case 0:
        // Both visibility branches run on every bind because a recycled row still carries the
        // state of the item it showed before. getStructureType and getIndoorNavigation must not
        // return null, since equals is called on their results.
        if (parkingList.get(position % parkingList.size()).getStructureType().equals("1")) {
          ((SelfViewHolder) holder).seatType.setVisibility(View.VISIBLE);
        }else {
          ((SelfViewHolder) holder).seatType.setVisibility(View.GONE);
        }
        if (parkingList.get(position % parkingList.size()).getIndoorNavigation().equals("1")) {
          ((SelfViewHolder) holder).indoorNavLin.setVisibility(View.VISIBLE);
        } else {
          ((SelfViewHolder) holder).indoorNavLin.setVisibility(View.GONE);
        }
        ((SelfViewHolder) holder).chargeSystem.setText(parkingList.get(position % parkingList.size()).getGoodsName());
        ((SelfViewHolder) holder).overnightFee.setText(String.format("%s元",parkingList.get(position % parkingList.size()).getNightPrice()));
        ((SelfViewHolder) holder).parkingName.setText(parkingList.get(position % parkingList.size()).getParkingName());
        ((SelfViewHolder) holder).surplusParking.setText(parkingList.get(position % parkingList.size()).getSurplusParking());
        ((SelfViewHolder) holder).parkingTotalNum.setText(parkingList.get(position % parkingList.size()).getTotal());
        ((SelfViewHolder) holder).startNavigation.setOnClickListener(new View.OnClickListener() {
          // Dismisses first. A status of 2 then goes through the confirmation dialog, and any
          // other status starts navigation at once with type "0". position is the raw adapter
          // position captured at bind time. Listeners are replaced on every bind, so a recycled
          // row always acts on its current item.
          @Override public void onClick(View v) {
            dismissListener.onDismiss();
            if (parkingList.get(position % parkingList.size()).getStatus() == 2) {
              showPausedParkingDialog(position);
            }else {
              launchNavigation(position,"0");
            }
          }
        });
        ((SelfViewHolder) holder).lookDetails.setOnClickListener(new View.OnClickListener() {
          // With status 2 only a toast appears. Otherwise the details screen opens with the item's
          // id, name, structure and indoor flags, goodsName and inputFrom "parking".
          @Override public void onClick(View v) {
            if (parkingList.get(position % parkingList.size()).getStatus() == 2) {
              cn.trinea.android.common.util.ToastUtils.show(activity.getApplicationContext(),"该停车场暂停开放");
            }else {
              dismissListener.onDismiss();
              Intent detailsIntent = new Intent();
              detailsIntent.putExtra("parkingId", parkingList.get(position % parkingList.size()).getParkingid());
              detailsIntent.putExtra("parkingName", parkingList.get(position % parkingList.size()).getParkingName());
              detailsIntent.putExtra("structureType", parkingList.get(position % parkingList.size()).getStructureType());
              detailsIntent.putExtra("indoorNavigation", parkingList.get(position % parkingList.size()).getIndoorNavigation());
              detailsIntent.putExtra("inputFrom", "parking");
              detailsIntent.putExtra("goodsName", parkingList.get(position % parkingList.size()).getGoodsName());
              detailsIntent.setClass(activity, ReserveParkingDetails.class);
              // Request code 1 sends the details screen's result back to HomeActivity's
              // onActivityResult.
              activity.startActivityForResult(detailsIntent,1);
            }
          }
        });
        ((SelfViewHolder) holder).indoorNav.setOnClickListener(new View.OnClickListener() {
          // Opens the same details screen as lookDetails, but with inputFrom "navigation" and
          // without asking for a result.
          @Override public void onClick(View v) {
            if (parkingList.get(position % parkingList.size()).getStatus() == 2) {
              cn.trinea.android.common.util.ToastUtils.show(activity.getApplicationContext(),"该停车场暂停开放");
            }else {
              dismissListener.onDismiss();
              Intent indoorNavgationIntent = new Intent();
              indoorNavgationIntent.putExtra("parkingId", parkingList.get(position % parkingList.size()).getParkingid());
              indoorNavgationIntent.putExtra("parkingName", parkingList.get(position % parkingList.size()).getParkingName());
              indoorNavgationIntent.putExtra("indoorNavigation", parkingList.get(position % parkingList.size()).getIndoorNavigation());
              indoorNavgationIntent.putExtra("structureType", parkingList.get(position % parkingList.size()).getStructureType());
              indoorNavgationIntent.putExtra("inputFrom", "navigation");
              indoorNavgationIntent.putExtra("goodsName", parkingList.get(position % parkingList.size()).getGoodsName());
              indoorNavgationIntent.setClass(activity, ReserveParkingDetails.class);
              activity.startActivity(indoorNavgationIntent);
            }
          }
        });
        break;
      case 1:
      case 2:
        // Same binding as the self row, applied to the reserve layout's fields. The total count
        // goes into parkingNun.
        if (parkingList.get(position % parkingList.size()).getStructureType().equals("1")) {
          ((ReserveViewHolder) holder).seatType.setVisibility(View.VISIBLE);
        }else {
          ((ReserveViewHolder) holder).seatType.setVisibility(View.GONE);
        }
        if (parkingList.get(position % parkingList.size()).getIndoorNavigation().equals("1")) {
          ((ReserveViewHolder) holder).lookindoorNavLin.setVisibility(View.VISIBLE);
        } else {
          ((ReserveViewHolder) holder).lookindoorNavLin.setVisibility(View.GONE);
        }
        ((ReserveViewHolder) holder).chargeSystem.setText(parkingList.get(position % parkingList.size()).getGoodsName());
        ((ReserveViewHolder) holder).overnightFee.setText(String.format("%s元", parkingList.get(position % parkingList.size()).getNightPrice()));
        ((ReserveViewHolder) holder).parkingName.setText(parkingList.get(position % parkingList.size()).getParkingName());
        ((ReserveViewHolder) holder).surplusParking.setText(parkingList.get(position % parkingList.size()).getSurplusParking());
        ((ReserveViewHolder) holder).parkingNun.setText(parkingList.get(position % parkingList.size()).getTotal());
        ((ReserveViewHolder) holder).startNavigation.setOnClickListener(new View.OnClickListener() {
          // Same as the self row's handler, except that direct navigation passes type "1".
          @Override public void onClick(View v) {
            dismissListener.onDismiss();
            if (parkingList.get(position % parkingList.size()).getStatus() == 2) {
              showPausedParkingDialog(position);
            }else {
              launchNavigation(position,"1");
            }
          }
        });
        ((ReserveViewHolder) holder).lookDetails.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (parkingList.get(position % parkingList.size()).getStatus() == 2) {
              cn.trinea.android.common.util.ToastUtils.show(activity.getApplicationContext(),"该停车场暂停开放");
            }
            dismissListener.onDismiss();
            Intent detailsIntent = new Intent(activity, ReserveParkingDetails.class);
            detailsIntent.putExtra("parkingName", parkingList.get(position % parkingList.size()).getParkingName());
            detailsIntent.putExtra("parkingId", parkingList.get(position % parkingList.size()).getParkingid());
            detailsIntent.putExtra("structureType", parkingList.get(position % parkingList.size()).getStructureType());
            detailsIntent.putExtra("inputFrom", "parking");
            detailsIntent.putExtra("goodsName", parkingList.get(position % parkingList.size()).getGoodsName());
            detailsIntent.putExtra("indoorNavigation", parkingList.get(position % parkingList.size()).getIndoorNavigation());
            activity.startActivityForResult(detailsIntent,1);
          }
        });
        ((ReserveViewHolder) holder).lookindoorNav.setOnClickListener(new View.OnClickListener() {
          // Same as the self row's indoor handler: status 2 shows a toast, and any other status
          // opens the details screen in "navigation" mode.
          @Override public void onClick(View v) {
            if (parkingList.get(position % parkingList.size()).getStatus() == 2) {
              cn.trinea.android.common.util.ToastUtils.show(activity.getApplicationContext(),"该停车场暂停开放");
            }else {
              dismissListener.onDismiss();
              Intent indoorNavgationIntent = new Intent();
              indoorNavgationIntent.putExtra("parkingId", parkingList.get(position % parkingList.size()).getParkingid());
              indoorNavgationIntent.putExtra("parkingName", parkingList.get(position % parkingList.size()).getParkingName());
              indoorNavgationIntent.putExtra("structureType", parkingList.get(position % parkingList.size()).getStructureType());
              indoorNavgationIntent.putExtra("inputFrom", "navigation");
              indoorNavgationIntent.putExtra("goodsName", parkingList.get(position % parkingList.size()).getGoodsName());
              indoorNavgationIntent.putExtra("indoorNavigation", parkingList.get(position % parkingList.size()).getIndoorNavigation());
              indoorNavgationIntent.setClass(activity, ReserveParkingDetails.class);
              activity.startActivity(indoorNavgationIntent);
            }
          }
        });
        break;
      case -1:
        // The prompt is hidden only when getaMapDataType equals this literal and shown for any
        // other value. The value must not be null.
        if (parkingList.get(position % parkingList.size()).getaMapDataType().equals("加油站")) {
          ((PoiViewHolder) holder).tvPrompt.setVisibility(View.GONE);
        }else {
          ((PoiViewHolder) holder).tvPrompt.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so a missing time or length shows a
        // placeholder instead of blank text.
        String time = parkingList.get(position % parkingList.size()).getTime();
        String length = parkingList.get(position % parkingList.size()).getLength();
        ((PoiViewHolder) holder).usedTime.setText(TextUtils.isEmpty(time) ? "未知" : time);
        ((PoiViewHolder) holder).distance.setText(TextUtils.isEmpty(length) ? "未知" : length);
        ((PoiViewHolder) holder).parkingName.setText(parkingList.get(position % parkingList.size()).getParkingName());
        ((PoiViewHolder) holder).parkingAddress.setText(parkingList.get(position % parkingList.size()).getParkingAddress());
        // A final copy lets the anonymous listener capture the row view.
        final View finalConvertView = convertView;
        if (itemClickListener != null) {
          convertView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Passes the wrapped index into parkingList, not the adapter position. With 3 items,
              // position 7 reports 1.
              itemClickListener.onItemClick(finalConvertView, position % parkingList.size());
            }
          });
        }
        ((PoiViewHolder) holder).poiNavigation.setOnClickListener(new View.OnClickListener() {
          // Starts NavigationActivity with only the four coordinates in a "route" bundle and an
          // int type of 2. launchNavigation instead targets NavigationMainActivity and sends a
          // String type.
          @Override public void onClick(View v) {
            dismissListener.onDismiss();
            Intent intent = new Intent(activity, NavigationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putDouble("startLongitude", parkingList.get(position % parkingList.size()).getStartLongitude());
            bundle.putDouble("startLatitude", parkingList.get(position % parkingList.size()).getStartLatitude());
            bundle.putDouble("endLongitude", parkingList.get(position % parkingList.size()).getEndLongitude());
            bundle.putDouble("endLatitude", parkingList.get(position % parkingList.size()).getEndLatitude());
            intent.putExtra("route", bundle);
            intent.putExtra("type", 2);
            activity.startActivity(intent);
          }
        });
        break;
    }
    return convertView;
  }


  //弹出重新导航框
  private void showPausedParkingDialog(final int position) {
    // The chained calls receive the message, two button labels, colour resources and a size before
    // show(). The callbacks are attached afterwards in a separate call.
    final com.flyco.dialog.d.b_2 dialog = new com.flyco.dialog.d.b_2(activity);
    dialog.b("你选择的停车场暂停开放，是否继续导航")
        .a(1)
        .a(new String[] { "就去这", "选择其他" })
        .a(new int[] { R.color.travel_text })
        .a(24.0F)
        .b(R.color.travel_text)
        .a(new com.flyco.a.c.a_2())
        .b(new com.flyco.a.b.a_2())
        .show();
    // The two callbacks are registered as an array, in order. The first dismisses the dialog and
    // calls launchNavigation with type "1". The second only dismisses the dialog.
    dialog.a(new com.flyco.dialog.b.a_2[] { new com.flyco.dialog.b.a_2() {
          @Override public void a() {
            dialog.dismiss();
            launchNavigation(position,"1");
          }
        }, new com.flyco.dialog.b.a_2() {
          @Override public void a() {
            dialog.dismiss();
          }
        }
    });
  }

  /**
   * 启动导航
   * @param position
   */
  private void launchNavigation(int position,String type) {
    // Puts the start and end coordinates as doubles in a "route" bundle. The end point is also
    // sent as strings under "latitude" and "longitude", and the parking name is sent twice, as
    // "parkingName" and as "name". type is "0" from the self row's direct navigation and "1" from
    // the reserve row or the dialog.
    Intent intent = new Intent(activity, NavigationMainActivity.class);
    Bundle bundle = new Bundle();
    bundle.putDouble("startLongitude", parkingList.get(position % parkingList.size()).getStartLongitude());
    bundle.putDouble("startLatitude", parkingList.get(position % parkingList.size()).getStartLatitude());
    bundle.putDouble("endLongitude", parkingList.get(position % parkingList.size()).getEndLongitude());
    bundle.putDouble("endLatitude", parkingList.get(position % parkingList.size()).getEndLatitude());
    intent.putExtra("parkingId",parkingList.get(position % parkingList.size()).getParkingid());
    intent.putExtra("parkingName",parkingList.get(position % parkingList.size()).getParkingName());
    intent.putExtra("route",bundle);
    intent.putExtra("type",type);
    intent.putExtra("name", parkingList.get(position % parkingList.size()).getParkingName());
    intent.putExtra("latitude",String.valueOf(parkingList.get(position % parkingList.size()).getEndLatitude()));
    intent.putExtra("longitude",String.valueOf(parkingList.get(position % parkingList.size()).getEndLongitude()));
    activity.startActivity(intent);
  }

  /**
   * Receives the clicked row view and the wrapped index into parkingList.
   */
  public interface ItemClickListener {
    public void onItemClick(View convertView, int position);
  }

  /**
   * Gives getView one variable type that can hold any of the three holders before it casts back
   * per view type. The constructor does nothing with the row.
   */
  class BaseViewHolder {
    BaseViewHolder(View convertView) {
    }
  }

  public interface OnDismissListener {
    public void onDismiss();
  }

  /**
   * Holder for dataType 0 rows. ButterKnife.inject fills the annotated fields from the row view,
   * so every id must exist in item_self_recycler.
   */
  @SuppressWarnings("unused") class SelfViewHolder extends BaseViewHolder {
    @InjectView(R.id.pop_look_indoor_lin) LinearLayout indoorNavLin;
    @InjectView(R.id.pop_parking_name) TextView parkingName;
    @InjectView(R.id.pop_surplus_parking) TextView surplusParking;
    @InjectView(R.id.pop_parking_total_num) TextView parkingTotalNum;
    @InjectView(R.id.card_charge_system) TextView chargeSystem;
    @InjectView(R.id.card_overnight_fee) TextView overnightFee;
    @InjectView(R.id.pop_start_navigation) ImageView startNavigation;
    @InjectView(R.id.pop_look_details) ImageView lookDetails;
    @InjectView(R.id.pop_look_indoor) ImageView indoorNav;
    @InjectView(R.id.pop_seat_type) ImageView seatType;

    SelfViewHolder(View convertView) {
      super(convertView);
      ButterKnife.inject(this, convertView);
    }
  }

  /**
   * Holder for dataType 1 and 2 rows, filled the same way from item_reserve_recycler. Several ids
   * are shared with the self holder.
   */
  @SuppressWarnings("unused") class ReserveViewHolder extends BaseViewHolder {
    @InjectView(R.id.look_indoor_lin) LinearLayout lookindoorNavLin;
    @InjectView(R.id.reserve_parking_name) TextView parkingName;
    @InjectView(R.id.pop_surplus_parking) TextView surplusParking;
    @InjectView(R.id.pop_parking_total_num) TextView parkingNun;
    @InjectView(R.id.card_charge_system) TextView chargeSystem;
    @InjectView(R.id.card_overnight_fee) TextView overnightFee;
    @InjectView(R.id.reserve_navigation) ImageView startNavigation;
    @InjectView(R.id.reserved_parking) ImageView lookDetails;
    @InjectView(R.id.look_indoor) ImageView lookindoorNav;
    @InjectView(R.id.pop_seat_type) ImageView seatType;

    ReserveViewHolder(View convertView) {
      super(convertView);
      ButterKnife.inject(this, convertView);
    }
  }

  /**
   * Holder for POI rows of view type -1, filled from item_poi_recycler.
   */
  @SuppressWarnings("unused") class PoiViewHolder extends BaseViewHolder {
    @InjectView(R.id.poi_parking_name) TextView parkingName;
    @InjectView(R.id.poi_parking_address) TextView parkingAddress;
    @InjectView(R.id.poi_used_time) TextView usedTime;
    @InjectView(R.id.poi_distance) TextView distance;
    @InjectView(R.id.poi_prompt) TextView tvPrompt;
    @InjectView(R.id.poi_start_navigation) ImageView poiNavigation;

    PoiViewHolder(View convertView) {
      super(convertView);
      ButterKnife.inject(this, convertView);
    }
  }
}
