package com.belbevo.asiaschool;

import static com.belbevo.asiaschool.ModulesTest.assertShows;
import static com.belbevo.asiaschool.ModulesTest.click;
import static com.belbevo.asiaschool.ModulesTest.dashboard;
import static com.belbevo.asiaschool.ModulesTest.openModule;
import static com.belbevo.asiaschool.ModulesTest.start;
import static com.belbevo.asiaschool.StartTest.waitForNext;

import android.app.Activity;
import android.widget.ListView;

import com.belbevo.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The student's digital learning, online fee payment and the account jobs, against the stub school server. */
@RunWith(RobolectricTestRunner.class)
public class LearningAndAccountTest {

    @Before
    public void startOnAFreshInstall() throws Exception {
        StartTest.freshInstall();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aStudentOpensAChapterItsTopicAndSubtopicAndTheChapterThenShowsAsSeen() throws Exception {
        Activity subjects = openModule(dashboard("student1"), "e-Learning");
        click(subjects, "Mathematics");
        Activity chapters = start(waitForNext(subjects));
        click(chapters, "Numbers up to 100");
        Activity chapter = start(waitForNext(chapters));
        assertShows(chapter, "Counting in tens");
        click(chapter, "Topic");
        Activity topics = start(waitForNext(chapter));
        pick(topics, "Place value");
        Activity topic = start(waitForNext(topics));
        assertShows(topic, "Tens and ones");
        click(topic, "Subtopic");
        Activity subtopics = start(waitForNext(topic));
        pick(subtopics, "Expanded form");
        assertShows(start(waitForNext(subtopics)), "Writing 47 as 40 + 7.");

        click(subjects, "Mathematics");
        assertShows(start(waitForNext(subjects)), "Seen on ");
    }

    /** Picks the list's row that shows the text. */
    private static void pick(Activity activity, String text) throws InterruptedException {
        ListView list = activity.findViewById(R.id.listView);
        assertShows(activity, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) == ModulesTest.find(list.getChildAt(i), text)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
    }
}
