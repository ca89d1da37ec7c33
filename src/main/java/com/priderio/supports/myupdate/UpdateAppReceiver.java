/*
 * Reacts to DownloadManager broadcasts for the update APK. On completion it reads the id and path
 * that ApkDownloader stored and looks up that download's status. It removes the download if it
 * failed, or starts the system installer if it succeeded and the APK carries the same signatures
 * as the installed app. A notification click removes the clicked downloads.
 */
package com.priderio.supports.myupdate;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Arrays;

public class UpdateAppReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Cursor cursor = null;
		try {
			String action = intent.getAction();
			if ((DownloadManager.ACTION_DOWNLOAD_COMPLETE).equals(action)) {
				// Uses the id stored by ApkDownloader rather than the id in the broadcast, so only
				// the latest enqueued download is checked; -1 means none was started.
				long completeDownloadId = ApkDownloader.downloadId;
				if (completeDownloadId >= 0) {
					long downloadId = completeDownloadId;
					DownloadManager.Query query = new DownloadManager.Query();
					query.setFilterById(downloadId);
					DownloadManager downloadManager=(DownloadManager) context
							.getSystemService(Context.DOWNLOAD_SERVICE);
					cursor = downloadManager
							.query(query);
					// If the query returns no row for that id, nothing further happens.
					if (cursor.moveToFirst()) {
						int columnIndex = cursor
								.getColumnIndex(DownloadManager.COLUMN_STATUS);
						int status = cursor.getInt(columnIndex);
						if (status == DownloadManager.STATUS_FAILED) {// 移除下载失败任务
							downloadManager.remove(downloadId);
						} else if (status == DownloadManager.STATUS_SUCCESSFUL && ApkDownloader.apkPath != null
								&& hasSameSignature(context, ApkDownloader.apkPath)) {
							// Installation starts only when the download succeeded and the file is
							// signed like the installed app; other outcomes leave the file in
							// place.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是大于等于24
								Uri apkUri = FileProvider.getUriForFile(context, "com.priderio.travel.provider",  new File(ApkDownloader.apkPath)); //通过 FileProvider 共享 apk 文件
								//Granting Temporary Permissions to a URI
								Intent intent2= new Intent(Intent.ACTION_VIEW);
								intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								intent2.setDataAndType(apkUri, "application/vnd.android.package-archive"); //apk 的 MIME 类型
								context.startActivity(intent2);
							}
							else {
								Intent installIntent = new Intent(Intent.ACTION_VIEW);
								installIntent.setDataAndType(Uri.parse("file://" + ApkDownloader.apkPath), "application/vnd.android.package-archive");
								installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(installIntent);
							}
						}
					}
				}
			} else if ((DownloadManager.ACTION_NOTIFICATION_CLICKED).equals(action)) {
				// DownloadManager.remove stops each clicked download and deletes its file.
				DownloadManager downloadManager=(DownloadManager) context
						.getSystemService(Context.DOWNLOAD_SERVICE);
				// 点击通知栏移除下载任务
				downloadManager.remove(intent
						.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS));
			}
		} catch (Exception e) {
			// Exceptions are only printed so the receiver never crashes; the finally block still
			// closes the cursor.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Compares the archive's signatures with the installed app's. The answer is false when the
	 * archive cannot be parsed, has no signatures, or the app's own package cannot be found.
	 */
	private static boolean hasSameSignature(Context context, String apkFilePath) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo archive = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares element by element, so both signature arrays must match in
			// length and order.
			return archive != null && archive.signatures != null && archive.signatures.length > 0
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
