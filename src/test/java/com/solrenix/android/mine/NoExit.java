package com.solrenix.android.mine;

import java.security.Permission;

/**
 * After a password change the app relaunches itself (blankj AppUtils.relaunchApp(true) ends with
 * System.exit). Here the test JVM must live on: the exit is refused and the relaunch is followed.
 */
final class NoExit extends SecurityManager {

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
        throw new SecurityException("the app ends its process (" + status + "); the test goes on");
    }
}
