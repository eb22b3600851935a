package com.mm.michat.collect.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One button of the bottom menu, as the server describes it. Items of a sub menu are menu beans
 * too, so the bean travels inside SubMenuDataBean when that is handed to the more dialog.
 */
public class BlindBottomMenuBean implements Serializable {
    private String menu_mark;
    private String menu_name;
    private String menu_img;
    private String jump_url;
    private String hint;
    /**
     * Tells whether this button carries sub_menu_data.
     */
    private boolean sub_menu;
    /**
     * Both this class and SubMenuDataBean must stay Serializable, since the nested data is
     * serialised along with the bean.
     */
    private SubMenuDataBean sub_menu_data;

    public String getMenu_mark() {
        return menu_mark;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public String getMenu_img() {
        return menu_img;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getHint() {
        return hint;
    }

    public boolean getSub_menu() {
        return sub_menu;
    }

    public SubMenuDataBean getSub_menu_data() {
        return sub_menu_data;
    }

    /**
     * The items of a sub menu, shown by LiveBottomMoreDialog.
     */
    public static class SubMenuDataBean implements Serializable {
        /**
         * Each item is a full menu bean and may carry a sub menu of its own.
         */
        private List<BlindBottomMenuBean> menu_list;

        public List<BlindBottomMenuBean> getMenu_list() {
            return menu_list;
        }
    }
}
