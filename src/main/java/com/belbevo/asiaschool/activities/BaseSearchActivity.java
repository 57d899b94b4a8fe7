/*
 * Gives subclasses a search box in the action bar and passes each change of its text to one
 * listener. onCreateOptionsMenu builds the SearchView. The listener may be set before or after
 * that, because it is read again on every change.
 */
package com.belbevo.asiaschool.activities;

import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.belbevo.asiaschool.utils.Listeners;

public abstract class BaseSearchActivity extends BaseActivity {
    private Listeners.SearchTextChangeListener searchTextChangeListener;
    private SearchView searchView;

    public void setSearchTextChangeListener(Listeners.SearchTextChangeListener searchTextChangeListener) {
        this.searchTextChangeListener = searchTextChangeListener;
    }

    /**
     * Does nothing before the options menu has been created; false sets the text without
     * submitting it.
     */
    public void clearSearchQuery() {
        if (searchView != null) {
            searchView.setQuery("", false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        searchView = new SearchView(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submitted query to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (searchTextChangeListener != null) {
                    searchTextChangeListener.onSearchTextChanged(newText);
                }
                // A null listener still counts the change as handled.
                return true;
            }
        });
        MenuItem searchItem = menu.add("Search");
        searchItem.setIcon(android.R.drawable.ic_menu_search);
        // The item always sits in the bar and expands into searchView when tapped.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchItem.setActionView(searchView);
        return true;
    }
}
