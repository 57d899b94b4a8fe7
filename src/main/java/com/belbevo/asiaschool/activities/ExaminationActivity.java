/*
 * Shows the logged-in student's exam graph web page in a WebView. onCreate inflates the data-bound
 * layout and asks the local database for the user. onDataLoaded takes the first user row and
 * passes its class, profile, student, section and academic-year ids to loadGraph, which builds the
 * query URL on the server base URL and loads it. The back key steps back through the page history
 * before it closes the screen.
 */
package com.belbevo.asiaschool.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.databinding.ActivityExaminationBinding;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

public class ExaminationActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    private ActivityExaminationBinding binding;



    /**
     * The parameter order is class, profile id, student id, section, year, while the query lists
     * profile, class, section, student, year; the call in onDataLoaded passes its arguments in
     * parameter order.
     */
    private void loadGraph(final int claz, final int studentProfileId, final int studentId, final int section, final String examYear) {
        String graphUrl = ServerData.getInstance().getBaseUrl() + "/mobile/ShowExamGraphGraph" +
                "?student_profile_id=" + studentProfileId +
                "&classid=" + claz+
                "&sectionid=" + section +
                "&studentid=" + studentId+
                "&academicyearid=" + examYear;

        // Overview mode with built-in zoom lets the whole graph page fit on screen and still be
        // zoomed.
        binding.examinationWebView.getSettings().setLoadWithOverviewMode(true);
        binding.examinationWebView.setScrollbarFadingEnabled(false);
        binding.examinationWebView.getSettings().setBuiltInZoomControls(true);
        binding.examinationWebView.getSettings().setSupportZoom(true);
        binding.examinationWebView.setVerticalScrollBarEnabled(false);
        binding.examinationWebView.setHorizontalScrollBarEnabled(false);
        // A plain WebViewClient keeps links followed from the page loading inside this WebView
        // instead of handing them to another app.
        binding.examinationWebView.setWebViewClient(new WebViewClient());
        binding.examinationWebView.getSettings().setJavaScriptEnabled(true);
        binding.examinationWebView.loadUrl(graphUrl);



    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_examination);
        ButterKnife.bind(this);
        setToolbarChildTitle(getString(R.string.app_name_examination_graph));
        // The user row arrives later through onDataLoaded, and only then is the graph URL built.
        DatabaseOperations.loadData(ExaminationActivity.this,R.string.getUser,"");
    }



    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Only results keyed by DatabaseUtils.USER are handled; an empty list does nothing, and a
        // null first row shows a toast.
        if (tableKey==DatabaseUtils.USER) {
            if (data.size()>0) {
                ArrayList<User> user = (ArrayList<User>)data;
                User logedInUser = user.get(0);
                if (logedInUser!=null) {
                    int studentProfileClass             = logedInUser.getClassId();
                    int studentProfileId                = logedInUser.getStudentProfileId();
                    int studentSection                  = logedInUser.getSectionId();
                    String academicYear                 = logedInUser.getAcademicYearId();
                    loadGraph(studentProfileClass,studentProfileId,logedInUser.getStudentId(),studentSection,academicYear);
                } else
                    showCustomToast("Data not found");
            }
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key is consumed (returns true) whether it steps back in the page history or
        // finishes the activity; other keys go to default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.examinationWebView.canGoBack())
                binding.examinationWebView.goBack();
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
