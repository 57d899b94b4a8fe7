/*
 * Draws a scanner overlay on top of its inflated child layout. The overlay has a translucent mask
 * around a rectangular window, thin edge lines, thick corner marks, a hint line of text below the
 * window and a pulsing line across the window's middle. The window rectangle is computed once,
 * during construction, from the frame child's layout params and the screen width. onDraw returns
 * without drawing when that rectangle is null or the view is in edit mode. Every frame schedules
 * another redraw of the window area 100 ms later, which keeps the line pulsing. All helpers share
 * one Paint, so each one sets its own color before drawing.
 */
package com.belbevo.asiaschool.qrcodescanner.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.qrcodescanner.utils.ScreenUtils;

public final class QrCodeFinderView
        extends RelativeLayout
{
    private Paint paint;
    private int maskColor;
    private int cornerColor;
    private int accentColor;
    private int textColor;
    private Rect frameRect;
    private int cornerThickness;
    private int strokeWidth;
    private int cornerLength;
    private Context context;
    /**
     * Eight alpha steps that rise from transparent to opaque and fall back again. At the 100 ms
     * redraw interval, one full pulse takes about eight frames, roughly 800 ms.
     */
    private static final int[] pulseAlphas =
            {0, 64, 128, 192, 255, 192, 128, 64};
    /**
     * Position in pulseAlphas. drawScanLine advances it modulo the table length, so it always
     * stays within 0..7.
     */
    private int pulseIndex;

    public QrCodeFinderView(Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    public QrCodeFinderView(Context context, AttributeSet attributeSet,
            int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        this.paint = new Paint();
        Resources resources = getResources();
        this.maskColor = resources.getColor(R.color.qr_code_finder_mask);
        this.cornerColor = resources.getColor(R.color.white);
        this.accentColor = resources.getColor(R.color.colorPrimaryBlur);
        this.textColor = resources.getColor(R.color.qr_code_white);
        // All three sizes are raw pixels and are not scaled by density. cornerThickness is the
        // width of the edge lines, strokeWidth is the thickness of the corner marks, and
        // cornerLength is both the arm length of each mark and the gap the edge lines leave at
        // each corner.
        this.cornerThickness = 1;
        this.strokeWidth = 8;
        this.cornerLength = 40;
        this.pulseIndex = 0;
        setupLayout(context);
    }

    /**
     * Inflates the scanner layout into this view and derives frameRect from its frame child. In
     * edit mode frameRect stays null, so onDraw draws nothing.
     */
    private void setupLayout(Context context)
    {
        if (this.isInEditMode())
        {
            return;
        }
        // ViewGroups skip onDraw by default; without this call the overlay would never be painted.
        this.setWillNotDraw(false);
        RelativeLayout qrCodeFinderView =
                (RelativeLayout) LayoutInflater.from(context)
                        .inflate(R.layout.layout_qr_code_scanner, this);
        FrameLayout frameLayout =
                (FrameLayout) qrCodeFinderView.findViewById(R.id.qr_code_fl_scanner);
        // getTop reads this value back on the next line, so frameRect.top becomes 250 px.
        // frameRect is never recomputed after layout.
        frameLayout.setTop(250);
        this.frameRect = new Rect();
        this.frameRect.top = frameLayout.getTop();
        // The params' width and height are used directly as pixel sizes, so the layout must give
        // exact sizes, and the cast needs a RelativeLayout parent. Example: screen width 1080 and
        // width 600 give left 240 and right 840; height 600 gives bottom 850.
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // Center the scan frame horizontally on the screen
        this.frameRect.left =
                (ScreenUtils.getScreenWidth(context) - ((RelativeLayout.LayoutParams) layoutParams).width)
                        / 2;
        this.frameRect.right =
                this.frameRect.left + ((RelativeLayout.LayoutParams) layoutParams).width;
        this.frameRect.bottom =
                this.frameRect.top + ((RelativeLayout.LayoutParams) layoutParams).height;
    }

    /**
     * Draws one 1 px line along each edge, inset by cornerLength at both ends. For example, the
     * top edge runs from left+40 to right-40, so the lines meet the corner marks instead of
     * overlapping them.
     */
    private void drawCorners(Canvas canvas, Rect rect)
    {
        this.paint.setColor(this.cornerColor);
        canvas.drawRect(rect.left + this.cornerLength, rect.top,
                rect.right - this.cornerLength, rect.top + this.cornerThickness, this.paint);
        canvas.drawRect(rect.left, rect.top + this.cornerLength,
                rect.left + this.cornerThickness, rect.bottom - this.cornerLength, this.paint);
        canvas.drawRect(rect.right - this.cornerThickness, rect.top + this.cornerLength,
                rect.right, rect.bottom - this.cornerLength, this.paint);
        canvas.drawRect(rect.left + this.cornerLength, rect.bottom - this.cornerThickness,
                rect.right - this.cornerLength, rect.bottom, this.paint);
    }

    /**
     * Each corner gets two filled rectangles that form an L inside the window: one is cornerLength
     * long and strokeWidth thick horizontally, the other the same size vertically. Setting alpha
     * to 255 after setColor makes the marks opaque whatever alpha accentColor carries.
     */
    private void drawCornerMarkers(Canvas canvas, Rect rect)
    {
        this.paint.setColor(this.accentColor);
        this.paint.setAlpha(255);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.strokeWidth);
        canvas.drawRect((float) rect.left, (float) rect.top,
                (float) (rect.left + this.cornerLength), (float) (rect.top + this.strokeWidth),
                this.paint);
        canvas.drawRect((float) rect.left, (float) rect.top,
                (float) (rect.left + this.strokeWidth), (float) (rect.top + this.cornerLength),
                this.paint);
        canvas.drawRect((float) (rect.right - this.cornerLength), (float) rect.top,
                (float) rect.right, (float) (rect.top + this.strokeWidth), this.paint);
        canvas.drawRect((float) (rect.right - this.strokeWidth), (float) rect.top,
                (float) rect.right, (float) (rect.top + this.cornerLength), this.paint);
        canvas.drawRect((float) rect.left, (float) (rect.bottom - this.cornerLength),
                (float) (rect.left + this.strokeWidth), (float) rect.bottom, this.paint);
        canvas.drawRect((float) rect.left, (float) (rect.bottom - this.strokeWidth),
                (float) (rect.left + this.cornerLength), (float) rect.bottom, this.paint);
        canvas.drawRect((float) (rect.right - this.cornerLength),
                (float) (rect.bottom - this.strokeWidth), (float) rect.right, (float) rect.bottom,
                this.paint);
        canvas.drawRect((float) (rect.right - this.strokeWidth),
                (float) (rect.bottom - this.cornerLength), (float) rect.right, (float) rect.bottom,
                this.paint);
    }

    private void drawHintText(Canvas canvas, Rect rect)
    {
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(getResources().getDimension(R.dimen.sp_14));
        String hintText =
                getResources().getString(R.string.qr_code_auto_scan_notification);
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        // Half the text's full height minus its descent. Example: top -20 and bottom 5 give 12.5 -
        // 5 = 7.5, so the text box is centered vertically on rect.bottom + 40.
        float bottomAdjust =
                (fontMetrics.bottom - fontMetrics.top) / (float) 2 - fontMetrics.bottom;
        float textY = rect.bottom + 40 + bottomAdjust;

        float density = this.context.getResources().getDisplayMetrics().density;
        ScreenUtils.getScreenWidth(this.context);
        this.paint.getTextSize();
        hintText.length();
        // The text starts at a fixed x of 40 px rather than being aligned with the window.
        canvas.drawText(hintText, 40.0F, textY, this.paint);
    }

    /**
     * Draws a 3 px band across the window's vertical middle at the current pulse alpha. Example:
     * top 250 and height 600 give center 550, so the band spans y 549..552 and runs from left+2 to
     * right-1.
     */
    private void drawScanLine(Canvas canvas, Rect rect)
    {
        this.paint.setColor(this.accentColor);
        // setAlpha must follow setColor, because setColor replaces the whole ARGB value, alpha
        // included.
        this.paint.setAlpha(pulseAlphas[this.pulseIndex]);
        this.pulseIndex = (this.pulseIndex + 1) % pulseAlphas.length;
        int scanLineY = rect.height() / 2 + rect.top;
        canvas.drawRect((rect.left + 2), (scanLineY - 1),
                (rect.right - 1), (scanLineY + 2),
                this.paint);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        int canvasWidth;
        int canvasHeight;
        if (this.isInEditMode())
        {
            return;
        }
        Rect rect = this.frameRect;
        if (rect == null)
        {
            return;
        }
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        // Four mask bands: a full-width band above the window, bands to its left and right, and a
        // full-width band below. Together they leave only the window area unmasked.
        this.paint.setColor(this.maskColor);
        canvas.drawRect(0.0F, 0.0F, (float) canvasWidth, (float) (rect.top + 1),
                this.paint);
        canvas.drawRect(0.0F, (float) (rect.top + 1), (float) rect.left,
                (float) rect.bottom, this.paint);
        canvas.drawRect((float) (rect.right + 1), (float) (rect.top + 1),
                (float) canvasWidth, (float) rect.bottom, this.paint);
        canvas.drawRect(0.0F, (float) rect.bottom, (float) canvasWidth, (float) canvasHeight,
                this.paint);
        // Order matters: edges first, then the opaque marks over their ends, then the text, and
        // the pulsing line last so it stays on top.
        drawCorners(canvas, rect);
        drawCornerMarkers(canvas, rect);
        drawHintText(canvas, rect);
        drawScanLine(canvas, rect);
        // Invalidates only the window rectangle after 100 ms. This redraw loop keeps running for
        // as long as the view keeps being drawn.
        postInvalidateDelayed(100L, rect.left, rect.top,
                rect.right, rect.bottom);
    }
}
