package com.priderio.usecase.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.ParkingCardResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Smart parking card applications: plate, card number, date applied (dateline in seconds) and
 * production status. Keeps the caller's list, so notifyDataSetChanged shows its changes.
 */
public class ParkingCardAdapter extends BaseAdapter {
    private Context context;
    private List<ParkingCardResponse.ParkingCard> cards;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);

    public ParkingCardAdapter(Context context, List<ParkingCardResponse.ParkingCard> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.travel_item_parking_card, parent, false);
        }
        ParkingCardResponse.ParkingCard card = cards.get(position);
        ((TextView) convertView.findViewById(R.id.item_parking_card_car_number)).setText(card.getCarNumber());
        ((TextView) convertView.findViewById(R.id.item_parking_card_card)).setText(String.format("智能停车卡：%s", card.getCard()));
        ((TextView) convertView.findViewById(R.id.item_parking_card_time)).setText(format.format(new Date(card.getDateline() * 1000L)));
        TextView status = (TextView) convertView.findViewById(R.id.item_parking_card_status);
        switch (card.getStatus()) {
            case 0:
                status.setText("制作中");
                break;
            case 1:
                status.setText("派件中");
                break;
            case 2:
                status.setText("已完成");
                break;
            default:
                status.setText(null);
                break;
        }
        return convertView;
    }
}
