/*
 * Reads the card fields that the engine exposes under the EEP_ keys (number, name, birth, sex,
 * period, place of issue, machine-readable code) from camera frames or encoded still images.
 * Control follows the same order as IdCardDecoder: load the bitmap, score the edges against the
 * framing rectangle on the frame path, run TR_RECOCR, read the fields, then call TR_FreeImage.
 * Only the rotated source image is kept. It is saved when debug saving is on and stored as the
 * activity's lastSourceBitmap, and lastSmallBitmap is not assigned here. A result is built only
 * when OCR succeeds and the number field is non-null. Every other outcome returns null.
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

/**
 * The engine is handed in on each call, and the CaptureActivity passed as context receives the
 * kept bitmap, so the only state held here is the result field.
 */
public class IdCardEepDecoder implements Recognizer {
    private static final String TAG = IdCardEepDecoder.class.getSimpleName();

    /**
     * Cleared at the start of each call and filled only on success, so an early return always
     * yields null and never the previous result.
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
        // Frame path: NV21 bytes of width × height are turned into a bitmap through JPEG, then the
        // card edges are scored before OCR is allowed to run.
        result = null;

        /* 将二进制数据转换成Bitmap */
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The full frame is compressed at quality 100; the NV21 bytes cannot be handed to
        // BitmapFactory directly, so this JPEG step is what makes decoding possible.
        image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel, so a 1280×720 frame decodes to 1,843,200 bytes instead
        // of the 3,686,400 bytes ARGB_8888 would take.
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
        // The engine keeps this image for every later call; a TR_FAIL load returns null before the
        // edge score is taken.
        EngineStatus engineStatus = engine.TR_LoadMemBitMap(recogBitmap);
        if (engineStatus == EngineStatus.TR_FAIL) {
            DebugLog.log("engine load bitmap faild");
            return result;
        }

        // 争对证件边沿打分，参数为四缘的位置坐标
        int ret = engine.TR_BankJudgeExist4Margin(rect.left, rect.top, rect.right, rect.bottom);
        ((CaptureActivity) context).getOverlay().setAlignmentLine(ret);
        // The score has already been passed to the overlay, so the alignment line changes on every
        // loaded frame, including those rejected next.
        DebugLog.log("finded ret:" + ret);

