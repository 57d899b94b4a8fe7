/*
 * Shows subject groups as tappable RecyclerView rows, each with a name and an icon picked from
 * that name. onCreateViewHolder inflates a row via createSubjectHolder, and onBindViewHolder
 * passes the holder to bindSubjectHolder. That method reads the entry at the holder's position,
 * sets the name or a fallback string, and loads the icon from getSubjectIcon with Glide. It also
 * wires the row's click. A tap goes to the constructor's context, which also acts as the
 * Listeners.ItemClickListener, along with the subject id parsed to int and the group name.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.GroupWiseAttendance;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class LessonSubjectAdapter extends RecyclerView.Adapter {

    List<GroupWiseAttendance.GroupWiseData> subjects;
    Context context;

    private Listeners.ItemClickListener itemClickListener;

    public LessonSubjectAdapter(Context applicationContext, List<GroupWiseAttendance.GroupWiseData> subjects) {
        this.context = applicationContext;
        // The constructor's context must implement Listeners.ItemClickListener; otherwise this
        // cast throws ClassCastException as soon as the adapter is built, not on the first tap.
        this.itemClickListener = (Listeners.ItemClickListener) applicationContext;
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @NonNull
    public LessonSubjectHolder createSubjectHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_lesson_plan_subject, viewGroup, false);
        return new LessonSubjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindSubjectHolder((LessonSubjectHolder) viewHolder, i);
    }

    public void bindSubjectHolder(@NonNull LessonSubjectHolder holder, int position) {
        // Set on every bind, so a reused holder always ends up with the regular typeface.
        holder.subjectName.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
        final GroupWiseAttendance.GroupWiseData subject = subjects.get(holder.getAdapterPosition());

        if (subject != null) {
            String subName = subject.getGroupName();
            // A null or empty group name shows the subject_not_available string, and
            // getSubjectIcon gives it the placeholder icon.
            holder.subjectName.setText(!TextUtils.isEmpty(subName) ? subName : context.getResources().getString(R.string.subject_not_available));
            // getSubjectIcon returns a drawable resource id, which Glide loads into the row's
            // image view.
            Glide.with(context)
                    .load(getSubjectIcon(subName))
                    .into(holder.subjectImage);

            // The lambda captures this entry, so a tap reports the subject bound here even after
            // the holder has been reused.
            holder.moduleLayout.setOnClickListener(view -> handleItemClick(subject, view));
        }
    }

    // Maps a subject name to its icon drawable
    private int getSubjectIcon(String subName) {
        // Null or empty names get the placeholder before trimming; a name of only spaces passes
        // this check, trims to "" and falls through to the final placeholder branch.
        if (TextUtils.isEmpty(subName)) return R.drawable.syl_all_placeholder;
        // Matching uses the trimmed name and ignores case, so " Biology " matches "biology" and
        // gets syl_bio. Only whole names match, so "Biology II" gets the placeholder.
        String subject = subName.trim();
        int resId;
        // Branches are checked top to bottom and the first match wins; no name appears in two
        // branches, so reordering them does not change any result.
        if (subject.equalsIgnoreCase("maths") || subject.equalsIgnoreCase("math")
                || subject.equalsIgnoreCase("mathematics")) {
            resId = R.drawable.syl_maths;
        } else if (subject.equalsIgnoreCase("accounts") || subject.equalsIgnoreCase("accounting")
                || subject.equalsIgnoreCase("account")) {
            resId = R.drawable.syl_accounting;
        } else if (subject.equalsIgnoreCase("bio") || subject.equalsIgnoreCase("biology")) {
            resId = R.drawable.syl_bio;
        } else if (subject.equalsIgnoreCase("chemistry") || subject.equalsIgnoreCase("science")) {
            // "science" shares the chemistry icon, just as "kcet physics" shares the physics icon
            // below.
            resId = R.drawable.syl_chemistry;
        } else if (subject.equalsIgnoreCase("physics") || subject.equalsIgnoreCase("kcet physics")) {
            resId = R.drawable.syl_physics;
        } else if (subject.equalsIgnoreCase("history")) {
            resId = R.drawable.syl_history;
        } else if (subject.equalsIgnoreCase("english")) {
            resId = R.drawable.syl_english;
        } else if (subject.equalsIgnoreCase("hindi")) {
            resId = R.drawable.syl_hindi;
        } else if (subject.equalsIgnoreCase("computer") || subject.equalsIgnoreCase("computer science") || subject.equalsIgnoreCase("cs")) {
            resId = R.drawable.syl_cs;
        } else if (subject.equalsIgnoreCase("geo") || subject.equalsIgnoreCase("geography")) {
            resId = R.drawable.syl_geography;
        } else if (subject.equalsIgnoreCase("economics") || subject.equalsIgnoreCase("economy")) {
            resId = R.drawable.syl_economics;
        } else if (subject.equalsIgnoreCase("sst") || subject.equalsIgnoreCase("social") || subject.equalsIgnoreCase("social study") || subject.equalsIgnoreCase("social studies")) {
            resId = R.drawable.syl_sst;
        } else if (subject.equalsIgnoreCase("physical education") || subject.equalsIgnoreCase("physical")) {
            resId = R.drawable.syl_phy_edu;
        } else if (subject.equalsIgnoreCase("music") || subject.equalsIgnoreCase("musical")) {
            resId = R.drawable.syl_music;
        } else {
            // Any unmatched name, such as "art", gets the same placeholder as an empty name.
            resId = R.drawable.syl_all_placeholder;
        }
        return resId;
    }

    private void handleItemClick(GroupWiseAttendance.GroupWiseData subject, View view) {
        // subjectId must be a decimal integer string: "12" is passed on as 12, while null or "12a"
        // makes Integer.parseInt throw NumberFormatException when the row is tapped.
        itemClickListener.onItemClick(Integer.parseInt(subject.getSubjectId()), subject.getGroupName());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createSubjectHolder(viewGroup, i);
    }

    /**
     * Static, so it holds only its views; the typeface and click handling are applied later in
     * bindSubjectHolder.
     */
    static class LessonSubjectHolder extends RecyclerView.ViewHolder {
        ConstraintLayout moduleLayout;
        ImageView subjectImage;
        TextView subjectName;
        ImageView dropIcon;

        public LessonSubjectHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every later bind.
            this.subjectImage = itemView.findViewById(R.id.iv_subject_image);
            this.subjectName = itemView.findViewById(R.id.tv_subject_name);
            this.dropIcon = itemView.findViewById(R.id.tv_drop_selected);
            this.moduleLayout = itemView.findViewById(R.id.cl_recent_module);
        }
    }
}
