// Stands in for the Unity engine's game activity: starts no game, becomes UnityPlayer's current
// activity and, like the app's screens, offers the loading indicator and dialogs (LoadingView).
package com.unity3d.player;

import android.os.Bundle;

import com.rm.game.support.base.BaseActivity;

public class UnityPlayerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UnityPlayer.currentActivity = this;
    }
}
