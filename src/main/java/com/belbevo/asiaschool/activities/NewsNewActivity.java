/*
 * Shows the news list for the signed-in user type and keeps it in step with a local database copy.
 * onCreate reads the role and title, builds one adapter over the shared newsList field, starts
 * loadNews, and then wires search and pull-to-refresh to that adapter. For most roles the server
 * list is saved to the news table and shown by reloading it from the database into onDataLoaded.
 * Alumni get their list straight from the server in a fresh adapter. Adapter callbacks mark items
 * read for students and parents, and start attachment downloads or open attachments in another
 * app.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.NewsNewAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.NewsModel;
import com.belbevo.asiaschool.fragments.DashboardFragment;
import com.belbevo.asiaschool.services.CircularService;
import com.belbevo.asiaschool.services.NewsService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.DownloadFileTask;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's download listener and as the LocalDatabase receiver, so database reads
 * started with this activity report back through onDataLoaded.
 */
public class NewsNewActivity extends BaseActivity
        implements NewsNewAdapter.DownloadClickListener, DatabaseOperations.LocalDatabase {

    //region --------------------------------------------------------------Special Declaration-----------------------------------------------------------------

    private static final String TAG = "NewsNewActivity";

    //endregion

    //region --------------------------------------------------------------Views Init-----------------------------------------------------------------

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * On every change the typed text is lowercased and passed to the adapter's filter.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srlSwipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    @BindView(R.id.tv_noInfirmiry)
    TextView tvNoInfirmiry;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.circularTitleTv)
    TextView circularTitleTv;
    @BindView(R.id.searchImgView)
    ImageView searchImgView;

    //endregion

    //region --------------------------------------------------------------Local Declaration-----------------------------------------------------------------

    NewsNewActivity activity;
    /**
     * The adapter built in setupRecyclerView receives this same list object, and onDataLoaded
     * refills it in place rather than replacing it; only the alumni response points the field at a
     * different list.
     */
    private List<NewsModel.News> newsList;
    private NewsNewAdapter adapter;
    /**
     * Stays empty unless the launching intent carries ACTION_TYPE.
     */
    private String actionType = "";
    /**
     * Read from preferences in readIntentExtras; loadNews and onDownload branch on it, so it must
     * be set before either runs.
     */
    private String userType;
    /**
     * Kept on the activity so a later permission result can start the same download that
     * onDownload chose.
     */
    private String attachmentName;
    private String attachmentUrl;
    /**
     * At most one task is held here, because each new download cancels and drops the previous one
     * first.
     */
    private DownloadFileTask downloadTask;
    /**
     * Stops the no-data dialog from stacking; showDialog sets it and only the positive Ok button
     * clears it.
     */
    boolean dialogShowing = false;

    //endregion

    //region --------------------------------------------------------------Misc Methods-----------------------------------------------------------------

    private void showDialog(String message) {
        // Set before the dialog opens so a reply arriving while it is visible does not open a
        // second one.
        dialogShowing = true;
        AppUtil.showCustomDialog(
                NewsNewActivity.this, new Listeners.DialogListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialogInterface) {
                        dialogShowing = false;
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                },
                message,
                false,
                "Ok",
                "NO");
    }

    /**
     * Reports a news item as opened and returns at once; neither the response nor a failure
     * changes the screen.
     */
    private void markNewsRead(String studentProfileId, String studentId, String newsId) {
        Call<String> call = CircularService.createLeavesApiSecondary()
                .markNewsSeen(studentId, studentProfileId, newsId);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response != null && response.body() != null) {
                    String responseString = response.body();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

            }
        });
    }

    //endregion

    //region --------------------------------------------------------------Callbacks-----------------------------------------------------------------

    private void setupSearchAndRefresh() {

        // The filter goes to the adapter that is current when the text changes.
        // Pull-to-refresh clears the search text and reloads.
        srlSwipeToRefresh.setOnRefreshListener(() -> activity.refreshNews());

        etSearch.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Lowercased with the device locale before filtering, so "Sports" filters as
                // "sports".
                String text = etSearch.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }
        });

        searchImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new MyCalendarNew(activity, etSearch, false, 2);
                // Moves the cursor to the end of whatever text is in the box; an empty box puts it
                // at 0.
                etSearch.setSelection(etSearch.getText() != null ? etSearch.length() : 0);
            }
        });
    }

    //endregion

    //region --------------------------------------------------------------Misc-----------------------------------------------------------------

    private void applyTypefaces() {
        tvNoData.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        circularTitleTv.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
    }

    private void readIntentExtras() {
        userType = PreferenceService.getInstance().getString("UserType");
        Intent intent = getIntent();
        if (intent.hasExtra("ACTION_TYPE")) {
            actionType = intent.getStringExtra("ACTION_TYPE");
        }

        String screenTitle = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screenTitle = intent.getStringExtra(getString(R.string.screen));
        }

        // Falls back to "News" only when the screen extra is present but null; without the extra
        // the title is the empty string.
        this.setToolbarChildTitle(screenTitle == null ? "News" : screenTitle);
    }

    //endregion

    //region ----------------------------------------------------------------APIs----------------------------------------------------------------

    private void loadNews() {
        // When offline, the cached news table is shown instead, and the refresh spinner is
        // stopped.
        if (isNetworkConnected()) {
            Map<String, Object> request_param = new HashMap<>();

            // The role decides which newsfor groups are requested, always with a limit of 10:
            // student and parent send "1,3", teacher "2,3", admin "1,2,3". Any other role, alumni
            // included, leaves the map empty.
            switch (userType) {
                case "student":
                    request_param.put("newsfor", "1,3");
                    request_param.put("limit", "10");
                    break;

                case "parent":
                    request_param.put("newsfor", "1,3");
                    request_param.put("limit", "10");
                    break;

                case "teacher":
                    request_param.put("newsfor", "2,3");
                    request_param.put("limit", "10");
                    break;

                case "admin":
                    request_param.put("newsfor", "1,2,3");
                    request_param.put("limit", "10");
                    break;

                default:
                    break;
            }

            // Alumni use a separate endpoint and do not go through the database.
            if (userType.equalsIgnoreCase("alumni")) {
                loadAlumniNews();
            } else {
                showLoading(activity);
                Call<NewsModel> call = NewsService.createLoggingClient().getSchoolNews(request_param);
                call.enqueue(new Callback<NewsModel>() {
                    @Override
                    public void onFailure(@NonNull Call<NewsModel> call, @NonNull Throwable t) {
                        hideLoading();
                        // A message equal to "timeout", ignoring case, shows the time-out text;
                        // anything else shows the generic error.
                        showCustomToast((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? getString(R.string.time_out) : getString(R.string.an_error_occurred)));
                        srlSwipeToRefresh.setRefreshing(false);
                        // After a failed request the last saved news is still shown from the local
                        // database.
                        DatabaseOperations.loadData(activity, R.string.getNews, "");
                    }

                    @Override
                    public void onResponse(@NonNull Call<NewsModel> call, @NonNull Response<NewsModel> response) {
                        NewsModel newsModel = response.body();
                        srlSwipeToRefresh.setRefreshing(false);
                        if (newsModel != null) {
                            hideLoading();
                            // This local list shadows the field; the adapter's list is filled only
                            // from the database in onDataLoaded.
                            List<NewsModel.News> newsList = newsModel.getNewsList();

                            // Show the empty view when there is no news
                            tvNoData.setVisibility(newsList != null && newsList.size() > 0 ? View.GONE : View.VISIBLE);
                            recyclerView.setVisibility(newsList != null && newsList.size() > 0 ? View.VISIBLE : View.GONE);

                            // Save into DB
                            DatabaseOperations.saveList(newsList, "DELETE_ALL", DatabaseUtils.NEWS);

                            // Reloads from the database 300 ms later, so the rows the user sees
                            // come from onDataLoaded and not directly from this response.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.loadData(activity, R.string.getNews, "");
                                }
                            }, 300);

                        } else {
                            // A null body shows the generic error and leaves the database
                            // untouched.
                            hideLoading();
                            showCustomToast(getString(R.string.an_error_occurred));
                        }
                    }
                });
            }
        } else {
            DatabaseOperations.loadData(activity, R.string.getNews, "");
            srlSwipeToRefresh.setRefreshing(false);
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    private void loadAlumniNews() {
        // Unlike loadNews, offline alumni get only a toast; no cached list is loaded.
        if (isNetworkConnected()) {
            showLoading(activity);
            Call<NewsModel> call = NewsService.createLoggingClient().getAlumniNews();
            call.enqueue(new Callback<NewsModel>() {
                @Override
                public void onFailure(@NonNull Call<NewsModel> call, @NonNull Throwable t) {
                    hideLoading();
                    showCustomToast((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? getString(R.string.time_out) : getString(R.string.an_error_occurred)));
                    srlSwipeToRefresh.setRefreshing(false);
                    DatabaseOperations.loadData(activity, R.string.getNews, "");
                }

                @Override
                public void onResponse(@NonNull Call<NewsModel> call, @NonNull Response<NewsModel> response) {
                    NewsModel newsModel = response.body();
                    srlSwipeToRefresh.setRefreshing(false);
                    if (newsModel != null) {
                        hideLoading();
                        newsList = new ArrayList<>();
                        // Points the field at the server's list, if there is one, so it is no longer
                        // the list the first adapter holds.
                        if (newsModel.getAlumniNewsList() != null) {
                            newsList = newsModel.getAlumniNewsList();
                        }

                        // Show the empty view when there is no news
                        tvNoData.setVisibility(newsList != null && newsList.size() > 0 ? View.GONE : View.VISIBLE);
                        recyclerView.setVisibility(newsList != null && newsList.size() > 0 ? View.VISIBLE : View.GONE);

                        // An empty or missing list opens the no-data dialog unless one is already
                        // showing.
                        if ((newsList == null || newsList.size() <= 0) && !dialogShowing)
                            showDialog(getString(R.string.no_data_available));

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        // A new adapter with empty callbacks replaces the first one, so alumni
                        // items are never marked read and adapter messages are not shown.
                        adapter = new NewsNewAdapter(
                                activity,
                                newsList,
                                new NewsNewAdapter.ClickListener() {
                                    @Override
                                    public void onMessage(Object message) {

                                    }

                                    @Override
                                    public void onReadMore(Object object) {
                                    }
                                });
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        hideLoading();
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    private void setupRecyclerView() {
        // Starts empty; data arrives later through onDataLoaded or the alumni response.
        newsList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        adapter = new NewsNewAdapter(
                activity,
                newsList,
                new NewsNewAdapter.ClickListener() {
                    @Override
                    public void onMessage(Object message) {
                        // Messages from the adapter are shown in the empty-data view.
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText(String.valueOf(message));
                    }

                    @Override
                    public void onReadMore(Object object) {
                        NewsModel.News news = ((NewsModel.News) object);
                        // Only students and parents report reads; the IDs are stored as ints and
                        // sent as strings, so 42 becomes "42".
                        if (PreferenceService.getInstance().getString("UserType").equalsIgnoreCase("student") ||
                                PreferenceService.getInstance().getString("UserType").equalsIgnoreCase("parent")) {
                            int StudentProfileId = PreferenceService.getInstance().getInt("StudentProfileId");
                            int StudentId = PreferenceService.getInstance().getInt("StudentId");
                            markNewsRead(String.valueOf(StudentProfileId), String.valueOf(StudentId), String.valueOf(news.getId()));
                        }
                    }
                });
        recyclerView.setHasFixedSize(true);
        // newsList was just created empty, so this sets a cache size of 0.
        recyclerView.setItemViewCacheSize(newsList.size());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    //endregion

    //region --------------------------------------------------------------DA Callbacks-----------------------------------------------------------------

    /**
     * Download the File from Url
     */
    private void downloadAttachment() {
        String url = AppUtil.buildUrl(attachmentUrl);
        String path = AppUtil.buildCacheFilePath(this, attachmentName, false);
        // An empty cache path starts no download and shows a generic error toast.
        if (path.length() > 0) {
            // Any earlier task is cancelled and dropped before the new one starts.
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }
            downloadTask = new DownloadFileTask(this, url, path, new DownloadFileTask.DownloadStatusListener() {
                    @Override
                    public void onSuccess(Object object) {
                        String filePath = object.toString();
                        // The file name is the text after the last slash, so
                        // ".../cache/notice.pdf" gives "notice.pdf".
                        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        // The download counts as successful only once the file exists on disk;
                        // otherwise the not-exist alert shows.
                        if (new File(filePath).exists()) {
                            NewsNewActivity.this.showCustomToast(getString(R.string.files_downloded_successfully));
                            AppUtil.openFile(NewsNewActivity.this.activity, fileName, filePath);
                        } else {
                            Toast.makeText(NewsNewActivity.this.activity, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Object object) {
                        Toast.makeText(NewsNewActivity.this.activity, NewsNewActivity.this.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                    }
            });
            downloadTask.execute();
        } else {
            Toast.makeText(
                    activity,
                    getString(R.string.an_error_occurred),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clearing the search text first runs the text watcher, which resets the adapter filter to "",
     * before the reload starts.
     */
    private void refreshNews() {
        etSearch.setText("");
        loadNews();
    }

    @Override
    @RequiresApi
    public void onDownload(Object object) {
        // The attachment fields are stored on the activity so onRequestPermissionsResult can reuse
        // them.
        NewsModel.News newsModel = ((NewsModel.News) object);
        attachmentName = newsModel.getAttachmentName();
        attachmentUrl = newsModel.getAttachmentUrl();

        // Alumni attachments open the URL in whatever app handles ACTION_VIEW; nothing is
        // downloaded.
        if (userType.equalsIgnoreCase("alumni")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(attachmentUrl));
            startActivity(intent);
        } else {
            // Without write permission nothing happens here; a later granted request with code 120
            // starts the download from the saved fields.
            if (AppUtil.checkStoragePermission(this)) {
                if (attachmentName != null &&
                        attachmentName.length() > 0) {
                    // With an attachment url only the storage permission is checked, otherwise the connection
                    if (attachmentUrl != null && !TextUtils.isEmpty(attachmentUrl)
                            ? AppUtil.checkStoragePermission(this)
                            : isNetworkConnected() && isConnectionFast()) {
                        downloadAttachment();
                    }
                }
            }
        }
    }

    //endregion

    //region --------------------------------------------------------------LocalDB Implementation-----------------------------------------------------------------

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // Refilled in place so the adapter, which shares this list object, sees the same rows.
        if (list != null && list.size() > 0) {
            newsList.clear();
            // Unchecked cast: rows from the news query are taken to be NewsModel.News.
            newsList.addAll((List<NewsModel.News>) list);
            adapter.setAllNews(newsList);
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty result shows the no-data dialog, at most once at a time.
            if (!dialogShowing) {
                showDialog(getString(R.string.no_data_available));
            }
        }
    }

    //endregion

    //region --------------------------------------------------------------Activity Callbacks-----------------------------------------------------------------

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.news_activity_layout);
        // Binding must come before anything that touches the views.
        ButterKnife.bind(this);

        // Set first, because setupRecyclerView and the callbacks use activity.
        activity = this;
        readIntentExtras();
        // The adapter and list must exist before loadNews so its callbacks have somewhere to put
        // data, and before setupSearchAndRefresh sets up filtering on it.
        setupRecyclerView();
        loadNews();
        applyTypefaces();
        setupSearchAndRefresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 120 resumes the download, using the attachment saved by onDownload.
        if (requestCode == 120) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadAttachment();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each time the screen comes to the front, the current news backup is copied to the
        // previous-backup key.
        String prevBackupString = PreferenceService.getInstance().getString("mainNewsBackupForBadge");
        PreferenceService.getInstance().putString("previousNewsBackupForBadge", prevBackupString);

        // Records this screen's class name in DashboardFragment.sharedText and resets the news
        // badge count to 0.
        DashboardFragment.sharedText = NewsNewActivity.class.getSimpleName();
        PreferenceService.getInstance().putInt("badgesCount_News", 0);
    }

    //endregion
}
