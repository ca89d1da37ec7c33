/*
 * Holds a reply whose data is a list of DataBean wrappers, each holding a list of cities; each
 * city holds a name, an open flag and a list of areas. An area has an id, a name, a url, a size
 * text and a version, plus three more ints: currentVersion and downloadType, which start at -1,
 * and downloadPoint, which starts at 0.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class ParkingMapCityListResponse {

    private boolean result;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * cityList is null until setCityList is called, and each DataBean keeps its own list.
         */
        private List<CityListBean> cityList;

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        public static class CityListBean {

            private String city;
            /**
             * open is false until setOpen(true) is called, and each city keeps its own flag.
             */
            private boolean open;
            private List<AreaListBean> areaList;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public List<AreaListBean> getAreaList() {
                return areaList;
            }

            public void setAreaList(List<AreaListBean> areaList) {
                this.areaList = areaList;
            }

            public static class AreaListBean {

                private int aid;
                private String area;
                private String url;
                /**
                 * size is text, so comparing or summing sizes needs parsing first.
                 */
                private String size;
                /**
                 * version is an int here, while ParkingMapToData keeps its version as a String
                 * that starts at "0", so comparing the two needs a conversion.
                 */
                private int version;
                /**
                 * Starting at -1 puts currentVersion below any version of 0 or more; with version
                 * 3, the test 3 > -1 holds even before setCurrentVersion is called.
                 */
                private int currentVersion = -1;
                /**
                 * downloadPoint is an int that reads 0 until set.
                 */
                private int downloadPoint;
                /**
                 * The -1 start keeps an unset downloadType apart from 0, the value an int field
                 * would otherwise start with.
                 */
                private int downloadType = -1;

                public int getAid() {
                    return aid;
                }

                public void setAid(int aid) {
                    this.aid = aid;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public int getVersion() {
                    return version;
                }

                public void setVersion(int version) {
                    this.version = version;
                }

                public int getCurrentVersion() {
                    return currentVersion;
                }

                public void setCurrentVersion(int currentVersion) {
                    this.currentVersion = currentVersion;
                }

                public int getDownloadPoint() {
                    return downloadPoint;
                }

                public void setDownloadPoint(int downloadPoint) {
                    this.downloadPoint = downloadPoint;
                }

                public int getDownloadType() {
                    return downloadType;
                }

                public void setDownloadType(int downloadType) {
                    this.downloadType = downloadType;
                }
            }
        }
    }
}
