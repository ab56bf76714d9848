/*
 * Shows a web page inside the app under a title bar with a back button. A loading dialog opens
 * before the page starts and is closed from the WebViewClient's onPageFinished. Both the back
 * button and system back go through onBackPressed, which steps back through the page history
 * before leaving the activity.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityWebviewBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class WebviewActivity extends AppCompatActivity {

    ActivityWebviewBinding webviewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before inflation so the title bar and dialog use the saved style and language.
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        webviewBinding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(webviewBinding.getRoot());

        PushDownAnim.setPushDownAnimTo(webviewBinding.imgBack)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.img_back) {
                            onBackPressed();
                        }
                    }
                });
        loadWebView();
    }

    private void loadWebView() {
        // The dialog is shown before loading starts and is dismissed only from onPageFinished
        // below.
        Dialog loadingDialog = new Dialog(this);
        Common.showDialog(R.layout.dialog_loading, loadingDialog, false);

        // JavaScript, automatic images and DOM storage are enabled so script-driven pages render
        // fully.
        webviewBinding.webView.getSettings().setJavaScriptEnabled(true);
        webviewBinding.webView.getSettings().setLoadsImagesAutomatically(true);
        webviewBinding.webView.getSettings().setDomStorageEnabled(true);

        // Only a type of privacy, in any letter case, sets the title and loads a page. A missing
        // or different type leaves the title and WebView untouched.
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            if (type.equalsIgnoreCase("privacy")) {
                webviewBinding.tvTitle.setText(getString(R.string.privacy_policy));
                webviewBinding.webView.loadUrl("https://policy.example/2022/12/daily-expense-record.html");
            }
        }

        // The same callback fires for later in-page navigations. Calling dismiss again on the
        // closed dialog then does nothing.
        webviewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Works like a browser back button: go back in the web history while possible, otherwise
        // close the screen as usual.
        if (webviewBinding.webView.canGoBack()) {
            webviewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
