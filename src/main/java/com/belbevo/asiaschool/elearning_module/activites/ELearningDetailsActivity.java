/*
 * Shows the details of one e-learning chapter, topic or sub-topic, chosen by the "TYPE" intent
 * extra and read from the matching static field that the launching screen fills. onCreate reads
 * the extras and student ids, styles the text views, and builds empty per-category lists and the
 * adapter. It then fills the header, the counts and the four category lists from the chosen item
 * and shows videos first. Tapping a category container refills the one displayed list from that
 * category and moves the highlight, and tapping a row posts a "seen" record for that resource. The
 * topic/sub-topic row opens the next level by handing its list to ELearningTopic_SubTopicActivity
 * through a static field.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.elearning_module.adapter.ELearningDetailsAdapter;
import com.belbevo.asiaschool.elearning_module.domain.ELearningChaptersModel;
import com.belbevo.asiaschool.elearning_module.domain.ELearningCommonData;
import com.belbevo.asiaschool.elearning_module.domain.ELearningSubTopicData;
import com.belbevo.asiaschool.elearning_module.domain.ELearningTopicData;
import com.belbevo.asiaschool.elearning_module.services.ELearningService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ItemClickListener so the adapter can report row taps back through onItemClick.
 */
public class ELearningDetailsActivity extends BaseActivity implements Listeners.ItemClickListener {
    @BindView(R.id.tv_chapter_text)
    TextView tv_chapter_text;
    @BindView(R.id.tv_chapter)
    TextView tv_chapter;
    @BindView(R.id.tv_topic_subtopic)
    TextView tv_topic_subtopic;
    @BindView(R.id.tv_topic_subtopic_count)
    TextView tv_topic_subtopic_count;
    @BindView(R.id.tv_summary)
    TextView tv_summary;
    @BindView(R.id.tv_summary_text)
    TextView tv_summary_text;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_videoCount)
    TextView tv_videoCount;
    @BindView(R.id.tv_docs)
    TextView tv_docs;
    @BindView(R.id.tv_docsCount)
    TextView tv_docsCount;
    @BindView(R.id.tv_weblink)
    TextView tv_weblink;
    @BindView(R.id.tv_weblinkCount)
    TextView tv_weblinkCount;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.tv_audioCount)
    TextView tv_audioCount;
    /**
     * Shown in place of the list whenever the selected category has no items.
     */
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_latest_resouces)
    TextView tv_latest_resouces;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The four category containers; each is wired to a click handler that swaps what the list
     * shows.
     */
    @BindView(R.id.cl_videos)
    ConstraintLayout cl_videos;
    @BindView(R.id.cl_docs)
    ConstraintLayout cl_docs;
    @BindView(R.id.cl_weblink)
    ConstraintLayout cl_weblink;
    @BindView(R.id.cl_audio)
    ConstraintLayout cl_audio;

    @BindView(R.id.ll_topic_subtopic)
    LinearLayout ll_topic_subtopic;

    /**
     * Hidden together with the topic/sub-topic row on the sub-topic screen.
     */
    @BindView(R.id.view1)
    View view1;
    /**
     * Indicator views for the four categories; after each showSection call only the selected one
     * is visible.
     */
    @BindView(R.id.view_audio)
    View view_audio;
    @BindView(R.id.view_doc)
    View view_doc;
    @BindView(R.id.view_weblink)
    View view_weblink;
    @BindView(R.id.view_videos)
    View view_videos;

    /**
     * Read from the "TYPE" extra. "CHAPTER" and "TOPIC" pick those screens, ignoring case, any
     * other non-empty value is treated as a sub-topic, and an empty value leaves the screen
     * unfilled.
     */
    private String contentType="";
    /**
     * Used as the toolbar title and passed on to the next screen.
     */
    private String screenName="";
    /**
     * The one list given to the adapter. It is cleared and refilled in place from a category list
     * rather than replaced, so row positions match that category list's indexes.
     */
    private List<ELearningCommonData> displayedItems;
    ELearningDetailsActivity activity;
    /**
     * Set by the launching screen before this activity starts. Only the field that matches
     * contentType is read, and if it is null the matching show method leaves the views unfilled.
     */
    public static ELearningChaptersModel.ChaptersData currentChapter;
    public static ELearningTopicData currentTopic;
    public static ELearningSubTopicData currentSubTopic;
    private ELearningDetailsAdapter adapter;

    /**
     * Per-category lists, filled once during loadContent; onItemClick indexes into them with the
     * adapter position.
     */
    private List<ELearningCommonData> audioItems;
    private List<ELearningCommonData> videoItems;
    private List<ELearningCommonData> documentItems;
    private List<ELearningCommonData> webLinkItems;

    /**
     * Makes the first view visible and hides the other three. Callers pass the selected category's
     * indicator first; onDocClick, for example, passes view_doc and then the rest.
     */
    private void showSection(View visible, View hiIde_1, View hide_2, View hide_3) {
        visible.setVisibility(View.VISIBLE); hiIde_1.setVisibility(View.GONE);
        hide_2.setVisibility(View.GONE); hide_3.setVisibility(View.GONE);
    }

    /**
     * Read from preferences in readIntentExtras and sent with every seen-record request.
     */
    int studentId, studentProfileId;

    /**
     * Posts the student ids, the category type as "tablename" and the resource id to mark a
     * resource as seen. Nothing is sent when getAltApi returns no call or no network is available,
     * and the reply is only checked for a "msg" field, which is logged.
     */
    private void recordResourceView(String type, String resourceId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("studentid", String.valueOf(studentId));
        map.put("studentprofileid", String.valueOf(studentProfileId));
        map.put("tablename", type);
        map.put("resourceid", String.valueOf(resourceId));

        /*Retrofit*/
        Call<String> call = ELearningService.getAltApi().markEResourceSeen(map);
        if (null != call) {
            if (AppUtil.isNetworkAvailable(activity)) {
                // Runs asynchronously, and the screen is not updated from the result.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call,
                                  Throwable t) {
                        hideLoading();
                    }
                    @Override
                    public void onResponse(Call<String> call,
                                  Response<String> response) {

                        // A body that is not valid JSON throws inside the try and is only printed.
                        if (null != response.body()) {
                            try {
                                JSONObject json = new JSONObject(response.body());
                                if (json.has("msg")) {
                                    Log.e(">>> E-LEARNING MSG<<<", "" + json.getString("msg"));
                                }
                            } catch (Exception e) {
                                System.out.println("::::: Exception: " + e.getMessage());
                            }
                        }
                    }
                });
            } else {
                Log.e(">>>ERR<<<", "NO internet");
            }
        }
    }

    /**
     * Needs the views bound first, so onCreate calls it after ButterKnife.bind.
     */
    private void applyTypeface() {
        Typeface typeface = AppUtil.loadPoppinsRegularTypeface(this);

        tv_chapter.setTypeface(typeface);
        tv_chapter_text.setTypeface(typeface);
        tv_topic_subtopic.setTypeface(typeface);
        tv_topic_subtopic_count.setTypeface(typeface);
        tv_summary.setTypeface(typeface);
        tv_summary_text.setTypeface(typeface);
        tv_video.setTypeface(typeface);
        tv_docs.setTypeface(typeface);
        tv_weblink.setTypeface(typeface);
        tv_audio.setTypeface(typeface);
        tv_noData.setTypeface(typeface);

        tv_latest_resouces.setTypeface(typeface);

        tv_weblinkCount.setTypeface(typeface);
        tv_docsCount.setTypeface(typeface);
        tv_audioCount.setTypeface(typeface);
        tv_videoCount.setTypeface(typeface);
    }

    /**
     * Dispatches on contentType, and each branch reads only its own static field.
     */
    private void loadContent() {

        // Lets a long summary scroll inside its own text view.
        tv_summary_text.setMovementMethod(new ScrollingMovementMethod());

        if (contentType.length() <= 0) {
            //Error
        } else if (contentType.equalsIgnoreCase("CHAPTER")) {
            showChapter();
        } else if (contentType.equalsIgnoreCase("TOPIC")) {
            showTopic();
        } else {
            // Sub-Topic
            showSubTopic();
        }
    }

    /**
     * Fills the header, summary and counts from currentChapter and appends its four resource lists
     * to the category lists. It then shows videos as the first category.
     */
    private void showChapter() {
        if (null != currentChapter) {
            String chapterName = currentChapter.getChapterName(),
                    description = currentChapter.getChapterDescription();
            int topics = 0, videos = 0, audios = 0, documents = 0, weblinks = 0;

            topics = currentChapter.getTopicCount();
            videos = currentChapter.getVideoCount();
            audios = currentChapter.getAudioCount();
            documents = currentChapter.getDocumentCount();
            currentChapter.getContentCount();
            weblinks = currentChapter.getWebDocumentCount();

            // The same header views are relabelled for each level: a chapter shows a topic count,
            // and a topic shows a sub-topic count.
            tv_chapter.setText(getString(R.string.chapter));

            // A null name or description becomes empty text.
            tv_chapter_text.setText((null == chapterName) ? "" : chapterName);
            tv_summary_text.setText((null == description) ? "" : description);

            tv_topic_subtopic.setText(getString(R.string.topic));

            tv_topic_subtopic_count.setText(String.valueOf(topics));
            tv_videoCount.setText(String.valueOf(videos));
            tv_audioCount.setText(String.valueOf(audios));
            tv_docsCount.setText(String.valueOf(documents));
            tv_weblinkCount.setText(String.valueOf(weblinks));

            // A null list from the model leaves that category empty instead of failing in addAll.
            if (null != currentChapter.getWebDocuments()) {
                webLinkItems.addAll(currentChapter.getWebDocuments());
            }
            if (null != currentChapter.getAudios()) {
                audioItems.addAll(currentChapter.getAudios());
            }
            if (null != currentChapter.getVideos()) {
                videoItems.addAll(currentChapter.getVideos());
            }
            if (null != currentChapter.getDocuments()) {
                documentItems.addAll(currentChapter.getDocuments());
            }

            // Starts on the videos category; setType("videos") keeps the adapter's type in step
            // with onItemClick, which then looks rows up in videoItems.
            displayedItems.clear();
            displayedItems.addAll(videoItems);
            adapter.setType("videos");
            adapter.notifyDataSetChanged();

            // For example, a chapter with 0 videos hides the list and shows tv_noData, while one
            // with 3 videos shows the list.
            recyclerView.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.GONE : View.VISIBLE);

            showSection(view_videos, view_audio, view_doc, view_weblink);
        }
    }

    /**
     * Same flow as showChapter, but reads currentTopic's array getters and labels the count as
     * sub-topics.
     */
    private void showTopic() {
        if (null != currentTopic) {
            String topicName = currentTopic.getName(),
                    summary = currentTopic.getDescription();
            int subTopics = 0, videos = 0, audios = 0, documents = 0, weblinks = 0;

            subTopics = currentTopic.getSubtopicCount();
            videos = currentTopic.getVideoCount();
            audios = currentTopic.getAudioCount();
            documents = currentTopic.getDocumentCount();
            currentTopic.getContentCount();
            weblinks = currentTopic.getWebDocumentCount();

            tv_chapter.setText(getString(R.string.topic));
            tv_chapter_text.setText((null == topicName) ? "" : topicName);
            tv_summary_text.setText((null == summary) ? "" : summary);

            tv_topic_subtopic.setText(getString(R.string.subtopic));

            tv_topic_subtopic_count.setText(String.valueOf(subTopics));
            tv_videoCount.setText(String.valueOf(videos));
            tv_audioCount.setText(String.valueOf(audios));
            tv_docsCount.setText(String.valueOf(documents));
            tv_weblinkCount.setText(String.valueOf(weblinks));

            if (null != currentTopic.getWebDocumentArray()) {
                webLinkItems.addAll(currentTopic.getWebDocumentArray());
            }
            if (null != currentTopic.getAudioArray()) {
                audioItems.addAll(currentTopic.getAudioArray());
            }
            if (null != currentTopic.getVideoArray()) {
                videoItems.addAll(currentTopic.getVideoArray());
            }
            if (null != currentTopic.getDocumentArray()) {
                documentItems.addAll(currentTopic.getDocumentArray());
            }

            displayedItems.clear();
            displayedItems.addAll(videoItems);
            adapter.setType("videos");
            adapter.notifyDataSetChanged();

            recyclerView.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.GONE : View.VISIBLE);

            showSection(view_videos, view_audio, view_doc, view_weblink);
        }
    }

    /**
     * A sub-topic has no lower level, so the topic/sub-topic row and view1 are hidden and no child
     * count is set.
     */
    private void showSubTopic() {

        if (null != currentSubTopic) {
            ll_topic_subtopic.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            String subtopicName = currentSubTopic.getName(),
                    chapterSummary = currentSubTopic.getDescription();
            int videos = 0, audios = 0, documents = 0, weblinks = 0;

            videos = currentSubTopic.getVideoCount();
            audios = currentSubTopic.getAudioCount();
            documents = currentSubTopic.getDocumentCount();
            currentSubTopic.getContentCount();
            weblinks = currentSubTopic.getWebDocumentCount();

            tv_chapter.setText(getString(R.string.subtopic));

            tv_chapter_text.setText((null == subtopicName) ? "" : subtopicName);
            // Unlike the other levels, a null description shows the no-data string rather than
            // blank text.
            tv_summary_text.setText((null == chapterSummary) ? getString(R.string.no_data_available) : chapterSummary);

            tv_videoCount.setText(String.valueOf(videos));
            tv_audioCount.setText(String.valueOf(audios));
            tv_docsCount.setText(String.valueOf(documents));
            tv_weblinkCount.setText(String.valueOf(weblinks));

            if (null != currentSubTopic.getWebDocuments()) {
                webLinkItems.addAll(currentSubTopic.getWebDocuments());
            }
            if (null != currentSubTopic.getAudios()) {
                audioItems.addAll(currentSubTopic.getAudios());
            }
            if (null != currentSubTopic.getVideos()) {
                videoItems.addAll(currentSubTopic.getVideos());
            }
            if (null != currentSubTopic.getDocuments()) {
                documentItems.addAll(currentSubTopic.getDocuments());
            }

            displayedItems.clear();
            displayedItems.addAll(videoItems);
            adapter.setType("videos");
            adapter.notifyDataSetChanged();

            recyclerView.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.GONE : View.VISIBLE);

            showSection(view_videos, view_audio, view_doc, view_weblink);

        }
    }

    /**
     * Must run before loadContent, which appends into these lists and notifies the adapter. The
     * adapter receives displayedItems and this activity as its click listener.
     */
    private void setupLists() {
        displayedItems = new ArrayList<>();

        audioItems = new ArrayList<>();
        videoItems = new ArrayList<>();
        documentItems = new ArrayList<>();
        webLinkItems = new ArrayList<>();

        // Default state before any category is chosen; the show methods recompute it from the item
        // count.
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);

        adapter = new ELearningDetailsAdapter(this, displayedItems);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tv_noData.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
    }

    /**
     * Missing extras keep the empty defaults, so without "TYPE" loadContent shows nothing.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }
        if (intent.hasExtra("TYPE")) {
            contentType = intent.getStringExtra("TYPE");
        }

        setToolbarTitle(screenName);

        studentId = PreferenceService.getInstance().getInt("StudentId");
        studentProfileId = PreferenceService.getInstance().getInt("StudentProfileId");
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. Views are bound before they are styled, extras are read before
        // loadContent branches on contentType, and the lists exist before loadContent fills them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning_details);
        ButterKnife.bind(this);
        this.activity = this;

        readIntentExtras();
        applyTypeface();
        setupLists();
        loadContent();
    }

    /**
     * Expects the adapter to pass the type string and an Integer position; other argument types
     * fail the casts. The position indexes the category list named by the type, which lines up
     * because displayedItems was refilled from that list. For example, tapping row 2 while
     * documents are shown reads documentItems.get(2). An unmatched type sends the record with an
     * empty resource id.
     */
    @Override
    public void onItemClick(Object o, Object o1) {
        String type = (String) o;
        int position = (Integer) o1;
        String resourceId = "";

        Log.e("TYPE: ", "" + type);

        if (type.equalsIgnoreCase("videos")) {
            resourceId = videoItems.get(position).getId();
        } else if (type.equalsIgnoreCase("audios")) {
            resourceId = audioItems.get(position).getId();
        } else if (type.equalsIgnoreCase("documents")) {
            resourceId = documentItems.get(position).getId();
        } else if (type.equalsIgnoreCase("web_contents")) {
            resourceId = webLinkItems.get(position).getId();
        }

        recordResourceView(type, resourceId);
    }

    @Override
    public void onItemLongClick(Object o, Object o1) {

    }

    /**
     * For a chapter it passes the topics, and for a topic the sub-topics, to
     * ELearningTopic_SubTopicActivity, then starts that screen with the next TYPE and the same
     * screen name. A null or empty list shows a toast instead, and any other contentType does
     * nothing.
     */
    public void openTopicsOrSubTopics() {

        if (contentType.equalsIgnoreCase("CHAPTER")) {

            if (null != currentChapter.getTopics() && currentChapter.getTopics().size() > 0) {
                // The static list is set before startActivity so the next screen can read it once
                // it is created.
                ELearningTopic_SubTopicActivity.topicList = currentChapter.getTopics();
                Intent intent = new Intent(this, ELearningTopic_SubTopicActivity.class);
                intent.putExtra("TYPE", "TOPIC");
                intent.putExtra(getString(R.string.screen), screenName);
                startActivity(intent);
            } else {
                showCustomToast("No topic available");
            }
        } else if (contentType.equalsIgnoreCase("TOPIC")) {

            if (null != currentTopic.getSubtopicArray() && currentTopic.getSubtopicArray().size() > 0) {
                ELearningTopic_SubTopicActivity.subTopicList = currentTopic.getSubtopicArray();
                Intent intent = new Intent(this, ELearningTopic_SubTopicActivity.class);
                intent.putExtra("TYPE", "SUB_TOPIC");
                intent.putExtra(getString(R.string.screen), screenName);
                startActivity(intent);
            } else {
                showCustomToast("No sub-topic available");
            }
        }
    }

    /**
     * Each of the four category handlers follows the same steps. It refills displayedItems, sets
     * the adapter type that onItemClick later reads, retitles the section heading, switches
     * between the list and the no-data text, and highlights that category's indicator.
     */
    @OnClick(R.id.cl_videos)
    public void onVideoClick() {
        displayedItems.clear();
        displayedItems.addAll(videoItems);

        // The heading joins a fixed prefix with the category's string resource.
        tv_latest_resouces.setText("Latest e-Resources " + getString(R.string.videos));

        adapter.setType("videos");
        adapter.notifyDataSetChanged();

        recyclerView.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.GONE : View.VISIBLE);

        showSection(view_videos, view_doc, view_weblink, view_audio);
    }

    /**
     * The adapter type "documents" matches the branch in onItemClick that reads documentItems.
     */
    @OnClick(R.id.cl_docs)
    public void onDocClick() {
        displayedItems.clear();
        displayedItems.addAll(documentItems);

        adapter.setType("documents");
        adapter.notifyDataSetChanged();

        tv_latest_resouces.setText("Latest e-Resources " + getString(R.string.docs));

        recyclerView.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.GONE : View.VISIBLE);

        showSection(view_doc, view_weblink, view_audio, view_videos);
    }

    /**
     * Uses "web_contents", which onItemClick maps to webLinkItems and recordResourceView then
     * sends as the table name.
     */
    @OnClick(R.id.cl_weblink)
    public void onWebLinkClick() {
        displayedItems.clear();
        displayedItems.addAll(webLinkItems);

        adapter.setType("web_contents");
        adapter.notifyDataSetChanged();

        tv_latest_resouces.setText("Latest e-Resources " + getString(R.string.weblinks));

        recyclerView.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.GONE : View.VISIBLE);

        showSection(view_weblink, view_audio, view_videos, view_doc);
    }

    /**
     * Sets the adapter type to "audios", so row taps read audioItems.
     */
    @OnClick(R.id.cl_audio)
    public void onAudioClick() {
        displayedItems.clear();
        displayedItems.addAll(audioItems);

        adapter.setType("audios");
        adapter.notifyDataSetChanged();

        tv_latest_resouces.setText("Latest e-Resources " +  getString(R.string.audio));

        recyclerView.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility((null != displayedItems && displayedItems.size() > 0) ? View.GONE : View.VISIBLE);

        showSection(view_audio, view_videos, view_doc, view_weblink);
    }

    /**
     * Bound to the topic/sub-topic row, which is hidden on sub-topic screens.
     */
    @OnClick(R.id.ll_topic_subtopic)
    public void onTopic_SubTopicClick() {
        openTopicsOrSubTopics();
    }
}
