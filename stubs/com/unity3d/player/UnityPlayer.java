// Stands in for the Unity engine's UnityPlayer: no game runs; each UnitySendMessage is recorded.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    /** The Unity activity in front (set by UnityPlayerActivity). */
    public static Activity currentActivity;

    /** Messages sent to the game, each as "object|method|message". */
    public static final List<String> sentMessages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        synchronized (sentMessages) {
            sentMessages.add(gameObject + "|" + method + "|" + message);
        }
    }
}
