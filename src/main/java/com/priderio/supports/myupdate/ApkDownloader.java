/*
 * Downloads an update APK through the system DownloadManager into the root of external storage. It
 * records the download id and target path in static fields, which UpdateAppReceiver reads when the
 * download ends. If setting up the download throws, the URL is opened in a browser instead.
 */
package com.priderio.supports.myupdate;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class ApkDownloader {

	private final static String TAG=ApkDownloader.class.getSimpleName();
	/** 下载id */
	public static long downloadId = -1;
	/** apk路径 */
	public static String apkPath;

	/**
	 * 浏览器下载
	 */
	public static void openInBrowser(final Context context, final String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NEW_TASK is needed because the given context may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 使用 downloadManager下载
	 */
	public static void downloadApk(final Context context, final String url, final String apkName, final String versionName) {
		// A null or empty URL returns without doing anything.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		try {
			Uri downloadUrl = Uri.parse(url);
			DownloadManager manager = (DownloadManager) context
					.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Request request = new DownloadManager.Request(
					downloadUrl);
			request.setVisibleInDownloadsUi(true);

			request.setTitle("今日好出行 V"+versionName);
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// The target is the external storage root plus apkName, and any older file with
				// that name is deleted before enqueuing.
				apkPath = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ File.separator + apkName;
				deleteFile(apkPath);
				request.setDestinationUri(Uri.parse("file://" + apkPath));
				// The stored id lets UpdateAppReceiver find this download when the completion
				// broadcast arrives.
				downloadId = manager.enqueue(request);
			} else {
				// Without mounted storage nothing is enqueued, and downloadId and apkPath keep
				// their previous values.
				Log.i(TAG, "没有SD卡");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while building or enqueuing the request falls back to opening the URL in
			// a browser.
			openInBrowser(context, url);
		}
	}



	/**
	 * 删除文件
	 * @param path  文件路径
	 */
	private static boolean deleteFile(String path) {
		File file = new File(path);
		return file.delete();
	}

}
