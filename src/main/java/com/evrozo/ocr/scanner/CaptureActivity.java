package com.evrozo.ocr.scanner;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v7.app.AppCompatActivity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evrozo.ocr.scanner.camera.FramingRect;
import com.evrozo.ocr.scanner.recognition.CardRecognizerFactory;
import com.evrozo.ocr.scanner.recognition.RecognitionResult;
import com.evrozo.ocr.scanner.recognition.Recognizer;
import com.evrozo.ocr.scanner.util.BitmapUtils;
import com.evrozo.ocr.scanner.view.ScanBoxView;
import com.idcard.CardEngine;
import com.idcard.SupportEngine;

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
    private Camera camera;
    private Camera.Size previewSize;
    private HandlerThread worker;
    private Handler workerHandler;
    private final Handler mainHandler = new Handler();
    private volatile boolean busy;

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
        worker = new HandlerThread("CardScanner");
        worker.start();
        workerHandler = new Handler(worker.getLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = d().getHolder();
        holder.addCallback(surfaceCallback);
        Surface surface = holder.getSurface();
        if (surface != null && surface.isValid()) {
            openCamera(holder);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        worker.quit();
        super.onDestroy();
    }

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (camera == null) {
                openCamera(holder);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            closeCamera();
        }
    };

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, Camera camera) {
            if (busy || recognizer == null) {
                return;
            }
            busy = true;
            final int width = previewSize.width;
            final int height = previewSize.height;
            // The recognizers turn the frame upright (90 degrees): it is then height wide.
            FramingRect.setFramingRect(boxInFrame(height, width));
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    recognize(data, width, height);
                }
            });
        }
    };

    private void openCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(BitmapUtils.DEFAULT_ORIENTATION);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            previewSize = parameters.getPreviewSize();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (Exception e) {
            DebugLog.log("camera not opened: " + e);
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** The box of c() in the upright frame, which fills d() as c() does. */
    private Rect boxInFrame(int frameWidth, int frameHeight) {
        ScanBoxView view = c();
        Rect box = view.getBox();
        return new Rect(box.left * frameWidth / view.getWidth(), box.top * frameHeight / view.getHeight(),
                box.right * frameWidth / view.getWidth(), box.bottom * frameHeight / view.getHeight());
    }

    private void recognize(byte[] data, int width, int height) {
        final RecognitionResult result = recognizer.recognizeFrame(data, width, height, this, engine);
        if (result == null) {
            busy = false;
            return;
        }
        final Bitmap frame = lastSourceBitmap != null ? lastSourceBitmap : sourceBitmap != null ? sourceBitmap : capturedBitmap;
        c = frame;
        scanBitmap = frame;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                a(result, frame);
            }
        });
    }
}
