/*
 * Recognizes a vehicle license with CardEngine, either from a live camera frame in NV21 or from an
 * encoded still image. Both paths turn the bytes into an RGB_565 bitmap, adjust it with
 * BitmapUtils, load it into the engine, run OCR and copy ten field strings plus the combined text
 * into a RecognitionResult. The frame path first needs a margin check inside the framing rectangle
 * to match and the card-number state to be TR_OK. Once a load succeeds, every return frees the
 * engine image. The Context must be a CaptureActivity, because it is cast to one for flags, the
 * viewfinder and the static captured bitmap.
 */
package com.evrozo.ocr.scanner.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import com.idcard.CardEngine;
import com.idcard.CardFieldKeys;
import com.idcard.EngineStatus;
import com.evrozo.ocr.scanner.CaptureActivity;
import com.evrozo.ocr.scanner.DebugLog;
import com.evrozo.ocr.scanner.camera.FramingRect;
import com.evrozo.ocr.scanner.recognition.RecognitionResult;
import com.evrozo.ocr.scanner.recognition.Recognizer;
import com.evrozo.ocr.scanner.util.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class VehicleLicenseRecognizer implements Recognizer {
    private static final String tag = VehicleLicenseRecognizer.class.getSimpleName();

    /**
     * Shared by both methods: each call sets it to null first and replaces it only on success, so
     * one instance used from two threads would share it.
     */
    RecognitionResult result = null;

    //识别实时摄像获取的图片
    @Override
    public RecognitionResult recognizeFrame(byte[] data, int width, int height,
                                            Context context, CardEngine engine) {

        // Cleared here so that a rejected frame returns null and not the previous frame's result.
        result = null;

        // The bytes are read as an NV21 frame of width by height, compressed to a full-frame JPEG
        // at quality 100, then decoded, since BitmapFactory cannot decode raw NV21.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        image.compressToJpeg(new android.graphics.Rect(0, 0, width, height), 100, stream);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap tmpBitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().length, options);
        try {
            stream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // In this path the rectangle is not used to crop; its coordinates are passed to the margin
        // check on the adjusted bitmap.
        android.graphics.Rect rect  = FramingRect.getRect();

        Bitmap bitmap = BitmapUtils.adjustBitmap(tmpBitmap, BitmapUtils.adjustMode);
        // 一：加载bitmap到引擎
        if (engine.TR_LoadMemBitMap(bitmap) == EngineStatus.TR_FAIL) {
            // Nothing is loaded yet, so this return does not call TR_FreeImage.
            DebugLog.log("engine load bitmap faild");
            return null;
        }

        // 二：检测图片四角
        int ret = engine.TR_BankJudgeExist4Margin(rect.left, rect.top, rect.right, rect.bottom);
        ((CaptureActivity)context).getViewfinderView().setAlignmentLine(ret);

        // 三：如果检测到边框，进行OCR
        DebugLog.log("finded ret:" + ret);
        // ret is also sent to the viewfinder first, so the alignment lines update even on a miss;
        // as bits it passes only for 1111, 0111, 1011 or 1101 (bit 0 set plus at least two
        // others), so for example 0x0E (1110) falls to the else branch.
        if (ret == 0x0F || ret == 0x07 || ret == 0x0B || ret == 0x0D) {
            // 3.1 OCR识别
            EngineStatus recStatus = engine.TR_RECOCR();
            DebugLog.log("recStatus:" + recStatus);

            // A null status is handled like any status other than TR_OK: the image is freed and
            // the frame is rejected.
            if (recStatus == null || recStatus != EngineStatus.TR_OK) {
                engine.TR_FreeImage();
                return null;
            }

            //检测卡号的完整性
            EngineStatus status = engine.TR_GetCardNumState();
            // Second gate for frames only: even after OCR succeeds, the frame is dropped unless
            // the card-number state is TR_OK.
            if(status == null || status != EngineStatus.TR_OK) {
                engine.TR_FreeImage();
                return null;
            }


            // 3.2 获取各字段
            String plateno = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_PLATENO);
            String type = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_TYPE);
            String owner = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_OWNER);
            String address = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_ADDRESS);
            String usecharacter = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_USECHARACTER);
            String model = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_MODEL);
            String vin = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_VIN);
            String engineno = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_ENGINENO);
            String register_date = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_REGISTER_DATE);
            String issue_date = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_ISSUE_DATE);

            //allinfo里包含各个字段
            String allinfo = engine.TR_GetOCRStringBuf();


            // Frames with a null or empty plate number are rejected; recognizeImage rejects only
            // null.
            if (plateno == null || "".equals(plateno)) {
                engine.TR_FreeImage();
                return null;
            }

            long time = System.currentTimeMillis();
            result = new RecognitionResult();
            // Only the frame path records the rectangle, in the order left, top, right, bottom.
            result.setFramingRectIntArr(new int[]{rect.left, rect.top, rect.right, rect.bottom});
            result.setFieldString(CardFieldKeys.DP_PLATENO, plateno);
            result.setFieldString(CardFieldKeys.DP_TYPE, type);
            result.setFieldString(CardFieldKeys.DP_OWNER, owner);
            result.setFieldString(CardFieldKeys.DP_ADDRESS, address);
            result.setFieldString(CardFieldKeys.DP_USECHARACTER, usecharacter);
            result.setFieldString(CardFieldKeys.DP_MODEL, model);
            result.setFieldString(CardFieldKeys.DP_VIN, vin);
            result.setFieldString(CardFieldKeys.DP_ENGINENO, engineno);
            result.setFieldString(CardFieldKeys.DP_REGISTER_DATE, register_date);
            result.setFieldString(CardFieldKeys.DP_ISSUE_DATE, issue_date);
            result.setAllinfo(allinfo);

            // When the activity's saveImage flag is set, the adjusted bitmap is written as a PNG
            // named sourceBitmap at quality 100.
            if(((CaptureActivity)context).saveImage){
                BitmapUtils.saveBitmap(context, bitmap, "sourceBitmap", BitmapUtils.ImageFormat.png,100);
            }

            CaptureActivity act = (CaptureActivity) context;
            // Passes the bitmap to the activity through a static field, so it is still referenced
            // after this call returns and after the engine image is freed.
            CaptureActivity.capturedBitmap = bitmap;

            //释放图片！！！
            engine.TR_FreeImage();
            return result;

        } else {
            //释放图片！！！
            engine.TR_FreeImage();
            // No accepted margin result: the loaded image is freed and the frame yields null.
            return null;
        }
    }

    /**
     * Takes data as an encoded image, not NV21, and skips the margin and card-number checks; every
     * failure returns result, which is null at that point.
     */
    @Override
    public RecognitionResult recognizeImage(byte[] data, int width, int height,
                                            Context context, CardEngine engine) {

        android.graphics.Rect rect;
        // Reset so that any early return gives null and not an earlier result.
        result = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // decodeByteArray returns null when the bytes are not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,options);
        bitmap = BitmapUtils.adjustBitmap(bitmap, BitmapUtils.adjustMode);

        //判断是否使用取景框
        if(((CaptureActivity) context).useFramingRect){
            //裁剪bitmap
            rect = FramingRect.getRect();
            // Crops only when the activity's useFramingRect is set and a rectangle exists; for
            // example left 100, top 200, right 700, bottom 600 gives a 600 by 400 crop at
            // (100,200). createBitmap throws if the rectangle goes past the bitmap's edges.
            if(rect != null) {
                bitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
            }
        }


        if (engine.TR_LoadMemBitMap(bitmap) == EngineStatus.TR_FAIL) {
            DebugLog.log("engine load bitmap faild");
            // No image was loaded, so this return does not call TR_FreeImage.
            return result;
        }

        // 一：OCR识别
        EngineStatus recStatus = engine.TR_RECOCR();

        if (recStatus == null || recStatus != EngineStatus.TR_OK) {
            engine.TR_FreeImage();
            return result;
        }

        // 二：获取各字段
        String plateno = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_PLATENO);
        String type = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_TYPE);
        String owner = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_OWNER);
        String address = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_ADDRESS);
        String usecharacter = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_USECHARACTER);
        String model = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_MODEL);
        String vin = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_VIN);
        String engineno = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_ENGINENO);
        String register_date = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_REGISTER_DATE);
        String issue_date = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DP_ISSUE_DATE);

        //allinfo里包含各个字段
        String allinfo = engine.TR_GetOCRStringBuf();


        // Unlike the frame path, an empty plate string is accepted here.
        if (plateno == null) {
            engine.TR_FreeImage();
            return result;
        }

        long time = System.currentTimeMillis();
        // No framing rectangle is stored in results from this path.
        result = new RecognitionResult();
        result.setFieldString(CardFieldKeys.DP_PLATENO, plateno);
        result.setFieldString(CardFieldKeys.DP_TYPE, type);
        result.setFieldString(CardFieldKeys.DP_OWNER, owner);
        result.setFieldString(CardFieldKeys.DP_ADDRESS, address);
        result.setFieldString(CardFieldKeys.DP_USECHARACTER, usecharacter);
        result.setFieldString(CardFieldKeys.DP_MODEL, model);
        result.setFieldString(CardFieldKeys.DP_VIN, vin);
        result.setFieldString(CardFieldKeys.DP_ENGINENO, engineno);
        result.setFieldString(CardFieldKeys.DP_REGISTER_DATE, register_date);
        result.setFieldString(CardFieldKeys.DP_ISSUE_DATE, issue_date);
        result.setAllinfo(allinfo);


        if(((CaptureActivity)context).saveImage){
            BitmapUtils.saveBitmap(context, bitmap, "sourceBitmap",  BitmapUtils.ImageFormat.png,100);
        }

        CaptureActivity act = (CaptureActivity) context;
        // Same static handoff as the frame path, of the cropped bitmap when cropping was done.
        CaptureActivity.capturedBitmap = bitmap;


        //释放图片！！！
        engine.TR_FreeImage();
        return result;
    }


}
