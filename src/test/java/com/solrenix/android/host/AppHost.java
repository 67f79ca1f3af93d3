package com.solrenix.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the host's part for the app under Robolectric, as Android would: starts the launcher
 * activity, runs the main looper, starts each activity and service the app asks for, delivers
 * activity results and finishes activities that finish themselves.
 */
public class AppHost {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity parent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Activity parent, int requestCode) {
            this.controller = controller;
            this.parent = parent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, Service> services = new LinkedHashMap<>();

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names as launcher. */
    public AppHost launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(main, 0);
        if (info == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        open(main, null, -1);
        follow();
        return this;
    }

    /** Lets the app run for the given time (the main looper's clock and real time for threads). */
    public AppHost run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Runs until the screen showing is of the given class, or fails after the time given. */
    public <T extends Activity> T waitFor(Class<T> screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            run(100);
            Activity top = top();
            if (screen.isInstance(top)) {
                run(200);
                return screen.cast(top());
            }
        }
        throw new AssertionError("expected " + screen.getSimpleName() + " but showing " + (top() == null ? "nothing" : top().getClass().getSimpleName()));
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> cls) {
        return (T) services.get(cls.getName());
    }

    /** The view with this id on the screen showing, or in the dialog showing on top of it. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? shown(dialog.getWindow().getDecorView(), id) : null;
        if (view == null) {
            view = shown(top().getWindow().getDecorView(), id);
        }
        if (view == null) {
            throw new AssertionError("no view " + app().getResources().getResourceEntryName(id) + " on " + top().getClass().getSimpleName());
        }
        return (T) view;
    }

    /** The first view with this id that is shown (a hidden fragment's views are passed over). */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id, then lets the app run. */
    public AppHost click(int id) {
        View view = view(id);
        if (!view.performClick()) {
            throw new AssertionError(app().getResources().getResourceEntryName(id) + " did not take the tap");
        }
        return run(300);
    }

    /** Types text into the field with this id. */
    public AppHost type(int id, String text) {
        android.widget.EditText field = view(id);
        field.requestFocus();
        field.setText(text);
        return run(100);
    }

    /** The text of the view with this id. */
    public String text(int id) {
        return ((android.widget.TextView) view(id)).getText().toString();
    }

    /** Presses back on the screen showing. */
    public AppHost back() {
        Activity top = top();
        if (top != null) {
            top.onBackPressed();
        }
        return run(300);
    }

    /** Follows every activity and service start and every finish the app asked for. */
    public void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(app()).getNextStartedService()) != null) {
                startService(next);
                changed = true;
            }
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                Activity parent = top();
                int requestCode = -1;
                if (parent != null) {
                    ShadowActivity.IntentForResult forResult = shadowOf(parent).peekNextStartedActivityForResult();
                    if (forResult != null && forResult.intent == next) {
                        shadowOf(parent).getNextStartedActivityForResult();
                        requestCode = forResult.requestCode;
                    }
                }
                open(next, parent, requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                Activity activity = entry.controller.get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    close(i);
                    changed = true;
                }
            }
        }
    }

    private void open(Intent intent, Activity parent, int requestCode) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                Entry entry = stack.remove(stack.size() - 1);
                if (!entry.controller.get().isDestroyed()) {
                    entry.controller.pause().stop().destroy();
                }
            }
        }
        Class<? extends Activity> cls = activityClass(intent);
        if (!stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            if (!below.controller.get().isFinishing()) {
                below.controller.pause();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(controller, parent, requestCode));
        controller.setup();
        controller.windowFocusChanged(true);
        for (int i = stack.size() - 2; i >= 0; i--) {
            Activity below = stack.get(i).controller.get();
            if (!below.isFinishing() && !below.isDestroyed()) {
                stack.get(i).controller.stop();
            }
        }
        System.out.println("[host] showing " + cls.getSimpleName());
    }

    private void close(int index) {
        Entry entry = stack.remove(index);
        Activity activity = entry.controller.get();
        ShadowActivity shadow = shadowOf(activity);
        if (!activity.isDestroyed()) {
            entry.controller.pause().stop().destroy();
        }
        if (entry.parent != null && entry.requestCode >= 0 && !entry.parent.isDestroyed()) {
            shadowOf(entry.parent).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        }
        if (index == stack.size() && !stack.isEmpty()) {
            Entry top = stack.get(stack.size() - 1);
            top.controller.restart().resume().windowFocusChanged(true);
            System.out.println("[host] showing " + top.controller.get().getClass().getSimpleName());
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("no activity for " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        Service running = services.get(name);
        if (running == null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
                running = Robolectric.buildService(cls, intent).create().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name, running);
        }
        running.onStartCommand(intent, 0, services.size());
    }

    /** Saves a picture of the screen showing as a PNG file. */
    public File screenshot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
