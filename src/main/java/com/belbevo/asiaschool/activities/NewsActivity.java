/*
 * Shows a list of school news, saving what the server sends into a local database and then reading
 * it back from there. onCreate binds views, reads the user type and title, puts an empty adapter
 * over newsList, fetches news, and then wires swipe-to-refresh and the search field. For most user
 * types the response is saved to the news table and, 300 ms later, read back through
 * DatabaseOperations.loadData, whose rows arrive in onDataLoaded. Alumni use a separate call that
 * builds its own adapter from the response. A download click either opens the item's URL (alumni)
 * or fetches the file into the cache with DownloadFileTask and then opens it.
 */
package com.belbevo.asiaschool.activities;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.NewsAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.NewsModel;
import com.belbevo.asiaschool.fragments.DashboardFragment;
import com.belbevo.asiaschool.services.NewsService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.DownloadFileTask;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsActivity extends BaseActivity implements NewsAdapter.DownloadClickListener, DatabaseOperations.LocalDatabase {

    private static final String TAG = "NewsActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.et_search)
    EditText et_search;

    private String actionType = "";

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    private NewsAdapter adapter;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * At most one download runs at a time, because downloadFile cancels any earlier task before it
     * starts a new one.
     */
    private DownloadFileTask downloadTask;
    /**
     * Remembered from the last download click, so onRequestPermissionsResult can run downloadFile
     * again without the item.
     */
    private String downloadUrl, fileName;
    /**
     * Backing list shared with the adapter; onDataLoaded clears and refills it in place so the
     * adapter sees the new rows.
     */
    private List<NewsModel.News> newsList;
    /**
     * Read from preferences; it picks the news audience in loadNews and the click behaviour in
     * onDownloadClick.
     */
    private String userType;

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        // Must run before loadNews, which switches on userType.
        readIntentExtras();
        setupRecyclerView();
        loadNews();
        applyTypeface();
        // Must run after setupRecyclerView, which creates the adapter that the search watcher
        // filters.
        setupSearchAndRefresh();
    }

    private boolean onSearchTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch on the right-hand drawable of the search field opens the calendar
            if (event.getRawX() >= (et_search.getRight() - et_search.getCompoundDrawables()[2].getBounds().width())) {
                new MyCalendarNew(this, et_search, false, 2);
                // Moves the cursor to the end of whatever text is present.
                et_search.setSelection(et_search.getText() != null ? et_search.length() : 0);
            }
        }

        // Returning false leaves the touch unconsumed, so the field still handles it in the usual
        // way.
        return false;
    }

    private void setupSearchAndRefresh() {
        // The watcher reads the adapter field on each change, so it filters whichever adapter is
        // current.
        srl_swipeToRefresh.setOnRefreshListener(() -> refresh());
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is lower-cased with the device locale before filtering; clearing the
                // field in loadNews fires this with an empty string.
                String text = et_search.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }
        });

        et_search.setOnTouchListener((view, event) -> onSearchTouch(view, event));
    }

    private void applyTypeface() {
        tv_noData.setTypeface(AppUtil.getAppTypeface(this));
    }

    private void readIntentExtras() {
        userType = PreferenceService.getInstance().getString("UserType");

        if (getIntent().hasExtra("ACTION_TYPE"))
            actionType = getIntent().getStringExtra("ACTION_TYPE");

        String actionName = "";

        if (getIntent().hasExtra(getString(R.string.screen))) {
            actionName = getIntent().getStringExtra(getString(R.string.screen));
        }

        // "News" is used only when the extra is present with a null value; with no extra at all,
        // the title is the empty string.
        setToolbarChildTitle(actionName == null ? "News" : actionName);
    }

    /**
     * For News Use: 1 for parent
     * 2 for Staff
     * 3 for both
     */
    private void loadNews() {
        if (isNetworkConnected()) {
            Map<String, Object> params = new HashMap<>();
            String newsFor = null;

            // The audience codes follow the comment above: students and parents get 1,3, teachers
            // 2,3 and admins 1,2,3. Any other type sends no parameters.
            switch (userType) {
                case "parent":
                case "student":
                    newsFor = "1,3";
                    params.put("newsfor", newsFor);
                    params.put("limit", "10");
                    break;

                case "teacher":
                    newsFor = "2,3";
                    params.put("newsfor", newsFor);
                    params.put("limit", "10");
                    break;
                case "admin":
                    newsFor = "1,2,3";
                    params.put("newsfor", newsFor);
                    params.put("limit", "10");
                    break;
                default:
                    break;
            }

            // Alumni ignore the params built above and use their own endpoint.
            if (userType.equalsIgnoreCase("alumni")) {
                loadAlumniNews();
            } else {
                showLoading(NewsActivity.this);
                NewsService.createLoggingClient().getSchoolNews(params).enqueue(new Callback<NewsModel>() {
                    @Override
                    public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {
                        NewsModel newsModel = response.body();
                        srl_swipeToRefresh.setRefreshing(false);
                        if (newsModel != null) {
                            hideLoading();
                            List<NewsModel.News> news = newsModel.getNewsList();
                            // A null or empty list shows the no-data text in place of the list.
                            tv_noData.setVisibility(news != null && news.size() > 0 ? View.GONE : View.VISIBLE);
                            recyclerView.setVisibility(news != null && news.size() > 0 ? View.VISIBLE : View.GONE);

                            // The server list is written to the news table with the DELETE_ALL
                            // flag, and the screen is filled from the database rather than
                            // straight from the response.
                            DatabaseOperations.saveList(news, "DELETE_ALL", DatabaseUtils.NEWS);

                            // The table is read back 300 ms after the save, and the rows come back
                            // through onDataLoaded.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.loadData(NewsActivity.this, R.string.getNews, "");
                                }
                            }, 300);

                        } else {
                            hideLoading();
                            showCustomToast(getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsModel> call, Throwable t) {
                        hideLoading();
                        // Only a throwable whose message equals "timeout", in any case, gets the
                        // time-out text.
                        String errorMsg = (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred);
                        showCustomToast(errorMsg);

                        srl_swipeToRefresh.setRefreshing(false);

                        // On failure the screen shows the rows already stored in the news table.
                        DatabaseOperations.loadData(NewsActivity.this, R.string.getNews, "");
                    }
                });
            }
        } else {
            srl_swipeToRefresh.setRefreshing(false);
            // Offline, the screen shows whatever the news table already holds.
            DatabaseOperations.loadData(NewsActivity.this, R.string.getNews, "");
            showNoInternetToast(getString(R.string.noInternet));
        }
        // Runs on every path, right away and before any callback; the search watcher then filters
        // with an empty query.
        et_search.setText("");
    }

    /**
     * This service used only for Alumni
     */
    private void loadAlumniNews() {
        if (isNetworkConnected()) {
            showLoading(NewsActivity.this);
            NewsService.createLoggingClient().getAlumniNews().enqueue(new Callback<NewsModel>() {
                @Override
                public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {
                    NewsModel newsModel = response.body();
                    srl_swipeToRefresh.setRefreshing(false);
                    if (newsModel != null) {
                        hideLoading();
                        newsList = new ArrayList<>();
                        // newsList is reassigned to the response list, if there is one, which the
                        // new adapter below wraps.
                        if (newsModel.getAlumniNewsList() != null) {
                            newsList = newsModel.getAlumniNewsList();
                        }
                        tv_noData.setVisibility(newsList != null && newsList.size() > 0 ? View.GONE : View.VISIBLE);
                        recyclerView.setVisibility(newsList != null && newsList.size() > 0 ? View.VISIBLE : View.GONE);

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewsActivity.this);
                        // Alumni rows come straight from the response into a fresh adapter, not
                        // through the database.
                        adapter = new NewsAdapter(NewsActivity.this, newsList);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(adapter);

                    } else {
                        hideLoading();
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<NewsModel> call, Throwable t) {
                    hideLoading();
                    String errorMsg = (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out) : getString(R.string.an_error_occurred);
                    showCustomToast(errorMsg);

                    srl_swipeToRefresh.setRefreshing(false);

                    // Failure falls back to the same news table that the non-alumni path fills.
                    DatabaseOperations.loadData(NewsActivity.this, R.string.getNews, "");
                }
            });
        } else {
            // Offline alumni get only a toast; no stored rows are loaded.
            showCustomToast(getString(R.string.noInternet));
        }
    }

    private void setupRecyclerView() {
        newsList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new NewsAdapter(this, newsList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    private void downloadFile() {
        String fileURl = AppUtil.buildUrl(downloadUrl);
        String filePath = AppUtil.buildCacheFilePath(this,fileName,false);
        // An empty cache path stops here with a generic error toast.
        if (filePath.length() > 0) {
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }
            downloadTask = new DownloadFileTask(this, fileURl, filePath, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onSuccess(Object result) {
                    // Success open downloaded file
                    String filePath = result.toString();
                    // The name comes from the path the task returns, so /cache/docs/report.pdf
                    // gives report.pdf.
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    // The file is opened only if it exists on disk; otherwise a not-exist toast is
                    // shown.
                    if (new File(filePath).exists()) {
                        showCustomToast(getString(R.string.files_downloded_successfully));
                        AppUtil.openFile(NewsActivity.this, fileName, filePath);
                    } else {
                        Toast.makeText(NewsActivity.this, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Object error) {
                    Toast.makeText(NewsActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                }
            });
            downloadTask.execute();
        } else {
            Toast.makeText(this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    private void refresh() {
        loadNews();
    }

    @RequiresApi
    @Override
    public void onDownloadClick(Object item) {
        NewsModel.News aNews = (NewsModel.News) item;
        downloadUrl = aNews.getUrl();
        fileName = aNews.getFileName();

        // Alumni links open through ACTION_VIEW instead of being downloaded.
        if (userType.equalsIgnoreCase("alumni")) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse(downloadUrl));
            startActivity(webIntent);
        } else {
            // Needs write permission and a non-empty file name. With a URL present, the permission
            // is checked again; with an empty URL, a connected and fast network is required
            // instead. For example, permission granted, fileName "a.pdf" and URL "news/a.pdf"
            // leads to downloadFile.
            if (AppUtil.checkStoragePermission(NewsActivity.this) && fileName != null && fileName.length() > 0 &&
                    (downloadUrl != null && !TextUtils.isEmpty(downloadUrl) ? AppUtil.checkStoragePermission(NewsActivity.this) :
                            (isNetworkConnected() && isConnectionFast()))) {
                downloadFile();
            }
        }
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // A null or empty result leaves the current rows untouched, so an empty read never blanks
        // the list on screen.
        if (data != null && data.size() > 0) {
            newsList.clear();
            // Unchecked cast that relies on the loader for R.string.getNews returning News items.
            newsList.addAll((Collection<? extends NewsModel.News>) data);
            adapter.setNewsList(newsList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 120 retries the download with the stored downloadUrl and fileName once the
        // first permission is granted.
        if (requestCode == 120) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every time the screen is shown, the current badge backup is copied into the
        // previous-backup key and the news badge count is reset to 0.
        String prevBadgeValue = PreferenceService.getInstance().getString("mainNewsBackupForBadge");
        PreferenceService.getInstance().putString("previousNewsBackupForBadge", prevBadgeValue);

        // Records this screen's simple class name in DashboardFragment's static sharedText.
        DashboardFragment.sharedText = NewsActivity.class.getSimpleName();
        PreferenceService.getInstance().putInt("badgesCount_News", 0);
    }
}
