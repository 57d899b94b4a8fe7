/*
 * Shows remark records as expandable FoldingCell rows in a list and remembers which row positions
 * are unfolded, so that recycled cells can be reset to the right state. toggle flips a position in
 * the unfoldedIndexes set. getView reads that set only when it reuses a cell, folding or unfolding
 * it without animation before filling it. On first inflation, getView looks up each child view
 * once, applies the app font and keeps the views in a ViewHolder tag. Each bind then colors the
 * cell by remark type, picks which person details to show from the current user role, sizes the
 * content area by remark length and splits the remark date into day, month and year.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Remark;
import com.belbevo.asiaschool.utils.AppUtil;
import com.ramotion.foldingcell.FoldingCell;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * ArrayAdapter over remark data. The constructor passes resource id 0 because getView is
 * overridden and inflates R.layout.floating_cell itself.
 */
public class FoldingCellListAdapter extends ArrayAdapter<Remark.RemarkData> {

    /**
     * Adapter positions whose cells are unfolded. Because it is a set, toggling the same position
     * twice returns it to folded, and duplicates cannot build up. Keys are list indices, not
     * items, so they apply to whatever item currently sits at that index.
     */
    private HashSet<Integer> unfoldedIndexes = new HashSet<>();
    private Activity activity;
    /**
     * Reassigned from AppUtil.getUserType() on every getView call. It decides between the
     * student-detail lines and the remark-by line.
     */
    String userRole;


    public FoldingCellListAdapter(Activity activity, List<Remark.RemarkData> objects) {
        super(activity, 0, objects);
        this.activity = activity;
    }

    /**
     * Changes only the stored state for one position and touches no view. The set is read back
     * only when getView reuses a cell.
     */
    public void toggle(int pos) {
        if (unfoldedIndexes.contains(pos)) {
            registerFold(pos);
        } else {
            registerUnfold(pos);
        }
    }

    private void registerFold(int pos) {
        unfoldedIndexes.remove(pos);
    }

    private void registerUnfold(int pos) {
        unfoldedIndexes.add(pos);
    }


