package com.priderio.usecase.travel.adapter;

import android.content.Context;

import com.priderio.usecase.travel.bean.ParkingCardResponse;

import java.util.List;

/**
 * Smart parking card applications, in the rows of the application list after applying.
 */
public class ParkingCardAdapter extends ParkingCardSuccessAdapter {

    public ParkingCardAdapter(Context context, List<ParkingCardResponse.ParkingCard> cards) {
        super(context, cards);
    }
}
