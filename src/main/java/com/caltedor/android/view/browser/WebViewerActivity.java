package com.caltedor.android.view.browser;

import animation.AnimationListener;
import animation.ViewAnimationHelper;
import animation.ViewAnimatorHolder;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

import app.databinding.OptionsBindingBase;
import app.viewer.WebViewerActionListener;
import app.workflow.AppUtils;
import app.workflow.KeyboardUtils;
import app.workflow.Logger;

import com.caltedor.android.R;

import format.Concat;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import text.Strings;

public class WebViewerActivity extends AppCompatActivity {

	public HashMap<String, String> pageTitles;

	public Uri currentUri;

	public OptionsBindingBase binding;

	public HashMap<String, String> extraParams;

	public static final String URL_PARAMS_KEY = Strings.get("WebViewerActivity", "url_params");

	public boolean loadFailed = false;

	public WebViewerActivity() {
	}

	public static boolean isNetworkAvailable(WebViewerActivity activity, Context context) {
		Objects.requireNonNull(activity);
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	public static void openLink(Context context, String link, boolean downloadable, boolean allowCopy) {
		if (AppUtils.isBlank(link)) {
			Toast.makeText(context, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
			return;
		}
		if (link.contains("vimeo.com")) {
			String[] parts = link.split("/");
			String metaUrl = parts[parts.length - 2];
			String playLink = String.format(context.getString(R.string.vimeo_player_link), metaUrl);
			Intent intent = new Intent(context, VimeoPlayerActivity.class);
			intent.setData(Uri.parse(playLink));
			context.startActivity(intent);
		} else {
			String extension = link.substring(link.lastIndexOf("."));
			if (!allowCopy && AppUtils.isDocumentFileName(extension)) {
				WebViewerActivity.openInViewer(context, link, downloadable, true);
			} else {
				Intent browserIntent;
				browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse(link));
				try {
					context.startActivity(browserIntent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(context, R.string.no_app_found_to_view, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	public static void openInViewer(Context context, String pdfUrl, boolean downloadable, boolean allowCopy) {
		Intent intent = new Intent(context, WebViewerActivity.class);
		intent.putExtra("ExtraDownload", downloadable);
		intent.putExtra("ExtraCopy", allowCopy);
		intent.setData(Uri.parse(pdfUrl));
		context.startActivity(intent);
	}

	public static boolean shouldOpenExternally(WebViewerActivity activity, WebView view, Uri uri) {
		Objects.requireNonNull(activity);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		PackageManager pm = activity.getPackageManager();
		if (uri.getScheme() != null && uri.getScheme().equals("intent") && uri.toString().contains("http")) {
			try {
				Intent intentParsed = Intent.parseUri(String.valueOf(uri), Intent.URI_INTENT_SCHEME);
				if (intentParsed != null) {
					if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
						activity.startActivity(intent);
						activity.finish();
						return false;
					} else {
						Pattern pattern = Pattern.compile("intent://(.*?)#");
						Matcher matcher = pattern.matcher(uri.toString());
						if (matcher.find()) {
							String appName = matcher.group(1);
							Intent openLink = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + appName));
							activity.startActivity(openLink);
							activity.finish();
							return true;
						} else {
							String redirectUrl = intent.getStringExtra("browser_fallback_url");
							if (!AppUtils.isBlank(redirectUrl)) {
								view.loadUrl(redirectUrl);
								return true;
							}
						}
						try {
							String clickedUrl = uri.getQueryParameter("link");
							if (!AppUtils.isBlank(clickedUrl)) {
								view.loadUrl(clickedUrl);
								return true;
							}
						} catch (Exception ex) {
							Logger.error("WebViewerActivity", "url : " + uri.toString() + " error : " + ex.toString());
						}
					}
				}
			} catch (URISyntaxException ignored) {
			}
		}

		uri = activity.appendExtraParams(uri);
		activity.binding.webView.loadUrl(uri.toString());
		return true;
	}

	public final Uri appendExtraParams(Uri uri) {
		if (extraParams != null && extraParams.size() > 0) {
			Uri.Builder builder = uri.buildUpon();
			for (String key : extraParams.keySet()) {
				builder.appendQueryParameter(key, extraParams.get(key));
			}
			uri = builder.build();
		}
		return uri;
	}

	public final void animateHide() {
		binding.offlineLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		binding.offlineLayout.setPivotX(binding.offlineLayout.getMeasuredWidth());
		binding.offlineLayout.setPivotY(0);
		binding.offlineLayout.setScaleX(1);
		binding.offlineLayout.setScaleY(1);
		binding.offlineLayout.setAlpha(1);
		ViewAnimatorHolder holder = ViewAnimationHelper.animate(binding.offlineLayout);
		View scaleXTarget = holder.viewRef.get();
		if (scaleXTarget != null) {
			scaleXTarget.animate().scaleX(0);
		}
		View scaleYTarget = holder.viewRef.get();
		if (scaleYTarget != null) {
			scaleYTarget.animate().scaleY(0);
		}
		holder.alpha(0);
		holder.prepare();
		holder.duration(150);
		AnimationListener listener = new AnimationListener() {
			@Override
			public void onAnimationStart(View view) {

			}

			@Override
			public void onAnimationEnd(View view) {
				view.setVisibility(View.GONE);
				binding.optionContainer.setVisibility(View.GONE);
				binding.optionContainer.setOnClickListener(null);
			}

			@Override
			public void onAnimationCancel(View view) {

			}
		};
		View listenerTarget = holder.viewRef.get();
		if (listenerTarget != null) {
			holder.listener(listenerTarget, listener);
		}
		holder.start();
	}

	@Override
	public void onBackPressed() {
		if (binding.webView.canGoBack()) {
			binding.webView.stopLoading();
			binding.webView.goBack();
		} else {
			super.onBackPressed();
		}
	}


	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageTitles = new HashMap<>();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_web_viewer);
		String currentUrl = getIntent().getDataString();
		currentUri = getIntent().getData();

		extraParams = (HashMap<String, String>) getIntent().getSerializableExtra(URL_PARAMS_KEY);

		if(getIntent().getBooleanExtra("ExtraDownload", false)){
			binding.mnCopyLayout.setVisibility(View.VISIBLE);
		}else{
			binding.mnCopyLayout.setVisibility(View.GONE);
		}

		if(getIntent().getBooleanExtra("ExtraCopy", false)){
			binding.mnRefreshLayout.setVisibility(View.VISIBLE);
		}else{
			binding.mnRefreshLayout.setVisibility(View.GONE);
		}
		if (AppUtils.isBlank(currentUrl) || currentUri == null) {
			finish();
		} else {

			currentUri = appendExtraParams(currentUri);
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

			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

			webSettings.setLoadWithOverviewMode(true);
			webSettings.setUseWideViewPort(true);
			webSettings.setBuiltInZoomControls(true);
			webSettings.setDisplayZoomControls(false);
			webSettings.setAllowFileAccess(false);
			webSettings.setPluginState(WebSettings.PluginState.ON);
			binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

			// this will clear the cache when opened
			binding.webView.clearCache(true);
			binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

			// tracks page state and routes intent:// links
			binding.webView.setWebViewClient(new WebViewClient() {

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					if (loadFailed && URLUtil.isNetworkUrl(url)) {
						loadFailed = false;
						binding.webView.setVisibility(View.GONE);
						String errorMessage;
						if (isNetworkAvailable(WebViewerActivity.this, WebViewerActivity.this)) {
							errorMessage = getString(R.string.something_went_wrong_try_again);
						} else {
							errorMessage = getString(R.string.please_check_your_internet_connection);
						}
						binding.errorMessageView.setText(errorMessage);
						binding.errorLayout.setVisibility(View.VISIBLE);
					}else{
						binding.webView.setVisibility(View.VISIBLE);
						binding.errorLayout.setVisibility(View.GONE);
					}
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					pageTitles.remove(url);
					loadFailed = false;
				}

				@Override
				public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
					loadFailed = true;
					try {
						binding.webView.stopLoading();
						binding.webView.setVisibility(View.GONE);
						String errorMessage;
						if (isNetworkAvailable(WebViewerActivity.this, WebViewerActivity.this)) {
							errorMessage = getString(R.string.something_went_wrong_try_again);
						} else {
							errorMessage = getString(R.string.please_check_your_internet_connection);
						}
						binding.errorMessageView.setText(errorMessage);
						binding.errorLayout.setVisibility(View.VISIBLE);
					} catch (Exception ignored) {
					}
					super.onReceivedError(view, request, error);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					Uri uri = Uri.parse(url);
					return shouldOpenExternally(WebViewerActivity.this, view, uri);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
					Uri uri = request.getUrl();
					return shouldOpenExternally(WebViewerActivity.this, view, uri);
				}
			});

			binding.webView.setWebChromeClient(new WebChromeClient() {

				@Override
				public boolean onConsoleMessage(ConsoleMessage cm) {
					Logger.debug("WebViewerActivity", ">> " + cm.message());
					return super.onConsoleMessage(cm);
				}

				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
					if (newProgress <= 99) {
						binding.progressView.setVisibility(View.VISIBLE);
					} else {
						binding.progressView.setVisibility(View.GONE);
					}
				}

				@Override
				public void onReceivedTitle(WebView view, String title) {
					super.onReceivedTitle(view, title);
					pageTitles.put(view.getUrl(), title);
				}

				public View customView;

				public CustomViewCallback customViewCallback;

				@Override
				public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
					onShowCustomView(view, callback);
				}

				@Override
				public void onShowCustomView(View view, CustomViewCallback callback) {
					// if a view already exists then immediately terminate the new one
					if (customView != null) {
						callback.onCustomViewHidden();
						return;
					}
					customView = view;
					binding.webView.setVisibility(View.GONE);
					binding.fullScreenContainer.setVisibility(View.VISIBLE);
					binding.fullScreenContainer.addView(view);
					customViewCallback = callback;
					binding.rootLayout.setVisibility(View.GONE);
				}

				@Override
				public void onHideCustomView() {
					if (customView == null)
						// not in full screen
						return;

					binding.webView.setVisibility(View.VISIBLE);
					binding.fullScreenContainer.setVisibility(View.GONE);

					// Hide the custom view.
					customView.setVisibility(View.GONE);

					// Remove the custom view from its container.
					binding.fullScreenContainer.removeView(customView);
					customViewCallback.onCustomViewHidden();
					binding.rootLayout.setVisibility(View.VISIBLE);
					customView = null;


				}
			});

			binding.backImage.setOnClickListener(new WebViewerActionListener(this, 0));
			binding.optionsImage.setOnClickListener(new WebViewerActionListener(this, 1));
			binding.mnRefreshLayout.setOnClickListener(new WebViewerActionListener(this, 2));
			binding.mnDownloadLayout.setOnClickListener(new WebViewerActionListener(this, 3));
			binding.mnCopyLayout.setOnClickListener(new WebViewerActionListener(this, 4));
			binding.mnShareLayout.setOnClickListener(new WebViewerActionListener(this, 5));



			String fileUrl = currentUri.toString();
			if (AppUtils.isBlank(fileUrl)) {
				Toast.makeText(this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
			} else {
				if (AppUtils.isDocumentFileName(fileUrl.substring(fileUrl.lastIndexOf(".")))) {
					fileUrl = Concat.concat("http://docs.google.com/viewer?url=", fileUrl, "&embedded=true");
				}
				binding.webView.loadUrl(fileUrl);
			}
		}
	}

	@Override
	public void onDestroy() {

		// this will clear the cache when closed
		binding.webView.clearCache(true);
		binding.webView.clearHistory();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		binding.webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		binding.webView.onResume();
		KeyboardUtils.hideKeyboard(this);
	}
}
