/*
 * Navigation uses one ListView whose adapter wraps names, while files holds the matching File at
 * each index. Both lists are cleared and refilled together in showDirectory. Clicking a folder
 * opens it, clicking a file returns its absolute path, and Back moves to the parent until the
 * storage root, where it cancels.
 */
package com.belbevo.asiaschool.utils.filepicker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the folders and files of the device storage and returns the chosen file as the
 * "selectedFile" extra ({@link FileModel}). The "Suffix" extra (String[]) limits the files shown
 * to those extensions.
 */
public class FilePickActivity extends AppCompatActivity {

    private ListView listView;
    private ArrayAdapter<String> adapter;
    /**
     * Parallel to names: the click handler finds the File by the clicked row's position, so both
     * lists must change together.
     */
    private final List<File> files = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private File rootDirectory;
    private File currentDirectory;
    private String[] suffixes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);

        suffixes = getIntent().getStringArrayExtra("Suffix");
        rootDirectory = Environment.getExternalStorageDirectory();

        // The adapter wraps the names list itself, so edits show only after notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onFileClick(files.get(position));
            }
        });

        showDirectory(rootDirectory);
    }

    private void showDirectory(File directory) {
        currentDirectory = directory;
        setTitle(directory.getAbsolutePath());
        files.clear();
        names.clear();

        // listFiles gives null when the path can't be listed, and the folder then shows empty.
        File[] children = directory.listFiles();
        if (children != null) {
            // Files compare by pathname, so folders and files appear interleaved in name order
            // rather than grouped.
            Arrays.sort(children);
            for (File child : children) {
                // Hidden entries (on Android, names starting with a dot) are skipped.
                if (child.isHidden())
                    continue;
                if (child.isDirectory()) {
                    files.add(child);
                    // The trailing slash marks folders; they are listed whatever the suffix filter
                    // says.
                    names.add(child.getName() + "/");
                } else if (isAllowed(child)) {
                    files.add(child);
                    names.add(child.getName());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isAllowed(File file) {
        // No "Suffix" extra, or an empty one, lets every file through.
        if (suffixes == null || suffixes.length == 0)
            return true;
        String name = file.getName();
        // "Photo.JPG" yields "jpg". A name without a dot yields the whole name, because
        // lastIndexOf returns -1 and +1 makes 0. Suffixes must be given without the dot to match.
        String extension = name.substring(name.lastIndexOf(".") + 1).toLowerCase(Locale.getDefault());
        for (String suffix : suffixes) {
            if (suffix.equalsIgnoreCase(extension))
                return true;
        }
        return false;
    }

    private void onFileClick(File file) {
        if (file.isDirectory()) {
            showDirectory(file);
        } else {
            Intent data = new Intent();
            data.putExtra("selectedFile", new FileModel(file.getAbsolutePath()));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back climbs one level, except at the root or where no parent exists.
        if (currentDirectory != null && !currentDirectory.equals(rootDirectory) && currentDirectory.getParentFile() != null) {
            showDirectory(currentDirectory.getParentFile());
        } else {
            // RESULT_CANCELED is set before super finishes the activity, so the caller sees a
            // cancel.
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }
}
