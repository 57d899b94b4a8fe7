/*
 * Maps a JSON object with a count and a list of Domain entries; count is read as sent and is not
 * checked against the list size.
 */
package com.belbevo.asiaschool.domains;

import com.belbevo.asiaschool.domains.tables.Domain;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleDomain {

    @SerializedName(value = "count")
    private int count;

    @SerializedName(value = "domains")
    private List<Domain> domains;

    public int getCount() {
        return count;
    }

    public List<Domain> getDomains() {
        return domains;
    }
}
