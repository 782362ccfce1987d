/*
 * Runs the manifest's Application start-up under Robolectric and checks what it sets up. That
 * covers the static application handles, the ad SDK parameters and registered services, the ad and
 * attribution SDK ids, image loading and the event log. startFresh clears SceneAdSdk.initialized
 * and calls onCreate, so start-up runs as on a new process. Tests that need another start clear
 * the flag again before calling onCreate. Shared preferences stay in place across these calls
 * within a test, which the last two tests rely on.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.adjust.sdk.Adjust;
import com.anythink.core.api.ATSDK;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.rm.game.support.StepApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import analytics.EventLogger;
import sdk.base.services.ServiceRegistry;
import sdk.base.util.device.UserIdHelper;
import thirdparty.scenead.sdk.adcore.ad.source.AdInstance;
import thirdparty.scenead.sdk.adcore.core.SceneAdSdk;
import thirdparty.scenead.sdk.base.config.CacheConfig;
import thirdparty.scenead.sdk.track.Tracker;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerApplicationTest {
    private Application app;

    @Before
    public void startFresh() {
        // the SDK starts once per process; this test runs the manifest's Application's start-up again
        // as the first start of a process
        app = RuntimeEnvironment.getApplication();
        // Robolectric has already created the application once, so the flag is cleared before the
        // second onCreate.
        SceneAdSdk.initialized = false;
        app.onCreate();
    }

    @Test
    public void startUpInitialisesTheSdkFromTheSettings() {
        assertTrue(app instanceof UnityPlayerApplication);
        assertSame(app, UnityPlayerApplication.GetApplication());
        assertSame(app, StepApplication.GetStatic.getApplication());
        assertTrue(EventLogger.initialized);

        String prdid = app.getString(R.string.prdid);
        assertEquals(prdid, SceneAdSdk.params.getPrdid());
        assertEquals(1, SceneAdSdk.params.getNetMode());           // isDebug is false
        assertEquals(AdInstance.AdNetwork.TopOn, SceneAdSdk.params.getAdSource());
        // The custom host must end with a slash, so paths can be appended to it directly.
        assertTrue(SceneAdSdk.params.getCustomHost().endsWith("/"));
        assertTrue(ServiceRegistry.services.get(IUserService.class.getCanonicalName()) instanceof IUserService);
        assertTrue(ServiceRegistry.services.get(IModuleSceneAdService.class.getCanonicalName()) instanceof IModuleSceneAdService);

        SharedPreferences other = app.getSharedPreferences("scenesdkother", 0);
        // Start-up must record a first-open time greater than 0.
        assertTrue(other.getLong("key_ad_guide_first_open_app_time", 0L) > 0L);

        // The user id both SDKs receive is the product id, a hyphen, then the device user id.
        String userId = prdid + "-" + UserIdHelper.getUserId(app);
        assertEquals(app.getString(R.string.appId), ATSDK.appId);
        assertEquals(userId, ATSDK.customMap.get("user_id"));
        assertEquals(app.getString(R.string.adjustAppToken), Adjust.config.appToken);
        assertEquals("production", Adjust.config.environment);
        assertEquals(userId, Adjust.sessionCallbackParameters.get("customer_user_id"));

        assertTrue(ImageLoader.getInstance().isInited());
        // A .nomedia file in the image cache directory keeps cached images out of Android media
        // scans.
        assertTrue(new File(CacheConfig.Paths.imageCacheDir, ".nomedia").exists());
        assertTrue(EventLogger.eventNames().contains("SA_Initialize"));
    }

    @Test
    public void aDamagedSavedPropertySetIsReplacedAtStart() {
        // Reaches the tracker's own preferences through its singleton, so the damaged value lands
        // where start-up reads it.
        SharedPreferences saved = Tracker.Holder.INSTANCE.store.prefs.preferences;
        // commit writes synchronously, so the value is stored before the next onCreate.
        saved.edit().putString("SUPER_PROPERTIES", "not json").commit();
        SceneAdSdk.initialized = false;
        app.onCreate();
        // A new valid set is written back. sdk_int is the property it is checked to contain.
        assertTrue(saved.getString("SUPER_PROPERTIES", "").contains("sdk_int"));
    }

    @Test
    public void firstOpenTimeIsKeptOnLaterStarts() {
        SharedPreferences other = app.getSharedPreferences("scenesdkother", 0);
        // The time recorded by the start in startFresh.
        long first = other.getLong("key_ad_guide_first_open_app_time", 0L);
        SceneAdSdk.initialized = false;
        app.onCreate();
        // A later start must leave the first value unchanged.
        assertEquals(first, other.getLong("key_ad_guide_first_open_app_time", 0L));
    }
}
