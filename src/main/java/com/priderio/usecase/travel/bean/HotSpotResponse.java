package com.priderio.usecase.travel.bean;

/** The lot's hot spots: seat points, as the start point search answers them. */
public class HotSpotResponse extends SearchStartPointResponse {
}
