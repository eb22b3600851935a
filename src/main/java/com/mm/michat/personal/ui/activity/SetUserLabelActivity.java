package com.mm.michat.personal.ui.activity;

/**
 * Edits the user's own labels; returns them "|"-separated as result 110, extra "labeltext".
 */
public class SetUserLabelActivity extends ProfileFieldEditorActivity {

    public SetUserLabelActivity() {
        // Reads and answers under "labeltext"; spaces typed between labels become "|".
        super("我的标签", "labeltext", 110, "labeltext", true);
    }
}
