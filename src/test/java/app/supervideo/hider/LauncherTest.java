/*
 * Checks that the launcher intent opens registration with the privacy dialog, that the launch
 * still works once the target SDK is raised to 24, and that each activity the manifest declares
 * opens. Each activity gets the extras that any of them might read.
 */
package app.supervideo.hider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends HiderTestCase {

	@Test
	public void launcherOpensRegistrationWithPrivacyDialog() throws Exception {
		Activity main = launch();
		assertEquals("Email", ((TextView) main.findViewById(R.id.EditText_reg_mailId)).getHint().toString());
		assertEquals("Confirm password",
				((TextView) main.findViewById(R.id.editText_reg_confirm_password)).getHint().toString());
		assertTrue(dialog().isShowing());
		assertNotNull(dialogView(R.id.privacyweb));
	}

	@Test
	public void launcherOpensWhereThePlatformRefusesWorldReadableFiles() {
		// From target SDK 24 the platform refuses world-readable file modes, so the launch must
		// not depend on them.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
		assertNotNull(launch().findViewById(R.id.EditText_reg_mailId));
	}

	@Test
	public void everyActivityOfTheManifestOpens() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		ActivityInfo[] activities = pm.getPackageInfo("app.supervideo.hider", PackageManager.GET_ACTIVITIES).activities;
		// The manifest must declare exactly ten activities; adding or removing one means changing
		// this count.
		assertEquals(10, activities.length);
		for (ActivityInfo info : activities) {
			Intent intent = new Intent().setClassName("app.supervideo.hider", info.name);
			// Every activity gets both extras, a data string for the web screen and a null
			// thumbnail for the viewer, because all are started from the same intent.
			intent.putExtra("data", "<p>ad</p>");
			intent.putExtra(String_IntConstants._Video, (android.os.Parcelable) null);
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
			assertNotNull(info.name, start(type, intent).getWindow().getDecorView());
		}
	}
}
