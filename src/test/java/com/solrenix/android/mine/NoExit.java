package com.solrenix.android.mine;

import java.security.Permission;

/**
 * After a password change the app relaunches itself (blankj AppUtils.relaunchApp(true) ends with
 * System.exit). Here the test JVM must live on: the exit is refused and the relaunch is followed.
 */
final class NoExit extends SecurityManager {

    /** Taps the view, whose handler ends by relaunching the app. */
    static void clickRelaunching(com.solrenix.android.host.AppHost host, int id) {
        try {
            host.click(id);
        } catch (SecurityException relaunched) {
            host.run(300);
        }
    }

    static void install() {
        if (!(System.getSecurityManager() instanceof NoExit)) {
            System.setSecurityManager(new NoExit());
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
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            if (frame.getClassName().startsWith("org.junit.runner.JUnitCore")) {
                return;
            }
        }
        throw new SecurityException("the app ends its process (" + status + "); the test goes on");
    }
}
