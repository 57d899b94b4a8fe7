/*
 * Collects book-search criteria and opens SearchedBooksListActivity with them as extras. On
 * creation it requests the library configuration from the server. A successful body is saved to
 * the local database and passed straight to onDataLoaded. A failed call or an empty body instead
 * loads the saved lists from the database, whose results also arrive through onDataLoaded.
 * onDataLoaded fills the book-type, library and shelf spinners. hitApi turns the selected spinner
 * positions back into ids, allowing for the extra leading entries some spinners carry.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.tables.BookType;
import com.belbevo.asiaschool.domains.tables.DefaultModel;
import com.belbevo.asiaschool.services.LibraryService;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchBookActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    private PreferenceService preferences;
    /**
     * Each id stays an empty string when nothing specific is selected, and it is sent that way.
     */
    private String userId, userType, bookTypeId = "", shelfRackId = "", libraryId = "";
    private List<String> bookTypeNames, libraryNames, shelfNames;
    private ArrayList<BookType> bookTypes;
    private ArrayList<DefaultModel> libraries, shelves;
    /**
     * bookTypeIndex is the index in bookTypes of the default book type, or -1 when there is none.
     * libraryIndex is given the id of the first library, not a position.
     */
    private int bookTypeIndex = 0, libraryIndex = 0, shelfIndex = 0;
    @BindView(R.id.et_book_author)
    EditText et_book_author;
    @BindView(R.id.et_book_publisher)
    EditText et_book_publisher;
    @BindView(R.id.et_book_title)
    EditText et_book_title;
    @BindView(R.id.sp_book_type)
    Spinner sp_book_type;
    @BindView(R.id.sp_library)
    Spinner sp_library;
    @BindView(R.id.sp_shelf_reck)
    Spinner sp_shelf_reck;
    @BindView(R.id.tv_book_author)
    TextView tv_book_author;
    @BindView(R.id.tv_book_publisher)
    TextView tv_book_publisher;
    @BindView(R.id.tv_book_title)
    TextView tv_book_title;
    @BindView(R.id.tv_select_booktype)
    TextView tv_select_booktype;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_select_library)
    TextView tv_select_library;
    @BindView(R.id.tv_select_shelf_rack)
    TextView tv_select_shelf_rack;

    private void fetchLibraryConfig() {
        if (isNetworkConnected()) {
            showLoading(this);

            OtherService.createLoggingClient().getLibraryConfig().enqueue(new Callback<StudentLogin>() {
                @Override
                public void onFailure(Call<StudentLogin> call, Throwable t) {
                    // On failure the lists are read back from the local database instead.
                    setupLists(true);
                    loadUserPreferences();
                    handleError(t, SearchBookActivity.this);
                    // A message equal to "timeout" in any letter case shows the time-out text; any
                    // other failure, or a null message, shows the generic error.
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                    hideLoading();

                    final StudentLogin loginResponse = response.body();

                    // the lists are saved in the background: show them as received, not read back before the save is done
                    setupLists(loginResponse == null);
                    if (loginResponse != null) {
                        // Stores the server's overdue-notification flag for use elsewhere through
                        // the shared preferences.
                        PreferenceService.getInstance().putBoolean("showBookOverdueNotification", loginResponse.getShowBookOverdueNotification());

                        DatabaseOperations.saveList(loginResponse.getBookTypes(), "", DatabaseUtils.BOOK_TYPE);
                        onDataLoaded(loginResponse.getBookTypes(), BookType.class);
                        // onDataLoaded sends a DefaultModel list to the library spinner only when
                        // its first element's type is LIBRARY_LIST. Any other list, including this
                        // shelf list, fills the shelf spinner.
                        List<?> list = DatabaseOperations.applyStringToList(loginResponse.getLibraryList(), "LIBRARY_LIST");
                        DatabaseOperations.saveList(list, "LIBRARY_LIST", DatabaseUtils.DEFAULT_MODEL);
                        onDataLoaded(list, DefaultModel.class);
                        List<?> list1 = DatabaseOperations.applyStringToList(loginResponse.getShelfRackList(), "SHELF_RECK_LIST");
                        DatabaseOperations.saveList(list1, "SHELF_RECK_LIST", DatabaseUtils.DEFAULT_MODEL);
                        onDataLoaded(list1, DefaultModel.class);
                    }
                    loadUserPreferences();
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Replaces all six lists with new empty ones. It must run before any onDataLoaded call, which
     * adds to these lists and would otherwise find them null. With fromDatabase set, it asks the
     * local database for the book types and for the two DefaultModel lists by their type key; the
     * results come back through onDataLoaded.
     */
    private void setupLists(boolean fromDatabase) {
        bookTypes = new ArrayList<>();
        libraries = new ArrayList<>();
        shelves = new ArrayList<>();
        bookTypeNames = new ArrayList<>();
        libraryNames = new ArrayList<>();
        shelfNames = new ArrayList<>();

        if (fromDatabase) {
            DatabaseOperations.loadData(this, R.string.getBookTypeData, "");
            DatabaseOperations.loadData(this, R.string.getDefaultModelData, "LIBRARY_LIST");
            DatabaseOperations.loadData(this, R.string.getDefaultModelData, "SHELF_RECK_LIST");
        }
        AppUtil.applyAppFont2(tv_book_author, this);
        AppUtil.applyAppFont2(tv_book_publisher, this);
        AppUtil.applyAppFont2(tv_book_title, this);
        AppUtil.applyAppFont2(tv_select_booktype, this);
        AppUtil.applyAppTypeface(tv_submit, this);
        AppUtil.applyAppFont2(tv_select_library, this);
        AppUtil.applyAppFont2(tv_select_shelf_rack, this);
    }

    /**
     * Reads the stored user type and id each time a configuration request finishes, whether it
     * failed or succeeded.
     */
    private void loadUserPreferences() {
        preferences = PreferenceService.getInstance();
        userType = preferences.getString("UserType");
        userId = preferences.getString("UserId");
        LibraryService.createLoggingClient();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_book);
        ButterKnife.bind(this);
        setToolbarChildTitle("Search Book");
        // With no network only a toast is shown, so the lists stay null and the spinners empty;
        // hitApi then sends empty ids.
        fetchLibraryConfig();
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        LogUtils.logError(SearchBookActivity.class.getSimpleName(), "))))Book type List Size: " + list.size());
        if (tableKey == BookType.class) {
            ArrayAdapter adapter;
            // Reset to -1 so that, when no type is marked default, the selection below lands on
            // position 0, the "All" entry.
            bookTypeIndex = -1;
            bookTypes.clear();
            bookTypes.addAll((List<? extends BookType>) list);
            // "All" is position 0, which shifts every book type down by one in the spinner.
            bookTypeNames.add("All");
            if (bookTypes.size() > 0) {
                for (int i = 0; i < bookTypes.size(); i++) {
                    bookTypeNames.add(bookTypes.get(i).getTypeName());
                    // The default flag is a string compared with "true" ignoring case. When
                    // several types match, the last one wins.
                    if (bookTypes.get(i).getIsDefault().equalsIgnoreCase("true"))
                        bookTypeIndex = i;
                }

            }

            adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, bookTypeNames);
            sp_book_type.setAdapter(adapter);
            adapter.setDropDownViewResource(R.layout.layout_spinner_textview);
            if (bookTypes.size() > 0) {
                // For example, a default at bookTypes index 2 selects spinner position 3; with no
                // default, -1 + 1 selects "All".
                sp_book_type.setSelection(bookTypeIndex + 1);
            }
        } else if (tableKey == DefaultModel.class) {
            ArrayAdapter adapter;
            // An empty list fails this check and takes the shelf branch, leaving the shelf spinner
            // with only "Select Shelf".
            if (list.size() > 0 && ((DefaultModel) list.get(0)).getType().equalsIgnoreCase("LIBRARY_LIST")) {
                libraries.clear();
                libraryNames.clear();
                libraries.addAll((List<? extends DefaultModel>) list);
                for (int i = 0; i < libraries.size(); i++) {
                    libraryNames.add(libraries.get(i).getName());
                }
                // The library spinner has no placeholder entry, so position 0 is the first
                // library.
                libraryIndex = libraries.get(0).getId();
                adapter = new ArrayAdapter(this,
                        android.R.layout.simple_spinner_item, libraryNames);
                sp_library.setAdapter(adapter);

            } else {
                shelves.clear();
                shelfNames.clear();
                shelves.addAll((List<? extends DefaultModel>) list);
                // The placeholder takes position 0, so shelf k of the list appears at spinner
                // position k + 1.
                shelfNames.add("Select Shelf");
                for (int i = 0; i < shelves.size(); i++) {
                    shelfNames.add(shelves.get(i).getName());
                }
                adapter = new ArrayAdapter(this,
                        android.R.layout.simple_spinner_item, shelfNames);
                sp_shelf_reck.setAdapter(adapter);
            }
            // Sets the drop-down layout on whichever adapter the branch above created.
            adapter.setDropDownViewResource(R.layout.layout_spinner_textview);
        }
    }

    /**
     * The annotation names no id; the generated binding wires tv_submit's click to this method.
     */
    @OnClick
    public void hitApi() {
        int bookTypePos = sp_book_type.getSelectedItemPosition();
        int libraryPos = sp_library.getSelectedItemPosition();
        int shelfPos = sp_shelf_reck.getSelectedItemPosition();
        String bookName = et_book_title.getText().toString();
        String publisherName = et_book_publisher.getText().toString().trim();
        String authorName = et_book_author.getText().toString().trim();
        // Position 0 ("All") gives an empty id; position p maps to bookTypes[p - 1]. For example,
        // position 2 sends the id of bookTypes[1].
        bookTypeId = bookTypePos == 0 || bookTypes == null || bookTypes.size() <= 0 ? "" : String.valueOf(bookTypes.get(bookTypePos - 1).getId());
        // The library spinner has no placeholder, so its position indexes libraries directly.
        libraryId = libraries == null || libraries.size() <= 0 ? "" : String.valueOf(libraries.get(libraryPos).getId());
        // Shelf position 0 ("Select Shelf") gives an empty id; position 3 maps to shelves[2].
        shelfRackId = shelfPos == 0 || shelves == null || shelves.size() <= 0 ? "" : String.valueOf(shelves.get(shelfPos - 1).getId());
        Bundle bundle = new Bundle();
        // The title is sent as typed, while author and publisher are trimmed.
        bundle.putString("title", bookName);
        bundle.putString("booktype", bookTypeId);
        bundle.putString("author", authorName);
        bundle.putString("publisher", publisherName);
        bundle.putString("libraryid", libraryId);
        bundle.putString("shelfrackid", shelfRackId);
        Intent intent = new Intent(this, SearchedBooksListActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
