package com.solrenix.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Plays the host's part for the app under Robolectric, as Android would: starts the launcher
 * activity, runs the main looper, starts each activity and service the app asks for, binds the
 * services it binds, delivers activity results and finishes activities that finish themselves.
 */
public class AppHost {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity parent;
        final int requestCode;
        boolean paused;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity parent, int requestCode) {
            this.controller = controller;
            this.parent = parent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, Service> services = new LinkedHashMap<>();
    /** Services started with startService, by class name (they outlive their bindings). */
    private final Set<String> started = new HashSet<>();
    /** The bindService calls not yet unbound: the connection and the intent it bound with. */
    private final Map<ServiceConnection, Intent> bindings = new IdentityHashMap<>();
    /** What onBind returned, by service class name: Android asks a service once while it is bound. */
    private final Map<String, IBinder> binders = new HashMap<>();
    /** Intents of bindService calls, which Robolectric also lists as started services. */
    private final Set<Intent> bindIntents = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Services whose stopSelf the host has followed (Robolectric keeps the flag set). */
    private final Set<Service> selfStopped = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean bindingHooked;
    /** Robolectric's record of what a binding hands over: (ComponentName, IBinder). */
    private Constructor<?> bindingData;

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names as launcher. */
    public AppHost launch() {
        hookBinding();
        provideMedia();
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

    /** The first view under root, from the outside in, of this type that matches, or null. */
    public static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<? super T> match) {
        if (type.isInstance(root) && match.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view under root that is shown with this text (whole, or containing it), or null. */
    public static android.widget.TextView find(View root, String text, boolean whole) {
        return find(root, android.widget.TextView.class, view -> view.isShown()
                && (whole ? view.getText().toString().equals(text) : view.getText().toString().contains(text)));
    }

    /** Taps the view, or the nearest view around it that takes taps (a list row), then lets the app run. */
    public AppHost tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return run(300);
    }

    /** Taps the view with this id, then lets the app run. */
    public AppHost click(int id) {
        View view = view(id);
        boolean taken;
        try {
            taken = view.performClick();
        } catch (KeepProcess.Ended ended) {
            taken = true;
        }
        if (!taken) {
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

    /**
     * Ends the app as its process would end: each activity and service the host started is
     * destroyed. A process dies whatever its code does, so a failure here is only reported.
     */
    public void end() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i).controller;
            try {
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException e) {
                System.out.println("[host] ending " + controller.get().getClass().getSimpleName() + ": " + e);
            }
        }
        stack.clear();
        for (Service service : services.values()) {
            try {
                service.onDestroy();
            } catch (RuntimeException e) {
                System.out.println("[host] ending " + service.getClass().getSimpleName() + ": " + e);
            }
        }
        services.clear();
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows every activity and service start and every finish the app asked for. */
    public void follow() {
        hookBinding();
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(app()).getNextStartedService()) != null) {
                if (!bindIntents.remove(next)) {
                    startService(next);
                }
                changed = true;
            }
            changed |= followUnbinds();
            changed |= followStops();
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
                    stop(entry);
                    entry.controller.destroy();
                }
            }
        }
        Class<? extends Activity> cls = activityClass(intent);
        // As on a device, the leaving activity (finishing or not) pauses before the next one resumes.
        if (!stack.isEmpty() && !stack.get(stack.size() - 1).controller.get().isDestroyed()) {
            pause(stack.get(stack.size() - 1));
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(controller, parent, requestCode));
        controller.setup();
        controller.windowFocusChanged(true);
        for (int i = stack.size() - 2; i >= 0; i--) {
            Activity below = stack.get(i).controller.get();
            if (!below.isFinishing() && !below.isDestroyed()) {
                stop(stack.get(i));
            }
        }
        System.out.println("[host] showing " + cls.getSimpleName());
    }

    private void close(int index) {
        Entry entry = stack.remove(index);
        Activity activity = entry.controller.get();
        ShadowActivity shadow = shadowOf(activity);
        // As on a device, the result is copied when the activity finishes, before it is destroyed.
        Intent result = shadow.getResultIntent();
        if (result != null) {
            android.os.Parcel parcel = android.os.Parcel.obtain();
            result.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            result = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        if (!activity.isDestroyed()) {
            stop(entry);
            entry.controller.destroy();
        }
        if (entry.parent != null && entry.requestCode >= 0 && !entry.parent.isDestroyed()) {
            shadowOf(entry.parent).receiveResult(activity.getIntent(), shadow.getResultCode(), result);
        }
        if (index == stack.size() && !stack.isEmpty()) {
            Entry top = stack.get(stack.size() - 1);
            if (top.stopped) {
                top.controller.restart();
            }
            top.controller.resume().windowFocusChanged(true);
            top.paused = top.stopped = false;
            System.out.println("[host] showing " + top.controller.get().getClass().getSimpleName());
        }
    }

    /** Pauses the entry's activity, once. */
    private static void pause(Entry entry) {
        if (!entry.paused) {
            entry.controller.pause();
            entry.paused = true;
        }
    }

    /** Stops the entry's activity, once, pausing it first if it is not paused. */
    private static void stop(Entry entry) {
        pause(entry);
        if (!entry.stopped) {
            entry.controller.stop();
            entry.stopped = true;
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
        started.add(name);
        running.onStartCommand(intent, 0, services.size());
    }

    /**
     * Robolectric only records bindService, and hands the connection whatever binder a test set up
     * beforehand. This has the host answer each bindService as Android would: the service is
     * created if it is not running, its onBind gives the binder (once while it stays bound), and
     * Robolectric then delivers onServiceConnected with it on the main looper. Robolectric asks its
     * table of per-intent binders while binding, so the host puts its own table there (by
     * reflection: Robolectric has no hook for it); creating and onBind thus happen during the
     * bindService call itself, a little earlier than on a device.
     */
    @SuppressWarnings("unchecked")
    private void hookBinding() {
        if (bindingHooked) {
            return;
        }
        bindingHooked = true;
        Object shadow = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        try {
            Field field = ShadowInstrumentation.class.getDeclaredField("serviceConnectionDataForIntent");
            field.setAccessible(true);
            Class<?> data = Class.forName(ShadowInstrumentation.class.getName() + "$ServiceConnectionDataWrapper");
            bindingData = data.getDeclaredConstructor(ComponentName.class, IBinder.class);
            bindingData.setAccessible(true);
            field.set(shadow, new BindingTable((Map<Object, Object>) field.get(shadow),
                    data.getDeclaredField("componentNameForBindService"), data.getDeclaredField("binderForBindService")));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot take over bindService from Robolectric", e);
        }
        // Android calls onServiceDisconnected only when a bound service dies, not on unbindService.
        shadowOf(app()).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** Robolectric's per-intent binders, answering for each intent no test set up itself. */
    private final class BindingTable extends HashMap<Object, Object> {
        private final Field component;
        private final Field binder;

        BindingTable(Map<Object, Object> set, Field component, Field binder) {
            super(set);
            this.component = component;
            this.binder = binder;
            component.setAccessible(true);
            binder.setAccessible(true);
        }

        @Override
        public Object getOrDefault(Object key, Object fallback) {
            Object set = get(key);
            if (set != null) {
                return set;
            }
            try {
                if (fallback != null && (component.get(fallback) != null || binder.get(fallback) != null)) {
                    return fallback;
                }
                return bind(((Intent.FilterComparison) key).getIntent());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** One bindService call, made while Robolectric records it (the connection is its newest). */
    @SuppressWarnings("unchecked")
    private Object bind(Intent intent) throws ReflectiveOperationException {
        List<ServiceConnection> bound = shadowOf(app()).getBoundServiceConnections();
        ServiceConnection connection = bound.get(bound.size() - 1);
        ComponentName component = serviceComponent(intent);
        String name = component.getClassName();
        Service service = services.get(name);
        if (service == null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
                service = Robolectric.buildService(cls, intent).create().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name, service);
        }
        if (!binders.containsKey(name)) {
            binders.put(name, service.onBind(intent));
        }
        bindings.put(connection, intent);
        bindIntents.add(intent);
        return bindingData.newInstance(component, binders.get(name));
    }

    private ComponentName serviceComponent(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent();
        }
        ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
        if (info == null) {
            throw new IllegalStateException("no service for " + intent);
        }
        return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    /**
     * Ends the bindings the app has unbound: when a service's last one goes, onUnbind; and if it
     * was not started, the service is destroyed.
     */
    private boolean followUnbinds() {
        boolean changed = false;
        List<ServiceConnection> bound = shadowOf(app()).getBoundServiceConnections();
        for (Iterator<Map.Entry<ServiceConnection, Intent>> it = bindings.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<ServiceConnection, Intent> binding = it.next();
            if (bound.contains(binding.getKey())) {
                continue;
            }
            Intent intent = binding.getValue();
            it.remove();
            changed = true;
            String name = serviceComponent(intent).getClassName();
            boolean stillBound = false;
            for (Intent other : bindings.values()) {
                stillBound |= name.equals(serviceComponent(other).getClassName());
            }
            Service service = services.get(name);
            if (stillBound || service == null) {
                continue;
            }
            service.onUnbind(intent);
            binders.remove(name);
            if (!started.contains(name)) {
                service.onDestroy();
                services.remove(name);
            }
        }
        return changed;
    }

    /**
     * Follows stopService and stopSelf as Android does: the service is no longer started, and
     * unless something is still bound to it, it is destroyed. Robolectric only records both.
     */
    private boolean followStops() {
        boolean changed = false;
        Intent stopped;
        while ((stopped = shadowOf(app()).getNextStoppedService()) != null) {
            changed |= stop(serviceComponent(stopped).getClassName());
        }
        for (Service service : new ArrayList<>(services.values())) {
            if (shadowOf(service).isStoppedBySelf() && selfStopped.add(service)) {
                changed |= stop(service.getClass().getName());
            }
        }
        return changed;
    }

    private boolean stop(String name) {
        Service service = services.get(name);
        if (service == null || !started.remove(name)) {
            return false;
        }
        for (Intent intent : bindings.values()) {
            if (name.equals(serviceComponent(intent).getClassName())) {
                return true;
            }
        }
        service.onDestroy();
        services.remove(name);
        return true;
    }

    /**
     * Android's MediaPlayer.create(context, R.raw.x) reads the sound from the app's resources;
     * Robolectric's plays only sources it has been given media info for. The host gives it each
     * raw resource of the app, with the length of its WAV data.
     */
    private void provideMedia() {
        try {
            for (Field field : Class.forName(app().getPackageName() + ".R$raw").getFields()) {
                int id = field.getInt(null);
                long millis;
                try (AudioInputStream audio = AudioSystem.getAudioInputStream(new BufferedInputStream(app().getResources().openRawResource(id)))) {
                    millis = (long) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate());
                } catch (UnsupportedAudioFileException | IOException e) {
                    continue;
                }
                ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo((int) millis, 0);
                // At the end a looping sound restarts, which posts its next end, and the player's handler posts it
                // again: this keeps only the handler's, so pending ends do not double with each loop.
                info.scheduleEventAtOffset((int) millis, (player, shadow) -> shadow.getHandler().removeMessages(ShadowMediaPlayer.MEDIA_EVENT, info.events.get((int) millis)));
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + id), info);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
