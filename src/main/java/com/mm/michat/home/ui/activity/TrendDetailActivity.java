/*
 * Reads a TrendsModel from the intent in getIntentData, which the base activity calls before
 * initView, so the model is ready when views are built. initView sets the text and adds one
 * full-width, 200dp-high ImageView per picture to the bound container. Each picture's click opens
 * TrendsPhoPreViewActivity with the whole picture list and that picture's index.
 */
package com.mm.michat.home.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.model.TrendsModel;

import java.util.ArrayList;

import unnamed.DensityUtils;
import unnamed.ImageLoader;

/**
 * Shows one trend, given as the EXTRA_TRENDS extra: its text and its pictures; tapping a picture
 * opens the preview on it.
 */
public class TrendDetailActivity extends MichatBaseActivity {

    public static final String EXTRA_TRENDS = "trends";

    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.ll_pictures)
    public LinearLayout llPictures;

    private TrendsModel trendsModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_trenddetail;
    }

    @Override
    protected void getIntentData() {
        // Expects the model the caller put under EXTRA_TRENDS. initView reads its content and
        // pictures directly.
        trendsModel = (TrendsModel) getIntent().getSerializableExtra(EXTRA_TRENDS);
    }

    @Override
    protected void initView() {
        tvContent.setText(trendsModel.content);
        int height = DensityUtils.dpToPx(this, 200);
        int margin = DensityUtils.dpToPx(this, 8);
        for (int i = 0; i < trendsModel.pictures.size(); i++) {
            ImageView picture = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            // Every picture, the first included, gets a top margin, which also separates the first
            // from the text above.
            params.topMargin = margin;
            ImageLoader.loadImage(trendsModel.pictures.get(i).url, picture, 0);
            // Copied into a final local so each listener keeps its own index for the anonymous
            // class.
            final int position = i;
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPreview(position);
                }
            });
            llPictures.addView(picture, params);
        }
    }

    private void openPreview(int position) {
        Intent intent = new Intent(this, TrendsPhoPreViewActivity.class);
        // Copying into an ArrayList selects putExtra's Serializable overload, so the preview
        // receives every picture along with the tapped index.
        intent.putExtra(TrendsPhoPreViewActivity.EXTRA_TRENDSPHOTO_INFO, new ArrayList<>(trendsModel.pictures));
        intent.putExtra(TrendsPhoPreViewActivity.EXTRA_CURRENT_ITEM, position);
        intent.putExtra(TrendsPhoPreViewActivity.EXTRA_SHOW, "1");
        startActivity(intent);
    }
}
