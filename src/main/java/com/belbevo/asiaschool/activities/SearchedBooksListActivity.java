/*
 * Runs a library book search and lists the matching books. The search criteria come from the
 * launching intent, are posted as one map to the library API, and the returned books fill a
 * RecyclerView. The activity and its adapter share one list instance, so the order in onCreate
 * matters: the list is created, handed to the adapter, and only then filled in place by the
 * asynchronous response. Each row shows title, accession number, shelf-rack and status, with an
 * n/a fallback for empty values and an icon and background chosen by status.
 */
package com.belbevo.asiaschool.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.SearchBook;
import com.belbevo.asiaschool.services.LibraryService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchedBooksListActivity extends BaseActivity {

    @BindView(R.id.rv_searchedBooks)
    RecyclerView rv_searchedBooks;

    /**
     * These stay null when the intent carries no extras and are sent to the API exactly as read.
     */
    private String title, author, publisher, libraryId, shelfRackId;
    /**
     * The adapter holds this same instance, so results must be copied into it rather than
     * assigned, or the list on screen would never change.
     */
    private ArrayList<SearchBook.SearchBookData> bookList;

    private SearchedBooksAdapter adapter;

    /**
     * Bundle.getString without a default returns null for a missing key, so this empty default is
     * overwritten with null when extras exist but lack "booktype".
     */
    String bookType = "";

    private void readIntentExtras() {
        // The list is created even without extras, so setupRecyclerView never hands the adapter a
        // null list.
        bookList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            title = bundle.getString("title");
            bookType = bundle.getString("booktype");
            author = bundle.getString("author");
            publisher = bundle.getString("publisher");
            libraryId = bundle.getString("libraryid");
            shelfRackId = bundle.getString("shelfrackid");
        }
    }

    private void setupRecyclerView() {
        adapter = new SearchedBooksAdapter(this, bookList);

        rv_searchedBooks.setLayoutManager(new LinearLayoutManager(this));
        rv_searchedBooks.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searched_books_list);
        ButterKnife.bind(this);

        // Extras must be read first because they create bookList, which setupRecyclerView passes
        // to the adapter before searchBooks fills it.
        readIntentExtras();
        setToolbarChildTitle("Searched book");
        setupRecyclerView();
        searchBooks();
    }

    private void searchBooks() {
        showLoading(this);
        LibraryService.LibraryApi api = LibraryService.createLoggingClient();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("title", title);
        hashMap.put("booktype", bookType);
        hashMap.put("author", author);
        hashMap.put("publisher", publisher);
        hashMap.put("libraryid", libraryId);
        hashMap.put("shelfrackid", shelfRackId);

        Call<SearchBook> call = api.searchBooks(hashMap);
        // When the service returns no call, no request is sent and the list stays empty.
        if (null != call)
            call.enqueue(new Callback<SearchBook>() {
                @Override
                public void onResponse(@NonNull Call<SearchBook> call, @NonNull Response<SearchBook> response) {
                    // Loading is hidden before the body is checked, so it is dismissed on both the
                    // results path and the no-results path.
                    hideLoading();

                    SearchBook searchBook = response.body();
                    // A null body, which Retrofit also gives for non-2xx responses, missing data
                    // and an empty list are all treated as no books; the list is left unchanged.
                    if (null != searchBook && null != searchBook.getData() && searchBook.getData().size() > 0) {
                        bookList.clear();
                        bookList.addAll(searchBook.getData());
                        adapter.notifyDataSetChanged();
                        // For example, three returned books give the text "3 result(s) found based
                        // on your search."
                        String text = bookList.size() + " result(s) found based on your search.";
                        AppUtil.showToast(SearchedBooksListActivity.this, text);
                    } else {
                        AppUtil.showToast(SearchedBooksListActivity.this, getString(R.string.no_book_available));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SearchBook> call, @NonNull Throwable t) {
                    hideLoading();
                    // Network and parsing failures are passed to the shared error handling of
                    // BaseActivity.
                    handleError(t, SearchedBooksListActivity.this);
                }
            });
    }

    /**
     * The adapter is a non-static inner class, so it can call the activity's getString for the n/a
     * fallback.
     */
    public class SearchedBooksAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<SearchBook.SearchBookData> items;

        public SearchedBooksAdapter(Context context, List<SearchBook.SearchBookData> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            // The cast holds because createHolder is the only place holders are made, and it
            // always returns this ViewHolder type.
            ViewHolder holder = (ViewHolder) viewHolder;
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @NonNull
        public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searched_books, parent, false);
            return new ViewHolder(rootView);
        }

        /**
         * The position argument is ignored; bindBook reads the holder's own adapter position
         * instead.
         */
        public void bindItem(@NonNull ViewHolder holder, int position) {
            bindBook(holder);
        }

        private void bindBook(ViewHolder holder) {
            int pos = holder.getAdapterPosition();
            SearchBook.SearchBookData item = items.get(pos);
            // A null entry leaves the row's views as they were.
            if (null != item) {

                String title = item.getTitle();
                String accNo = item.getAccessionNumber();
                String status = item.getStatus();
                String shelfRack = item.getShelfRack();

                //Setting Book Title:
                String finalTitle = "Book Title: " + ((TextUtils.isEmpty(title)) ? getString(R.string.n_a) : title);
                // For example, a null or empty title gives "Book Title: " followed by the n/a
                // string.
                holder.tv_bookTitle.setText(finalTitle);

                //Setting AccNo:
                finalTitle = "Accession Number: " + ((TextUtils.isEmpty(accNo)) ? getString(R.string.n_a) : accNo);
                holder.tv_accession_number.setText(finalTitle);

                //Setting Shelf-Rack:
                finalTitle = "Shelf-Rack: " + ((TextUtils.isEmpty(shelfRack)) ? getString(R.string.n_a) : shelfRack);
                holder.tv_shelf_rack.setText(finalTitle);

                //Setting Status:
                finalTitle = "Status: ";
                // Any non-empty status matching "available" in any letter case gets the
                // issued_book icon and the available background. Every other value, for example
                // "Issued", gets the overdue icon and background, and the status text is appended
                // unchanged.
                if (null != status && !TextUtils.isEmpty(status)) {
                    if (status.equalsIgnoreCase("Available")) {
                        finalTitle += status;
                        holder.iv_library_content_search.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.issued_book, null));
                        holder.cl_bckg_library_search.setBackgroundResource(R.drawable.rounded_edge_library_avail);
                    } else {
                        finalTitle += status;
                        holder.iv_library_content_search.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.overdue_book, null));
                        holder.cl_bckg_library_search.setBackgroundResource(R.drawable.rounded_edge_library_overdue);
                    }
                } else {
                    // Rows are recycled, so a row without a status gets back the icon and
                    // background captured when its holder was created. Otherwise it could keep the
                    // colours of an earlier book, and its text stays as just "Status: ".
                    holder.iv_library_content_search.setImageDrawable(holder.defaultIcon);
                    holder.cl_bckg_library_search.setBackgroundDrawable(holder.defaultBackground);
                }
                holder.tv_status.setText(finalTitle);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_bookTitle)
            TextView tv_bookTitle;

            @BindView(R.id.tv_accession_number)
            TextView tv_accession_number;

            @BindView(R.id.tv_shelf_rack)
            TextView tv_shelf_rack;

            @BindView(R.id.tv_status)
            TextView tv_status;

            @BindView(R.id.iv_library_content_search)
            ImageView iv_library_content_search;

            @BindView(R.id.cl_bckg_library_search)
            ConstraintLayout cl_bckg_library_search;

            /**
             * These hold the icon and background the row layout had when inflated, and are used to
             * reset rows that have no status.
             */
            Drawable defaultIcon;
            Drawable defaultBackground;

            ViewHolder(View view) {
                super(view);
                // Binding must come before the drawables are read, because the view fields are
                // null until then.
                ButterKnife.bind(this, view);
                defaultIcon = iv_library_content_search.getDrawable();
                defaultBackground = cl_bckg_library_search.getBackground();

                // The cast to Activity relies on the adapter being built with the activity as its
                // context, as setupRecyclerView does.
                AppUtil.applyAppFont(tv_accession_number, (Activity) context);
                AppUtil.applyAppFont(tv_status, (Activity) context);
                AppUtil.applyAppFont(tv_shelf_rack, (Activity) context);
                AppUtil.applyAppFont(tv_bookTitle, (Activity) context);
            }
        }
    }
}
