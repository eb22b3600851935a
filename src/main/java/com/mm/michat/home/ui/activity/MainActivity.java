/*
 * Fills in the base activity's hooks: a layout, a title bar with a centred title, and lookups and
 * click handlers for two entries. Each onResume asks UserService for the personal info, and the
 * typed callback fills the nickname and head photo. The two entries open the profile editor and
 * the settings list with fixed extras.
 */
package com.mm.michat.home.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.ui.activity.CommonSettingListActivity;
import com.mm.michat.personal.ui.activity.SetUserInfoActivity;

import unnamed.ImageLoader;
import unnamed.StringUtils;
import unnamed.TypedResultCallback;
import unnamed.UserService;

/**
 * The app's main screen. This part of the program holds only its "me" tab: the signed-in user's
 * head photo and nickname, and the way to the profile editor and the settings list.
 */
public class MainActivity extends MichatBaseActivity implements View.OnClickListener {
    public static final String EXTRA_TAB = "tab";

    CircleImageView ivHead;
    TextView tvNickname;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTopTitleBar() {
        // This replaces the base version entirely, so the bar gets no back arrow and no
        // TitleBarCall is registered. titleBar is non-null here because hasTitleBar keeps its
        // default of true.
        titleBar.setCenterText("我的", R.color.TitleBarTextColorPrimary);
    }

    @Override
    protected void initView() {
        // Looked up by hand, since these fields carry no BindView annotations for ButterKnife to
        // fill.
        ivHead = (CircleImageView) findViewById(R.id.iv_head);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        findViewById(R.id.tv_edit_profile).setOnClickListener(this);
        findViewById(R.id.tv_settings).setOnClickListener(this);
    }

    /**
     * The profile is fetched again each time the tab shows, so edits made elsewhere appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new UserService().fetchPersonalInfo(new PersonalInfo(), new TypedResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                // The answer may arrive after the screen has begun closing. Returning then skips
                // touching views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                tvNickname.setText(info.nickname);
                // The small head photo is preferred. An empty smallheadpho with a set headpho
                // loads headpho, and when both are empty no load starts and the view keeps what it
                // already shows.
                String head = !StringUtils.isEmpty(info.smallheadpho) ? info.smallheadpho : info.headpho;
                if (!StringUtils.isEmpty(head)) {
                    // If the load fails, head_default is shown instead.
                    ImageLoader.with(MainActivity.this).load(head).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.head_default).into(ivHead);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Code -1 shows a fixed network-failure message, and any other code shows the msg
                // it came with as given.
                showShortToast(code == -1 ? "网络连接失败，请稍后重试" : msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_profile:
                startActivity(new Intent(this, SetUserInfoActivity.class).putExtra("needreturn", true));
                break;
            case R.id.tv_settings:
                startActivity(new Intent(this, CommonSettingListActivity.class).putExtra("index", 1));
                break;
        }
    }
}
