/*
 * Shows a list of timetable entries as cards, each with subject, teacher, time and an icon.
 * RecyclerView calls onCreateViewHolder, which inflates the row layout into a ViewHolder that
 * records the card's and label's starting colors and applies the shared typefaces;
 * onBindViewHolder then fills the row through bindRow. bindRow restores those recorded colors
 * before styleCard recolors the row, so a recycled card never keeps an earlier entry's colors. The
 * icon and the colors both come from the trimmed subject compared case-insensitively, and a time
 * text containing "Interval" overrides the subject.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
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
import com.belbevo.asiaschool.domains.TimeTableBean;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class TimeTableNewAdapter extends RecyclerView.Adapter {
    /**
     * Holds the time text of the most recently bound row; bindRow overwrites it on every call and
     * passes it to the icon and style helpers, so it is only meaningful during a bind.
     */
    String time;
    /**
     * The three typefaces are loaded once in the constructor and shared by every ViewHolder,
     * which, as an inner class, reads them from the enclosing adapter.
     */
    Typeface teacherTypeface;
    Typeface subjectTypeface;
    Typeface boldTypeface;
    private Context context;
    /**
     * Kept by reference, not copied, and read directly by getItemCount and bindRow; it must be
     * non-null, and null elements are skipped by bindRow.
     */
    private List<TimeTableBean> entries;

    public TimeTableNewAdapter(Context context, List<TimeTableBean> entries) {
        this.entries = entries;
        this.context = context;
        // The context must be usable here, and ViewHolders built later rely on these fields
        // already being set.
        teacherTypeface = AppUtil.loadPoppinsRegularTypeface(this.context);
        subjectTypeface = AppUtil.loadPoppinsMediumTypeface(this.context);
        boldTypeface = AppUtil.getPoppinsBoldTypeface(this.context);
    }

    /**
     * The time text is checked first, so an entry whose time contains "Interval" gets the lunch
     * icon whatever its subject. Otherwise the trimmed subject is matched against fixed spellings
     * ignoring case; for example " Biology " trims to "Biology", equals "biology" and yields
     * tt_bio. An empty, null or unmatched subject falls back to tt_all_subs. The "Interval" test
     * is case-sensitive, so "interval" in lower case does not match.
     */
    private int subjectIconRes(String subject, String timeText) {
        // Break periods are flagged by "Interval" in the time text
        if (!TextUtils.isEmpty(timeText) && timeText.contains("Interval")) {
            return R.drawable.tt_lunch;
        }
        if (TextUtils.isEmpty(subject)) {
            return R.drawable.tt_all_subs;
        }
        // trim removes only outer whitespace, so inner spacing must match exactly; "computer
        // science" with two spaces gets the default icon.
        String key = subject.trim();
        if (key.equalsIgnoreCase("maths") || key.equalsIgnoreCase("math") || key.equalsIgnoreCase("mathematics"))
            return R.drawable.tt_maths;
        if (key.equalsIgnoreCase("accounts") || key.equalsIgnoreCase("accounting") || key.equalsIgnoreCase("account"))
            return R.drawable.tt_accounts;
        if (key.equalsIgnoreCase("bio") || key.equalsIgnoreCase("biology"))
            return R.drawable.tt_bio;
        if (key.equalsIgnoreCase("chemistry"))
            return R.drawable.tt_chemistry;
        if (key.equalsIgnoreCase("physics"))
            return R.drawable.tt_physics;
        if (key.equalsIgnoreCase("science"))
            return R.drawable.tt_science;
        if (key.equalsIgnoreCase("history"))
            return R.drawable.tt_history;
        if (key.equalsIgnoreCase("english"))
            return R.drawable.tt_english;
        if (key.equalsIgnoreCase("hindi"))
            return R.drawable.tt_hindi;
        if (key.equalsIgnoreCase("computer") || key.equalsIgnoreCase("computer science") || key.equalsIgnoreCase("cs"))
            return R.drawable.tt_cs;
        if (key.equalsIgnoreCase("geo") || key.equalsIgnoreCase("geography"))
            return R.drawable.tt_geography;
        if (key.equalsIgnoreCase("economics") || key.equalsIgnoreCase("economy"))
            return R.drawable.tt_economics;
        if (key.equalsIgnoreCase("sst") || key.equalsIgnoreCase("social") || key.equalsIgnoreCase("social study") || key.equalsIgnoreCase("social studies"))
            return R.drawable.tt_sst;
        if (key.equalsIgnoreCase("physical education") || key.equalsIgnoreCase("physical"))
            return R.drawable.tt_phy_edu;
        if (key.equalsIgnoreCase("music") || key.equalsIgnoreCase("musical"))
            return R.drawable.tt_music;
        return R.drawable.tt_all_subs;
    }

    /**
     * An "Interval" time turns the card grey and replaces the label text with "Recess", overriding
     * the subject text set earlier. An empty or unmatched subject returns without changing
     * anything, leaving the colors bindRow just restored. Several subjects share a palette; maths,
     * accounts, economics and sst all get the blue pair.
     */
    private void styleCard(String subject, CardView card, TextView label, String timeText) {
        if (!TextUtils.isEmpty(timeText) && timeText.contains("Interval")) {
            card.setCardBackgroundColor(resolveColor(R.color.grey_300));
            label.setTextColor(resolveColor(R.color.grey_600));
            label.setText("Recess");
            return;
        }
        if (TextUtils.isEmpty(subject)) return;
        int bgRes = 0;
        int textRes;
        String key = subject.trim();
        if (key.equalsIgnoreCase("maths") || key.equalsIgnoreCase("math") || key.equalsIgnoreCase("mathematics")) {
            bgRes = R.color.tt_blue_light;
            textRes = R.color.tt_blue_dark;
        } else if (key.equalsIgnoreCase("accounts") || key.equalsIgnoreCase("accounting") || key.equalsIgnoreCase("account")) {
            bgRes = R.color.tt_blue_light;
            textRes = R.color.tt_blue_dark;
        } else if (key.equalsIgnoreCase("bio") || key.equalsIgnoreCase("biology")) {
            bgRes = R.color.tt_green_light;
            textRes = R.color.tt_green_dark;
        } else if (key.equalsIgnoreCase("chemistry")) {
            bgRes = R.color.tt_green_light;
            textRes = R.color.tt_green_dark;
        } else if (key.equalsIgnoreCase("physics")) {
            bgRes = R.color.tt_yellow_light;
            textRes = R.color.tt_yellow_dark;
        } else if (key.equalsIgnoreCase("science")) {
            bgRes = R.color.tt_science_light;
            textRes = R.color.tt_science_dark;
        } else if (key.equalsIgnoreCase("history")) {
            bgRes = R.color.tt_orange_light;
            textRes = R.color.tt_orange_dark;
        } else if (key.equalsIgnoreCase("english")) {
            bgRes = R.color.tt_red_light;
            textRes = R.color.tt_red_dark;
        } else if (key.equalsIgnoreCase("hindi")) {
            bgRes = R.color.tt_sky_light;
            textRes = R.color.tt_sky_dark;
        } else if (key.equalsIgnoreCase("computer") || key.equalsIgnoreCase("computer science") || key.equalsIgnoreCase("cs")) {
            bgRes = R.color.tt_yellow_light;
            textRes = R.color.tt_yellow_dark;
        } else if (key.equalsIgnoreCase("geo") || key.equalsIgnoreCase("geography")) {
            bgRes = R.color.tt_orange_light;
            textRes = R.color.tt_orange_dark;
        } else if (key.equalsIgnoreCase("economics") || key.equalsIgnoreCase("economy")) {
            bgRes = R.color.tt_blue_light;
            textRes = R.color.tt_blue_dark;
        } else if (key.equalsIgnoreCase("sst") || key.equalsIgnoreCase("social") || key.equalsIgnoreCase("social study") || key.equalsIgnoreCase("social studies")) {
            bgRes = R.color.tt_blue_light;
            textRes = R.color.tt_blue_dark;
        } else if (key.equalsIgnoreCase("physical education") || key.equalsIgnoreCase("physical")) {
            bgRes = R.color.grey_300;
            textRes = R.color.grey_600;
        } else if (key.equalsIgnoreCase("music") || key.equalsIgnoreCase("musical")) {
            bgRes = R.color.tt_light_brown;
            textRes = R.color.tt_dark_brown;
        } else {
            // Leaves the default colors restored by bindRow in place.
            return;
        }
        // Both ids go through resolveColor, so every branch above must assign color resources.
        card.setCardBackgroundColor(resolveColor(bgRes));
        label.setTextColor(resolveColor(textRes));
    }

    @Override
    public int getItemCount() {
        // Calls size() on the list directly, so a null list throws here.
        return entries.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.time_table_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRow((ViewHolder) holder, position);
    }

    /**
     * Fills one row from the entry at position. A null entry returns early, so a recycled row
     * keeps its previous content. A null or empty subject shows "N/A", but teacher and time show
     * "N/A" only when null, so an empty string shows as blank.
     */
    public void bindRow(@NonNull ViewHolder holder, int position) {
        TimeTableBean entry = entries.get(position);
        if (entry == null) return;
        String subject = entry.getSubject();
        String teacher = entry.getTeacher();
        time = entry.getTime();
        holder.tvSubject.setText(subject != null && !TextUtils.isEmpty(subject) ? subject : "N/A");
        holder.tvTeacher.setText(teacher == null ? "N/A" : teacher);
        holder.tvTime.setText(time == null ? "N/A" : time);
        // Glide loads the drawable id picked from subject and time; with both null, subjectIconRes
        // returns tt_all_subs.
        Glide.with(context).load(subjectIconRes(subject, time)).into(holder.subjectImgView);
        // The reset is needed because styleCard leaves colors untouched for unmatched subjects;
        // without it a recycled card would show another subject's colors.
        holder.cardView.setCardBackgroundColor(holder.defaultCardColor);
        holder.tvSubject.setTextColor(holder.defaultSubjectColors);
        // Must run after the setText calls above, so the "Recess" label of an interval row is not
        // overwritten by the subject.
        styleCard(subject, holder.cardView, holder.tvSubject, time);
    }

    /**
     * An inner, non-static class so it can read the adapter's typefaces; binding happens before
     * the default colors are captured, which therefore reflect the layout's own values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subjectImgView)
        ImageView subjectImgView;
        @BindView(R.id.tvSubject)
        TextView tvSubject;
        @BindView(R.id.tvTeacher)
        TextView tvTeacher;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.cardView)
        CardView cardView;
        ColorStateList defaultCardColor;
        ColorStateList defaultSubjectColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before any bind changes them; bindRow restores these on every bind.
            defaultCardColor = cardView.getCardBackgroundColor();
            defaultSubjectColors = tvSubject.getTextColors();
            tvSubject.setTypeface(subjectTypeface);
            tvTeacher.setTypeface(teacherTypeface);
            tvTime.setTypeface(teacherTypeface);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Turns a color resource id into a packed ARGB int through the adapter's context.
     */
    int resolveColor(int colorRes) {
        return context.getResources().getColor(colorRes);
    }
}
