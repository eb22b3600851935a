package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement for AndroidPicker's Province entity (not the library): a province by name
 * with its cities, as AreaPicker reads them from the app's area data.
 */
public class Province {
    private final String areaName;
    private final List<City> cities = new ArrayList<>();

    public Province(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
