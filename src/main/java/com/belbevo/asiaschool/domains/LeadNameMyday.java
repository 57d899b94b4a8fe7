/*
 * Lead name and id pairs that Gson parses from the leads key. The nested class is static, so Gson
 * creates each item on its own. Its lowercase class name must be used exactly as written.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadNameMyday {

    @SerializedName(value = "leads")
    private List<leadNameData> leads;

    public List<leadNameData> getLeads() {
        return leads;
    }

    public static class leadNameData{

        @SerializedName(value = "name")
        String leadName;

        @SerializedName(value = "id")
        String leadId;

        public String getLeadName() {
            return leadName;
        }

        public String getLeadId() {
            return leadId;
        }
    }
}
