package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement for AndroidPicker's City entity (not the library): a city by name with its
 * counties, which may be none.
 */
public class City {
    private final String areaName;
    private final List<County> counties = new ArrayList<>();

    public City(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
