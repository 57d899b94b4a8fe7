/*
 * Shows a list of syllabus entries in a RecyclerView, one row per SyllabusData in the list given
 * to the constructor. onCreateViewHolder inflates adapter_syllabus and ViewHolder binds its views
 * and font. onBindViewHolder then fills the subject, date, class label and description, and wires
 * the download icon. A download tap opens a confirmation dialog, and a positive answer passes the
 * built file URL and attachment name to the hosting context through SyllabusFileListener. The
 * adapter keeps a reference to the caller's list, so the list's size and contents at bind time
 * decide what is shown.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Syllabus;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.ExpandableTextView;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;

import java.util.List;

public class SyllabusAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The same object as context, cast in the constructor; it receives confirmed download
     * requests.
     */
    private SyllabusFileListener fileListener;
    private List<Syllabus.SyllabusData> syllabusList;

    public SyllabusAdapter(Context context, List<Syllabus.SyllabusData> syllabusList) {
        this.context = context;
        this.syllabusList = syllabusList;
        // The context must implement SyllabusFileListener, or this cast throws ClassCastException
        // while the adapter is built; ViewHolder also casts the same context to Activity.
        fileListener = (SyllabusFileListener) context;
    }

    private void bindSyllabusData(final ViewHolder holder) {
        // The item is taken at the holder's current adapter position; a null item skips every step
        // below, so the row keeps whatever an earlier bind put into it.
        Syllabus.SyllabusData syllabusData = syllabusList.get(holder.getAdapterPosition());
        if (syllabusData != null) {
            String subjectName = syllabusData.getSubject();
            String path = syllabusData.getPath();
            String descrption = syllabusData.getDescription();
            String className = syllabusData.getClassName();
            String sectionName = syllabusData.getSectionName();
            String createDate = syllabusData.getCreatedOn();
            // A null or empty subject shows the subject_not_available string; otherwise the title
            // is the subjects string, then " : ", then the name.
            if ((subjectName == null) || TextUtils.isEmpty(subjectName)) {
                holder.tv_title.setText(R.string.subject_not_available);
            } else {
                String subject = context.getString(R.string.subjects) + " : " + subjectName;
                holder.tv_title.setText(subject);
            }

            // The dd-MM-yyyy creation date is reformatted twice: the dd result goes into tvMonth
            // and the MMM yyyy result into tv_day. A null or empty date clears both, so a recycled
            // row shows no date from its previous item.
            if (createDate != null && createDate.length() > 0) {
                String formattedMonthYear = AppUtil.reformatDate(createDate, "dd-MM-yyyy", "MMM yyyy");

                String formattedDay = AppUtil.reformatDate(createDate, "dd-MM-yyyy", "dd");

                holder.tvMonth.setText(formattedDay);
                holder.tv_day.setText(formattedMonthYear);
            } else {
                holder.tvMonth.setText("");
                holder.tv_day.setText("");
            }

            // INVISIBLE hides the icon but keeps its space in the row layout when the item has no
            // file path.
            holder.ivDownload.setVisibility(((path == null) || TextUtils.isEmpty(path)) ?
                    View.INVISIBLE : View.VISIBLE);

            if (className != null && !className.isEmpty()) {
                // The bold span ends at index 6, which matches the six characters of "Class:". For
                // class 8, section A, the text "Class: 8 - A" is bold only up to and including the
                // colon.
                String fullText = "Class: " + className + " - " + sectionName;
                SpannableStringBuilder spanString = new SpannableStringBuilder(fullText);
                // Bold the "Class:" label
                spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tv_class_section.setText(spanString);
            } else {
                holder.tv_class_section.setText("");
            }

            // An empty description hides both the text and the read-more link with GONE, so
            // neither takes space. Over 100 characters shows the link: 150 characters shows it, 80
            // characters hides it.
            if ((descrption == null) || TextUtils.isEmpty(descrption)) {
                holder.tv_description.setVisibility(View.GONE);
                holder.tvReadMore.setVisibility(View.GONE);
            } else {
                if (descrption.length() > 100) {
                    holder.tvReadMore.setVisibility(View.VISIBLE);
                } else {
                    holder.tvReadMore.setVisibility(View.GONE);
                }
                holder.tv_description.setText(descrption);
                holder.tv_description.setVisibility(View.VISIBLE);
            }

            // This listener is set again on every bind and captures this holder. Each tap toggles
            // the expandable text, then sets the link label from the new isExpanded state: Hide
            // when expanded, Readmore when collapsed.
            holder.tvReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.tv_description.toggle();
                    holder.tvReadMore.setText(holder.tv_description.isExpanded() ? "Hide" : "Readmore");
                }
            });

            holder.tv_description.setEnabled(false);
        }
    }

    @RequiresApi
    private void setDownloadClickListener(final ViewHolder holder) {
        // Setting a listener replaces the one from the holder's previous row; the captured holder
        // lets the item be looked up again at tap time.
        holder.ivDownload.setOnClickListener(view -> onDownloadClick(holder, view));
    }

    private void onDownloadClick(final ViewHolder holder, View v) {
        showDownloadDialog(holder);
    }

    private void showDownloadDialog(final ViewHolder holder) {
        // The item is read at tap time from the holder's current position, so the dialog uses
        // whatever item the row shows now, not the one it showed when bound.
        Syllabus.SyllabusData syllabusData = syllabusList.get(holder.getAdapterPosition());
        final String path = AppUtil.buildUrl(syllabusData.getPath());
        LogUtils.logInfo("", ">>>>>  Path (Syllabus): " + path);
        // A null attachment name becomes an empty string before it reaches the listener.
        final String attachmentName = (syllabusData.getAttachmentName() != null) ? syllabusData.getAttachmentName() : "";
        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                // Only the positive answer forwards the request, passing the AppUtil.buildUrl
                // result rather than the raw stored path.
                fileListener.onFileRequested(path, attachmentName);
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, context.getString(R.string.download_alert_message), true);
    }


    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder, built
        // in inflateViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        bindItem(holder, i);
    }

    @RequiresApi
    public void bindItem(@NonNull final ViewHolder holder, final int i) {

        // Row content is bound first; then the download icon's click handler is attached for the
        // same holder.
        bindSyllabusData(holder);
        setDownloadClickListener(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so the list must not be null.
        return syllabusList.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_syllabus, viewGroup,
                false);
        return new ViewHolder(view);
    }

    /**
     * Implemented by the constructor's context. It receives the built URL string and an attachment
     * name that is never null, both typed as Object.
     */
    public interface SyllabusFileListener {
        void onFileRequested(Object path, Object attachment);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_section)
        TextView tv_class_section;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_description)
        ExpandableTextView tv_description;

        @BindView(R.id.ivDownload)
        ImageView ivDownload;

        @BindView(R.id.tv_day)
        TextView tv_day;

        @BindView(R.id.tvMonth)
        TextView tvMonth;

        @BindView(R.id.tvReadMore)
        TextView tvReadMore;

        private View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // ButterKnife.bind must run before the font call, because it fills tv_class_section
            // and the other annotated fields. applyAppFont then needs the adapter's context to be
            // an Activity.
            ButterKnife.bind(this, itemView);

            AppUtil.applyAppFont(tv_class_section, (Activity) context);
        }
    }
}