    /**
     * Builds or refreshes the row for one remark. A new cell is inflated and its child views are
     * cached in a ViewHolder tag. A recycled cell is first snapped to its stored fold state. The
     * rest of the method then overwrites the cached views with this remark's data.
     */
    @NonNull
    @Override
    public View getView(int pos, View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // get item for selected view

        Remark.RemarkData remarkData = getItem(pos);

        // if cell is exists - reuse it, if not - create the new one from resource
        FoldingCell cell = (FoldingCell) convertView;

        // convertView is null when there is no spare cell to recycle. The layout is inflated
        // against parent with attach set to false, so the list adds the view itself.
        if (cell == null) {
            viewHolder = new ViewHolder();
            LayoutInflater vi = LayoutInflater.from(getContext());
            cell = (FoldingCell) vi.inflate(R.layout.floating_cell, parent, false);

            viewHolder.remarkCategory = (TextView) cell.findViewById(R.id.tv_remarkcategary);
            viewHolder.remark = (TextView) cell.findViewById(R.id.tv_remark);
            viewHolder.remarkDay = (TextView) cell.findViewById(R.id.tv_remarkDay);
            viewHolder.remarkMonth = (TextView) cell.findViewById(R.id.tv_remarkMonth);
            viewHolder.remarkYear = (TextView) cell.findViewById(R.id.tv_remarkYear);
            viewHolder.studentName = (TextView) cell.findViewById(R.id.tv_studentName);



            viewHolder.titleLayout = (RelativeLayout) cell.findViewById(R.id.rl_remarkLayoutTitle);


            viewHolder.remarkCategoryUnfold = (TextView) cell.findViewById(R.id.tv_remarkCategaryUnfold);
            viewHolder.remarkUnfold = (TextView) cell.findViewById(R.id.tv_remarkUnfold);
            viewHolder.remarkDayUnfold = (TextView) cell.findViewById(R.id.tv_remarkDayUnfold);
            viewHolder.remarkMonthUnfold = (TextView) cell.findViewById(R.id.tv_remarkMonthUnfold);
            viewHolder.remarkYearUnfold = (TextView) cell.findViewById(R.id.tv_remarkYearUnfold);
            viewHolder.remarkByUnfold =  (TextView) cell.findViewById(R.id.tv_remarkByUnfold);

            viewHolder.className =  (TextView) cell.findViewById(R.id.tv_className);
            viewHolder.enrollmentNo =  (TextView) cell.findViewById(R.id.tv_enrollmentNo);

            viewHolder.mainLayout = (LinearLayout) cell.findViewById(R.id.ll_mainlayout);

            viewHolder.contentLayout = (LinearLayout) cell.findViewById(R.id.ll_remarkLayoutContentmain);


            // Fonts are applied only here, at inflation. A recycled cell keeps the typeface it
            // received when it was first built.
            AppUtil.applyAppFont(viewHolder.remarkCategory, activity);
            AppUtil.applyAppFont(viewHolder.remarkCategoryUnfold, activity);
            AppUtil.applyAppFont(viewHolder.remarkByUnfold, activity);

            AppUtil.applyAppFont(viewHolder.studentName, activity);
            AppUtil.applyAppFont(viewHolder.className, activity);
            AppUtil.applyAppFont(viewHolder.enrollmentNo, activity);

            AppUtil.applyAppFont(viewHolder.remark, activity);
            AppUtil.applyAppFont(viewHolder.remarkUnfold, activity);
            AppUtil.applyAppFont(viewHolder.remarkDay, activity);
            AppUtil.applyAppFont(viewHolder.remarkMonth, activity);
            AppUtil.applyAppFont(viewHolder.remarkYear, activity);
            AppUtil.applyAppFont(viewHolder.remarkDayUnfold, activity);
            AppUtil.applyAppFont(viewHolder.remarkMonthUnfold, activity);
            AppUtil.applyAppFont(viewHolder.remarkYearUnfold, activity);

            // Keeping the holder on the cell lets later reuse skip every findViewById lookup
            // above.
            cell.setTag(viewHolder);
        } else {
            // for existing cell set valid valid state(without animation)
            if (unfoldedIndexes.contains(pos)) {
                cell.unfold(true);
            } else {
                cell.fold(true);
            }
            viewHolder = (ViewHolder) cell.getTag();
        }

        assert remarkData != null;

        System.out.println("type"+remarkData.getRemarkType());

        // A case-insensitive match on "Positive" gives light_green to both title and main layout.
        // Every other type, including an empty one, gets dark_orange. Both branches recolor both
        // layouts, so a recycled cell never keeps the previous row's color.
        if (remarkData.getRemarkType().equalsIgnoreCase("Positive"))
        {
            viewHolder.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.light_green));
            viewHolder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.light_green));
        }else {
            viewHolder.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.dark_orange));
            viewHolder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.dark_orange));
        }

         userRole =  AppUtil.getUserType();

        // Teacher and admin roles, in any letter case, see the student's name, enrollment number
        // and class. Every other role sees who wrote the remark.
        if (userRole.equalsIgnoreCase("teacher") || userRole.equalsIgnoreCase("admin"))
        {

            viewHolder.studentName.setVisibility(View.VISIBLE);
            viewHolder.enrollmentNo.setVisibility(View.VISIBLE);
            viewHolder.className.setVisibility(View.VISIBLE);

            // Starts as the labeled n_a placeholder and is replaced only when a non-empty student
            // name exists. In the empty case the studentName view gets bare n_a text. In both
            // cases this string also becomes the remarkByUnfold text.
            String studentName = activity.getResources().getString(R.string.name)+"    :   " +activity.getResources().getString(R.string.n_a);

            if (remarkData.getStudentName()!=null && remarkData.getStudentName().length()>0)
            {
                studentName = activity.getResources().getString(R.string.name)+"    :   " +remarkData.getStudentName();
                viewHolder.studentName.setText(studentName);
            }
            else {
                viewHolder.studentName.setText(activity.getResources().getString(R.string.n_a));
            }

            viewHolder.remarkByUnfold.setText(studentName);

            // For example, enrollment "E12" becomes the enrollNo label, two spaces and "E12". A
            // null or empty value keeps the label, three spaces and n_a.
            String enrollMentNo = activity.getResources().getString(R.string.enrollNo)+"   " +activity.getResources().getString(R.string.n_a);

            if (remarkData.getEnrollmentNo()!=null && remarkData.getEnrollmentNo().length()>0)
            {
                enrollMentNo = activity.getResources().getString(R.string.enrollNo)+"  " +remarkData.getEnrollmentNo();
                viewHolder.enrollmentNo.setText(enrollMentNo);
            }
            else {
                viewHolder.enrollmentNo.setText(enrollMentNo);
            }

            String classAndSection = activity.getResources().getString(R.string.class_sec)+"   " +activity.getResources().getString(R.string.n_a);

            // Class and section are joined only when both are non-empty. For example, class "5"
            // and section "B" give "5-B" after the class_sec label. If either is missing, the n_a
            // placeholder stays.
            if (remarkData.getClassName()!=null && remarkData.getClassName().length()>0 && remarkData.getSectionName()!=null && remarkData.getSectionName().length()>0)
            {
                classAndSection =activity.getResources().getString(R.string.class_sec)+"  " +remarkData.getClassName()+"-" +remarkData.getSectionName();
            }


            viewHolder.className.setText(classAndSection);
            }
        else {

            // A null or empty createdBy keeps the n_a placeholder after the remarkBy label.
            String remarkBy = activity.getResources().getString(R.string.remarkBy)+"  " +activity.getResources().getString(R.string.n_a);

            if (remarkData.getCreatedBy()!=null && !remarkData.getCreatedBy().equals("") )
            {
                remarkBy = activity.getResources().getString(R.string.remarkBy)+"  " +remarkData.getCreatedBy();
            }
            viewHolder.remarkByUnfold.setText(remarkBy);
        }

        // Category text goes to both the folded and unfolded category views, falling back to n_a
        // when it is null or empty.
        if (remarkData.getCategory()!=null && !remarkData.getCategory().equalsIgnoreCase("")){
            viewHolder.remarkCategory.setText(remarkData.getCategory());
            viewHolder.remarkCategoryUnfold.setText(remarkData.getCategory());
        }
        else {
            viewHolder.remarkCategory.setText(activity.getResources().getString(R.string.n_a));
            viewHolder.remarkCategoryUnfold.setText(activity.getResources().getString(R.string.n_a));
        }

        // Built once and shown in both remark views, prefixed by the remark label. A null or empty
        // remark shows n_a.
        String remark = activity.getResources().getString(R.string.remark)+" :    "  +activity.getResources().getString(R.string.n_a);

        if (remarkData.getRemarks()!=null && !remarkData.getRemarks().isEmpty())
        {
             remark = activity.getResources().getString(R.string.remark)+" :    "  +remarkData.getRemarks();
        }

        viewHolder.remark.setText(remark);
        viewHolder.remarkUnfold.setText(remark);

        // Counts the characters of the raw remark, without the label. A null remark counts as 0
        // and so gets the smallest height.
        int remarksLength = remarkData.getRemarks() != null ? remarkData.getRemarks().length() : 0;
        System.out.println("length=="+remarksLength);

        // getDimension returns pixels as a float, and each value is rounded to whole pixels for
        // the layout params.
        int remarkLayoutContentmainSmall = Math.round(activity.getResources().getDimension(R.dimen.dp_240));

        int remarkLayoutContentmainMedium = Math.round(activity.getResources().getDimension(R.dimen.dp_280));

        // Up to 160 characters uses the dp_240 height, 161 to 280 uses dp_280, and longer text
        // wraps its content. For example, a 200-character remark fails the first test, passes the
        // second and gets dp_280. The params are set on every bind, so a recycled cell never keeps
        // the previous row's height.
        if (remarksLength <=160){
            System.out.println("<= 160");
            viewHolder.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, remarkLayoutContentmainSmall));
        }else if (remarksLength >160 && remarksLength <=280){
            System.out.println("> 160  <= 280");
            viewHolder.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, remarkLayoutContentmainMedium));
        }else if (remarksLength >280){
            System.out.println(">280");
            viewHolder.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }else {
            System.out.println("else");
            viewHolder.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, remarkLayoutContentmainSmall));
        }

        // Each date part starts empty and stays empty when parsing fails, so a badly formed date
        // leaves those views blank instead of stopping the bind.
        String month ="";


        // The remark date must be in dd-MM-yyyy form. After parsing, applyPattern reuses the same
        // formatter to print the locale's short month name, so a month field of 03 gives the
        // abbreviated name for March.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date newDate = df.parse(remarkData.getRemarksDate());
            df.applyPattern("MMM");
            month = df.format(newDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String year ="";

        // Parses the same string again with a separate formatter, this time printing the
        // four-digit year.
        SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date newDate = df1.parse(remarkData.getRemarksDate());
            df1.applyPattern("yyyy");
            year = df1.format(newDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        String day ="";

        // Third parse, for the two-digit day. All three parse the same string, so they succeed or
        // fail together.
        SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date newDate = df2.parse(remarkData.getRemarksDate());
            df2.applyPattern("dd");
            day = df2.format(newDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Each part is copied to both the folded and unfolded date views.
        viewHolder.remarkDay.setText(day);
        viewHolder.remarkMonth.setText(month);
        viewHolder.remarkYear.setText(year);
        viewHolder.remarkDayUnfold.setText(day);
        viewHolder.remarkMonthUnfold.setText(month);
        viewHolder.remarkYearUnfold.setText(year);

        return cell;
    }

    /**
     * Cached child views of one cell, filled once at inflation and reused on every later bind. The
     * category, remark, day, month and year fields ending in Unfold receive the same text as their
     * plain counterparts.
     */
    public static class ViewHolder {
        TextView remarkCategory;
        TextView remarkDay;
        TextView remarkMonth;
        TextView remarkYear;
        TextView remark;
        TextView remarkCategoryUnfold;
        TextView remarkDayUnfold;
        TextView remarkMonthUnfold;
        TextView remarkYearUnfold;
        TextView remarkUnfold;
        LinearLayout mainLayout;
        RelativeLayout titleLayout;
        TextView remarkByUnfold;
        TextView className;
        TextView enrollmentNo;
        TextView studentName;
        LinearLayout contentLayout;
    }
}
