package com.mm.michat.personal.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A trend (a user's post): its text and its pictures.
 */
public class TrendsModel implements Serializable {
    public String content;
    /**
     * Starts empty, not null, when the object is built in code.
     */
    public List<PicturesBean> pictures = new ArrayList<>();

    public static class PicturesBean implements Serializable {
        public String url;
    }
}
