/*
 * Shows the settings layout, whose one entry starts the password changer. The screen finishes
 * itself when PasswordKeeper's incorrect-password broadcast arrives; the receiver is registered in
 * onCreate and unregistered in onDestroy. Ads are switched to the foreground on resume and to the
 * background on pause.
 */
package app.supervideo.hider;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.supervideo.hider.regularcontents.Ad_Manager;
import app.supervideo.hider.regularcontents.Splash_Call_Activity;

/* The settings screen: its entry opens the password changer */
public class AppSettings extends Activity {
	/**
	 * Finishes this screen when the broadcast arrives, so a wrong password also closes settings.
	 */
	BroadcastReceiver finishAllActivity = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_settings);
		new Splash_Call_Activity().showSlider(this);
		registerReceiver(finishAllActivity, PasswordKeeper
				.getPasswordKeeperInstance(this).incorrectPasswordIndicator);
		findViewById(R.id.changePassword).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AppSettings.this, A_PasswordChanger.class));
			}
		});
		new Splash_Call_Activity().Adcounter(this);
	}

	@Override
	protected void onResume() {
		Ad_Manager.getAdInstance(this).isBackground(false);
		Ad_Manager.getAdInstance(this).showAds(true);
		Ad_Manager.getAdInstance(this).showAdsNow();
		// The static flag keeps a second lock dialog from opening over one already shown.
		if (!PasswordKeeper.passwordDialogshow)
			PasswordKeeper.getPasswordKeeperInstance(this).onResume(this, 3);
		super.onResume();
	}

	@Override
	protected void onPause() {
		Ad_Manager.getAdInstance(this).isBackground(true);
		Ad_Manager.getAdInstance(this).showAds(false);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(finishAllActivity);
		super.onDestroy();
	}
}
