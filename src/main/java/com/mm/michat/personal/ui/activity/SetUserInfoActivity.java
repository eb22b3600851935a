/*
 * Lets the signed-in user edit their profile, submitting it from the title bar's right button. It
 * first shows a locally stored copy of the profile, then replaces it with the copy fetched from
 * the server. Every edit, whether from a wheel picker, a child screen or an upload, is written
 * into the shared personalInfo object and sets infoChanged, which exitActivity checks before
 * leaving. A recording dialog captures a voice memo, uploads it and saves its URL and length, and
 * the saved memo can be played back with a seek bar driven by a Handler. Account binding for Wx
 * and QQ is driven by EventBus and the Tencent SDK callbacks, and EventBus also carries head-image
 * updates in and price and refresh events out.
 */
package com.mm.michat.personal.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.SuperTextView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.FlowLayout;
import com.mm.michat.home.ui.widget.DrawableCenterButton;
import com.mm.michat.login.entity.QqUserInfo;
import com.mm.michat.login.entity.WxOpenInfo;
import com.mm.michat.login.entity.WxUserInfo;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.ui.widget.LabelTextviewForUserinfo;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.utils.NetworkUtil;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppEnvironment;
import unnamed.ApiCredentials;
import unnamed.AppLogger;
import unnamed.AppNavigator;
import unnamed.AudioRecorder;
import unnamed.AreaPicker;
import unnamed.BirthdayPicker;
import unnamed.ColorCompat;
import unnamed.ConfirmDialog;
import unnamed.DensityUtils;
import unnamed.EmotionPicker;
import unnamed.FileDownloader;
import unnamed.HeadImageEvent;
import unnamed.ImageLoader;
import unnamed.ImagePicker;
import unnamed.LegacyBase;
import unnamed.MainNavigator;
import unnamed.NamedPrice;
import unnamed.NumberPicker;
import unnamed.PictureResultParser;
import unnamed.PreferencesStore;
import unnamed.ParsedResponse;
import unnamed.QqLoginHelper;
import unnamed.QqLoginListener;
import unnamed.RealVerificationResultDialog;
import unnamed.RefreshEvent;
import unnamed.ServerConfig;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TypedResultCallback;
import unnamed.TypedValue;
import unnamed.UploadResult;
import unnamed.UploadService;
import unnamed.UserAgentProvider;
import unnamed.UserService;
import unnamed.VoicePlayer;
import unnamed.WheelPickerDialog;
import unnamed.WorkPicker;
import unnamed.WxApi;
import unnamed.WxCodeEvent;
import unnamed.WxLoginManager;

