/*
 * Sends analytics events to two places: the bundled SDK's EventLogger and Firebase Analytics.
 * Generic events are turned into a JSONObject, written to the debug log and forwarded through
 * sendEvent. Page events skip that log and go straight to EventLogger. Button clicks and page
 * shows are both reported as generic events whose only field is "scene", holding the enum's name.
 */
package app.ad

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.EventLogger
import org.json.JSONObject

object AnalyticsTracker {

    /**
     * Each map entry becomes one string field of the JSON payload, and an empty map sends an event
     * with no fields.
     */
    fun trackEvent(eventName: AnalyticsEvent, values: Map<String, String>) {
        sendEvent(eventName, JSONObject(values))
    }

    fun trackPage(eventName: PageSource, action_name: String = "", position_name: String = "", object_state: String = "", object_source: String = "", object_num: String = "") {
        // Any argument left at its default "" is left out of the payload, so a call with only
        // action_name sends a single field.
        val values = JSONObject()
        if (action_name.isNotEmpty())
            values.put("action_name", action_name)
        if (position_name.isNotEmpty())
            values.put("position_name", position_name)
        if (object_state.isNotEmpty())
            values.put("object_state", object_state)
        if (object_source.isNotEmpty())
            values.put("object_source", object_source)
        if (object_num.isNotEmpty())
            values.put("object_num", object_num)

        // Page events go straight to the SDK's event logger under the page name, not through sendEvent.
        EventLogger.trackEvent(eventName.name, values)
    }

    /**
     * A click on placement X is sent as buttom_click with {"scene": "X"}.
     */
    fun trackButtonClick(eventName: AdPlacement) {
        trackEvent(AnalyticsEvent.buttom_click, mapOf("scene" to eventName.name))
    }

    /**
     * Sends the event to Firebase with a null parameter bundle, so it carries only its name.
     */
    fun logEvent(context: Context, eventName: String) {
        logFirebaseEvent(context, eventName, null)
    }

    fun logFirebaseEvent(context: Context, eventName: String, bundle: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    fun trackPageShow(eventName: SceneName) {
        trackEvent(AnalyticsEvent.page_show, mapOf("scene" to eventName.name))
    }

    /**
     * Writes a debug log line under the EventTrack tag and reports the event to the SDK's event
     * logger.
     */
    fun sendEvent(eventName: AnalyticsEvent, values: JSONObject) {
        Log.d("EventTrack", "$eventName: $values")
        EventLogger.trackEvent(eventName.name, values)
    }
}
