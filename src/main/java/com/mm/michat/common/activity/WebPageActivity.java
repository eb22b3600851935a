package com.mm.michat.common.activity;

import android.webkit.WebView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ServerConfig;
import unnamed.UserSession;
import unnamed.WebViewSetup;

/**
 * The app's web page screen: shows the page at EXTRA_URL in a WebView set up by WebViewSetup,
 * loaded with the signed-in user's X-API headers when it is on the app's own server, as WebViewSetup
 * loads the pages it opens.
 */
public class WebPageActivity extends MichatBaseActivity {
    public static final String EXTRA_URL = "url";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webpage;
    }

    @Override
    protected void initView() {
        WebView webView = (WebView) findViewById(R.id.webview);
        new WebViewSetup(webView).configure();
        // The starting intent must carry EXTRA_URL.
        String url = getIntent().getStringExtra(EXTRA_URL);
        Map<String, String> extraHeaders = new HashMap<>();
        // The trailing "/" limits the headers to paths on the server itself. A host whose name
        // merely begins with the same text gets no headers, and neither does any other page.
        if (url.startsWith(ServerConfig.baseUrl + "/")) {
            extraHeaders.put("X-API-PASSWORD", UserSession.getPassword());
            extraHeaders.put("X-API-USERID", UserSession.getUserid());
        }
        webView.loadUrl(url, extraHeaders);
    }
}
