/*
 * Wraps a list of MealMenuData blocks, each with a title, header, meal type and two separate lists
 * of MealMenuDataSubData entries.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class MealMenuResponse {

    private List<MealMenuData> data;

    public List<MealMenuData> getData() {
        return data;
    }

    public static class MealMenuData {

        private String title;

        private String header;

        private String mealType;

        /**
         * meals and subDataList are distinct fields of the same element type; filling one does not
         * fill the other.
         */
        private List<MealMenuDataSubData> meals;

        private List<MealMenuDataSubData> subDataList;

        public String getTitle() {
            return title;
        }

        public String getHeader() {
            return header;
        }

        public String getMealType() {
            return mealType;
        }

        public List<MealMenuDataSubData> getMeals() {
            return meals;
        }

        public List<MealMenuDataSubData> getSubDataList() {
            return subDataList;
        }
    }
}
