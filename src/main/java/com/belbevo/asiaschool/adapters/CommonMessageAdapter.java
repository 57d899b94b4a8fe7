/*
 * Shows a list of messages in a RecyclerView as one of two row kinds: SMS history rows when the
 * view mode is 0, inbox/outbox rows otherwise. getItemViewType turns the mode into a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder routes by
 * holder class to bindInboxOutbox or bindSmsHistory. The inbox path picks the shown name, the
 * avatar and bold or regular fonts from the user type and the host (an inbox activity, a
 * SchoolInboxFragment, or anything else). Row taps go to a shared ItemClickListener, taken from
 * the context or the fragment, together with the row position.
 */
package com.belbevo.asiaschool.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.CommunicationInboxActivity;
import com.belbevo.asiaschool.activities.CommunicationInboxActivityNew;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.fragments.SchoolInboxFragment;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.List;

public class CommonMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list. getItemCount reads its size, so it must be non-null, and rows read entries by
     * adapter position.
     */
    private List<MessageResponseModel.Message> messages;
    private Listeners.ItemClickListener listener;
    /**
     * Used for fonts, resources and Glide, and tested with instanceof to choose how inbox rows are
     * filled.
     */
    private Context context;
    /**
     * Set only by the three-argument constructor. When it is a SchoolInboxFragment, inbox rows use
     * it for resources and image loading.
     */
    private Fragment fragment;
    /**
     * Starts at 0, so the adapter shows SMS history rows until setViewMode changes it.
     */
    private int viewMode = 0;
    /**
     * Refreshed from AppUtil on every inbox bind, not set by the caller.
     */
    private String userType;

    public CommonMessageAdapter(Context context, List<MessageResponseModel.Message> messages) {
        this.messages = messages;
        this.context = context;

        // The context must implement Listeners.ItemClickListener, or this cast throws
        // ClassCastException.
        listener = (Listeners.ItemClickListener) context;
    }

    public CommonMessageAdapter(Context context, List<MessageResponseModel.Message> messages, Fragment fragment) {
        this.messages = messages;
        this.context = context;
        this.fragment = fragment;

        // Here the fragment, not the context, receives row taps and must implement
        // ItemClickListener. The context is still kept for resources and fonts.
        listener = (Listeners.ItemClickListener) fragment;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // view mode 0 shows SMS history rows, any other mode shows inbox/outbox rows
    @Override
    public int getItemViewType(int position) {
        // All rows share one type at a time. For example, after setViewMode(2) every position
        // returns 1 and gets an inbox/outbox row.
        if (viewMode == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;

        // Types match getItemViewType: 0 inflates the SMS layout, and any other value inflates the
        // inbox/outbox layout.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sms_history, parent, false);
            return new SMSHistoryViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_common_messages, parent, false);
            return new InboxOutboxViewHolder(v);
        }
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type. Any holder that is not
        // inbox/outbox is treated as SMS history.
        if (holder instanceof InboxOutboxViewHolder) {
            bindInboxOutbox(holder);
        } else {
            bindSmsHistory(holder);
        }
    }

    private void bindInboxOutbox(RecyclerView.ViewHolder holder) {
        InboxOutboxViewHolder viewHolder = (InboxOutboxViewHolder) holder;

        // The item is read by the holder's adapter position rather than by a passed-in position.
        MessageResponseModel.Message message = messages.get(viewHolder.getAdapterPosition());
        // userType must be non-null, since equalsIgnoreCase is called on it below.
        userType = AppUtil.getUserType();

        if (message != null) {
            String subject = "";
            String userImage = "";
            String attachment, inboxType, messageStatus, user, sentLatest, name = "";

            subject = message.getSubject();
            userImage = message.getUserImage();

            attachment = message.getAttachment();

            // inbox type "1" is shown in bold, "3" shows the reply marker
            inboxType = String.valueOf(message.getInboxType());

            // a status of "Unread" is shown in bold
            messageStatus = message.getMessageStatus();

            user = message.getUser();

            // Alumni see the school name stored in preferences as the sender, with the alumni send
            // date. Other users see the sender name and the general send date.
            if (userType.equalsIgnoreCase("alumni")) {
                user = PreferenceService.getInstance().getString("SchoolName");
                sentLatest = message.getAlumniSentLatest();
            } else {
                user = message.getSenderName();
                sentLatest = message.getSentLatest();
            }

            // name is shown only in the branch for hosts that are neither an inbox activity nor a
            // SchoolInboxFragment.
            name = message.getName();

            // Inbox activities: the row title is the sender chosen above, falling back to N/A when
            // it is null or empty.
            if (context instanceof CommunicationInboxActivityNew || context instanceof CommunicationInboxActivity) {
                viewHolder.tv_name.setText(user == null || TextUtils.isEmpty(user) ? "N/A" : user);

                // With an image URL, the initial text is hidden and Glide loads the picture,
                // showing the user drawable until it arrives. Without one, bindInitialAvatar
                // restores the initial instead, so recycled rows switch correctly in both
                // directions.
                if (userImage != null && !TextUtils.isEmpty(userImage)) {
                    viewHolder.tv_text.setVisibility(View.GONE);
                    viewHolder.iv_userImage.setVisibility(View.VISIBLE);

                    RequestOptions options = new RequestOptions();

                    Drawable placeholder = ResourcesCompat.getDrawable(context.getResources(), R.drawable.user, null);
                    options.placeholder(placeholder);

                    Glide.with(context)
                            .setDefaultRequestOptions(options)
                            .load(userImage)
                            .into(viewHolder.iv_userImage);
                } else {
                    bindInitialAvatar(viewHolder, user);
                }

                // Font weight is set in two passes. This first pass follows inboxType, and the
                // messageStatus pass below overwrites it whenever the status is non-empty. For
                // example, inboxType 1 with status Read ends up regular, while an empty status
                // keeps the inboxType result.
                if (!TextUtils.isEmpty(inboxType)) {
                    if (inboxType.equalsIgnoreCase("1")) {

                        viewHolder.tv_date.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                        viewHolder.tv_text.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                        viewHolder.tv_name.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                        viewHolder.tv_subjects.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                    } else {
                        viewHolder.tv_date.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                        viewHolder.tv_text.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                        viewHolder.tv_name.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                        viewHolder.tv_subjects.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                    }
                }

                // This check runs last, so a non-empty status decides the final weight, and only
                // Unread is bold.
                if (!TextUtils.isEmpty(messageStatus)) {
                    if (messageStatus.equalsIgnoreCase("Unread")) {
                        viewHolder.tv_date.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                        viewHolder.tv_text.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                        viewHolder.tv_name.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                        viewHolder.tv_subjects.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                    } else {
                        viewHolder.tv_date.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                        viewHolder.tv_text.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                        viewHolder.tv_name.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                        viewHolder.tv_subjects.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                    }
                }

            } else if (fragment instanceof SchoolInboxFragment) {
                viewHolder.tv_name.setText(user == null || TextUtils.isEmpty(user) ? "N/A" : user);

                if (userImage != null && !TextUtils.isEmpty(userImage)) {
                    viewHolder.tv_text.setVisibility(View.GONE);
                    viewHolder.iv_userImage.setVisibility(View.VISIBLE);

                    RequestOptions options = new RequestOptions();
                    Drawable placeholder = ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.user, null);
                    options.placeholder(placeholder);

                    Glide.with(fragment)
                            .setDefaultRequestOptions(options)
                            .load(userImage)
                            .into(viewHolder.iv_userImage);
                } else {
                    bindInitialAvatar(viewHolder, user);
                }

                if (!TextUtils.isEmpty(inboxType)) {
                    if (inboxType.equalsIgnoreCase("1")) {
                        viewHolder.tv_date.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                        viewHolder.tv_text.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                        viewHolder.tv_name.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                        viewHolder.tv_subjects.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
                    } else {
                        viewHolder.tv_date.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                        viewHolder.tv_text.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                        viewHolder.tv_name.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                        viewHolder.tv_subjects.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
                    }
                }
            } else {
                // Any other host: the title comes from the message's name field, except that for
                // alumni it is replaced by the school name chosen above.
                if (userType.equalsIgnoreCase("alumni")) {
                    name = user;
                }
                viewHolder.tv_name.setText(name == null || TextUtils.isEmpty(name) ? "N/A" : name);

                if (userImage != null && !TextUtils.isEmpty(userImage)) {
                    viewHolder.tv_text.setVisibility(View.GONE);
                    viewHolder.iv_userImage.setVisibility(View.VISIBLE);

                    RequestOptions options = new RequestOptions();

                    Drawable placeholder = ResourcesCompat.getDrawable(context.getResources(), R.drawable.user, null);
                    options.placeholder(placeholder);

                    Glide.with(context)
                            .setDefaultRequestOptions(options)
                            .load(userImage)
                            .into(viewHolder.iv_userImage);
                } else {
                    // The initial is taken from the same name that is shown as the title.
                    bindInitialAvatar(viewHolder, name);
                }
            }

            viewHolder.tv_subjects.setText(subject == null || TextUtils.isEmpty(subject) ? "" : subject);

            if (sentLatest != null && !TextUtils.isEmpty(sentLatest)) {
                // The input pattern dd-MM-yyyy is rewritten as dd MMM, which drops the year.
                String latest = AppUtil.reformatDate(sentLatest, "dd-MM-yyyy", "dd MMM");
                viewHolder.tv_date.setText(latest);
            } else {
                viewHolder.tv_date.setText("");
            }

            // INVISIBLE keeps the icon's space reserved when there is no attachment.
            viewHolder.iv_attachment.setVisibility(attachment != null && !TextUtils.isEmpty(attachment) ? View.VISIBLE : View.INVISIBLE);
            // The reply marker shows only for inboxType 3, and its space is kept otherwise.
            viewHolder.tv_reply.setVisibility(!TextUtils.isEmpty(inboxType) && inboxType.equalsIgnoreCase("3") ? View.VISIBLE : View.INVISIBLE);
        }

        // This listener is set even when the message is null, so every inbox row reports taps. The
        // position is read at tap time.
        viewHolder.rl_main.setOnClickListener(v -> onInboxClick(viewHolder, v));
    }

    // shows the first letter of the name on a colored background instead of a picture
    private void bindInitialAvatar(InboxOutboxViewHolder viewHolder, String name) {
        viewHolder.tv_text.setVisibility(View.VISIBLE);

        viewHolder.iv_userImage.setVisibility(View.GONE);
        // substring(0, 1) is reached only for a non-empty name. A null or empty name leaves the
        // circle blank.
        viewHolder.tv_text.setText(name != null && !TextUtils.isEmpty(name) ? name.substring(0, 1) : "");

        // mutate gives this view its own drawable state, so recoloring one row does not change the
        // shared background of other rows. The background must be a GradientDrawable, or the cast
        // fails.
        GradientDrawable unwrappedDrawable = (GradientDrawable) viewHolder.tv_text.getBackground().mutate();
        // AppUtil.getStatusColor picks the color from the row's adapter position, so it depends on
        // where the row sits, not on the name.
        unwrappedDrawable.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(viewHolder.getAdapterPosition()), null));

        viewHolder.tv_text.setBackground(unwrappedDrawable);
        viewHolder.tv_text.setText(name != null && name.length() > 0 ? name.substring(0, 1) : "");
    }

    private void onInboxClick(InboxOutboxViewHolder viewHolder, View v) {
        int position = viewHolder.getAdapterPosition();
        // Only the position is passed, and the second argument is always null here, so the
        // listener must look up the message itself.
        listener.onItemClick(position, null);
    }

    private void bindSmsHistory(RecyclerView.ViewHolder holder) {
        SMSHistoryViewHolder viewHolder = (SMSHistoryViewHolder) holder;

        // As in the inbox path, the item comes from the holder's current adapter position.
        MessageResponseModel.Message message = messages.get(viewHolder.getAdapterPosition());

        // Casts the context to Activity, so an adapter built with a non-Activity context fails
        // when binding SMS rows.
        AppUtil.getAppTypeface((Activity) context);
        AppUtil.loadPtSansTypeface((Activity) context);

        if (message != null) {
            String to, messageBody, latestDate = "";
            to = message.getTo();
            messageBody = message.getMessageBody();

            latestDate = message.getLatestDate();

            to = String.format("To: %s", to == null || TextUtils.isEmpty(to) ? "" : to);

            // A null or empty body becomes N/A. The body is then parsed as HTML, so any tags in it
            // are rendered rather than shown as text.
            messageBody = messageBody == null || TextUtils.isEmpty(messageBody) ? "N/A" : messageBody;

            if (latestDate != null && !TextUtils.isEmpty(latestDate)) {
                // SMS dates put a dot between day and month (dd.MMM), unlike the space used in
                // inbox rows.
                latestDate = AppUtil.reformatDate(latestDate, "dd-MM-yyyy", "dd.MMM");
                viewHolder.tv_date.setText(latestDate);
            } else {
                viewHolder.tv_date.setText("");
            }

            viewHolder.tv_message.setText(Html.fromHtml(messageBody));

            // The tap handler is attached only when the message is non-null.
            viewHolder.ll_main.setOnClickListener(v -> onSmsClick(viewHolder, v));
        }
    }

    private void onSmsClick(SMSHistoryViewHolder viewHolder, View v) {
        int position = viewHolder.getAdapterPosition();
        // Same contract as inbox taps: the position plus null.
        listener.onItemClick(position, null);
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        // Every row's view type may change, so the whole list is rebound rather than individual
        // items.
        notifyDataSetChanged();
    }

    /**
     * Inner (non-static) class, so the constructor can read the adapter's context for fonts.
     */
    class InboxOutboxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_subjects)
        TextView tv_subjects;
        @BindView(R.id.tv_reply)
        TextView tv_reply;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_attachment)
        ImageView iv_attachment;
        @BindView(R.id.rl_main)
        RelativeLayout rl_main;
        @BindView(R.id.iv_userImage)
        ImageView iv_userImage;

        public InboxOutboxViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Regular Poppins is applied once at creation. bindInboxOutbox may later switch these
            // four views to bold.
            tv_date.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_text.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_name.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_subjects.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
        }
    }

    class SMSHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_messageAlumni)
        TextView tv_message;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        public SMSHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // SMS rows get their regular font once here, and bindSmsHistory does not change it.
            tv_date.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_message.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
        }
    }
}
