package com.mm.michat.personal.ui.activity;

/**
 * Edits the nickname, which every profile requires; returns it as result 101, extra "nickName".
 */
public class SetNicknameActivity extends ProfileFieldEditorActivity {

    public SetNicknameActivity() {
        // Reads "nickname" but answers under "nickName"; the case differs.
        super("昵称", "nickname", 101, "nickName", false);
    }

    @Override
    protected String emptyValueToast() {
        return "请填写您的昵称";
    }
}
