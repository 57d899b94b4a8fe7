/*
 * Binds each view field of a news list item holder to its view from the inflated item layout, and
 * clears those fields again on unbind. The constructor looks up every id with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong type, so a
 * layout that no longer matches the holder fails as soon as a row is bound. After unbind the
 * binding is spent, and a second unbind call throws.
 */
package com.belbevo.asiaschool.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.ExpandableTextView;

public class NewsNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null is how unbind detects that the bindings
     * were already cleared.
     */
    private NewsNewAdapter.ViewHolder holder;

    @UiThread
    public NewsNewAdapter$ViewHolder_ViewBinding(NewsNewAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // The quoted field description is only used in the exception message when the id is absent
        // or the view is not a CircularImageView.
        holder.userImgView = Utils.findRequiredViewAsType(view, R.id.userImgView, "field 'userImgView'", CircularImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvHoursAgo = Utils.findRequiredViewAsType(view, R.id.tvHoursAgo, "field 'tvHoursAgo'", TextView.class);
        holder.tvTitleNews = Utils.findRequiredViewAsType(view, R.id.tv_title_news, "field 'tvTitleNews'", TextView.class);
        holder.tvDescNews = Utils.findRequiredViewAsType(view, R.id.tv_desc_news, "field 'tvDescNews'", ExpandableTextView.class);
        holder.tvReadMore = Utils.findRequiredViewAsType(view, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
        holder.attachFrame = Utils.findRequiredViewAsType(view, R.id.attachFrame, "field 'attachFrame'", FrameLayout.class);
        holder.attachImageView = Utils.findRequiredViewAsType(view, R.id.attachImageView, "field 'attachImageView'", ImageView.class);
        holder.downloadAttachView = Utils.findRequiredViewAsType(view, R.id.downloadAttachView, "field 'downloadAttachView'", ImageView.class);
        holder.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsNewAdapter.ViewHolder holder = this.holder;
        // Guards against a second unbind, which would otherwise null fields on a holder that may
        // already be reused.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // Dropping every view reference lets the item views be collected while the holder object
        // lives on.
        holder.userImgView = null;
        holder.tvName = null;
        holder.tvHoursAgo = null;
        holder.tvTitleNews = null;
        holder.tvDescNews = null;
        holder.tvReadMore = null;
        holder.attachFrame = null;
        holder.attachImageView = null;
        holder.downloadAttachView = null;
        holder.cardView = null;
    }
}
