/*
 * Presents an incoming visitor's name, organisation and photo, and lets the user accept or reject
 * the meeting. Both buttons pass the visitor's ID, the user type and a status code to
 * MeetingRemarkActivity, then finish this screen so the remark step replaces it on the back stack.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.AppUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class VisitorMeetingActivity extends BaseActivity {

    @BindView(R.id.iv_visitor)
    ImageView iv_visitor;

    @BindView(R.id.tv_visitorName)
    TextView tv_visitorName;

    @BindView(R.id.tv_org)
    TextView tv_org;

    @BindView(R.id.btn_accept)
    Button btn_accept;

    @BindView(R.id.btn_reject)
    Button btn_reject;

    /**
     * Read from the launching intent so openMeetingRemark can forward it; empty when the extra is
     * missing.
     */
    private String id = "";
    private String userType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_meeting);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.hasExtra("ID") ? intent.getStringExtra("ID") : "";
        userType = intent.hasExtra("USER_TYPE") ? intent.getStringExtra("USER_TYPE") : "";
        String name = intent.getStringExtra("NAME");
        String org = intent.getStringExtra("ORG");
        String image = intent.getStringExtra("IMAGE");
        // A missing or empty name shows "Visitor", and a missing organisation shows nothing.
        tv_visitorName.setText(name != null && name.length() > 0 ? name : "Visitor");
        tv_org.setText(org != null ? org : "");
        if (image != null && image.length() > 0) {
            // A bare key is turned into a file URL: an image value "abc" becomes
            // AppUtil.buildUrl("/file?key=abc"). Values starting with "http", or already holding
            // "/file?key=", are loaded as they are.
            if (!image.contains("/file?key=") && !image.startsWith("http")) {
                image = AppUtil.buildUrl("/file?key=" + image);
            }
            // The placeholder shows blank_user while the photo loads; with no image at all the
            // same drawable is set directly.
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.blank_user, null)))
                    .load(image)
                    .into(iv_visitor);
        } else {
            iv_visitor.setImageResource(R.drawable.blank_user);
        }
    }

    @OnClick(R.id.btn_accept)
    public void acceptMeeting() {
        openMeetingRemark("2");
    }

    @OnClick(R.id.btn_reject)
    public void rejectMeeting() {
        openMeetingRemark("3");
    }

    /**
     * Accept passes "2" and reject "3" as STATUS, and FROM carries this class's simple name,
     * "VisitorMeetingActivity".
     */
    private void openMeetingRemark(String status) {
        Intent intent = new Intent(this, MeetingRemarkActivity.class);
        intent.putExtra("FROM", VisitorMeetingActivity.class.getSimpleName());
        intent.putExtra("ID", id);
        intent.putExtra("STATUS", status);
        intent.putExtra("USER_TYPE", userType);
        startActivity(intent);
        finish();
    }
}
