/*
 * Holds final references to the views of a news list row: a news image, a download icon, and text
 * views for the date, description, read-more link and title. A subclass resolves the views from
 * the inflated layout and passes them to the protected constructor, which keeps them in final
 * fields.
 */
package com.belbevo.asiaschool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AdapterNewsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivNews;
    @NonNull
    public final android.widget.ImageView ivNewsDownload;
    @NonNull
    public final android.widget.TextView tvDateNews;
    @NonNull
    public final android.widget.TextView tvDescNews;
    @NonNull
    public final android.widget.TextView tvReadMore;
    @NonNull
    public final android.widget.TextView tvTitleNews;

    /**
     * The two ImageView parameters come first and the four TextView parameters after them. Because
     * types repeat, a subclass must keep this order to avoid, for example, storing the download
     * icon as ivNews.
     */
    protected AdapterNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivNews
        , android.widget.ImageView ivNewsDownload
        , android.widget.TextView tvDateNews
        , android.widget.TextView tvDescNews
        , android.widget.TextView tvReadMore
        , android.widget.TextView tvTitleNews
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivNews = ivNews;
        this.ivNewsDownload = ivNewsDownload;
        this.tvDateNews = tvDateNews;
        this.tvDescNews = tvDescNews;
        this.tvReadMore = tvReadMore;
        this.tvTitleNews = tvTitleNews;
    }

}
