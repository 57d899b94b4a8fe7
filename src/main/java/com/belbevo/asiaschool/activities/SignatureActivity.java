/*
 * Lets the user draw a signature with a finger and returns it to the calling activity as the path
 * of a PNG file. A private SignatureView records touch input into a single Path and paints it. The
 * activity hosts the view in a full-size frame and wires Clear to reset the path. Save renders the
 * view into a bitmap, writes it to app storage and finishes with RESULT_OK and the path in the
 * ImageUrl extra.
 */
package com.belbevo.asiaschool.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SignatureActivity extends BaseActivity {

    private SignatureView signatureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        setToolbarChildTitle("Signature");

        FrameLayout fl_signature = findViewById(R.id.fl_signature);
        signatureView = new SignatureView(this);
        fl_signature.addView(signatureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        findViewById(R.id.btn_clear).setOnClickListener(view -> signatureView.clear());
        findViewById(R.id.btn_save).setOnClickListener(view -> saveSignature());
    }

    private void saveSignature() {
        // Saving is refused while the path holds nothing, and the screen stays open.
        if (signatureView.isEmpty()) {
            showCustomToast("Please draw your signature");
            return;
        }
        // Width and height are clamped to at least 1 because Bitmap.createBitmap rejects zero
        // sizes, as happens before the view is laid out. The white fill gives the PNG an opaque
        // background behind the black strokes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(signatureView.getWidth(), 1), Math.max(signatureView.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        signatureView.draw(canvas);

        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead. The millisecond timestamp gives each save its own file.
        File file = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(),
                "signature_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure no result is set and the activity stays open.
            e.printStackTrace();
            showCustomToast(getString(R.string.an_error_occurred));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("ImageUrl", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Accumulates every stroke in one Path, which onDraw paints with a 5-pixel black round-joined
     * stroke.
     */
    private static class SignatureView extends View {

        private final Paint paint = new Paint();
        private final Path path = new Path();

        SignatureView(Context context) {
            super(context);
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(5f);
        }

        boolean isEmpty() {
            return path.isEmpty();
        }

        void clear() {
            path.reset();
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // ACTION_DOWN must return true for the view to receive the MOVE and UP events of the
            // same gesture. It starts a new subpath, so separate strokes are not joined by a line.
            // Other actions, such as cancel, are not consumed.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    return true;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    invalidate();
                    return true;
                default:
                    return false;
            }
        }
    }
}
