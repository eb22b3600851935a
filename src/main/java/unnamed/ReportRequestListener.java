package unnamed;

import com.webank.mbank.wehttp2.WeReq;
import com.webank.simple.wbanalytics.WBSLogger;

import java.io.IOException;

/**
 * Only logs each request stage under "ReportWBAEvents". The reporter is stored but not used by
 * these callbacks.
 */
final class ReportRequestListener implements WeReq.a{

    final WbaEventReporter reporter;


    ReportRequestListener(WbaEventReporter reporter) {
        this.reporter = reporter;

    }

    @Override
    public final void a(WeReq CF) {
        WBSLogger.d("ReportWBAEvents", "onStart", new Object[0]);
    }

    @Override
    public final void a(WeReq CF, WeReq.ErrType type, int errCode, String errMsg, IOException exception) {
        WBSLogger.d("ReportWBAEvents", "WBCF onFailed:" + type + "," + errCode + "," + errMsg, new Object[0]);
    }

    @Override // com.webank.mbank.wehttp2.WeReq.a
    public final void a(WeReq CF, Object resp) {
        WBSLogger.d("ReportWBAEvents", "onSuccess", new Object[0]);
    }


    @Override // com.webank.mbank.wehttp2.WeReq.a
    public final void onFinish() {
        WBSLogger.d("ReportWBAEvents", "onFinish", new Object[0]);
    }

}
