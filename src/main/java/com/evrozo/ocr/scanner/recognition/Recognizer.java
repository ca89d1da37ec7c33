package com.evrozo.ocr.scanner.recognition;

import android.content.Context;

import com.idcard.CardEngine;

/**
 * 卡片识别类接口
 */
public interface Recognizer {

  /**
   * 识别预览图像帧
   * 
   * @param frameData
   *        - 图像数据
   * @param width
   *        - frameData图像的宽
   * @param height
   *        - frameData图像的高
   * @param context
   *        - 应用程序上下文
   * @param engine
   *        - 识别引擎
   * @return - 返回识别结果
   */
  public RecognitionResult recognizeFrame(byte[] frameData, int width, int height, Context context, CardEngine engine);

  /**
   * 识别一幅图片
   * 
   * @return - 返回识别结果
   */
  public RecognitionResult recognizeImage(byte[] imageData, int width, int height, Context context, CardEngine engine);
}
