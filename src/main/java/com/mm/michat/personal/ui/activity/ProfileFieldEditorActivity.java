package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

/**
 * The screens that edit one text field of the profile. Each shows the value SetUserInfoActivity
 * hands in under its extra, and "保存" returns the edited value under the result code and extra
 * that SetUserInfoActivity.onActivityResult reads for that field. A required field refuses an
 * empty value with a toast. Label lists travel "|"-separated and are edited separated by spaces.
 */
abstract class ProfileFieldEditorActivity extends MichatBaseActivity {
    private final String title;
    private final String extra;
    private final int resultCode;
    private final String resultExtra;
    private final boolean labelList;
    EditText etValue;

    /**
     * extra is read from the starting intent; resultCode and resultExtra carry the edited value
     * back.
     */
    ProfileFieldEditorActivity(String title, String extra, int resultCode, String resultExtra, boolean labelList) {
        this.title = title;
        this.extra = extra;
        this.resultCode = resultCode;
        this.resultExtra = resultExtra;
        this.labelList = labelList;
    }

    /**
     * The toast shown for an empty value, or null when the profile does not require the field.
     */
    protected String emptyValueToast() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setprofilefield;
    }

    @Override
    protected void initTopTitleBar() {
        super.initTopTitleBar();
        titleBar.setCenterText(title, R.color.TitleBarTextColorPrimary);
        titleBar.setRightText("保存", R.color.TitleBarTextColorPrimary);
    }

    @Override
    protected void initView() {
        etValue = (EditText) findViewById(R.id.et_value);
        String value = getIntent().getStringExtra(extra);
        if (value != null) {
            // Label lists are shown with spaces, so "a|b" appears as "a b".
            etValue.setText(labelList ? value.replace("|", " ") : value);
        }
        etValue.setHint(labelList ? "多个标签用空格分开" : "请填写" + title);
    }

    @Override
    public void right_1_click() {
        String value = etValue.getText().toString().trim();
        if (labelList) {
            // Any run of spaces becomes one "|", so "a  b" gives "a|b". Input is trimmed first, so
            // an empty field stays "".
            value = TextUtils.join("|", value.split("\\s+"));
        }
        // emptyValueToast is called twice and must give the same answer both times.
        if (value.isEmpty() && emptyValueToast() != null) {
            showShortToast(emptyValueToast());
            return;
        }
        // The caller tells the field apart by this result code, so it must not be RESULT_OK.
        setResult(resultCode, new Intent().putExtra(resultExtra, value));
        finish();
    }
}
