/*
 * The constructor fixes the name, folder and URL; both lengths start at 0 and are set while the
 * download runs.
 */
package com.priderio.usecase.travel.bean;

/**
 * A map package download: its file, folder and URL, and how many bytes of how many have arrived.
 */
public class TaskInfo {

    private String fileName;
    private String filePath;
    private String url;
    /**
     * volatile, so a length written by the downloading thread is seen at once by a thread reading
     * progress, and each long is read and written whole; nothing ties the two together, and
     * contentLen reads 0 until it is set.
     */
    private volatile long completedLen;
    private volatile long contentLen;

    public TaskInfo(String fileName, String filePath, String url) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }

    public long getCompletedLen() {
        return completedLen;
    }

    public void setCompletedLen(long completedLen) {
        this.completedLen = completedLen;
    }

    public long getContentLen() {
        return contentLen;
    }

    public void setContentLen(long contentLen) {
        this.contentLen = contentLen;
    }
}
