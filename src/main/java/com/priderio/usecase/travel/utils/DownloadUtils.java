package com.priderio.usecase.travel.utils;

/** {@link ImageDownloadUtils} under the name some screens use. */
public class DownloadUtils extends ImageDownloadUtils {
}
