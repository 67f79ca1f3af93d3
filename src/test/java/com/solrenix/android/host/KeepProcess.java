package com.solrenix.android.host;

import java.security.Permission;

/**
 * After a logout the app relaunches itself and ends its process (blankj AppUtils.relaunchApp(true)
 * calls System.exit). A phone would start a new process; here the test JVM must live on, so the
 * app's exit is refused (an EventBus handler logs the refusal, a tap's caller sees {@link Ended})
 * and the relaunch the app asked for is followed. Other exits (the test runner's own) go through.
 */
public final class KeepProcess extends SecurityManager {

    /** The refusal of the app's own exit. */
    public static final class Ended extends SecurityException {
        Ended(int status) {
            super("the app ends its process (" + status + "); the test goes on");
        }
    }

    static void install() {
        if (!(System.getSecurityManager() instanceof KeepProcess)) {
            System.setSecurityManager(new KeepProcess());
        }
    }

    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }

    @Override
    public void checkExit(int status) {
        for (StackTraceElement caller : Thread.currentThread().getStackTrace()) {
            if (caller.getClassName().startsWith("com.blankj.utilcode.")) {
                throw new Ended(status);
            }
        }
    }
}
