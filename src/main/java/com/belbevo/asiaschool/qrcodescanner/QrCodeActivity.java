/*
 * Scans a QR code from the camera preview and returns its text to the caller. The camera opens
 * only once camera permission is granted and the preview surface exists, either in surfaceCreated
 * or through openCameraIfSurfaceReady after a grant or on resume. Each preview frame is decoded
 * with ZXing until one succeeds. All paths share the camera field, and releaseCamera nulls it, so
 * repeated releases do nothing and a later open can proceed. Denied permission or a camera error
 * ends the activity with RESULT_CANCELED.
 */
package com.belbevo.asiaschool.qrcodescanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

public class QrCodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Matched in onRequestPermissionsResult to pick out this request's answer.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 102;

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * One reader is reused for every frame and reset after each failed decode.
     */
    private QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        surfaceView = findViewById(R.id.qr_code_preview_view);
        // No surface callback is registered until permission is granted, so surfaceCreated cannot
        // try to open the camera without it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        } else {
            surfaceView.getHolder().addCallback(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                surfaceView.getHolder().addCallback(this);
                // If the surface already existed when the callback was added, surfaceCreated will
                // not fire for it, so the camera is opened directly.
                openCameraIfSurfaceReady();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and throws a RuntimeException when
            // it cannot, which the catch below handles.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A partly opened camera is released before finishing.
            releaseCamera();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames arrive in the camera's preview format, which is NV21 by default. The luminance
        // source reads the first width × height bytes as the Y plane, for example 307200 bytes at
        // 640 × 480.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            // When no code is found, decode throws a ReaderException subclass, and the next frame
            // tries again.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // The camera is released before finishing, so no more frames call back into a
            // finishing activity.
            releaseCamera();
            Intent intent = new Intent();
            // The caller reads the scanned text under this exact key.
            intent.putExtra("got_qr_scan_relult", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (ReaderException e) {
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openCameraIfSurfaceReady() {
        SurfaceHolder holder = surfaceView.getHolder();
        // Opens only when no camera is held and the surface is valid, so repeated calls never open
        // the camera twice.
        if (camera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause released. The permission check is needed because
        // onResume can run before the grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCameraIfSurfaceReady();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the activity leaves the foreground, so other apps can
        // use it.
        releaseCamera();
    }
}
