/*
 * Stateless static helpers that build strings, make small maps, do short arithmetic and pass
 * messages or exceptions on to the logging and reporting calls of the libraries in use. The class
 * keeps no fields, so calls share no state and can run in any order; each method works only on its
 * arguments. Most string methods append to a StringBuilder the caller passes in, so that builder
 * changes in place and its whole text is returned, not just the new part. Several methods also
 * copy the built text into a second buffer and return a fresh builder seeded with a given string,
 * so a caller can go on chaining message pieces.
 */
package app.util;

import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.anythink.basead.ui.BannerAdView;
import com.anythink.basead.ui.PanelView;
import com.anythink.core.common.b.l;
import com.anythink.core.common.j.h_2;
import com.anythink.expressad.foundation.h.n;
import com.applovin.impl.sdk.w;
import com.blankj.utilcode.util.RomUtils;
import com.chartboost.sdk.Libraries.CBLogging;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzciz;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.measurement.internal.zzfu;
import com.google.gson.Gson;
import com.inmobi.media.fp;
import com.inmobi.media.gp;
import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.sdk.utils.Logger;
import com.mbridge.msdk.foundation.tools.q;
import com.openmediation.sdk.utils.DeveloperLog;
import com.openmediation.sdk.utils.crash.CrashUtil;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;
import com.rm.game.support.view.FontTextView;

import com.android.volley.VolleyError;
import app.ad.AnalyticsEvent;
import app.promo.reward.UserLoginGate;
import app.reward.RewardLoginGate;
import analytics.EventLogger;
import ad.loader.AdSource;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helpers for string building, logging, map creation and small calculations.
 */
public class StringHelper {
	/**
	 * Returns milliseconds since the Unix epoch, read through a new Date, so it matches
	 * System.currentTimeMillis at the moment of the call.
	 */
	public static long unixTimeNow() {
		return new Date().getTime();
	}

	/**
	 * The output follows the pattern, locale and time zone already set on sdf.
	 */
	public static String formatDate(long epochMillis, SimpleDateFormat sdf) {
		return sdf.format(new Date(epochMillis));
	}

	/**
	 * Appends param then text to str, copies all of str into stringBuffer (including anything str
	 * held before), and returns a new builder holding oldBuilderStr. Example: str "a=", param "b"
	 * and text "1" put "a=b1" into stringBuffer. str keeps the appended text.
	 */
	public static StringBuilder buildParamAndAppend(StringBuilder str, String param, String text, StringBuffer stringBuffer, String oldBuilderStr) {
		str.append(param);
		str.append(text);
		stringBuffer.append(str.toString());
		return new StringBuilder(oldBuilderStr);
	}

	/**
	 * Uses the same pattern with one piece and a StringBuilder as the target. The returned builder
	 * starts from oldBuilderStr, not from str.
	 */
	public static StringBuilder appendParamAndAppend(StringBuilder str, String s, StringBuilder oldBuilder, String oldBuilderStr) {
		str.append(s);
		oldBuilder.append(str.toString());
		return new StringBuilder().append(oldBuilderStr);
	}

	/**
	 * Uses a raw HashMap with a single entry. HashMap accepts a null key or value.
	 */
	public static HashMap newValueStringStringStringHashmap(String str, String str2) {
		HashMap hashmap = new HashMap();
		hashmap.put(str, str2);
		return hashmap;
	}

	/**
	 * If str equals str3, the second put overwrites the first, leaving one entry mapped to val2.
	 */
	public static HashMap createPerformanceMapTwoPairs(String str, String val1, String str3, String val2) {
		HashMap hashMap = new HashMap();
		hashMap.put(str, val1);
		hashMap.put(str3, val2);
		return hashMap;
	}

	/**
	 * Subtracts start from progress, scales the difference, then adds end as an offset. Example:
	 * progress 0.75, start 0.5, scale 4 and end 10 give 0.25*4+10 = 11. The result equals end only
	 * when progress equals start.
	 */
	public static float interpolateLinear(float progress, float start, float scale, float end) {
		return ((progress - start) * scale) + end;
	}

