/*
 * Runs driving-licence OCR on a camera preview frame or on an encoded image with the supplied
 * CardEngine, reporting back to a CaptureActivity. Both paths decode to an RGB_565 bitmap, adjust
 * it, load it into the engine, run TR_RECOCR, and read ten licence fields plus the engine's whole
 * text before TR_FreeImage. The preview path first checks the card edges against the framing
 * rectangle, and then requires TR_GetCardNumState to be OK and a non-empty number. The image path
 * accepts any non-null number. On success only the full bitmap is stored on the activity.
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
import com.evrozo.ocr.scanner.framing.FramingRect;
import com.evrozo.ocr.scanner.util.BitmapUtils;
import com.evrozo.ocr.scanner.recognition.Recognizer;
import com.evrozo.ocr.scanner.recognition.RecognitionResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 驾驶证识别类
 */
public class DrivingLicenseRecognizer implements Recognizer {
  private static final String TAG = DrivingLicenseRecognizer.class.getSimpleName();

  /**
   * Reset to null at the start of every call, so a null return means this call found nothing.
   */
  RecognitionResult lastResult = null; // 上次有效结果

  @Override
  public RecognitionResult recognizeFrame(byte[] frameData, int width, int height, Context context, CardEngine engine) {
    lastResult = null;

    int ret;
    YuvImage image = new YuvImage(frameData, ImageFormat.NV21, width, height, null);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // Raw NV21 cannot go to BitmapFactory directly, so it is re-encoded as a full-size JPEG and
    // then decoded.
    image.compressToJpeg(new Rect(0, 0, width, height), 100, baos); // JPG图片的质量[0-100],100最高
    byte[] rawImage = baos.toByteArray();
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Bitmap sourceBitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);

    try {
      baos.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }

    Rect reg = FramingRect.getRect();

    sourceBitmap = BitmapUtils.adjust(sourceBitmap, BitmapUtils.adjustMode);

