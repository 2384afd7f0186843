/*
 * Shows a web page or document in a WebView, taking the address from the launching Intent's data
 * URI and appending optional query parameters from a serializable map extra. onCreate checks the
 * URI, configures the view and its two clients, then loads the page, wrapping .pdf, .pptx and .doc
 * links in an online document viewer. Links the page follows go through handleExternalUrl. That
 * method hands intent: links to other apps or to fallback pages, and otherwise reloads the target
 * in the same view, re-adding the parameters when the target shares the opened page's host. Load
 * errors set a flag that onPageFinished reads to swap the page for an error layout whose message
 * depends on network state.
 */
package com.caltedor.android.view.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.caltedor.android.R;

import app.databinding.WebViewBindingBase;
import app.viewer.VimeoActionListener;
import app.workflow.AppUtils;
import app.workflow.KeyboardUtils;
import app.workflow.Logger;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VimeoPlayerActivity extends AppCompatActivity {

    /**
     * Extra key for the HashMap of query parameters; the value is the simple class name joined
     * directly to "url_params", with no separator.
     */
    public static final String EXTRA_URL_PARAMS = VimeoPlayerActivity.class.getSimpleName() + "url_params";

    /**
     * Created in onCreate before the early finish on a bad URI, so onDestroy can still reach the
     * web view.
     */
    public WebViewBindingBase binding;
    /**
     * Starts as the Intent data and is replaced by the parameter-extended URI; isPageHost compares
     * link targets against it.
     */
    public Uri pageUri;
    /**
     * Set by onReceivedError and reset by onPageStarted, so onPageFinished only shows the error
     * layout for a load that failed after it started.
     */
    public boolean loadFailed = false;
    /**
     * Maps a page URL to its last received title; onPageStarted drops the entry so a reload does
     * not keep an old title.
     */
    public HashMap<String, String> pageTitles;

    /**
     * Null when the Intent carries no extra, in which case appendUrlParams returns URIs unchanged.
     */
    public HashMap<String, String> urlParams;

    @Override
    public void onBackPressed() {
        // Stopping the current load first keeps a half-loaded page from finishing over the history
        // entry being restored.
        if (binding.webView.canGoBack()) {
            //Load the previous URL
            binding.webView.stopLoading();
            binding.webView.goBack();
        } else {
            //exit activity
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        this.pageTitles = new HashMap<>();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vimeo_player);

        String urlString = getIntent().getDataString();
        pageUri = getIntent().getData();

        // Unchecked cast: the extra must be a HashMap of strings or this line throws.
        urlParams = (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_URL_PARAMS);

        // Both the string and the Uri form are checked; with either missing the activity closes
        // before any view setup.
        if (AppUtils.isBlank(urlString) || pageUri == null) {
            finish();
            return;
        }

        pageUri = appendUrlParams(pageUri);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/cache");
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load go to the network, so offline loads fail and reach the
        // error path below.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        binding.webView.setVisibility(View.VISIBLE);
        // A colour value with zero alpha, so the page background shows through the view.
        binding.webView.setBackgroundColor(0X0000);

        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri targetUri = Uri.parse(url);
                // Returning true tells the WebView not to load the URL itself; handleExternalUrl
                // has already loaded it or sent it elsewhere.
                return handleExternalUrl(VimeoPlayerActivity.this, view, targetUri);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri targetUri = request.getUrl();
                return handleExternalUrl(VimeoPlayerActivity.this, view, targetUri);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                boolean isNetworkUrl = URLUtil.isNetworkUrl(url);

                // Only network URLs trigger the error layout, so local or data pages finishing
                // after a failure still show normally; the flag is cleared so the next finish is
                // judged afresh.
                if (loadFailed && isNetworkUrl) {
                    loadFailed = false;
                    binding.webView.setVisibility(View.GONE);

                    String error = isNetworkAvailable(VimeoPlayerActivity.this, VimeoPlayerActivity.this) ?
                            getString(R.string.something_went_wrong_try_again)
                            : getString(R.string.please_check_your_internet_connection);

                    binding.errorMessageView.setText(error);
                    binding.offlineLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.offlineLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                pageTitles.remove(url);
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {

                // This overload is reported for each failed resource request, so any failure
                // during a load switches to the error layout.
                loadFailed = true;
                // View updates here are wrapped so an exception while building the error state
                // cannot escape the WebView callback.
                try {
                    binding.webView.stopLoading();

                    binding.webView.setVisibility(View.GONE);

                    String errorMsg = isNetworkAvailable(VimeoPlayerActivity.this, VimeoPlayerActivity.this) ?
                            getString(R.string.something_went_wrong_try_again)
                            : getString(R.string.please_check_your_internet_connection);

                    binding.errorMessageView.setText(errorMsg);
                    binding.offlineLayout.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }

                super.onReceivedError(webView, request, error);
            }
        });


        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);

                // Progress runs from 0 to 100, so the bar stays visible until the load reports
                // completion.
                if (progress <= 99) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                }

            }

            // Holds the fullscreen view the page requested, or null when none is shown; the pair
            // with customViewCallback lets onHideCustomView restore the page.
            public View customView;
            public CustomViewCallback customViewCallback;

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Keyed by the view's current URL, which onPageStarted later removes when that URL
                // loads again.
                pageTitles.put(webView.getUrl(), title);

            }

            @Override
            @SuppressWarnings("deprecation")
            public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
                // The older overload with an orientation is routed to the two-argument version so
                // both share one code path.
                onShowCustomView(view, callback);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // if a view already exists then immediately terminate the new one
                if (customView != null) {
                    // Only one custom view is kept; a second request is refused at once through
                    // its own callback.
                    callback.onCustomViewHidden();
                    return;
                }

                customView = view;
                binding.webView.setVisibility(View.GONE);
                customViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                if (customView == null) {
                    // Not in fullscreen mode
                    return;
                }

                binding.webView.setVisibility(View.VISIBLE);

                // Hide the custom view.
                customView.setVisibility(View.GONE);

                // The WebView is told the custom view is gone before the reference is cleared, so
                // the next onShowCustomView is accepted.
                customViewCallback.onCustomViewHidden();

                customView = null;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                // Page console output goes to the debug log, prefixed with ">>".
                Logger.debug(VimeoPlayerActivity.class.getSimpleName(), ">> " + message.message());
                return super.onConsoleMessage(message);
            }
        });

        // The integers passed to VimeoActionListener tell the back image and the root layout
        // apart.
        binding.backImage.setOnClickListener(new VimeoActionListener(this, 0));
        binding.rootLayout.setOnClickListener(new VimeoActionListener(this, 1));

        String url = pageUri.toString();
        if (AppUtils.isBlank(url)) {
            Toast.makeText(this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
        } else {
            String ext = url.substring(url.lastIndexOf("."));
            if (!AppUtils.isBlank(ext) && ((ext.toLowerCase(Locale.ENGLISH)).contains(".pdf") ||
                    (ext.toLowerCase(Locale.ENGLISH)).contains(".pptx") ||
                    (ext.toLowerCase(Locale.ENGLISH)).contains(".doc"))) {
                url = "http://docs.google.com/viewer?url=" + url;
            }
            binding.webView.loadUrl(url);
        }
    }

    public final Uri appendUrlParams(Uri uri) {

        /*
         *** Appending extra parameters to the URL
         */
        if (urlParams != null && urlParams.size() > 0) {
            Uri.Builder builder = uri.buildUpon();
            for (String key : urlParams.keySet()) {
                builder.appendQueryParameter(key, urlParams.get(key));
            }
            uri = builder.build();
        }

        return uri;
    }

    /*
     *** Handles intent: links by opening a matching app, the embedded web address or a fallback page;
     *** everything else is loaded in the web view, with the extra parameters appended for pages on the host of the opened page
     */
    public static boolean handleExternalUrl(VimeoPlayerActivity compositeViewerActivity, WebView webView, Uri targetUri) {

        // Turn the Uri into an Intent, and make the browser's the current activity
        Intent anonBrowse = new Intent(Intent.ACTION_VIEW, targetUri);
        // anonBrowse carries the raw link as its data, and the lookups below that use anonBrowse
        // act on that link as given.
        PackageManager packageManager = compositeViewerActivity.getPackageManager();

        boolean intercepted = false;

        // Some links call the host app with a browser fallback, and sometimes they simply call a web page
        boolean isSchemeIntentURI = (targetUri.getScheme() != null && targetUri.getScheme().equals("intent") && targetUri.toString().contains("http"));
        if (isSchemeIntentURI) {
            try {
                Intent baseIntent;
                baseIntent = Intent.parseUri(targetUri.toString(), Intent.URI_INTENT_SCHEME);

                if (baseIntent == null) {
                    // The page itself is loaded below

                } else if (packageManager.resolveActivity(anonBrowse, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    intercepted = true;

                    boolean handled = false;
                    final Pattern pattern = Pattern.compile("intent://(.*?)#");

                    final Matcher matcher = pattern.matcher(targetUri.toString());
                    if (matcher.find()) {
                        final String uri = matcher.group(1);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + uri));
                        compositeViewerActivity.startActivity(intent);
                        compositeViewerActivity.finish();
                        handled = true;
                    }
                    if (!handled) {
                        // The labelled block lets each successful fallback break out before
                        // intercepted is reset to false at its end.
                        target:
                        {
                            String fallbackUrl = anonBrowse.getStringExtra("browser_fallback_url");
                            if (!AppUtils.isBlank(fallbackUrl)) {
                                webView.loadUrl(fallbackUrl);
                                intercepted = true;
                                break target;
                            }

                            try {
                                String link = targetUri.getQueryParameter("link");
                                if (!AppUtils.isBlank(link)) {
                                    webView.loadUrl(link);
                                    intercepted = true;
                                    break target;
                                }
                            } catch (Exception e) {
                                Logger.error(VimeoPlayerActivity.class.getSimpleName(),
                                        "url : " + targetUri.toString() + " error : " + e.toString());
                            }

                            // Nothing else to open, so the page itself is loaded below
                            intercepted = false;
                        }
                    }
                } else {
                    // An app can open the raw link, so it is handed over, this screen closes, and
                    // false is returned; this is the only path that returns false.
                    compositeViewerActivity.startActivity(anonBrowse);
                    compositeViewerActivity.finish();
                    return false;
                }
            } catch (URISyntaxException e) {
                // An unparsable intent: URI is loaded in the web view like an ordinary link.
                intercepted = false;
            }
        }

        if (!intercepted) {

            // Parameters are re-added only for targets that pass isPageHost, so they are not sent
            // to other hosts.
            Uri uri = isPageHost(compositeViewerActivity.pageUri, targetUri)
                    ? compositeViewerActivity.appendUrlParams(targetUri)
                    : targetUri;
            compositeViewerActivity.binding.webView.loadUrl(uri.toString());
            // Set so the WebView's own load is cancelled in favour of the one just started.
            intercepted = true;
        }

        return intercepted;
    }

    private static boolean isPageHost(Uri pageUri, Uri targetUri) {
        if (pageUri == null || targetUri == null) {
            return false;
        }
        String pageHost = pageUri.getHost();
        String targetHost = targetUri.getHost();
        if (pageHost == null || targetHost == null || !pageHost.equalsIgnoreCase(targetHost)) {
            return false;
        }
        String pageScheme = pageUri.getScheme();
        String targetScheme = targetUri.getScheme();
        return targetScheme != null
                && (targetScheme.equalsIgnoreCase("https") || targetScheme.equalsIgnoreCase(pageScheme));
    }

    /*
    ** Function to check the internet connection, returns true if a connection exists and false if no proper connection is available.
    */
    public static boolean isNetworkAvailable(VimeoPlayerActivity apiManagerWebViewActivity, Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, meaning no default network, counts as offline; a network that is
        // still connecting counts as available.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }

    @Override
    public void onDestroy() {
        // Passing true also removes cached files on disk, not only the in-memory cache.
        binding.webView.clearCache(true);

        binding.webView.clearHistory();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the WebView resume media and timers that onPause
        // suspended.
        binding.webView.onResume();
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's processing, such as playback, while the activity is not in the
        // foreground.
        binding.webView.onPause();
    }
}
