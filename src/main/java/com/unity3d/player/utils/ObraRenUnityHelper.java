/*
 * Static helpers, reporting to Unity through UnitySendMessage, for login, ads, analytics, sharing,
 * email, clipboard and launching other apps. Most calls take a callback id and answer through
 * unityCallBack, which sends "id|result" to the SDKGaming object's SDKCallBack method, usually
 * with "1" for success and "0" for failure. Two static fields carry state between calls. adManager
 * is set only after a successful login and gates playAd. okSpinHelper is created by initOKSpin and
 * is required by the OKSpin readiness and open calls.
 */
package com.unity3d.player.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.spin.ok.gp.OkSpin;
import com.unity3d.player.R;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerApplication;
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import sdk.base.util.device.UserIdHelper;
import sdk.base.services.ServiceRegistry;
import analytics.EventLogger;
import app.image.ImageLoaderUtils;
import com.blankj.utilcode.util.AppUtils;
import app.ad.AdController;
import app.loading.LoadingView;
import app.ui.util.ShareHelper;
import app.ad.nativead.AdSession;
import app.unity.player.config.OkSpinConfig;

import kotlin.Unit;

import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ObraRenUnityHelper {
    /**
     * Null until loginSuccess calls PreLoadAd; playAd reports "loadFail" while it is null.
     */
    private static AdController adManager;
    /**
     * Created only once, by initOKSpin; while it is null the OKSpin calls report not ready and do
     * nothing.
     */
    private static AdSession okSpinHelper;

    private static void PreLoadAd() {
        // Only stores the shared AdController instance; it is called from loginSuccess after the
        // login result has been sent.
        adManager = AdController.instance;
    }

    public static void addUserScore(String userId, String scoreType, String scoreKey, String scoreAmount, String callback){
    }

    public static void subUserScore(String userId, String scoreType, String scoreKey, String scoreAmount, String callback){
    }


    public static void composeEmail(Context context, String to, String subject, String content) {
        IUserService userService = (IUserService) ServiceRegistry.services.get(IUserService.class.getCanonicalName());
        // The user id comes from the IUserService in the service registry, and the method returns
        // silently when the id is empty.
        String userId = userService.getUserId();

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // The body starts with the app name from resources, the app name looked up by package, and
        // the user id in brackets, then a separator line and the content, joined by CRLF.
        String body = String.format("[%s] [%s] [ID:%s] \r\n%s\r\n %s\r\n", context.getString(R.string.app_name), AppUtils.getAppName(context.getPackageName()), userId, "______________________" ,content);

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Subject and body are Uri-encoded, but the recipient is inserted as given; the chooser
        // gets an empty title.
        intent.setData(Uri.parse(new StringBuilder().append("mailto:" ).append(to).append("?subject=" ).append(Uri.encode(subject)).append("&body=" ).append(Uri.encode(body)).toString()));
        context.startActivity(Intent.createChooser(intent, "" ));
    }

    public static void copyToClipBoard(Context context, String code) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever was on the primary clipboard with plain text labelled "Label".
        ClipData mClipData = ClipData.newPlainText("Label", code);
        cmb.setPrimaryClip(mClipData);
    }



    public static void generateCoinSysCode(String prdName, String deviceId) {
    }

    public static void getUserCoinInfo(String userId, String callBackId){
    }



    public static void getUserCoinInfoSysCode(String userId, String sysCode, String callBackId){
    }

    public static void getCoinConfigList(String callBackId){
    }

    public static float getFirstAdEcpm(Context context) {
        SharedPreferences sp = context.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE);
        // Returns 0 when no value has been stored under this key.
        float ecpm = sp.getFloat("key_first_ad_ECPM", 0f);
        return ecpm;
    }

    public static String getAdId() {
        return UnityPlayerApplication.GetAdId();
    }

    public static String getLazadaMacro(Context context, String rtaToken, String eventId) {
        String advertisingId = UnityPlayerApplication.GetAdId();

        // Locale.US keeps the %d digits ASCII. The result starts with "&", so it is meant to be
        // appended to an existing query. eventId fills both rta_event_id and channel_clickid.
        // Model and brand are trimmed and URL-encoded, and the other values are inserted
        // unencoded.
        final String url = String.format(Locale.US,
                "&rta_token=%s&rta_event_id=%s&os=%s&device_model=%s&device_make=%s&bundle_id=%s&gps_adid=%s&android_id=%s&channel_clickid=%s&adtype=%d&sub_id1=%s",
                rtaToken,
                eventId,
                "Android",
                URLEncoder.encode(Build.MODEL.trim()),
                URLEncoder.encode(Build.BRAND.trim()),
                context.getPackageName(),
                advertisingId,
                UserIdHelper.getAndroidId(context),
                eventId,
                10,
                ((IUserService) ServiceRegistry.services.get(IUserService.class.getCanonicalName())).getUserId()

        );

        return url;
    }

    public static void getLanguagesAndCountry(String callBackId) {
        Locale locale = Locale.getDefault();
        // For example, a default locale of en_US is reported as "en-US".
        String localeEventParam = locale.toString().replace('_', '-');
        unityCallBack(callBackId, localeEventParam);
    }

    public static void hideBanner() {
    }

    public static void showBanner() {
    }

    public static boolean isInstalled(Context context, String packageName){
        boolean installed = false;
        // A null or empty name returns false without asking the PackageManager.
        if ((packageName == null) || (packageName.isEmpty())) {
            return installed;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            installed = false;
        } else {
            installed = true;
        }

        return installed;
    }

    public static int getVersionCode(Context context) {
        int pid = 0;
        String curPackageName = context.getPackageName();
        try {
            pid = context.getPackageManager().getPackageInfo(curPackageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pid;
    }

    public static void initApplovinMax(Context context){
    }

    public static void initOKSpin(Context context, String userId, String... additional) {
        if (okSpinHelper == null) {
            String prdid = context.getString(R.string.prdid);
            // context must be an Activity because it is cast; later calls with other arguments are
            // ignored once the helper exists.
            okSpinHelper = new AdSession((Activity) context, null, prdid, OkSpinConfig.APP_KEY, additional);
        }
    }

    public static boolean isOKSpinReady(String adPlaceId) {
        if(okSpinHelper != null){
            if(okSpinHelper.isReady(adPlaceId)) return true;
            // When the placement is not ready, a load starts and false is returned, so callers
            // poll until it turns true.
            okSpinHelper.load();
        }

        return false;
    }

    public static void openOKSpin(String adPlaceId) {
        // Opens only when the placement is ready; otherwise the readiness check starts a load and
        // nothing opens.
        if(isOKSpinReady(adPlaceId)  && okSpinHelper.isReady(adPlaceId)){
            OkSpin.openInteractive(adPlaceId);
        }
    }

    public static void openGame(Activity activity, String packageName, String className, String fallBackUrl, String callBackId) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName(packageName, className));
            // The explicit component launches the target activity in a new task; callback "1" is
            // sent only after startActivity returns.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            unityCallBack(callBackId, "1");
        } catch (Exception e) {
            // Any launch failure, such as a missing package or class, opens fallBackUrl in a VIEW
            // intent and reports "0".
            final Uri uri = Uri.parse(fallBackUrl);
            final Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(webIntent);
            unityCallBack(callBackId, "0");
        }
    }

    public static void openWithdraw(Context context, String url, String callBackUrl){

    }

    public static void openLazada(Activity activity, String deeplink, String fallBackUrl) {
        final Uri uri = Uri.parse(deeplink);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try{
            // If no app handles the deeplink, fallBackUrl is opened instead; nothing is reported
            // to Unity.
            activity.startActivity(intent);
        }catch (Exception e){
            final Uri uri1 = Uri.parse(fallBackUrl);
            final Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
            activity.startActivity(intent1);
        }
    }

    public static void openRateGuide() {

    }

    /**
     * adType "0" and "2" both map to Rewarded and "1" maps to Interstitial. Any other value, an
     * uninitialised EventLogger or no successful login yet reports "loadFail" at once.
     */
    public static void playAd(Activity activity, String placement, String adType, String param, String callback) {
        if(!EventLogger.initialized || adManager == null){
            unityCallBack(callback, "loadFail");
            return;
        }

        AdController.AdType type;
        switch (adType){
            case "0":
            case "2":
                type = AdController.AdType.Rewarded;
                break;
            case "1":
                type = AdController.AdType.Interstitial;
                break;
            default:
                unityCallBack(callback, "loadFail");
                return;
        }

        // The ad is shown on UnityPlayer.currentActivity cast to LoadingView, so that activity
        // must be a LoadingView; the event's toString is sent as the callback value.
        adManager.showAd((LoadingView) UnityPlayer.currentActivity, placement, type, result -> onPlayAdResult(callback, result));
    }

    /**
     * The Kotlin callback returns Unit, and returning null satisfies its Java signature.
     */
    private static Unit onPlayAdResult(String callBackId, AdController.AdEvent result) {
        unityCallBack(callBackId, result.toString());
        return null;
    }

    public static void reportAFEvent(Context context, String eventName, String param){
        // The parameters are parsed but not forwarded; only the event name is logged.
        JSON.parseObject(param);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null);
    }

    public static void reportEvent(String event, String param, String callback) {

        try {
            // "1" is sent only when param parses as a JSON object; malformed text or a non-object
            // such as an array throws JSONException and sends "0".
            final JSONObject object = new JSONObject(param);
            EventLogger.reportEvent(event, object);
            unityCallBack(callback, "1");
        } catch (JSONException e) {
            unityCallBack(callback, "0");
        }
    }

    public static void reportUserProfile(String param, String callback) {
        try {
            // Follows the same "1"/"0" rule as reportEvent, but for user profile properties.
            final JSONObject object = new JSONObject(param);
            EventLogger.reportUserProfile(object);
            unityCallBack(callback, "1");
        } catch (JSONException e) {
            unityCallBack(callback, "0");
        }
    }

    public static void sdkInit(String name, String callBackId) {
        // Initialising is just a login: the same callback id receives loginAgain's result.
        loginAgain(callBackId);
    }

    public static void share(Activity activity, String shareInfo, String callback) {
        try {
            final JSONObject object = new JSONObject(shareInfo);
            // optString returns "" for a missing key, so a partial object still reaches
            // shareInvite.
            String oneLinkId_Android = object.optString("OneLinkId_Android");
            String shareCode = object.optString("inviteCode");
            String shareContent = object.optString("ShareContent");
            // The share result arrives asynchronously and is mapped to "1" or "0" by
            // onShareResult; invalid JSON sends "0" at once.
            ShareHelper.shareInvite(activity, oneLinkId_Android, shareContent, result -> onShareResult(callback, result));
        } catch (JSONException e) {
            unityCallBack(callback, "0");
        }
    }

    private static Unit  onShareResult(String callBackId, Boolean result) {
        if(result){
            unityCallBack(callBackId, "1");
        } else {
            unityCallBack(callBackId, "0");
        }
        return null;
    }

    public static void showMediationDebugger(Context context) {
        AppLovinSdk.getInstance(context).showMediationDebugger();
    }

    private static void unityCallBack(String callBackId, String result) {
        // For example, id "7" and result "1" send "7|1". The first "|" ends the id, since results
        // may contain more, as loginSuccess's "1|json|params" does.
        UnityPlayer.UnitySendMessage("SDKGaming", "SDKCallBack", String.format("%s|%s", callBackId, result));
    }

    private static ObraRenUnityHelper FunctionCoin;

    /**
     * 登录操作
     */
    public static void loginAgain(String callBackId) {
        // Asynchronous: a null login result reports "0"; any other result goes to loginSuccess
        // with the same callback id.
        EventLogger.loadUserLogin(userLoginResultByIp -> {
            if (userLoginResultByIp != null) {

                loginSuccess(userLoginResultByIp, callBackId);
            } else {
                unityCallBack(callBackId, "0");
            }
        });
    }

    private static void loginSuccess(UserLoginResult result, String callBackId) {
        try {
            final String jsString = JSON.toJSONString(result);

            // The base params start from the header built by buildHeader, then gain timestamp in
            // milliseconds, userId and countryCode.
            final JSONObject baseParams = ImageLoaderUtils.buildHeader(UnityPlayerApplication.GetApplication());

            baseParams.put("timestamp", System.currentTimeMillis());
            baseParams.put("userId", result.getAccountDto().getUserId());
            baseParams.put("countryCode", result.getAccountDto().getCountryCode());
            // The signature is computed before it is added, so it covers every other field but not
            // itself.
            final String signature = EncodeUtils.generateSign(baseParams);
            baseParams.put("signature", signature);

            // Unity receives "id|1|<login json>|<signed params json>"; adManager is set only after
            // this send, so playAd works only after a login has succeeded.
            unityCallBack(callBackId, String.format("1|%s|%s", jsString, baseParams.toString()));
            PreLoadAd();
        } catch (JSONException e) {

            // On a JSONException only "0" is sent, and adManager is left as it was.
            unityCallBack(callBackId, "0");
        }
    }
}
