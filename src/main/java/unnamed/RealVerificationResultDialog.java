/*
 * Built fully in the constructor: the layout is inflated without a title bar, and both clickable
 * views are routed to the single onClick, which tells them apart by comparing with the commit
 * view. Texts and listeners may be set any time before the click, because the listeners are read
 * only when it happens.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * Tells the result of a photo review: a title, a text and one button. The button calls the commit
 * listener, the close mark the close listener; both dismiss the dialog first.
 */
public class RealVerificationResultDialog extends Dialog implements View.OnClickListener {
    private final TextView titleView;
    private final TextView contentView;
    /**
     * Held so onClick can recognise it by identity; any other click counts as a close.
     */
    private final TextView commitButton;
    private OnCommitListener commitListener;
    private OnCloseListener closeListener;

    public interface OnCommitListener {
        void onCommit();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public RealVerificationResultDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_real_verification_result);
        titleView = (TextView) findViewById(R.id.tv_verify_title);
        contentView = (TextView) findViewById(R.id.tv_verify_content);
        commitButton = (TextView) findViewById(R.id.btn_verify_commit);
        commitButton.setOnClickListener(this);
        findViewById(R.id.tv_verify_close).setOnClickListener(this);
    }

    public void setOnCommitListener(OnCommitListener listener) {
        commitListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setButtonText(String text) {
        commitButton.setText(text);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click still closes the dialog, since dismiss() runs either way.
        dismiss();
        if (v == commitButton) {
            if (commitListener != null) {
                commitListener.onCommit();
            }
        } else if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
