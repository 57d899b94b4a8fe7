/*
 * Shows admission summary entries with reference number, class, name, father's name and a mobile
 * number that opens the phone dialer when tapped. onCreateViewHolder goes through
 * inflateViewHolder, which first swaps the stored context for the parent's. The ViewHolder
 * constructor then casts that context to Activity to set the FontAwesome typeface. bindItem takes
 * the entry at the holder's adapter position and writes labelled strings, using "N/A" for null
 * fields.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;

public class SummaryDataAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null: getItemCount calls size() unguarded.
     */
    private ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> summaries;
    private Context context;


    public SummaryDataAdapter(Context context, ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> summaries) {
        this.context = context;

        this.summaries = summaries;

    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }


    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the context from the constructor, so the ViewHolder cast, string lookups and
        // the dial intent all use the parent's context. That context must be an Activity.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_admission_summary, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {
        bindItem((ViewHolder) viewholder, position);
    }

    public void bindItem(@NonNull ViewHolder holdr, int position) {


        // Uses the holder's adapter position; the position argument is not read.
        final int adapterPosition = holdr.getAdapterPosition();
        final AdminFeeAdmissionArray.AdmissionSummaryDetailData admission_Summary_detail_data = summaries.get(adapterPosition);


        // A null entry leaves the row's previous text in place.
        if (admission_Summary_detail_data != null) {

            String name = admission_Summary_detail_data.getName();
            String enroll = admission_Summary_detail_data.getEnquiryNo();
            String class_name = admission_Summary_detail_data.getClassName();
            String father_name = admission_Summary_detail_data.getFatherName();
            final String mobile_no = admission_Summary_detail_data.getMobileNo();
            // Only null becomes "N/A"; an empty number leaves the label ending in " : ". With a
            // label "Mobile" and number "12345" this yields "Mobile : 12345".
            String mobilelabel = context.getString(R.string.mobile_no) + " : " + (mobile_no != null ? mobile_no : "N/A");
            // Tapping the number opens the dialer
            ClickableSpan mobileSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                    // Null or empty numbers do nothing. ACTION_DIAL only opens the dialer with the
                    // number filled in. A failure to start it, such as no app handling the intent,
                    // is caught and printed.
                    if (mobile_no != null && mobile_no.length() > 0) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + mobile_no));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the underline that ClickableSpan draws by default.
                    ds.setUnderlineText(false);
                }
            };
            SpannableString spannedmobile = new SpannableString(mobilelabel);
            // The span runs from the first ':' to the end. For "Mobile : 12345" that is index 7 to
            // 14, so the colon, space and number are tappable. The label always contains " : ", so
            // indexOf never returns -1.
            spannedmobile.setSpan(mobileSpan, mobilelabel.indexOf(':'), mobilelabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Null values become "N/A", but empty strings show only the label.
            holdr.tv_enquiryNo.setText(enroll != null ? context.getString(R.string.reference) + " : " + enroll : context.getString(R.string.reference) + " : " + "N/A");
            // The "Class" label is a fixed string, while the other labels come from string
            // resources.
            holdr.tv_classSummary.setText(class_name != null ? "Class : " + class_name : "Class : " + "N/A");
            holdr.tv_nameSummary.setText(name != null ? context.getString(R.string.name) + " : " + name : context.getString(R.string.name) + " : " + "N/A");
            holdr.tv_fatherNameSummary.setText(father_name != null ? context.getString(R.string.father_name) + " : " + father_name : context.getString(R.string.father_name) + " : " + "N/A");
            holdr.tv_mobileSummary.setText(spannedmobile);
            // LinkMovementMethod is what sends taps on the TextView to the ClickableSpan. Without
            // it onClick never fires.
            holdr.tv_mobileSummary.setMovementMethod(LinkMovementMethod.getInstance());


        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }



    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_enquiryNo)
        TextView tv_enquiryNo;

        @BindView(R.id.tv_classSummary)
        TextView tv_classSummary;

        @BindView(R.id.tv_nameSummary)
        TextView tv_nameSummary;

        @BindView(R.id.tv_fatherNameSummary)
        TextView tv_fatherNameSummary;

        @BindView(R.id.tv_mobileSummary)
        TextView tv_mobileSummary;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The Activity cast throws ClassCastException if the current context is not an
            // Activity. The same typeface is then set on all five fields.
            Typeface tfIconFont = AppUtil.loadFontAwesomeTypeface((Activity) context);


            tv_enquiryNo.setTypeface(tfIconFont);
            tv_classSummary.setTypeface(tfIconFont);
            tv_nameSummary.setTypeface(tfIconFont);
            tv_fatherNameSummary.setTypeface(tfIconFont);
            tv_mobileSummary.setTypeface(tfIconFont);

        }


    }

}
