/*
 * Downloads a task's URL into its file on whichever thread runs it, resuming with a Range header
 * from the TaskInfo's completed length. The TaskInfo is shared progress state: run fills in its
 * content length, then raises its completed length after each buffer. stop() only sets a flag that
 * the copy loop checks before each read.
 */
package com.priderio.usecase.travel.utils;

import com.priderio.travel.FWApplication;
import com.priderio.usecase.travel.bean.TaskInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a task's URL into its file (folder + file name), going on from the bytes already
 * there; counts the bytes in the TaskInfo as they arrive. stop() pauses it.
 */
public class DownloadTask implements Runnable {

    private final TaskInfo info;
    /**
     * Volatile so that a stop() from another thread is seen by the loop in run.
     */
    private volatile boolean stopped;

    public DownloadTask(TaskInfo info) {
        this.info = info;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        RandomAccessFile file = null;
        try {
            long start = info.getCompletedLen();
            connection = (HttpURLConnection) new URL(FWApplication.rewriteUrl(info.getUrl())).openConnection();
            if (start > 0) {
                connection.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_PARTIAL && code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            // A 200 means the server sent the whole file, so the count and the file restart at
            // zero. With a 206, completedLen 1000 and a 500-byte body give contentLen 1500.
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                start = 0;
            }
            info.setCompletedLen(start);
            info.setContentLen(start + connection.getContentLength());
            file = new RandomAccessFile(new File(info.getFilePath(), info.getFileName()), "rw");
            // Truncates any bytes beyond start, so a download restarted by a 200 leaves no stale
            // tail in the file.
            file.setLength(start);
            file.seek(start);
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            int read;
            while (!stopped && (read = in.read(buffer)) != -1) {
                file.write(buffer, 0, read);
                info.setCompletedLen(info.getCompletedLen() + read);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
