/*
 * Maps a SupportEngine value to a new Recognizer for that card type, or to null when the type has
 * no recognizer.
 */
package com.evrozo.ocr.scanner.recognition;

import com.idcard.SupportEngine;
import com.evrozo.ocr.scanner.engine.BankCardRecognizer;
import com.evrozo.ocr.scanner.engine.DrivingLicenseRecognizer;
import com.evrozo.ocr.scanner.engine.IdCardDecoder;
import com.evrozo.ocr.scanner.engine.IdCardEepDecoder;
import com.evrozo.ocr.scanner.engine.LicensePlateDecoder;
import com.evrozo.ocr.scanner.engine.VehicleLicenseRecognizer;

public class CardRecognizerFactory {
  public CardRecognizerFactory() {

  }

  /**
   * 根据SupportEngine类型，返回相应卡片识别类; 没有识别类的类型返回null
   */
  public static Recognizer create(SupportEngine engine) {
    // Each call builds a fresh instance, so the lastResult state is never shared between
    // recognizers created by separate calls.
    Recognizer recognizer = null;
    // A null engine makes this switch throw NullPointerException. The five types listed without a
    // recognizer return null, while any type not listed at all gets a BankCardRecognizer.
    switch (engine) {
      case TIDCARD2:
        recognizer = new IdCardDecoder();
        break;

      case TIDBANK:
        recognizer = new BankCardRecognizer();
        break;

      case TIDLPR:
        recognizer = new LicensePlateDecoder();
        break;

      case TIDJSZCARD:
        recognizer = new DrivingLicenseRecognizer();
        break;

      case TIDEEPHK:
        recognizer = new IdCardEepDecoder();
        break;

      case TIDXSZCARD:
        recognizer = new VehicleLicenseRecognizer();
        break;

      case TIDTICKET:
        break;
      case TIDSSCCARD:
        break;
      case TIDPASSPORT:
        break;
      case TIDHOSPITALLIST:
        break;
      case TIDBIZLIC:
        break;

      default:
        recognizer = new BankCardRecognizer(); // 默认使用BankCardRecognizer
        break;
    }
    return recognizer;
  }

}
