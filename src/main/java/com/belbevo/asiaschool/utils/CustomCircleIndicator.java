/*
 * Draws a centred row of dots sized from the screen density. The selected page's dot is filled
 * with the primary colour and the rest are light grey. setViewPager attaches a page-change
 * listener and reads the page count and current page; later selections update the current page and
 * redraw. The page count is read only when the pager is attached, so a change in adapter size
 * needs setViewPager called again.
 */
package com.belbevo.asiaschool.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.belbevo.asiaschool.R;

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot filled in.
 */
public class CustomCircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept in one field so the same instance can be removed from a previous pager when a new one
     * is attached.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };
    private ViewPager viewPager;
    private int pageCount;
    private int currentPage;
    private float radius;
    private float spacing;

    public CustomCircleIndicator(Context context) {
        super(context);
        init(context);
    }

    public CustomCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Radius is 4 dp and the gap is 8 dp; at density 2.0 these are 8 px and 16 px.
        radius = 4 * density;
        spacing = 8 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        // Detach from the old pager first, or its page changes would keep moving this indicator.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter there are zero dots, so the view measures to just its padding.
        pageCount = adapter != null ? adapter.getCount() : 0;
        currentPage = viewPager.getCurrentItem();
        // Both calls are needed: the dot count changes the measured width, and the current page
        // changes what is drawn.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is all dot diameters plus the gaps between them. Five pages at 8 px radius and a
        // 16 px gap give 5*16 + 4*16 = 144 px, plus padding.
        int width = (int) (pageCount * 2 * radius + Math.max(0, pageCount - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowWidth = pageCount * 2 * radius + Math.max(0, pageCount - 1) * spacing;
        // Starts at the first dot's centre so the row sits centred in the padded width. With 200
        // px of content and a 144 px row, the first centre is (200-144)/2 + 8 = 36 px from the
        // left padding.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.LTGRAY);
            canvas.drawCircle(x, y, radius, paint);
            // Moves on by one diameter plus one gap to the next dot's centre.
            x += 2 * radius + spacing;
        }
    }
}
