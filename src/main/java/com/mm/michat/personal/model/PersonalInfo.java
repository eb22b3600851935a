package com.mm.michat.personal.model;

/**
 * The signed-in user's own profile as the server keeps it (read with Gson from its answer).
 * Flags are "1" on and "0" off; sex "2" is the own-label profile; memomemotime holds whole
 * seconds; label and likelabel are joined by "|"; birthday is "y-m-d"; area is
 * "province city[ county]"; work is "category-subcategory". The bind_*_nickname fields are the
 * nicknames of the bound WeChat and QQ accounts.
 */
public class PersonalInfo {
    public String soundprice;
    public String videoprice;
    public String pricedesc;
    public String bind_phonenumber;
    public String headpho;
    public String smallheadpho;
    public String midleheadpho;
    public String videourl;
    /**
     * "1" when voice calls are allowed, "0" when not; canvideo is the same for video.
     */
    public String canvoice;
    public String canvideo;
    /**
     * "2" makes the signature required in SetMemotextActivity.
     */
    public String sex;
    public String nickname;
    public String birthday;
    public String memoText;
    public String memoSound;
    /**
     * Whole seconds, e.g. "15".
     */
    public String memomemotime;
    public String height;
    public String wc;
    public String work;
    public String area;
    public String interest;
    public String married;
    public String verify;
    /**
     * "|"-joined, e.g. "a|b"; SetUserLabelActivity edits it as "a b".
     */
    public String label;
    public String likelabel;
    public String bind_qq_nickname;
    public String bind_wx_nickname;
    public String checkHeadpho;
    public String checkvideourl;
}
