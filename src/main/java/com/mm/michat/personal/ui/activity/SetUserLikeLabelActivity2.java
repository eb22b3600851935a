package com.mm.michat.personal.ui.activity;

/**
 * Edits the labels the user likes; returns them "|"-separated as result 111, extra
 * "likelabeltext".
 */
public class SetUserLikeLabelActivity2 extends ProfileFieldEditorActivity {

    public SetUserLikeLabelActivity2() {
        // Reads and answers under "likelabeltext"; spaces typed between labels become "|".
        super("喜欢的标签", "likelabeltext", 111, "likelabeltext", true);
    }
}
