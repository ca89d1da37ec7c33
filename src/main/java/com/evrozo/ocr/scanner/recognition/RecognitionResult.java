/*
 * Holds one recognition outcome: a summary string, a four-int framing rectangle, and one string
 * per CardFieldKeys slot indexed by that key's nValue.
 */
package com.evrozo.ocr.scanner.recognition;

import java.io.Serializable;

import com.idcard.CardFieldKeys;

/**
 * 识别应用卡片结果值类
 */
public class RecognitionResult implements Serializable {
  private String allinfo;

  private int[] framingRect = new int[4]; // 标识识别区域的四边形框的4个int型边坐标, 0,1是左上角xy坐标值,2,3是右下角xy坐标值
  /**
   * The array is sized by TMAX.nValue, so any key whose nValue is at least that size throws
   * ArrayIndexOutOfBoundsException.
   */
  private String[] typeString = new String[CardFieldKeys.TMAX.nValue];

  public RecognitionResult() {
    // Filling with empty strings makes unset fields read as "", though setFieldString can still
    // store null.
    this.setNull();
  }

  /** 清空识别信息及各字段字符串 */
  public void setNull() {
    allinfo = "";
    for (int i = 0; i < CardFieldKeys.TMAX.nValue; i++) {
      typeString[i] = "";
    }
  }

  public String getAllinfo() {
    return allinfo;
  }

  public void setAllinfo(String allinfo) {
    this.allinfo = allinfo;
  }

  public int[] getFramingRectIntArr() {
    return this.framingRect;
  }

  public void setFramingRectIntArr(int[] framingRect) {
    // The caller's array is stored as is and returned by the getter, so a change through either
    // reference shows in both.
    this.framingRect = framingRect;
  }

  public String getFieldString(CardFieldKeys cfk) {
    return typeString[cfk.nValue];
  }

  public void setFieldString(CardFieldKeys cfk, String str) {
    this.typeString[cfk.nValue] = str;
  }
}
