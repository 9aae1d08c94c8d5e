/*
 * Shows the bundled privacy policy page in a WebView and ties the screen into the app's ad and
 * password handling. It listens for the WrongPassword broadcast from create until destroy, so
 * cancelling the password prompt closes it. On resume it turns ads on and asks PasswordKeeper
 * whether to prompt, and on pause it turns ads off.
 */
package app.supervideo.hider;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import app.supervideo.hider.regularcontents.Ad_Manager;
import app.supervideo.hider.regularcontents.Splash_Call_Activity;

public class PrivacyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacypolicy);
		registerReceiver(finishAllActivity, PasswordKeeper.getPasswordKeeperInstance(PrivacyActivity.this).incorrectPasswordIndicator);

		String paths = "file:///android_asset/privacypolicy.html";
		WebView p = (WebView) findViewById(R.id.privacyweb);
		p.loadUrl(paths);
		new Splash_Call_Activity().Adcounter(this);

	}
	
	BroadcastReceiver finishAllActivity = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onResume() {
		Ad_Manager.getAdInstance(PrivacyActivity.this).isBackground(false);
		Ad_Manager.getAdInstance(PrivacyActivity.this).showAds(true);
		Ad_Manager.getAdInstance(PrivacyActivity.this).showAdsNow();
		// Skipping when a dialog is already up keeps a second prompt from stacking; id 5
		// identifies this screen to PasswordKeeper.onResume.
		if (!PasswordKeeper.passwordDialogshow)
			PasswordKeeper.getPasswordKeeperInstance(PrivacyActivity.this).onResume(this, 5);

		super.onResume();
	}

	@Override
	protected void onPause() {
		Ad_Manager.getAdInstance(PrivacyActivity.this).isBackground(true);
		Ad_Manager.getAdInstance(PrivacyActivity.this).showAds(false);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(finishAllActivity);
		super.onDestroy();
	}

}
