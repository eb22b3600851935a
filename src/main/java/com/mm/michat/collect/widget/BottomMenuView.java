/*
 * Builds a row of bottom menu items from a list of menu beans and routes their clicks. setMenuData
 * fills menuList once and calls initView, which inflates one item per bean, loads its image, wires
 * its click handler and shows its red "new" dot from RedDotRecord rows kept per menu mark. Clicks
 * reach the OnMenuClickListener, and the item marked menu also opens a LiveBottomMoreDialog.
 * redCount and showLinkRequest are held in fields so setRedCount and setLinkVisible can update the
 * row's letter badge and link item or, when the row lacks them, the open dialog and the next one's
 * arguments.
 */
package com.mm.michat.collect.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.bean.BlindBottomMenuBean;
import com.mm.michat.zego.dialog.LiveBottomMoreDialog;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimationFactory;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.RedDotRecord;
import unnamed.RedDotTable;
import unnamed.StringUtils;

public class BottomMenuView extends RelativeLayout {
    /**
     * Menu mark values matched against each bean's mark in initView and passed back to the click
     * listener; only switch, gift, letter, link and menu get special handling here, and red is the
     * marker searched for inside a bean's hint.
     */
    public static final String CAMERA = "camera";
    public static final String LABEL = "label";
    public static final String MODE = "mode";
    public static final String SHARE = "share";
    public static final String LETTER = "letter";
    public static final String LUCK = "luck";
    public static final String GIFT = "gift";
    public static final String MENU = "menu";
    public static final String BEAUTY = "beauty";
    public static final String MOUNT = "mount";
    public static final String SWITCH = "switch";
    public static final String FOUNT = "fount";
    public static final String RED = "red";
    public static final String FORTUNE_CAT = "fortune_cat";
    public static final String JUMP = "jump";
    public static final String ACTIVITY = "activity";
    public static final String LINK = "link";
    public static final String WISH_LIST = "wish_list";
    private LinearLayout baseLayout;
    private AnimationSet showAnimation, hideAnimation;
    private OnMenuClickListener clickListener;
    /**
     * Index of the last bean whose sub menu flag is true; it stays 0 when none is, and the menu
     * click uses it to pick the sub menu data.
     */
    private int subMenuIndex;
    /**
     * Filled only by setMenuData and only while empty, so the menu data is set once per view.
     */
    private List<BlindBottomMenuBean> menuList = new ArrayList<>();
    private int letterIndex = -1, linkIndex = -1;
    /**
     * Badge of the letter item; it stays null when the list has no letter item, and setRedCount
     * then sends counts to the dialog instead.
     */
    private TextView redCountView;
    private RoundButton switchButton, giftButton;
    private boolean animating = false;
    /**
     * Last count given to setRedCount, passed as the unRead argument to every dialog opened
     * afterwards.
     */
    private String redCount = "0";
    /**
     * Most recent dialog created by showMoreDialog; each new call replaces it.
     */
    LiveBottomMoreDialog moreDialog;
    private FragmentManager fragmentManager;
    private View linkView;
    /**
     * Starts true and is read each time a dialog is opened.
     */
    private boolean showLinkRequest = true;
    private FrameLayout.LayoutParams layoutParams;

    public BottomMenuView(Context context) {
        this(context, null);
    }

