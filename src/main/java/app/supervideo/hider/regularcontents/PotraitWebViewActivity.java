/*
 * Full-screen, portrait-locked screen that renders the HTML passed in the "data" extra in a
 * WebView, with a close button that finishes it. Above KitKat, links followed inside the page are
 * handed to an external viewer. A touch listener can open the "url" extra, or a default address
 * when that extra is absent.
 */
package app.supervideo.hider.regularcontents;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import app.supervideo.hider.R;

public class PotraitWebViewActivity extends Activity {

	private WebView web_View;
	private String url = null;
	private String data = null;

	/**
	 * Address opened by touch_Listener when the intent carried no "url" extra.
	 */
	public String defaultAd_ClickUrl = "http://www.adclick.example";

	/**
	 * Opens the target on touch-down only and then finishes; returning true consumes every event,
	 * so the touched view does no handling of its own.
	 */
	public OnTouchListener touch_Listener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent evnt) {

			if (evnt.getAction() == MotionEvent.ACTION_DOWN) {
				try {

					String _url = url;
					if (url == null)
						_url = defaultAd_ClickUrl;

					Intent inten = new Intent(Intent.ACTION_VIEW,
							Uri.parse(_url));
					startActivity(inten);
					PotraitWebViewActivity.this.finish();

				} catch (Exception e) {

					e.printStackTrace();
				}
			}
			return true;
		}
	};

	public OnTouchListener closeListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			PotraitWebViewActivity.this.finish();

			// Returns the button's own touch-handling result after finish is requested, so the
			// button still processes the event.
			return v.onTouchEvent(event);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features and flags are set before setContentView, as requestWindowFeature
		// requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.vertical_layout);

		Bundle extras = getIntent().getExtras();
		// Without extras nothing is loaded and the close button gets no listener.
		if (extras != null) {

			url = extras.getString("url");
			data = extras.getString("data");

			web_View = (WebView) findViewById(R.id.webView_intertital);
			// With a null base URL, relative links in the HTML have no origin to resolve against.
			web_View.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
			configure_interstitalWebViews(web_View);

			Button close = (Button) findViewById(R.id.closebutton);
			close.setOnTouchListener(closeListener);
		}

	}

	private void configure_interstitalWebViews(WebView wViews) {

		WebSettings web_Settings = wViews.getSettings();
		web_Settings.setSupportZoom(false);
		web_Settings.setJavaScriptEnabled(true);
		web_Settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// Installed only above KitKat (API 19); on older versions link clicks load inside the
		// WebView.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			wViews.setWebViewClient(new WViewClient());
		}

		wViews.setBackgroundColor(Color.TRANSPARENT);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			wViews.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

	}

	private class WViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			startActivity(intent);
			// Returning true stops the WebView from also loading the link it just passed to
			// another activity.
			return true;
		}
	}
}
