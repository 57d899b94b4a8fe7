/*
 * Lists syllabus entries in a card layout. Each row shows the subject name with a matching icon, a
 * formatted date, the description with an optional read-more toggle, and a download icon.
 * inflateViewHolder creates rows, and bindItem fills them: it binds the data first, then attaches
 * the download listener. A download tap reads the item again at the row's current position and
 * asks for confirmation. On a positive answer it hands the built URL and attachment name to the
 * context, which must implement SyllabusFileListener.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Syllabus;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.ExpandableTextView;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;

import java.util.List;

public class SyllabusNewAdapter extends RecyclerView.Adapter {

    private Context context;
    private SyllabusFileListener fileListener;
    private List<Syllabus.SyllabusData> syllabusList;

    public SyllabusNewAdapter(Context context, List<Syllabus.SyllabusData> syllabusList) {
        this.context = context;
        this.syllabusList = syllabusList;
        // This cast throws ClassCastException at construction if the context does not implement
        // SyllabusFileListener.
        fileListener = (SyllabusFileListener) context;

    }

    /**
     * Maps a subject name to an icon drawable by comparing the trimmed name, case-insensitively,
     * against a fixed set of spellings per subject, checked top to bottom. For example, " MATHS "
     * trims to "MATHS" and returns syl_maths, and "Social Studies" returns syl_sst. Null, empty or
     * any unlisted name such as "Science" returns syl_all_placeholder.
     */
    private int getSubjectDrawable(String name) {
        // TextUtils.isEmpty is also true for null, so the trim below never runs on a null name.
        if (TextUtils.isEmpty(name))
            return R.drawable.syl_all_placeholder;
        name = name.trim();
        if (name.equalsIgnoreCase("maths") || name.equalsIgnoreCase("math") || name.equalsIgnoreCase("mathematics")) {
            return R.drawable.syl_maths;
        } else if (name.equalsIgnoreCase("accounts") || name.equalsIgnoreCase("accounting") || name.equalsIgnoreCase("account")) {
            return R.drawable.syl_accounting;
        } else if (name.equalsIgnoreCase("bio") || name.equalsIgnoreCase("biology")) {
            return R.drawable.syl_bio;
        } else if (name.equalsIgnoreCase("chemistry")) {
            return R.drawable.syl_chemistry;
        } else if (name.equalsIgnoreCase("physics")) {
            return R.drawable.syl_physics;
        } else if (name.equalsIgnoreCase("history")) {
            return R.drawable.syl_history;
        } else if (name.equalsIgnoreCase("english")) {
            return R.drawable.syl_english;
        } else if (name.equalsIgnoreCase("hindi")) {
            return R.drawable.syl_hindi;
        } else if (name.equalsIgnoreCase("computer") || name.equalsIgnoreCase("computer science") || name.equalsIgnoreCase("cs")) {
            return R.drawable.syl_cs;
        } else if (name.equalsIgnoreCase("geo") || name.equalsIgnoreCase("geography")) {
            return R.drawable.syl_geography;
        } else if (name.equalsIgnoreCase("economics") || name.equalsIgnoreCase("economy")) {
            return R.drawable.syl_economics;
        } else if (name.equalsIgnoreCase("sst") || name.equalsIgnoreCase("social") || name.equalsIgnoreCase("social study") || name.equalsIgnoreCase("social studies")) {
            return R.drawable.syl_sst;
        } else if (name.equalsIgnoreCase("physical education") || name.equalsIgnoreCase("physical")) {
            return R.drawable.syl_phy_edu;
        } else if (name.equalsIgnoreCase("music") || name.equalsIgnoreCase("musical")) {
            return R.drawable.syl_music;
        }
        return R.drawable.syl_all_placeholder;
    }

    private void bindSyllabusData(final ViewHolder holder) {
        // The item is taken at the holder's current adapter position; a null item skips all
        // binding, so the row keeps whatever an earlier bind set.
        Syllabus.SyllabusData syllabusData = syllabusList.get(holder.getAdapterPosition());
        if (syllabusData != null) {
            String subjectName = syllabusData.getSubject();
            String path = syllabusData.getPath();
            String description = syllabusData.getDescription();
            syllabusData.getClassName();
            String createDate = syllabusData.getCreatedOn();

            // A null or empty subject shows subject_not_available. The raw name, even when null,
            // still goes to getSubjectDrawable, which turns it into the placeholder icon.
            if (!TextUtils.isEmpty(subjectName)) {
                holder.subjectNameTv.setText(subjectName);
            } else {
                holder.subjectNameTv.setText(R.string.subject_not_available);
            }

            // Glide loads the drawable resource id into the round image view. This runs on every
            // bind, so a recycled row always gets the icon for its current subject.
            Glide.with(context).load(getSubjectDrawable(subjectName)).into(holder.subjectImgView);

            if (createDate != null && !createDate.isEmpty()) {
                // The dd-MM-yyyy creation date is reformatted with the pattern dd MMM, yyyy into a
                // single label. An absent date clears the label, so no earlier row's date stays
                // visible.
                String formattedDate = AppUtil.reformatDate(createDate, "dd-MM-yyyy", "dd MMM, yyyy");
                holder.dateTv.setText(formattedDate);
            } else {
                holder.dateTv.setText("");
            }

            // This listener is set again on every bind with this holder captured. A tap toggles
            // the description, then labels the link Hide when expanded or Readmore when collapsed.
            holder.tvReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.descriptionTv.toggle();
                    holder.tvReadMore.setText(holder.descriptionTv.isExpanded() ? "Hide" : "Readmore");
                }
            });

            // INVISIBLE keeps the icon's space in the card when the item has no file path.
            holder.downloadImgView.setVisibility(((path == null) || TextUtils.isEmpty(path)) ?
                    View.INVISIBLE : View.VISIBLE);

            // A null or empty description removes the text view from the layout with GONE.
            if ((description == null) || TextUtils.isEmpty(description)) {
                holder.descriptionTv.setVisibility(View.GONE);
            } else {
                holder.descriptionTv.setText(description);
                holder.descriptionTv.setVisibility(View.VISIBLE);
            }
            // The read-more link is checked separately from the description branch and shows only
            // for descriptions over 200 characters. A 250-character text shows it, a 200-character
            // one does not, and a null description hides it.
            if (description != null && description.length() > 200) {
                holder.tvReadMore.setVisibility(View.VISIBLE);
            } else {
                holder.tvReadMore.setVisibility(View.GONE);
            }

        }
    }

    @RequiresApi
    private void setDownloadClickListener(final ViewHolder holder) {
        // The new listener replaces the one from the holder's previous row; the captured holder
        // lets the item be looked up at tap time.
        holder.downloadImgView.setOnClickListener(view -> onDownloadClick(holder, view));
    }

    private void onDownloadClick(final ViewHolder holder, View v) {
        showDownloadDialog(holder);
    }

    private void showDownloadDialog(final ViewHolder holder) {
        // Reading the item at tap time means the dialog reflects whatever item the row currently
        // shows.
        Syllabus.SyllabusData syllabusData = syllabusList.get(holder.getAdapterPosition());
        final String path = AppUtil.buildUrl(syllabusData.getPath());
        LogUtils.logInfo("", ">>>>>  Path (Syllabus): " + path);
        // A null attachment name becomes an empty string, so the listener never receives null for
        // it.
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
        // Inflating with attachToRoot false lets RecyclerView attach the card itself, while the
        // parent supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.syllabus_adapter_layout, viewGroup,
                false);
        return new ViewHolder(view);
    }

    /**
     * Implemented by the constructor's context; it receives the built URL string and a non-null
     * attachment name, both typed as Object.
     */
    public interface SyllabusFileListener {
        void onFileRequested(Object path, Object attachment);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.subjectNameTv)
        TextView subjectNameTv;

        @BindView(R.id.titleTv)
        TextView titleTv;

        @BindView(R.id.descriptionTv)
        ExpandableTextView descriptionTv;

        @BindView(R.id.tvReadMore)
        TextView tvReadMore;

        @BindView(R.id.dateTv)
        TextView dateTv;

        @BindView(R.id.downloadImgView)
        ImageView downloadImgView;

        @BindView(R.id.subjectImgView)
        CircularImageView subjectImgView;

        private View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // ButterKnife.bind must come first, because the typeface calls below use the fields it
            // fills. The bold face goes to the subject name, and the regular face goes to the
            // read-more link, description and date.
            ButterKnife.bind(this, itemView);
            subjectNameTv.setTypeface(AppUtil.getPoppinsBoldTypeface(context));
            tvReadMore.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            descriptionTv.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            dateTv.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
        }
    }

}
