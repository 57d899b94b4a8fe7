/*
 * Connects ELearningDetailsActivity's annotated fields and click handlers to the views of its
 * inflated layout. The constructor first lets the base binding handle inherited views, then looks
 * up each required id in source, casts the view to the field's type and assigns it on the target.
 * The five clickable containers also get listeners that call the activity's matching handler, and
 * those views are kept in private fields of this binding.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity_ViewBinding;

/**
 * ELearningDetailsActivity_ViewBinding binding class.
 */
public class ELearningDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled; the click listeners below call into it.
     */
    private ELearningDetailsActivity target;

    /**
     * Must run on the UI thread after the layout is in place, since every lookup expects its view
     * to exist in source.
     */
    @UiThread
    public ELearningDetailsActivity_ViewBinding(ELearningDetailsActivity target, View source) {
        // The base binding handles the views declared for BaseActivity before the fields here are
        // set.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws with the given field description if the id is absent or
        // the view has another type. A layout that no longer matches therefore fails as soon as
        // the activity binds.
        target.tv_chapter_text = Utils.findRequiredViewAsType(source, R.id.tv_chapter_text, "field 'tv_chapter_text'", TextView.class);
        target.tv_chapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tv_chapter'", TextView.class);
        target.tv_topic_subtopic = Utils.findRequiredViewAsType(source, R.id.tv_topic_subtopic, "field 'tv_topic_subtopic'", TextView.class);
        target.tv_topic_subtopic_count = Utils.findRequiredViewAsType(source, R.id.tv_topic_subtopic_count, "field 'tv_topic_subtopic_count'", TextView.class);
        target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
        target.tv_summary_text = Utils.findRequiredViewAsType(source, R.id.tv_summary_text, "field 'tv_summary_text'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.tv_videoCount = Utils.findRequiredViewAsType(source, R.id.tv_videoCount, "field 'tv_videoCount'", TextView.class);
        target.tv_docs = Utils.findRequiredViewAsType(source, R.id.tv_docs, "field 'tv_docs'", TextView.class);
        target.tv_docsCount = Utils.findRequiredViewAsType(source, R.id.tv_docsCount, "field 'tv_docsCount'", TextView.class);
        target.tv_weblink = Utils.findRequiredViewAsType(source, R.id.tv_weblink, "field 'tv_weblink'", TextView.class);
        target.tv_weblinkCount = Utils.findRequiredViewAsType(source, R.id.tv_weblinkCount, "field 'tv_weblinkCount'", TextView.class);
        target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
        target.tv_audioCount = Utils.findRequiredViewAsType(source, R.id.tv_audioCount, "field 'tv_audioCount'", TextView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tv_latest_resouces = Utils.findRequiredViewAsType(source, R.id.tv_latest_resouces, "field 'tv_latest_resouces'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View cl_videos;
        // Looked up as a plain View so one reference serves both the typed field and the click
        // listener; the description names both and appears in the error if the view is missing.
        cl_videos = Utils.findRequiredView(source, R.id.cl_videos, "field 'cl_videos' and method 'onVideoClick'");
        target.cl_videos = Utils.castView(cl_videos, R.id.cl_videos, "field 'cl_videos'", ConstraintLayout.class);
        videosView = cl_videos;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs onVideoClick once.
        videosView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoClick();
            }
        });

        View cl_docs;
        cl_docs = Utils.findRequiredView(source, R.id.cl_docs, "field 'cl_docs' and method 'onDocClick'");
        target.cl_docs = Utils.castView(cl_docs, R.id.cl_docs, "field 'cl_docs'", ConstraintLayout.class);
        docsView = cl_docs;
        // Routes taps on the documents container to onDocClick.
        docsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDocClick();
            }
        });

        View cl_weblink;
        cl_weblink = Utils.findRequiredView(source, R.id.cl_weblink, "field 'cl_weblink' and method 'onWebLinkClick'");
        target.cl_weblink = Utils.castView(cl_weblink, R.id.cl_weblink, "field 'cl_weblink'", ConstraintLayout.class);
        webLinkView = cl_weblink;
        // Routes taps on the web-link container to onWebLinkClick.
        webLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWebLinkClick();
            }
        });

        View cl_audio;
        cl_audio = Utils.findRequiredView(source, R.id.cl_audio, "field 'cl_audio' and method 'onAudioClick'");
        target.cl_audio = Utils.castView(cl_audio, R.id.cl_audio, "field 'cl_audio'", ConstraintLayout.class);
        audioView = cl_audio;
        // Routes taps on the audio container to onAudioClick.
        audioView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAudioClick();
            }
        });

        View ll_topic_subtopic;
        // The same view is both the field that showSubTopic hides and the click target for
        // onTopic_SubTopicClick.
        ll_topic_subtopic = Utils.findRequiredView(source, R.id.ll_topic_subtopic, "field 'll_topic_subtopic' and method 'onTopic_SubTopicClick'");
        target.ll_topic_subtopic = Utils.castView(ll_topic_subtopic, R.id.ll_topic_subtopic, "field 'll_topic_subtopic'", LinearLayout.class);
        topicSubTopicView = ll_topic_subtopic;
        topicSubTopicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopic_SubTopicClick();
            }
        });

        // These are plain View fields, so findRequiredView is used with no cast.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view_audio = Utils.findRequiredView(source, R.id.view_audio, "field 'view_audio'");
        target.view_doc = Utils.findRequiredView(source, R.id.view_doc, "field 'view_doc'");
        target.view_weblink = Utils.findRequiredView(source, R.id.view_weblink, "field 'view_weblink'");
        target.view_videos = Utils.findRequiredView(source, R.id.view_videos, "field 'view_videos'");
    }

    /**
     * References to the views that received click listeners in the constructor.
     */
    private View videosView;
    private View docsView;
    private View webLinkView;
    private View audioView;
    private View topicSubTopicView;
}
