package com.mm.michat.personal.adapter;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.personal.model.SettingListBean;

import unnamed.BaseListViewHolder;
import unnamed.ClickListener;
import unnamed.ObjectResultCallback;

/**
 * A settings row: the setting's name and a switch. A toggle is handed to the callback as
 * (1 on / 0 off, key, listener) and the switch stays as it was until the listener is told the
 * accepted value ("1" or "0").
 */
public class SettingListViewHolder extends BaseListViewHolder<SettingListBean.SettingMenuBean> {
    private final TextView tvName;
    private final SwitchCompat switchView;
    private SettingListBean.SettingMenuBean data;
    /**
     * True only while showValue sets the switch, so the change listener ignores that change
     * instead of reporting it as a user toggle.
     */
    private boolean showing;

    /**
     * listType is the kind of settings list the row belongs to (CommonSettingListActivity's
     * index, 1); every kind shows the same row.
     */
    public SettingListViewHolder(ViewGroup parent, Activity activity, final ObjectResultCallback callback, int listType) {
        super(parent, R.layout.item_settinglist);
        tvName = (TextView) itemView.findViewById(R.id.tv_settingname);
        switchView = (SwitchCompat) itemView.findViewById(R.id.sc_setting);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (showing) {
                    return;
                }
                // Held so that a late answer updates the row that was toggled, even if the holder
                // has since been rebound to another row.
                final SettingListBean.SettingMenuBean row = data;
                // Flips the switch back until the callback accepts the new value.
                showValue(!isChecked);
                callback.onResult(isChecked ? 1 : 0, row.key, new ClickListener() {
                    @Override
                    public void onclick(int id, Object value) {
                        row.value = (String) value;
                        // If the holder now shows another row, only the old row's data changes and
                        // the switch is left alone.
                        if (data == row) {
                            showValue("1".equals(row.value));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setData(SettingListBean.SettingMenuBean data) {
        this.data = data;
        tvName.setText(data.name);
        showValue("1".equals(data.value));
    }

    private void showValue(boolean on) {
        showing = true;
        switchView.setChecked(on);
        showing = false;
    }
}
