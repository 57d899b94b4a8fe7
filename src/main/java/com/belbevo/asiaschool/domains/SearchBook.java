/*
 * Library search results: a list of books, each with a title, accession number, shelf/rack
 * location and status. All values are text, and there are no setters.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class SearchBook {

    /**
     * Null until filled, since nothing here defaults it to an empty list.
     */
    private List<SearchBookData> data;

    public List<SearchBookData> getData() {
        return data;
    }

    public static class SearchBookData {

        private String title;

        private String accessionNumber;

        private String shelfRack;

        private String status;

        public String getTitle() {
            return title;
        }

        public String getAccessionNumber() {
            return accessionNumber;
        }

        public String getShelfRack() {
            return shelfRack;
        }

        public String getStatus() {
            return status;
        }
    }
}
