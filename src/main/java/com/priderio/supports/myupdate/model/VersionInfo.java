/*
 * Holds one version record as plain fields: current and minimum version numbers, a version name, a
 * description, a url, and integer id, dateline and type. Only the string fields have getters; id,
 * dateline and type can be set but are not read back through this class.
 */
package com.priderio.supports.myupdate.model;

public class VersionInfo {

    private int id;
    private String currentVersionNumber;
    private int dateline;
    private String description;
    /**
     * Kept as text like the current version number; nothing here parses, compares or checks the
     * format of either.
     */
    private String minVersionNumber;
    private int type;
    private String url;
    private String versionName;

    public void setId(int id) {
        this.id = id;
    }

    public String getCurrentVersionNumber() {
        return currentVersionNumber;
    }

    public void setCurrentVersionNumber(String currentVersionNumber) {
        this.currentVersionNumber = currentVersionNumber;
    }

    public void setDateline(int dateline) {
        this.dateline = dateline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMinVersionNumber() {
        return minVersionNumber;
    }

    public void setMinVersionNumber(String minVersionNumber) {
        this.minVersionNumber = minVersionNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
