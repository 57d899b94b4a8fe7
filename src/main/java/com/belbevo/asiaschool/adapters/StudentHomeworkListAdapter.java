/*
 * Shows a list of StudentHomeworkCorrectionDetails in a RecyclerView as cards, each with a photo,
 * name, class, submission date and checking date. onCreateViewHolder inflates the row layout into
 * a ViewHolder, whose constructor binds the views and sets their typeface. onBindViewHolder hands
 * each row to bindItem, which reads one item, puts the not-available string in place of empty
 * values, and builds two-colour label and value text through buildSpannedText. A tap on a card
 * passes that item to the listener given at construction.
 */
package com.belbevo.asiaschool.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.StudentHomeworkCorrectionDetails;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CircularImageView;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.List;

public class StudentHomeworkListAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports zero rows, so bindItem is never reached with a null
     * list.
     */
    List<StudentHomeworkCorrectionDetails> homeworkList;
    Context context;
    /**
     * Called on every card tap without a null check, so it must be non-null once rows can be
     * tapped.
     */
    Listeners.ItemClickListener clickListener;

    public StudentHomeworkListAdapter(Context context, List<StudentHomeworkCorrectionDetails> homeworkResult, Listeners.ItemClickListener listener) {
        this.context = context;
        this.homeworkList = homeworkResult;
        this.clickListener = listener;
    }

    // Label and value in their own colour and typeface
    private SpannableStringBuilder buildSpannedText(String tagLetter, String value, int colorLetter, int color) {
        // Joins two spans: the tag in colorLetter and the value in color, both with the same
        // typeface. A tag "Class : " (8 chars) and value "5A" give "Class : 5A", with chars 0–7 in
        // the tag colour. value must be non-null because its length is read. Callers pass the n/a
        // string in its place.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString letterTag = new SpannableString(tagLetter);
        letterTag.setSpan(new ForegroundColorSpan(colorLetter), 0, tagLetter.length(), 0);
        letterTag.setSpan(AppUtil.loadPoppinsRegularTypeface(context), 0, tagLetter.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(letterTag);

        SpannableString valueString = new SpannableString(value);
        valueString.setSpan(new ForegroundColorSpan(color), 0, value.length(), 0);
        valueString.setSpan(AppUtil.loadPoppinsRegularTypeface(context), 0, value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(valueString);
        return builder;
    }

    @Override
    public int getItemCount() {
        if (homeworkList == null)
            return 0;
        return homeworkList.size();
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position. viewType is not used when inflating.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    public StudentHomeworkListAdapter.ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies layout params, and RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.student_homework_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        bindItem((ViewHolder) viewHolder, position);

    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        final StudentHomeworkCorrectionDetails studentHomeworkDetail = homeworkList.get(position);
        String name = studentHomeworkDetail.getName();
        String className = studentHomeworkDetail.getClassName();
        String submittedOn = studentHomeworkDetail.getSubmittedOn();
        String checkedOn = studentHomeworkDetail.getCheckedOn();
        String studentimg = studentHomeworkDetail.getImage();

        // A null or empty image URL shows the default my_profile drawable instead of loading
        // through Glide.
        if (!TextUtils.isEmpty(studentimg)) {
            AppUtil.loadGlideImage(context, studentimg, holder.imgProfile);
        } else {
            holder.imgProfile.setImageResource(R.drawable.my_profile);

        }
        // A present name is shown bare, but a missing one gets the "Name : " prefix before the n/a
        // string.
        holder.tv_name.setText(TextUtils.isEmpty(name) ? "Name : " + context.getResources().getString(R.string.n_a) : name);

        // The class label is grey and the value black. A null or empty class name becomes the n/a
        // string.
        SpannableStringBuilder spannedTextClassName = buildSpannedText(context.getString(R.string.class_name) + " : ", TextUtils.isEmpty(className) ? context.getResources().getString(R.string.n_a) : className, context.getResources().getColor(R.color.gray_value), context.getResources().getColor(R.color.black));
        holder.tv_class.setText(spannedTextClassName);

        // The submitted-on label is blue. The value falls back to n/a as above.
        SpannableStringBuilder spannedTextSubmittedOn = buildSpannedText(context.getString(R.string.submitted_on) + " ", TextUtils.isEmpty(submittedOn) ? context.getResources().getString(R.string.n_a) : submittedOn, context.getResources().getColor(R.color.blue_bg), context.getResources().getColor(R.color.black));

        holder.tv_SubmittedOn.setText(spannedTextSubmittedOn);

        // The checked-on label is green. The value falls back to n/a as above.
        SpannableStringBuilder spannedTextCheckedOn = buildSpannedText(context.getString(R.string.checked_on) + " ", TextUtils.isEmpty(checkedOn) ? context.getResources().getString(R.string.n_a) : checkedOn, context.getResources().getColor(R.color.green_color_picker), context.getResources().getColor(R.color.black));
        holder.tv_CheckedOn.setText(spannedTextCheckedOn);
        // The listener is set again on each bind, so the card reports the item bound last. The
        // second argument is always null.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(studentHomeworkDetail, null);
            }
        });


    }


    /**
     * An inner, non-static class, so it can use the adapter's context to load the typeface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_class)
        TextView tv_class;
        @BindView(R.id.tv_SubmittedOn)
        TextView tv_SubmittedOn;
        @BindView(R.id.tv_CheckedOn)
        TextView tv_CheckedOn;
        @BindView(R.id.cardview)
        CardView cardview;
        @BindView(R.id.imgProfile)
        CircularImageView imgProfile;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first, because the TextView fields stay null until ButterKnife
            // fills them.
            ButterKnife.bind(this, itemView);
            tv_name.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_class.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_SubmittedOn.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));
            tv_CheckedOn.setTypeface(AppUtil.loadPoppinsRegularTypeface(context));


        }
    }

}
