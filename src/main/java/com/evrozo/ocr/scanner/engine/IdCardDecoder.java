/*
 * Turns a camera preview frame or an encoded still image into a bitmap, has the card engine run
 * OCR on it, and packs the ID-card fields it reads into a RecognitionResult. Both entry points
 * call the engine in the same order: TR_LoadMemBitMap, then TR_RECOCR, then the field reads, then
 * TR_FreeImage. The frame path first scores the card's edges against the framing rectangle and
 * sends that score to the overlay. It runs OCR only for four accepted scores. The image path can
 * crop to the framing rectangle and runs OCR directly. Either path returns null unless OCR
 * succeeds and a number field is read, and on success it also stores bitmaps on the
 * CaptureActivity passed as context.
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
 * The engine comes in as a parameter on every call, so this class holds no engine between calls;
 * its only state is the result field.
 */
public class IdCardDecoder implements Recognizer {
	private static final String TAG = IdCardDecoder.class.getSimpleName();

	/**
	 * Reset to null at the start of each call and set only on success, so a call that stops at any
	 * step returns null rather than the previous call's result.
	 */
	RecognitionResult result = null;

	/**
	 * 用来识别的 每帧数据
	 * @param data nv21格式的数据
	 */
	@Override
	public RecognitionResult recognizeFrame(byte[] data, int width, int height, Context context,
			CardEngine engine) {
		// Frame path: the NV21 preview bytes of width × height go through JPEG into a bitmap, the
		// engine scores the card edges against the framing rectangle, and OCR runs only after
		// that.
		result = null;
		
		/*将二进制数据转换成Bitmap*/
		YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// Compresses the whole frame (0,0 to width,height) at quality 100 so BitmapFactory can
		// decode it; the RGB_565 option below keeps two bytes per pixel, so a 1280×720 frame
		// becomes a 1,843,200-byte bitmap.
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
		// Every later engine call works on the image loaded here; a TR_FAIL load returns the null
		// result before any edge scoring.
		EngineStatus engineStatus = engine.TR_LoadMemBitMap(recogBitmap );
		if (engineStatus == EngineStatus.TR_FAIL) {
			DebugLog.log("engine load bitmap faild");
			return result;
		}

		// 争对证件边沿打分，参数为四缘的位置坐标
		int ret = engine.TR_BankJudgeExist4Margin(rect.left, rect.top, rect.right, rect.bottom);
		((CaptureActivity)context).getOverlay().setAlignmentLine(ret);
		// The edge score has already gone to the overlay above, so the alignment line is updated
		// for every loaded frame, even when OCR is then skipped.
		DebugLog.log("finded ret:" + ret);

		// Only the return codes 15, 7, 11 and 13 let OCR run; any other score goes straight to
		// TR_FreeImage and returns null.
		if (ret == 15 || ret == 7 || ret == 11 || ret == 13) {
			// 执行识别，ocr
			engineStatus = engine.TR_RECOCR();

			DebugLog.log("recStatus:" + engineStatus);

			// 判断文字数据，确定这张图的正确性
			EngineStatus idStatus = engine.TR_GetCardNumState();
			// The card-number state is checked before the OCR status itself; TR_FAIL frees the
			// image and returns null here, and any other state lets the method continue.
			if (idStatus == EngineStatus.TR_FAIL) {
				DebugLog.log("status check faild");
				engine.TR_FreeImage();
				return result;
			}
			
			// A null or non-OK OCR status forces ret to -1, so the repeated check below fails and
			// result stays null, while the method still reaches TR_FreeImage.
			if (engineStatus == null || engineStatus != EngineStatus.TR_OK)
				ret = -1;

			if (ret == 15 || ret == 7 || ret == 11 || ret == 13) {
				// 获取识别值
				String num = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.NUM);
				String name = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.NAME);
				String birth = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.BIRTHDAY);
				String address = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.ADDRESS);
				String folk = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.FOLK);
				String sex = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.SEX);
				String period = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.PERIOD);
				String issue = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.ISSUE);
				String allinfo = engine.TR_GetOCRStringBuf();

				// The number field decides success: a null number gives no result even if other
				// fields were read, but an empty string still passes.
				if (num != null) {
					long stamp = System.currentTimeMillis();
					// 获取相片的Bitmap对象
					Bitmap headImgBmp = null;
					byte[] headBuf = engine.TR_GetHeadImgBuf();
					int headlen = engine.TR_GetHeadImgBufSize();
					// The portrait is decoded only when the engine reports a positive size and a
					// non-empty buffer; otherwise headImgBmp stays null and is passed on as null.
					if (headlen > 0 && headBuf != null && headBuf.length > 0) {
						headImgBmp = BitmapFactory.decodeByteArray(headBuf, 0, headlen);

					}
					

					// The framing rectangle is stored in the order left, top, right, bottom; a box
					// from (40,120) to (680,520) becomes {40,120,680,520}.
					result = new RecognitionResult();
					result.setFramingRectIntArr(new int[]{rect.left,rect.top,rect.right,rect.bottom});
					result.setFieldString(CardFieldKeys.NAME,name);

					result.setFieldString(CardFieldKeys.SEX, sex);
					result.setFieldString(CardFieldKeys.FOLK, folk);
					result.setFieldString(CardFieldKeys.BIRTHDAY, birth);
					result.setFieldString(CardFieldKeys.ADDRESS, address);
					result.setFieldString(CardFieldKeys.NUM, num);
					result.setFieldString(CardFieldKeys.PERIOD, period);

					result.setFieldString(CardFieldKeys.ISSUE, issue);
					// After this the rotated frame and portrait may be written out, and then they
					// are assigned to the activity's lastSourceBitmap and lastSmallBitmap,
					// replacing those from any earlier success.
					result.setAllinfo(allinfo);


					//保存图片
					if(((CaptureActivity)context).saveDebugImages) {
						// Runs only when the activity's saveDebugImages flag is set; headImgBmp
						// can be null at this point.
						BitmapUtils.saveBitmap(context, recogBitmap, "sourceBitmap", BitmapUtils.ImageFormat.png, 100);
						BitmapUtils.saveBitmap(context, headImgBmp, "smallBitmap", BitmapUtils.ImageFormat.png, 100);
					}
					((CaptureActivity)context).lastSourceBitmap = recogBitmap;
					((CaptureActivity)context).lastSmallBitmap = headImgBmp;
					
				}
			}
		} 
		// Every path after a successful load ends here, except the card-number state failure,
		// which frees the image itself.
		engine.TR_FreeImage();
		return result;
	}


	/**
	 * Still-image path: data must hold an encoded image that BitmapFactory can decode, not NV21.
	 * There is no edge scoring and no card-number state check, so success depends only on the OCR
	 * status and the number field.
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
		if (((CaptureActivity)context).cropToFrame) {
			Rect rect = FramingRect.getFramingRect();
			if (rect != null) {
			    // With cropToFrame set and a rectangle present, the rotated bitmap is cut to it;
			    // (40,120)-(680,520) gives a 640×400 crop. Bitmap.createBitmap throws if the
			    // rectangle extends past the bitmap's edges.
			    recogBitmap = Bitmap.createBitmap(recogBitmap,rect.left,rect.top,rect.right-rect.left,rect.bottom-rect.top);
            }
        }

		EngineStatus engineStatus = engine.TR_LoadMemBitMap(recogBitmap );
		if (engineStatus == EngineStatus.TR_FAIL) {
			DebugLog.log("engine load bitmap faild");
			return result;
		}

		// Here ret is only a flag: it becomes 1 when OCR returns TR_OK and stays -1 otherwise.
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
			String num = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.NUM);
			String name = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.NAME);
			String birth = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.BIRTHDAY);
			String address = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.ADDRESS);
			String folk = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.FOLK);
			String sex = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.SEX);
			String period = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.PERIOD);
			String issue = engine.TR_GetOCRFieldStringBuf(CardFieldKeys.ISSUE);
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
				// Unlike the frame path, no framing rectangle is stored on this result.
				result = new RecognitionResult();

				result.setFieldString(CardFieldKeys.NAME,name);

				result.setFieldString(CardFieldKeys.SEX, sex);
				result.setFieldString(CardFieldKeys.FOLK, folk);
				result.setFieldString(CardFieldKeys.BIRTHDAY, birth);
				result.setFieldString(CardFieldKeys.ADDRESS, address);
				result.setFieldString(CardFieldKeys.NUM, num);
				result.setFieldString(CardFieldKeys.PERIOD, period);

				result.setFieldString(CardFieldKeys.ISSUE, issue);
				result.setAllinfo(allinfo);

				//保存图片
				if(((CaptureActivity)context).saveDebugImages) {
					BitmapUtils.saveBitmap(context, recogBitmap, "sourceBitmap", BitmapUtils.ImageFormat.png, 100);
					BitmapUtils.saveBitmap(context, headImgBmp, "smallBitmap", BitmapUtils.ImageFormat.png, 100);
				}
				((CaptureActivity)context).lastSourceBitmap = recogBitmap;
				((CaptureActivity)context).lastSmallBitmap = headImgBmp;

			}
		}

		// Reached by every path that got past a successful load.
		engine.TR_FreeImage();
		return  result;
	}

}
