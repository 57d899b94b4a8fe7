/*
 * Polls the server for time extensions granted on one student's quiz and reports only the ones not
 * reported before. requestExtendedTime sends an asynchronous extendQuizTime request. The first
 * non-empty answer is stored whole, and later answers pass through filterNewExtensions, which
 * compares extend counts with the stored list. The summed extra time goes to the listener in
 * milliseconds, or onNoExtension is called when nothing new adds time. One shared instance lives
 * in a static field until reset clears it.
 */
package com.belbevo.asiaschool.elearning_module.util;

import android.content.Context;
import android.util.Log;

import com.belbevo.asiaschool.elearning_module.domain.QuizTimeModel;
import com.belbevo.asiaschool.elearning_module.services.QuizService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TotalTimeUpdater {

    QuizExtendedTotalTimeListener listener;
    Context context;
    String quizId;
    int studentId;
    /**
     * Shared across getInstance calls; it keeps the context, quiz and student of whichever call
     * created it.
     */
    static TotalTimeUpdater instance;
    /**
     * Extensions already handled, identified by their extend count.
     */
    ArrayList<QuizTimeModel.Quiz_Extend_Array> extendedArrays = new ArrayList<>();

    private TotalTimeUpdater(){

    }

    /**
     * Public, so callers may also create a separate instance that getInstance does not track.
     */
    public TotalTimeUpdater(Context context, String quizId, int studentId, QuizExtendedTotalTimeListener listener){
        this.context = context;
        this.quizId = quizId;
        this.studentId = studentId;
        // The listener is called without a null check in every response branch, so it must not be
        // null.
        this.listener = listener;
    }

    /**
     * Arguments are used only when no instance exists; a later call for another quiz gets the old
     * instance back until reset has been called.
     */
    public static TotalTimeUpdater getInstance(Context context, String quizId, int studentId, QuizExtendedTotalTimeListener listener){
        if(instance == null){
            instance = new TotalTimeUpdater(context, quizId, studentId, listener);
        }
        return instance;
    }

    /**
     * Returns the entries of res whose extend count is neither stored yet nor repeated earlier in
     * res. For example, with stored counts 1 and 2 and res counts 2, 3, 3, only the first entry
     * with count 3 is returned.
     */
    private ArrayList<QuizTimeModel.Quiz_Extend_Array> filterNewExtensions(ArrayList<QuizTimeModel.Quiz_Extend_Array> res){
        ArrayList<QuizTimeModel.Quiz_Extend_Array> newList = new ArrayList<>();
        ArrayList<Integer> extendedIds = new ArrayList<>();
        for(int k =0;k<extendedArrays.size();k++){
            extendedIds.add(extendedArrays.get(k).getExtendCount());
        }
        for(QuizTimeModel.Quiz_Extend_Array result: res){
            if(extendedIds.contains(result.getExtendCount())){
                continue;
            }else{
                extendedIds.add(result.getExtendCount());
                newList.add(result);
            }
        }
        return newList;
    }

    public void reset(){
        if(extendedArrays != null){
            extendedArrays.clear();
        }
        // Clearing the static field makes the next getInstance build a fresh updater with new
        // arguments.
        instance = null;
    }

    /**
     * Only logs when the network check fails. On a failed or empty response the listener is not
     * called, so callers get neither callback in those cases.
     */
    public void requestExtendedTime(){
        if(AppUtil.isNetworkAvailable(context)){
            HashMap<String, String> data = new HashMap<>();
            data.put("studentid", String.valueOf(studentId));
            data.put("quizid", quizId);
            Call<QuizTimeModel> call = QuizService.createLoggingClient().extendQuizTime(data);
            if(call != null){
                call.enqueue(new Callback<QuizTimeModel>() {
                    @Override
                    public void onResponse(Call<QuizTimeModel> call, Response<QuizTimeModel> response) {
                        System.out.println("::: Request: "+call.request().body());
                        if(response != null && response.body() != null){
                            QuizTimeModel quizTimeModel = response.body();
                            if(quizTimeModel!=null){
                                ArrayList<QuizTimeModel.Quiz_Extend_Array> results = quizTimeModel.getQuizExtendArrays();
                                if(results != null && results.size()>0){
                                    // First non-empty reply: every entry is stored even if their
                                    // extra time sums to zero.
                                    if(extendedArrays == null || extendedArrays.size()==0){
                                        extendedArrays.addAll(results);
                                        long extendedTime = 0;
                                        for(int i=0;i<extendedArrays.size();i++){
                                            extendedTime+=extendedArrays.get(i).getExtraTime();
                                        }
                                        if(extendedTime>0){
                                            // Extra time is multiplied by 60 000, so it is read as
                                            // minutes; entries of 5 and 10 give 15, sent as 900000
                                            // ms.
                                            listener.onTotalTimeExtended((extendedTime*60*1000L));
                                        }else{
                                            listener.onNoExtension();
                                        }
                                    }else{
                                        ArrayList<QuizTimeModel.Quiz_Extend_Array> tempList = new ArrayList<>();
                                        tempList.addAll(results);
                                        ArrayList<QuizTimeModel.Quiz_Extend_Array> filteredList = filterNewExtensions(tempList);
                                        long extendedTime = 0;
                                        for(int i=0;i<filteredList.size();i++){
                                            extendedTime+=filteredList.get(i).getExtraTime();
                                        }
                                        // New entries are stored only when they add time, so
                                        // entries whose sum is zero count as new again on the next
                                        // poll.
                                        if(extendedTime != 0){
                                            listener.onTotalTimeExtended((extendedTime*60*1000L));
                                            extendedArrays.addAll(filteredList);
                                        }else{
                                            listener.onNoExtension();
                                        }
                                    }
                                }else{
                                    listener.onNoExtension();
                                }
                            }
                        }else{
                            Log.e("QUIZ_ERROR", "INTERNET ISSUE");
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizTimeModel> call, Throwable t) {
                        Log.e("QUIZ_ERROR", t.getMessage()+"");
                    }
                });
            }
        }else{
            Log.e("QUIZ_ERROR", "INTERNET ISSUE");
        }

    }

    public interface QuizExtendedTotalTimeListener{
        void onTotalTimeExtended(long extendedTime);
        void onNoExtension();
    }
}
