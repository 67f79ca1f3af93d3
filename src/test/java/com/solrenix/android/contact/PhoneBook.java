/*
 * Serves a fixed phone book as a ContentProvider. query returns every row of ENTRIES whatever the
 * uri, projection, selection or order, in a display name column and a number column. The write
 * methods change nothing.
 */
package com.solrenix.android.contact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/** The device's phone book for the tests (Robolectric has none): name and number rows. */
public class PhoneBook extends ContentProvider {

    /**
     * Static, so rows added by one test remain for later tests in the same JVM. Each entry must
     * hold exactly two strings, name then number, or MatrixCursor.addRow throws.
     */
    static final List<String[]> ENTRIES = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER});
        for (String[] entry : ENTRIES) {
            cursor.addRow(entry);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
