package com.obnovia.retrofit;

public final class R {

    public static final class string {
        public static final int app_name = 2131755035;

        private string() {
        }
    }

    private R() {
    }
}
