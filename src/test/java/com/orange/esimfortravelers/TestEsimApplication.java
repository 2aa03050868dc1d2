package com.orange.esimfortravelers;

import java.lang.reflect.Method;

import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.TestLifecycleApplication;

/** The application in every test (Robolectric takes Test + the manifest's application class): Koin stops after each test, as the process would end. */
public class TestEsimApplication extends EsimApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Koin's global context would otherwise outlive the test, so each test gets a fresh one,
        // as a new process would.
        ContextFunctionsKt.stopKoin();
    }
}
