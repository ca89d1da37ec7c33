package com.priderio.utils;

import com.priderio.usecase.travel.bean.LinesResponse;

import java.util.List;

/** Receives the routes of a lot map grouped in two lists. */
public interface OnLinesListener {
    void onResult(List<LinesResponse> lines, List<LinesResponse> showLines);
}
