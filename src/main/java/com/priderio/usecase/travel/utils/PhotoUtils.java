package com.priderio.usecase.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/** Taking, picking and cropping a photo through the system's camera, gallery and crop screens. */
public class PhotoUtils {

    /** Starts the camera, which writes the photo to imageUri. */
    public static void openCamera(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        openCamera(activity, imageUri, requestCode);
    }

    /** Lets the user pick a picture from the gallery; its URI comes back as the result's data. */
    public static void openGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openAlbum(Activity activity, int requestCode) {
        openGallery(activity, requestCode);
    }

    /** The file path of a picked picture. */
    public static String getRealPath(Context context, Uri uri) {
        return ImageFileUtils.getImagePathFromUri(context, uri);
    }

    public static String getPath(Context context, Uri uri) {
        return getRealPath(context, uri);
    }

    /**
     * Starts the system crop screen on source, at aspectX:aspectY and outputX by outputY pixels;
     * the cropped picture is written to target.
     */
    public static void cropImageUri(Activity activity, Uri source, Uri target, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void cropGalleryImage(Activity activity, Uri source, Uri target, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        cropImageUri(activity, source, target, aspectX, aspectY, outputX, outputY, requestCode);
    }

    public static void cropCameraImage(Activity activity, Uri source, Uri target, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        cropImageUri(activity, source, target, aspectX, aspectY, outputX, outputY, requestCode);
    }

    public static void cropAlbumImageUri(Activity activity, Uri source, Uri target, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        cropImageUri(activity, source, target, aspectX, aspectY, outputX, outputY, requestCode);
    }

    /** The picture at uri, or null if it cannot be read. */
    public static Bitmap loadBitmap(Uri uri, Context context) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        return loadBitmap(uri, context);
    }
}
