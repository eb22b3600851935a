/*
 * A two-button confirmation dialog. setup must be called first: it inflates dialog_confirm and
 * looks up the three text views, and the setters use those fields. Each button's wrapped listener
 * closes the dialog before it runs the caller's listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * A message with a negative and a positive button. setup() builds the views, then the setters
 * fill them; either button closes the dialog and then runs its listener.
 */
public class ConfirmDialog extends Dialog {
    private TextView message;
    private TextView positive;
    private TextView negative;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog setup() {
        // The no-title feature must be requested before setContentView. Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        message = (TextView) findViewById(R.id.tv_confirm_message);
        positive = (TextView) findViewById(R.id.tv_confirm_positive);
        negative = (TextView) findViewById(R.id.tv_confirm_negative);
        return this;
    }

    /**
     * Like both button setters, this fails with a null field if setup has not run yet.
     */
    public void setMessage(String text) {
        message.setText(text);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positive, text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negative, text, listener);
    }

    /**
     * Each call replaces any listener set earlier on that button, so only the latest text and
     * listener count.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the caller's listener runs, so that
                // listener can show another dialog or close the screen without this one still in
                // front.
                dismiss();
                listener.onClick(v);
            }
        });
    }
}
