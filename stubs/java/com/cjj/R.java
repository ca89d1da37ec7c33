// Replacement of MaterialRefreshLayout's R (no served artifact): the id its item layout uses, the app's own.
package com.cjj;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int image = com.priderio.travel.R.id.image;
    }
}