public class SetUserInfoActivity extends MichatBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.addheadpho)
    public RelativeLayout addheadpho;
    @BindView(R.id.layout_nickname)
    public RelativeLayout layoutNickname;
    @BindView(R.id.divider01)
    public ImageView divider01;
    @BindView(R.id.divider03)
    public ImageView divider03;
    @BindView(R.id.face_auth_layout)
    public RelativeLayout faceAuthLayout;
    @BindView(R.id.stv_nickname)
    public TextView stvNickname;
    @BindView(R.id.stv_birthday)
    public TextView stvBirthday;
    @BindView(R.id.stv_memotext)
    public TextView stvMemotext;
    @BindView(R.id.stv_height)
    public TextView stvHeight;
    @BindView(R.id.stv_wc)
    public TextView stvWc;
    @BindView(R.id.stv_work)
    public TextView stvWork;
    @BindView(R.id.stv_area)
    public TextView stvArea;
    @BindView(R.id.stv_interest)
    public TextView stvInterest;
    @BindView(R.id.tv_emotion)
    public TextView tvEmotion;
    @BindView(R.id.iv_headpho)
    public CircleImageView ivHeadpho;
    @BindView(R.id.layout_hasmemovoice)
    public RelativeLayout layoutHasmemovoice;
    @BindView(R.id.ib_play)
    public ImageButton ibPlay;
    @BindView(R.id.ib_replace)
    public ImageButton ibReplace;
    @BindView(R.id.layout_nomemovoice)
    public RelativeLayout layoutNomemovoice;
    @BindView(R.id.ib_transcribe)
    public ImageButton ibTranscribe;
    @BindView(R.id.tv_memotime)
    public TextView tvMemotime;
    @BindView(R.id.tv_memomemotime)
    public TextView tvMemomemotime;
    @BindView(R.id.selectlabel)
    public FlowLayout selectLabel;
    @BindView(R.id.labelhint)
    public TextView labelHint;
    @BindView(R.id.selectlikelabel)
    public FlowLayout selectLikelabel;
    @BindView(R.id.tv_likelabelhint)
    public TextView tvLikelabelhint;
    @BindView(R.id.layout_work)
    public RelativeLayout layoutWork;
    @BindView(R.id.layout_birthday)
    public RelativeLayout layoutBirthday;
    @BindView(R.id.layout_height)
    public RelativeLayout layoutHeight;
    @BindView(R.id.layout_wc)
    public RelativeLayout layoutWc;
    @BindView(R.id.layout_area)
    public RelativeLayout layoutArea;
    @BindView(R.id.layout_interest)
    public RelativeLayout layoutInterest;
    @BindView(R.id.layout_memotext)
    public RelativeLayout layoutMemotext;
    @BindView(R.id.layout_emotion)
    public RelativeLayout layoutEmotion;
    @BindView(R.id.layout_label)
    public RelativeLayout layoutLabel;
    @BindView(R.id.layout_likelabel)
    public RelativeLayout layoutLikelabel;
    @BindView(R.id.stv_bindweixin)
    public SuperTextView stvbindweixin;
    @BindView(R.id.stv_bindqq)
    public SuperTextView stvbindqq;
    @BindView(R.id.layout_selflabel)
    public LinearLayout layoutSelflabel;
    @BindView(R.id.layout_selflikeable)
    public LinearLayout layoutSelflikeable;
    @BindView(R.id.seekbar_time)
    public AppCompatSeekBar seekbarTime;
    @BindView(R.id.tv_reference)
    public TextView tvReference;
    private final int emptyFlag = 0;
    /**
     * Hold the raw "|"-separated label strings returned by the label screens, copied into
     * personalInfo.label and personalInfo.likelabel.
     */
    private String labelText = "";
    private String likeLabelText = "";
    /**
     * Set to true by every picker edit, child-screen result, accepted upload and saved voice memo.
     * exitActivity reads it to decide between finishing at once and asking whether to save.
     * Nothing in this class sets it back to false.
     */
    private boolean infoChanged = false;
    private String nickName = "";
    private String memoTextInput = "";
    private String interestText = "";
    /**
     * These three values are copied from personalInfo whenever a profile is loaded. After a
     * successful submit they are written to ApiCredentials and posted as NamedPrice events. This
     * screen has no control that edits them.
     */
    private String soundPrice = "0";
    private String videoPrice = "0";
    private String priceDesc = "";
    /**
     * Overwritten from the profile in showPersonalInfo. right_1_click uses it to pick which fields
     * are required. While it still holds "0", submitting only checks the nickname.
     */
    private String sex = "0";
    /**
     * Written into personalInfo.canvoice and canvideo. This happens when a switch changes, or as a
     * default in right_1_click when those fields are empty.
     */
    private String enabledFlag = "1";
    private String disabledFlag = "0";
    /**
     * Rebuilt from the split label strings each time showLabels or showLikeLabels draws the chips.
     */
    private List<String> labelList = new ArrayList<>();
    private List<String> likeLabelList = new ArrayList<>();
    //微信
    private WxApi wxApi = new WxApi();
    private WxUserInfo wxUserInfo;
    private WxOpenInfo wxOpenInfo;
    //录音
    DrawableCenterButton recordButton;//录制按钮；
    DrawableCenterButton stopRecordButton;//停止按钮
    DrawableCenterButton saveRecordButton;//保存按钮
    DrawableCenterButton cancelRecordButton; //取消按钮

    ImageView closeRecordView;//关闭录音界面
    ImageView recordingView;//录音过程
    ImageView playImageView;  //播放录音按钮。
    TextView recordTimeText;//录音时长。

    LinearLayout recordBgLayout;
    LinearLayout saveSoundLayout;//保存布局
    LinearLayout recordStopLayout;//录音和重录布局。
    /**
     * File the recorder writes to. It is created in the start-record click from the current
     * voicePath.
     */
    File recordFile;
    FrameLayout recordLayout;//录音按钮所在布局位置
    Dialog recordDialog;//录音对话框
    AudioRecorder voiceRecorder;
    /**
     * Target path of the next recording: the audio directory, a millisecond timestamp and ".mp3".
     * Re-record and a successful upload each replace it with a fresh timestamped name, so each
     * take gets its own file.
     */
    private String voicePath = FileUtil.AUDIO_DIR + System.currentTimeMillis() + ".mp3";
    /**
     * Whole seconds counted by recordTimer. Saving is refused below 5, and the value is sent to
     * the server as the memo length.
     */
    private int recordSeconds = 0;
    /**
     * Once a memo download fails, later play taps show the failure toast without trying again, for
     * as long as this activity lives.
     */
    private boolean downloadFailed = false;
    //播放语音相关
    boolean isPlaying = false;
    boolean isRecordPlaying = false;
    private File playFile;
    /**
     * Local path of the saved memo. It is rebuilt on each play tap from the last path segment of
     * personalInfo.memoSound.
     */
    private String playPath;//播放文件路径

    UserService userApi = new UserService();
    UploadService uploadManager = new UploadService();
    /**
     * The single profile object that every handler edits in place and that right_1_click sends
     * whole. initData may replace it twice, first with the stored copy and then with the fetched
     * one, and each replacement discards values set on the earlier object.
     */
    PersonalInfo personalInfo = new PersonalInfo();
    /**
     * Read from the "needreturn" intent extra. After a successful submit, true simply finishes;
     * false opens the main screen's "me" tab and then finishes.
     */
    boolean needReturn = false;
    @Override
    protected void getIntentData(){
         needReturn = getIntent().getBooleanExtra("needreturn",false);
    }
    boolean isFemaleUser = false;
    /**
     * Sets up the status and title bars, chooses row visibility from the stored sex code,
     * registers every row as a click target and attaches the Wx and QQ binding helpers.
     */
    @Override
    protected void initView() {
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_statusbar_background);
        titleBar.setBackgroundResource(R.drawable.tpv_titlebar_background);
        // The layout is chosen from the sex code stored in ApiCredentials, before any profile has
        // loaded. "2" shows the self-label row and hides the like-label row; any other value does
        // the reverse. showPersonalInfo later adjusts stvWc and divider01 again from the profile's
        // own sex.
        if (ApiCredentials.getSex().equals("2")) {
            isFemaleUser = true;
            stvWc.setVisibility(View.GONE);
            divider01.setVisibility(View.VISIBLE);
            tvReference.setVisibility(View.GONE);
            layoutWc.setVisibility(View.GONE);
            layoutSelflabel.setVisibility(View.VISIBLE);
            layoutSelflikeable.setVisibility(View.GONE);
        } else {
            isFemaleUser = false;
            stvWc.setVisibility(View.GONE);
            divider01.setVisibility(View.GONE);
            tvReference.setVisibility(View.GONE);
            layoutWc.setVisibility(View.GONE);
            layoutSelflabel.setVisibility(View.GONE);
            layoutSelflikeable.setVisibility(View.VISIBLE);
        }
        layoutNickname.setOnClickListener(this);
        ivHeadpho.setOnClickListener(this);
        layoutBirthday.setOnClickListener(this);
        layoutArea.setOnClickListener(this);
        layoutHeight.setOnClickListener(this);
        layoutWc.setOnClickListener(this);
        layoutWork.setOnClickListener(this);
        addheadpho.setOnClickListener(this);
        layoutInterest.setOnClickListener(this);
        layoutMemotext.setOnClickListener(this);
        layoutEmotion.setOnClickListener(this);
        layoutLabel.setOnClickListener(this);
        layoutLikelabel.setOnClickListener(this);
        stvbindweixin.setOnClickListener(this);
        stvbindqq.setOnClickListener(this);
        ibTranscribe.setOnClickListener(this);
        ibPlay.setOnClickListener(this);
        ibReplace.setOnClickListener(this);
        faceAuthLayout.setOnClickListener(this);

        // While the "isfrist" preference is true, no back arrow is shown and onBackPressed ignores
        // back presses. A successful submit sets the preference to false.
        if (!PreferencesStore.getBoolean("isfrist")) {
            titleBar.setLeftImage(R.drawable.ic_top_back);
        }
        titleBar.setRightText("提交", R.color.TitleBarTextColorPrimary);
        titleBar.setCenterText("编辑资料", R.color.TitleBarTextColorPrimary);
        // Registers this activity for title-bar clicks, which arrive at right_1_click (submit) and
        // left_1_click (back).
        titleBar.setTitleBarCall(this);
        // Attaches this screen and its Wx row to the shared login manager. setWxCodeEvent later
        // matches incoming codes against this row's id, and onDestroy detaches.
        WxLoginManager.getInstance().attach(this, stvbindweixin);
        // qqLoginListener is a field initializer, so it already exists when the helper is built
        // here. Its onActivityResult is fed from this activity's onActivityResult.
        qqLoginHelper = new QqLoginHelper(this, stvbindqq, qqLoginListener);
    }


    /**
     * Page-start and session-resume statistics calls, paired with the end and pause calls in
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
    /**
     * Shows the stored copy of the profile at once if there is one, then asks the server for the
     * current profile and shows that when it arrives.
     */
    @Override
    protected void initData() {
       //先本地加载一遍资料，再请求服务器资料
        PreferencesStore preferences = new PreferencesStore(AppConstants.SYSTEM_SETTING_TABLE_BACKUP);
        // The backup table stores a response string under the self-info URL as its key.
        // parseResult unwraps it, and Gson maps the body into PersonalInfo. When nothing is
        // stored, the blank PersonalInfo created at field initialisation is kept and nothing is
        // shown yet.
        String settingJson = preferences.getString(ServerConfig.UserInfoUrls.userInfoByselfUrl, "");
        if (!StringUtils.isEmpty(settingJson)) {
            ParsedResponse responseSettingJson = UserAgentProvider.parseResult(settingJson);
            Gson mgson = new Gson();
            personalInfo = mgson.fromJson(responseSettingJson.getBody(),PersonalInfo.class);
            soundPrice = personalInfo.soundprice;
            videoPrice = personalInfo.videoprice;
            priceDesc = personalInfo.pricedesc;
            showPersonalInfo(personalInfo);
        }
        // The current personalInfo, stored copy or blank, is handed to the request. On success the
        // callback replaces the field with the object it receives.
        userApi.fetchPersonalInfo(personalInfo,new TypedResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                personalInfo = info;
                soundPrice = personalInfo.soundprice;
                videoPrice = personalInfo.videoprice;
                priceDesc = personalInfo.pricedesc;

                // Caches the fresh profile values in ApiCredentials so the rest of the app reads
                // the same phone, head photo, prices and switches. Both phone setters and both sex
                // setters receive the same value.
                ApiCredentials.setBindPhone(info.bind_phonenumber);
                ApiCredentials.setPhoneBound(info.bind_phonenumber);
                ApiCredentials.setHeadPhoto(personalInfo.headpho);
                ApiCredentials.setSmallHeadPhoto(personalInfo.headpho);
                ApiCredentials.setVideoPrice(videoPrice);
                ApiCredentials.setSoundPrice(soundPrice);
                ApiCredentials.setPriceDesc(priceDesc);
                ApiCredentials.setVoiceEnabled(info.canvoice);
                ApiCredentials.setVideoEnabled(info.canvideo);
                ApiCredentials.setSexCode(info.sex);
                ApiCredentials.setGenderCode(info.sex);


                showPersonalInfo(personalInfo);
            }
            @Override
            public void onFail(int code, String msg) {
                // A code of -1 is reported as a connection failure. Any other code shows the
                // server's message.
                if (code == -1){
                    ToastUtils.showMessage("网络连接失败，请稍后重试");
                }else {
                    ToastUtils.showMessage(msg);
                }

            }
        });

    }

    /**
     * Called at the end of showPersonalInfo, after the texts are set. Each non-empty field keeps
     * its text in the primary colour; each empty field gets a placeholder in the hint colour. A
     * married value of "0" counts as unset, like an empty one.
     */
    void updateHintColors() {
        if(!StringUtils.isEmpty(personalInfo.nickname)){
            stvNickname.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
        }else{
            stvNickname.setText("请填写昵称");
            stvNickname.setTextColor(ColorCompat.getColor(this, R.color.TextColorFinal));
        }

        if(!StringUtils.isEmpty(personalInfo.birthday)){
            stvBirthday.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
        }else{
            stvBirthday.setText("请选择出生年月");
            stvBirthday.setTextColor(ColorCompat.getColor(this, R.color.TextColorFinal));
        }

        if(!StringUtils.isEmpty(personalInfo.memoText)){
            stvMemotext.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
        }else{
            stvMemotext.setText("请填写个性签名");
            stvMemotext.setTextColor(ColorCompat.getColor(this, R.color.TextColorFinal));
        }

        // With a saved voice memo the seek bar replaces the duration hint, and voicePlayListener
        // then moves the bar during playback.
        if(!StringUtils.isEmpty(personalInfo.memoSound)){
            tvMemomemotime.setVisibility(View.GONE);
            seekbarTime.setVisibility(View.VISIBLE);
        }else{
            tvMemomemotime.setVisibility(View.VISIBLE);
            seekbarTime.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(personalInfo.height)){
            stvHeight.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
        }else{
            stvHeight.setText("请选择身高");
            stvHeight.setTextColor(ColorCompat.getColor(this, R.color.TextColorFinal));
        }

        if(!StringUtils.isEmpty(personalInfo.wc)){
            stvWc.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
        }else{
            stvWc.setText("请选择胸围");
            stvWc.setTextColor(ColorCompat.getColor(this, R.color.TextColorFinal));
        }

        if(!StringUtils.isEmpty(personalInfo.work)){
            stvWork.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
        }else{
            stvWork.setText("请选择职业");
            stvWork.setTextColor(ColorCompat.getColor(this, R.color.TextColorFinal));
        }
        if(!StringUtils.isEmpty(personalInfo.area)){
            stvArea.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
        }else{
            stvArea.setText("请选择城市");
            stvArea.setTextColor(ColorCompat.getColor(this, R.color.TextColorFinal));
        }

        if(!StringUtils.isEmpty(personalInfo.interest)){
            stvInterest.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
        }else{
            stvInterest.setText("请填写兴趣");
            stvInterest.setTextColor(ColorCompat.getColor(this, R.color.TextColorFinal));
        }

        if(!StringUtils.isEmpty(personalInfo.married) && !personalInfo.married.equals("0")){
            tvEmotion.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
        }else{
            tvEmotion.setText("请选择当前情感状态");
            tvEmotion.setTextColor(ColorCompat.getColor(this, R.color.TextColorFinal));
        }

        // The face-verification row and its divider appear only when verify is exactly "0". A null
        // or any other value hides them.
        if (personalInfo.verify != null && personalInfo.verify.equals("0")){
            faceAuthLayout.setVisibility(View.VISIBLE);
            divider03.setVisibility(View.VISIBLE);
        }else {
            faceAuthLayout.setVisibility(View.GONE);
            divider03.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the profile's sex into the field that right_1_click reads, then fills every row, the
     * label chips, the head image and both binding rows from the given profile. It ends by
     * re-applying the hint colours.
     */
    public void showPersonalInfo(PersonalInfo personalInfo) {
        sex = personalInfo.sex;
        // An empty sex leaves the bust-row visibility as initView set it. "2" shows stvWc and
        // divider01, and any other value hides them.
        if (!StringUtils.isEmpty(sex)) {
            if (sex.equals("2")) {
                stvWc.setVisibility(View.VISIBLE);
                divider01.setVisibility(View.VISIBLE);
                tvReference.setVisibility(View.GONE);
            } else {
                stvWc.setVisibility(View.GONE);
                divider01.setVisibility(View.GONE);
                tvReference.setVisibility(View.GONE);
            }
        }
        if (!StringUtils.isEmpty(personalInfo.memoSound)) {
            layoutNomemovoice.setVisibility(View.GONE);
            layoutHasmemovoice.setVisibility(View.VISIBLE);
            // memomemotime holds whole seconds. "12" is shown as "12" followed by the seconds
            // unit.
            tvMemotime.setText(personalInfo.memomemotime + "秒");
        } else {
            layoutNomemovoice.setVisibility(View.VISIBLE);
            layoutHasmemovoice.setVisibility(View.GONE);
        }


        if (!StringUtils.isEmpty(personalInfo.nickname)) {
            stvNickname.setText(personalInfo.nickname);
        } else {
            stvNickname.setText("请填写昵称");
        }

        if (!StringUtils.isEmpty(personalInfo.birthday)) {
            stvBirthday.setText(personalInfo.birthday);
        } else {
            stvBirthday.setText("请选择出生年月");
        }

        if (!StringUtils.isEmpty(personalInfo.area)) {
            stvArea.setText(personalInfo.area);
        } else {
            stvArea.setText("请选择城市");
        }

        if (!StringUtils.isEmpty(personalInfo.height)) {
            // Height is shown with a "CM" suffix here, while a value picked in the height wheel is
            // shown with " 厘米".
            stvHeight.setText(personalInfo.height + "CM");
        } else {
            stvHeight.setText("请选择身高");
        }


        if (!StringUtils.isEmpty(personalInfo.work)) {
            stvWork.setText(personalInfo.work);
        } else {
            stvWork.setText("请选择职业");
        }

        if (!StringUtils.isEmpty(personalInfo.wc)) {
            stvWc.setText(personalInfo.wc);
        } else {
            stvWc.setText("请选择胸围");
        }

        // Interest and memo text are cut to their first 8 characters with no marker. For example,
        // "abcdefghij" shows as "abcdefgh". onActivityResult adds "..." when it truncates the same
        // fields.
        if (!StringUtils.isEmpty(personalInfo.interest)) {
            if (personalInfo.interest.length() > 8) {
                String interest = personalInfo.interest.substring(0, 8);
                stvInterest.setText(interest);
            } else {
                stvInterest.setText(personalInfo.interest);
            }
        } else {
            stvInterest.setText("请填写兴趣");
        }

        if (!StringUtils.isEmpty(personalInfo.memoText)) {
            if (personalInfo.memoText.length() > 8) {
                String memotext = personalInfo.memoText.substring(0, 8);
                stvMemotext.setText(memotext);
            } else {
                stvMemotext.setText(personalInfo.memoText);
            }
        } else {
            stvMemotext.setText("请填写个性签名");
        }


        // Relationship codes: "2" married, "4" in a relationship, "5" private, "0" shows the
        // placeholder. Any other non-empty value, including the "1" the emotion picker writes,
        // shows single. An empty value leaves the row as it was until updateHintColors sets the
        // placeholder.
        if (!StringUtils.isEmpty(personalInfo.married)) {
            if ("2".equals(personalInfo.married)) {
                tvEmotion.setText("已婚");
                tvEmotion.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
            } else if ("4".equals(personalInfo.married)) {
                tvEmotion.setText("恋爱中");
                tvEmotion.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
            } else if ("5".equals(personalInfo.married)) {
                tvEmotion.setText("保密");
                tvEmotion.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
            } else if ("0".equals(personalInfo.married)) {
                tvEmotion.setText("请选择当前情感状态");
                tvEmotion.setTextColor(ColorCompat.getColor(this, R.color.TextColorFinal));
            } else {
                tvEmotion.setText("单身");
                tvEmotion.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
            }
        }

        // Chips are redrawn only for non-empty strings, so an empty label field leaves whatever
        // chips or hint the row already shows.
        if (!StringUtils.isEmpty(personalInfo.label)) {
            showLabels(personalInfo.label);
        }

        if (!StringUtils.isEmpty(personalInfo.likelabel)) {
            showLikeLabels(personalInfo.likelabel);
        }


        //优先加载小头像，如果没有加载中头像，再没有加载原始头像或视频地址
        if (!StringUtils.isEmpty(personalInfo.smallheadpho)) {
            loadHeadImage(personalInfo.smallheadpho);
        } else if (!StringUtils.isEmpty(personalInfo.midleheadpho)) {
            loadHeadImage(personalInfo.midleheadpho);
        } else if (!StringUtils.isEmpty(personalInfo.headpho)) {
            loadHeadImage(personalInfo.headpho);
        } else if (!StringUtils.isEmpty(personalInfo.videourl)) {
            loadHeadImage(personalInfo.videourl);
        }


        // Each binding row shows the bound account's nickname. When nothing is bound it shows a
        // prompt to bind in the hint colour.
        if (!StringUtils.isEmpty(personalInfo.bind_qq_nickname)) {
            stvbindqq.setRightString(personalInfo.bind_qq_nickname);
            stvbindqq.setRightTextColor(getResources().getColor(R.color.TextColorPrimary3));
        } else {
            stvbindqq.setRightString("去绑定");
            stvbindqq.setRightTextColor(getResources().getColor(R.color.TextColorFinal));
        }

        if (!StringUtils.isEmpty(personalInfo.bind_wx_nickname)) {
            stvbindweixin.setRightString(personalInfo.bind_wx_nickname);
            stvbindweixin.setRightTextColor(getResources().getColor(R.color.TextColorPrimary3));
        } else {
            stvbindweixin.setRightString("去绑定");
            stvbindweixin.setRightTextColor(getResources().getColor(R.color.TextColorFinal));
        }


        // Must run after the texts above, because it only overrides rows whose fields are empty
        // and otherwise just sets the colour.
        updateHintColors();

    }

    /**
     * Submits personalInfo after checking the network and the required fields. exitActivity's save
     * button also calls this. Each failed check shows a toast and returns before any request is
     * made.
     */
    @Override
    public void right_1_click() {
        if (!NetworkUtil.isConnected()) {
            showShortToast("网络异常，请检查网络");
            return;
        }

        // For sex "2" the nickname, birthday, city, signature and a head photo are required. Empty
        // voice and video switches default to enabledFlag, and an empty height is sent as "未知".
        // Every other sex only requires a nickname.
        if (sex.equals("2")) {
            //必填项目：昵称，年龄，城市，头像，个性签名。
            if (TextUtils.isEmpty(personalInfo.nickname)) {
                showShortToast("请填写您的昵称");
                return;
            }
            if (TextUtils.isEmpty(personalInfo.birthday)) {
                showShortToast("请填写您的生日");
                return;
            }
            if (TextUtils.isEmpty(personalInfo.area)) {
                showShortToast("请填写您的城市");
                return;
            }
            if (TextUtils.isEmpty(personalInfo.memoText)) {
                showShortToast("请填写您的个性签名");
                return;
            }
            // Either the small or the full head photo is enough. The middle-size photo and the
            // video URL are not checked.
            if (TextUtils.isEmpty(personalInfo.smallheadpho) && TextUtils.isEmpty(personalInfo.headpho)) {
                showShortToast("请上传头像");
                return;
            }

            if (StringUtils.isEmpty(personalInfo.canvideo)) {
                personalInfo.canvideo = enabledFlag;
            }

            if (StringUtils.isEmpty(personalInfo.canvoice)) {
                personalInfo.canvoice = enabledFlag;
            }

            if (StringUtils.isEmpty(personalInfo.height)) {
                personalInfo.height = "未知";
            }
        } else {
            if (TextUtils.isEmpty(personalInfo.nickname)) {
                showShortToast("请填写您的昵称");
                return;
            }

        }

        // The loading indicator started here is dismissed at the start of both callbacks.
        showActionLoading("提交中");
        userApi.submitPersonalInfo(personalInfo, new TypedResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                AppLogger.logInfo(msg);
                dismissLoading();
                showShortToast("资料已经提交");

                // Writes the submitted values back to ApiCredentials. Both head-photo setters
                // receive the full-size URL.
                ApiCredentials.setHeadPhoto(personalInfo.headpho);
                ApiCredentials.setSmallHeadPhoto(personalInfo.headpho);
                ApiCredentials.setVideoPrice(videoPrice);
                ApiCredentials.setSoundPrice(soundPrice);
                ApiCredentials.setVoiceEnabled(personalInfo.canvoice);
                ApiCredentials.setVideoEnabled(personalInfo.canvideo);
                ApiCredentials.setVerifyStatus(personalInfo.verify);
                ApiCredentials.setFaceVerifyStatus(personalInfo.verify);
                ApiCredentials.setPriceDesc(priceDesc);
                // Clearing "isfrist" re-enables back navigation on this screen. The two events
                // tell listeners elsewhere about the current prices, and RefreshEvent asks them to
                // reload.
                PreferencesStore.putBoolean("isfrist", false);
                PreferencesStore.putBoolean("SettingParam", true);
                EventBus.getDefault().post(new NamedPrice("video",videoPrice));
                EventBus.getDefault().post(new NamedPrice("voice",soundPrice));
                EventBus.getDefault().post(new RefreshEvent());
                if(needReturn){
                    finish();
                }else{

                    MainNavigator.openTab(SetUserInfoActivity.this,"me");
                    finish();
                }


            }

            @Override
            public void onFail(int code, String msg) {
                AppLogger.logInfo(msg);
                dismissLoading();
                if (code == -1){
                    ToastUtils.showMessage("网络连接失败，请检查网络重试");
                }else {
                    ToastUtils.showMessage(msg);
                }

            }
        });

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setuserinfo;
    }

    /**
     * Left empty because the title bar is fully configured in initView.
     */
    @Override
    protected void initTopTitleBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * VoicePlayer is reached through getInstance, so the listeners added by this screen stay on it
     * until they are removed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        WxLoginManager.getInstance().detach();
        VoicePlayer.getInstance().removeListener(voicePlayListener);
        VoicePlayer.getInstance().removeListener(recordPlayerListener);
    }

    /**
     * Routes each row tap to a picker, a child screen or an action. Child screens for nickname,
     * signature, interest, labels and like labels are started with request codes 101, 102, 104,
     * 110 and 111. onActivityResult reads their edits by matching those numbers against the result
     * code.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.layout_nickname://昵称
                intent.setClass(this, SetNicknameActivity.class);
                // Returns before the child screen is started, so a null profile makes the tap do
                // nothing.
                if (personalInfo==null){
                    return;
                }
                if (StringUtils.isEmpty(personalInfo.nickname)) {
                    intent.putExtra("nickname", "");
                } else {
                    intent.putExtra("nickname", personalInfo.nickname);
                }
                startActivityForResult(intent, 101);
                break;
            case R.id.iv_headpho://头像
                // The preview always shows the full-size headpho, not the small image shown in the
                // row.
                AppNavigator.previewImage(this,personalInfo.headpho);
                break;
            case R.id.layout_birthday://生日
                BirthdayPicker birthdayPicker = (BirthdayPicker) configureWheel(new BirthdayPicker(this));
                birthdayPicker.setCycleDisable(true);
                // The selectable birth dates run from 1958-01-01 to 2000-12-30, and the wheel
                // opens on 1990-01-01.
                birthdayPicker.setMaxDate(2000, 12, 30);
                birthdayPicker.setMinDate(1958, 1, 1);
                birthdayPicker.setSelectedDate(1990, 1, 1);
                birthdayPicker.setOnDateSelectedListener(new BirthdayPicker.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        stvBirthday.setText(year + "-" + month + "-" + day);
                        stvBirthday.setTextColor(ColorCompat.getColor(SetUserInfoActivity.this, R.color.TextColorPrimary3));
                        personalInfo.birthday = year + "-" + month + "-" + day;
                        infoChanged = true;

                    }
                });
                birthdayPicker.show();
                break;
            case R.id.layout_area://省市区
                // With linkage on, the picker offers only the cities and counties of the chosen
                // province. execute opens it with the given province, city and county names passed
                // in.
                AreaPicker areaPicker = new AreaPicker(this);
                areaPicker.setCyclicEnabled(false);
                areaPicker.setLinkageEnabled(true);
                areaPicker.setOnAreaSelectedListener(new AreaPicker.OnAreaSelectedListener() {
                    @Override
                    public void onDataFailed() {
                        showShortToast("数据初始化失败");
                    }

                    @Override
                    public void onAreaSelected(Province province, City city, County county) {
                        // Without a county, the area is "province city"; with one it is "province
                        // city county". Parts are separated by single spaces, and the same string
                        // is shown and stored.
                        if (county == null) {
                            stvArea.setText(province.getAreaName() + " " + city.getAreaName());
                            personalInfo.area = province.getAreaName() + " " + city.getAreaName();
                            infoChanged = true;
                        } else {
                            stvArea.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                            personalInfo.area = province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName();
                            infoChanged = true;
                        }
                        stvArea.setTextColor(ColorCompat.getColor(SetUserInfoActivity.this, R.color.TextColorPrimary3));
                    }
                });
                areaPicker.execute("北京","北京市","朝阳区");
                break;

            case R.id.layout_height:// 身高
                // Heights run from 110 to 230 in steps of 1, starting at 172. Picking 175 stores
                // the plain string "175" and shows "175 厘米".
                final NumberPicker heightPicker = (NumberPicker) configureWheel(new NumberPicker(this));
                heightPicker.setCycleDisable(true);
                heightPicker.setOffset(2);
                heightPicker.setRange(110, 230, 1);//数字范围
                heightPicker.setDefaultValue(172);
                heightPicker.setLabel("厘米");
                heightPicker.setOnNumberSelectedListener(new NumberPicker.OnNumberSelectedListener() {

                    @Override
                    public void onNumberSelected(int index, Number item) {
                        stvHeight.setText(item.intValue() + " 厘米");
                        personalInfo.height = String.valueOf(item.intValue());
                        infoChanged = true;
                        stvHeight.setTextColor(ColorCompat.getColor(SetUserInfoActivity.this, R.color.TextColorPrimary3));
                    }
                });
                heightPicker.show();
                break;
            case R.id.layout_wc: // 胸围、三围
                // The bust wheel runs from 60 to 120, starting at 80. The picked value is stored
                // as a plain number string, the same way as height.
                final NumberPicker wcPicker = (NumberPicker) configureWheel(new NumberPicker(this));
                wcPicker.setCycleDisable(true);
                wcPicker.setOffset(2);
                wcPicker.setRange(60, 120, 1);//数字范围
                wcPicker.setDefaultValue(80);
                wcPicker.setLabel("厘米");
                wcPicker.setOnNumberSelectedListener(new NumberPicker.OnNumberSelectedListener() {

                    @Override
                    public void onNumberSelected(int index, Number item) {
                        stvWc.setText(item.intValue() + " 厘米");
                        stvWc.setTextColor(ColorCompat.getColor(SetUserInfoActivity.this, R.color.TextColorPrimary3));
                        personalInfo.wc = String.valueOf(item.intValue());
                        infoChanged = true;
                    }
                });
                wcPicker.show();
                break;

            case R.id.layout_work://职业
                // Two-level job picker. Index i of INDUSTRY_CATEGORIES must line up with entry i
                // of buildSubCategoryLists(), because the second level is looked up by the
                // first-level index. That list is rebuilt on every call.
                WorkPicker.DataProvider provider = new WorkPicker.DataProvider() {
                    @Override
                    @NonNull
                    public List<String> getFirstLevelItems() {
                        ArrayList<String> categoryList = new ArrayList<>();
                        for (int i = 0; i < AppConstants.INDUSTRY_CATEGORIES.length; i++) {
                            categoryList.add(AppConstants.INDUSTRY_CATEGORIES[i]);
                        }
                        return categoryList;
                    }

                    @Override
                    @NonNull
                    public List<String> getSecondLevelItems(int firstLevelIndex) {
                        ArrayList<String> subCategoryList = new ArrayList<>();
                        List<String[]> subCategories = AppConstants.buildSubCategoryLists();
                        for (int j = 0; j < subCategories.get(firstLevelIndex).length; j++) {
                            subCategoryList.add(subCategories.get(firstLevelIndex)[j]);
                        }
                        return subCategoryList;
                    }

                    @Override
                    @Nullable
                    public List<String> getThirdLevelItems(int firstLevelIndex, int secondLevelIndex) {
                        // Returning null for the third level leaves the picker with two levels,
                        // and the selection listener ignores thirdItem.
                        return null;
                    }

                    @Override
                    public boolean isLinked() {
                        return true;
                    }
                };
                WorkPicker workPicker = new WorkPicker(this, provider);
                workPicker = (WorkPicker) configureWheel(workPicker);
                workPicker.setCycleDisable(true);
                workPicker.setDefaultPosition(0, 0);
                workPicker.setOnWorkSelectedListener(new WorkPicker.OnWorkSelectedListener() {
                    @Override
                    public void onWorkSelected(String firstItem, String secondItem, String thirdItem) {
                        stvWork.setText(firstItem+ "-" + secondItem);
                        stvWork.setTextColor(ColorCompat.getColor(SetUserInfoActivity.this, R.color.TextColorPrimary3));
                        // Stored as "category-subcategory", with the same text shown in the row.
                        personalInfo.work = firstItem + "-" + secondItem;
                        infoChanged = true;
                    }
                });
                workPicker.show();
                break;
            case R.id.layout_emotion://情感状态
                // Display labels for the wheel. onEmotionPicked turns the picked text into the
                // code that showPersonalInfo reads back.
                String[] emotionLabels = new String[]{"保密", "单身", "恋爱中", "已婚"};
                final EmotionPicker emotionPicker = (EmotionPicker) configureWheel(new EmotionPicker(this, emotionLabels));
                emotionPicker.setCycleDisable(true);
                emotionPicker.setOffset(2);//偏移量。
                emotionPicker.setOnItemSelectedListener(new EmotionPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index, Object item) {
                        onEmotionPicked(index, (String) item);
                    }

                    // Maps the picked text to its code: single "1", married "2", in a relationship
                    // "4", private "5". Any other text stores "0" and shows the placeholder. These
                    // text matches must stay in step with emotionLabels above.
                    public void onEmotionPicked(int index, String text) {
                        if (text.equals("单身")) {
                            personalInfo.married = "1";
                            tvEmotion.setText("单身");
                            tvEmotion.setTextColor(ColorCompat.getColor(SetUserInfoActivity.this, R.color.TextColorPrimary3));
                        } else if (text.equals("已婚")) {
                            personalInfo.married = "2";
                            tvEmotion.setText("已婚");
                            tvEmotion.setTextColor(ColorCompat.getColor(SetUserInfoActivity.this, R.color.TextColorPrimary3));
                        } else if (text.equals("恋爱中")) {
                            personalInfo.married = "4";
                            tvEmotion.setText("恋爱中");
                            tvEmotion.setTextColor(ColorCompat.getColor(SetUserInfoActivity.this, R.color.TextColorPrimary3));
                        } else if (text.equals("保密")) {
                            personalInfo.married = "5";
                            tvEmotion.setText("保密");
                            tvEmotion.setTextColor(ColorCompat.getColor(SetUserInfoActivity.this, R.color.TextColorPrimary3));
                        } else {
                            personalInfo.married = "0";
                            tvEmotion.setText("请选择当前情感状态");
                            tvEmotion.setTextColor(ColorCompat.getColor(SetUserInfoActivity.this, R.color.TextColorFinal));
                        }
                    }
                });
                emotionPicker.show();
                break;
            case R.id.layout_interest: //兴趣爱好
                intent.setClass(this, SetInterestActivity.class);
                if (personalInfo==null){
                    return;
                }
                if (StringUtils.isEmpty(personalInfo.interest)) {
                    intent.putExtra("interest", "");
                } else {
                    intent.putExtra("interest", personalInfo.interest);
                }
                startActivityForResult(intent, 104);
                break;
            case R.id.layout_memotext://个性签名
                intent.setClass(this, SetMemotextActivity.class);
                if (personalInfo==null){
                    return;
                }
                if (StringUtils.isEmpty(personalInfo.memoText)) {
                    intent.putExtra("memotext", "");
                } else {
                    intent.putExtra("memotext", personalInfo.memoText);
                }
                startActivityForResult(intent, 102);
                break;
            // Picks a check photo with request code 105. Its upload stores checkHeadpho rather
            // than the displayed head image.
            case R.id.addcheckheadpho://审核头像
                ImagePicker.pickCheckPhoto(this,105);
                break;
            case R.id.addheadpho://封面头像更换
                // Request code 103 is handled in onActivityResult as a head-photo upload with an
                // audit step.
                ImagePicker.pickHeadPhoto(this,103);
                break;
            case R.id.layout_label://个人标签
                // The page flag is set to "0" before either label screen is opened. Both screens
                // get needReturn true, and their results come back under result codes 110 and 111.
                MiChatApplication.setPageFlag("0");
                Intent labelIntent = new Intent();
                labelIntent.setClass(this, SetUserLabelActivity.class);
                labelIntent.putExtra("labeltext", personalInfo.label);
                labelIntent.putExtra("needReturn",true);
                startActivityForResult(labelIntent, 110);
                break;
            case R.id.layout_likelabel://喜欢标签
                MiChatApplication.setPageFlag("0");
                Intent likeLabelIntent = new Intent(this,SetUserLikeLabelActivity2.class);
                likeLabelIntent.putExtra("likelabeltext",personalInfo.likelabel);
                likeLabelIntent.putExtra("needReturn",true);
                startActivityForResult(likeLabelIntent,111);
                break;

            // Stops memo playback before recording. The recording dialog opens only when
            // callStatus is 0; otherwise a toast says recording is unavailable during a call.
            case R.id.ib_transcribe://立即录制
                if (isPlaying) {
                    VoicePlayer.getInstance().stop();
                }
                if (MiChatApplication.callStatus == 0) {
                    showRecordDialog();
                }else{
                    ToastUtils.showMessage("正在通话中，无法使用录音功能!");
                }
                break;
            case R.id.ib_play://播放语音
                // The local file is named after the last path segment of the memo URL. For
                // example, ".../voice/abc.mp3" becomes AUDIO_DIR + "abc.mp3". With an empty
                // memoSound, playPath keeps whatever value it already had.
                if (!StringUtils.isEmpty(personalInfo.memoSound)) {
                    int lastSlash = personalInfo.memoSound.lastIndexOf("/");
                    String fileName = personalInfo.memoSound.substring(lastSlash + 1, personalInfo.memoSound.length());
                    playPath = FileUtil.AUDIO_DIR + fileName;
                }
                playFile = new File(playPath);

                // The listener is attached before play starts so onPlayStart can size the seek bar
                // and set isPlaying, which makes the next tap stop playback.
                VoicePlayer.getInstance().addListener(voicePlayListener);
                if (isPlaying){
                    VoicePlayer.getInstance().stop();
                }else{
                    try {
                        // A file already at playPath is played directly. Otherwise the memo is
                        // downloaded to playPath and played from the download callback. After one
                        // failed download, the download path is not tried again.
                        if (playFile.exists()) {
                            VoicePlayer.getInstance().play(playPath, playCompletionListener, playErrorListener);
                        } else {
                            if (!downloadFailed) {
                                FileDownloader downloader = new FileDownloader(personalInfo.memoSound, new FileDownloader.DownloadListener() {
                                    @Override
                                    public void downloadComplete(String url) {
                                        VoicePlayer.getInstance().play(playPath, playCompletionListener, playErrorListener);
                                    }

                                    @Override
                                    public void downloadFailed(int errorCode) {
                                        // The partial file is removed so that a later tap does not
                                        // find it at playPath and try to play it as if it were
                                        // complete.
                                        if (playFile != null && playFile.exists()) {
                                            playFile.delete();
                                        }
                                        downloadFailed = true;
                                        showShortToast("语音加载失败~");
                                    }

                                    @Override
                                    public void downloading(int percentage) {

                                    }
                                },true);
                                downloader.setSavePath(playPath);
                                downloader.start();
                            } else {
                                showShortToast("语音加载失败~");
                            }
                        }

                    } catch (Exception e) {
                        // Clears the cached file on any play or download error for the same reason
                        // as the download-failure branch.
                        if (playFile != null && playFile.exists()) {
                            playFile.delete();
                        }

                        showShortToast("语音加载失败~");
                    }
                }
                break;
            // Re-recording goes through the same dialog as the first recording. A newly saved memo
            // replaces the old URL and length in personalInfo.
            case R.id.ib_replace://音频重录
                if (isPlaying) {
                    VoicePlayer.getInstance().stop();
                }
                if (MiChatApplication.callStatus == 0) {
                    showRecordDialog();
                }else{
                    ToastUtils.showMessage("正在通话中，无法使用录音功能!");
                }

                break;
            case R.id.face_auth_layout://人脸认证
                AppNavigator.startFaceAuth(this);
                break;
            default:
                break;
        }

    }



    /**
     * An audit code of "0" shows a rejection dialog whose button restarts the head-photo picker
     * with request 103. Any other code, which handleUpload only passes as "2", shows an
     * under-review notice whose buttons do nothing.
     */
    void showHeadAuditResult(String auditcode) {
        if (auditcode.equals("0")){
            RealVerificationResultDialog dialog2 = new RealVerificationResultDialog(this);
            dialog2.setOnCommitListener(new RealVerificationResultDialog.OnCommitListener() {
                @Override
                public void onCommit() {
                    ImagePicker.pickHeadPhoto(SetUserInfoActivity.this,103);
                }
            });
            dialog2.setOnCloseListener(new RealVerificationResultDialog.OnCloseListener() {
                @Override
                public void onClose() {

                }
            });
            dialog2.setTitle("封面头像更换失败");
            dialog2.setContent("抱歉，系统检测到您上传的封面头像不是本人，请重新上传");
            dialog2.setButtonText("重新上传");
            dialog2.show();
        }else{
            RealVerificationResultDialog dialog2 = new RealVerificationResultDialog(this);
            dialog2.setOnCommitListener(new RealVerificationResultDialog.OnCommitListener() {
                @Override
                public void onCommit() {

                }
            });
            dialog2.setOnCloseListener(new RealVerificationResultDialog.OnCloseListener() {
                @Override
                public void onClose() {

                }
            });
            dialog2.setTitle("已提交，正在审核中...");
            dialog2.setContent("请耐心等待审核，稍后结果将会通过小秘书消息通知你");
            dialog2.setButtonText("我知道了");
            dialog2.show();
        }
    }


    //喜欢标签
    void showLikeLabels(String likelabel) {
        // Clears old chips first so repeated calls do not stack duplicates, then adds one chip per
        // "|"-separated part. "[|]" is a character class, so the pipe is matched literally. For
        // example, "a|b" gives two chips, while "|" splits into zero parts and leaves the row
        // visible but empty.
        if (!StringUtils.isEmpty(likelabel)) {
            if (selectLikelabel.getChildCount() > 0) {
                selectLikelabel.removeAllViews();
            }
            tvLikelabelhint.setVisibility(View.GONE);
            selectLikelabel.setVisibility(View.VISIBLE);
            String[] likelabels = likelabel.split("[|]");
            if (likelabels.length > 0) {
                List<String> like = Arrays.asList(likelabels);
                likeLabelList = new ArrayList<String>(like);
                for (String likelabe : likeLabelList) {
                    LabelTextviewForUserinfo label = new LabelTextviewForUserinfo(this);
                    label.setText(likelabe);
                    selectLikelabel.addView(label);
                }
            }
        } else {
            tvLikelabelhint.setVisibility(View.VISIBLE);
            selectLikelabel.setVisibility(View.GONE);
        }
    }

    //个人标签
    void showLabels(String allLabel) {
        // Same chip drawing as showLikeLabels, for the user's own labels. It also replaces
        // labelList.
        if (!StringUtils.isEmpty(allLabel)) {
            if (selectLabel.getChildCount() > 0) {
                selectLabel.removeAllViews();
            }
            labelHint.setVisibility(View.GONE);
            selectLabel.setVisibility(View.VISIBLE);
            String[] allLabels = allLabel.split("[|]");
            if (allLabels.length > 0) {
                List<String> alllist = Arrays.asList(allLabels);
                labelList = new ArrayList<String>(alllist);
                for (String selectlabel : labelList) {
                    LabelTextviewForUserinfo label = new LabelTextviewForUserinfo(this);
                    label.setText(selectlabel);
                    selectLabel.addView(label);
                }
            }
        } else {
            labelHint.setVisibility(View.VISIBLE);
            selectLabel.setVisibility(View.GONE);
        }
    }

    /**
     * QQ login results are forwarded first. Child-screen edits are then read by result code, and
     * uploads by request code when the result is RESULT_OK. super is called at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ登录回调
        if (requestCode == Tencent.REQUEST_LOGIN) {
            qqLoginHelper.onActivityResult(requestCode, resultCode, data);
        }

        // Each result-code block reads its text from data and writes it into personalInfo and the
        // row. The label blocks redraw the chips but do not set infoChanged.
        if (resultCode == 110) {
            labelText = data.getStringExtra("labeltext");
            personalInfo.label = labelText;
            showLabels(personalInfo.label);
        }
        if (resultCode == 111) {
            likeLabelText = data.getStringExtra("likelabeltext");
            personalInfo.likelabel = likeLabelText;
            showLikeLabels(personalInfo.likelabel);
        }
        if (resultCode == 101) {
            infoChanged = true;
            nickName = data.getStringExtra("nickName");
            stvNickname.setText(nickName);
            stvNickname.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
            personalInfo.nickname = nickName;
        }
        if (resultCode == 104) {
            infoChanged = true;
            interestText = data.getStringExtra("interest");
            // Long text is cut to 8 characters and followed by "...". For example, "abcdefghij"
            // shows as "abcdefgh...". The full text is still stored in personalInfo.
            if (interestText.length() > 8) {
                String interest = interestText.substring(0, 8);
                stvInterest.setText(interest + "...");
            } else {
                stvInterest.setText(interestText);
            }

            stvInterest.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
            personalInfo.interest = interestText;
        }
        if (resultCode == 102) {
            infoChanged = true;
            memoTextInput = data.getStringExtra("memotext");
            if (memoTextInput.length() > 8) {
                String memotext = memoTextInput.substring(0, 8);
                stvMemotext.setText(memotext + "...");
            } else {
                stvMemotext.setText(memoTextInput);
            }

            stvMemotext.setTextColor(ColorCompat.getColor(this, R.color.TextColorPrimary3));
            personalInfo.memoText = memoTextInput;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The head photo is uploaded, and its audit status decides whether it is applied
                // at once or reported through showHeadAuditResult.
                case 103://头像
                    showLoading("上传头像中");
                    List<LocalMedia> picList = PictureResultParser.parse(data);
                    if (picList.size() != 0) {
                        File imageFile = null;
                        // Prefers the compressed file when the picker compressed the image, and
                        // otherwise uses the cropped file.
                        if (picList.get(0).isCompressed()) {
                            imageFile = FileUtil.getFileByPath(picList.get(0).getCompressPath());
                        } else {
                            imageFile = FileUtil.getFileByPath(picList.get(0).getCutPath());
                        }
                        uploadManager.upload("image", imageFile, "Y", new TypedResultCallback<UploadResult>() {
                            @Override
                            public void onSuccess(UploadResult result) {
                                handleUpload(result);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                AppLogger.logInfo(msg);
                                // Codes below -101 show the server's message; every other failure
                                // shows a generic upload-failed toast.
                                if (code < -101) {
                                    ToastUtils.showMessage(msg);
                                } else {
                                    ToastUtils.showMessage("上传失败，请检查网络重新上传");
                                }
                                dismissLoading();
                            }

                            public void handleUpload(UploadResult result) {
                                try {
                                    dismissLoading();

                                    // A status of "" or "1" applies the new photo at once.
                                    // videourl is cleared so showPersonalInfo's fallback chain
                                    // does not reach an old video. Status "0" or "2" only shows
                                    // the audit dialog and leaves personalInfo unchanged. A null
                                    // status throws inside the try, and the exception is only
                                    // printed.
                                    if (result.auditStatus.equals("")||result.auditStatus.equals("1")){
                                        if (!StringUtils.isEmpty(result.url)) {
                                            personalInfo.headpho = result.url;
                                            personalInfo.smallheadpho = result.smallHeadUrl;
                                            personalInfo.midleheadpho = result.middleHeadUrl;
                                            personalInfo.videourl = "";
                                            loadHeadImage(result.smallHeadUrl);
                                            infoChanged = true;
                                        }
                                    }

                                    if (result.auditStatus.equals("0") || result.auditStatus.equals("2")){
                                        showHeadAuditResult(result.auditStatus);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                    break;

                // Result-OK with request code 104 is treated as a video head. The chosen path
                // arrives in the "videoPath" extra.
                case 104://视频头像
                    showLoading("上传视频中");
                    String path = data.getStringExtra("videoPath");
                    if (!StringUtils.isEmpty(path)) {
                        File videoFile = FileUtil.getFileByPath(path);
                        if (videoFile != null) {
                            uploadManager.upload("video", videoFile, "Y", new TypedResultCallback<UploadResult>() {
                                @Override
                                public void onSuccess(UploadResult result) {
                                    handleUpload(result);
                                }

                                public void handleUpload(UploadResult result) {
                                    // The upload's thumbnail URL is passed for all three image
                                    // sizes along with the video URL. personalInfo is only updated
                                    // after the server accepts this second call.
                                    userApi.saveVideoHead(result.thumburl, result.thumburl, result.thumburl, result.url, new TypedResultCallback<String>() {
                                        @Override
                                        public void onSuccess(String resp) {

                                            // Each returned URL is applied only when it is
                                            // non-empty, so missing parts keep their previous
                                            // values. RefreshEvent tells other screens to reload
                                            // the head image.
                                            if (!StringUtils.isEmpty(result.thumburl)) {
                                                personalInfo.headpho = result.thumburl;
                                                AppLogger.logDebug("视频头像缩览图地址", result.thumburl);
                                            }
                                            if (!StringUtils.isEmpty(result.url)) {
                                                personalInfo.videourl = result.url;
                                            }
                                            if (!StringUtils.isEmpty(result.smallHeadUrl)) {
                                                personalInfo.smallheadpho = result.smallHeadUrl;
                                                loadHeadImage(result.smallHeadUrl);
                                            }
                                            infoChanged = true;
                                            EventBus.getDefault().post(new RefreshEvent());
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                            showShortToast("头像上传失败");
                                            dismissLoading();
                                        }
                                    });
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    showShortToast("头像上传失败");
                                    dismissLoading();
                                }
                            });
                        }
                    }
                    break;

                // Uploads a check photo. Its URL goes to checkHeadpho and clears checkvideourl;
                // the displayed head image is not changed.
                case 105://审核图片
                    showLoading("上传头像中");
                    List<LocalMedia> picListCheckHead = PictureResultParser.parse(data);
                    if (picListCheckHead.size() != 0) {
                        File imageFile = null;
                        if (picListCheckHead.get(0).isCompressed()) {
                            imageFile = FileUtil.getFileByPath(picListCheckHead.get(0).getCompressPath());
                        } else {
                            imageFile = FileUtil.getFileByPath(picListCheckHead.get(0).getCutPath());
                            AppLogger.logDebug("视频文件地址", picListCheckHead.get(0).getPath());
                        }
                        uploadManager.upload("image", imageFile, "Y", new TypedResultCallback<UploadResult>() {
                            @Override
                            public void onSuccess(UploadResult result) {
                                handleUpload(result);
                            }

                            @Override
                            public void onFail(int code, String msg) {

                            }

                            public void handleUpload(UploadResult result) {
                                if (!StringUtils.isEmpty(result.url)) {
                                    personalInfo.checkHeadpho = result.url;
                                    personalInfo.checkvideourl = "";
                                }
                                infoChanged = true;
                                dismissLoading();

                            }
                        });
                    }
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Skips the load when the environment disallows image loading or the activity is finishing.
     * Failed loads show the default head drawable.
     */
    public void loadHeadImage(String url) {
        if (!AppEnvironment.canLoadImage() || SetUserInfoActivity.this.isFinishing()) {
            return;
        }
        ImageLoader.with(this)
                .load(url)
                .skipMemoryCache(true)// 不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存
                .priority(Priority.HIGH)// 高优先级加载
                .error(R.drawable.head_default)// 失败显示的图片
                .into(ivHeadpho);// 显示到这个控件上

    }

    /**
     * Sizes are given in dp and converted to pixels. For example, the dialog is 300 by 225 dp,
     * with 8 dp of padding.
     */
    public WheelPickerDialog configureWheel(WheelPickerDialog wheel) {
        // Shared styling for every wheel dialog. The same dialog is returned so callers can chain
        // and cast it.
        WheelView.DividerConfig config =new WheelView.DividerConfig();
        config.setColor(getResources().getColor(R.color.colorPrimary));
        wheel.setDividerConfig(config);
        wheel.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
        wheel.setTextColor(getResources().getColor(R.color.TextColorPrimary));
        wheel.setTopLineColor(getResources().getColor(R.color.colorPrimary));
        wheel.setBottomLineColor(getResources().getColor(R.color.colorPrimary_s));
        wheel.setDividerLineColor(getResources().getColor(R.color.divider_color));
        wheel.setGravity(Gravity.CENTER);
        wheel.setPadding(DensityUtils.dpToPx(this, 8f));
        wheel.setSize(DensityUtils.dpToPx(this, 300f), DensityUtils.dpToPx(this, 225f));
        wheel.setCanceledOnTouchOutside(true);
        return wheel;
    }

    /**
     * Each switch writes its flag into personalInfo first, then tells the server. Voice uses kind
     * "0" and video uses kind "1", with "1" or "0" for on or off.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

            case R.id.sb_soundpricecid:
                if (isChecked) {
                    personalInfo.canvoice = enabledFlag;
                    setAbilityOnline("0","1");
                } else {
                    personalInfo.canvoice = disabledFlag;
                    setAbilityOnline("0","0");
                }
                break;
            case R.id.sb_videopricecid:
                if (isChecked) {
                    personalInfo.canvideo = enabledFlag;
                    setAbilityOnline("1","1");
                } else {
                    personalInfo.canvideo = disabledFlag;
                    setAbilityOnline("1","0");
                }
                break;
        }
    }

    /**
     * flag "1" is video and anything else is voice. isOnline "1" means on. The TypedValue event
     * carries the same (kind, state) pair.
     */
    private void setAbilityOnline(String flag,final String isOnline) {
        // isOnline is final so both callbacks can read it. A successful request toasts the result
        // and posts the matching TypedValue. A failure only toasts, and the flag already written
        // to personalInfo is kept.
        if ("1".equals(flag)) {
            userApi.setVideoAbility(isOnline, new TypedResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    String msg = null;

                    if ("1".equals(isOnline)) {
                        msg = "视频上线成功";
                        EventBus.getDefault().post(new TypedValue("1", "1"));
                    } else {
                        msg = "视频下线成功";
                        EventBus.getDefault().post(new TypedValue("1", "0"));
                    }
                    AppLogger.logInfo(result);
                    ToastUtils.showMessage(SetUserInfoActivity.this, msg);
                }

                @Override
                public void onFail(int code, String msg) {
                    AppLogger.logInfo(msg);
                    showShortToast("设置失败，请检查网络");
                }
            });
        } else {
            userApi.setVoiceAbility(isOnline, new TypedResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    String msg = null;
                    if ("1".equals(isOnline)) {
                        msg = "语音上线成功";
                        EventBus.getDefault().post(new TypedValue("0", "1"));
                    } else {
                        msg = "语音下线成功";
                        EventBus.getDefault().post(new TypedValue("0", "0"));
                    }
                    AppLogger.logInfo(result);
                    ToastUtils.showMessage(SetUserInfoActivity.this, msg);
                }

                @Override
                public void onFail(int code, String msg) {
                    AppLogger.logInfo(msg);
                    showShortToast("设置失败，请检查网络");
                }
            });
        }
    }

    /**
     * The title bar's back button takes the same path as the system back key once the first-time
     * lock is off.
     */
    @Override
    public void left_1_click(boolean isFastClick) {
        exitActivity();
    }

    @Override
    public void onBackPressed() {
        if (PreferencesStore.getBoolean("isfrist")) {
            return;
        } else {
            exitActivity();
        }

    }

    /**
     * With unsaved edits, a dialog that cannot be dismissed by back asks whether to save. Save
     * runs right_1_click, which may stop at a validation toast without finishing. Cancel finishes
     * and drops the edits.
     */
    public void exitActivity() {
        if (infoChanged) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this).setup();
            confirmDialog.setMessage("是否保存本次编辑?");
            confirmDialog.setPositiveButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetUserInfoActivity.this.right_1_click();
                }
            });
            confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        } else {
            finish();
        }
    }

    /**
     * Builds the dialog and looks up its views only when none exists. dismissRecordDialog nulls
     * it, so each reopen after a dismissal rebuilds it and adds recordPlayerListener again.
     */
    private void showRecordDialog() {
        if (null == recordDialog) {
            VoicePlayer.getInstance().addListener(recordPlayerListener);
            recordDialog = new Dialog(this, R.style.VoiceRecordActivity);
            recordDialog.setCanceledOnTouchOutside(false);
            recordDialog.setContentView(R.layout.activity_voicerecord);
            recordingView = (ImageView) recordDialog.findViewById(R.id.recording_view);
            recordTimeText = (TextView) recordDialog.findViewById(R.id.redio_time_text);
            playImageView = (ImageView) recordDialog.findViewById(R.id.img_play);
            closeRecordView = (ImageView) recordDialog.findViewById(R.id.close_recod);
            recordButton = (DrawableCenterButton) recordDialog.findViewById(R.id.dcb_record);
            stopRecordButton = (DrawableCenterButton) recordDialog.findViewById(R.id.dcb_stoprecord);
            cancelRecordButton = (DrawableCenterButton) recordDialog.findViewById(R.id.leftButton);
            saveRecordButton = (DrawableCenterButton) recordDialog.findViewById(R.id.rightButton);
            recordLayout = (FrameLayout) recordDialog.findViewById(R.id.recod_layout);
            recordBgLayout = (LinearLayout) recordDialog.findViewById(R.id.ll_record_bg);
            saveSoundLayout = (LinearLayout) recordDialog.findViewById(R.id.layout_save_sound_recording);
            recordStopLayout = (LinearLayout) recordDialog.findViewById(R.id.layout_record_stop);
            playImageView.setImageResource(R.drawable.icon_yuyingbofang);
            playImageView.setOnClickListener(recordClickListener);
            closeRecordView.setOnClickListener(recordClickListener);
            recordButton.setOnClickListener(recordClickListener);
            stopRecordButton.setOnClickListener(recordClickListener);
            saveRecordButton.setOnClickListener(recordClickListener);
            cancelRecordButton.setOnClickListener(recordClickListener);
            // dismissRecordDialog closes with cancel(), so this listener runs then too and clears
            // the keep-screen-on flag that show() sets.
            recordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            });
        }
        recordDialog.show();

        // Keeps the screen on for the whole time the dialog is open, so recording is not cut off
        // by the display timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 录音试听播放回调接口
     */
    VoicePlayer.PlayerListener recordPlayerListener = new VoicePlayer.PlayerListener() {
        @Override
        public void onPlayStart() {
            isRecordPlaying = true;
            playImageView.setImageResource(R.drawable.icon_yuyinzanting);
        }

        @Override
        public void onPlayStop() {
            isRecordPlaying = false;
            playImageView.setImageResource(R.drawable.icon_yuyingbofang);
        }

        @Override
        public void onPlayPause() {

        }
    };

    /**
     * Handles every control in the recording dialog: start, re-record, save, close, stop and
     * preview.
     */
    View.OnClickListener recordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dcb_record://开始录音
                    // Resets the counter and disables the record button so a second tap cannot
                    // start another recorder. It also creates the audio directory when the target
                    // file does not exist yet.
                    recordSeconds = 0;
                    recordTimeText.setText("录制时长 0 秒");
                    recordButton.setEnabled(false);//录音按钮禁用。
                    recordFile = new File(voicePath);
                    if (!recordFile.exists()) {
                        recordFile.getParentFile().mkdirs();
                        recordFile = new File(voicePath);
                    }
                    voiceRecorder = new AudioRecorder(recordFile);

                    // On API 23 and above, recording starts only if RECORD_AUDIO is already
                    // granted. Otherwise permission is requested with code 0, and
                    // onRequestPermissionsResult starts the recorder built here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                                == PackageManager.PERMISSION_GRANTED) {
                            try {
                                voiceRecorder.start();
                                recordTimeText.setVisibility(View.VISIBLE);
                                // The first timer tick comes one second after the start, so
                                // recordSeconds counts completed seconds.
                                recordHandler.postDelayed(recordTimer, 1000);//控制语音时长
                            } catch (IOException e) {
                                e.printStackTrace();
                                recordButton.setEnabled(true);
                                ToastUtils.showMessage("录音启动失败");
                            }
                        } else {
                            LegacyBase.requestPermissionCompat(SetUserInfoActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                            String[] perms = {Manifest.permission.RECORD_AUDIO};
                            requestPermissions(perms, 0);
                        }
                    } else {
                        try {
                            voiceRecorder.start();
                            recordTimeText.setVisibility(View.VISIBLE);
                            recordHandler.postDelayed(recordTimer, 1000);//控制语音时长
                        } catch (IOException e) {
                            e.printStackTrace();
                            recordButton.setEnabled(true);
                            ToastUtils.showMessage("录音启动失败");
                        }
                    }
                    break;
                case R.id.leftButton://重录
                    recordButton.setEnabled(true);//录音按钮可用。

                    // A fresh file path keeps the discarded take from being overwritten mid-use.
                    // The layouts go back to the record state, with the timer text and preview
                    // button hidden.
                    voicePath = FileUtil.AUDIO_DIR + System.currentTimeMillis() + ".mp3";
                    recordSeconds = 0;
                    recordStopLayout.setVisibility(View.VISIBLE);//录音布局显示
                    saveSoundLayout.setVisibility(View.GONE);

                    recordingView.setVisibility(View.VISIBLE);
                    recordTimeText.setVisibility(View.GONE);
                    playImageView.setVisibility(View.GONE);
                    break;
                case R.id.rightButton://保存录音
                    // Takes shorter than 5 counted seconds are refused. For example, stopping at 4
                    // ticks shows the too-short toast and keeps the dialog open.
                    if (recordSeconds<5){
                        ToastUtils.showMessage("录制时长太短");
                        return;
                    }
                    File saveAudio = null;
                    if (!StringUtils.isEmpty(voicePath)) {
                        saveAudio = FileUtil.getFileByPath(voicePath);
                    }
                    if (saveAudio != null) {
                        // The take is uploaded first, and the returned URL and the second count
                        // are then saved as the memo. personalInfo and the memo row update only
                        // after that second call succeeds.
                        uploadManager.upload("audio", saveAudio, "N", new TypedResultCallback<UploadResult>() {
                            @Override
                            public void onSuccess(UploadResult result) {
                                handleUpload(result);
                            }

                            public void handleUpload(UploadResult result) {
                                userApi.saveMemoSound(result.url, String.valueOf(recordSeconds), new TypedResultCallback<String>() {
                                    @Override
                                    public void onSuccess(String resp) {
                                        personalInfo.memoSound = result.url;
                                        personalInfo.memomemotime = String.valueOf(recordSeconds);
                                        infoChanged = true;
                                        layoutNomemovoice.setVisibility(View.GONE);
                                        layoutHasmemovoice.setVisibility(View.VISIBLE);
                                        tvMemotime.setText(personalInfo.memomemotime + "秒");
                                        showShortToast("保存成功");
                                    }
                                    @Override
                                    public void onFail(int code, String msg) {
                                        showShortToast("保存失败");

                                    }
                                });
                                // The saved take keeps its file; the next take gets a new one.
                                voicePath = FileUtil.AUDIO_DIR + System.currentTimeMillis() + ".mp3";
                                dismissRecordDialog();

                            }

                            @Override
                            public void onFail(int code, String msg) {
                                showShortToast("保存失败");
                            }
                        });
                    }
                    break;
                case R.id.close_recod://关闭的时候，播放停止。

                    // Stops any running recorder, the timer and any preview playback before
                    // closing. It also re-enables the record button and zeroes the count.
                    if (voiceRecorder != null && voiceRecorder.isRecording()) {
                        voiceRecorder.stop();
                    }
                    recordHandler.removeCallbacks(recordTimer);//停止计时
                    recordButton.setEnabled(true);
                    recordSeconds = 0;
                    if (isRecordPlaying) {
                        VoicePlayer.getInstance().stop();
                    }
                    dismissRecordDialog();
                    break;
                case R.id.dcb_stoprecord://停止录音。
                    // Acts only while recording. It shows the preview and save controls, stops the
                    // recorder and cancels the timer, so recordSeconds keeps the final count.
                    if (voiceRecorder != null && voiceRecorder.isRecording()) {
                        recordStopLayout.setVisibility(View.GONE);
                        recordingView.setVisibility(View.GONE); //虚线不再递增

                        playImageView.setVisibility(View.VISIBLE);//播放按钮显示
                        playImageView.setImageResource(R.drawable.icon_yuyingbofang);
                        saveSoundLayout.setVisibility(View.VISIBLE);//录音重录和保存布局显示
                        voiceRecorder.stop();
                        recordHandler.removeCallbacks(recordTimer);//停止计时
                    }
                    break;
                case R.id.img_play:
                    // Toggles preview of the current take at voicePath. The icon and
                    // isRecordPlaying change immediately, and recordPlayerListener sets them again
                    // when the player reports.
                    playImageView.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(voicePath)) {
                        if (isRecordPlaying) {
                            isRecordPlaying = false;
                            VoicePlayer.getInstance().stop();
                            playImageView.setImageResource(R.drawable.icon_yuyingbofang);
                        } else {
                            isRecordPlaying = true;
                            VoicePlayer.getInstance().play(voicePath, playCompletionListener, playErrorListener);
                            playImageView.setImageResource(R.drawable.icon_yuyinzanting);
                        }
                    }
                    break;
            }
        }
    };


    /**
     * cancel() fires the dialog's OnCancelListener, which clears the keep-screen-on flag. Setting
     * the field to null makes the next showRecordDialog build a fresh dialog.
     */
    private void dismissRecordDialog() {
        if (recordDialog != null && recordDialog.isShowing()) {
            recordDialog.cancel();
            recordDialog = null;
        }
    }

    /**
     * Created during field initialisation, on the thread that constructs the activity, so
     * recordTimer runs there and can update recordTimeText.
     */
    final Handler recordHandler = new Handler();
    Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            // Ticks once per second, the first a second after the start, so recordSeconds counts
            // whole seconds since recording started. It keeps running until removeCallbacks is
            // called on stop.
            recordSeconds = recordSeconds + 1;
            recordTimeText.setText("录制时长 " + recordSeconds + " 秒");
            recordHandler.postDelayed(recordTimer, 1000);
        }
    };

    /**
     * Request code 0 matches the record-audio request. When granted, the recorder prepared in the
     * start-record click is started; a denial only shows a toast, and the record button stays
     * disabled.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    try {
                        voiceRecorder.start();
                        recordTimeText.setVisibility(View.VISIBLE);
                        recordHandler.postDelayed(recordTimer, 1000);//控制语音时长
                    } catch (IOException e) {
                        e.printStackTrace();
                        recordButton.setEnabled(true);
                        ToastUtils.showMessage("录音启动失败");
                    }
                } else {
                    ToastUtils.showMessage("请允许情侣使用录音权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Polls the player every 100 ms and sets progress in whole seconds, which matches the maximum
     * taken from memomemotime. For example, a position of 2500 ms gives progress 2.
     */
    final Handler handler = new Handler();
    Runnable seekbarUpdater = new Runnable() {
        @Override
        public void run() {
            int currentPos = VoicePlayer.getCurrentPosition();
            seekbarTime.setProgress(currentPos / 1000);
            handler.postDelayed(seekbarUpdater, 100);
        }
    };
    /**
     * onPlayStart sets the bar's maximum from memomemotime, which must therefore be an integer
     * string. It starts polling and marks playback on. onPlayStop resets the bar, stops polling
     * and restores the play icon.
     */
    VoicePlayer.PlayerListener voicePlayListener = new VoicePlayer.PlayerListener() {
        @Override
        public void onPlayStart() {
            int maxDuration =Integer.parseInt(personalInfo.memomemotime);
            seekbarTime.setMax(maxDuration);
            handler.post(seekbarUpdater);
            ibPlay.setImageResource(R.drawable.bg_memosound_transcribe);
            isPlaying = true;
        }

        @Override
        public void onPlayStop() {
            seekbarTime.setProgress(0);
            handler.removeCallbacks(seekbarUpdater);
            ibPlay.setImageResource(R.drawable.bg_memosound_play);
            isPlaying = false;
        }

        @Override
        public void onPlayPause() {

        }
    };

    /**
     * When playback completes it goes through VoicePlayer.stop, the same call that the stop taps
     * use.
     */
    MediaPlayer.OnCompletionListener playCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            VoicePlayer.getInstance().stop();
        }
    };
    /**
     * Returning false leaves the error unhandled, so MediaPlayer then calls the completion
     * listener, which stops playback.
     */
    MediaPlayer.OnErrorListener playErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            return false;
        }
    };
    /**
     * Stops either kind of playback and the seek-bar polling whenever the screen leaves the
     * foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isPlaying) {
            VoicePlayer.getInstance().stop();
        }
        if (isRecordPlaying) {
            VoicePlayer.getInstance().stop();
        }
        handler.removeCallbacks(seekbarUpdater);
    }


    /**
     * Acts only when the login manager's pending view is this screen's Wx row, so codes meant for
     * other screens are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWxCodeEvent(WxCodeEvent event) {
        if (event != null && WxLoginManager.getInstance().getPendingViewId() == stvbindweixin.getId()) {
            bindWeixinCode(event.getCode());
        }
    }

    /**
     * First step of Wx binding: swaps the code for an access token and open id, then continues in
     * bindWeixinInfo. A failure at any step shows a toast and stops.
     */
    private void bindWeixinCode(String code) {
        wxApi.getAccessToken(code, new TypedResultCallback<WxOpenInfo>() {
            @Override
            public void onSuccess(WxOpenInfo info) {
                wxOpenInfo = info;
                if (wxOpenInfo != null) {
                    bindWeixinInfo(wxOpenInfo);
                }
            }
            @Override
            public void onFail(int code, String msg) {
                showShortToast("微信绑定失败");
            }
        });
    }

    /**
     * Fetches the Wx user's profile, then binds the account on this app's server. The row shows
     * the Wx nickname only after the server accepts the binding.
     */
    private void bindWeixinInfo(WxOpenInfo openInfo) {
        wxApi.getWxUserInfo(openInfo.openid, openInfo.accessToken, new TypedResultCallback<WxUserInfo>() {
            @Override
            public void onSuccess(WxUserInfo info) {
                wxUserInfo = info;
                userApi.bindAccount(ApiCredentials.getUserid(), "wx", wxOpenInfo.accessToken,wxUserInfo.openid, wxUserInfo.nickname, new TypedResultCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        stvbindweixin.setRightString(wxUserInfo.nickname);
                        stvbindweixin.setRightTextColor(getResources().getColor(R.color.TextColorPrimary3));//绑定成功后显示昵称。

                    }
                    @Override
                    public void onFail(int code, String msg) {
                        showShortToast("绑定失败，请稍后在试");
                    }
                });
            }
            @Override
            public void onFail(int code, String msg) {
                showShortToast("微信绑定失败");
            }
        });
    }

    /**
     * Created in initView. Its onActivityResult receives the QQ login result and, on success,
     * reports to qqLoginListener.
     */
    QqLoginHelper  qqLoginHelper;//qq绑定

    /**
     * After a QQ login succeeds, fetches the QQ profile through the Tencent SDK and binds the
     * account with the returned open id and token. The row shows the QQ nickname once the server
     * accepts.
     */
    QqLoginListener qqLoginListener = new QqLoginListener() {
        @Override
        public void onLoginSuccess(final String openid, final String access_token, final Tencent mTencent) {
            UserInfo info = new UserInfo(SetUserInfoActivity.this, mTencent.getQQToken());

            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object object) {
                    JSONObject json = (JSONObject) object;
                    QqUserInfo qqUserInfo = new QqUserInfo();
                    try {

                        // getInt and getString throw when a key is missing. The exception is
                        // caught and printed, and no binding request is sent.
                        qqUserInfo.ret = json.getInt("ret");
                        qqUserInfo.nickname = json.getString("nickname");
                        qqUserInfo.gender = json.getString("gender");
                        qqUserInfo.figureurl_qq_2 = json.getString("figureurl_qq_2");
                        qqUserInfo.city = json.getString("city");

                        userApi.bindAccount(ApiCredentials.getUserid(), "qq", openid, access_token, qqUserInfo.nickname, new TypedResultCallback<String>() {
                            @Override
                            public void onSuccess(String msg) {
                                stvbindqq.setRightString(qqUserInfo.nickname);
                                stvbindqq.setRightTextColor(getResources().getColor(R.color.TextColorPrimary3));//绑定成功后显示昵称。
                            }
                            @Override
                            public void onFail(int code, String msg) {
                                showShortToast("绑定失败，请稍后在试");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError(UiError uiError) {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onWarning(int i) {
                }
            };
            info.getUserInfo(listener);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError() {
        }
    };
    /**
     * Applies a head image changed elsewhere. On API 17 and above it returns early if the activity
     * is finishing or destroyed, since isDestroyed exists only from that level. It loads the
     * middle-size image and does not set infoChanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HeadImageEvent event) {
        try{
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (SetUserInfoActivity.this.isFinishing() ||SetUserInfoActivity.this.isDestroyed() ) {
                    return;
                }
            }
            personalInfo.headpho = event.headUrl;
            personalInfo.midleheadpho = event.middleHeadUrl;
            personalInfo.smallheadpho = event.smallHeadUrl;
            loadHeadImage(event.middleHeadUrl);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
