/*
 * Calls the stub school server through the app's own Retrofit clients, with no screens involved.
 * The school code lookup must return two branches for "demo" and none for an unknown code. Student
 * and teacher logins are checked with right and wrong passwords. The server runs once for the
 * whole class, between startServer and stopServer.
 */
package com.belbevo.asiaschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belbevo.asiaschool.domains.MultipleDomain;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.services.GlobalService;
import com.belbevo.asiaschool.services.LoginService;
import com.belbevo.asiaschool.utils.ServerData;
import com.belbevo.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SchoolServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for all tests here, not per test, since none of them changes server state.
        StubServer.start(StubServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void schoolCodeLookupReturnsTheSeededBranchesAndAWrongCodeNone() throws Exception {
        // The first branch's domain is the address later used as the base URL for login calls.
        MultipleDomain found = GlobalService.createGlobalApi().getSchoolService("demo", "", "").execute().body();
        assertEquals(2, found.getDomains().size());
        assertEquals("http://localhost:8080", found.getDomains().get(0).getDomain());

        MultipleDomain none = GlobalService.createGlobalApi().getSchoolService("nosuchschool", "", "").execute().body();
        assertEquals(0, none.getCount());
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        // Login requests go to ServerData's base URL, so it is set before any LoginService call.
        ServerData.getInstance().setBaseUrl("http://localhost:8080");

        StudentLogin student = LoginService.createLoggingClient().loginStudent(credentials("student1", "student123")).execute().body();
        assertEquals("Success", student.getStatus());
        assertEquals("Asha Rao", student.getStudent().getStudentname());

        // A wrong password still returns a readable body, so the refusal arrives as a normal reply
        // with status "No success" and no student.
        StudentLogin refused = LoginService.createLoggingClient().loginStudent(credentials("student1", "wrong")).execute().body();
        assertEquals("No success", refused.getStatus());
        assertNull(refused.getStudent());

        TeacherLogin teacher = LoginService.createLoggingClient().loginTeacher(credentials("teacher1", "teacher123")).execute().body();
        assertEquals("Success", teacher.getStatus());
    }

    private static HashMap<String, Object> credentials(String user, String password) {
        // Credentials go in as a map with username and password keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", user);
        map.put("password", password);
        return map;
    }
}
