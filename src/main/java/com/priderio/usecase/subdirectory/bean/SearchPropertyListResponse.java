/*
 * Wraps a success flag, a message and a list of Serializable rows. Each row holds an id, a name,
 * an address, a letter string, an int type, and a manager id and name. The rows only hold values;
 * nothing here sorts, groups or checks them.
 */
package com.priderio.usecase.subdirectory.bean;

import java.io.Serializable;
import java.util.List;

public class SearchPropertyListResponse {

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

    /**
     * Has no serialVersionUID, so Java computes one from the fields. Changing any field breaks
     * reading rows serialized earlier.
     */
    public static class DataBean implements Serializable {

        private int villageId;
        private String villageName;
        private String address;
        /**
         * A String and null when absent. Grouping or sorting by it is a string comparison, where
         * "b" and "B" differ.
         */
        private String letter;
        /**
         * Defaults to 0 when never set. The class gives no meaning to particular values.
         */
        private int type;
        /**
         * managerId and managerName are set separately. Nothing keeps them consistent with each
         * other.
         */
        private int managerId;
        private String managerName;

        public int getVillageId() {
            return villageId;
        }

        public void setVillageId(int villageId) {
            this.villageId = villageId;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getManagerId() {
            return managerId;
        }

        public void setManagerId(int managerId) {
            this.managerId = managerId;
        }

        public String getManagerName() {
            return managerName;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }
    }
}
