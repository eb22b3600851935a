/*
 * Stacks a RecyclerView, a ProgressBar and a TextView in one FrameLayout and lets callers pick
 * which one shows. The constructor builds all three in code and then hides them all. Each show
 * method goes through one private helper that makes the chosen child VISIBLE and the other two
 * GONE. The layout manager, animator and adapter calls pass straight to the inner RecyclerView.
 */
package com.mm.framework.easyrecyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * A RecyclerView with three states, one shown at a time: loading (showProgress), empty or failed
 * (showEmpty) and the list (showRecycler).
 */
public class EasyRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final ProgressBar progressView;
    private final TextView emptyView;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // The list fills the whole frame, while the indicator and the empty text below keep their
        // own size and are centred in it.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = new TextView(context);
        emptyView.setText(R.string.easyrecyclerview_empty);
        emptyView.setTextColor(ContextCompat.getColor(context, R.color.TextColorFinal));
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Null matches none of the three children, so all start GONE until a show method is
        // called.
        show(null);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Colours the loading indicator (Android 5.0 and later); the first colour is used.
     */
    public void setRefreshingColorResources(int... colorRes) {
        // An empty argument list leaves the tint unchanged instead of failing on colorRes[0].
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && colorRes.length > 0) {
            progressView.setIndeterminateTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes[0])));
        }
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the loading indicator.
     */
    public void showProgress() {
        show(progressView);
    }

    /**
     * Shows the empty or failed state.
     */
    public void showEmpty() {
        show(emptyView);
    }

    /**
     * Shows the list.
     */
    public void showRecycler() {
        show(recyclerView);
    }

    /**
     * Each child is compared by identity, so show(progressView) leaves only the indicator VISIBLE
     * and the list and empty text GONE. A view that is none of the three, null included, hides all
     * of them.
     */
    private void show(View shown) {
        recyclerView.setVisibility(shown == recyclerView ? VISIBLE : GONE);
        progressView.setVisibility(shown == progressView ? VISIBLE : GONE);
        emptyView.setVisibility(shown == emptyView ? VISIBLE : GONE);
    }
}
