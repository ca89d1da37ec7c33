/*
 * Compares the installed versionCode with the server's minimum and latest versions and picks one
 * of three outcomes: a forced update dialog, an optional one, or an up-to-date toast. Confirming
 * either dialog hands the URL and a file name built from versionName to ApkDownloader.
 */
package com.priderio.supports.myupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

public class UpdateChecker {

	/**
	 * Returns the installed app's versionCode, or 0 if its package info cannot be found.
	 */
	public static int getVersionCode(Context ctx){
		// 获取packagemanager的实例
		int version=0;
		PackageManager packageManager = ctx.getPackageManager();
		// 获取当前应用的包信息
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(ctx.getPackageName(),0);
			String versionName = packInfo.versionName;
			version = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}
	/**
	 * @param updateType    2 = 主动更新
	 * **/
	public static void checkUpdate(String updateType, final Activity activity, int latestVersion,int minVersion,final String apkUrl,final String versionName,String  updateContent){

		// For example, versionName "1.2" gives "com.priderio.travel_V1.2.apk".
		final String apkFileName="com.priderio.travel_V"+versionName+".apk";
		// Forced case, e.g. installed 5 with minVersion 6: the dialog shows whatever latestVersion
		// is.
		if ((minVersion>getVersionCode(activity))){//提示更新
			UpdateDialog dialog=new UpdateDialog(activity, new ConfirmCallback() {
				@Override
				public void onConfirm() {
					//版本更新，下载app
					ApkDownloader.downloadApk(activity,apkUrl, apkFileName,versionName);
				}
			});
			dialog.setTitleText("发现新版本:"+versionName+"\n请下载更新?");
			dialog.setCanceledOnTouchOutside(true);
			// Called after setCanceledOnTouchOutside, so neither the back key nor outside touches
			// dismiss the dialog; only its own buttons do.
			dialog.setCancelable(false);
			dialog.show();
		}else if(minVersion<=getVersionCode(activity)&&(latestVersion>getVersionCode(activity))){//提示用户任意取消显示
			UpdateDialog dialog=new UpdateDialog(activity, new ConfirmCallback() {
				@Override
				public void onConfirm() {
					// This path checks external-storage write permission before downloading and
					// only shows a toast when it is missing.
					if(ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
						Toast.makeText(activity, "请先打开应用的读写手机存储权限", Toast.LENGTH_SHORT).show();
					}else{
						//版本更新，下载app
						ApkDownloader.downloadApk(activity,apkUrl, apkFileName,versionName);
					}

				}
			});
			dialog.setTitleText(updateContent);
			dialog.setVersionName("版本号："+versionName);
			dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
			dialog.setCancelable(true);
			dialog.show();
		}else if ((updateType.equals("2"))&&(getVersionCode(activity)>=latestVersion)){
			Toast.makeText(activity, "当前已是最新版本！", Toast.LENGTH_SHORT).show();
		}
	}

}
