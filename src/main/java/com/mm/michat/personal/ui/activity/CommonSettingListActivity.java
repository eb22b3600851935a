/*
 * Shows a server-supplied list of switch settings and sends each switch change back to the server.
 * getIntentData reads the "index" extra, beforeCreate measures the status bar height that initView
 * then uses to size a spacer image, and initView builds the adapter and calls requestData.
 * requestData fetches only when index is 1 and hands the result to showSettingList, which fills
 * the title, the "more" link and the rows. Each row holder reports a change through
 * settingChangeListener, which forwards a 0 or 1 state to submitSetting. The EventBus registration
 * made in onCreate and dropped in onDestroy lets three event types trigger a reload.
 */
package com.mm.michat.personal.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.personal.adapter.SettingListViewHolder;
import com.mm.michat.personal.model.SettingListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StatusBarUtil;
import unnamed.BaseListViewHolder;
import unnamed.BaseListAdapter;
import unnamed.AppLogger;
import unnamed.RefreshEvent;
import unnamed.UrlRouter;
import unnamed.ClickListener;
import unnamed.ObjectResultCallback;
import unnamed.TypedResultCallback;
import unnamed.ReloadEvent;
import unnamed.NamedPrice;
import unnamed.SettingService;
import unnamed.DensityUtils;
import unnamed.ToastUtils;

public class CommonSettingListActivity extends MichatBaseActivity {
    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;
    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;
    @BindView(R.id.iv_topback)
    public ImageView iv_topback;
    @BindView(R.id.tv_more)
    public TextView tv_more;
    @BindView(R.id.tv_centertitle)
    public TextView tv_centertitle;

    /**
     * Target of the top-right "more" text; set from each non-null list result and opened only when
     * non-empty.
     */
    private String moreLink;
    /**
     * Rows of the last non-null result; a later null result keeps them, so showSettingList then
     * redraws the previous rows.
     */
    private List<SettingListBean.SettingMenuBean> beanList;

    /**
     * Built in initView but attached to the RecyclerView only once showSettingList has rows to
     * show.
     */
    private BaseListAdapter<SettingListBean.SettingMenuBean> settingAdapter;
    /**
     * Used only for submitting switch changes; requestData builds its own SettingService for each
     * fetch.
     */
    private SettingService settingApi = new SettingService();

