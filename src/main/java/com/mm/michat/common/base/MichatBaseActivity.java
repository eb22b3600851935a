package com.mm.michat.common.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mm.michat.R;
import com.mm.michat.common.widget.TitleBarView;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate runs beforeCreate, sets the layout (under a TitleBarView when
 * hasTitleBar), binds the views, then getIntentData, initTopTitleBar, initView and initData, so
 * every screen starts with its views bound.
 */
public abstract class MichatBaseActivity extends AppCompatActivity implements TitleBarView.TitleBarCall {
    protected TitleBarView titleBar;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass can do work that must come before the window
        // exists, such as setting a theme.
        beforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (hasTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new TitleBarView(this);
            root.addView(titleBar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflates the screen's layout into the vertical root, attached below the title bar as
            // its second child.
            getLayoutInflater().inflate(getLayoutResId(), root, true);
            setContentView(root);
        } else {
            setContentView(getLayoutResId());
        }
        // Binding must follow setContentView and come before the init hooks, which may use the
        // bound fields.
        ButterKnife.bind(this);
        getIntentData();
        // titleBar is null when hasTitleBar returns false, so overrides of these hooks must allow
        // for that.
        initTopTitleBar();
        initView();
        initData();
    }

    protected abstract int getLayoutResId();

    protected boolean hasTitleBar() {
        return true;
    }

    protected void beforeCreate(Bundle savedInstanceState) {
    }

    protected void getIntentData() {
    }

    /**
     * The default title bar: a back arrow that calls left_1_click.
     */
    protected void initTopTitleBar() {
        if (titleBar != null) {
            titleBar.setLeftImage(R.drawable.ic_top_back);
            titleBar.setTitleBarCall(this);
        }
    }

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    public void left_1_click(boolean isFastClick) {
        finish();
    }

    @Override
    public void right_1_click() {
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A loading indicator the user may cancel with back.
     */
    public void showLoading(String msg) {
        showLoadingDialog(msg, true);
    }

    /**
     * A loading indicator that blocks the screen until dismissLoading.
     */
    public void showActionLoading(String msg) {
        showLoadingDialog(msg, false);
    }

    private void showLoadingDialog(String msg, boolean cancelable) {
        // Any earlier dialog is dismissed first, so at most one is showing.
        dismissLoading();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        // A tap outside never cancels the dialog; only back does, and only when cancelable.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later dismissLoading does nothing.
        loadingDialog = null;
    }

    /**
     * Colours the status bar; with fitsSystemWindows false the content draws beneath it.
     */
    protected void setImmersive(int color, boolean fitsSystemWindows) {
        // setStatusBarColor exists only from API 21. Below that, only the fitsSystemWindows part
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        // Acts on the first child of the content frame, which is the title bar root or the
        // screen's own layout. It must be called after setContentView.
        View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(fitsSystemWindows);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so it does not outlive its
        // window.
        dismissLoading();
        super.onDestroy();
    }
}
