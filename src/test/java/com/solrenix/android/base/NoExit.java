package com.solrenix.android.base;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import java.security.Permission;

/**
 * The app relaunches itself after a forced logout (blankj AppUtils.relaunchApp(true) ends with
 * System.exit). On a phone a new process starts; here the test JVM must live on, so while a test
 * runs the exit is refused with a SecurityException (EventBus logs it) and the relaunch intent is
 * followed. Use as a @Rule.
 */
final class NoExit implements TestRule {

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                SecurityManager before = System.getSecurityManager();
                System.setSecurityManager(new Refuse());
                try {
                    base.evaluate();
                } finally {
                    System.setSecurityManager(before);
                }
            }
        };
    }

    private static final class Refuse extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("the app ends its process (" + status + "); the test goes on");
        }
    }
}
