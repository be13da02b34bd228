// The host's part under Robolectric (the Android system's stand-in): launches the manifest's launcher
// activity, starts each activity the app starts and finishes or resumes them as Android does, runs the
// main looper alongside the app's network and timer threads, plays the download service, the camera
// and the media store's file scan, and reads and touches the screen.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inspector.WindowInspector;
import android.widget.Checkable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.utils.CommonData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

public class Device {
    public final Application app = RuntimeEnvironment.getApplication();
    /** Activities on the back stack, the top first. */
    private final LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>();
    /** Intents the app started that no activity of its own answers (dialer, gallery, web...). */
    public final List<Intent> external = new ArrayList<>();
    private static boolean warm;

    /** The manifest's services, created up front so that a bind gets the service's own binder. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    public Device() {
        loadImages();
        createServices();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** The media store, asked to scan a file an app hands on: the host has no media database, so the file stays its own address. */
    public static class Media extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return scanned;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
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
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private void createServices() {
        try {
            for (ServiceInfo info : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
                Intent intent = new Intent().setClassName(app, info.name);
                ServiceController<? extends Service> c =
                        Robolectric.buildService((Class<? extends Service>) Class.forName(info.name), intent).create();
                shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), c.get().onBind(intent));
                services.put(info.name, c);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The services go with their process: their clients are gone, then they are destroyed. */
    private void killServices() {
        for (ServiceController<? extends Service> c : services.values()) {
            c.get().onUnbind(c.getIntent());
            c.destroy();
        }
        services.clear();
    }

    /** Starts the launcher activity of the manifest, as the home screen does, and lets it settle. */
    public Activity launch(long millis) {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!warm) {
            // The first activity of a run loads and instruments most classes, taking seconds in which
            // the app's own timer threads run ahead of its looper: a phone has them loaded already.
            warm = true;
            Robolectric.buildActivity(activityClass(launcher), launcher).create().destroy();
        }
        start(launcher);
        settle(millis);
        return top();
    }

    /** Ends the process and starts the app anew: the activities go, the Application runs again. */
    public void restartApp() {
        killServices();
        CommonData.finishAllActivity();
        for (ActivityController<? extends Activity> c : stack) {
            c.close();
        }
        stack.clear();
        Config.user = null;
        app.onCreate();
        loadImages();
        createServices();
    }

