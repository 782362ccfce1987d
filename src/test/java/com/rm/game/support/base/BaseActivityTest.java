/*
 * Robolectric tests of how UnityPlayerActivity, a BaseActivity page, reacts to the session kept in
 * WalletState. Without a login result it starts the splash action and finishes. With one it stays
 * up and can show the loading dialog and a NoInternetDialog. Each test first clears the login
 * result, because WalletState.instance is shared by every test in the process.
 */
package com.rm.game.support.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.rm.game.step.ShellTestSupport;
import com.rm.game.step.common.NoInternetDialog;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analytics.EventLogger;
import app.ad.WalletState;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Starts the backend, sends every login result EventLogger reports into WalletState, and runs
     * the looper until one arrives. The screen must be built after this, or it sees no session.
     */
    private static void signIn() {
        BackendServer.start();
        EventLogger.observeLogin(result -> WalletState.instance.setLoginResult(result));
        ShellTestSupport.runLooperUntil(() -> WalletState.instance.getLoginResult() != null);
    }

    @Test
    public void screenWithoutSessionGoesBackToSplash() {
        WalletState.instance.setLoginResult(null);
        // Only create() is run, which is already enough for the redirect and the finish to happen.
        UnityPlayerActivity screen = Robolectric.buildActivity(UnityPlayerActivity.class).create().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("step.go.splash", next.getAction());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void signedInScreenShowsLoadingAndLockedDialogs() {
        WalletState.instance.setLoginResult(null);
        signIn();
        UnityPlayerActivity screen = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.showLoading();
        ShellTestSupport.runLooperUntil(() ->
                screen.getSupportFragmentManager().findFragmentByTag("LoadingDialog") != null);

        // The callback returns kotlin.Unit.INSTANCE because the dialog takes a Kotlin function
        // returning Unit.
        NoInternetDialog dialog = new NoInternetDialog(() -> kotlin.Unit.INSTANCE);
        screen.showDialog(dialog);
        ShellTestSupport.runLooperUntil(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        // A non-cancelable dialog is not closed by back or by an outside touch; the key dispatch
        // below checks the back case.
        assertFalse(dialog.isCancelable());
        // Back is swallowed: the dialog stays up
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShellTestSupport.runLooperUntil(() -> true);
        assertTrue(dialog.getDialog().isShowing());
    }
}
