/*
 * Lists classes and sections from the local database and returns the picked one's id to the
 * caller. onCreate ties the list to sectionNames and then asks DatabaseOperations to load.
 * onDataLoaded fills sections and sectionNames together, so a row position indexes both lists. A
 * tap sends the id as SELECTED_CLASS_OR_SECTION with RESULT_OK and finishes.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.ClassesData;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    private TextView tv_noData;
    /**
     * Kept parallel to sectionNames: index i in one list matches index i in the other.
     */
    private ArrayList<ClassesData> sections = new ArrayList<>();
    private ArrayList<String> sectionNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);
        setToolbarChildTitle(getString(R.string.select_class));

        ListView listView = findViewById(R.id.listView);
        tv_noData = findViewById(R.id.tv_noData);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sectionNames);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("SELECTED_CLASS_OR_SECTION", String.valueOf(sections.get(position).getId()));
            setResult(RESULT_OK, intent);
            finish();
        });

        DatabaseOperations.loadData(this, R.string.getClassesSections, "CLASSES_SECTIONS");
    }

    @Override
    public void onDataLoaded(List<?> result, Object tableKey) {
        sections.clear();
        sectionNames.clear();
        // Rows are taken only when the result is for ClassesData. Any other key or a null result
        // leaves both lists empty, and the no-data view is then shown.
        if (result != null && tableKey == ClassesData.class) {
            for (Object item : result) {
                sections.add((ClassesData) item);
                sectionNames.add(((ClassesData) item).getFullName());
            }
        }
        adapter.notifyDataSetChanged();
        tv_noData.setVisibility(sections.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
