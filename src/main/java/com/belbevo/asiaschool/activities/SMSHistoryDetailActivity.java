/*
 * Shows one SMS passed in from the history list under the "MESSAGE_DATA" extra: the recipient, the
 * date and the body. onCreate binds the views, reads the extra into the message field, and then
 * populateViews formats the text. The labels "To:" and "Message:" get one typeface and the values
 * another, through spans. Without the extra, the message stays null and only the date view's
 * typeface is changed.
 */
package com.belbevo.asiaschool.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomTypefaceSpan;

public class SMSHistoryDetailActivity extends BaseActivity {


    /**
     * Set to this activity in onCreate before populateViews, which casts it back to Activity for
     * the typeface helpers.
     */
    private Context context;
    private MessageResponseModel.Message message;
    @BindView(R.id.tv_to)
    TextView tv_to;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_messageAlumni)
    TextView tv_message;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;


    private void readIntentExtras()
    {
        Intent intent = getIntent();
        // With no extra, message stays null, and populateViews then leaves all text views as the
        // layout defines them.
        if(intent.hasExtra("MESSAGE_DATA"))
        {
            message = (MessageResponseModel.Message)intent.getParcelableExtra("MESSAGE_DATA");
        }
    }


    private void populateViews()
    {
        Typeface mTfPtSansRegular = AppUtil.getAppTypeface((Activity)context);
        Typeface mTfPtSansRegularIta = AppUtil.loadPtSansTypeface((Activity)context);


        tv_date.setTypeface(mTfPtSansRegularIta);

        if(message!=null) {
            String mMessageTo = message.getMessageTo();
            String mMessageBody = message.getMessageBody();
            String mDate = message.getMessageDate();

            // An empty recipient still gives "To: ". That keeps the span ranges below valid,
            // because the string is at least 4 characters.
            mMessageTo = "To: "+((mMessageTo==null || TextUtils.isEmpty(mMessageTo))?"":mMessageTo);

            // Message body
            mMessageBody = "Message: \n\n"+((mMessageBody==null || TextUtils.isEmpty(mMessageBody))?"N/A":mMessageBody);

            // Date string
            if(mDate!=null&& !TextUtils.isEmpty(mDate)){
            // Dashes become dots, for example day-month-year "dd-MM-yyyy" text rewritten as
            // "dd.MM.yyyy". With no date, the view keeps its layout text.
            mDate = AppUtil.reformatDate(mDate, "dd-MM-yyyy", "dd.MM.yyyy");
            tv_date.setText(mDate);
            }

            SpannableString ss1 = new SpannableString(mMessageTo);
            // Characters 0 to 3 cover "To:" in the label face. From index 3 on, the space and the
            // recipient take the second face.
            ss1.setSpan(new CustomTypefaceSpan("", mTfPtSansRegular), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss1.setSpan(new CustomTypefaceSpan("", mTfPtSansRegularIta), 3, mMessageTo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            tv_to.setText(ss1);

            SpannableString ss2 = new SpannableString(mMessageBody);
            // Characters 0 to 8 cover "Message:". The rest, including the space, the two newlines
            // and the body (or "N/A"), take the second face. Since the string is never shorter
            // than 14 characters, index 8 is in range.
            ss2.setSpan(new CustomTypefaceSpan("", mTfPtSansRegular), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss2.setSpan(new CustomTypefaceSpan("", mTfPtSansRegularIta), 8, mMessageBody.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_message.setText(ss2);
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_history_detail);
        ButterKnife.bind(this);
        context=this;

        setToolbarChildTitle("SMS Detail");

        // The extra must be read first, because populateViews formats whatever message this
        // leaves.
        readIntentExtras();
        populateViews();


    }
}
