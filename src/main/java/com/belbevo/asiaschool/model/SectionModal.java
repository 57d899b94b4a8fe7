/*
 * Gson mapping for a section list: a "section_array" of entries, each holding a section id and
 * section name as strings. When a key is absent from the JSON, Gson leaves the matching field
 * null.
 */
package com.belbevo.asiaschool.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionModal {
    @SerializedName(value = "section_array")
    private List<SectionParemeters> sectionArray;

    public List<SectionParemeters> getSectionArray() {
        return sectionArray;
    }

    public class SectionParemeters {
        @SerializedName(value = "sectionid")
        private String sectionId;
        @SerializedName(value = "sectionname")
        private String sectionName;

        public String getSectionId() {
            return sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }
    }
}
