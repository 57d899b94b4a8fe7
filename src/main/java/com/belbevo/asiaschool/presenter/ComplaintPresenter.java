/*
 * Loads complaint form data over the network and reports it to one CommonListener, tagging each
 * result with an int code: 1 for the raw category reply, 2 for blocks, 3 for floors and 4 for
 * rooms. loadFormData caches the floor and room arrays from the building reply, and loadLocations
 * filters those caches by parent id, so it yields empty lists until loadFormData has succeeded.
 * Errors and empty bodies go to onCommonEvent with a message or null. setListener must be called
 * before any load, since the callbacks use the listener without a null check.
 */
package com.belbevo.asiaschool.presenter;

import android.content.Context;

import com.belbevo.asiaschool.domains.tables.Complaint;
import com.belbevo.asiaschool.services.ComplaintService;
import com.belbevo.asiaschool.utils.Listeners;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintPresenter {

    /**
     * The only receiver of results; it is never checked for null.
     */
    private Listeners.CommonListener listener;
    /**
     * Replaced as a whole by each successful loadFormData and read by loadLocations.
     */
    private List<Complaint.ComplaintData> floorDatas = new ArrayList<>();
    private List<Complaint.ComplaintData> roomDatas = new ArrayList<>();

    public void setListener(Listeners.CommonListener listener) {
        this.listener = listener;
    }

    public void loadTypeCategories(String complaintTypeId, Context context) {
        ComplaintService.createComplaintApiSecondary().getComplaintCategory(complaintTypeId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    // Code 1 carries the unparsed body string; the listener does the parsing.
                    listener.onCommonAction(response.body(), 1);
                } else {
                    listener.onCommonEvent(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onCommonEvent(t.getMessage());
            }
        });
    }

    public void loadFormData(Context context) {
        ComplaintService.createComplaintApiSecondary().getBuildingInformation().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() == null) {
                    listener.onCommonEvent(null);
                    return;
                }
                try {
                    JSONObject jObj = new JSONObject(response.body());
                    // Floors and rooms are cached before blocks are reported, so a listener that
                    // reacts to code 2 can already call loadLocations.
                    floorDatas = parseArray(jObj, "floorArray");
                    roomDatas = parseArray(jObj, "roomArray");
                    listener.onCommonAction(parseArray(jObj, "blockArray"), 2);
                } catch (JSONException e) {
                    listener.onCommonEvent(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onCommonEvent(t.getMessage());
            }
        });
    }

    public void loadLocations(Context context, String parentId, int type) {
        ArrayList<Complaint.ComplaintData> locations = new ArrayList<>();
        // For example, type 3 with parentId "7" returns the floors whose getBlockId equals "7",
        // and type 4 matches rooms by floor id. Any other type sends an empty list tagged with
        // that type.
        if (type == 3) {
            for (Complaint.ComplaintData data : floorDatas) {
                // parentId must not be null, because equals is called on it.
                if (parentId.equals(data.getBlockId())) {
                    locations.add(data);
                }
            }
        } else if (type == 4) {
            for (Complaint.ComplaintData data : roomDatas) {
                if (parentId.equals(data.getFloorId())) {
                    locations.add(data);
                }
            }
        }
        listener.onCommonAction(locations, type);
    }

    private ArrayList<Complaint.ComplaintData> parseArray(JSONObject jObj, String key) throws JSONException {
        // A missing key gives an empty list rather than an exception.
        if (!jObj.has(key)) {
            return new ArrayList<>();
        }
        // getString returns the array as JSON text, and Gson parses it into ComplaintData. The
        // TypeToken keeps the generic element type that a plain Class would lose.
        return new Gson().fromJson(jObj.getString(key), new TypeToken<ArrayList<Complaint.ComplaintData>>() {
        }.getType());
    }
}