        // Only the return codes 15, 7, 11 and 13 let OCR run; any other value skips to
        // TR_FreeImage with a null result.
        if (ret == 15 || ret == 7 || ret == 11 || ret == 13) {
            // 执行识别，ocr
            engineStatus = engine.TR_RECOCR();

            DebugLog.log("recStatus:" + engineStatus);

            // 判断文字数据，确定这张图的正确性
            EngineStatus idStatus = engine.TR_GetCardNumState();
            // Only TR_FAIL from the card-number state check rejects the frame here, and it frees
            // the image before returning; any other state continues.
            if (idStatus == EngineStatus.TR_FAIL) {
                DebugLog.log("status check faild");
                engine.TR_FreeImage();
                return result;
            }

            // A null or non-OK OCR status sets ret to -1, so the repeated test below fails and the
            // method falls through to TR_FreeImage with no result.
            if (engineStatus == null || engineStatus != EngineStatus.TR_OK)
                ret = -1;

            if (ret == 15 || ret == 7 || ret == 11 || ret == 13) {
                // 获取识别值
                String num = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_NUM);
                String name = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_NAME);
                String birth = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_BIRTH);
                String sex = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_SEX);
                String period = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_PERIOD);
                String place = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_PLACE_ISSUE);
                String rcode = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_MACHINE_RCODE);
                String allinfo = engine.TR_GetOCRStringBuf();

                // A null number means no result, whatever the other fields hold; an empty number
                // string is still accepted.
                if (num != null) {
                    long stamp = System.currentTimeMillis();
                    // 获取相片的Bitmap对象
                    Bitmap headImgBmp = null;
                    byte[] headBuf = engine.TR_GetHeadImgBuf();
                    int headlen = engine.TR_GetHeadImgBufSize();
                    if (headlen > 0 && headBuf != null && headBuf.length > 0) {
                        headImgBmp = BitmapFactory.decodeByteArray(headBuf, 0, headlen);

                    }


                    result = new RecognitionResult();
                    // Stored as left, top, right, bottom; a framing box from (40,120) to (680,520)
                    // becomes {40,120,680,520}.
                    result.setFramingRectIntArr(new int[]{rect.left, rect.top, rect.right, rect.bottom});
                    result.setFieldString(CardFieldKeys.EEP_NUM, num);

                    result.setFieldString(CardFieldKeys.EEP_NAME, name);
                    result.setFieldString(CardFieldKeys.EEP_BIRTH, birth);
                    result.setFieldString(CardFieldKeys.EEP_SEX, sex);
                    result.setFieldString(CardFieldKeys.EEP_PERIOD, period);
                    result.setFieldString(CardFieldKeys.EEP_PLACE_ISSUE, place);
                    result.setFieldString(CardFieldKeys.EEP_MACHINE_RCODE, rcode);
                    // allinfo holds the engine's whole OCR text, kept alongside the separate
                    // fields.
                    result.setAllinfo(allinfo);
                    //保存图片
                    if (((CaptureActivity) context).saveDebugImages) {
                        // Only the rotated source frame is written, and only when saveDebugImages
                        // is set; afterwards it becomes the activity's lastSourceBitmap.
                        BitmapUtils.saveBitmap(context, recogBitmap, "sourceBitmap", BitmapUtils.ImageFormat.png, 100);
                    }
                    ((CaptureActivity) context).lastSourceBitmap = recogBitmap;

                }
            }
        }
        // Every path after a successful load ends here, except the card-number state failure,
        // which frees the image itself.
        engine.TR_FreeImage();
        return result;
    }


    /**
     * Still-image path: data is decoded as an encoded image, not NV21, and the path runs neither
     * edge scoring nor the card-number state check. The OCR status and the number field alone
     * decide the result.
     */
    @Override
    public RecognitionResult recognizeImage(byte[] data, int width, int height, Context context, CardEngine engine) {
        result = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // 图片解码为Bitmap
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

        // 识别图片可以是剪裁后的，也可以是原图
        Bitmap recogBitmap = bitmap;

        // 旋转角度
        recogBitmap = BitmapUtils.rotateBitmap(recogBitmap, BitmapUtils.DEFAULT_ORIENTATION);

        //如果设置了只识别框内部分
        if (((CaptureActivity) context).cropToFrame) {
            Rect rect = FramingRect.getFramingRect();
            if (rect != null) {
                // Cropping happens only with cropToFrame set and a non-null rectangle;
                // (40,120)-(680,520) yields 640×400. createBitmap throws if the rectangle lies
                // outside the rotated bitmap.
                recogBitmap = Bitmap.createBitmap(recogBitmap,rect.left,rect.top,rect.right-rect.left,rect.bottom-rect.top);
            }
        }

        EngineStatus engineStatus = engine.TR_LoadMemBitMap(recogBitmap);
        if (engineStatus == EngineStatus.TR_FAIL) {
            DebugLog.log("engine load bitmap faild");
            return result;
        }

        // ret serves only as a success flag here: 1 after TR_OK from OCR, -1 for a null or any
        // other status.
        int ret = -1;
        // 执行识别，ocr
        engineStatus = engine.TR_RECOCR();

        if (engineStatus == null || engineStatus != EngineStatus.TR_OK)
            ret = -1;
        else
            ret = 1;

        if (ret == 1) {
            //获取识别结果
            // 取识别值
            String num = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_NUM);
            String name = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_NAME);
            String birth = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_BIRTH);
            String sex = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_SEX);
            String period = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_PERIOD);
            String place = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_PLACE_ISSUE);
            String rcode = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.EEP_MACHINE_RCODE);

            String allinfo = engine.TR_GetOCRStringBuf();

            if (num != null) {
                long stamp = System.currentTimeMillis();
                // 获取相片的Bitmap对象
                Bitmap headImgBmp = null;
                byte[] headBuf = engine.TR_GetHeadImgBuf();
                int headlen = engine.TR_GetHeadImgBufSize();
                if (headlen > 0 && headBuf != null && headBuf.length > 0) {
                    headImgBmp = BitmapFactory.decodeByteArray(headBuf, 0, headlen);

                }
                // This result carries no framing rectangle, unlike the one built from a camera
                // frame.
                result = new RecognitionResult();

                result.setFieldString(CardFieldKeys.EEP_NUM, num);
                result.setFieldString(CardFieldKeys.EEP_NAME, name);
                result.setFieldString(CardFieldKeys.EEP_BIRTH, birth);
                result.setFieldString(CardFieldKeys.EEP_SEX, sex);
                result.setFieldString(CardFieldKeys.EEP_PERIOD, period);
                result.setFieldString(CardFieldKeys.EEP_PLACE_ISSUE, place);
                result.setFieldString(CardFieldKeys.EEP_MACHINE_RCODE, rcode);

                result.setAllinfo(allinfo);

                //保存图片
                if (((CaptureActivity) context).saveDebugImages) {
                    BitmapUtils.saveBitmap(context, recogBitmap, "sourceBitmap", BitmapUtils.ImageFormat.png, 100);
                }
                ((CaptureActivity) context).lastSourceBitmap = recogBitmap;

            }
        }

        // Reached by every path that loaded the image successfully.
        engine.TR_FreeImage();
        return result;

    }
}
