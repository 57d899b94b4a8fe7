/*
 * Shows the name of one result record and lets the user open its report file after confirming.
 * newInstance stores the record in the arguments under "SELECTED_RESULT", and onCreate reads it
 * back into the result field. onCreateView then binds the label, applies the font and fills it
 * through bindResultName. A tap on the label checks the report path. If the path is empty it shows
 * a toast; otherwise openResultFile builds a URL, asks for confirmation and opens it with an
 * ACTION_VIEW intent.
 */
package com.belbevo.asiaschool.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Result;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;

public class ResultDetailsFragment extends BaseFragment {

    @BindView(R.id.tv_resultName)
    TextView tv_resultName;

    private Context context;

    private Result.ResultData result;

    /**
     * The bundle key must match the one onCreate reads, or result stays null and nothing is shown.
     */
    public static ResultDetailsFragment newInstance(Result.ResultData result) {
        ResultDetailsFragment fragment = new ResultDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SELECTED_RESULT", result);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ResultDetailsFragment() {
        // Required empty public constructor
    }


    private void openResultFile(final String pdfPath) {

        // The stored report path is turned into a full URL before it is logged and opened.
        final String url = AppUtil.buildUrl(pdfPath);

        LogUtils.logInfo("", ">>>>>  Path (Result): " + url);

        // The file opens only from the dialog's positive button; the negative button just
        // dismisses the dialog.
        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {

                final Uri path = Uri.parse(url);
                if (path != null) {
                    // ACTION_VIEW with the URL lets the system pick an app that can show it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, path);
                    context.startActivity(intent);
                    dialog.cancel();
                } else {
                    showToastMessage(getString(R.string.no_data_download));
                }
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {

                dialog.dismiss();
            }
        }, context.getString(R.string.download_alert_message), true);

    }

    private void bindResultName() {

        if (!isAdded())
            return;

        // When no record was passed, the label keeps its layout text and gets no click listener.
        if (result != null) {

            // Get the result name and file path
            final String resultName = result.getReportName();
            final String path = result.getReport();

            // underline the result label
            String view_result = getString(R.string.view_result) + " " + resultName;
            SpannableString spanStr = new SpannableString(view_result);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            // The underline spans the whole label, from index 0 to its length.
            spanStr.setSpan(underlineSpan, 0, spanStr.length(), 0);


            // A record named "Term 1" shows the view_result string plus " Term 1", underlined; a
            // null or empty name shows the n_a string instead.
            CharSequence text = (resultName == null ||
                    TextUtils.isEmpty(resultName)) ? getString(R.string.n_a) : spanStr;
            tv_resultName.setText(text);

            tv_resultName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is set even when the label shows n_a. The path is checked only
                    // at tap time, using the value captured when the label was bound.
                    if (path == null || TextUtils.isEmpty(path))
                        showToastMessage(getString(R.string.no_data_download));
                    else
                        openResultFile(path);
                }
            });

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_view, container, false);
        ButterKnife.bind(this, view);

        // The font is applied before the text is set, and both steps rely on the view binding done
        // just above.
        applyTypeface();

        bindResultName();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is used by openResultFile to build the dialog and start the viewer
        // activity.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            if (getArguments().containsKey("SELECTED_RESULT")) {

                // If the key is absent, result stays null, and bindResultName skips its work.
                this.result = getArguments().getParcelable("SELECTED_RESULT");
            }
        }
    }

    public void applyTypeface() {

        if (!isAdded())
            return;

        AppUtil.applyAppFont(tv_resultName, this.getActivity());
    }
}
