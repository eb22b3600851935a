package com.mm.michat.personal.model;

import java.util.List;

/**
 * A list of on/off settings as the server sends it: the screen title, the text and link of its
 * "more" entry, and the rows.
 */
public class SettingListBean {
    public String title;
    public String textMore;
    public String moreLink;
    public List<SettingMenuBean> beanList;

    /**
     * One setting row: its key, shown name, value ("1" on, "0" off) and an optional link; index is
     * the row's position, set by the screen.
     */
    public static class SettingMenuBean {
        /**
         * Not part of the server's answer; the screen numbers the rows.
         */
        public int index;
        public String key;
        public String name;
        /**
         * Only exactly "1" shows the switch on; any other value shows off.
         */
        public String value;
        public String link;
    }
}
