/*
 * Shows library data as RecyclerView rows in one of two forms chosen for the whole list. Count
 * rows have a label, a value and a coloured marker; book rows have a title, an accession number,
 * dates, a fine or return date, and a status icon and background. setItemViewType stores the form
 * and rebinds every row, and getItemViewType returns it for all positions. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder dispatches on the holder's own
 * type to bindBooksCount or bindBooksInfo. Both holders bind their views with ButterKnife and cast
 * the adapter's context to Activity for their font calls.
 */
package com.belbevo.asiaschool.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Library;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

public class LibraryInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int defaultCode = 0;
    /**
     * Applies to every position: 1 selects count rows, and any other value, including the starting
     * 0, selects book rows.
     */
    private int itemViewType = 0;

    private Context context;
    /**
     * Both bind methods index this list by the holder's adapter position.
     */
    private List<Library.LibraryData> libraryItems;

    public LibraryInfoAdapter(Context context, List<Library.LibraryData> libraryItems) {
        this.context = context;
        this.libraryItems = libraryItems;
    }

    private void bindBooksCount(ViewHolder_BooksCount holder) {
        Library.LibraryData data = libraryItems.get(holder.getAdapterPosition());
        if (data != null) {
            String title = data.getCountTitle();
            String titleData = data.getCountValue();

            // An empty title hides the row's content layout; the count text and marker colour are
            // still set.
            if (!TextUtils.isEmpty(title)) {
                holder.rl_main.setVisibility(View.VISIBLE);
                holder.tv_data.setText(title);
            } else {
                holder.rl_main.setVisibility(View.GONE);
            }

            holder.tv_data_count.setText(!TextUtils.isEmpty(titleData) ? titleData : "");
            // The marker colour follows the position: the first row is present-coloured, the
            // second lateComing, and every row from the fifth on uses leave.
            holder.view_color.setBackgroundResource(getStatusColor(holder.getAdapterPosition()));
        }
    }

    private void bindBooksInfo(ViewHolder_BooksInfo holder) {
        Library.LibraryData data = libraryItems.get(holder.getAdapterPosition());
        if (data != null) {
            String title = data.getBookTitle();
            String issueDate = data.getIssueDate();
            String dueDate = data.getDueDate();
            String returnDate = data.getReturnDate();
            String accession = data.getAccessionNo();
            String fine = data.getFine();

            // Each label keeps its prefix even when the value is empty, so a missing due date
            // shows "Due Date: " with nothing after it.
            holder.tv_title.setText(title == null || title.isEmpty() ? "" : title);
            holder.tv_accession.setText("Accession No: " + (TextUtils.isEmpty(accession) ? "" : accession));
            holder.tv_issueDate.setText("Issue Date: " + (TextUtils.isEmpty(issueDate) ? "" : issueDate));
            holder.tv_dueDate.setText("Due Date: " + (TextUtils.isEmpty(dueDate) ? "" : dueDate));

            // A return date takes priority over a fine. A fine is shown only when it is neither
            // empty nor exactly "0", so "50" gives "Fine: Rs. 50" and "0.00" gives "Fine: Rs.
            // 0.00". Otherwise the text is cleared, so a reused holder loses its old value.
            if (returnDate != null && !returnDate.isEmpty()) {
                holder.tv_fine_return.setText("Return Date: " + (TextUtils.isEmpty(returnDate) ? "" : returnDate));
            } else if (fine != null && !TextUtils.isEmpty(fine) && !fine.equalsIgnoreCase("0")) {
                holder.tv_fine_return.setText("Fine: Rs. " + fine);
            } else {
                holder.tv_fine_return.setText("");
            }

            // Returned, overdue or still issued
            if (TextUtils.isEmpty(returnDate)) {
                // With no return date, isOverdue decides between the overdue and issued icon and
                // background; every branch sets both, so nothing carries over from a reused
                // holder.
                if (isOverdue(dueDate)) {
                    assert context != null;
                    holder.iv_library_content.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.overdue_book, null));
                    holder.cl_bckg_library.setBackgroundResource(R.drawable.rounded_edge_library_overdue);
                } else {
                    assert context != null;
                    holder.iv_library_content.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.issued_book, null));
                    holder.cl_bckg_library.setBackgroundResource(R.drawable.rounded_edge_library_avail);
                }
            } else {
                assert context != null;
                holder.iv_library_content.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.returned_book, null));
                holder.cl_bckg_library.setBackgroundResource(R.drawable.rounded_edge_library_return);
            }

        }
    }

    private boolean isOverdue(String dueDate) {
        // Today is formatted dd-MM-yyyy and passed to AppUtil.compareDates with the due date as
        // received; only a result of exactly 1 counts as overdue, and any other result shows the
        // book as issued.
        String today = AppUtil.getCurrentDate("dd-MM-yyyy");
        return AppUtil.compareDates(today, dueDate, null) == 1;
    }

    @Override
    public int getItemCount() {
        return libraryItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // 1<<0 is 1, and holders created for type 1 are count holders, so the cast follows the
        // holder's own type rather than the current itemViewType.
        if (holder.getItemViewType() != 1<<0){
            bindBooksInfo((ViewHolder_BooksInfo) holder);
        } else {
            bindBooksCount((ViewHolder_BooksCount) holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // This local shadows the field only inside this method; the holder constructors read the
        // adapter's own context field.
        Context context = viewGroup.getContext();
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == (1<<0)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_libraryinfo_bookscount, viewGroup, false);
            holder = new ViewHolder_BooksCount(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_libraryinfo_booksinfo, viewGroup, false);
            holder = new ViewHolder_BooksInfo(view);
        }

        return holder;
    }

    public void setItemViewType(int viewType) {
        this.itemViewType = viewType;
        // Every row's type may have changed, so the whole list is rebound, and RecyclerView
        // creates holders of the new type through onCreateViewHolder.
        notifyDataSetChanged();
    }

    /**
     * Non-static so it can read the adapter's context; the cast to Activity throws
     * ClassCastException unless the adapter was built with an Activity.
     */
    class ViewHolder_BooksCount extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_main)
        RelativeLayout rl_main;
        @BindView(R.id.tv_data)
        TextView tv_data;
        @BindView(R.id.tv_data_count)
        TextView tv_data_count;
        @BindView(R.id.view_color)
        View view_color;

        ViewHolder_BooksCount(View itemView) {
            super(itemView);
            // Must run before the font calls, since it fills tv_data and tv_data_count through
            // LibraryInfoAdapter$ViewHolder_BooksCount_ViewBinding.
            ButterKnife.bind(this, itemView);
            AppUtil.applyAppFont2(tv_data, (Activity) context);
            AppUtil.applyAppFont2(tv_data_count, (Activity) context);
        }
    }

    class ViewHolder_BooksInfo extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_bckg_library)
        ConstraintLayout cl_bckg_library;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_accession)
        TextView tv_accession;
        @BindView(R.id.tv_fine_return)
        TextView tv_fine_return;
        @BindView(R.id.tv_issueDate)
        TextView tv_issueDate;
        @BindView(R.id.tv_dueDate)
        TextView tv_dueDate;
        @BindView(R.id.iv_library_content)
        ImageView iv_library_content;

        private View rootView;

        public ViewHolder_BooksInfo(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            // Binding fills the fields that the font calls below use; the icon and background are
            // set on each bind, not here.
            ButterKnife.bind(this, itemView);
            AppUtil.applyAppFont2(tv_title, (Activity) context);
            AppUtil.applyAppFont2(tv_accession, (Activity) context);
            AppUtil.applyAppFont2(tv_fine_return, (Activity) context);
            AppUtil.applyAppFont2(tv_issueDate, (Activity) context);
            AppUtil.applyAppFont2(tv_dueDate, (Activity) context);
        }
    }

    /**
     * Maps a position to a colour resource: 0 gives present, 1 lateComing, 2 secondaryText, 3
     * working, and any other value, negatives included, gives leave.
     */
    public int getStatusColor(int i) {
        return i == 0 ? R.color.present :
                i == 1 ? R.color.lateComing :
                        i == 2 ? R.color.secondaryText :
                                i == 3 ? R.color.working :
                                        R.color.leave;
    }
}
