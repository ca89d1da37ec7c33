/*
 * Wraps TagItem, one tag as plain fields: id, name, category id, image url and a checked flag.
 * TagItem is Serializable, so it can be passed through an Intent or Bundle; TagCloudAdapter shows
 * its name as the tag text.
 */
package com.priderio.supports.tagview;

import java.io.Serializable;

public class TagItems {

    /**
     * Static, so a TagItem needs no enclosing TagItems instance.
     */
    public static class TagItem implements Serializable {

        private String tagid;
        private String tagname;
        private String cateid;
        private String imageurl;
        private boolean ischecked;

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public String getCateid() {
            return cateid;
        }

        public void setCateid(String cateid) {
            this.cateid = cateid;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public boolean ischecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
