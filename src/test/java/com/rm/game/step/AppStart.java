/*
 * Walks the app through up to four screens. First the backend is started with any sign-in switches
 * named in the switchesOff property turned off, activity recognition is granted, and the step
 * service is hosted. The launcher activity found through the package manager is then launched.
 * Each screen is built, set up, idled and printed, and waitForNextScreen polls the main looper
 * until that screen starts another activity, reprinting whenever the visible texts change. The
 * returned intent becomes the next screen; a null result ends the walk, and the backend is then
 * stopped.
 */
package com.rm.game.step;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;
import stubs.server.SignInHandler;

/**
 * The start command (README): the host's part only. Starts the backend stand-in, launches the
 * manifest's launcher activity with the app's own Application, runs the main looper and prints
 * the visible texts of each screen as the app moves from screen to screen. Not part of the test
 * suite (run it with -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Wall-clock time each screen gets to start the next one.
     */
    private static final long WAIT_MS = 15000;

    @Test
    public void start() throws Exception {
        BackendServer.start();
        // -DswitchesOff=Balance,announce turns those switches of the sign-in's switch map off
        for (String key : System.getProperty("switchesOff", "").split(",")) {
            // An empty property splits into one empty key, which is skipped.
            if (!key.isEmpty()) SignInHandler.switches.put(key, 0);
        }
        System.out.println("backend stand-in at " + BackendServer.baseUrl() + ", switches " + SignInHandler.switches);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        // the user allows activity recognition when the app asks
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // the system's part of bindService: Robolectric binds nothing by itself
        ShellTestSupport.hostStepService();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // The package's first launcher activity is used; with none, get(0) throws.
        String launcher = launchers.get(0).activityInfo.name;
        // Made explicit so launchScreen can load the activity class from the intent's component.
        launch.setClassName(app, launcher);

        Intent next = launch;
        for (int screen = 0; screen < 4 && next != null; screen++) {
            Activity activity = launchScreen(next);
            next = waitForNextScreen(activity);
            if (next == null) {
                System.out.println("(no further screen)");
            }
        }
        BackendServer.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity launchScreen(Intent intent) throws Exception {
        // The class is read from the intent's component, so the intent must already be explicit
        // here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets posted start-up work run before the first print.
        idle(300);
        printScreen(activity);
        return activity;
    }

    /** Runs the main looper until the screen starts another activity or WAIT_MS pass. */
    private static Intent waitForNextScreen(Activity activity) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        // Baseline text, so the screen is printed again only when its visible text changes.
        String shown = texts(activity).toString();
        while (System.currentTimeMillis() < end) {
            idle(100);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // An implicit intent has no component, so it is resolved to the first matching
            // activity. If nothing matches, started stays null and polling goes on.
            if (started != null && started.getComponent() == null) {
                started = resolve(started);
            }
            if (started != null) {
                // Prints the target, noting whether the current screen is finishing as it starts
                // the next.
                System.out.println("-> starts " + started.getComponent().getClassName()
                        + (activity.isFinishing() ? " (" + activity.getClass().getSimpleName() + " finishes)" : ""));
                return started;
            }
            String now = texts(activity).toString();
            if (!now.equals(shown)) {
                shown = now;
                printScreen(activity);
            }
        }
        // No activity was started within WAIT_MS.
        return null;
    }

    private static Intent resolve(Intent implicit) {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(implicit, 0);
        if (found.isEmpty()) {
            return null;
        }
        // A copy of the implicit intent with the first match's class set on it.
        return new Intent(implicit).setClassName(app, found.get(0).activityInfo.name);
    }

    /**
     * Idles in real time: the looper is drained about every 20 ms with sleeps in between, giving
     * other threads time to post work. It is drained once more after the deadline to run whatever
     * was posted during the last sleep.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printScreen(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : texts(activity)) {
            System.out.println("   " + text);
        }
    }

    /** The texts the user sees: the window's shown text views, then those of shown dialogs. */
    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) {
                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                    if (dialog != null && dialog.isShowing()) {
                        out.add("[dialog " + fragment.getClass().getSimpleName() + "]");
                        collect(dialog.getWindow().getDecorView(), out);
                    }
                }
            }
        }
        Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only the latest dialog Robolectric has seen is checked, and only if it is a platform or
        // AppCompat alert dialog.
        if (latest instanceof android.app.AlertDialog || latest instanceof androidx.appcompat.app.AlertDialog) {
            if (latest.isShowing()) {
                out.add("[alert]");
                collect(latest.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree, so the walk does not descend into it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped; all other texts are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Before layout a pager's width is 0 and all its pages are kept. Example: with
                // width 1080 and scrollX 1080, a page spanning 0 to 1080 has right 1080 <= 1080
                // and is skipped, while a page spanning 1080 to 2160 is kept.
                View child = group.getChildAt(i);
                // a pager shows only the page under its scroll position
                if (group instanceof androidx.viewpager.widget.ViewPager && group.getWidth() > 0
                        && (child.getLeft() > group.getScrollX() || child.getRight() <= group.getScrollX())) {
                    continue;
                }
                collect(child, out);
            }
        }
    }
}
