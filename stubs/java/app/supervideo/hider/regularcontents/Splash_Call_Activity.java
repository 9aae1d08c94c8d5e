/* Stand-in for the maker's ad library, which can't be had: no slider and no ad counter, only
 the ids the app sends and the message dialog that every screen uses to tell the user things. */
package app.supervideo.hider.regularcontents;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class Splash_Call_Activity {
	public static String AD_APPID = "app.supervideo.hider";
	public static String AD_IMEI = "0";
	public static String AD_USERAGENT = "Mozilla/5.0 (Linux; Android)";

	public static void displayStartingPrompt(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
	}

	public void showSlider(Activity activity) {
	}

	public void Adcounter(Context context) {
	}
}
