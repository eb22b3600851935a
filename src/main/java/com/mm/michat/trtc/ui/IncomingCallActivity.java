/*
 * Shows an incoming call from the CallModel that intentFor passes in and lets the user answer,
 * hang up or decline through the shared signalling manager. MiChatApplication.callStatus links the
 * steps: answering sets it to 2, which turns the decline button into hang-up and makes
 * ActiveSessionManager report a session, and closing the screen sets it back to 0.
 */
package com.mm.michat.trtc.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.trtc.model.CallModel;

import unnamed.AppRouteConstants;
import unnamed.CallNotifier;
import unnamed.MatchStateManager;
import unnamed.SignalingManagerHolder;

/**
 * The incoming-call screen: who calls and what kind of call, with answer and decline, which go to
 * the call signalling. Decline, or hang-up once answered, closes it; while it is up (or waits to
 * come up) callStatus is not 0, and closing it ends the call state.
 */
public class IncomingCallActivity extends MichatBaseActivity implements View.OnClickListener {
    public static final String EXTRA_CALL = "callModel";

    private CallModel callModel;
    private TextView tvState;
    private TextView btnAnswer;
    private TextView btnDecline;

    public static Intent intentFor(Context context, CallModel callModel) {
        // REORDER_TO_FRONT brings an instance already in the task to the front instead of stacking
        // a second one.
        return new Intent(context, IncomingCallActivity.class).putExtra(EXTRA_CALL, callModel)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    public static int kindText(CallModel callModel) {
        // The match scene wins over the media type; otherwise type 1 reads as voice and any other
        // type, such as 2, as video.
        if (AppRouteConstants.matchVideoRoute.equals(callModel.callScene)) {
            return R.string.call_kind_match;
        }
        return callModel.callMediaType == 1 ? R.string.call_kind_voice : R.string.call_kind_video;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_incoming_call;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void getIntentData() {
        // initView reads this model without a check, so the screen must be started with the extra
        // that intentFor puts in.
        callModel = (CallModel) getIntent().getSerializableExtra(EXTRA_CALL);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_caller)).setText(callModel.inviter);
        tvState = (TextView) findViewById(R.id.tv_call_state);
        tvState.setText(kindText(callModel));
        btnAnswer = (TextView) findViewById(R.id.btn_answer);
        btnDecline = (TextView) findViewById(R.id.btn_decline);
        btnAnswer.setOnClickListener(this);
        btnDecline.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_answer) {
            SignalingManagerHolder.getSharedInstance(this).accept(callModel);
            MiChatApplication.callStatus = 2;
            tvState.setText(R.string.call_in_progress);
            btnAnswer.setVisibility(View.GONE);
            btnDecline.setText(R.string.call_hang_up);
        } else if (MiChatApplication.callStatus == 2) {
            SignalingManagerHolder.getSharedInstance(this).hangup(callModel);
            finish();
        } else {
            SignalingManagerHolder.getSharedInstance(this).reject(callModel);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a real close resets the call state, clears matching and cancels the call
        // notification; a destroy for a configuration change keeps them.
        if (isFinishing()) {
            MiChatApplication.callStatus = 0;
            MatchStateManager.getInstance().setMatching(false);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(CallNotifier.NOTIFICATION_ID);
        }
    }
}
