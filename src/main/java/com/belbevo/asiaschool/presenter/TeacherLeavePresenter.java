/*
 * Helpers for a leave-balance table. loadLeaveBalance asks TeacherLeaveModel for one employee's
 * balance, and the result reaches the listener given through setListener. The other methods are
 * pure helpers: they parse leave types from JSON, map row labels to the JSON keys that hold each
 * row, pull per-type values from such an object, append a total, and format numbers without a
 * trailing ".0".
 */
package com.belbevo.asiaschool.presenter;

import android.content.Context;

import com.belbevo.asiaschool.domains.tables.DefaultModel;
import com.belbevo.asiaschool.model.TeacherLeaveModel;
import com.belbevo.asiaschool.utils.Listeners;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TeacherLeavePresenter {

    private TeacherLeaveModel teacherLeaveModel;

    public TeacherLeavePresenter(Context context) {
        teacherLeaveModel = new TeacherLeaveModel(context);
    }

    public void setListener(Listeners.CommonListener listener) {
        teacherLeaveModel.setListener(listener);
    }

    public void loadLeaveBalance(Context context, String employeeId) {
        // The employee id is appended to the query string without encoding.
        teacherLeaveModel.fetchLeaves("/mobile/staffLeaveBalance?employeeid=" + employeeId);
    }

    public List<DefaultModel> parseLeaveTypes(JSONArray leaveTypeArray) throws JSONException {
        List<DefaultModel> leaveTypes = new ArrayList<>();
        for (int i = 0; i < leaveTypeArray.length(); i++) {
            JSONObject object = leaveTypeArray.getJSONObject(i);
            DefaultModel defaultModel = new DefaultModel();
            // optInt and optString return 0 and an empty string for missing keys instead of
            // throwing.
            defaultModel.setId(object.optInt("id"));
            defaultModel.setName(object.optString("name"));
            leaveTypes.add(defaultModel);
        }
        return leaveTypes;
    }

    public String getJsonKey(String rowLabel) {
        // Labels must match exactly, case included; any other label returns an empty key.
        switch (rowLabel) {
            case "Previous Balance Leaves":
                return "employee_opening_balance_Obj";
            case "Current Months Leaves":
                return "employee_current_month_leave_Obj";
            case "Avail Leaves":
                return "employee_avail_leave_Obj";
            case "Future Leave Applied":
                return "employee_future_leave_app_obj";
            case "Balance Leaves":
                return "employee_closing_balance_Obj";
            default:
                return "";
        }
    }

    public List<String> getLeaveValues(JSONObject jsonObject, List<DefaultModel> leaveTypes) {
        List<String> values = new ArrayList<>();
        for (DefaultModel leaveType : leaveTypes) {
            // Types with id -1 are skipped, so the result can be shorter than leaveTypes. Ids
            // missing from the object default to "0".
            if (leaveType.getId() == -1) {
                continue;
            }
            values.add(jsonObject.optString(String.valueOf(leaveType.getId()), "0"));
        }
        return values;
    }

    public List<String> getDefaultValues(List<DefaultModel> leaveTypes) {
        List<String> values = new ArrayList<>();
        // Adds one "0" per type, ids of -1 included, so the size can differ from what
        // getLeaveValues returns for the same list.
        for (int i = 0; i < leaveTypes.size(); i++) {
            values.add("0");
        }
        return values;
    }

    public List<String> appendTotal(List<String> data) {
        // For example, ["1.5","2","x"]: "x" is logged and skipped, the total is 3.5, and the list
        // becomes ["1.5","2","x","3.5"]. The input list itself is changed and returned.
        float total = 0;
        for (String value : data) {
            try {
                total += Float.parseFloat(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // String.valueOf on a float always includes a decimal part, such as "3.0"; formatValue can
        // strip it.
        data.add(String.valueOf(total));
        return data;
    }

    public String formatValue(String value) {
        try {
            float number = Float.parseFloat(value);
            // "3.0" becomes "3", "2.5" stays "2.5", and a non-number such as "abc" is returned
            // unchanged.
            if (number == (int) number) {
                return String.valueOf((int) number);
            }
            return String.valueOf(number);
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
