package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时计时器。
 */

public abstract class CloudFaceCountDownTimer {

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;

    /**
     * Absolute deadline on the elapsedRealtime clock, so wall-clock changes do not shift it.
     */
    private long stopTimeMillis;


    /**
     * boolean representing if the timer was cancelled
     */
    private boolean   cancelled  = false;
    private static final int MSG_TICK = 1;
    private static final String TAG = "CloudFaceCountDownTimer";
    /**
     * @param millisInFuture The number of millis in the future from the call
     *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                       is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CloudFaceCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        mHandler.removeMessages(MSG_TICK);
    }

    /**
     * Start the countdown.
     */
    public final synchronized CloudFaceCountDownTimer start() {
        cancelled = false;
        // A non-positive duration calls onFinish synchronously inside start and never ticks.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    private final long millisInFuture;

    /**
     * Created without a Looper argument, so the Handler binds to the constructing thread's looper.
     * Construct the timer on a looper thread; onTick and onFinish run there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CloudFaceCountDownTimer.this) {
                // A tick message already being handled when cancel runs sees this flag and stops.
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG_TICK), millisLeft);
                } else {
                    // Delay is measured from before onTick. Example: with interval 1000 and onTick
                    // taking 2300, delay is -1300, which the loop raises to -300 and then to 700,
                    // so the next tick aligns to the interval grid.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval;
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
}
