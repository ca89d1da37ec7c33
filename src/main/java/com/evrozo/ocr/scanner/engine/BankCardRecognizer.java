/*
 * Runs bank-card OCR on a camera preview frame or on an encoded image, using the supplied
 * CardEngine and reporting back to a CaptureActivity. Both paths decode to an RGB_565 bitmap, pass
 * it through BitmapUtils.adjust, load it into the engine, run TR_RECOCR, and read the card fields
 * and a line rectangle before TR_FreeImage. The preview path recognises only after the engine
 * reports enough card edges inside the framing rectangle. On success it builds a RecognitionResult
 * and stores the full bitmap and a crop on the activity.
 */
package com.evrozo.ocr.scanner.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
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
 * 银行卡识别类
 */
public class BankCardRecognizer implements Recognizer {
  private static final String TAG = BankCardRecognizer.class.getSimpleName();

  /**
   * Reset to null at the start of every call, so it holds only the current call's result and stays
   * null when loading, edge detection or recognition fails.
   */
  RecognitionResult lastResult = null; // 上次有效结果

  /**
   * Recognises a preview frame only when TR_BankJudgeExist4Margin reports enough edges. The
   * context must be a CaptureActivity, because it is cast to reach the viewfinder and the bitmap
   * fields.
   */
  @Override
  public RecognitionResult recognizeFrame(byte[] frameData, int width, int height, Context context, CardEngine engine) {
    lastResult = null;
    int ret;
    YuvImage image = new YuvImage(frameData, ImageFormat.NV21, width, height, null);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // BitmapFactory cannot decode raw NV21, so the frame is first re-encoded as a full-size JPEG
    // and then decoded.
    image.compressToJpeg(new Rect(0, 0, width, height), 100, baos); // JPG图片的质量[0-100],100最高
    byte[] rawImage = baos.toByteArray();
    BitmapFactory.Options options = new BitmapFactory.Options();
    // RGB_565 uses two bytes per pixel, so a 1280x720 frame takes about 1.8 MB.
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Bitmap sourceBitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);

    try {
      baos.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }

    // The same rectangle drives the edge check and is copied into the result, so the overlay and
    // the result share coordinates.
    Rect reg = FramingRect.getRect();

    sourceBitmap = BitmapUtils.adjust(sourceBitmap, BitmapUtils.adjustMode);

