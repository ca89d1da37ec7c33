/*
 * Holds version data for an update check; the nested VersionInfo class only stores values through
 * setters and getters, with no checks.
 */
package com.priderio.supports.myupdate;

public class UpdateInfo {


	/**
	 * 版本检测
	 */
	public static class VersionInfo{
		private int  versionCode;//服务器的版本对应版本号（int）
		private String versionName;
		private String apkUrl;           //服务器端APK文件的安装地址
		private String updateContent;   //APK文件的说明信息，升级信息
		/**
		 * The publish date is kept as the received string and is never parsed.
		 */
		private String publishDate;
		private int forceUpdate;
		/**
		 * The checksum is stored as text and is not compared against any file.
		 */
		private String md5;
		private int fileSize;

		public void setVersionCode( int versionCode) {
			this.versionCode = versionCode;
		}

		public String getVersionName() {
			return versionName;
		}
		public void setVersionName(String versionName) {
			this.versionName = versionName;
		}

		public String getApkUrl() {
			return apkUrl;
		}
		public void setApkUrl(String apkUrl) {
			this.apkUrl = apkUrl;
		}

		public String getUpdateContent() {
			return updateContent;
		}
		public void setUpdateContent(String updateContent) {
			this.updateContent = updateContent;
		}
		public String getPublishDate() {
			return publishDate;
		}
		public void setPublishDate(String publishDate) {
			this.publishDate = publishDate;
		}

		public void setForceUpdate(int forceUpdate) {
			this.forceUpdate = forceUpdate;
		}

		public String getMd5() {
			return md5;
		}

		public void setMd5(String md5) {
			this.md5 = md5;
		}

		public void setFileSize(int fileSize) {
			this.fileSize = fileSize;
		}
	}

}
