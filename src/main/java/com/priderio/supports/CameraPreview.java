/*
 * resume registers for surface callbacks and opens the camera at once if the surface is already
 * valid; otherwise surfaceChanged opens it. pause and surfaceDestroyed close the camera, and quit
 * ends the worker thread, after which nothing more is decoded. The volatile busy flag is shared
 * between threads: onPreviewFrame sets it and only next() clears it, so a decode that never calls
 * next stops all further frames.
 */
package com.priderio.supports;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * The camera preview of a scanner screen in its SurfaceView from resume to pause. Preview frames
 * (NV21) go, one at a time, to decode on a worker thread; the next one is taken after next().
 */
public abstract class CameraPreview implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final String name;
    private final int orientation;
    private final HandlerThread worker;
    private final Handler workerHandler;
    private Camera camera;
    private Camera.Size previewSize;
    private volatile boolean busy;

    /** name: of the worker thread and the log; orientation: of the preview on screen. */
    public CameraPreview(String name, int orientation) {
        this.name = name;
        this.orientation = orientation;
        worker = new HandlerThread(name);
        worker.start();
        workerHandler = new Handler(worker.getLooper());
    }

    /** On the main thread before a frame goes to decode; false skips it. */
    protected boolean accept(int width, int height) {
        return true;
    }

    protected abstract void decode(byte[] data, int width, int height);

    public void next() {
        busy = false;
    }

    public void resume(SurfaceView view) {
        SurfaceHolder holder = view.getHolder();
        holder.addCallback(this);
        Surface surface = holder.getSurface();
        if (surface != null && surface.isValid()) {
            open(holder);
        }
    }

    public void pause() {
        close();
    }

    public void quit() {
        worker.quit();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) {
            open(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        close();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // previewSize is read once in open. Frames keep the sensor's layout, because
        // setDisplayOrientation turns only the on-screen picture.
        final int width = previewSize.width;
        final int height = previewSize.height;
        // accept is consulted only when no decode is pending. A rejected frame leaves busy false,
        // so the next frame is tried.
        if (busy || !accept(width, height)) {
            return;
        }
        busy = true;
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                decode(data, width, height);
            }
        });
    }

    private void open(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(orientation);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only where the camera lists it; otherwise the camera's
            // default focus mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            previewSize = parameters.getPreviewSize();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.w(name, "camera not opened", e);
            // close releases a camera that opened but failed later, and leaves camera null so that
            // surfaceChanged can try again.
            close();
        }
    }

    private void close() {
        if (camera != null) {
            // The callback is removed before stopping, so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
