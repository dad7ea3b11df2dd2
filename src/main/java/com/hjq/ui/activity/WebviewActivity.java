/*
 * Shows a web page inside the app: the title extra goes into the header text, the url extra is
 * loaded into the WebView, and the back button finishes the screen.
 */
package com.hjq.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.http.R;

/**
 * Shows the "url" extra in a WebView under the "title" extra.
 */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.webview_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.webview_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview_web);
        // A plain WebViewClient keeps tapped links inside this WebView instead of handing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