    // On a failed load the method returns null before TR_FreeImage is reached.
    if (engine.TR_LoadMemBitMap(sourceBitmap) == EngineStatus.TR_FAIL) {
      DebugLog.log("engine load bitmap faild");

      return lastResult;
    }
    // The code goes to the viewfinder for its alignment lines whether or not recognition then
    // runs.
    ret = engine.TR_BankJudgeExist4Margin(reg.left, reg.top, reg.right, reg.bottom);
    ((CaptureActivity) context).getViewfinderView().setAlignmentLine(ret);
    // The codes accepted below are exactly the values under 16 with three or four of their four
    // low bits set. Any other code skips recognition but still reaches TR_FreeImage.
    DebugLog.log("finded ret:" + ret);
    // 15表示四边都检测到, 7/11/13/14表示检测到三边
    if (ret == 15 || ret == 7 || ret == 11 || ret == 13 || ret == 14) {

      EngineStatus recStatus = engine.TR_RECOCR();
      DebugLog.log("recStatus:" + recStatus);
      if (recStatus != null && recStatus == EngineStatus.TR_OK) {
        // Indexes 1 to 4 give left, top, right and bottom, and the crop size is right minus left
        // by bottom minus top. For example, (100, 200, 500, 260) gives a 400x60 region starting at
        // (100, 200).
        int x0 = engine.TR_GetLineRect(1);
        int y0 = engine.TR_GetLineRect(2);
        int x1 = engine.TR_GetLineRect(3);
        int y1 = engine.TR_GetLineRect(4);
        int nRevAngle = engine.TR_GetLineRect(0); // 为1时表示旋转了180度

        String bankCardNum = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.TBANK_NUM);
        String bankName = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.TBANK_NAME);
        String orgcode = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.TBANK_ORGCODE);
        String cardClass = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.TBANK_CLASS);
        String cardName = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.TBANK_CARD_NAME);

        // A field the engine returns as null appears in this summary as the text "null".
        String ocrString = "银行卡号: " + bankCardNum + "\n" + "发卡行    : " + bankName + "\n" + "机构代码: " + orgcode
            + "\n" + "卡种         : " + cardClass + "\n" + "卡名         : " + cardName + "\n";

        // Only the card number decides success; the other fields may be null and are stored as
        // they are.
        if (null != bankCardNum) {
          long startTime = System.currentTimeMillis();
          Bitmap HalfBp = null;
          // The do/while(false) is a block that break can leave. With no bitmap or a zero frame
          // size the crop is skipped, and the activity gets a null small bitmap.
          do {
            if (null == sourceBitmap || width == 0 || height == 0)
              break;

            // When the engine flags a 180-degree turn, the whole bitmap is rotated and the same
            // rectangle is cut from the rotated copy rather than from the original.
            if (nRevAngle == 1) {
              Matrix matrix = new Matrix();
              matrix.postRotate(180);
              Bitmap sourceBitmap_rev = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
                  sourceBitmap.getHeight(), matrix, true);

              if (null != sourceBitmap_rev)
                HalfBp = Bitmap.createBitmap(sourceBitmap_rev, x0, y0, (x1 - x0), (y1 - y0));
            } else {
              HalfBp = Bitmap.createBitmap(sourceBitmap, x0, y0, (x1 - x0), (y1 - y0));
            }
          } while (false);

          lastResult = new RecognitionResult();
          lastResult.setFramingRectIntArr(new int[] { reg.left, reg.top, reg.right, reg.bottom });
          lastResult.setFieldString(CardFieldKeys.TBANK_NUM, bankCardNum);
          lastResult.setFieldString(CardFieldKeys.TBANK_NAME, bankName);
          lastResult.setFieldString(CardFieldKeys.TBANK_ORGCODE, orgcode);
          lastResult.setFieldString(CardFieldKeys.TBANK_CLASS, cardClass);
          lastResult.setFieldString(CardFieldKeys.TBANK_CARD_NAME, cardName);
          lastResult.setAllinfo(ocrString);

          // Bitmaps are saved before they are handed to the activity, and the crop saved here may
          // be null.
          if (((CaptureActivity) context).saveBitmaps) {
            BitmapUtils.saveBitmap(context, sourceBitmap, "sourceBitmap", BitmapUtils.ImageFormat.png, 100);
            BitmapUtils.saveBitmap(context, HalfBp, "smallBitmap", BitmapUtils.ImageFormat.png, 100);
          }

          ((CaptureActivity) context).sourceBitmap = sourceBitmap;
          ((CaptureActivity) context).smallBitmap = HalfBp;
        }
      }
    }
    // Reached whether or not edges or fields were found.
    engine.TR_FreeImage(); // 每次应做释放

    return lastResult;
  }

  /**
   * Decodes encoded image bytes, optionally cuts them to the framing rectangle, and recognises
   * without any edge check. Width and height only guard the crop step and play no part in
   * decoding.
   */
  @Override
  public RecognitionResult recognizeImage(byte[] imageData, int width, int height, Context context, CardEngine engine) {
    lastResult = null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Bitmap sourceBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

    sourceBitmap = BitmapUtils.adjust(sourceBitmap, BitmapUtils.adjustMode);
    // The rectangle is taken in the adjusted bitmap's pixels; for example, (40, 120, 680, 520)
    // yields a 640x400 bitmap.
    if (((CaptureActivity) context).cropToFramingRect) {
      Rect reg = FramingRect.getRect();
      if (null != reg) {
        sourceBitmap = Bitmap.createBitmap(sourceBitmap, reg.left, reg.top, reg.right - reg.left, reg.bottom - reg.top);
      }
    }

    if (engine.TR_LoadMemBitMap(sourceBitmap) == EngineStatus.TR_FAIL) {
      DebugLog.log("engine load bitmap faild");
      return lastResult;
    } else {
      EngineStatus recStatus = engine.TR_RECOCR();
      if (recStatus != null && recStatus == EngineStatus.TR_OK) {
        int x0 = engine.TR_GetLineRect(1);
        int y0 = engine.TR_GetLineRect(2);
        int x1 = engine.TR_GetLineRect(3);
        int y1 = engine.TR_GetLineRect(4);
        int nRevAngle = engine.TR_GetLineRect(0); // 为1时表示旋转了180度

        String bankCardNum = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.TBANK_NUM);
        String bankName = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.TBANK_NAME);
        String orgcode = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.TBANK_ORGCODE);
        String cardClass = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.TBANK_CLASS);
        String cardName = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.TBANK_CARD_NAME);

        String ocrString = "银行卡号: " + bankCardNum + "\n" + "发卡行    : " + bankName + "\n" + "机构代码: " + orgcode
            + "\n" + "卡种         : " + cardClass + "\n" + "卡名         : " + cardName + "\n";

        if (null != bankCardNum) { // 不为null就识别成功了
          long startTime = System.currentTimeMillis();
          Bitmap sub_bp = null;
          do {
            if (null == sourceBitmap || width == 0 || height == 0)
              break;

            if (nRevAngle == 1) {
              Matrix matrix = new Matrix();
              matrix.postRotate(180);
              Bitmap sourceBitmap_rev = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
                  sourceBitmap.getHeight(), matrix, true);
              if (null != sourceBitmap_rev)
                sub_bp = Bitmap.createBitmap(sourceBitmap_rev, x0, y0, (x1 - x0), (y1 - y0));
            } else {
              sub_bp = Bitmap.createBitmap(sourceBitmap, x0, y0, (x1 - x0), (y1 - y0));
            }
          } while (false);

          // Unlike the preview path, no framing rectangle is set here, so getFramingRectIntArr
          // returns its default four zeros.
          lastResult = new RecognitionResult();
          lastResult.setFieldString(CardFieldKeys.TBANK_NUM, bankCardNum);
          lastResult.setFieldString(CardFieldKeys.TBANK_NAME, bankName);
          lastResult.setFieldString(CardFieldKeys.TBANK_ORGCODE, orgcode);
          lastResult.setFieldString(CardFieldKeys.TBANK_CLASS, cardClass);
          lastResult.setFieldString(CardFieldKeys.TBANK_CARD_NAME, cardName);
          lastResult.setAllinfo(ocrString);

          if (((CaptureActivity) context).saveBitmaps) {
            BitmapUtils.saveBitmap(context, sourceBitmap, "sourceBitmap", BitmapUtils.ImageFormat.png, 100);
            BitmapUtils.saveBitmap(context, sub_bp, "smallBitmap", BitmapUtils.ImageFormat.png, 100);
          }

          ((CaptureActivity) context).sourceBitmap = sourceBitmap;
          ((CaptureActivity) context).smallBitmap = sub_bp;
        }
      }
      engine.TR_FreeImage(); // 每次应做释放
      return lastResult;
    }
  }
}
