/*
 * Base activity that hides the title bar, pins the font scale to 1.0 in getResources, and owns one
 * AlertDialog that is created lazily. The dialog comes from createDialog and is kept in mDialog,
 * where showDialog, setDialogMessage and hideDialog reuse it. onDestroy dismisses and drops it,
 * and the destroyed flag then stops showDialog. In a test environment onResume also adds a red,
 * removable label to the window's decor view, once per instance.
 */
package com.obraren.sceneadsdk.adcore.base.views.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import analytics.EventLogger;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onDestroy and never reset, so once true it blocks showDialog for the rest of this
     * instance.
     */
    private boolean destroyed;
    public AlertDialog mDialog;
    /**
     * Stays true after the first tip is added, so later onResume calls do not add a second label.
     */
    public boolean mIsInitTestTip = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppCompat rejects window features requested after content is installed, so subclasses
        // must call setContentView only after super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public Object getSystemService(String name) {
        // Connectivity requests are served from the application context, so the
        // ConnectivityManager is not bound to this activity; every other service comes from the
        // activity itself.
        if (name.equals(Context.CONNECTIVITY_SERVICE)) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is dismissed and cleared; a later setDialogMessage
        // would build a fresh dialog through createDialog.
        destroyed = true;
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but the mIsInitTestTip flag limits it to adding the label once.
        showTestTip();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (null != res) {
            //禁止app字体大小跟随系统字体大小调节
            if (res.getConfiguration().fontScale != 1.0f) {
                Configuration configuration = res.getConfiguration();
                configuration.fontScale = 1.0f;
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
        }
        return res;
    }

    /**
     * 获取TAG
     */
    public String getTag() {
        // Returns the runtime subclass's name without its package, and an empty string for an
        // anonymous subclass.
        return this.getClass().getSimpleName();
    }


    public boolean isDestory() {
        return destroyed;
    }

    /**
     * 显示一个dialog
     */
    public void showDialog() {
        // Also refuses while finishing, so no dialog is attached to a window that is going away.
        if (isDestory() || isFinishing()) {
            return;
        }
        // createDialog runs only while mDialog is null, so one instance is reused across calls.
        if (mDialog == null) {
            mDialog = createDialog();
        }

        // Checking isDialogShow first avoids calling show on a dialog that is already visible.
        if (mDialog != null && !isDialogShow()) {
            mDialog.show();
        }
    }

    /**
     * Returns null by default, and showDialog then shows nothing. A subclass must override this
     * before setDialogMessage is used.
     */
    public AlertDialog createDialog() {
        return null;
    }

    public void setDialogMessage(String message) {
        if (mDialog == null) {
            mDialog = createDialog();
        }

        mDialog.setMessage(message);
    }


    /**
     * 隐藏当前展示的dialog
     */
    public void hideDialog() {
        // mDialog is kept after dismiss, so the next showDialog shows the same instance without
        // calling createDialog.
        if (isDialogShow()) {
            mDialog.dismiss();
        }
    }

    /**
     * 当前dialog是否在显示
     */
    public boolean isDialogShow() {
        return (mDialog != null && mDialog.isShowing());
    }


    /**
     * 显示测试tips
     */
    private void showTestTip() {
        if (EventLogger.isTestEnv() && !mIsInitTestTip) {
            TextView tvEvn = new TextView(getApplicationContext());
            tvEvn.setBackgroundColor(Color.RED);
            tvEvn.setTextColor(Color.WHITE);
            tvEvn.setPadding(5, 5, 5, 5);
            Context applicationContext = getApplicationContext();
            String packageName = getPackageName();
            String appLabel;
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                // If the label lookup fails, the label is empty and the tip still shows its fixed
                // prefix.
                appLabel = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
            } catch (Exception e) {
                e.printStackTrace();
                appLabel = "";
            }
            String tip = "现在是测试服：" + appLabel;
            tvEvn.setText(tip);

            // The decor view of a standard window is a FrameLayout, so the label is laid over the
            // content; the 50 top margin is in pixels, not dp.
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 50;
            layoutParams.gravity = Gravity.LEFT;
            decorView.addView(tvEvn, layoutParams);
            // Clicking removes the label, and because mIsInitTestTip stays true it does not return
            // on the next resume.
            tvEvn.setOnClickListener(v -> {
                removeTipView(decorView, v);
            });
            mIsInitTestTip = true;
        }
    }

    private static void removeTipView(ViewGroup decorView, View tvEvn) {
        decorView.removeView(tvEvn);
    }

}
