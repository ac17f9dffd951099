package com.bribevo.MHBH;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the illustration's PDF: the WebView opens the link given as the intent extra "link".
 */
public class ShowFilePDFActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        WebView webView = (WebView) findViewById(R.id.webView1);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
