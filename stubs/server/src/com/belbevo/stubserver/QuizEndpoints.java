/*
 * The student's quiz endpoints, from stubs/server/data/quiz.json (quiz days counted from today):
 * the live and completed quizzes of the student's section, a quiz's instructions, its questions
 * with the student's saved answers and the time left, saving one answer (a chosen option, a
 * written answer, attached files by name), the consolidated kind's attachments (added and
 * deleted by counter), extra time the teacher gave, submitting, and the results: objective
 * answers are marked against the right option, written ones by the teacher's marks. The results
 * calls take the student's user id under "studentid", as the app sends it.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class QuizEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    QuizEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        String studentId = params.get("studentid");
        JsonObject quiz = quiz(params.get("quizid"));
        switch (path) {
            case "/mobile/StudentQuizeDetails":
                return quizzes("quiz_array", studentId, params.get("sectionid"), false);
            case "/mobile/StudentQuizCompletedDetails":
                return quizzes("student_completed_quiz_array", studentId, null, true);
            case "/mobile/QuizInstructions":
                return instructions(quiz);
            case "/mobile/StudentQuizQuestionDetails":
            case "/mobile/ConsolidateStudentQuizDetails":
                return questions(quiz, studentId);
            case "/mobile/getsinglequestiondata":
                return singleQuestion(quiz, studentId, params.get("questionid"));
            case "/mobile/SaveSingleQuizQuestion":
                return saveAnswer(quiz, studentId, params);
            case "/mobile/SaveConsolidateStudentQuizDetails":
                return "true".equals(params.get("is_auto_submit")) ? submit(quiz, studentId) : attach(quiz, studentId, params);
            case "/mobile/DeleteConsolidateImage":
                return detach(quiz, studentId, params.get("counter"));
            case "/mobile/UpdateStudentQuizSubmitStatus":
                return submit(quiz, studentId);
            case "/mobile/QuizExtendTime":
                return extensions(quiz);
            case "/mobile/StudentQuizesResult":
                return results(studentOfUser(studentId));
            case "/mobile/StudentResultReport":
                return report(quiz, studentOfUser(studentId));
            default:
                return null;
        }
    }

    /** The section's quizzes not yet submitted (live and upcoming), or the student's submitted ones. */
    private JsonObject quizzes(String listName, String studentId, String sectionId, boolean submitted) throws IOException {
        JsonArray quizzes = new JsonArray();
        JsonArray subjects = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("quizzes")) {
            JsonObject quiz = element.getAsJsonObject();
            JsonObject attempt = attempt(quiz, studentId, false);
            boolean done = attempt != null && attempt.get("submitted").getAsBoolean();
            boolean inSection = sectionId == null || Store.text(quiz, "sectionid").equals(sectionId);
            if (done == submitted && inSection && (submitted || !end(quiz).isBefore(LocalDateTime.now()))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"quiz_id", "quiz_title", "subject_id", "start_time", "to_time", "quiz_duration", "is_consolidate_view"}) {
                    row.add(field, quiz.get(field));
                }
                row.addProperty("exam_date", day(quiz).format(DATE));
                row.addProperty("is_publish", true);
                row.addProperty("is_quiz_start", !LocalDateTime.now().isBefore(start(quiz)));
                row.addProperty("remaining_time", String.valueOf(secondsLeft(quiz, attempt)));
                row.addProperty("numberOfQuestions", String.valueOf(quiz.getAsJsonArray("questions").size()));
                row.addProperty("flagChecked", done && checked(quiz, attempt));
                row.addProperty("screenName", subjectName(quiz));
                row.addProperty("note", subjectName(quiz));
                quizzes.add(row);
            }
        }
        for (JsonElement element : store.data("timetable").getAsJsonObject().getAsJsonArray("subjects")) {
            JsonObject subject = new JsonObject();
            subject.addProperty("id", Store.text(element.getAsJsonObject(), "id"));
            subject.addProperty("name", Store.text(element.getAsJsonObject(), "name"));
            subjects.add(subject);
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, quizzes);
        answer.add("subject_array", subjects);
        return answer;
    }

    private JsonObject instructions(JsonObject quiz) {
        JsonObject details = new JsonObject();
        if (quiz != null) {
            details.addProperty("totalmarks", String.valueOf(totalMarks(quiz)));
            details.addProperty("totalquestion", String.valueOf(quiz.getAsJsonArray("questions").size()));
            details.add("quiz_duration", quiz.get("quiz_duration"));
            details.add("instruction", quiz.get("instruction"));
        }
        JsonObject answer = new JsonObject();
        answer.add("instruction_details", details);
        return answer;
    }

    /** The quiz's questions with the student's answers so far; the student's attempt starts with the first call. */
    private JsonObject questions(JsonObject quiz, String studentId) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject attempt = quiz == null ? null : attempt(quiz, studentId, true);
        if (attempt == null || attempt.get("submitted").getAsBoolean()) {
            answer.addProperty("msg", quiz == null ? "No quiz found." : "Quiz already completed.");
            return answer;
        }
        if (LocalDateTime.now().isBefore(start(quiz))) {
            answer.addProperty("msg", "The quiz has not started yet.");
            return answer;
        }
        JsonArray questions = new JsonArray();
        for (JsonElement question : quiz.getAsJsonArray("questions")) {
            questions.add(question(question.getAsJsonObject(), attempt));
        }
        long secondsLeft = secondsLeft(quiz, attempt);
        answer.add("quiz_id", quiz.get("quiz_id"));
        answer.add("quiztitle", quiz.get("quiz_title"));
        answer.addProperty("totalmarks", String.valueOf(totalMarks(quiz)));
        answer.add("is_hide_marks", quiz.get("is_hide_marks"));
        answer.add("is_attachment_reqired", quiz.get("is_attachment_reqired"));
        answer.addProperty("question_pdf_required", quiz.has("question_pdf_required") && quiz.get("question_pdf_required").getAsBoolean());
        answer.addProperty("maximum_allowed_attachment_size", quiz.has("maximum_allowed_attachment_size") ? quiz.get("maximum_allowed_attachment_size").getAsInt() : 5);
        answer.addProperty("all_type_attachment_in_mobile", quiz.has("all_type_attachment_in_mobile") && quiz.get("all_type_attachment_in_mobile").getAsBoolean());
        answer.addProperty("remaining_time", String.valueOf(secondsLeft));
        answer.addProperty("timmertime", secondsLeft);
        answer.addProperty("student_attachment", files(attempt.getAsJsonObject("attachments")));
        answer.add("question_type_array", data().getAsJsonArray("question_types").deepCopy());
        answer.add("question_array", questions);
        return answer;
    }

    private JsonObject singleQuestion(JsonObject quiz, String studentId, String questionId) throws IOException {
        JsonArray questions = new JsonArray();
        JsonObject attempt = quiz == null ? null : attempt(quiz, studentId, false);
        JsonObject question = quiz == null ? null : Rows.find(quiz.getAsJsonArray("questions"), "question_id", questionId);
        if (attempt != null && question != null) {
            questions.add(question(question, attempt));
        }
        JsonObject answer = new JsonObject();
        answer.add("student_question_answer_array", questions);
        return answer;
    }

    /** A question as the student sees it: no right option, with the student's saved answer. */
    private static JsonObject question(JsonObject question, JsonObject attempt) {
        JsonObject row = question.deepCopy();
        row.remove("correct_option");
        JsonObject saved = attempt.getAsJsonObject("answers").getAsJsonObject(Store.text(question, "question_id"));
        row.addProperty("optionid", saved == null ? "0" : Store.text(saved, "optionid"));
        row.addProperty("option_content", saved == null ? "" : Store.text(saved, "option_content"));
        row.addProperty("student_attachment", saved == null ? "" : files(saved.getAsJsonObject("files")));
        return row;
    }

    /** Keeps the student's answer to one question: the option chosen, the text written and the files attached (image_1 ...). */
    private JsonObject saveAnswer(JsonObject quiz, String studentId, Map<String, String> params) throws IOException {
        JsonObject attempt = quiz == null ? null : attempt(quiz, studentId, true);
        if (attempt == null || Rows.find(quiz.getAsJsonArray("questions"), "question_id", params.get("questionid")) == null) {
            return Rows.message("Something went wrong while submitting your question.");
        }
        if (attempt.get("submitted").getAsBoolean()) {
            return Rows.message("Quiz already completed.");
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("optionid", Store.empty(params.get("optioncorrectids")) ? "0" : params.get("optioncorrectids"));
        saved.addProperty("option_content", params.getOrDefault("option_contents", ""));
        JsonObject files = new JsonObject();
        for (int i = 1; i <= 5; i++) {
            if (params.containsKey("image_" + i)) {
                files.addProperty(String.valueOf(i), params.get("image_" + i));
            }
        }
        saved.add("files", files);
        attempt.getAsJsonObject("answers").add(params.get("questionid"), saved);
        return Rows.message("Question Saved Successfully");
    }

    /** A consolidated quiz's attachment: the file part is named by its counter. */
    private JsonObject attach(JsonObject quiz, String studentId, Map<String, String> params) throws IOException {
        JsonObject attempt = quiz == null ? null : attempt(quiz, studentId, true);
        String counter = params.get("counter");
        if (attempt == null || Store.empty(counter) || Store.empty(params.get(counter))) {
            return Rows.message("File Uploading Failed!");
        }
        attempt.getAsJsonObject("attachments").addProperty(counter, params.get(counter));
        return Rows.message("success");
    }

    private JsonObject detach(JsonObject quiz, String studentId, String counter) throws IOException {
        JsonObject attempt = quiz == null ? null : attempt(quiz, studentId, false);
        if (attempt == null || counter == null || attempt.getAsJsonObject("attachments").remove(counter) == null) {
            return Rows.message("Something went wrong while submitting your attachment.");
        }
        return Rows.message("success");
    }

    private JsonObject submit(JsonObject quiz, String studentId) throws IOException {
        JsonObject attempt = quiz == null ? null : attempt(quiz, studentId, true);
        if (attempt == null) {
            return Rows.message("Something went wrong while submitting your question.");
        }
        if (attempt.get("submitted").getAsBoolean()) {
            return Rows.message("Quiz already completed.");
        }
        attempt.addProperty("submitted", true);
        return Rows.message("Quiz submitted successfully");
    }

    /** The extra time the teacher gave, in minutes, each extension with its count. */
    private static JsonObject extensions(JsonObject quiz) {
        JsonObject answer = new JsonObject();
        answer.add("quizExtendArrays", quiz == null ? new JsonArray() : quiz.getAsJsonArray("extensions").deepCopy());
        return answer;
    }

    /** The student's marked quizzes. */
    private JsonObject results(String studentId) throws IOException {
        JsonArray results = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("quizzes")) {
            JsonObject quiz = element.getAsJsonObject();
            JsonObject attempt = attempt(quiz, studentId, false);
            if (attempt != null && attempt.get("submitted").getAsBoolean() && checked(quiz, attempt)) {
                JsonObject row = new JsonObject();
                row.add("quizid", quiz.get("quiz_id"));
                row.add("quiztitle", quiz.get("quiz_title"));
                row.addProperty("subjectname", subjectName(quiz));
                row.addProperty("quizdate", day(quiz).format(DATE));
                row.addProperty("marksobtain", String.valueOf(score(quiz, attempt)));
                row.addProperty("totalmarks", String.valueOf(totalMarks(quiz)));
                results.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("student_quiz_result", results);
        return answer;
    }

    /** The student's report on one marked quiz, with the section's top scorers. */
    private JsonObject report(JsonObject quiz, String studentId) throws IOException {
        JsonObject attempt = quiz == null ? null : attempt(quiz, studentId, false);
        if (attempt == null || !attempt.get("submitted").getAsBoolean() || !checked(quiz, attempt)) {
            return null;
        }
        int total = totalMarks(quiz);
        int score = score(quiz, attempt);
        int correct = 0;
        int objective = 0;
        for (JsonElement element : quiz.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (question.has("correct_option")) {
                objective++;
                JsonObject saved = attempt.getAsJsonObject("answers").getAsJsonObject(Store.text(question, "question_id"));
                correct += saved != null && Store.text(saved, "optionid").equals(Store.text(question, "correct_option")) ? 1 : 0;
            }
        }
        double percentage = total == 0 ? 0 : 100.0 * score / total;
        List<JsonObject> rankers = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("attempts")) {
            JsonObject other = element.getAsJsonObject();
            JsonObject user = store.userBy("studentid", Store.text(other, "studentid"));
            if (Store.text(other, "quiz_id").equals(Store.text(quiz, "quiz_id")) && other.get("submitted").getAsBoolean() && user != null) {
                JsonObject record = user.getAsJsonObject("record");
                JsonObject ranker = new JsonObject();
                ranker.addProperty("studentName", Store.text(record, "studentname"));
                ranker.addProperty("enrollmentNo", Store.text(record, "enrollmentno"));
                ranker.addProperty("marks", String.valueOf(score(quiz, other)));
                rankers.add(ranker);
            }
        }
        rankers.sort((a, b) -> Integer.parseInt(Store.text(b, "marks")) - Integer.parseInt(Store.text(a, "marks")));
        JsonArray topRankers = new JsonArray();
        rankers.stream().limit(5).forEach(topRankers::add);
        JsonObject data = new JsonObject();
        data.add("quizTitle", quiz.get("quiz_title"));
        data.add("quizTime", quiz.get("start_time"));
        data.addProperty("quizSubject", subjectName(quiz));
        data.addProperty("totalMarks", String.valueOf(total));
        data.addProperty("score", String.valueOf(score));
        data.addProperty("maxScore", String.valueOf(total));
        data.addProperty("percentage", String.valueOf(percentage));
        data.addProperty("correctAnswers", String.valueOf(correct));
        data.addProperty("questionCount", String.valueOf(objective));
        data.addProperty("totalQuestions", String.valueOf(quiz.getAsJsonArray("questions").size()));
        data.addProperty("summary", "You answered " + correct + " of " + objective + " objective questions correctly.");
        data.addProperty("testStatus", percentage >= 40 ? "Pass" : "Fail");
        data.addProperty("grade", percentage >= 80 ? "A" : percentage >= 60 ? "B" : percentage >= 40 ? "C" : "D");
        data.addProperty("remark", percentage >= 80 ? "Excellent" : percentage >= 40 ? "Good, keep practising" : "Needs practice");
        data.add("topRankers", topRankers);
        JsonObject answer = new JsonObject();
        answer.addProperty("rankVisible", true);
        answer.add("data", data);
        return answer;
    }

    /** Marks for right options and the teacher's marks for written answers. */
    private static int score(JsonObject quiz, JsonObject attempt) {
        int score = 0;
        for (JsonElement element : quiz.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            String questionId = Store.text(question, "question_id");
            JsonObject saved = attempt.getAsJsonObject("answers").getAsJsonObject(questionId);
            if (question.has("correct_option")) {
                score += saved != null && Store.text(saved, "optionid").equals(Store.text(question, "correct_option")) ? question.get("marks").getAsInt() : 0;
            } else if (attempt.has("subjective_marks") && attempt.getAsJsonObject("subjective_marks").has(questionId)) {
                score += attempt.getAsJsonObject("subjective_marks").get(questionId).getAsInt();
            }
        }
        return score;
    }

    /** Marked: by the teacher, or at once where every question has a right option. */
    private static boolean checked(JsonObject quiz, JsonObject attempt) {
        boolean objectiveOnly = true;
        for (JsonElement question : quiz.getAsJsonArray("questions")) {
            objectiveOnly &= question.getAsJsonObject().has("correct_option");
        }
        return objectiveOnly || attempt.has("checked") && attempt.get("checked").getAsBoolean();
    }

    private static int totalMarks(JsonObject quiz) {
        int total = 0;
        for (JsonElement question : quiz.getAsJsonArray("questions")) {
            total += question.getAsJsonObject().get("marks").getAsInt();
        }
        return total;
    }

    /** Seconds left: the quiz's duration (with extra time) from the student's start, within the quiz's window. */
    private static long secondsLeft(JsonObject quiz, JsonObject attempt) {
        LocalDateTime now = LocalDateTime.now();
        long minutes = quiz.get("quiz_duration").getAsLong();
        for (JsonElement extension : quiz.getAsJsonArray("extensions")) {
            minutes += extension.getAsJsonObject().get("extraTime").getAsLong();
        }
        LocalDateTime started = attempt == null || !attempt.has("started_at") ? now : LocalDateTime.parse(Store.text(attempt, "started_at"));
        long left = Math.min(Duration.between(now, started.plusMinutes(minutes)).getSeconds(), Duration.between(now, end(quiz)).getSeconds());
        return Math.max(0, left);
    }

    /** The student's attempt at the quiz, made (started now) when asked for and not there yet. */
    private JsonObject attempt(JsonObject quiz, String studentId, boolean create) throws IOException {
        for (JsonElement element : data().getAsJsonArray("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (Store.text(attempt, "studentid").equals(studentId) && Store.text(attempt, "quiz_id").equals(Store.text(quiz, "quiz_id"))) {
                return attempt;
            }
        }
        if (!create || store.userBy("studentid", studentId) == null) {
            return null;
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("studentid", studentId);
        attempt.add("quiz_id", quiz.get("quiz_id"));
        attempt.addProperty("started_at", LocalDateTime.now().toString());
        attempt.addProperty("submitted", false);
        attempt.add("answers", new JsonObject());
        attempt.add("attachments", new JsonObject());
        data().getAsJsonArray("attempts").add(attempt);
        return attempt;
    }

    /** Attached files as the app reads them: {"image_1": "{\"filename\": ...}", ...}, or "" with none. */
    private static String files(JsonObject files) {
        if (files == null || files.size() == 0) {
            return "";
        }
        JsonObject images = new JsonObject();
        for (Map.Entry<String, JsonElement> file : files.entrySet()) {
            JsonObject image = new JsonObject();
            image.addProperty("filename", file.getValue().getAsString());
            image.addProperty("servingUrl", "");
            image.addProperty("content_type", file.getValue().getAsString().endsWith(".pdf") ? "application/pdf" : "image/jpeg");
            images.addProperty("image_" + file.getKey(), image.toString());
        }
        return images.toString();
    }

    private static LocalDate day(JsonObject quiz) {
        return LocalDate.now().plusDays(quiz.get("days_from_today").getAsLong());
    }

    private static LocalDateTime start(JsonObject quiz) {
        return day(quiz).atTime(LocalTime.parse(Store.text(quiz, "start_time")));
    }

    private static LocalDateTime end(JsonObject quiz) {
        return day(quiz).atTime(LocalTime.parse(Store.text(quiz, "to_time")));
    }

    private String subjectName(JsonObject quiz) throws IOException {
        JsonObject subject = Rows.find(store.data("timetable").getAsJsonObject().getAsJsonArray("subjects"), "id", Store.text(quiz, "subject_id"));
        return subject == null ? "" : Store.text(subject, "name");
    }

    private String studentOfUser(String userId) {
        JsonObject user = store.userById(userId);
        return user == null ? null : Store.text(user.getAsJsonObject("record"), "studentid");
    }

    private JsonObject quiz(String quizId) throws IOException {
        return Rows.find(data().getAsJsonArray("quizzes"), "quiz_id", quizId);
    }

    private JsonObject data() throws IOException {
        return store.data("quiz").getAsJsonObject();
    }
}
