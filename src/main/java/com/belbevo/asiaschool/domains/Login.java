/*
 * Receives the login response through Gson, with @SerializedName mapping each JSON key to a field.
 * The fields cover status, banner id, news items, two dashboard item lists, an app-update flag,
 * weekly info, book types, library and shelf lists, an overdue-notification flag and a
 * communication-type list. There are no setters, so callers only read what parsing filled in. News
 * entries reuse NewsModel.News, which is also a Room entity.
 */
package com.belbevo.asiaschool.domains;

import com.belbevo.asiaschool.domains.tables.BookType;
import com.belbevo.asiaschool.domains.tables.CommunicationType;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.domains.tables.DefaultModel;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class Login {

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "banner_id")
    private String bannerId;

    @SerializedName(value = "news")
    private List<NewsModel.News> news;

    @SerializedName(value = "dashboard")
    private List<DashboardItem> dashboardItems;

    @SerializedName(value = "switched_teacher_dashboard")
    private List<DashboardItem> switchedTeacherDashboard;

    /**
     * Kept as a String rather than a boolean, so callers compare the raw text that arrives in the
     * JSON.
     */
    @SerializedName(value = "is_app_update_optional")
    private String appUpdateOptional;

    /**
     * Gson reads JSON object keys as strings and converts each to an Integer, so {"1": true}
     * yields key 1 mapped to true.
     */
    @SerializedName(value = "weekly_info")
    private HashMap<Integer, Boolean> weeklyInfo;

    @SerializedName(value = "book_type")
    private List<BookType> bookTypes;

    @SerializedName(value = "library_list")
    private List<DefaultModel> libraryList;

    @SerializedName(value = "shelf_reck_list")
    private List<DefaultModel> shelfRackList;

    /**
     * Primitive boolean, so it stays false when the key is absent from the JSON.
     */
    @SerializedName(value = "show_book_overdue_notification")
    private boolean showBookOverdueNotification;

    @SerializedName(value = "data")
    private List<CommunicationType> data;

    public String getStatus() {
        return status;
    }

    public String getBannerId() {
        return bannerId;
    }

    public List<NewsModel.News> getNews() {
        return news;
    }

    public List<DashboardItem> getDashboardItems() {
        return dashboardItems;
    }

    public List<DashboardItem> getSwitchedTeacherDashboard() {
        return switchedTeacherDashboard;
    }

    public String getAppUpdateOptional() {
        return appUpdateOptional;
    }

    public HashMap<Integer, Boolean> getWeeklyInfo() {
        return weeklyInfo;
    }

    public List<BookType> getBookTypes() {
        return bookTypes;
    }

    public List<DefaultModel> getLibraryList() {
        return libraryList;
    }

    public List<DefaultModel> getShelfRackList() {
        return shelfRackList;
    }

    public boolean getShowBookOverdueNotification() {
        return showBookOverdueNotification;
    }

    public List<CommunicationType> getData() {
        return data;
    }
}
