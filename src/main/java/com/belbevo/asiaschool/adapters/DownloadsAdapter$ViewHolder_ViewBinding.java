package com.belbevo.asiaschool.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class DownloadsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DownloadsAdapter.ViewHolder target;

    @UiThread
    public DownloadsAdapter$ViewHolder_ViewBinding(DownloadsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivDownload = Utils.b(source, R.ViewId.ivDownload, "field 'ivDownload'", ImageView.class);
        target.tvReadMore = Utils.b(source, R.ViewId.tvReadMore, "field 'tvReadMore'", TextView.class);
        target.tv_title = Utils.b(source, R.ViewId.tv_title, "field 'tv_title'", TextView.class);
        target.tvMonth = Utils.b(source, R.ViewId.tvMonth, "field 'tvMonth'", TextView.class);
        target.tvDay = Utils.b(source, R.ViewId.tvDay, "field 'tvDay'", TextView.class);
        target.tvDescription = Utils.b(source, R.ViewId.tvDescription, "field 'tvDescription'", TextView.class);
    }
}
