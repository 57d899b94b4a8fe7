/*
 * Shows its selection as the single entry of a one-row adapter and keeps the real choice in a
 * boolean array parallel to the item names and ids. setItems must come first because it sizes that
 * array; setListener chooses single or multi mode and the type string passed back. A tap opens a
 * dialog: multi mode edits a copy of the selection and applies it on Submit or All, while single
 * mode applies the tapped item at once. applySelection stores the result, updates the shown text
 * and sends the listener both the indices and typed items built from the log tag.
 */
package com.belbevo.asiaschool.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.belbevo.asiaschool.domains.StudentDataResponse;
import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.ClassesData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A Spinner that opens a dialog to pick one or several of its items and reports the picked items
 * (id and name, as the type its caller reads) to its listener.
 */
public class MultiSelectionSpinner extends Spinner {

    public interface OnMultipleItemsSelectedListener {
        void selectedIndices(List<Integer> indices, String spinnerType);

        void selectedItems(List<?> items, String spinnerType, String action);
    }

    /**
     * Holds exactly one string, the text to show; the real items are never added to it.
     */
    private ArrayAdapter<String> adapter;
    private String[] items = new String[0];
    /**
     * Parallel to items and may be null. When it is null, student items get a null id and lookups
     * by id match nothing.
     */
    private String[] itemIds;
    private String logTag = "";
    /**
     * Same length as items after setItems; index i is true when items[i] is chosen.
     */
    private boolean[] selection = new boolean[0];
    /**
     * When false, a tap opens no dialog.
     */
    private boolean selectable;
    private boolean multiSelectEnabled;
    private String spinnerType;
    private OnMultipleItemsSelectedListener listener;

    public MultiSelectionSpinner(Context context) {
        super(context);
        init(context);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    public void setItems(String[] names, String[] ids, boolean selectable, String logTag) {
        this.logTag = logTag;
        this.items = names;
        this.itemIds = ids;
        this.selectable = selectable;
        // Clears any earlier selection; the first name is shown as a placeholder until something
        // is chosen.
        selection = new boolean[names.length];
        showText(names.length > 0 ? names[0] : "");
    }

    public void setListener(OnMultipleItemsSelectedListener listener, boolean multiSelectEnabled, String spinnerType) {
        this.listener = listener;
        this.multiSelectEnabled = multiSelectEnabled;
        this.spinnerType = spinnerType;
    }

    /**
     * Same as setListener.
     */
    public void setSelectionListener(OnMultipleItemsSelectedListener listener, boolean multiSelectEnabled, String spinnerType) {
        setListener(listener, multiSelectEnabled, spinnerType);
    }

    public void setMultiSelectEnabled(boolean multiSelectEnabled) {
        this.multiSelectEnabled = multiSelectEnabled;
    }

    /**
     * Marks the items whose names are in the list. The shown text joins the given names, even
     * names that are not among the items.
     */
    public void setSelection(List<String> names) {
        for (int i = 0; i < items.length; i++) {
            selection[i] = names.contains(items[i]);
        }
        showText(TextUtils.join(", ", names));
    }

    public void setSelectionIds(List<String> ids) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            // Matches by id. With ids [7, 9] and names [A, B], passing [9] selects B and shows B;
            // a list with no match shows A.
            selection[i] = itemIds != null && ids.contains(itemIds[i]);
            if (selection[i]) {
                names.add(items[i]);
            }
        }
        showText(names.size() > 0 ? TextUtils.join(", ", names) : items.length > 0 ? items[0] : "");
    }

    @Override
    public boolean performClick() {
        // Returning true without a dialog still consumes the tap, so the base Spinner never opens
        // its own dropdown.
        if (!selectable || items.length == 0) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (multiSelectEnabled) {
            // Edits a copy, so cancelling the dialog leaves the stored selection unchanged.
            final boolean[] checked = selection.clone();
            builder.setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> checked[which] = isChecked);
            builder.setPositiveButton("Submit", (dialog, which) -> applySelection(checked, "Submit"));
            // All checks every item and applies the selection at once, reporting the action as
            // All.
            builder.setNeutralButton("All", (dialog, which) -> {
                Arrays.fill(checked, true);
                applySelection(checked, "All");
            });
        } else {
            int checkedItem = -1;
            // Preselects the first chosen item, or none (-1) when nothing is chosen.
            for (int i = 0; i < selection.length && checkedItem == -1; i++) {
                if (selection[i]) {
                    checkedItem = i;
                }
            }
            builder.setSingleChoiceItems(items, checkedItem, (dialog, which) -> {
                // One tap replaces the whole selection with just that item and then closes the
                // dialog.
                boolean[] checked = new boolean[items.length];
                checked[which] = true;
                applySelection(checked, "Submit");
                dialog.dismiss();
            });
        }
        builder.show();
        return true;
    }

    private void applySelection(boolean[] checked, String action) {
        // Stores the array itself; in multi mode this is the dialog's copy, which the closed
        // dialog no longer changes.
        selection = checked;
        List<Integer> indices = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Object> selectedItems = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                selectedItems.add(item(i));
                indices.add(i);
                names.add(items[i]);
            }
        }
        // An empty selection falls back to showing the first name.
        showText(names.size() > 0 ? TextUtils.join(", ", names) : items[0]);
        if (listener != null) {
            // The indices go first and then the objects, each call with the spinner type; both
            // lists follow item order.
            listener.selectedIndices(indices, spinnerType);
            listener.selectedItems(selectedItems, spinnerType, action);
        }
    }

    /** The picked item as the caller (named by its log tag) reads it: an academic year, a class section, or else a student. */
    private Object item(int i) {
        // Ids are parsed as ints for the academic and section types, so those callers must supply
        // numeric ids.
        if ("ELearningTeacherChaptersActivity".equals(logTag)) {
            Academic academic = new Academic();
            academic.setId(Integer.parseInt(itemIds[i]));
            academic.setName(items[i]);
            return academic;
        } else if ("EConnectCreateNewFragment".equals(logTag)) {
            ClassesData section = new ClassesData();
            section.setId(Integer.parseInt(itemIds[i]));
            section.setName(items[i]);
            section.setFullName(items[i]);
            return section;
        }
        StudentDataResponse.StudentData student = new StudentDataResponse.StudentData();
        student.setStudentId(itemIds != null ? itemIds[i] : null);
        student.setName(items[i]);
        // Student items are marked selected because only chosen indices reach this method.
        student.setSelected(true);
        return student;
    }

    private void showText(String text) {
        adapter.clear();
        adapter.add(text);
        // Selecting row 0 of the one-row adapter makes the new text appear.
        super.setSelection(0);
    }
}
