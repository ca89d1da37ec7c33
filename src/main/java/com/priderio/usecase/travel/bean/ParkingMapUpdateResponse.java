/*
 * Holds a reply with a success flag, a message and one DataBean describing a map: an int pId, a
 * floor, a defateFloor text, an int version, a content string and a list of FloorArrBean floor and
 * type pairs. The same DataBean is the element type of ParkingDownloadJson's list.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class ParkingMapUpdateResponse {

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

        private int pId;
        private String floor;
        private String defateFloor;
        /**
         * version is an int here but a String in ParkingMapToData, which otherwise holds the same
         * floor, defateFloor and content strings, so copying across converts it, for example 3 to
         * "3".
         */
        private int version;
        private String content;
        /**
         * floorArr is null until set, and its entries keep both floor and type as Strings.
         */
        private List<FloorArrBean> floorArr;

        public int getPId() {
            return pId;
        }

        public void setPId(int pId) {
            this.pId = pId;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getDefateFloor() {
            return defateFloor;
        }

        public void setDefateFloor(String defateFloor) {
            this.defateFloor = defateFloor;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<FloorArrBean> getFloorArr() {
            return floorArr;
        }

        public void setFloorArr(List<FloorArrBean> floorArr) {
            this.floorArr = floorArr;
        }

        public static class FloorArrBean {

            /**
             * floor is a String, so a numbered floor such as "2" is text and sorts as text, with
             * "10" coming before "2".
             */
            private String floor;
            private String type;

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
