/*
 * Runs the platform speech recognizer and keeps a newest-first list of recognized phrases in a
 * ListView. The speak button launches the recognizer for a result. onActivityResult takes the top
 * match and redraws the list, and an empty-state label shows while nothing has been recognized.
 */
package com.belbevo.asiaschool.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;

import java.util.ArrayList;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SpeechToTextActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to pick out the recognizer's result.
     */
    private static final int REQUEST_SPEECH = 102;

    @BindView(R.id.btn_speak)
    Button btn_speak;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Held only in memory, so the list starts empty each time the activity is created.
     */
    private ArrayList<String> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_to_text);
        ButterKnife.bind(this);
        showResults();
    }

    @OnClick(R.id.btn_speak)
    public void startSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // toLanguageTag needs API 21. On older builds the locale string is converted by hand, for
        // example en_US becomes en-US.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Locale.getDefault().toLanguageTag() : Locale.getDefault().toString().replace('_', '-'));
        try {
            startActivityForResult(intent, REQUEST_SPEECH);
        } catch (ActivityNotFoundException e) {
            showCustomToast(getString(R.string.an_error_occurred));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK && data != null) {
            ArrayList<String> spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (spoken != null && spoken.size() > 0) {
                // Recognizer results are ordered by confidence, so only the best match is kept. It
                // is inserted at index 0 so the newest phrase shows first.
                results.add(0, spoken.get(0));
            }
            showResults();
        }
    }

    private void showResults() {
        // A new adapter is set on each call instead of notifying the old one.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, results));
        tv_noData.setText(R.string.no_data_available);
        tv_noData.setVisibility(results.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
