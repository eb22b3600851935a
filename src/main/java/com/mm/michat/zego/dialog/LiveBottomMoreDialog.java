/*
 * Keeps all menu state in the fragment's arguments and redraws the grid from them: onCreateView
 * and the two setters each call showItems, which clears the grid and inflates one cell per
 * sub-menu item. The setters may be called before or after the view exists; before it, they only
 * update the arguments that onCreateView later reads.
 */
package com.mm.michat.zego.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.collect.bean.BlindBottomMenuBean;
import com.mm.michat.collect.widget.BottomMenuView;

import unnamed.ImageLoader;
import unnamed.StringUtils;

/**
 * The more menu of BottomMenuView: a grid of the sub-menu items of the "bean" argument. The letter
 * item carries the "unRead" count, and the link-request item shows only while "isShowLinkReq" is
 * true. A tap hands the item to the menu click listener and closes the dialog.
 */
public class LiveBottomMoreDialog extends DialogFragment {
    private BottomMenuView.OnMenuClickListener listener;
    private LiveBottomMoreDialog dialog;
    private GridLayout menuGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_bottom_more, container, false);
        menuGrid = view.findViewById(R.id.gl_menu);
        showItems();
        return view;
    }

    public void setUnRead(String unRead) {
        // Writes into the arguments bundle, so the fragment must have been given arguments first;
        // the next showItems reads the value back.
        getArguments().putString("unRead", unRead);
        showItems();
    }

    public void setShowLinkReq(boolean showLinkReq) {
        getArguments().putBoolean("isShowLinkReq", showLinkReq);
        showItems();
    }

    /**
     * The listener may be null; dialog is the one a tap closes.
     */
    public void setListener(BottomMenuView.OnMenuClickListener listener, LiveBottomMoreDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    /**
     * Builds the grid from the arguments; does nothing before the view exists.
     */
    private void showItems() {
        if (menuGrid == null) {
            return;
        }
        // Rebuilding from scratch means repeated setter calls never leave duplicate or stale
        // cells.
        menuGrid.removeAllViews();
        Bundle args = getArguments();
        BlindBottomMenuBean.SubMenuDataBean bean = (BlindBottomMenuBean.SubMenuDataBean) args.getSerializable("bean");
        if (bean == null || bean.getMenu_list() == null) {
            return;
        }
        String unRead = args.getString("unRead");
        for (final BlindBottomMenuBean item : bean.getMenu_list()) {
            // getBoolean defaults to false, so the link-request item stays hidden until
            // setShowLinkReq(true).
            if (BottomMenuView.LINK.equals(item.getMenu_mark()) && !args.getBoolean("isShowLinkReq")) {
                continue;
            }
            // Inflating against menuGrid without attaching gives the cell the grid's layout
            // parameters; addView attaches it below.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_live_bottom_more, menuGrid, false);
            ImageView ivIcon = v.findViewById(R.id.iv_icon);
            TextView tvUnread = v.findViewById(R.id.tv_unread);
            TextView tvName = v.findViewById(R.id.tv_name);
            tvName.setText(item.getMenu_name());
            if (!StringUtils.isEmpty(item.getMenu_img())) {
                ImageLoader.loadImage(item.getMenu_img(), ivIcon, 3);
            }
            // The badge shows only on the letter item and only for a real count: "3" shows 3,
            // while null, empty or "0" leave it hidden.
            if (BottomMenuView.LETTER.equals(item.getMenu_mark()) && !StringUtils.isEmpty(unRead) && !"0".equals(unRead)) {
                tvUnread.setText(unRead);
                tvUnread.setVisibility(View.VISIBLE);
            }
            // item is final per loop pass, so each cell's click reports its own mark and jump URL.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(item.getMenu_mark(), item.getJump_url());
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            menuGrid.addView(v);
        }
    }
}
