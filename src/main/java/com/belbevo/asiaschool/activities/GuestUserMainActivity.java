/*
 * Shows a guest user's name and a menu of links, both read from the local database, and opens a
 * tapped link in whatever app handles it. onCreate binds the views and starts two loads, and
 * onDataLoaded tells them apart by tableKey. The menu rows are kept in guestMenus, so a tapped
 * position maps back to its path.
 */
package com.belbevo.asiaschool.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.GuestMenu;
import com.belbevo.asiaschool.domains.tables.GuestUser;
import com.belbevo.asiaschool.utils.ServerData;

import java.util.ArrayList;
import java.util.List;

public class GuestUserMainActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    @BindView(R.id.tv_guestName)
    TextView tv_guestName;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.lv_guestMenu)
    ListView lv_guestMenu;

    /**
     * Same order as the adapter's labels, so a list position indexes this list.
     */
    private List<GuestMenu> guestMenus = new ArrayList<>();

    private void openMenu(int position) {
        String path = guestMenus.get(position).getPath();
        // Null or empty paths are ignored, so an item with no link does nothing when tapped.
        if (path == null || path.length() == 0) {
            return;
        }
        // Relative paths get the server base URL in front, e.g. "docs/a.pdf" becomes the base URL
        // followed by "docs/a.pdf". Anything starting with "http", including https, is used as is.
        if (!path.startsWith("http")) {
            path = ServerData.getInstance().getBaseUrl() + path;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
        } catch (ActivityNotFoundException e) {
            showCustomToast(getString(R.string.app_not_installed));
        }
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        if (tableKey == GuestUser.class) {
            if (list != null && list.size() > 0) {
                // Only the first guest row is used for the name; an empty list leaves the text
                // unchanged.
                tv_guestName.setText(((GuestUser) list.get(0)).getGuestName());
            }
        } else if (tableKey == GuestMenu.class) {
            guestMenus.clear();
            if (list != null) {
                guestMenus.addAll((List<GuestMenu>) list);
            }
            List<String> labels = new ArrayList<>();
            for (GuestMenu guestMenu : guestMenus) {
                labels.add(guestMenu.getLabel());
            }
            // A new adapter is built on each load. The empty view and the list then swap
            // visibility depending on whether any menu item came back.
            lv_guestMenu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
            tv_noData.setVisibility(guestMenus.size() > 0 ? View.GONE : View.VISIBLE);
            lv_guestMenu.setVisibility(guestMenus.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_user_main);
        ButterKnife.bind(this);

        lv_guestMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openMenu(position);
            }
        });

        DatabaseOperations.loadData(this, R.string.getGuestUser, "");
        DatabaseOperations.loadData(this, R.string.getGuestMenu, "");
    }
}
