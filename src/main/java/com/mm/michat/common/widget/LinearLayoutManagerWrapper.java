package com.mm.michat.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager that survives the IndexOutOfBoundsException RecyclerView throws
 * when a list's data changes during a layout pass; the next layout draws the new data.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    /**
     * Keeps LinearLayoutManager's default vertical orientation.
     */
    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
