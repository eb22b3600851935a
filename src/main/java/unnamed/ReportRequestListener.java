/*
 * Callback for report HTTP requests that only logs each stage, namely start, failure, success and
 * finish, under the ReportWBAEvents tag through WBSLogger.
 */
package unnamed;

import com.webank.mbank.wehttp2.WeReq;
import com.webank.simple.wbanalytics.WBSLogger;

import java.io.IOException;

final class ReportRequestListener implements WeReq.Callback {

    final WbaEventReporter reporter;


    ReportRequestListener(WbaEventReporter reporter) {
        this.reporter = reporter;

    }

    @Override
    public final void onStart(WeReq request) {
        WBSLogger.d("ReportWBAEvents", "onStart");
    }

    @Override
    public final void onFailed(WeReq request, WeReq.ErrType type, int errCode, String errMsg, IOException exception) {
        // Only the error type, code and message are logged; the IOException itself is not printed.
        WBSLogger.d("ReportWBAEvents", "WBCF onFailed:" + type + "," + errCode + "," + errMsg);
    }

    @Override
    public final void onSuccess(WeReq request, Object resp) {
        WBSLogger.d("ReportWBAEvents", "onSuccess");
    }


    @Override
    public final void onFinish() {
        WBSLogger.d("ReportWBAEvents", "onFinish");
    }

}
