package com.mm.michat.personal.ui.activity;

/**
 * Edits the interests; returns them as result 104 (never RESULT_OK, which SetUserInfoActivity
 * reads as a video head for request 104), extra "interest".
 */
public class SetInterestActivity extends ProfileFieldEditorActivity {

    public SetInterestActivity() {
        // Reads and answers under "interest"; spaces are kept as typed.
        super("兴趣爱好", "interest", 104, "interest", false);
    }
}