	/**
	 * Appends the int as decimal digits and then the char. Example: a builder holding "x", with 12
	 * and '/', becomes "x12/".
	 */
	public static String appendShardSegment(StringBuilder str, int s, char c) {
		str.append(s);
		str.append(c);
		return str.toString();
	}

	/**
	 * Writes the enum constant name of the source type, so renaming that constant changes the
	 * output text.
	 */
	public static void appendNameAndSuffix(AdSource source, StringBuilder stringBuilder, String str) {
		stringBuilder.append(source.getSourceType().name());
		stringBuilder.append(str);
	}

	/**
	 * Works like buildParamAndAppend. The whole of stringBuilder goes into stringBuffer, and the
	 * returned builder holds only newBufferStr.
	 */
	public static StringBuilder appendToBufferAndNew(StringBuilder stringBuilder, String str, String res, StringBuffer stringBuffer, String newBufferStr) {
		stringBuilder.append(str);
		stringBuilder.append(res);
		stringBuffer.append(stringBuilder.toString());
		return new StringBuilder().append(newBufferStr);
	}

	/**
	 * Puts the int after str ("count:" and 3 give "count:3") and passes tag first and the message
	 * second to n.a.
	 */
	public static void info(int i, String str, String tag) {
		n.a(tag, str.concat(String.valueOf(i)));
	}

	/**
	 * The long is written in decimal before str, and the whole builder is returned.
	 */
	public static String appendLongSuffix(StringBuilder stringBuilder, long val, String str) {
		stringBuilder.append(val);
		stringBuilder.append(str);
		return stringBuilder.toString();
	}

	public static String appendTwo(StringBuilder stringBuilder, String str, String str2) {
		stringBuilder.append(str);
		stringBuilder.append(str2);
		return stringBuilder.toString();
	}

	public static String appendThree(StringBuilder builder, String first, String second, String third) {
		builder.append(first);
		builder.append(second);
		builder.append(third);
		return builder.toString();
	}

	/**
	 * The comparison is exact and case-sensitive. A null name throws NullPointerException.
	 */
	public static boolean isRomName(String name) {
		// Reads the ROM info on every call rather than caching it.
		return name.equals(RomUtils.getRomInfo().getName());
	}

	/**
	 * callSecondary and callTertiary differ from this method only in the accessor chained after
	 * zzau() (zzb here, zze and zzk there) before zza receives the message.
	 */
	public static void call(zzfu service, String message) {
		service.zzau().zzb().zza(message);
	}

	public static String append(StringBuilder stringBuilder, String str, char c, char c2) {
		stringBuilder.append(str);
		stringBuilder.append(c);
		stringBuilder.append(c2);
		return stringBuilder.toString();
	}

	public static void callSecondary(zzfu service, String message) {
		service.zzau().zze().zza(message);
	}

	/**
	 * Adds the string's length to both ints. Example: "abc", 2 and 5 give 10. A sum beyond int
	 * range wraps.
	 */
	public static int add(String str, int i, int i2) {
		return str.length() + i + i2;
	}

	public static void concat(StringBuilder stringBuilder, String str, String str2, String str3) {
		stringBuilder.append(str);
		stringBuilder.append(str2);
		stringBuilder.append(str3);
	}

	/**
	 * If the throwable's message is null, the text "null" is appended before the builder goes to
	 * n.a under the tag str.
	 */
	public static void logMessage(Throwable th, StringBuilder stringBuilder, String str) {
		stringBuilder.append(th.getMessage());
		n.a(str, stringBuilder.toString());
	}

	/**
	 * Appends the remainder of the length divided by i. Example: length 7 and i 3 append 1. An i
	 * of zero throws ArithmeticException.
	 */
	public static void appendLengthModulo(String str, int i, StringBuilder stringBuilder) {
		stringBuilder.append(str.length() % i);
	}

