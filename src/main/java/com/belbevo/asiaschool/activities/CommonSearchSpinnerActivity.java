/*
 * A multiple-choice list that lets the user pick students or teachers and returns their ids as one
 * comma-separated string. The TYPE extra picks the source. Students come from the static
 * studentList, which a caller must set before starting this screen. Teachers come from the
 * parcelable "DATA" list in the extras. ids and names are filled in step, so list position i maps
 * to ids.get(i). Save reads the checked positions and returns them with result code 111 for
 * teachers and 222 for anything else.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.StudentDataResponse;
import com.belbevo.asiaschool.domains.tables.TeacherList;

import java.util.ArrayList;

public class CommonSearchSpinnerActivity extends BaseActivity {

    /**
     * Static, so it outlives any one screen. It is read only on the student path, and null leaves
     * the list empty.
     */
    public static ArrayList<StudentDataResponse.StudentData> studentList;

    /**
     * Stays "" when TYPE is missing. That matches neither branch, so the no-data text shows.
     */
    private String type = "";
    private ArrayList<String> ids = new ArrayList<>();
    private ArrayList<String> names = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_search_spinner);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("TYPE") != null) {
            type = extras.getString("TYPE");
        }

        if (type.equalsIgnoreCase("COMMUNICATION_STUDENT")) {
            setToolbarChildTitle("Select Student");
            if (studentList != null) {
                for (StudentDataResponse.StudentData student : studentList) {
                    ids.add(String.valueOf(student.getStudentId()));
                    names.add(student.getName());
                }
            }
        } else if (type.equalsIgnoreCase("COMMUNICATION_TEACHER")) {
            setToolbarChildTitle("Select Teacher");
            // extras cannot be null here, because type only becomes non-empty when extras held
            // TYPE.
            ArrayList<TeacherList> teachers = extras.getParcelableArrayList("DATA");
            if (teachers != null) {
                for (TeacherList teacher : teachers) {
                    ids.add(String.valueOf(teacher.getTeacherId()));
                    names.add(teacher.getTeacherName());
                }
            }
        }

        listView = findViewById(R.id.listView);
        TextView tv_noData = findViewById(R.id.tv_noData);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        tv_noData.setVisibility(names.size() > 0 ? View.GONE : View.VISIBLE);

        findViewById(R.id.btn_save).setOnClickListener(view -> returnSelection());
    }

    private void returnSelection() {
        StringBuilder selectedIds = new StringBuilder();
        // This is null when the list's choice mode tracks no checks; the loop then selects nothing
        // and "" is returned.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < ids.size(); i++) {
            if (checked != null && checked.get(i)) {
                // A comma goes before every id except the first. Example: with ids ["7","9","12"]
                // and positions 0 and 2 checked, the result is "7,12".
                if (selectedIds.length() > 0) {
                    selectedIds.append(",");
                }
                selectedIds.append(ids.get(i));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("SelectedId", selectedIds.toString());
        // Code 222 is also returned for an empty or unknown TYPE.
        setResult(type.equalsIgnoreCase("COMMUNICATION_TEACHER") ? 111 : 222, intent);
        finish();
    }
}