    /**
     * Only index 1 makes requestData fetch anything; any other value leaves the list in whatever
     * state showProgress() set.
     */
    private int mIndex=0;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mIndex=getIntent().getIntExtra("index",0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_commonsettinglist;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    /**
     * Pixel height of the status bar, filled in beforeCreate and read by initView to size the
     * spacer under the translucent status bar.
     */
    private int statusBarHeight = 0;

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // Bits in the mask are replaced by the flags, so translucent status is turned on and
        // fullscreen is turned off: content draws under a status bar that stays visible.
        this.getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // Looks up the platform's status bar dimension by name; a result of 0 means it was not
            // found.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            // A missing or zero-sized dimension, or any exception in this block, falls back to 20
            // dp converted through DensityUtils.
            if (statusBarHeight <= 0) {
                statusBarHeight = DensityUtils.dp2px(MiChatApplication.getContext(), 20);
            }

        } catch (Exception e) {
            AppLogger.e(e.getMessage());
            statusBarHeight = DensityUtils.dp2px(MiChatApplication.getContext(), 20);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarMode(this, true);
        // The status background image gets exactly the status bar height, so the content below it
        // starts under the translucent bar rather than behind it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        ivStatusbg.setLayoutParams(layoutParams);
        ivStatusbg.setPadding(0, statusBarHeight, 0, 0);
        setImmersive(getResources().getColor(R.color.transparent0), false);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary);
        // Each row holder receives settingChangeListener, which is the only route from a switch
        // change to submitSetting.
        settingAdapter = new BaseListAdapter<SettingListBean.SettingMenuBean>(CommonSettingListActivity.this) {
            @Override
            public BaseListViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                return new SettingListViewHolder(parent, CommonSettingListActivity.this,settingChangeListener,1);
            }
        };
        // With no animator, rows replaced on reload are redrawn without change animations.
        recyclerView.setItemAnimator(null);
        requestData();
    }


    @OnClick({R.id.iv_topback, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_topback:
                finish();
                break;
            case R.id.tv_more:
                // moreLink stays null until a result carrying a link arrives, so a tap before that
                // does nothing.
                if (!TextUtils.isEmpty(moreLink))
                    UrlRouter.open(moreLink, CommonSettingListActivity.this);
                break;
        }
    }


    private void requestData() {
        try {
            // Each fetch callback ends by switching this progress view to the rows or to the empty
            // view.
            recyclerView.showProgress();
            if(mIndex==1){
                new SettingService().getSettingList(new TypedResultCallback<SettingListBean>() {
                    @Override
                    public void onSuccess(SettingListBean list) {
                        showList(list);

                    }

                    public void showList(SettingListBean list) {
                        showSettingList(list);

                    }

                    @Override
                    public void onFail(int errorNo, String errorMsg) {
                        // Messages are matched case-insensitively; for example
                        // "java.net.UnknownHostException: ..." lowercases to contain
                        // "unknownhost", so the toast shows the localized network-error text
                        // instead of the raw exception text.
                        if (errorMsg.toLowerCase().indexOf("unknownhost") > -1 || errorMsg.toLowerCase().indexOf("connect") > -1) {
                            errorMsg = "手机网络异常，请重试";
                            AppLogger.e("getUserAuthCenterData, string:" + errorMsg);
                        }
                        ToastUtils.showMessage(errorMsg);
                        // Failure replaces the progress indicator with the empty view.
                        if (recyclerView != null) {
                            recyclerView.showEmpty();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void showSettingList(SettingListBean list) {
        try {
            // The title and "more" views change only when the new values are non-empty; empty
            // values leave the previous text and visibility in place.
            if (list != null) {

                beanList = list.beanList;
                moreLink = list.moreLink;
                if (!TextUtils.isEmpty(list.textMore)) {
                    tv_more.setText(list.textMore);
                    tv_more.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(list.title)) {
                    tv_centertitle.setText(list.title);
                    tv_centertitle.setVisibility(View.VISIBLE);
                }
            }

            // An empty or missing list goes to showEmpty(), the same state used on request
            // failure.
            if (settingAdapter != null&&beanList!=null) {
                int listSize = beanList.size();
                if (listSize > 0) {
                    // Clearing first keeps a reload from appending a second copy of the rows.
                    settingAdapter.clear();
                    // Each bean gets its list position before the adapter receives it, e.g. three
                    // rows get indexes 0, 1 and 2.
                    for (int i = 0; i < listSize; i++) {
                        beanList.get(i).index=i;
                    }
                    settingAdapter.addAll(beanList);
                    // The adapter is reattached on each load; the first successful load is also
                    // the first time it reaches the RecyclerView.
                    recyclerView.setAdapter(settingAdapter);
                    if (recyclerView != null) {
                        recyclerView.showRecycler();
                    }
                } else {
                    if (recyclerView != null) {
                        recyclerView.showEmpty();
                    }
                }
            } else {
                if (recyclerView != null) {
                    recyclerView.showEmpty();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row holders call this with the new switch state, the setting key and a ClickListener to
     * notify once the server accepts the change.
     */
    private ObjectResultCallback settingChangeListener=new ObjectResultCallback() {
        @Override
        public void onResult(int switchValue, Object settingKey, Object valueChangeListener) {
            // Only states 0 and 1 are submitted, sent as the strings "0" and "1"; any other value
            // is ignored.
            if(switchValue==0||switchValue==1){
                final String value=String.valueOf(switchValue);
                // The casts need settingKey to be a String and valueChangeListener to be a
                // ClickListener or null.
                final String key= (String) settingKey;
                AppLogger.d("去设置的值:"+key+"  value:"+value);
                submitSetting(key,value, (ClickListener) valueChangeListener);
            }
        }
    };



    private void submitSetting( final String key,final String value, final ClickListener listener) {

        settingApi.updateSetting(key, value, new TypedResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The server's result text is shown as is; concatenating with "" turns a null
                // result into the text "null".
                ToastUtils.showMessage("" + result);
                // The row is told of success with code 1 and the submitted value; on failure it is
                // not called, so the row gets no confirmation.
                if(listener!=null){
                    listener.onclick(1,value);
                }
            }

            @Override
            public void onFail(int  errorCode, String errorMsg) {
                // Code -1 gets a fixed network-failure toast; any other code shows the server's
                // message.
                if(errorCode==-1){
                    showShortToast("设置失败，请检查网络");
                }else {
                    showShortToast(errorMsg);
                }
            }
        });
    }


    /**
     * Refresh, reload and NamedPrice events all re-run requestData on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final RefreshEvent event) {
        // isDestroyed exists only from API 17, so older devices skip the lifecycle check and
        // always reload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final ReloadEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final NamedPrice event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        requestData();
    }



}