    /** Ends the run: every activity and service goes, as when the process is killed. */
    public void close() {
        killServices();
        for (ActivityController<? extends Activity> c : stack) {
            c.close();
        }
        stack.clear();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity start(Intent intent) {
        Class<? extends Activity> cls = activityClass(intent);
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.push(c);
        c.setup();
        if (below != null && translucent(c.get())) {
            shownBelow.add(below);
        } else {
            for (ActivityController<? extends Activity> hidden : shownBelow) {
                if (hidden != below && !hidden.get().isFinishing() && !hidden.get().isDestroyed()) {
                    hidden.stop();
                }
            }
            shownBelow.clear();
            if (below != null && !below.get().isFinishing()) {
                below.stop();
            }
        }
        return c.get();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the app for this long: real time for its threads, and the same time on the looper's clock. */
    public void settle(long millis) {
        long last = System.nanoTime();
        long end = last + millis * 1000000L;
        while (last < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
            for (View root : roots()) {
                animate(root);
            }
            follow();
        }
    }

    /**
     * The drawing pass's part in view animations: Robolectric draws nothing, and its own runner drops
     * an animation that is started with startNow() after setAnimation().
     */
    private static void animate(View v) {
        Animation a = v.getAnimation();
        if (a != null && a.getStartTime() != Animation.START_ON_FIRST_FRAME && !a.hasEnded()) {
            if (!a.isInitialized() && v.getParent() instanceof View) {
                View parent = (View) v.getParent();
                a.initialize(v.getWidth(), v.getHeight(), parent.getWidth(), parent.getHeight());
            }
            a.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                animate(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            services.get(next.getComponent().getClassName()).withIntent(next).startCommand(0, services.size());
        }
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            int requestCode = requestCode();
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                Activity caller = top();
                Activity started = start(next);
                if (requestCode >= 0) {
                    callers.put(started, new Caller(caller, requestCode));
                }
            } else {
                external.add(next);
                if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()) && requestCode >= 0) {
                    camera(top(), requestCode, next);
                }
            }
        }
        ActivityController<? extends Activity> shown = stack.peek();
        List<Runnable> results = new ArrayList<>();
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                // From the state it is in: a stopped activity is not paused (and its fragments started) again.
                c.close();
                stack.remove(i);
                Caller to = callers.remove(c.get());
                if (to != null && !to.activity.isDestroyed()) {
                    results.add(() -> shadowOf(to.activity).callOnActivityResult(to.requestCode,
                            shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent()));
                }
            }
        }
        ActivityController<? extends Activity> under = stack.peek();
        boolean uncovered = under != shown && under != null;
        if (uncovered && !shownBelow.remove(under)) {
            under.restart();
        }
        // A result arrives once its activity is started again, before it resumes, and a finishing one is not resumed.
        results.forEach(Runnable::run);
        if (uncovered && !under.get().isFinishing()) {
            under.resume();
        }
        download();
        focus();
    }

    /** The device's camera: takes a picture into the file the app asked for and hands it back. */
    private static void camera(Activity caller, int requestCode, Intent capture) {
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(caller).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
    }

    /** The activity that has the window focus: the top one, while no dialog or popup is over it. */
    private Activity focused;

    private void focus() {
        Activity now = top() != null && !top().isFinishing() && roots().size() == 1 ? top() : null;
        if (now != focused) {
            if (focused != null && !focused.isDestroyed()) {
                focused.onWindowFocusChanged(false);
            }
            focused = now;
            if (now != null) {
                now.onWindowFocusChanged(true);
            }
        }
    }

    /** The download service: fetches each queued download into its destination, then tells the app. */
    private final Set<Long> downloads = new HashSet<>();

    private void download() {
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Runs on every tick: the rows are read only when a request is new.
        if (shadowOf(dm).getRequestCount() == downloads.size()) {
            return;
        }
        try (Cursor row = dm.query(new DownloadManager.Query())) {
            while (row.moveToNext()) {
                long id = row.getLong(row.getColumnIndex(DownloadManager.COLUMN_ID));
                if (downloads.add(id)) {
                    int status = DownloadManager.STATUS_SUCCESSFUL;
                    try (InputStream in = new URL(row.getString(row.getColumnIndex(DownloadManager.COLUMN_URI))).openStream()) {
                        Files.copy(in, Paths.get(Uri.parse(row.getString(row.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath()),
                                StandardCopyOption.REPLACE_EXISTING);
                    } catch (IOException e) {
                        status = DownloadManager.STATUS_FAILED;
                    }
                    shadowOf(shadowOf(dm).getRequest(id)).setStatus(status);
                    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
                }
            }
        }
    }

    /** The activity that started another for a result, and the request code the result goes back with. */
    private static class Caller {
        final Activity activity;
        final int requestCode;

        Caller(Activity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }
    }

    private final Map<Activity, Caller> callers = new HashMap<>();
    /** Starts logged while no activity was there to read their request codes (always -1 then). */
    private int unread;

    /** The request code of the start just taken from the started-activity log, -1 for a plain start. */
    private int requestCode() {
        if (top() == null) {
            unread++;
            return -1;
        }
        for (; unread > 0; unread--) {
            shadowOf(top()).getNextStartedActivityForResult();
        }
        return shadowOf(top()).getNextStartedActivityForResult().requestCode;
    }

    /** Presses back: the newest showing dialog takes it (closing if cancelable), else the top activity. */
    public void back() {
        List<Dialog> dialogs = dialogs();
        if (dialogs.isEmpty()) {
            top().onBackPressed();
        } else {
            dialogs.get(0).onBackPressed();
        }
        settle(300);
    }

    public View find(int id) {
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on " + texts());
    }

    public void click(int id) {
        View v = find(id);
        if (!v.performClick() && !(v instanceof Checkable)) {
            throw new AssertionError(app.getResources().getResourceEntryName(id) + " did not take the click");
        }
        settle(500);
    }

    /** Clicks the shown view labelled with this text, or its clickable parent, as a person does. */
    public void click(String label) {
        for (View v : withText(label)) {
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            if (v.isClickable() && (v.performClick() || v instanceof Checkable)) {
                settle(500);
                return;
            }
        }
        throw new AssertionError("nothing labelled \"" + label + "\" takes a click on " + texts());
    }

    /** The shown views with exactly this text, the newest window first. */
    public List<View> withText(String label) {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (v.isShown() && ((TextView) v).getText().toString().equals(label)) {
                    views.add(v);
                }
            }
        }
        return views;
    }

    public void type(int id, String text) {
        ((TextView) find(id)).setText(text);
    }

    /** The showing windows, the newest first: popups, dialogs, then the top activity's. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (View v : WindowInspector.getGlobalWindowViews()) {
            int type = ((WindowManager.LayoutParams) v.getLayoutParams()).type;
            if (type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && v.isShown() && !ownerGone(v.getContext())) {
                roots.add(0, v);
            }
        }
        for (Dialog d : dialogs()) {
            roots.add(d.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The showing dialogs, the newest first. */
    private static List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && !ownerGone(d.getContext())) {
                dialogs.add(0, d);
            }
        }
        return dialogs;
    }

    /** A window goes with its activity. */
    private static boolean ownerGone(Context owner) {
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner instanceof Activity && ((Activity) owner).isDestroyed();
    }

    /** The texts on screen, the newest window first. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the app until the condition holds, for this long at most; tells whether it came to hold. */
    public boolean until(BooleanSupplier condition, long maxMillis) {
        for (long t = 0; t < maxMillis && !condition.getAsBoolean(); t += 100) {
            settle(100);
        }
        return condition.getAsBoolean();
    }

    /** Activities left started (visible, paused) under a translucent one, as Android leaves them. */
    private final List<ActivityController<? extends Activity>> shownBelow = new ArrayList<>();

    private static boolean translucent(Activity a) {
        android.content.res.TypedArray t = a.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            return t.getBoolean(0, false);
        } finally {
            t.recycle();
        }
    }

    /**
     * Fresco as a device runs it. The JVM has no native image pipeline (Fresco's default native
     * memory chunks cannot load, so a fetch never ends) and Robolectric's bitmaps cannot be decoded
     * into a reused one, so images are fetched into Java buffers and decoded into new bitmaps.
     */
    private void loadImages() {
        com.facebook.drawee.backends.pipeline.Fresco.initialize(app,
                com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(app)
                        .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY)
                        .setImageDecoder((image, length, quality, options) -> new com.facebook.imagepipeline.image.CloseableStaticBitmap(
                                android.graphics.BitmapFactory.decodeStream(image.getInputStream()),
                                com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser.getInstance(), quality, 0))
                        .build());
    }
}
