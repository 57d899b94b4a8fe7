/*
 * Binds the message-details screen's views from the source view into fields of the target
 * activity. It also connects the send button, the forward text and the file text to the activity's
 * send, forward and image click methods. The superclass binding runs first. Most lookups only fill
 * a field, while the three clickable views are fetched, cast, given a debouncing listener and kept
 * in a field of this binding. Any id missing from the layout makes the required lookup throw,
 * naming the field.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;

public class CommunicationMessageDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled here and whose click methods the listeners invoke.
     */
    private CommunicationMessageDetailsActivity target;

    /**
     * Views that carry the click listeners set in the constructor, one for each clickable control.
     */
    private View viewBtnSend;
    private View viewTvForward;
    private View viewTvFile;

    @UiThread
    public CommunicationMessageDetailsActivity_ViewBinding(final CommunicationMessageDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_sender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tv_sender'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        // The field tv_message is filled from the view with id tv_messageAlumni, so the layout
        // must provide that id rather than one matching the field name.
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_messageAlumni, "field 'tv_message'", TextView.class);
        target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
        target.tv_attachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tv_attachment'", TextView.class);
        target.tv_messageHead = Utils.findRequiredViewAsType(source, R.id.tv_messageHead, "field 'tv_messageHead'", TextView.class);
        target.rl_senderMessage = Utils.findRequiredViewAsType(source, R.id.rl_senderMessage, "field 'rl_senderMessage'", RelativeLayout.class);
        target.et_messageBox = Utils.findRequiredViewAsType(source, R.id.et_messageBox, "field 'et_messageBox'", EditText.class);

        // The send button is looked up by id btn_sendAlumni but stored in btn_send; the
        // description names both the field and onSendClick, so a missing id reports either use.
        View view = Utils.findRequiredView(source, R.id.btn_sendAlumni, "field 'btn_send' and method 'onSendClick'");
        target.btn_send = Utils.castView(view, R.id.btn_sendAlumni, "field 'btn_send'", Button.class);

        viewBtnSend = view;

        // Rapid repeated taps are debounced, so a double tap runs onSendClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tv_forward' and method 'onForwardClick'");
        target.tv_forward = Utils.castView(view, R.id.tv_forward, "field 'tv_forward'", TextView.class);

        viewTvForward = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForwardClick();
            }
        });

        // Header, outbox and inbox containers are all bound whichever mode the activity later
        // shows, so each must exist in the layout or construction fails.
        target.tvHeaderText = Utils.findRequiredViewAsType(source, R.id.tvHeaderText, "field 'tvHeaderText'", TextView.class);
        target.iv_headerImg = Utils.findRequiredViewAsType(source, R.id.iv_headerImg, "field 'iv_headerImg'", ImageView.class);
        target.tvOutBox_Date = Utils.findRequiredViewAsType(source, R.id.tvOutBox_Date, "field 'tvOutBox_Date'", TextView.class);
        target.tvOutBox_Name = Utils.findRequiredViewAsType(source, R.id.tvOutBox_Name, "field 'tvOutBox_Name'", TextView.class);
        target.llOutBox = Utils.findRequiredViewAsType(source, R.id.llOutBox, "field 'llOutBox'", LinearLayout.class);
        target.llInBox = Utils.findRequiredViewAsType(source, R.id.llInBox, "field 'llInBox'", LinearLayout.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.llOptions, "field 'llOptions'", LinearLayout.class);
        target.rvOtherMessages = Utils.findRequiredViewAsType(source, R.id.rvOtherMessages, "field 'rvOtherMessages'", RecyclerView.class);

        // Tapping the file text calls onImageClick.
        view = Utils.findRequiredView(source, R.id.tvFile, "field 'tvFile' and method 'onImageClick'");
        target.tvFile = Utils.castView(view, R.id.tvFile, "field 'tvFile'", TextView.class);

        viewTvFile = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick();
            }
        });

        target.iv_attachImg = Utils.findRequiredViewAsType(source, R.id.iv_attachImg, "field 'iv_attachImg'", ImageView.class);
        // The WebView is the last required lookup, so every earlier field is already assigned if
        // this one throws.
        target.wv_desc = Utils.findRequiredViewAsType(source, R.id.wv_desc, "field 'wv_desc'", WebView.class);
    }
}
