// Stand-in for a listener of the SimpleWebView web interface library (see SimpleWebView).
package com.simplewebinterface.listener;

public interface OnPageFinishedLoadListener {
    void onPageFinishedLoad(String url);
}
