/*
 * Shows a privacy policy page bundled in the app's assets in a full-screen WebView. A progress bar
 * is visible from the start of the load until the page finishes. onCreate configures zoom, layout,
 * caching and layer type before init starts the load.
 */
package meltevex.bkm.rapbeatmaker;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class MELTEVEX_PrivacyPolicy extends AppCompatActivity {

    WebView wv;
    LinearLayout main_lay;
    Context context;
    ProgressBar pbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meltevex_activity_privacy_policy);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;
        pbar = (ProgressBar) findViewById(R.id.progress_bar);
        wv = (WebView) findViewById(R.id.wv_privacy_policy);
        main_lay = (LinearLayout) findViewById(R.id.main_lay);

        WebSettings webSettings = wv.getSettings();

        // Enable responsive layout
        webSettings.setLoadWithOverviewMode(true);

        // Allow zooming
        webSettings.setSupportZoom(true);

        // Pinch zoom works through the built-in zoom, with its on-screen controls hidden
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // SINGLE_COLUMN reflows the page content to fit the view width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Don't use the cache
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.setScrollbarFadingEnabled(true);
        // Uses hardware layers from KitKat up and software rendering below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
        init();
    }

    public void init() {
        // The page comes from the APK's assets, so it loads without network access.
        wv.loadUrl("file:///android_asset/index.html");
        wv.requestFocus();
        pbar.setVisibility(View.VISIBLE);
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // The bar is only hidden here, so if the page never finishes loading it stays
                    // visible.
                    pbar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
