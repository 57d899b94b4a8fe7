/*
 * Computes badge counts for circulars, news or messages on a background thread and stores each
 * result in preferences. doInBackground hands the list in objects[0] to computeBadgeCount, and
 * onPostExecute passes the returned count to showBadgeCount, which saves it under a per-type key
 * and tells the optional listener. For circulars and news, ids already seen are kept as JSON
 * string lists in preferences: a main backup, and a previous backup that is read but not written
 * here, decide which items count as new. Messages are counted by their unread flag alone.
 */
package com.belbevo.asiaschool.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.belbevo.asiaschool.domains.NewsModel;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BadgeCounterAsync extends AsyncTask {
    private Context context;
    /**
     * Selects the badge: 0 circulars, 1 news, 2 messages; any other value yields a count of 0.
     */
    private int type;
    private Listeners.CommonListener listener;

    /**
     * Leaves type at 0 and listener null, so a task built this way computes the circular badge and
     * notifies nobody.
     */
    public BadgeCounterAsync() {

    }

    public BadgeCounterAsync(Context context, int type, Listeners.CommonListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Turns the items into their ids as strings, the form stored in preferences; types other than
     * 0 and 1 give an empty list.
     */
    private List<String> extractIds(List<?> commonList, int type) {
        List<String> backIds = new ArrayList<>();
        if (type == 0) { // Circular
            for (CircularModel.Circular circular : (List<CircularModel.Circular>) commonList) {
                backIds.add(String.valueOf(circular.getId()));
            }
        } else if (type == 1) { // News Feed
            for (NewsModel.News news : (List<NewsModel.News>) commonList) {
                backIds.add(String.valueOf(news.getId()));
            }
        }
        return backIds;
    }

    /**
     * Appends to the stored main backup every id in commonList that is not already there. It needs
     * the key to hold a JSON array, because Gson returns null for a null string and addAll would
     * then throw; computeBadgeCount calls it only after writing the main backup.
     */
    private void saveBackupIds(List<?> commonList, int type) {
        List<String> backIds = new ArrayList<>();
        if (type == 0) { // Circular
            String prevIdsStr = PreferenceService.getInstance().getString("mainCircularsBackupForBadge");
            List<String> prevIds = new Gson().fromJson(prevIdsStr, new TypeToken<List<String>>() {
            }.getType());
            backIds.addAll(prevIds);

            for (CircularModel.Circular circular : (List<CircularModel.Circular>) commonList) {
                // i counts stored ids that differ and becomes -1 on a match, so it equals
                // prevIds.size() only when nothing matched: stored ["1","2"] with id 3 gives i = 2
                // and 3 is appended, while id 2 gives -1 and is skipped.
                int i = 0;
                for (String backupIdStr : prevIds) {
                    if (String.valueOf(circular.getId()).equalsIgnoreCase(backupIdStr))
                        i = -1;
                    else
                        i = i + 1;
                    if (i == -1) break;
                }
                if (i == prevIds.size()) {
                    backIds.add(String.valueOf(circular.getId()));
                }
            }
            PreferenceService.getInstance().putString("mainCircularsBackupForBadge", new Gson().toJson(backIds));
        } else if (type == 1) { // News Feed
            String prevIdsStr = PreferenceService.getInstance().getString("mainNewsBackupForBadge");
            List<String> prevIds = new Gson().fromJson(prevIdsStr, new TypeToken<List<String>>() {
            }.getType());
            backIds.addAll(prevIds);

            for (NewsModel.News news : (List<NewsModel.News>) commonList) {
                int i = 0;
                for (String backupIdStr : prevIds) {
                    if (String.valueOf(news.getId()).equalsIgnoreCase(backupIdStr))
                        i = -1;
                    else
                        i = i + 1;
                    if (i == -1) break;
                }
                if (i == prevIds.size()) {
                    backIds.add(String.valueOf(news.getId()));
                }
            }
            PreferenceService.getInstance().putString("mainNewsBackupForBadge", new Gson().toJson(backIds));
        }
    }

    // Backends processes
    protected Integer computeBadgeCount(Object... objects) {
        // objects[0] must be the list matching type. For circulars and news, the first branch runs
        // while no main backup exists, the second while the previous backup is null or empty, and
        // the last once both exist.
        if (type == 0) { // Circular Badge
            String preCircularBackupForBadge = PreferenceService.getInstance().getString("previousCircularsBackupForBadge");
            String mainCircularBackupForBadge = PreferenceService.getInstance().getString("mainCircularsBackupForBadge");
            List<CircularModel.Circular> currCirculars = (List<CircularModel.Circular>) objects[0];
            List<String> backIds;

            // First run: the current ids become the main backup and the badge is 0. With a null or
            // empty list nothing is stored, so the next run is treated as the first again.
            if (mainCircularBackupForBadge == null) { // First time
                if (currCirculars != null && currCirculars.size() > 0) {
                    PreferenceService.getInstance().putString("mainCircularsBackupForBadge", new Gson().toJson(extractIds(currCirculars, 0)));
                    return 0; // Backup created. No notification showed
                }
            } else if (preCircularBackupForBadge == null || preCircularBackupForBadge.length() == 0) { // Prev backup data not yet set
                // Without a previous backup, the count is the items whose ids are absent from the
                // main backup: main ["3","5"] and current ids 3, 5, 7 leave only 7 and return 1.
                // The main backup is not updated here.
                if (currCirculars != null && currCirculars.size() > 0) {
                    backIds = new Gson().fromJson(mainCircularBackupForBadge, new TypeToken<List<String>>() {
                    }.getType());
                    if (backIds != null && backIds.size() > 0) {
                        for (String backupIdStr : backIds) {
                            Iterator<CircularModel.Circular> iter = currCirculars.iterator();
                            while (iter.hasNext()) {
                                CircularModel.Circular circular = iter.next();
                                // Integer.parseInt expects every stored id to be numeric, as the
                                // ids written by extractIds and saveBackupIds are.
                                if (Integer.parseInt(backupIdStr) == circular.getId()) {
                                    // Removes from the very list passed in objects[0], so the
                                    // caller's list ends up holding only the counted items; the
                                    // break removes at most one item per stored id.
                                    iter.remove();
                                    break;
                                }
                            }
                        }
                    }
                    return currCirculars.size();
                }
            } else {
                // Once a previous backup exists, new items are measured against it, and the main
                // backup is first replaced by every current id before any removal.
                backIds = new Gson().fromJson(preCircularBackupForBadge, new TypeToken<List<String>>() {
                }.getType());
                if (currCirculars != null && currCirculars.size() > 0) {
                    PreferenceService.getInstance().putString("mainCircularsBackupForBadge", new Gson().toJson(extractIds(currCirculars, 0)));
                    if (backIds != null && backIds.size() > 0) {
                        for (String backupIdStr : backIds) {

                            Iterator<CircularModel.Circular> iter = currCirculars.iterator();
                            while (iter.hasNext()) {
                                CircularModel.Circular circular = iter.next();
                                if (Integer.parseInt(backupIdStr) == circular.getId()) {
                                    iter.remove();
                                    break;
                                }
                            }
                        }
                    }
                    // Save the remaining circular ids to avoid repeating the badge showing
                    // if there is no new circular added or updated.
                    saveBackupIds(currCirculars, 0);
                    return currCirculars.size();
                }
            }
        } else if (type == 1) { // News Badge
            String preNewsBackupForBadge = PreferenceService.getInstance().getString("previousNewsBackupForBadge");
            String mainNewsBackupForBadge = PreferenceService.getInstance().getString("mainNewsBackupForBadge");
            List<NewsModel.News> currNews = (List<NewsModel.News>) objects[0];
            List<String> backIds;

            if (mainNewsBackupForBadge == null) { // First time
                if (currNews != null && currNews.size() > 0) {
                    PreferenceService.getInstance().putString("mainNewsBackupForBadge", new Gson().toJson(extractIds(currNews, 1)));
                    return 0; // Backup created. No notification showed
                }
            } else if (preNewsBackupForBadge == null || preNewsBackupForBadge.length() == 0) { // Prev backup data not yet set
                if (currNews != null && currNews.size() > 0) {
                    backIds = new Gson().fromJson(mainNewsBackupForBadge, new TypeToken<List<String>>() {
                    }.getType());
                    if (backIds != null && backIds.size() > 0) {
                        for (String backupIdStr : backIds) {
                            Iterator<NewsModel.News> iter = currNews.iterator();
                            while (iter.hasNext()) {
                                NewsModel.News news = iter.next();
                                if (Integer.parseInt(backupIdStr) == news.getId()) {
                                    iter.remove();
                                    break;
                                }
                            }
                        }
                    }
                    return currNews.size();
                }
            } else {
                backIds = new Gson().fromJson(preNewsBackupForBadge, new TypeToken<List<String>>() {
                }.getType());
                if (currNews != null && currNews.size() > 0) {
                    PreferenceService.getInstance().putString("mainNewsBackupForBadge", new Gson().toJson(extractIds(currNews, 1)));
                    if (backIds != null && backIds.size() > 0) {
                        for (String backupIdStr : backIds) {

                            Iterator<NewsModel.News> iter = currNews.iterator();
                            while (iter.hasNext()) {
                                NewsModel.News news = iter.next();
                                if (Integer.parseInt(backupIdStr) == news.getId()) {
                                    iter.remove();
                                    break;
                                }
                            }
                        }
                    }
                    // Save the remaining news ids to avoid repeating the badge showing
                    // if there is no new news added or updated.
                    saveBackupIds(currNews, 1);
                    return currNews.size();
                }
            }
        } else if (type == 2) { // Communication Badge
            // Only messages whose unread flag is exactly 1 count; a null or empty list gives 0.
            List<MessageResponseModel.Message> messages = (List<MessageResponseModel.Message>) objects[0];
            if (messages != null && messages.size() > 0) {
                int count = 0;
                for (MessageResponseModel.Message message : messages) {
                    if (message.getUnreadFlag() == 1) {
                        count++;
                    }
                }
                return count;
            }
        }
        return 0;
    }

    // UI processes
    protected void showBadgeCount(Integer badgeCount) {
        // Runs on the UI thread through onPostExecute; the count is stored under its per-type key
        // before the listener is called, so a listener reading those keys sees the new value.
        super.onPostExecute(badgeCount);
        if (type == 0)
            PreferenceService.getInstance().putInt("badgesCount_Circular", badgeCount);
        else if (type == 1)
            PreferenceService.getInstance().putInt("badgesCount_News", badgeCount);
        else if (type == 2)
            PreferenceService.getInstance().putInt("badgesCount_Communication", badgeCount);
        // The count is passed as the first argument and null as the second.
        if (listener != null)
            listener.onCommonAction(badgeCount, null);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // AsyncTask calls this off the main thread with the arguments given to execute.
        return computeBadgeCount(objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        // computeBadgeCount returns an Integer on every path and never null, so the cast and later
        // unboxing hold.
        showBadgeCount((Integer) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
