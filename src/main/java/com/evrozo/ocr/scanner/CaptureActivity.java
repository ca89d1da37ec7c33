package com.evrozo.ocr.scanner;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;

import com.evrozo.ocr.scanner.camera.FramingRect;
import com.evrozo.ocr.scanner.recognition.CardRecognizerFactory;
import com.evrozo.ocr.scanner.recognition.RecognitionResult;
import com.evrozo.ocr.scanner.recognition.Recognizer;
import com.evrozo.ocr.scanner.util.BitmapUtils;
import com.evrozo.ocr.scanner.view.ScanBoxView;
import com.idcard.CardEngine;
import com.idcard.SupportEngine;
import com.priderio.supports.CameraPreview;

/**
 * Base of the card scanners: the camera preview in d() under the box c(). Each preview frame
 * (NV21) goes, one at a time, to the recognizer of the card type on a worker thread; the first
 * result goes to a(result, frame) on the main thread and ends the scan. The engine and the card
 * type come in the Intent under the simple names of CardEngine and SupportEngine.
 */
public abstract class CaptureActivity extends AppCompatActivity {

    /** The upright frame the last result was read from; its framing rect is in this picture. */
    public static Bitmap c;
    public static Bitmap scanBitmap;
    public static Bitmap capturedBitmap;

    public boolean saveDebugImages, saveBitmaps, saveImage, cropToFrame, cropToFramingRect, useFramingRect;
    public Bitmap lastSourceBitmap, lastSmallBitmap, sourceBitmap, smallBitmap;

    private CardEngine engine;
    private Recognizer recognizer;
    private CameraPreview preview;

    /** The layout in portrait. */
    protected abstract int a();

    /** The layout in landscape. */
    protected abstract int b();

    protected abstract ScanBoxView c();

    protected abstract SurfaceView d();

    /** A card was read from source, the upright frame. */
    protected abstract void a(RecognitionResult result, Bitmap source);

    protected SupportEngine g() {
        return (SupportEngine) getIntent().getSerializableExtra(SupportEngine.class.getSimpleName());
    }

    public ScanBoxView getOverlay() {
        return c();
    }

    public ScanBoxView getViewfinderView() {
        return c();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? b() : a());
        engine = (CardEngine) getIntent().getSerializableExtra(CardEngine.class.getSimpleName());
        recognizer = CardRecognizerFactory.create(g());
        preview = new CameraPreview("CardScanner", BitmapUtils.DEFAULT_ORIENTATION) {
            @Override
            protected boolean accept(int width, int height) {
                if (recognizer == null) {
                    return false;
                }
                // The recognizers turn the frame upright (90 degrees): it is then height wide.
                FramingRect.setFramingRect(boxInFrame(height, width));
                return true;
            }

            @Override
            protected void decode(byte[] data, int width, int height) {
                final RecognitionResult result = recognizer.recognizeFrame(data, width, height, CaptureActivity.this, engine);
                if (result == null) {
                    next();
                    return;
                }
                final Bitmap frame = lastSourceBitmap != null ? lastSourceBitmap : sourceBitmap != null ? sourceBitmap : capturedBitmap;
                c = frame;
                scanBitmap = frame;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        a(result, frame);
                    }
                });
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.resume(d());
    }

    @Override
    protected void onPause() {
        preview.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        preview.quit();
        super.onDestroy();
    }

    /** The box of c() in the upright frame, which fills d() as c() does. */
    private Rect boxInFrame(int frameWidth, int frameHeight) {
        ScanBoxView view = c();
        Rect box = view.getBox();
        return new Rect(box.left * frameWidth / view.getWidth(), box.top * frameHeight / view.getHeight(),
                box.right * frameWidth / view.getWidth(), box.bottom * frameHeight / view.getHeight());
    }
}
