/*
 * Shows a web page below a title bar with a back button. The title and URL come from the Intent
 * extras written by start. Links load inside the same WebView, the back key steps back through
 * page history before leaving, and the WebView is destroyed with the activity.
 */
package com.meltazo.lblcus.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.meltazo.lblcus.R;

/**
 * 网页页面：标题栏(返回 + 标题) 加 WebView。标题为空时显示网页自身的标题。
 */
public class WebActivity extends BaseActivity {

    private TextView tv_title;
    private WebView wv_content;
    /**
     * Kept so onReceivedTitle can tell whether the caller supplied a title.
     */
    private String title;

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        // From an activity the page is opened for a result: the splash goes on (request code 10)
        // when the ad page is closed.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(starter, 10);
        } else {
            // A context that is not an Activity cannot receive a result, so a plain start is used.
            context.startActivity(starter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title = (TextView) findViewById(R.id.tv_title);
        wv_content = (WebView) findViewById(R.id.wv_content);
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        findViewById(R.id.ll_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // JavaScript and DOM storage are enabled for pages that rely on scripts and web storage.
        wv_content.getSettings().setJavaScriptEnabled(true);
        wv_content.getSettings().setDomStorageEnabled(true);
        // 链接在本页面内打开
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this WebView instead
                // of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        wv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Fills in the page's title only when no title was passed in, so a supplied title
                // is never overwritten.
                if (TextUtils.isEmpty(title)) {
                    tv_title.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing or empty URL leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            wv_content.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 网页可后退时先后退
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_content.canGoBack()) {
            wv_content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView's resources are released while the
        // activity is still tearing down.
        wv_content.destroy();
        super.onDestroy();
    }

    @Override
    protected void setStatuVisiable(int visiable) {
        // Shows or hides the status-bar spacer view from this layout.
        findViewById(R.id.v_statu).setVisibility(visiable);
    }

    @Override
    protected Object getContent() {
        // Supplies the layout whose views onCreate looks up after super.onCreate.
        return R.layout.activity_web;
    }
}
