package com.nn.nnvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.nn.backend.Backend;
import com.nn.nnvideo.util.http.ApiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The program's start: runs the manifest's launcher under Robolectric as a phone would, against the
 * backend stand-in on loopback; prints each screen's visible text and saves it as a PNG under target/.
 * -Dtap=text1,text2 taps the views showing those texts in turn, as a user would; screens a tap starts open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        ApiUtil.HOST = backend.url();
        try {
            Application app = RuntimeEnvironment.getApplication();
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            show("start-0");
            int step = 0;
            for (String text : System.getProperty("tap", "").split(",")) {
                if (text.isEmpty()) continue;
                boolean tapped = tap(text);
                System.out.println("== tap \"" + text + "\"" + (tapped ? "" : ": not on screen"));
                if (tapped) {
                    settle();
                    // the screens the tap started open, as on a phone
                    for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) open(next);
                    show("start-" + ++step);
                }
            }
        } finally {
            backend.stop();
        }
    }

    /** The screen an intent names, by class or by action (through the manifest), as Android finds it. */
    public static Class<? extends Activity> screenFor(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new IllegalStateException("no screen for " + intent);
            name = info.activityInfo.name;
        }
        return Class.forName(name).asSubclass(Activity.class);
    }

    /** Opens the screen an intent names and lets it load. */
    private static void open(Intent intent) throws Exception {
        Robolectric.buildActivity(screenFor(intent), intent).setup();
        settle();
    }

    /**
     * Runs the main looper, its clock moving on with real time, until it has had nothing to do and the server
     * nothing to answer for half a second (replies arrive on other threads).
     */
    public static void settle() throws InterruptedException {
        long quietSince = System.nanoTime(), end = quietSince + 10_000_000_000L;
        while (System.nanoTime() < end && System.nanoTime() - quietSince < 500_000_000L) {
            if (!shadowOf(Looper.getMainLooper()).isIdle() || Backend.busy()) quietSince = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (View root : windows()) finishPageLoads(root);
            Thread.sleep(20);
        }
    }

    private static final Map<WebView, String> pages = new WeakHashMap<>();

    /** Robolectric's WebView renders nothing: a page it was asked to load has loaded, as its client hears on a phone. */
    private static void finishPageLoads(View view) {
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            if (url != null && !url.equals(pages.put((WebView) view, url))) {
                shadowOf((WebView) view).getWebViewClient().onPageFinished((WebView) view, url);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) finishPageLoads(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Taps the view showing this text, as a finger would: the nearest clickable view under it takes the tap. */
    public static boolean tap(String text) {
        View view = find(text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    /** The root views of the open windows, bottom first (the activity, then dialogs above it). */
    public static List<View> windows() {
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : wmg.getViewRootNames()) {
            View root = wmg.getRootView(name);
            Activity owner = activityOf(root);
            // Robolectric keeps the windows of finished screens: a phone has closed them
            if (root != null && root.isShown() && (owner == null || !owner.isFinishing())) roots.add(root);
        }
        // the activity's window (base application type) under the dialogs and popups
        roots.sort(Comparator.comparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type));
        return roots;
    }

    /** The activity a window belongs to (a dialog's activity for a dialog), or null. */
    private static Activity activityOf(View root) {
        try {
            Field window = root.getClass().getDeclaredField("mWindow");
            window.setAccessible(true);
            Context context = ((Window) window.get(root)).getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return context instanceof Activity ? (Activity) context : null;
        } catch (ReflectiveOperationException | NullPointerException e) {
            return null;
        }
    }

    /** The view on the topmost window that shows this text. */
    public static View find(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) return view;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Visible text of every window, top window last. */
    public static String text() {
        StringBuilder sb = new StringBuilder();
        for (View root : windows()) {
            Activity owner = activityOf(root);
            sb.append("[").append(owner != null ? owner.getClass().getSimpleName() : "window").append(isScreen(root) ? "" : " (dialog)").append("]\n");
            text(root, sb);
        }
        return sb.toString();
    }

    private static void text(View view, StringBuilder sb) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    private static boolean isScreen(View root) {
        return ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    private static void show(String name) throws Exception {
        System.out.println("== screen " + name + "\n" + text());
        // the top screen, and the dialogs above it
        List<View> roots = windows();
        int top = 0;
        for (int i = 0; i < roots.size(); i++) if (isScreen(roots.get(i))) top = i;
        View base = roots.get(top);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots.subList(top, roots.size())) {
            canvas.save();
            if (root != base) {
                canvas.drawColor(0x80000000);
                canvas.translate((base.getWidth() - root.getWidth()) / 2f, (base.getHeight() - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.restore();
        }
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }
}
