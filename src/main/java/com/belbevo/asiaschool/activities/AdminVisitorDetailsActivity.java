/*
 * Shows one visitor's details, read from the Serializable "DATA" intent extra, as four plain list
 * rows: visitor, person to meet, purpose, and date-time.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AdminVisitorBean;

import java.util.ArrayList;
import java.util.List;

public class AdminVisitorDetailsActivity extends BaseActivity {
    ListView listView;
    private List<String> rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);
        listView = findViewById(R.id.listView);
        setToolbarTitle("");

        rows = new ArrayList<>();
        // Without the extra the list stays empty. The four rows keep a fixed order.
        AdminVisitorBean.AdminVisitorData visitor = (AdminVisitorBean.AdminVisitorData) getIntent().getSerializableExtra("DATA");
        if (visitor != null) {
            rows.add(visitor.getVisitor());
            rows.add(visitor.getPersonToMeet());
            rows.add(visitor.getPurpose());
            rows.add(visitor.getDateTime());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
