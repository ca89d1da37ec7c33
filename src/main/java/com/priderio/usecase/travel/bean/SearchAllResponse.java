/*
 * Holds a reply whose data has two lists: tagModel entries and fNameModel groups, where each group
 * has a name, an image url, an open flag and its own list of tags. A tag holds a tagId and a
 * tagName; TagModelBean extends that tag type and adds an imageUrl, so a tagModel entry carries
 * all three fields and can also go into a group's list.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class SearchAllResponse {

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

        private List<TagModelBean> tagModel;
        /**
         * The two lists are null until set, each on its own, so a reply can fill tagModel and
         * leave fNameModel null.
         */
        private List<FNameModelBean> fNameModel;

        public List<TagModelBean> getTagModel() {
            return tagModel;
        }

        public void setTagModel(List<TagModelBean> tagModel) {
            this.tagModel = tagModel;
        }

        public List<FNameModelBean> getFNameModel() {
            return fNameModel;
        }

        public void setFNameModel(List<FNameModelBean> fNameModel) {
            this.fNameModel = fNameModel;
        }

        /** A tag, as a category lists it, with its image. */
        public static class TagModelBean extends FNameModelBean.TagListRspModelsBean {

            /**
             * This imageUrl belongs to the tag subclass; the group's imageUrl in FNameModelBean is
             * a separate field.
             */
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        public static class FNameModelBean {

            private String fName;
            private String imageUrl;
            /**
             * open is false until setOpen(true) is called, and each group holds its own flag.
             */
            private boolean open;
            /**
             * A List of TagListRspModelsBean also accepts TagModelBean objects, since they extend
             * it; when read back as the base type, their imageUrl needs a cast to reach.
             */
            private List<TagListRspModelsBean> tagListRspModels;

            public String getFName() {
                return fName;
            }

            public void setFName(String fName) {
                this.fName = fName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public List<TagListRspModelsBean> getTagListRspModels() {
                return tagListRspModels;
            }

            public void setTagListRspModels(List<TagListRspModelsBean> tagListRspModels) {
                this.tagListRspModels = tagListRspModels;
            }

            public static class TagListRspModelsBean {

                /**
                 * tagId is a String, so "7" and "07" count as different ids when compared with
                 * equals.
                 */
                private String tagId;
                private String tagName;

                public String getTagId() {
                    return tagId;
                }

                public void setTagId(String tagId) {
                    this.tagId = tagId;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }
            }
        }
    }
}
