package cn.qqtheme.framework.entity;

/**
 * Small replacement for AndroidPicker's County entity (not the library): a county or district by
 * name.
 */
public class County {
    private final String areaName;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
