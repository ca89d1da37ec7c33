/*
 * Holds a reply whose data has a home point, a company point and a list of other points. All three
 * types share HomeBean's id, address, latitude and longitude: CompanyBean adds nothing, OtherBean
 * adds a name, and SearchHistoryResponse.DataBean extends OtherBean further. Since HomeBean is
 * Serializable, each of these subclasses is too.
 */
package com.priderio.usecase.travel.bean;

import java.io.Serializable;
import java.util.List;

public class SearchMarkPointResponse {

    private boolean result;
    private String message;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * home and company are single objects that stay null until set, while other is a list, so
         * a reply can carry none of them.
         */
        private HomeBean home;
        private CompanyBean company;
        /**
         * other is declared as a List of OtherBean, so it also accepts
         * SearchHistoryResponse.DataBean entries.
         */
        private List<OtherBean> other;

        public HomeBean getHome() {
            return home;
        }

        public void setHome(HomeBean home) {
            this.home = home;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public void setOther(List<OtherBean> other) {
            this.other = other;
        }

        public static class HomeBean implements Serializable {

            /**
             * id is 0 until set, which is the same value an id of 0 would have.
             */
            private int id;
            /**
             * address is free text held apart from the coordinates, and nothing here keeps it in
             * step with them.
             */
            private String address;
            /**
             * latitude and longitude read 0.0 until set, so an unset point reads as 0, 0.
             */
            private double latitude;
            private double longitude;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }

        /** The company's point, a place like home's. */
        public static class CompanyBean extends HomeBean {
        }

        /** Another saved point: a place with a name. */
        public static class OtherBean extends HomeBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
