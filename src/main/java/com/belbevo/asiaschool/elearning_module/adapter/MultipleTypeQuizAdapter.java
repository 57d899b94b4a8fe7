/*
 * Shows a list of quiz questions in a RecyclerView, with one row layout for question type id 1 and
 * another for type id 2. getItemViewType parses each question's type id to choose the layout.
 * onCreateViewHolder inflates that layout, and onBindViewHolder fills the question number, marks,
 * an optional attachment link and the question body. The body goes to a MathJaxView when it holds
 * MathML, and otherwise to a WebView through loadHtmlContent. Type 2 rows also get a nested
 * options list whose clicks report the question to optionSelectedListener. The viewQues link opens
 * a dialog that repeats the question.
 */
package com.belbevo.asiaschool.elearning_module.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AttachmentArray;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.MathJaxView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MultipleTypeQuizAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference. Option clicks change its items in place, so the caller sees
     * the changed flags.
     */
    private ArrayList<QuizDetailsModel.QuizQuestionData> questions;
    /**
     * These constants double as the question type ids read from the data and as the view type
     * codes passed between getItemViewType and onCreateViewHolder.
     */
    final int subjectiveType = 1;
    final int objectiveType = 2;
    /**
     * May stay null; option clicks check it before calling.
     */
    Listeners.OptionSelectedListener optionSelectedListener;
    Context context;
    /**
     * Both flags are read only while binding, so rows already on screen keep their old state until
     * they are bound again.
     */
    boolean hideMarks = false, attachmentsEnabled = false;

    public MultipleTypeQuizAdapter(ArrayList<QuizDetailsModel.QuizQuestionData> questions, Context context) {
        this.questions = questions;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // One row per list entry, including null entries, which bind to an unfilled row.
        return questions.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry skips all binding, so a recycled holder keeps whatever the previous
        // question put in it.
        final QuizDetailsModel.QuizQuestionData data = questions.get(position);
        if (data != null) {
            // The same string-to-int parse is used in getItemViewType. A row of type 1 therefore
            // always receives a SubjectiveTypeViewHolder, and the casts below match the holder
            // actually created.
            final int qType = Integer.valueOf(data.getQuestionTypeId());
            String qContent = data.getQuestionContent();
            String questionPdf = data.getQuestionPdf();

            switch (qType) {
                case subjectiveType:

                    // The attachment row is shown only when attachments are enabled and
                    // questionPdf is non-empty. Every path sets the row's visibility, because
                    // recycled holders carry the previous question's state.
                    if (attachmentsEnabled && !TextUtils.isEmpty(questionPdf)) {

                        Gson gson = new Gson();
                        // questionPdf holds JSON describing one attachment, with a URL and a file
                        // name.
                        AttachmentArray attachmentArray = gson.fromJson(questionPdf, AttachmentArray.class);
                        final String attachmentUrl = attachmentArray.getAttachmentUrl();
                        String attachmentFileName = attachmentArray.getFileName();

                        ((SubjectiveTypeViewHolder) holder).downloadAttachmentView.setVisibility(View.VISIBLE);
                        ((SubjectiveTypeViewHolder) holder).downAttachView.setVisibility(View.VISIBLE);
                        ((SubjectiveTypeViewHolder) holder).fileName.setText(attachmentFileName);

                        // A parsed attachment without a URL hides the row again, even though it
                        // was just made visible above, so only linkable attachments appear.
                        if (attachmentUrl == null) {
                            ((SubjectiveTypeViewHolder) holder).downloadAttachmentView.setVisibility(View.GONE);
                            ((SubjectiveTypeViewHolder) holder).downAttachView.setVisibility(View.GONE);
                        } else {
                            ((SubjectiveTypeViewHolder) holder).downloadAttachmentView.setVisibility(View.VISIBLE);
                            ((SubjectiveTypeViewHolder) holder).downAttachView.setVisibility(View.VISIBLE);
                        }

                        ((SubjectiveTypeViewHolder) holder).downAttachView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The captured URL is final per bind. Each holder's click opens
                                // the attachment of the question it was last bound to.
                                if (attachmentUrl != null) {
                                    Uri uri = Uri.parse(attachmentUrl);

                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                                    // Hands the URL to whatever app handles ACTION_VIEW for it,
                                    // for example a browser or a PDF viewer.
                                    context.startActivity(intent);
                                } else {
                                    AppUtil.showToast(context, "Attachment not available");
                                }
                            }
                        });
                    } else {
                        ((SubjectiveTypeViewHolder) holder).downloadAttachmentView.setVisibility(View.GONE);
                        ((SubjectiveTypeViewHolder) holder).downAttachView.setVisibility(View.GONE);
                    }


                    ((SubjectiveTypeViewHolder) holder).marksTv.setText(hideMarks ? "" : data.getMarks() + " Marks");

                    // With empty content the number and body are left untouched, so they keep the
                    // values of the previously bound question.
                    if (!TextUtils.isEmpty(qContent)) {
                        ((SubjectiveTypeViewHolder) holder).quesNoTv.setText("Question " + (position + 1) + " . ");
                        // Content with a MathML element goes to MathJaxView. Everything else is
                        // treated as HTML. Only one of the two views is left visible.
                        if (qContent.contains("<math xmlns=")) {
                            ((SubjectiveTypeViewHolder) holder).mjvQuestion.setVisibility(View.VISIBLE);
                            ((SubjectiveTypeViewHolder) holder).wvQuestion.setVisibility(View.GONE);
                            ((SubjectiveTypeViewHolder) holder).mjvQuestion.setText(qContent);
                            ((SubjectiveTypeViewHolder) holder).mjvQuestion.setOnTouchListener(touchListener);
                        } else {
                            ((SubjectiveTypeViewHolder) holder).mjvQuestion.setVisibility(View.GONE);
                            ((SubjectiveTypeViewHolder) holder).wvQuestion.setVisibility(View.VISIBLE);
                            // The WebView is reloaded on every bind, and its settings and client
                            // are reapplied each time.
                            loadHtmlContent(qContent, ((SubjectiveTypeViewHolder) holder).wvQuestion);
                            ((SubjectiveTypeViewHolder) holder).wvQuestion.setOnTouchListener(touchListener);
                            // Runs after setOnTouchListener on purpose, to block the long-press
                            // behaviour without touching the scroll handling.
                            disableLongClick(((SubjectiveTypeViewHolder) holder).wvQuestion);
                        }

                    }

                    ((SubjectiveTypeViewHolder) holder).viewQues.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup gets the position captured at bind time, so its number
                            // matches the row's label.
                            showQuestionPopup(data,position);
                        }
                    });
                    break;

                case objectiveType:
                    // Same attachment handling as the subjective branch, applied to the objective
                    // holder's views.
                    if (attachmentsEnabled && !TextUtils.isEmpty(questionPdf)) {

                        Gson gson = new Gson();
                        AttachmentArray attachmentArray = gson.fromJson(questionPdf, AttachmentArray.class);
                        final String attachmentUrl = attachmentArray.getAttachmentUrl();
                        String attachmentFileName = attachmentArray.getFileName();

                        ((ObjectiveTypeViewHolder) holder).downloadAttachmentView.setVisibility(View.VISIBLE);
                        ((ObjectiveTypeViewHolder) holder).downAttachView.setVisibility(View.VISIBLE);
                        ((ObjectiveTypeViewHolder) holder).fileName.setText(attachmentFileName);

                        if (attachmentUrl == null) {
                            ((ObjectiveTypeViewHolder) holder).downloadAttachmentView.setVisibility(View.GONE);
                            ((ObjectiveTypeViewHolder) holder).downAttachView.setVisibility(View.GONE);
                        } else {
                            ((ObjectiveTypeViewHolder) holder).downloadAttachmentView.setVisibility(View.VISIBLE);
                            ((ObjectiveTypeViewHolder) holder).downAttachView.setVisibility(View.VISIBLE);
                        }

                        ((ObjectiveTypeViewHolder) holder).downAttachView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (attachmentUrl != null) {
                                    Uri uri = Uri.parse(attachmentUrl);

                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                                    context.startActivity(intent);
                                } else {
                                    AppUtil.showToast(context, "Attachment not available");
                                }
                            }
                        });
                    } else {
                        ((ObjectiveTypeViewHolder) holder).downloadAttachmentView.setVisibility(View.GONE);
                        ((ObjectiveTypeViewHolder) holder).downAttachView.setVisibility(View.GONE);
                    }


                    ((ObjectiveTypeViewHolder) holder).marksTv.setText(hideMarks ? "" : data.getMarks() + " Marks");
                    // Question body handling mirrors the subjective branch.
                    if (!TextUtils.isEmpty(qContent)) {
                        ((ObjectiveTypeViewHolder) holder).quesNoTv.setText("Question " + (position + 1) + " . ");
                        if (qContent.contains("<math xmlns=")) {
                            ((ObjectiveTypeViewHolder) holder).mjvQuestion.setVisibility(View.VISIBLE);
                            ((ObjectiveTypeViewHolder) holder).wvQuestion.setVisibility(View.GONE);
                            ((ObjectiveTypeViewHolder) holder).mjvQuestion.setText(qContent);
                            ((ObjectiveTypeViewHolder) holder).mjvQuestion.setOnTouchListener(touchListener);
                        } else {
                            ((ObjectiveTypeViewHolder) holder).mjvQuestion.setVisibility(View.GONE);
                            ((ObjectiveTypeViewHolder) holder).wvQuestion.setVisibility(View.VISIBLE);
                            loadHtmlContent(qContent, ((ObjectiveTypeViewHolder) holder).wvQuestion);
                            ((ObjectiveTypeViewHolder) holder).wvQuestion.setOnTouchListener(touchListener);
                            disableLongClick(((ObjectiveTypeViewHolder) holder).wvQuestion);
                        }
                    }
                    // When there are no options, the adapter is cleared so that a recycled row
                    // does not show options from another question.
                    if (data.getOptionArray() != null && data.getOptionArray().size() > 0) {
                        ((ObjectiveTypeViewHolder) holder).answerRecycler.setLayoutManager(new LinearLayoutManager(context));
                        // A new layout manager and a new options adapter are built on every bind,
                        // wrapping this question's option list.
                        final QuizOptionsAdapter optionsAdapter = new QuizOptionsAdapter(context, data.getOptionArray());
                        ((ObjectiveTypeViewHolder) holder).answerRecycler.setAdapter(optionsAdapter);

                        // The click callback ignores which option was picked and only reports the
                        // question. The options adapter is expected to record the choice in the
                        // option data itself.
                        optionsAdapter.setItemClickListener(new Listeners.ItemClickListener() {
                            @Override
                            public void onItemClick(Object itemData, Object status) {
                                // The mandatory flag on the list item is cleared before the
                                // listener runs, so the listener receives the updated question.
                                questions.get(position).setMandatory(false);
                                if (optionSelectedListener != null)
                                    optionSelectedListener.onOptionSelected(questions.get(position));
                            }

                            @Override
                            public void onItemLongClick(Object itemData, Object status) {

                            }
                        });
                    } else {
                        ((ObjectiveTypeViewHolder) holder).answerRecycler.setAdapter(null);
                    }

                    ((ObjectiveTypeViewHolder) holder).viewQues.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showQuestionPopup(data,position);
                        }
                    });
                    break;

            }
        }
    }

    /**
     * Set this before rows are bound. Earlier option clicks go unreported because the listener is
     * still null.
     */
    public void setOptionSelectedListener(Listeners.OptionSelectedListener optionSelectedListener) {
        this.optionSelectedListener = optionSelectedListener;
    }

    /**
     * Changing this does not rebind rows. The caller must refresh the list for visible rows to
     * change.
     */
    public void setAttachmentsEnabled(boolean enabled) {
        this.attachmentsEnabled = enabled;
    }

    @Override
    public int getItemViewType(int position) {
        // Parses the same type id as onBindViewHolder. Ids 1 and 2 map to themselves.
        int qTypeId = Integer.valueOf(questions.get(position).getQuestionTypeId());
        switch (qTypeId) {
            case subjectiveType:
                return subjectiveType;
            case objectiveType:
                return objectiveType;
        }
        // Any other id gives -1. onCreateViewHolder has no case for it and returns a null holder.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // The view type decides the layout: type 1 inflates quiz_subjective_item_layout and type 2
        // inflates answer_item_layout. Both layouts must contain every id that the matching holder
        // binds.
        switch (viewType) {
            case subjectiveType:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_subjective_item_layout, parent, false);
                holder = new SubjectiveTypeViewHolder(view);
                break;

            case objectiveType:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_item_layout, parent, false);
                holder = new ObjectiveTypeViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Like the other setters, this is read at bind time and in the popup. With hide set, the marks
     * text becomes empty rather than hidden.
     */
    public void setHideMarks(boolean hide) {
        this.hideMarks = hide;
    }

    /**
     * Holder for type 1 rows. ButterKnife fills the annotated fields from the row view in the
     * constructor.
     */
    public static class SubjectiveTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mjv_question)
        MathJaxView mjvQuestion;
        @BindView(R.id.wv_question)
        WebView wvQuestion;
        @BindView(R.id.quesNoTv)
        TextView quesNoTv;
        @BindView(R.id.marksTv)
        TextView marksTv;
        @BindView(R.id.fileName)
        TextView fileName;
        @BindView(R.id.downloadAttachmentView)
        RelativeLayout downloadAttachmentView;
        @BindView(R.id.downAttachView)
        ImageView downAttachView;
        @BindView(R.id.ll_question)
        LinearLayout ll_question;
        @BindView(R.id.viewQues)
        TextView viewQues;

        public SubjectiveTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 2 rows. It has the same fields as the subjective holder plus answerRecycler
     * for the options list.
     */
    public static class ObjectiveTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mjv_question)
        MathJaxView mjvQuestion;
        @BindView(R.id.wv_question)
        WebView wvQuestion;
        @BindView(R.id.quesNoTv)
        TextView quesNoTv;
        @BindView(R.id.marksTv)
        TextView marksTv;
        @BindView(R.id.fileName)
        TextView fileName;
        @BindView(R.id.downloadAttachmentView)
        RelativeLayout downloadAttachmentView;
        @BindView(R.id.downAttachView)
        ImageView downAttachView;
        @BindView(R.id.answerRecycler)
        RecyclerView answerRecycler;
        @BindView(R.id.viewQues)
        TextView viewQues;
        @BindView(R.id.ll_question)
        LinearLayout ll_question;

        public ObjectiveTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps the question HTML in a page with a device-width viewport and a full-width,
     * word-breaking, white-text div. It then loads the page and configures the WebView for zoom, a
     * transparent background and external link handling.
     */
    private void loadHtmlContent(String htmlBody, WebView webView) {
        String data = "<html><meta name='viewport' content='width=device-width,initial-scale=1.0'><body><div style='overflow-wrap: break-word !important; width:100% !important;color:white !important;'>"
                + htmlBody + "</div></body></html>";
        // data always contains the wrapper, so this test is true on every call.
        if (!TextUtils.isEmpty(data)) {
            try {
                // Only the first "background-color:" declaration is located. For input containing
                // "background-color: red; font-size:2em", src2 starts at that declaration and
                // searchStr becomes "background-color: red". Every occurrence of exactly that text
                // is then replaced, and the following semicolon is kept.
                if (data.contains("background-color:")) {
                    String src = new String(data);
                    String src2 = src.substring(src.indexOf("background-color:"), src.length());
                    String searchStr = src2.substring(0, src2.indexOf(";"));
                    data = data.replace(searchStr, "background-color: rgb(0, 0, 0, 0)");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null base URL means relative links and images in the question have no base to resolve
        // against.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        // These settings are applied after the load call. The same WebView is reused across binds,
        // so later loads also run with them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Together with the replaced background colour, this lets the row's own background show
        // through behind the white text.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                Log.e("Error ", "onPageCommitVisible = " + url);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("Error ", "onPageFinished = " + url);
            }

            // Every link the user follows in the question is opened in an external app. Returning
            // true keeps the WebView on the question page.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("Error ", "shouldOverrideUrlLoading = " + url);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(i);
                return true;
            }

        });
    }

    /**
     * Builds a full-width dialog that repeats the question's number, marks and body, using the
     * same MathML-or-HTML choice as the rows.
     */
    private void showQuestionPopup(QuizDetailsModel.QuizQuestionData data,int index) {
        final Dialog dialog = new Dialog(context, R.style.DialogCustomTheme);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.quiz_consolidated_popup_layout);
        // getWindow is called after setContentView, and the width is forced to match the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView matchButton = dialog.findViewById(R.id.iv_closePopup);
        TextView quesNoTv = dialog.findViewById(R.id.quesNoTvPopup);
        TextView marksTv = dialog.findViewById(R.id.marksTvPopup);
        MathJaxView mjvQuestionPopup = dialog.findViewById(R.id.mjv_questionPopup);
        WebView wvQuesPopup = dialog.findViewById(R.id.wv_questionPopup);

        String qContent = data.getQuestionContent();

        // Marks read "5 Marks" for marks of 5, or an empty string when marks are hidden.
        if (!hideMarks) {
            marksTv.setText(""+data.getMarks() +" Marks");
        }
        else {
            marksTv.setText("");
        }
        // Empty content leaves the dialog's number and body as the layout defines them.
        if (!TextUtils.isEmpty(qContent)) {
            quesNoTv.setText("Question " + (index + 1) + " . ");
            if (qContent.contains("<math xmlns=")) {
                mjvQuestionPopup.setVisibility(View.VISIBLE);
                wvQuesPopup.setVisibility(View.GONE);
                mjvQuestionPopup.setText(qContent);
                mjvQuestionPopup.setOnTouchListener(touchListener);
            } else {
                mjvQuestionPopup.setVisibility(View.GONE);
                wvQuesPopup.setVisibility(View.VISIBLE);
                loadHtmlContent(qContent, wvQuesPopup);
                wvQuesPopup.setOnTouchListener(touchListener);
                disableLongClick(wvQuesPopup);
            }

        }
        // The close icon cancels the dialog. Outside touches are turned off below, so the close
        // icon and the back key are the ways to dismiss it.
        matchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // This overrides the cancelable default for outside touches, while back-key cancel stays
        // enabled.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Stops long presses on the view, such as text selection in a WebView.
     */
    private void disableLongClick(View view) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no default long-press action follows.
                return true;
            }
        });
        // setOnLongClickListener marks the view long-clickable again. This call must come after it
        // to switch that off.
        view.setLongClickable(false);
    }

    /**
     * Shared by every question view in the rows and in the popup, so all of them scroll the same
     * way inside the list.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            Log.e("ACTION>>>>", "" + action);
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    // During a drag, the parent chain is asked not to take over the gesture, so
                    // the MathJax or web view can scroll its own content instead of the list
                    // scrolling.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
            }
            // Returning false lets the view still handle every event itself, including scroll and
            // zoom.
            return false;
        }
    };
}
