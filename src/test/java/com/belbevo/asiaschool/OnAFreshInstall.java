package com.belbevo.asiaschool;

import com.belbevo.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;

/** What each test that runs the app from its start has around it: a fresh install with the stub school server, stopped after. */
public abstract class OnAFreshInstall {

    @Before
    public void startOnAFreshInstall() throws Exception {
        StartTest.freshInstall();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }
}
