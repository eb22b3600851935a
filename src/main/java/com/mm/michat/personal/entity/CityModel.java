package com.mm.michat.personal.entity;

import java.io.Serializable;

/**
 * A country or region with its calling code ("+86" style); NameSort is its section letter.
 */
public class CityModel implements Serializable {
    private String cityName;
    /**
     * The section letter the list groups the entry under.
     */
    private String nameSort;
    /**
     * Includes the plus sign, e.g. "+86".
     */
    private String areaCode;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