    public BottomMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs once from the constructor, while menuList is still empty, so only the layout and
     * animations are set up then; setMenuData runs it again to build the items in that layout.
     */
    private void initView(Context context) {
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = CENTER_HORIZONTAL;
        // Inflated only on the first call, since the layout is attached to this view; the second
        // call reuses it.
        if (baseLayout == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_menu, this);
            baseLayout = view.findViewById(R.id.ll_base);
        }
        initAnimations();
        // Clears items from an earlier build and drops the old link item, so setLinkVisible falls
        // back to the dialog when the new list has no link item.
        baseLayout.removeAllViews();
        linkView = null;
        for (int i = 0; i < menuList.size(); i++) {
            View v = View.inflate(getContext(), R.layout.item_bottom_menu_normal, null);
            LinearLayout ll = v.findViewById(R.id.ll_menu);
            ImageView ivMenu = v.findViewById(R.id.iv_menu);
            TextView tvNew = v.findViewById(R.id.tv_new);
            BlindBottomMenuBean bean = menuList.get(i);
            String menu_mark = bean.getMenu_mark();
            switch (menu_mark) {
                case SWITCH:
                    switchButton = v.findViewById(R.id.rb_left_top);
                    // The switch item's top-left button is forced visible if the item layout left
                    // it gone.
                    if (switchButton.getVisibility() == View.GONE) {
                        switchButton.setVisibility(VISIBLE);
                    }
                    break;
                case GIFT:
                    // Kept so setGiftVisible can toggle it; it stays null when no bean is marked
                    // gift.
                    giftButton = v.findViewById(R.id.rb_first);
                    break;

                case LETTER:
                    letterIndex = i;
                    redCountView = v.findViewById(R.id.tv_red);
                    break;
                case LINK:
                    linkIndex = i;
                    linkView = v;
                    break;
            }
            if (!StringUtils.isEmpty(bean.getMenu_img())) {
                ImageLoader.loadImage(bean.getMenu_img(), ivMenu, 3);
            }
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // subMenuIndex is read at click time, so it holds the index left by the whole
                    // loop, or 0 if no item has a sub menu.
                    if (MENU.equals(menu_mark)) {
                        showSubMenu(menuList.get(subMenuIndex).getSub_menu_data());
                    }
                    // The listener is told about every click, including the menu item, after the
                    // dialog has been requested.
                    if (clickListener != null) {
                        clickListener.onClick(menu_mark, bean.getJump_url());
                    }
                    // Clicking marks the dot as seen. For hint "red,3", the text after the first
                    // comma gives version 3, while a hint with no comma gives 0; the record is
                    // written with clicked true and the dot is hidden. A hint without "red" writes
                    // nothing.
                    RedDotRecord record = new RedDotRecord();
                    if (!StringUtils.isEmpty(bean.getHint()) && bean.getHint().contains(RED)) {
                        record.type = bean.getMenu_mark();
                        if (bean.getHint().contains(",")) {
                            record.version = StringUtils.toInt(bean.getHint().substring(bean.getHint().indexOf(",") + 1, bean.getHint().length()));
                        } else {
                            record.version = 0;
                        }
                        record.clicked = true;
                        record.update();
                        tvNew.setVisibility(View.GONE);
                    }
                }
            });
            try {
                // At build time, a red hint decides the dot. Only a hint with a version builds a
                // new unclicked record, with the version parsed as in the click handler.
                if (!StringUtils.isEmpty(bean.getHint()) && bean.getHint().contains(RED)) {
                    RedDotRecord record = null;
                    if (bean.getHint().contains(",")) {
                        record = new RedDotRecord();
                        record.type = bean.getMenu_mark();
                        record.version = StringUtils.toInt(bean.getHint().substring(bean.getHint().indexOf(",") + 1, bean.getHint().length()));
                        record.clicked = false;
                    }
                    RedDotRecord storedRecord = new Select().from(RedDotRecord.class).where(RedDotTable.type.eq(bean.getMenu_mark())).querySingle();
                    if (storedRecord != null) {
                        // A hint without a version leaves the stored record as it is.
                        record = record == null ? storedRecord : record;
                        // Example: the stored record has version 2 and clicked true. Hint "red,3"
                        // shows the dot and saves the new unclicked record, while "red,2" hides
                        // it. An unclicked stored record always shows the dot.
                        if (record.version.intValue() > storedRecord.version.intValue() || storedRecord.clicked == false) {
                            tvNew.setVisibility(View.VISIBLE);
                            record.save();
                        } else {
                            tvNew.setVisibility(View.GONE);
                        }
                    } else {
                        // With nothing stored, only a versioned hint shows the dot and stores a
                        // record; a bare "red" hint leaves the dot as the layout set it.
                        if (record != null) {
                            tvNew.setVisibility(View.VISIBLE);
                            record.save();
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or database failure is logged and the dot is left as it was; the catch
                // is inside the loop, so the remaining items are still built.
                e.printStackTrace();
            }
            // Each item gets an 8 dp left margin, converted to pixels in setMenuLeftMargin.
            setMenuLeftMargin(ll, 8);
            baseLayout.addView(v);
            // A later bean with the sub menu flag overrides an earlier one.
            if (bean.getSub_menu()) {
                subMenuIndex = i;
            }
        }
    }

    public void setMenuData(List<BlindBottomMenuBean> list, FragmentManager fragmentManager) {
        // Calls made after the list holds items are ignored, including their fragment manager;
        // passing an empty list leaves the menu open to a later call.
        if (menuList != null && menuList.size() == 0) {
            menuList.addAll(list);
            this.fragmentManager = fragmentManager;
            initView(getContext());
        }
    }

    private void setMenuLeftMargin(LinearLayout ll, int leftMargin) {
        ViewGroup.LayoutParams lp = ll.getLayoutParams();
        // The margin applies only when the item's root has LinearLayout params; other params are
        // left untouched.
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).leftMargin = DensityUtils.dp2px(getContext(), leftMargin);
            ll.setLayoutParams(lp);
        }
    }

    private void initAnimations() {
        // Passing true makes the child animations share the set's interpolator; animating is true
        // between the start and end of either set.
        showAnimation = new AnimationSet(true);
        showAnimation.addAnimation(AnimationFactory.scaleAnimation(400, 0, 1));
        showAnimation.addAnimation(AnimationFactory.translateAnimation(200, 1, 0));
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The hide set uses the same two factory calls as the show set, with the last two
        // arguments of each swapped.
        hideAnimation = new AnimationSet(true);
        hideAnimation.addAnimation(AnimationFactory.scaleAnimation(300, 1, 0));
        hideAnimation.addAnimation(AnimationFactory.translateAnimation(200, 0, 1));
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void showSubMenu(BlindBottomMenuBean.SubMenuDataBean subMenuDataBean) {
        showMoreDialog(subMenuDataBean);
    }

    public void setRedCount(String count) {
        if (redCountView != null) {
            redCount = count;
            redCountView.setText(count);
            // Only the exact string "0" hides the badge; any other text, empty included, shows it.
            if ("0".equals(count))
                redCountView.setVisibility(GONE);
            else
                redCountView.setVisibility(VISIBLE);
        } else {// 菜单中没有私信按钮时，数量交给更多弹窗显示
            redCount = count;
            if (moreDialog != null)
                moreDialog.setUnRead(redCount);
        }
    }

    public void setGiftVisible(boolean visible) {
        if (giftButton == null) {
            // No-op when the list had no gift item.
            return;
        }
        if (visible == true) {
            giftButton.setVisibility(VISIBLE);
        } else {
            giftButton.setVisibility(GONE);
        }
    }

    public void setOnClickMenuListener(OnMenuClickListener listener) {
        clickListener = listener;
    }

    /***
     * 弹出分类dialog
     */
    public void showMoreDialog(BlindBottomMenuBean.SubMenuDataBean subMenuDataBean) {
        try {
            if (ImageLoader.isClickAllowed()) {
                // A new dialog is made on each allowed call and replaces moreDialog, so later
                // count and link updates reach only this one.
                moreDialog = new LiveBottomMoreDialog();
                Bundle bundle = new Bundle();
                // These arguments carry the current redCount and showLinkRequest into the new
                // dialog.
                bundle.putSerializable("bean", subMenuDataBean);
                bundle.putString("unRead", redCount);
                bundle.putBoolean("isShowLinkReq", showLinkRequest);
                moreDialog.setArguments(bundle);
                moreDialog.show(fragmentManager, "live_bottom_more");
                moreDialog.setListener(clickListener, moreDialog);
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only logged.
            e.printStackTrace();
        }
    }

    public void setLinkVisible(boolean visible) {
        // Stored first, so a dialog opened later gets the new value even when no view is updated
        // now.
        this.showLinkRequest = visible;
        if (linkView != null) {
            if (visible) {
                linkView.setVisibility(View.VISIBLE);
            } else {
                linkView.setVisibility(View.GONE);
            }
        } else if (moreDialog != null && moreDialog.isVisible()) {
            moreDialog.setShowLinkReq(visible);
        }
    }

    public interface OnMenuClickListener {

        /**
         * Receives the clicked bean's menu mark and jump URL.
         */
        void onClick(String menu_mark, String jumpUrl);
    }
}
