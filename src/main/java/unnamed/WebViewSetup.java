/*
 * Wraps a WebView to apply a fixed set of settings and to install a WebViewClient that logs page
 * events and handles some URLs itself. The settings object is taken in the constructor, and
 * configure() must be called to apply the settings and attach the client. configure() resets the
 * cache mode to LOAD_DEFAULT, so setCacheMode only lasts if it is called afterwards. In the
 * client, URLs under the server base get user identity headers, two custom schemes are consumed,
 * and everything else falls through to the default handling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class WebViewSetup {

    public WebView webView;
    public WebSettings settings = null;
    public WebViewClient webViewClient;

    public WebViewSetup(WebView webView) {
        this.webView = webView;
        // Taking the settings here lets setCacheMode work before configure() has run.
        settings = webView.getSettings();
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void configure() {
        settings.setUserAgentString(UserAgentUtil.getUserAgent());
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // Wide viewport with overview mode lays the page out at its viewport width and zooms out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//设置出现缩放工具

        settings.setDisplayZoomControls(false);////隐藏webview缩放按钮
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);  //设置缓存方式
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A new client is built on every configure() call and replaces any earlier one on the
        // WebView.
        webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 开始加载网页
                AppLogger.log("onPageStarted", url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 结束加载网页
                AppLogger.log("onPageFinished", url);

            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }


            // Checks run in order, and returning true means the app handled the URL and the
            // WebView does not load it by itself. A null or empty URL goes straight to the default
            // handling. For a base B, "B/page" matches the first branch, but "Bx/page" does not,
            // because of the trailing slash.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!StringUtils.isEmpty(url)) {
                    if (url.startsWith(ServerConfig.baseUrl + "/")) {
                        // 带上用户信息的请求头加载url
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("X-API-PASSWORD", UserSession.getPassword());
                        extraHeaders.put("X-API-USERID", UserSession.getUserid());
                        // The user id and password headers are added only to this reload of a
                        // base-server URL; other navigations do not carry them.
                        view.loadUrl(url, extraHeaders);
                        return true;
                    } else if (url.startsWith("goto://")) {
                        // goto URLs are consumed with no further action, so the page does not
                        // navigate.
                        return true;
                    } else if (url.startsWith("in://")) {
                        // in URLs go to InAppLinkHandler with the context of the wrapped webView
                        // field, not of the view argument.
                        InAppLinkHandler.handle(url, webView.getContext());
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Load errors are only logged; the page is left as the WebView shows it.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                // 错误的时候只记录日志
                AppLogger.log("onReceivedError", errorCode);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                AppLogger.log("onReceivedSslError", error.toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                AppLogger.log("shouldInterceptRequest", url);
                return null;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                    WebResourceRequest request) {
                // On API 21 and up the WebView calls this overload, and the default super
                // implementation forwards to the String overload above, so its logging still runs.
                return super.shouldInterceptRequest(view, request);
            }
        };
        // Until this runs the WebView keeps its earlier client, and none of the URL handling above
        // takes effect.
        webView.setWebViewClient(webViewClient);
    }
}
