/*
 * Reads a license plate's number and colour from a camera frame or an encoded still image through
 * the card engine and returns them in a RecognitionResult. Unlike the card decoders, the frame
 * path uses the edge score only for the overlay and the log, and OCR runs on every loaded frame. A
 * frame result needs TR_OK from both TR_RECOCR and TR_GetCardNumState plus a non-empty number. An
 * image result needs only TR_OK from OCR and a non-null number. Only the rotated source bitmap is
 * saved or stored on the activity.
 */
package com.evrozo.ocr.scanner.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.idcard.CardEngine;
import com.idcard.CardFieldKeys;
import com.idcard.EngineStatus;
import com.evrozo.ocr.scanner.CaptureActivity;
import com.evrozo.ocr.scanner.DebugLog;
import com.evrozo.ocr.scanner.camera.FramingRect;
import com.evrozo.ocr.scanner.util.BitmapUtils;
import com.evrozo.ocr.scanner.recognition.RecognitionResult;
import com.evrozo.ocr.scanner.recognition.Recognizer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class LicensePlateDecoder implements Recognizer {
    private static final String TAG = LicensePlateDecoder.class.getSimpleName();

    /**
     * Reset to null at the start of each call and assigned only on success, so any failed step
     * returns null.
     */
    RecognitionResult result = null;

    /**
     * 用来识别的 每帧数据
     *
     * @param data    nv21格式的数据
     */
    @Override
    public RecognitionResult recognizeFrame(byte[] data, int width, int height, Context context,
                                            CardEngine engine) {
        // Frame path: NV21 bytes of width × height become a bitmap through JPEG, and then OCR runs
        // on it without any edge-score gate.
        result = null;

        /* 将二进制数据转换成Bitmap */
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 JPEG of the full frame lets BitmapFactory decode the preview bytes; with
        // RGB_565, 1280×720 gives a 1,843,200-byte bitmap.
        image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        /*
         * 图片解码为Bitmap
         */
        Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().length, options);
        try {
            stream.flush();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // 取扫描框的值，用来处理边沿
        Rect rect = FramingRect.getFramingRect();

        Bitmap recogBitmap = bitmap;
        // 旋转角度
        recogBitmap = BitmapUtils.rotateBitmap(recogBitmap, BitmapUtils.DEFAULT_ORIENTATION);
        // A TR_FAIL load returns null immediately; later engine calls all act on this loaded
        // image.
        EngineStatus engineStatus = engine.TR_LoadMemBitMap(recogBitmap);
        if (engineStatus == EngineStatus.TR_FAIL) {
            DebugLog.log("engine load bitmap faild");
            return result;
        }

        // 争对证件边沿打分，参数为四缘的位置坐标
        int ret = engine.TR_BankJudgeExist4Margin(rect.left, rect.top, rect.right, rect.bottom);
        ((CaptureActivity) context).getOverlay().setAlignmentLine(ret);
        // The score is only shown on the overlay and logged; unlike the card decoders, no value
        // here stops OCR.
        DebugLog.log("finded ret:" + ret);

        {
            // 执行识别，ocr
            engineStatus = engine.TR_RECOCR();

            DebugLog.log("recStatus:" + engineStatus);


            // OCR must report TR_OK; any other status, or null, skips the reads and leaves result
            // null.
            if (engineStatus != null && engineStatus == EngineStatus.TR_OK) {
                // 判断文字数据，确定这张图的正确性
                EngineStatus idStatus = engine.TR_GetCardNumState();
                // Stricter than the card decoders: the card-number state must be TR_OK, so any
                // other value rejects the frame, not just TR_FAIL.
                if (idStatus != null && idStatus == EngineStatus.TR_OK) {
                    // 获取识别值
                    String num = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.LPR_NUM);
                    String platecolor = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.LPR_PLATECOLOR);

                    String allinfo = engine.TR_GetOCRStringBuf();

                    // The frame path rejects both a null and an empty plate number.
                    if (num != null && !"".equals(num)) {
                        long stamp = System.currentTimeMillis();

                        result = new RecognitionResult();
                        // Stored as left, top, right, bottom; a box from (40,120) to (680,520)
                        // becomes {40,120,680,520}.
                        result.setFramingRectIntArr(new int[]{rect.left, rect.top, rect.right, rect.bottom});
                        result.setFieldString(CardFieldKeys.LPR_NUM, num);
                        result.setFieldString(CardFieldKeys.LPR_PLATECOLOR, platecolor);
                        result.setAllinfo(allinfo);


                        //保存图片
                        if (((CaptureActivity) context).saveDebugImages) {
                            BitmapUtils.saveBitmap(context, recogBitmap, "sourceBitmap", BitmapUtils.ImageFormat.png, 100);
                        }
                        ((CaptureActivity) context).lastSourceBitmap = recogBitmap;

                    }
                }
            }
        }
        // Reached by every path after a successful load.
        engine.TR_FreeImage();
        return result;
    }


    /**
     * Still-image path: data is an encoded image rather than NV21. There is no edge scoring and no
     * card-number state check, so only the OCR status and the number decide the result.
     */
    @Override
    public RecognitionResult recognizeImage(byte[] data, int width, int height, Context context, CardEngine engine) {
        result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        /*
         * 图片解码为Bitmap
         */
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

        // 识别图片可以是剪裁后的，也可以是原图
        Bitmap recogBitmap = bitmap;
        // 旋转角度
        recogBitmap = BitmapUtils.rotateBitmap(recogBitmap, BitmapUtils.DEFAULT_ORIENTATION);

        //如果设置了只识别框内部分
        if (((CaptureActivity) context).cropToFrame) {
            Rect rect = FramingRect.getFramingRect();
            if (rect != null) {
                // With cropToFrame set and a rectangle present, the crop is right-left by
                // bottom-top, e.g. 640×400 for (40,120)-(680,520); createBitmap throws if that box
                // leaves the bitmap.
                recogBitmap = Bitmap.createBitmap(recogBitmap, rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
            }
        }

        EngineStatus engineStatus = engine.TR_LoadMemBitMap(recogBitmap);
        if (engineStatus == EngineStatus.TR_FAIL) {
            DebugLog.log("engine load bitmap faild");
            return result;
        }

        // 执行识别，ocr
        engineStatus = engine.TR_RECOCR();

        if (engineStatus != null && engineStatus == EngineStatus.TR_OK) {
            // 获取识别值
            String num = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.LPR_NUM);
            String platecolor = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.LPR_PLATECOLOR);

            String allinfo = engine.TR_GetOCRStringBuf();


            // Only null is rejected here, so an empty plate string still produces a result, unlike
            // the frame path.
            if (num != null) {
                long stamp = System.currentTimeMillis();

                // No framing rectangle is stored on results from still images.
                result = new RecognitionResult();

                result.setFieldString(CardFieldKeys.LPR_NUM, num);
                result.setFieldString(CardFieldKeys.LPR_PLATECOLOR, platecolor);

                result.setAllinfo(allinfo);


                //保存图片
                if (((CaptureActivity) context).saveDebugImages) {
                    BitmapUtils.saveBitmap(context, recogBitmap, "sourceBitmap", BitmapUtils.ImageFormat.png, 100);
                }
                ((CaptureActivity) context).lastSourceBitmap = recogBitmap;
            }
        }
        // Reached by every path that got past a successful load.
        engine.TR_FreeImage();
        return result;
    }
}
