/*
 * Checks SplashActivity's sign-in against BackendServer. A successful run fills WalletState's
 * login result, ServerClock's base and the scene map, then starts MainActivity and finishes. A
 * device listed in SignInHandler.refusedDevices instead gets NoInternetDialog, whose OK button
 * retries. setUp starts the server and clears the static login result and refused list. tearDown
 * restores the default Locale, which the first test changes for the whole process.
 */
package com.rm.game.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;
import com.rm.game.step.common.NoInternetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import analytics.EventLogger;
import app.ad.ServerClock;
import app.ad.WalletState;
import sdk.base.util.device.UserIdHelper;
import stubs.server.BackendServer;
import stubs.server.SignInHandler;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Locale locale;

    @Before
    public void setUp() {
        BackendServer.start();
        locale = Locale.getDefault();
        // Cleared so the second test can show that a refused sign-in leaves no login result.
        WalletState.instance.setLoginResult(null);
        SignInHandler.refusedDevices.clear();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        SignInHandler.refusedDevices.clear();
    }

    @Test
    public void signInFillsTheSessionAndOpensMain() {
        // The country of this locale is what the account's country code, currency and symbol are
        // checked against, so it is set before Splash is built.
        Locale.setDefault(new Locale("in", "ID"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // nextStarted idles the main looper until Splash starts an activity, for up to 15 seconds.
        Intent next = ShellTestSupport.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        UserLoginResult login = WalletState.instance.getLoginResult();
        assertNotNull(login.getAccountDto().getUserId());
        assertEquals("ID", login.getAccountDto().getCountryCode());
        assertEquals("IDR", login.getAccountDto().getCurrency());   // by country, from the session's map
        assertEquals("Rp", login.getAccountDto().getSymbol());
        // The switches the sign-in handler serves come back unchanged as the game scenes map.
        assertEquals(SignInHandler.switches, WalletState.instance.getGameScenesMap());
        assertEquals(login.getAccountDto().getCurrentTimeStamp(), ServerClock.INSTANCE.getWallClockBase());
        assertTrue(EventLogger.eventNames().contains("StepGo_sign_success"));
    }

    @Test
    public void refusedSignInShowsTheRetryDialogAndRetrySignsIn() {
        // Refusal is keyed on UserIdHelper's id for this application.
        SignInHandler.refusedDevices.add(UserIdHelper.getUserId(RuntimeEnvironment.getApplication()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Fragment[] dialog = new Fragment[1];
        // The dialog is a fragment tagged with its class's simple name. It appears only after the
        // failed request returns, hence the wait.
        ShellTestSupport.runLooperUntil(() -> (dialog[0] = splash.getSupportFragmentManager()
                .findFragmentByTag(NoInternetDialog.class.getSimpleName())) != null);
        assertTrue(EventLogger.eventNames().contains("StepGo_sign_fail"));
        assertEquals(null, WalletState.instance.getLoginResult());

        // Clearing the refusal before tapping OK lets the retry succeed.
        SignInHandler.refusedDevices.clear();
        View ok = ((NoInternetDialog) dialog[0]).getDialog().findViewById(com.unity3d.player.R.id.img_ok);
        ok.performClick();
        Intent next = ShellTestSupport.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(WalletState.instance.getLoginResult());
    }
}
