/*
 * Declares the lesson-plan and teacher-diary endpoints as a Retrofit interface, with two factories
 * that bind it to the base class's two Retrofit instances. The LP calls build on each other's
 * parameters: classes take an employee, sections add a class, subjects add a section, and chapters
 * add a subject. Topics are fetched by chapter and subtopics by topic. updateTeacherDiary then
 * takes the section, subject, chapter, topic and subtopic ids together.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.ChapterArrayData;
import com.belbevo.asiaschool.domains.GroupWiseAttendance;
import com.belbevo.asiaschool.domains.SubTopicDetailDomain;
import com.belbevo.asiaschool.domains.TopicDetailDomain;
import com.belbevo.asiaschool.model.SectionModal;
import com.belbevo.asiaschool.model.SubjectModal;
import com.belbevo.asiaschool.model.TeacherDiaryModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class LessonTeacherDiaryService extends BaseService {

    public interface LessonTeacherDiaryApi {
        /**
         * The class, section and subject lookups all decode into the same GroupWiseAttendance
         * type, even though each asks for a different kind of list.
         */
        @GET("/mobile/LPClassDetails")
        Call<GroupWiseAttendance> getLessonClasses(@Query("employeeid") String employeId);


        @GET("/mobile/LPSectionDetails")
        Call<GroupWiseAttendance> getLessonSections(@Query("employeeid") String employeeid, @Query("classid") String classId);


        @GET("/mobile/LPTeacherSubject")
        Call<GroupWiseAttendance> getLessonSubjects(@Query("employeeid") String employeeid, @Query("classid") String classId, @Query("sectionid") String sectionId);


        @GET("/mobile/LPSubjectChapterDetails")
        Call<ChapterArrayData> getLessonChapters(@Query("employeeid") String employeeid, @Query("classid") String classId, @Query("sectionid") String sectionId, @Query("subjectid") String subjectId);

        /**
         * An update sent as a GET: all eleven values go in the query string, so each is
         * URL-encoded and any null argument is dropped. coverage_statusid and coverage_per are
         * passed as text.
         */
        @GET("/mobile/UpdateLMSTeacherDiaries")
        Call<String> updateTeacherDiary(@Query("sectionid") String sectionId, @Query("subjectid") String subjectId, @Query("employeeid") String employeeId,
                                        @Query("chapterid") String chapterId, @Query("topicid") String topicId, @Query("subtopicid") String subtopicId,
                                        @Query("coverage_statusid") String coverageStatusid, @Query("date") String date, @Query("coverage_per") String coveragePer,
                                        @Query("remark") String remark,@Query("id") String id);


        /**
         * Diary sections and subjects come from the LMS paths, separate from the LP paths above,
         * and decode into model types rather than domain types.
         */
        @GET("/mobile/LMSTeacherDiariesSection")
        Call<SectionModal> getDiarySections(@Query("employeeid") String employeeId);

        @GET("/mobile/LmsTeacherDiariesSubject")
        Call<SubjectModal> getDiarySubjects(@Query("employeeid") String employeeId, @Query("sectionid") String sectionId);

        /**
         * Takes a section and subject of the kind returned by getDiarySections and
         * getDiarySubjects, plus a date string sent as given.
         */
        @GET("/mobile/LMSTeacherDiaries")
        Call<TeacherDiaryModel> getTeacherDiaries(@Query("employeeid") String employeeid, @Query("sectionid") String sectionId,
                                                  @Query("subjectid") String subjectid, @Query("date") String date);

        /**
         * The chapterid here and the topicid below narrow the lookup one level at a time, down to
         * the subtopic ids that updateTeacherDiary accepts.
         */
        @GET("/mobile/LMSTopicDetails")
        Call<TopicDetailDomain> getTopicDetails(@Query("chapterid") String chapterId);

        @GET("/mobile/LMSSubTopicDetails")
        Call<SubTopicDetailDomain> getSubTopicDetails(@Query("topicid") String topicId);



    }

    /**
     * Creates the proxy on the Retrofit from buildDefaultRetrofit; the converters on that instance
     * decide which return types its calls can decode.
     */
    public static LessonTeacherDiaryApi createLoggingClient() {
        return buildDefaultRetrofit().create(LessonTeacherDiaryApi.class);
    }

    /**
     * The same interface on the Retrofit from buildDefaultScalarsRetrofit, for use with
     * updateTeacherDiary, which returns Call<String>.
     */
    public static LessonTeacherDiaryApi lessonTeacherDiaryApiAlt() {
        return buildDefaultScalarsRetrofit().create(LessonTeacherDiaryApi.class);
    }


}
