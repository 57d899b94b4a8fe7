package com.belbevo.asiaschool.activities;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.theme.util.ThemeUtil;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

/**
 * Hosts the communication area as a three-tab screen whose tabs each run a separate activity:
 * inbox, sent messages and SMS history. onCreate binds the toolbar views, hides the compose button
 * when the stored preference asks for it, registers itself as tab-change listener, adds the tabs,
 * then relabels and restyles each tab indicator. Each indicator's text view is stored as that
 * indicator's tag. onTabChanged reads those tags back to paint the selected tab black on the
 * selected background and the other two grey on the unselected one. The tab ids "First", "Second"
 * and "Third" link the two methods.
 */
public class CommunicationTabHostActivity extends TabActivity implements TabHost.OnTabChangeListener {

    @BindView(R.id.composeBtn)
    ImageView composeBtn;
    @BindView(R.id.tvbackPress)
    TextView tvbackPress;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    TabHost tabHost;

    /**
     * Must run after ButterKnife.bind, since both listeners are set on the bound views; the back
     * text view closes the screen and the compose icon opens the composer.
     */
    public void setClickListeners() {
        tvbackPress.setOnClickListener(this::closeScreen);
        composeBtn.setOnClickListener(this::openComposer);
    }

    private void openComposer(View view) {
        startActivity(new Intent(this, CommunicationComposeActivityNew.class));
    }

    private void closeScreen(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_tabs);
        // Binding must follow setContentView so the toolbar views exist to be found.
        ButterKnife.bind(this);

        setTheme(ThemeUtil.getThemeResId(0));
        tvToolbarTitle.setText(getString(R.string.app_name_communicate));
        // When the stored flag is true the compose icon is removed from the layout, though
        // setClickListeners still attaches a listener to it.
        if (PreferenceService.getInstance().getBoolean("hide_reply_in_comm_to_parent"))
            composeBtn.setVisibility(View.GONE);

        tvToolbarTitle.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        setClickListeners();
        tabHost = getTabHost();
        // The listener is registered before any tab is added; if it fires during addTab, the tags
        // read in onTabChanged are not yet set and the resulting exception is caught there.
        tabHost.setOnTabChangedListener(this);

        // Tab for Inbox
        TabHost.TabSpec inboxSpec = tabHost.newTabSpec("First");
        // Empty indicator; the tab label is set below
        inboxSpec.setIndicator("");
        // Each tab's content is a whole activity launched from this intent inside the tab host.
        Intent inboxIntent = new Intent().setClass(this, CommunicationInboxActivityNew.class);
        inboxSpec.setContent(inboxIntent);

        // Tab for Outbox
        TabHost.TabSpec outboxSpec = tabHost.newTabSpec("Second");
        // Empty indicator; the tab label is set below
        outboxSpec.setIndicator("");
        Intent outboxIntent = new Intent().setClass(this, CommunicationOutboxActivityNew.class);
        outboxSpec.setContent(outboxIntent);

        // Tab for sms history
        TabHost.TabSpec smsHistorySpec = tabHost.newTabSpec("Third");
        // Empty indicator; the tab label is set below
        smsHistorySpec.setIndicator("");
        Intent smsHistoryIntent = new Intent().setClass(this, SMSHistoryActivityNew.class);
        smsHistorySpec.setContent(smsHistoryIntent);

        // Adding all TabSpec to TabHost
        tabHost.addTab(inboxSpec);
        tabHost.addTab(outboxSpec);
        tabHost.addTab(smsHistorySpec);
        // One shared wrap-content size is applied to every indicator, so each indicator is sized
        // to its label.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Indices 0, 1 and 2 get the inbox, sent and SMS history labels in white, mixed case; the
        // tag and layout params are set only for these, because the default branch continues past
        // them, so any extra child would keep no tag.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setAllCaps(false);

