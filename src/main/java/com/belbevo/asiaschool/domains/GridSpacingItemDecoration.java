/*
 * RecyclerView decoration that spaces items in a grid of spanCount columns. It splits each gap so
 * that every column keeps the same width.
 */
package com.belbevo.asiaschool.domains;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.annotations.SerializedName;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    @SerializedName(value = "spanCount")
    private int spanCount;

    @SerializedName(value = "spacing")
    private int spacing;

    @SerializedName(value = "includeEdge")
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * The column is position modulo spanCount. With spanCount 3, spacing 30 and includeEdge, the
     * three columns get left/right offsets of 30/10, 20/20 and 10/30. Each inner gap is then
     * 10+20=30, and so is each outer edge. Without includeEdge the offsets are 0/20, 10/10 and
     * 20/0. With edges, top spacing goes on the first row only. Without edges, it goes on every
     * row except the first.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
