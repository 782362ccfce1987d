package com.rm.game.step;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper while the sign-in and other requests travel to the backend stand-in. */
public final class ShellTestSupport {
    private ShellTestSupport() {
    }

    public static void runLooperUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        runLooperUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Signs in the way the app does (SplashActivity against the backend stand-in) and returns the
     *  intent Splash starts MainActivity with. */
    public static Intent signIn() {
        stubs.server.BackendServer.start();
        // a game opened by an earlier test would bring Unity back on MainActivity's resume
        com.unity3d.player.utils.StepUnityHelper.isGamePlaying = false;
        SplashActivity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup().get();
        return nextStarted(splash);
    }

    /** Robolectric binds no service by itself: the host hands bindService the running
     *  StepService's binder, as the system would. */
    public static void hostStepService() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.rm.game.step.home.step.service.StepService service = org.robolectric.Robolectric
                .buildService(com.rm.game.step.home.step.service.StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.rm.game.step.home.step.service.StepService.class),
                service.onBind(new Intent()));
    }
}
