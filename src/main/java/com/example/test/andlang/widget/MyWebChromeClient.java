/*
 * Forwards a web page's file-chooser request to a WebCall listener set by the host.
 */
package com.example.test.andlang.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页的选文件请求交给 WebCall
 */
public class MyWebChromeClient extends WebChromeClient {
    private WebCall webCall;

    public void setWebCall(WebCall webCall) {
        this.webCall = webCall;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (webCall == null) {
            // Returning false hands the request back to WebView's default handling.
            return false;
        }
        // Because this returns true, the listener must call onReceiveValue on the callback, with
        // null to cancel, or the page receives no result.
        webCall.fileChose5(filePathCallback);
        return true;
    }

    public interface WebCall {
        void fileChose(ValueCallback<Uri> uploadMsg);

        void fileChose5(ValueCallback<Uri[]> uploadMsg);
    }
}
