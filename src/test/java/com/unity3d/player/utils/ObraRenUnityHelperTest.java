/*
 * Calls the static Unity bridge helpers and reads their answers from the messages captured in
 * UnityPlayer.sentMessages. reply polls the main looper until a message with the SDK callback
 * prefix for one callback id appears, then returns the part after the prefix. Each test gives
 * every call its own id, so answers cannot be mixed up. setUp starts the test backend and empties
 * the captured list, locking on it the same way reply does.
 */
package com.unity3d.player.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.rm.game.step.ShellTestSupport;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.EventLogger;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ObraRenUnityHelperTest {

    @Before
    public void setUp() {
        BackendServer.start();
        synchronized (UnityPlayer.sentMessages) {
            UnityPlayer.sentMessages.clear();
        }
    }

    private static String reply(String callbackId) {
        // Messages read as SDKGaming|SDKCallBack|id|payload. The trailing bar keeps id 1 from
        // matching a reply for id 11.
        String prefix = "SDKGaming|SDKCallBack|" + callbackId + "|";
        // A one-element array lets the lambda hand the payload back, because captured Java locals
        // must be effectively final.
        String[] found = new String[1];
        ShellTestSupport.runLooperUntil(() -> {
            synchronized (UnityPlayer.sentMessages) {
                for (String message : UnityPlayer.sentMessages) {
                    if (message.startsWith(prefix)) {
                        found[0] = message.substring(prefix.length());
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void signInHandsUnityTheLoginAndSignedParams() throws Exception {
        ObraRenUnityHelper.sdkInit("game", "7");
        // A limit of 3 keeps the last part whole even if it contains bars: status, login JSON,
        // then signed params JSON.
        String[] parts = reply("7").split("\\|", 3);
        assertEquals("1", parts[0]);
        JSONObject login = new JSONObject(parts[1]);
        JSONObject params = new JSONObject(parts[2]);
        String userId = login.getJSONObject("accountDto").getString("userId");
        // The signed params must name the same user that logged in.
        assertEquals(userId, params.getString("userId"));
        assertTrue(params.has("signature"));
        assertTrue(params.has("timestamp"));
    }

    @Test
    public void anAdAskedForBeforeASuccessfulLoginFailsToLoad() throws Exception {
        // The private static adManager is cleared by reflection, so the helper has no ad manager,
        // as before a successful login.
        java.lang.reflect.Field adManager = ObraRenUnityHelper.class.getDeclaredField("adManager");
        adManager.setAccessible(true);
        adManager.set(null, null);
        EventLogger.initialized = true;
        ObraRenUnityHelper.playAd(null, "game_reward", "0", "", "11");
        assertEquals("loadFail", reply("11"));
    }

    @Test
    public void eventsAreReportedAndMalformedOnesRefused() {
        ObraRenUnityHelper.reportEvent("unity_event", "{\"level\":3}", "8");
        // "1" marks an accepted event. Below, "0" marks a payload that is not valid JSON.
        assertEquals("1", reply("8"));
        assertTrue(EventLogger.eventNames().contains("unity_event"));
        ObraRenUnityHelper.reportEvent("unity_event", "not json", "9");
        assertEquals("0", reply("9"));
    }

    @Test
    public void localeClipboardAndInstallChecks() {
        Context context = RuntimeEnvironment.getApplication();
        ObraRenUnityHelper.getLanguagesAndCountry("10");
        // Locale.toString joins with an underscore, as in en_US. The helper answers with a hyphen,
        // en-US.
        assertEquals(java.util.Locale.getDefault().toString().replace('_', '-'), reply("10"));
        ObraRenUnityHelper.copyToClipBoard(context, "ABC123");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ObraRenUnityHelper.isInstalled(context, context.getPackageName()));
        // An unknown package name is reported as not installed.
        assertTrue(!ObraRenUnityHelper.isInstalled(context, "no.such.app"));
    }
}
