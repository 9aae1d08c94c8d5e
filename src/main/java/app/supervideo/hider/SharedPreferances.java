/*
 * Persists the app's settings as key/value pairs in one private SharedPreferences file, reached
 * through a lazily created shared instance. Every getter and setter reopens the same file by name
 * and works on one fixed key, so values written through any instance can be read through any
 * other. Setters write synchronously with commit. Getters fall back to a default when the key has
 * never been written: null for email, phone and password, "0" for the two security strings, and
 * false for every flag.
 */
package app.supervideo.hider;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferances {
	/**
	 * Lazily created single instance returned by getPrefInstance.
	 */
	private static SharedPreferances pferSelf = null;
	/**
	 * Used only to open the preferences file; the shared instance keeps the context from the first
	 * getPrefInstance call.
	 */
	Context context;

	/**
	 * Name of the file every accessor opens; changing it makes all previously saved values
	 * unreachable.
	 */
	private String prefranceName = "SharedPreference";
	/**
	 * Keys within that file, one per accessor pair; they must stay distinct or two settings would
	 * overwrite each other.
	 */
	private String p_EMAIL = "_EMAIL";
	private String p_Security = "_secure";
	private String p_Security2 = "_securew";
	private String p_PHONE = "_PHONE";
	private String p_PASSWORD = "_PASSWORD";
	private String p_REGISTRATION_STATE = "_isRegistered";
	private String p_RunningState = "_isrunaginm";
	private String p_isAgreeConditions = "_isAgreeOnConditions";
	private String p_is_app_hide = "applicationiconHide";

	public SharedPreferances(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked locking: the outer null test skips the lock once the instance exists, and the
	 * inner test stops two threads that both saw null from each creating one. Contexts passed
	 * after the first call are ignored.
	 */
	public static SharedPreferances getPrefInstance(Context context) {
		if (pferSelf == null) {
			synchronized (SharedPreferances.class) {
				if (pferSelf == null)
					pferSelf = new SharedPreferances(context);
			}
		}

		return pferSelf;
	}

	// /////////////////////////////////////// E m a i l
	// ID/////////////////////////////////////////

	public void setEmail(String status_mail) {
		// Opening by name in MODE_PRIVATE yields the same file every other accessor uses, so
		// getEmail reads this value back.
		SharedPreferences mailPreferences = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mailPreferences.edit();
		editor.putString(p_EMAIL, status_mail);
		// commit writes to storage before returning, so a getter called right afterwards sees the
		// new value.
		editor.commit();
	}

	public String getEmail() {
		SharedPreferences mailPreferences = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		// null when no email has been stored.
		return mailPreferences.getString(p_EMAIL, null);
	}

	public void setsecurtydialer(String status_mail) {
		SharedPreferences mailPreferences = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mailPreferences.edit();
		editor.putString(p_Security, status_mail);
		editor.commit();
	}

	public String getsecurtydialer() {
		SharedPreferences mailPreferences = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		// "0" until setsecurtydialer has stored a value.
		return mailPreferences.getString(p_Security, "0");
	}

	public void setsecurtyApp(String status_mail) {
		SharedPreferences mailPreferences = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mailPreferences.edit();
		editor.putString(p_Security2, status_mail);
		editor.commit();
	}

	public String getsecurtyApp() {
		SharedPreferences mailPreferences = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		// Same "0" default as the dialer value but under its own key, so the two are stored
		// independently.
		return mailPreferences.getString(p_Security2, "0");
	}

	public void SetIsHideIcon(boolean status) {
		SharedPreferences information = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = information.edit();
		editor.putBoolean(p_is_app_hide, status);
		editor.commit();
	}

	public boolean getIsHideIcon() {
		SharedPreferences information = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		// False until SetIsHideIcon(true) has been stored.
		return information.getBoolean(p_is_app_hide, false);

	}

	// /////////////////////////////////////// P h o n e
	// ID/////////////////////////////////////////

	public void setPhone(String status_phone) {
		SharedPreferences infomation = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = infomation.edit();
		editor.putString(p_PHONE, status_phone);
		editor.commit();
	}

	public String getPhone() {
		SharedPreferences infomation = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		return infomation.getString(p_PHONE, null);
	}

	// ///////////////////////////////////////// P a s s w o r d
	// Status////////////////////////////////////////

	public void setPassword(String status_password) {
		SharedPreferences information = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = information.edit();
		editor.putString(p_PASSWORD, status_password);
		editor.commit();
	}

	public String getPassword() {
		SharedPreferences information = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		// Returns the string exactly as setPassword stored it, or null when none was stored.
		return information.getString(p_PASSWORD, null);
	}

	// ///////////////////////////////////////// Registration
	// Status////////////////////////////////////////

	public void setIsRegistered(boolean status) {
		SharedPreferences information = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = information.edit();
		editor.putBoolean(p_REGISTRATION_STATE, status);
		editor.commit();
	}

	public boolean getIsRegistered() {
		SharedPreferences information = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		// False until setIsRegistered(true) is stored.
		return information.getBoolean(p_REGISTRATION_STATE, false);
	}

	// ///////////////////////////////////////// First Time
	// Status////////////////////////////////////////

	public void setIsAppFirstLaunch(boolean status) {
		SharedPreferences information = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = information.edit();
		// Stored under the "_isrunaginm" key, which getIsAppFirstLaunch reads back.
		editor.putBoolean(p_RunningState, status);
		editor.commit();
	}

	public boolean getIsAppFirstLaunch() {
		SharedPreferences information = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		// Returns false on a fresh install because nothing is stored under that key yet.
		return information.getBoolean(p_RunningState, false);
	}

	// ///////////////////////////////////////// iAgree
	// Status////////////////////////////////////////

	public void setIsAgreeConditions(boolean isAgree) {
		SharedPreferences information = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = information.edit();
		editor.putBoolean(p_isAgreeConditions, isAgree);
		editor.commit();
	}

	public boolean getIsAgreeConditions() {
		SharedPreferences information = context.getSharedPreferences(
				prefranceName, Context.MODE_PRIVATE);
		// False until setIsAgreeConditions(true) is stored.
		return information.getBoolean(p_isAgreeConditions, false);
	}
}
