/*
 * Shows a trend's pictures in a swipeable pager that opens at a chosen index and labels the
 * current position. onCreate runs the base activity's setup and then binds the annotated views
 * with ButterKnife. initView reads the picture list, start index and show mode from the launching
 * intent, attaches a TrendsPhotoPagerAdapter and installs the page listener. The listener keeps
 * currentItem, currentPicture and the counter text in step with the pager, and the back button
 * finishes the activity.
 */
package com.mm.michat.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.widget.HackyViewPager;

import java.util.List;

import unnamed.StringUtils;
import unnamed.ActivityCleaner;
import unnamed.PreviewHelper;
import unnamed.TrendsPhotoPagerAdapter;

public class TrendsPhoPreViewActivity extends MichatBaseActivity implements View.OnClickListener{

    public static final String EXTRA_TRENDSPHOTO_INFO = "TRENDSPHOTO_INFO";
    public static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";
	/**
	 * Any non-empty string under this key shows the page counter; a missing or empty value hides
	 * it.
	 */
	public static final String EXTRA_SHOW = "show";
	@BindView(R.id.rootView)
    public RelativeLayout rootView;
	@BindView(R.id.iv_topback)
	public ImageView ivTopback;
	HackyViewPager viewPager;
	TrendsPhotoPagerAdapter adapter;
    private int currentItem;

	/**
	 * Overwritten in initView with the picture at the start index, and again on each page change.
	 */
	TrendsModel.PicturesBean currentPicture = new TrendsModel.PicturesBean();
	@BindView(R.id.tv_pager)
	public RoundButton tvPager;
    private List<TrendsModel.PicturesBean> pictures;
	private PreviewHelper helper;
	public boolean isSelf = false;
	public static final String EXTRA_IS_SELF = "IS_SELF";
	/**
	 * Replaced in initView by the intent value, which is null when the extra is absent.
	 */
	public String showMode="1";

	@Override
	protected void initView() {
		ivTopback.setOnClickListener(this);
        viewPager = (HackyViewPager ) findViewById(R.id.pager);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Intent intent = getIntent();
        // The intent must carry a non-empty list under this key, and the start index must lie
        // inside it, because pictures.get below throws otherwise.
        pictures= (List<TrendsModel.PicturesBean>) intent.getSerializableExtra(EXTRA_TRENDSPHOTO_INFO);
        // Without the extra, the pager opens on the first picture.
        currentItem = intent.getIntExtra(EXTRA_CURRENT_ITEM, 0);
		showMode=intent.getStringExtra(EXTRA_SHOW);
		if (StringUtils.isEmpty(showMode))
			tvPager.setVisibility(View.GONE);
		else
			tvPager.setVisibility(View.VISIBLE);

        currentPicture=pictures.get(currentItem);
        adapter = new TrendsPhotoPagerAdapter(getSupportFragmentManager(), pictures);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        initPageListener();
    }
	
	void initPageListener() {
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				currentItem = position;
				// The counter is 1-based: with 5 pictures and position 2 selected, the format
				// receives 3 and 5.
				tvPager.setText(String.format(getString(R.string.select), currentItem + 1, pictures.size()));
				currentPicture=pictures.get(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// During a drag, ViewPager reports the leftmost visible page here, so the counter
				// and currentPicture follow the scroll before a selection settles.
				currentItem = position;
				tvPager.setText(String.format(getString(R.string.select), currentItem + 1, pictures.size()));
				currentPicture=pictures.get(position);

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		// Sets the first label here because the listener was attached after setCurrentItem and got
		// no event for the starting page.
		tvPager.setText(String.format(getString(R.string.select), currentItem + 1, pictures.size()));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_trendsphopreview;
	}

	@Override
	protected boolean hasTitleBar() {
		return false;
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCleaner.cleanUp(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back arrow is registered with this listener, so other ids fall through.
		switch (v.getId()) {
			case R.id.iv_topback:
				finish();
				break;
			default:
				break;
		}
	}
}
