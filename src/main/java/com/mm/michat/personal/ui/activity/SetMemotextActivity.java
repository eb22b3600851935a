package com.mm.michat.personal.ui.activity;

import unnamed.ApiCredentials;

/**
 * Edits the signature; returns it as result 102, extra "memotext". Profiles of sex "2" require it.
 */
public class SetMemotextActivity extends ProfileFieldEditorActivity {

    public SetMemotextActivity() {
        super("个性签名", "memotext", 102, "memotext", false);
    }

    @Override
    protected String emptyValueToast() {
        // Sex is read from the saved session at each save, so a changed sex applies at once.
        return "2".equals(ApiCredentials.getSex()) ? "请填写您的个性签名" : null;
    }
}