            switch (i) {
                case 0:
                    tv.setText(getString(R.string.inbox));
                    break;
                case 1:
                    tv.setText(getString(R.string.sent));
                    break;
                case 2:
                    tv.setText(getString(R.string.sms_history));
                    break;
                default:
                    continue;
            }
            // The label view is stored as the tag so the coloring code can reach it without
            // searching the indicator again.
            tabHost.getTabWidget().getChildAt(i).setTag(tv);
            tabHost.getTabWidget().getChildAt(i).setLayoutParams(layoutParams);
        }

        // Initial styling repeats the "First" branch of onTabChanged, so tab 0 starts black on the
        // selected background while tabs 1 and 2 are grey on the unselected one; these lines
        // assume exactly three tagged children.
        tabHost.getTabWidget().setCurrentTab(0);

        ((TextView) tabHost.getTabWidget().getChildAt(0).getTag()).setTextColor(getResources().getColor(R.color.black));
        tabHost.getTabWidget().getChildAt(0).setBackground(getResources().getDrawable(R.drawable.tab_selected));

        ((TextView) tabHost.getTabWidget().getChildAt(1).getTag()).setTextColor(getResources().getColor(R.color.grey_500));
        tabHost.getTabWidget().getChildAt(1).setBackground(getResources().getDrawable(R.drawable.tab_un_selected));

        ((TextView) tabHost.getTabWidget().getChildAt(2).getTag()).setTextColor(getResources().getColor(R.color.grey_500));
        tabHost.getTabWidget().getChildAt(2).setBackground(getResources().getDrawable(R.drawable.tab_un_selected));
    }

    @Override
    public void onTabChanged(String tabId) {

        try {
            // Ids match case-insensitively against the specs created in onCreate; any other id
            // leaves all three indicators unchanged.
            if (tabId.equalsIgnoreCase("First")) {
                ((TextView) tabHost.getTabWidget().getChildAt(0).getTag()).setTextColor(getResources().getColor(R.color.black));
                tabHost.getTabWidget().getChildAt(0).setBackground(getResources().getDrawable(R.drawable.tab_selected));

                ((TextView) tabHost.getTabWidget().getChildAt(1).getTag()).setTextColor(getResources().getColor(R.color.grey_500));
                tabHost.getTabWidget().getChildAt(1).setBackground(getResources().getDrawable(R.drawable.tab_un_selected));

                ((TextView) tabHost.getTabWidget().getChildAt(2).getTag()).setTextColor(getResources().getColor(R.color.grey_500));
                tabHost.getTabWidget().getChildAt(2).setBackground(getResources().getDrawable(R.drawable.tab_un_selected));

            } else if (tabId.equalsIgnoreCase("Second")) {
                ((TextView) tabHost.getTabWidget().getChildAt(0).getTag()).setTextColor(getResources().getColor(R.color.grey_500));
                tabHost.getTabWidget().getChildAt(0).setBackground(getResources().getDrawable(R.drawable.tab_un_selected));


                ((TextView) tabHost.getTabWidget().getChildAt(1).getTag()).setTextColor(getResources().getColor(R.color.black));
                tabHost.getTabWidget().getChildAt(1).setBackground(getResources().getDrawable(R.drawable.tab_selected));

                ((TextView) tabHost.getTabWidget().getChildAt(2).getTag()).setTextColor(getResources().getColor(R.color.grey_500));
                tabHost.getTabWidget().getChildAt(2).setBackground(getResources().getDrawable(R.drawable.tab_un_selected));
            } else if (tabId.equalsIgnoreCase("Third")) {

                ((TextView) tabHost.getTabWidget().getChildAt(0).getTag()).setTextColor(getResources().getColor(R.color.grey_500));
                tabHost.getTabWidget().getChildAt(0).setBackground(getResources().getDrawable(R.drawable.tab_un_selected));

                ((TextView) tabHost.getTabWidget().getChildAt(1).getTag()).setTextColor(getResources().getColor(R.color.grey_500));
                tabHost.getTabWidget().getChildAt(1).setBackground(getResources().getDrawable(R.drawable.tab_un_selected));

                ((TextView) tabHost.getTabWidget().getChildAt(2).getTag()).setTextColor(getResources().getColor(R.color.black));
                tabHost.getTabWidget().getChildAt(2).setBackground(getResources().getDrawable(R.drawable.tab_selected));
            }

        } catch (Exception s) {
            // Any failure, such as a null tag or a missing child, is printed instead of thrown,
            // which can leave the styling half updated.
            s.printStackTrace();
        }
    }
}
