/*
 * Lets the user replace the stored password. The update image trims the three fields and runs
 * validate; on success it saves the new value through SharedPreferances and finishes, while cancel
 * only finishes. A receiver registered in onCreate on PasswordKeeper's incorrectPasswordIndicator
 * filter closes the screen when that broadcast arrives, and onDestroy unregisters it. onResume and
 * onPause set Ad_Manager flags, and onResume also hands the activity to PasswordKeeper.
 */
package app.supervideo.hider;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.supervideo.hider.regularcontents.Ad_Manager;
import app.supervideo.hider.regularcontents.Splash_Call_Activity;

public class A_PasswordChanger extends Activity {
	private EditText newPasswordEditText, oldPaasworddEditText,
			confirmPasswordEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layou_password_change_setting);
		new Splash_Call_Activity().showSlider(this);
		oldPaasworddEditText = (EditText) findViewById(R.id.EditText_pwdchange_old_pwd);
		newPasswordEditText = (EditText) findViewById(R.id.EditText_pwdchange_new_pwd);
		confirmPasswordEditText = (EditText) findViewById(R.id.EditText_change_pwdchange_confirm_new_pwd);
		oldPaasworddEditText.setHintTextColor(Color.parseColor("#ffffff"));
		newPasswordEditText.setHintTextColor(Color.parseColor("#ffffff"));
		confirmPasswordEditText.setHintTextColor(Color.parseColor("#ffffff"));
		setTextFont(this, oldPaasworddEditText);
		setTextFont(this, newPasswordEditText);
		setTextFont(this, confirmPasswordEditText);
		setTextInLayoutControls();
		registerReceiver(finishAllActivity, PasswordKeeper
				.getPasswordKeeperInstance(this).incorrectPasswordIndicator);
		new Splash_Call_Activity().Adcounter(this);
	}

	/**
	 * Loads the asset font anew on each call, so every field gets its own Typeface; the Button
	 * overload below does the same.
	 */
	public static void setTextFont(Context c, EditText txt) {

		Typeface typeface = Typeface.createFromAsset(c.getResources()
				.getAssets(), "PROXIMANOVA-REGULAR.OTF");
		txt.setTypeface(typeface);
	}

	public static void setTextFont(Context c, Button txt) {
		Typeface typeface = Typeface.createFromAsset(c.getResources()
				.getAssets(), "PROXIMANOVA-REGULAR.OTF");
		txt.setTypeface(typeface);
	}

	private void setTextInLayoutControls() {
		ImageView update = (ImageView) findViewById(R.id.button_hide_unhide_mailreg_update);
		update.setImageResource(R.drawable.x_change_password);
		update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Trimmed here, so validate's emptiness checks also reject input of only spaces,
				// and stored passwords never carry leading or trailing spaces.
				String password = oldPaasworddEditText.getText().toString()
						.trim();
				String newPassword = newPasswordEditText.getText().toString()
						.trim();
				String confirm_password = confirmPasswordEditText.getText()
						.toString().trim();
				if (validate(password, newPassword, confirm_password)) {
					SharedPreferances.getPrefInstance(A_PasswordChanger.this)
							.setPassword(newPassword);
					Toast.makeText(A_PasswordChanger.this,
							"Password changed successfully", Toast.LENGTH_SHORT)
							.show();
					finish();
				}
			}

		});
		ImageView cancel = (ImageView) findViewById(R.id.button_cancel_deselect);
		cancel.setImageResource(R.drawable.x_cancel_btn);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	
	/**
	 * Checks run in a fixed order, and the first one that fails passes its own message to
	 * displayStartingPrompt and returns false: old empty, old shorter than
	 * String_IntConstants._minPasswordLength, old not equal to the stored password, new empty, new
	 * too short, new equal to old, confirm empty, confirm different. Example: old 1234 matching
	 * the stored value, new 5678 and confirm 5679, with lengths that pass the minimum, reach the
	 * last check, get the not-same message and return false.
	 */
	private boolean validate(String pswd, String newPswd, String conf_pswd) {
		// validating old password
		if (pswd == null || pswd.trim().length() <= 0) {

			Splash_Call_Activity.displayStartingPrompt(this,
					"Please enter old password");

		} else if (pswd.length() < String_IntConstants._minPasswordLength) {
			Splash_Call_Activity.displayStartingPrompt(this,
					"Old password must be at least 4 chrarcter long");

		} else if (!pswd.equals(SharedPreferances
				.getPrefInstance(A_PasswordChanger.this).getPassword())) {
			Splash_Call_Activity.displayStartingPrompt(this,
					"Old password is wrong.");
		}

		// validating new password
		else if (newPswd == null || newPswd.trim().length() <= 0) {
			Splash_Call_Activity.displayStartingPrompt(this,
					"Please enter new password");
		} else if (newPswd.length() < String_IntConstants._minPasswordLength) {
			Splash_Call_Activity.displayStartingPrompt(this,
					"New password must be at least 4 chrarcter long");
		}

		else if (newPswd.equals(pswd)) {
			Splash_Call_Activity.displayStartingPrompt(this,"New password and old password are same.");

		}

		else if (conf_pswd == null || conf_pswd.trim().length() <= 0) {
			Splash_Call_Activity.displayStartingPrompt(this,"Please enter confirm new password.");
		} else if (!newPswd.equals(conf_pswd)) {
			Splash_Call_Activity
					.displayStartingPrompt(this,
							"New password and confirm new password are not same.");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Kept as a field, not a local, so onDestroy can unregister the same instance that onCreate
	 * passed to registerReceiver.
	 */
	BroadcastReceiver finishAllActivity = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		// Any exception from unregistering is swallowed so that super.onDestroy still runs.
		try {
			unregisterReceiver(finishAllActivity);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Marks the screen as foreground for Ad_Manager before super.onResume; onPause flips
		// isBackground and showAds back.
		Ad_Manager.getAdInstance(this).isBackground(false);
		Ad_Manager.getAdInstance(this).showAds(true);
		Ad_Manager.getAdInstance(this).showAdsNow();
		PasswordKeeper.getPasswordKeeperInstance(this).onResume(this, 4);
		super.onResume();
	}

	@Override
	protected void onPause() {
		Ad_Manager.getAdInstance(this).isBackground(true);
		Ad_Manager.getAdInstance(this).showAds(false);

		super.onPause();
	}

}
