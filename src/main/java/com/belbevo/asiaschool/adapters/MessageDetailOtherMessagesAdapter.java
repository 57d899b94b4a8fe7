/*
 * Lists messages with the sender's name above a message body rendered from HTML. RecyclerView's
 * create and bind callbacks forward to createHolder and bindHolder. The holder constructor styles
 * the two text views with the context from the adapter's constructor, which must be an Activity.
 */
package com.belbevo.asiaschool.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.MessageData;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;

public class MessageDetailOtherMessagesAdapter extends RecyclerView.Adapter {

    private ArrayList<MessageData> messages;
    private Context context;

    public MessageDetailOtherMessagesAdapter(Context context, ArrayList<MessageData> messages) {
        this.messages = messages;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    @SuppressLint("CheckResult")
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_message_detail_other_messages,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    public void bindHolder(@NonNull ViewHolder viewHolder, int i) {
        // The item is read at the holder's current position, and a null entry leaves the row
        // unchanged.
        MessageData message = messages.get(viewHolder.getAdapterPosition());

        if (message != null) {
            String name = message.getName();
            String text = message.getMessage();
            // A null name or message becomes empty text, not "N/A".
            viewHolder.tvName.setText(name == null ? "" : name);
            // Html.fromHtml turns markup into styled text, e.g. "<b>Hi</b>" shows Hi in bold.
            viewHolder.tvMessage.setText(text != null ? Html.fromHtml(text) : "");
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both calls cast context to Activity. Unlike the meal adapters, this adapter never
            // replaces context with the parent's.
            AppUtil.applyAppTypeface(tvName, (Activity) context);
            AppUtil.applyAppFont(tvMessage,(Activity) context);
        }
    }
}
