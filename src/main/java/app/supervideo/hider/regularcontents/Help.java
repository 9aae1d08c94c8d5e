/*
 * Shows the help layout with a slider and ad counting. It closes itself when PasswordKeeper
 * broadcasts its incorrect-password intent. In the foreground it tells Ad_Manager to show ads. On
 * resume it asks PasswordKeeper to check the password unless that dialog is already flagged as
 * showing.
 */
package app.supervideo.hider.regularcontents;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.supervideo.hider.PasswordKeeper;
import app.supervideo.hider.R;

public class Help extends Activity {
	/**
	 * Finishes this screen on any broadcast matching PasswordKeeper's incorrectPasswordIndicator
	 * filter.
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
		setContentView(R.layout.help);
		Splash_Call_Activity splashActivity = new Splash_Call_Activity();
		splashActivity.showSlider(this);
		registerReceiver(finishAllActivity, PasswordKeeper
				.getPasswordKeeperInstance(this).incorrectPasswordIndicator);
		Splash_Call_Activity sca = new Splash_Call_Activity();
		sca.Adcounter(this);

	}

	@Override
	protected void onResume() {
		Ad_Manager.getAdInstance(this).isBackground(false);
		Ad_Manager.getAdInstance(this).showAds(true);
		Ad_Manager.getAdInstance(this).showAdsNow();
		if (!PasswordKeeper.passwordDialogshow) {
			PasswordKeeper.getPasswordKeeperInstance(this).onResume(this, 4);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Mirrors onResume: ads are marked as background and hidden while another screen covers
		// this one.
		Ad_Manager.getAdInstance(this).isBackground(true);
		Ad_Manager.getAdInstance(this).showAds(false);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate; without it the receiver would stay registered
		// after the activity is destroyed.
		unregisterReceiver(finishAllActivity);
		super.onDestroy();
	}
}
