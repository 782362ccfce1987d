/*
 * Base fragment that builds its content lazily. onCreateView returns an empty FrameLayout kept in
 * mRootView, and the layout from getLayoutId is inflated into it, followed by initView and
 * initData, once both the view and the activity exist. That one-time setup starts from
 * onActivityCreated when the user-visible hint is true, or else from a later setUserVisibleHint
 * call, and mIsInitData prevents any repeat. The fragment also holds an optional loading dialog
 * from createDialog, a tab name, and a destroyed flag set in onDestroy.
 */
package com.obraren.sceneadsdk.adcore.base.views.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import analytics.EventLogger;

public abstract class BaseFragment extends Fragment {

    private boolean destroyed;

    /**
     * Survives view recreation, because onCreateView builds it only while null, so inflated
     * content and mIsInitData carry over.
     */
    public ViewGroup mRootView;
    private String tabName;
    public Dialog loadingDialog;
    public boolean mIsCreateView;
    public boolean mIsActivityCreated;
    public boolean mIsInitData;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIsActivityCreated = true;
        // Handles a fragment that is already visible when its activity finishes creation;
        // otherwise setUserVisibleHint starts setup later.
        if (mIsCreateView && !mIsInitData && getUserVisibleHint()) {
            inflateLayout();
            initView();
            initData();
            mIsInitData = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            //FrameLayout作为默认的rootView
            if (inflater != null) {
                mRootView = new FrameLayout(inflater.getContext());
            } else {
                // Used when no inflater is passed, so a root view is still created from the
                // application context.
                mRootView = new FrameLayout(EventLogger.getAppContext());
            }
        }
        mIsCreateView = true;

        return mRootView;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean isDestroy() {
        return destroyed;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisibleToUser is not checked here, so the first hint change after both flags are set
        // runs setup, whether the new hint is true or false.
        if (mIsCreateView && mIsActivityCreated && !mIsInitData) {
            inflateLayout();
            initView();
            initData();
            mIsInitData = true;
        }
    }

    private void inflateLayout() {
        if (mRootView != null) {
            // Clearing first stops a repeated inflate from stacking a second copy; attachToRoot
            // true puts the layout's views straight into mRootView.
            mRootView.removeAllViews();
            LayoutInflater.from(mRootView.getContext()).inflate(getLayoutId(), mRootView, true);
        }
    }

    /**
     * 设置名字
     */
    public void setName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * 获取名字
     */
    public String getTabName() {
        return tabName;
    }

    public abstract int getLayoutId();

    /**
     * Searches only mRootView and returns null before onCreateView; the generic result is cast to
     * the caller's type, so a wrong type fails at the call site.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        if (mRootView != null) {
            return mRootView.findViewById(id);
        }
        return null;
    }

    /**
     * 初始化界面
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();


    /**
     * 显示加载dialog
     */
    public void showLoadingDialog() {
        // Never shows after onDestroy. Nothing is shown unless createDialog is overridden, because
        // it returns null by default.
        if (destroyed) {
            return;
        }
        // createDialog runs only while loadingDialog is null, so the same instance is reused.
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }

        if (loadingDialog != null && !isLoadingDialogShow()) {
            loadingDialog.show();
        }
    }

    public Dialog createDialog() {
        return null;
    }

    public void hideLoadingDialog() {
        // The dialog is kept after dismiss, so showLoadingDialog can show it again without
        // creating a new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 加载dialog是否在显示
     */
    public boolean isLoadingDialogShow() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

}
