/*
 * Shows a teacher's leave balances as a grid, with leave types across the top, five balance
 * categories down the side and values from a JSON response in the cells. onCreateView binds the
 * views and calls loadLeaveData. loadLeaveData fixes the row captions and asks a
 * TeacherLeavePresenter for the balance of the stored employee id, with this fragment as the
 * listener. The reply arrives in onCommonAction, which parses the JSON, takes the leave types from
 * it, appends a Total column and calls buildTable. buildTable fills two tables in step: tl_columns
 * holds the caption column and tl_days_rows holds the header and value rows, so their rows pair up
 * one for one.
 */
package com.belbevo.asiaschool.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.DefaultModel;
import com.belbevo.asiaschool.presenter.TeacherLeavePresenter;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalanceLeaveTeacherFragment extends BaseFragment implements Listeners.CommonListener{

    private static final String TAG = "BalanceLeaveTeacherFragment";

    @BindView(R.id.tl_days_rows) TableLayout tl_days_rows;
    @BindView(R.id.tl_columns) TableLayout tl_columns;
    @BindView(R.id.tvNoData) TextView tvNoData;
    @BindView(R.id.sv_table) ScrollView sv_table;

    /**
     * Column definitions, one per leave type plus a trailing Total entry added in onCommonAction;
     * its size decides whether the table or the no-data text is shown.
     */
    private List<DefaultModel> leaveTypes;
    /**
     * Row captions; each one, trimmed, is also the lookup passed to presenter.getJsonKey, so
     * changing a caption changes which JSON object feeds that row.
     */
    private List<String> rowLabels;
    private TeacherLeavePresenter presenter;
    /**
     * The whole parsed response, kept so buildTable can read both the per-row objects and the
     * future-leave object.
     */
    private JSONObject leaveBalanceJson;
    /**
     * Set in onAttach, which runs before onCreateView, so loadLeaveData and buildTable see it set.
     */
    private Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_balance_leave_teacher, container, false);
        ButterKnife.bind(this, view);
        loadLeaveData();
        return view;
    }

    private void loadLeaveData() {
        // Skips the request when the fragment is no longer attached to its activity.
        if (!isAdded()) {
            return;
        }
        leaveTypes = new ArrayList<>();
        rowLabels = new ArrayList<>();

        rowLabels.add("Previous Balance Leaves");
        rowLabels.add("Current Months Leaves");
        rowLabels.add("Avail Leaves");
        rowLabels.add("Future Leave Applied");
        rowLabels.add("Balance Leaves");

        int teacherId = PreferenceService.getInstance().getInt("EmployeeId");
        presenter = new TeacherLeavePresenter(context);
        // The listener is registered before the request so that the reply reaches onCommonAction.
        presenter.setListener(this);
        presenter.loadLeaveBalance(context, String.valueOf(teacherId));
    }

    private void buildTable() {
        if (!isAdded()) {
            return;
        }

        // Colours are resolved once: blue cells with white text for headers and captions, white
        // cells with gray text for values.
        int whiteColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
        int textGrayColor = ResourcesCompat.getColor(getResources(), R.color.text_gray, null);
        int primaryBlueColor = ResourcesCompat.getColor(getResources(), R.color.primary_blue, null);
        int blackColor = ResourcesCompat.getColor(getResources(), R.color.black, null);
        try {

            // Both tables are emptied first, so a second call rebuilds the grid instead of
            // appending to it.
            tl_days_rows.removeAllViews();
            tl_columns.removeAllViews();

            if (leaveTypes.size() > 0) {

                TableRow header_tableRow = new TableRow(context);

                // The header row and its 'Leaves' corner cell both use 160x100, and every caption
                // and value row uses 220x200, so each row in tl_columns has the same height as its
                // partner in tl_days_rows.
                TableRow.LayoutParams params_height35 = new TableRow.LayoutParams(160,100);
                TableRow.LayoutParams params_height30 = new TableRow.LayoutParams(220,200);

                params_height35.setMargins(1,1,1,1);
                params_height30.setMargins(2,2,2,2);

                for (int i = 0; i < leaveTypes.size(); i++) {

                    header_tableRow.addView(AppUtil.createLabelView(context,leaveTypes.get(i).getName(),primaryBlueColor,whiteColor),params_height35);
                }

                tl_days_rows.addView(header_tableRow,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                if (rowLabels.size() > 0) {

                    // Runs rowLabels.size()+1 times. At i=0 only the corner cell goes into
                    // tl_columns, because the header of tl_days_rows was already added above. For
                    // i from 1 to 5, rowLabels.get(i-1) drives both the caption and the value row.
                    for (int i = 0; i <= rowLabels.size(); i++) {

                        TableRow tableRow;

                        if (i==0){

                            tableRow = new TableRow(context);

                            TextView labelView = AppUtil.createLabelView(context,"Leaves",primaryBlueColor,whiteColor);

                            labelView.setGravity(Gravity.CENTER);

                            tableRow.addView(labelView,params_height35);


                        }else{
                            tableRow = new TableRow(context);

                            TextView labelView = AppUtil.createLabelView(context,rowLabels.get(i-1),primaryBlueColor,whiteColor);
                            labelView.setGravity(Gravity.CENTER);
                            tableRow.addView(labelView,params_height30);
                        }

                        tl_columns.addView(tableRow,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                        if (i !=0) {

                            List<String> data = new ArrayList<>();

                            TableRow valueRows = new TableRow(context);

                            data.clear();

                            if (leaveBalanceJson != null) {

                                // An empty key, or a key absent from the response, leaves data
                                // empty, so the row falls back to default values below.
                                String key = presenter.getJsonKey(rowLabels.get(i-1).trim());
                                if (key.length() > 0 && leaveBalanceJson.has(key)){

                                    JSONObject jsonObject = leaveBalanceJson.getJSONObject(key);
                                    // The subtraction below treats entry j of data as the value
                                    // for leaveTypes entry j.
                                    data.addAll(presenter.getLeaveValues(jsonObject,leaveTypes));

                                    // The balance shown excludes leaves already applied for future dates
                                    if (key.equalsIgnoreCase("employee_closing_balance_Obj")){
                                        // getJSONObject throws if this key is absent, which ends
                                        // the build through the catch below.
                                        JSONObject futureAppObj = leaveBalanceJson.getJSONObject("employee_future_leave_app_obj");

                                        Iterator<?> keys = futureAppObj.keys();


                                        // Each key is a leave type id as text and is matched
                                        // against the column ids; a key that matches no column is
                                        // skipped. Example: a closing value of "5.0" in the column
                                        // with id 3 and a future entry "3": 2 give 5.0 - 2 =
                                        // "3.0".
                                        while( keys.hasNext() ) {

                                            String _key = (String)keys.next();

                                            for (int j=0; j<leaveTypes.size(); j++){
                                                if (_key.equalsIgnoreCase(String.valueOf(leaveTypes.get(j).getId()))){

                                                    float  futureAppliedLeave = Float.parseFloat(String.valueOf(futureAppObj.get(_key)));
                                                    float  closingLeavesBal = Float.parseFloat(data.get(j));
                                                    float  finalBal = closingLeavesBal - futureAppliedLeave;
                                                    data.set(j,String.valueOf(finalBal));

                                                    // The first column whose id matches ends the search
                                                    // for that key.
                                                    break;
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                            // When nothing was read, the row gets the presenter's defaults.
                            // Otherwise the list from appendTotal is shown, so its length, not
                            // leaveTypes, decides how many cells the row gets.
                            if (data.size() == 0){
                                data = presenter.getDefaultValues(leaveTypes);
                            }else{
                                data = presenter.appendTotal(data);
                            }

                            for (int j = 0; j < data.size(); j++) {
                                valueRows.setGravity(Gravity.CENTER_VERTICAL);

                                // Each raw string passes through presenter.formatValue before
                                // display.
                                String valueData = presenter.formatValue(data.get(j));
                                valueRows.addView(AppUtil.createLabelView(context, valueData,whiteColor,textGrayColor),params_height30);
                            }

                            tl_days_rows.addView(valueRows,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                        }
                    }
                }
            }

            // The final visibility depends only on whether any leave types exist, and it overrides
            // what onCommonAction set before calling here.
            tvNoData.setVisibility(leaveTypes.size() > 0 ? View.GONE : View.VISIBLE);
            sv_table.setVisibility(leaveTypes.size() > 0 ? View.VISIBLE : View.GONE);

        }catch (Exception e){

            // Any failure while building stops the build here and leaves the rows added so far,
            // including a non-numeric value reaching Float.parseFloat.
            System.out.println("Exception: " + e.getMessage());
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Error callbacks from the presenter leave the screen unchanged.
     */
    @Override
    public void onCommonEvent(Object error) {

    }

    @Override
    public void onCommonAction(Object response, Object tag) {

        // The response is cast to a String, and the tag is not read.
        String result = (String) response;
        if (result != null){
            try {
                leaveBalanceJson = new JSONObject(result);

                // Without leaveTypeArray, leaveTypes keeps whatever list it already held, which
                // after loadLeaveData is empty.
                if (leaveBalanceJson.has("leaveTypeArray")){
                    JSONArray leaveTypeArray = leaveBalanceJson.getJSONArray("leaveTypeArray");
                    leaveTypes = presenter.parseLeaveTypes(leaveTypeArray);
                }

                // The Total column is added only after at least one real leave type, and it goes
                // last with id -1.
                if (leaveTypes.size() > 0){
                    DefaultModel defaultModel = new DefaultModel();
                    defaultModel.setName("Total");
                    defaultModel.setId(-1);
                    leaveTypes.add(defaultModel);

                }

                tvNoData.setVisibility(View.GONE);
                sv_table.setVisibility(View.VISIBLE);

                buildTable();

            } catch (JSONException e) {
                // Malformed JSON is only logged, and the grid keeps its previous contents.
                e.printStackTrace();
            }
        }
    }
}