    // On a failed load the method returns null before TR_FreeImage is reached.
    if (engine.TR_LoadMemBitMap(sourceBitmap) == EngineStatus.TR_FAIL) {
      DebugLog.log("engine load bitmap faild");

      return lastResult;
    }
    // The code is passed to the viewfinder whether or not recognition follows.
    ret = engine.TR_BankJudgeExist4Margin(reg.left, reg.top, reg.right, reg.bottom);
    ((CaptureActivity) context).getViewfinderView().setAlignmentLine(ret);
    // The accepted set below is 15, 7, 11 and 13. Code 14, which the bank recognizer accepts,
    // skips recognition here.
    DebugLog.log("finded ret:" + ret);
    // 15表示四边都检测到, 7/11/13表示检测到三边
    if (ret == 15 || ret == 7 || ret == 11 || ret == 13) {

      EngineStatus recStatus = engine.TR_RECOCR();
      DebugLog.log("recStatus:" + recStatus);
      if (recStatus != null && recStatus == EngineStatus.TR_OK) {

        // 确定卡号识别到了, 才认为识别成功
        if (EngineStatus.TR_OK == engine.TR_GetCardNumState()/* 实际是卡号 */) {

          // Fields are read only after the number state is TR_OK. The number must also be
          // non-empty below, so an empty number still yields a null result.
          String no = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_NUM);
          String name = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_NAME);
          String sex = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_SEX);
          String country = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_COUNTRY);
          String adress = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_ADDRESS);
          String birthday = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_BIRTHDAY);
          String signDate = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_ISSUE_DATE);
          String type = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_CLASS);
          String validFrom = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_VALIDFROM);
          String validTo = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_VALIDFOR);
          // Instead of a labelled summary built from the fields, allinfo takes the engine's whole
          // OCR text.
          String infos = engine.TR_GetOCRStringBuf();

          if ((null != no) && !("".equals(no))) {

            long startTime = System.currentTimeMillis();

            lastResult = new RecognitionResult();
            // The framing rectangle used for the edge check is copied so callers can relate the
            // result to the overlay.
            lastResult.setFramingRectIntArr(new int[] { reg.left, reg.top, reg.right, reg.bottom });
            lastResult.setFieldString(CardFieldKeys.DL_NUM, no);
            lastResult.setFieldString(CardFieldKeys.DL_NAME, name);
            lastResult.setFieldString(CardFieldKeys.DL_SEX, sex);
            lastResult.setFieldString(CardFieldKeys.DL_COUNTRY, country);
            lastResult.setFieldString(CardFieldKeys.DL_ADDRESS, adress);
            lastResult.setFieldString(CardFieldKeys.DL_BIRTHDAY, birthday);
            lastResult.setFieldString(CardFieldKeys.DL_ISSUE_DATE, signDate);
            lastResult.setFieldString(CardFieldKeys.DL_CLASS, type);
            lastResult.setFieldString(CardFieldKeys.DL_VALIDFROM, validFrom);
            lastResult.setFieldString(CardFieldKeys.DL_VALIDFOR, validTo);
            lastResult.setAllinfo(infos);

            // Only the full bitmap is saved and published; this class never sets the activity's
            // smallBitmap.
            if (((CaptureActivity) context).saveBitmaps) {
              BitmapUtils.saveBitmap(context, sourceBitmap, "sourceBitmap", BitmapUtils.ImageFormat.png, 100);
            }

            ((CaptureActivity) context).sourceBitmap = sourceBitmap;
          }
        }
      }
    }
    // Reached whether or not edges or fields were found.
    engine.TR_FreeImage(); // 每次应做释放

    return lastResult;
  }

  /**
   * 识别一幅图像
   * 
   * @return - 返回识别结果
   */
  @Override
  public RecognitionResult recognizeImage(byte[] imageData, int width, int height, Context context, CardEngine engine) {

    // Decodes encoded bytes, optionally crops them to the framing rectangle, and recognises with
    // no edge or number-state check. The width and height arguments are not used.
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    lastResult = null;

    Bitmap sourceBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

    sourceBitmap = BitmapUtils.adjust(sourceBitmap, BitmapUtils.adjustMode);

    if (((CaptureActivity) context).cropToFramingRect) {
      Rect reg = FramingRect.getRect();
      if (null != reg) {
        // The rectangle is taken in the adjusted bitmap's pixels; for example, (40, 120, 680, 520)
        // gives a 640x400 bitmap.
        sourceBitmap = Bitmap.createBitmap(sourceBitmap, reg.left, reg.top, reg.right - reg.left, reg.bottom - reg.top);
      }
    }

    // On a failed load the method returns null before TR_FreeImage is called.
    if (engine.TR_LoadMemBitMap(sourceBitmap) == EngineStatus.TR_FAIL) {
      DebugLog.log("engine load bitmap faild");

      return lastResult;
    } else {
      EngineStatus recStatus = engine.TR_RECOCR();
      if (recStatus != null && recStatus == EngineStatus.TR_OK) {

        String no = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_NUM);
        String name = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_NAME);
        String sex = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_SEX);
        String country = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_COUNTRY);
        String adress = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_ADDRESS);
        String birthday = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_BIRTHDAY);
        String signDate = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_ISSUE_DATE);
        String type = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_CLASS);
        String validFrom = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_VALIDFROM);
        String validTo = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.DL_VALIDFOR);

        String infos = engine.TR_GetOCRStringBuf();

        if (null != no) { // 不为null就识别成功了

          long startTime = System.currentTimeMillis();

          // An empty number counts as success here, unlike in the preview path. No framing
          // rectangle is set, so it stays at four zeros.
          lastResult = new RecognitionResult();
          lastResult.setFieldString(CardFieldKeys.DL_NUM, no);
          lastResult.setFieldString(CardFieldKeys.DL_NAME, name);
          lastResult.setFieldString(CardFieldKeys.DL_SEX, sex);
          lastResult.setFieldString(CardFieldKeys.DL_COUNTRY, country);
          lastResult.setFieldString(CardFieldKeys.DL_ADDRESS, adress);
          lastResult.setFieldString(CardFieldKeys.DL_BIRTHDAY, birthday);
          lastResult.setFieldString(CardFieldKeys.DL_ISSUE_DATE, signDate);
          lastResult.setFieldString(CardFieldKeys.DL_CLASS, type);
          lastResult.setFieldString(CardFieldKeys.DL_VALIDFROM, validFrom);
          lastResult.setFieldString(CardFieldKeys.DL_VALIDFOR, validTo);
          lastResult.setAllinfo(infos);

          if (((CaptureActivity) context).saveBitmaps) {
            BitmapUtils.saveBitmap(context, sourceBitmap, "sourceBitmap", BitmapUtils.ImageFormat.png, 100);
          }

          ((CaptureActivity) context).sourceBitmap = sourceBitmap;
        }
      }
      engine.TR_FreeImage(); // 每次应做释放

      return lastResult;
    }
  }
}
