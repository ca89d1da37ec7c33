package com.priderio.usecase.travel.bean;

public class LinePointResponse {

    /** A seat point of a route. */
    public static class DataBean extends SearchStartPointResponse.DataBean {

        private boolean checked;

        public boolean isChecked() {
            return checked;
        }
    }
}