	/**
	 * The message is str followed by text, and the tag is the first argument to q.a.
	 */
	public static void error(String str, String text, String tag) {
		q.a(tag, str + text);
	}

	/**
	 * Integer.toHexString treats the int as unsigned: 255 appends "ff" and -1 appends "ffffffff".
	 */
	public static String appendHex(int value, StringBuilder builder) {
		builder.append(Integer.toHexString(value));
		return builder.toString();
	}

	/**
	 * The label starts with a space and then the view, adapter, layout manager and context, each
	 * through string conversion, so a missing adapter prints as "null".
	 */
	public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
		// RecyclerView.exceptionLabel is package-private; this is the label it builds.
		builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
				+ recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
		return builder.toString();
	}

	public static String appendClassName(Class clazz, StringBuilder builder) {
		builder.append(clazz.getName());
		return builder.toString();
	}

	/**
	 * Each call on the returned wrapper is synchronized, but iterating over it or its views still
	 * needs the caller to hold the map's lock.
	 */
	public static Map newSynchronizedMap() {
		return Collections.synchronizedMap(new HashMap<>());
	}

	public static String appendSimpleClassName(Class clazz, StringBuilder builder, String suffix) {
		builder.append(clazz.getSimpleName());
		builder.append(suffix);
		return builder.toString();
	}

	/**
	 * A null exception message appends the text "null".
	 */
	public static String appendExceptionMessage(Exception exception, StringBuilder builder) {
		builder.append(exception.getMessage());
		return builder.toString();
	}

	/**
	 * Each int is autoboxed to Integer. A repeated key keeps the later value. Note that the first
	 * value comes before its key in the parameters.
	 */
	public static void putFourInts(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
		map.put(key1, value1);
		map.put(key2, value2);
		map.put(key3, value3);
		map.put(key4, value4);
	}

	/**
	 * Builds a new DecimalFormat from pattern with the default locale. Example: "0.00" and 3.14159
	 * give "3.14", though some locales use a comma as the separator. The Kotlin check uses message
	 * as its error text.
	 */
	public static String formatDecimal(String pattern, double value, String message) {
		String formatted = new DecimalFormat(pattern).format(value);
		Intrinsics.checkNotNullExpressionValue(formatted, message);
		return formatted;
	}

	public static String concatInt(String prefix, int value) {
		return prefix + value;
	}

	/**
	 * String concatenation prints a null prefix or suffix as "null"; the same holds for the concat
	 * helpers below.
	 */
	public static String concatIntSuffix(String prefix, int value, String suffix) {
		return prefix + value + suffix;
	}

	public static void callTertiary(zzfu service, String message) {
		service.zzau().zzk().zza(message);
	}

	/**
	 * Example: "x=", 1, ",", 2 gives "x=1,2".
	 */
	public static String concatTwoInts(String prefix, int first, String middle, int second) {
		return prefix + first + middle + second;
	}

	public static String concatTwoIntsSuffix(String prefix, int first, String middle, int second, String suffix) {
		return prefix + first + middle + second + suffix;
	}

	/**
	 * Creates an inner-class instance bound to unitData through the .new syntax and stores it
	 * under key, replacing any earlier value.
	 */
	public static void putAdUnitEntry(d_2 unitData, int first, int second, Map map, b_2 key) {
		map.put(key, unitData.new a_2(first, second));
	}

	public static String concatLong(String prefix, long value) {
		return prefix + value;
	}

	/**
	 * Both Kotlin checks run first and throw with the given parameter name if event or data is
	 * null. Only the event's constant name and payload reach EventLogger.log.
	 */
	public static void logEventChecked(AnalyticsEvent event, String eventParamName, JSONObject data, String dataParamName,
			AnalyticsEvent messageEvent, String separator, JSONObject messageData, JSONObject payload) {
		Intrinsics.checkNotNullParameter(event, eventParamName);
		Intrinsics.checkNotNullParameter(data, dataParamName);
		String message = messageEvent + separator + messageData;
		EventLogger.log(event.name(), payload);
	}

	public static String concatLongSuffix(String prefix, long value, String suffix) {
		return prefix + value + suffix;
	}

	/**
	 * The logged key is the event's enum constant name, and payload is the logged data.
	 */
	public static void logEvent(AnalyticsEvent event, String separator, JSONObject data, JSONObject payload) {
		String message = event + separator + data;
		EventLogger.log(event.name(), payload);
	}

	public static String concatUri(String prefix, Uri uri) {
		return prefix + uri;
	}

	/**
	 * The two Kotlin checks run before sendWithError, so a null gate throws and nothing is sent.
	 */
	public static void requestLoginGate(UserLoginGate gate, String gateParamName, VolleyError checked, String checkMessage, VolleyError request, CallBackErrorListener listener) {
		Intrinsics.checkNotNullParameter(gate, gateParamName);
		Intrinsics.checkNotNullExpressionValue(checked, checkMessage);
		gate.sendWithError(request, listener);
	}

	/**
	 * Multiplies before dividing. Example: value 2, factor 3, divisor 4 and base 10 give 10 - 6/4
	 * = 8.5. A zero divisor yields infinity or NaN rather than an exception.
	 */
	public static float subtractScaled(float value, float factor, float divisor, float base) {
		return base - value * factor / divisor;
	}

	/**
	 * Follows the same steps as requestLoginGate for a RewardLoginGate.
	 */
	public static void requestRewardGate(RewardLoginGate gate, String gateParamName, VolleyError checked, String checkMessage, VolleyError request, CallBackErrorListener listener) {
		Intrinsics.checkNotNullParameter(gate, gateParamName);
		Intrinsics.checkNotNullExpressionValue(checked, checkMessage);
		gate.sendWithError(request, listener);
	}

	public static String concatFragment(String prefix, Fragment fragment, String suffix) {
		return prefix + fragment + suffix;
	}

	public static String concatFile(String prefix, File file) {
		return prefix + file;
	}

	/**
	 * Wraps the exception in a new gp and passes it to the reporter's a method;
	 * reportJsonException does the same for a JSONException.
	 */
	public static void reportException(Exception exception, fp reporter) {
		reporter.a(new gp(exception));
	}

	public static String concatClass(String prefix, Class clazz) {
		return prefix + clazz;
	}

	/**
	 * The whole builder text, not just first and second, is passed to var, so any earlier content
	 * in the builder becomes part of the name.
	 */
	public static int declareConcatenatedVar(StringBuilder builder, String first, String second, Object context) {
		builder.append(first);
		builder.append(second);
		// fastjson's ASMDeserializerFactory.Context is package-private, so the context is taken as
		// Object and its var method reached by reflection.
		try {
			// getDeclaredMethod searches only the context's own class, so a var declared on a
			// superclass is not found and ends in IllegalStateException.
			java.lang.reflect.Method var = context.getClass().getDeclaredMethod("var", String.class);
			var.setAccessible(true);
			// The result is unboxed to int. Any reflective failure, including an exception thrown
			// inside var, is rethrown wrapped in IllegalStateException.
			return (Integer) var.invoke(context, builder.toString());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String concatObject(String prefix, Object value) {
		return prefix + value;
	}

	/**
	 * Exception.toString gives the class name, plus ": " and the message when one is set.
	 */
	public static void logExceptionString(Exception exception, StringBuilder builder, String tag) {
		builder.append(exception.toString());
		CBLogging.b(tag, builder.toString());
	}

	/**
	 * A null first throws NullPointerException from the StringBuilder constructor, whereas
	 * concatTwo prints it as "null".
	 */
	public static String concatWithBuilder(String first, String second) {
		return new StringBuilder(first).append(second).toString();
	}

	public static String concatTwo(String first, String second) {
		return first + second;
	}

	/**
	 * The two exceptions go to separate places: logged to DeveloperLog.LogD with the message, and
	 * saved to CrashUtil's saveException. A caller may pass the same object for both.
	 */
	public static void logAndSaveException(String message, Exception logged, Exception saved) {
		DeveloperLog.LogD(message, logged);
		CrashUtil.getSingleton().saveException(saved);
	}

	public static String concatThree(String first, String second, String third) {
		return first + second + third;
	}

	/**
	 * The message is prefix followed by text, and the tag goes first to sdkLogger.b.
	 */
	public static void logToSdkLogger(String prefix, String text, w sdkLogger, String tag) {
		sdkLogger.b(tag, prefix + text);
	}

	public static String concatFour(String first, String second, String third, String fourth) {
		return first + second + third + fourth;
	}

	/**
	 * Joins the three pieces into one message for Logger.i under tag.
	 */
	public static void logIronSourceInfo(String first, String second, String third, String tag) {
		Logger.i(tag, new StringBuilder(first).append(second).append(third).toString());
	}

	public static String appendIntAndSuffix(StringBuilder builder, int value, String suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}

	public static void logThrowableDebug(String prefix, Throwable throwable, String tag) {
		q.d(tag, prefix + throwable);
	}

	/**
	 * The index is the sum of the three ints. Example: 10, 2 and 1 read charAt(13).
	 * scannerCharAtSum does the same on a JSONScanner.
	 */
	public static char lexerCharAtSum(int first, int second, int third, JSONLexerBase lexer) {
		return lexer.charAt(first + second + third);
	}

	public static int sumFour(int first, int second, int third, int fourth) {
		return first + second + third + fourth;
	}

	public static void appendIntPair(StringBuilder builder, int first, String middle, int second, String suffix) {
		builder.append(first);
		builder.append(middle);
		builder.append(second);
		builder.append(suffix);
	}

	public static char scannerCharAtSum(int first, int second, int third, JSONScanner scanner) {
		return scanner.charAt(first + second + third);
	}

	/**
	 * The whole builder text replaces every match of regex in text. Example: builder "v", value 2,
	 * text "a#b#" and regex "#" give "av2bv2". A $ or backslash already in the builder is read as
	 * replacement syntax.
	 */
	public static String replaceWithInt(StringBuilder builder, int value, String text, String regex) {
		builder.append(value);
		return text.replaceAll(regex, builder.toString());
	}

	public static void appendWithChar(StringBuilder builder, String prefix, char c, String suffix) {
		builder.append(prefix);
		builder.append(c);
		builder.append(suffix);
	}

	/**
	 * Only the builder's full text is logged, so any earlier content in it is logged too.
	 */
	public static void logVerbose(StringBuilder builder, String first, String second, IronLog log) {
		builder.append(first);
		builder.append(second);
		log.verbose(builder.toString());
	}

	public static String appendWithTrailingChar(StringBuilder builder, String text, char c) {
		builder.append(text);
		builder.append(c);
		return builder.toString();
	}

	public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
		builder.append(first);
		builder.append(second);
		builder.append(third);
		builder.append(fourth);
	}

	public static void logMbridgeMessage(Throwable throwable, StringBuilder builder, String tag) {
		builder.append(throwable.getMessage());
		q.a(tag, builder.toString());
	}

	public static String appendStringsAndInt(StringBuilder builder, String first, String second, int value) {
		builder.append(first);
		builder.append(second);
		builder.append(value);
		return builder.toString();
	}

	/**
	 * The counter is read once through get, so increments made after that read are not shown.
	 */
	public static void appendCount(AtomicInteger counter, StringBuilder builder, String suffix) {
		builder.append(counter.get());
		builder.append(suffix);
	}

	public static void reportJsonException(JSONException exception, fp reporter) {
		reporter.a(new gp(exception));
	}

	public static String appendFourToString(StringBuilder builder, String first, String second, String third, String fourth) {
		builder.append(first);
		builder.append(second);
		builder.append(third);
		builder.append(fourth);
		return builder.toString();
	}

	public static String appendLocalizedMessage(Throwable throwable, StringBuilder builder) {
		builder.append(throwable.getLocalizedMessage());
		return builder.toString();
	}

	/**
	 * Hands message and throwable to zzciz.zzh, then returns a new RemoteException that carries
	 * neither the message nor the throwable as its cause.
	 */
	public static RemoteException newRemoteException(String message, Throwable throwable) {
		zzciz.zzh(message, throwable);
		return new RemoteException();
	}

	/**
	 * At positions where the parser has no name, getName returns null, which is appended as
	 * "null".
	 */
	public static String appendTagName(XmlPullParser parser, StringBuilder builder) {
		builder.append(parser.getName());
		return builder.toString();
	}

	/**
	 * Passes the banner's context, resName and resType to h_2.a and looks up the returned id
	 * within the banner view's own tree.
	 */
	public static View findBannerViewById(BannerAdView bannerView, String resName, String resType) {
		return bannerView.findViewById(h_2.a(bannerView.getContext(), resName, resType));
	}

	/**
	 * Multiplies before the integer division, which truncates toward zero. Example: 7, 3, 2 and 1
	 * give 21/2+1 = 11.
	 */
	public static int scaleAndOffset(int value, int factor, int divisor, int offset) {
		return value * factor / divisor + offset;
	}

	/**
	 * Unlike findBannerViewById, panelView only supplies the context, and the lookup runs in root.
	 */
	public static View findPanelChildView(PanelView panelView, String resName, String resType, View root) {
		return root.findViewById(h_2.a(panelView.getContext(), resName, resType));
	}

	public static StringBuilder builderOfChar(char c) {
		return new StringBuilder().append(c);
	}

	/**
	 * Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a color name and throws
	 * IllegalArgumentException otherwise, before the view lookup happens.
	 */
	public static View setColorAndFindView(String color, FontTextView textView, View root, int viewId) {
		textView.setTextColor(Color.parseColor(color));
		return root.findViewById(viewId);
	}

	/**
	 * capacity only sizes the initial buffer, and the builder still grows past it.
	 */
	public static StringBuilder builderWithCapacity(int capacity, String text) {
		return new StringBuilder(capacity).append(text);
	}

	/**
	 * verb is a parent-relative rule constant such as RelativeLayout.CENTER_IN_PARENT, which
	 * addRule(int) switches on.
	 */
	public static RelativeLayout.LayoutParams layoutParamsWithRule(int width, int height, int verb) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.addRule(verb);
		return params;
	}

	/**
	 * Emits one method instruction through the writer and returns an empty builder for the next
	 * piece of text.
	 */
	public static StringBuilder visitMethodAndNewBuilder(MethodWriter writer, int opcode, String owner, String name, String descriptor) {
		writer.visitMethodInsn(opcode, owner, name, descriptor);
		return new StringBuilder();
	}

	public static com.adcolony.sdk.a0.a_2 newAdColonyEntry(String text) {
		return new com.adcolony.sdk.a0.a_2().a(text);
	}

	public static StringBuilder builderOfString(String text) {
		return new StringBuilder().append(text);
	}

	public static com.adcolony.sdk.a0.a_2 newAdColonyEntryPair(String first, String second) {
		return new com.adcolony.sdk.a0.a_2().a(first).a(second);
	}

	public static StringBuilder builderWithInt(String prefix, int value, String suffix) {
		return new StringBuilder().append(prefix).append(value).append(suffix);
	}

	public static com.anythink.core.c.a_2 anyThinkSettingForApp(com.anythink.core.c.b_2 settingSource) {
		return settingSource.b(l.a().n());
	}

	public static StringBuilder builderWithTwoInts(String prefix, int first, String middle, int second, String suffix) {
		return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
	}

	/**
	 * Converts the duration to milliseconds before boxing it. Example: SECONDS and 30 give 30000.
	 * TimeUnit saturates at Long.MAX_VALUE on overflow.
	 */
	public static com.applovin.impl.sdk.c.b_2 appLovinMillisSetting(TimeUnit unit, long duration, String key) {
		return com.applovin.impl.sdk.c.b_2.a(key, Long.valueOf(unit.toMillis(duration)));
	}

	public static StringBuilder builderWithLong(String prefix, long value, String suffix) {
		return new StringBuilder().append(prefix).append(value).append(suffix);
	}

	/**
	 * The angle is in radians. Example: PI/2, amplitude 5 and offset 1 give 6.
	 */
	public static double sinScaled(double angle, double amplitude, double offset) {
		return Math.sin(angle) * amplitude + offset;
	}

	public static StringBuilder builderOfTwo(String first, String second) {
		return new StringBuilder().append(first).append(second);
	}

	/**
	 * The parcel is recycled right after the binder is read, so the caller must not touch it
	 * afterwards. A null binder yields a null wrapper.
	 */
	public static IObjectWrapper readObjectWrapper(Parcel parcel) {
		IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
		parcel.recycle();
		return wrapper;
	}

	public static StringBuilder builderOfThree(String first, String second, String third) {
		return new StringBuilder().append(first).append(second).append(third);
	}

	/**
	 * Both Kotlin checks run before the Gson instance is made, and a new instance is returned on
	 * each call.
	 */
	public static Gson checkedGson(UserLoginGate gate, String gateParamName, CallBackListener listener, String listenerParamName) {
		Intrinsics.checkNotNullParameter(gate, gateParamName);
		Intrinsics.checkNotNullParameter(listener, listenerParamName);
		return new Gson();
	}

	public static StringBuilder builderOfFive(String first, String second, String third, String fourth, String fifth) {
		return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
	}

	public static com.mbridge.msdk.b.a_2 mbridgeSettingForApp(com.mbridge.msdk.b.b_2 settingSource) {
		return settingSource.b(com.mbridge.msdk.foundation.controller.a_2.e().h());
	}

	/**
	 * Example: "a" (hash 97), offset 3 and factor 2 give (97+3)*2 = 200. The arithmetic wraps on
	 * int overflow.
	 */
	public static int hashScaled(String text, int offset, int factor) {
		return (text.hashCode() + offset) * factor;
	}

	/**
	 * Passes the function's name, count and list to zzh.zza before the read. An index out of range
	 * makes list.get throw IndexOutOfBoundsException.
	 */
	public static Object checkedListGet(zzbl function, int count, List list, int index) {
		zzh.zza(function.name(), count, list);
		return list.get(index);
	}

	/**
	 * The int and suffix go onto builder, its full text is copied into buffer, and a new builder
	 * holding next is returned.
	 */
	public static StringBuilder appendIntToBufferAndNew(StringBuilder builder, int value, String suffix, StringBuffer buffer, String next) {
		builder.append(value);
		builder.append(suffix);
		buffer.append(builder.toString());
		return new StringBuilder().append(next);
	}

	public static String buildWithCapacity(int capacity, String prefix, int value) {
		return new StringBuilder(capacity).append(prefix).append(value).toString();
	}

	/**
	 * Works like appendIntToBufferAndNew but copies the text into a StringBuilder target instead
	 * of a StringBuffer.
	 */
	public static StringBuilder appendIntToBuilderAndNew(StringBuilder builder, int value, StringBuilder target, String next) {
		builder.append(value);
		target.append(builder.toString());
		return new StringBuilder().append(next);
	}

	/**
	 * Example: capacity 16, "r", 3, "x" and 4 give "r3x4". capacity is only the starting size.
	 */
	public static String buildWithCapacityTwoInts(int capacity, String prefix, int first, String middle, int second) {
		return new StringBuilder(capacity).append(prefix).append(first).append(middle).append(second).toString();
	}
}
