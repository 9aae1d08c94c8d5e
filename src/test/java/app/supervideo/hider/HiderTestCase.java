package app.supervideo.hider;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/* What every test starts from: a fresh process (the app's singletons gone), the card mounted
 and empty, and helpers to drive the screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class HiderTestCase {
	static final File ROOT = new File(System.getenv("EXTERNAL_STORAGE"));

	@Before
	public void freshInstall() throws Exception {
		restartProcess();
		delete(ROOT);
		ROOT.mkdirs();
	}

	/* The app's process starts again: its singletons are gone, its data stays. */
	static void restartProcess() throws Exception {
		setStatic(PasswordKeeper.class, "passwordKeeper", null);
		setStatic(SharedPreferances.class, "pferSelf", null);
		PasswordKeeper.passwordDialogshow = false;
		PasswordKeeper.runningActivity = 1;
		ReDispaly_Hider.filepathForGallery.clear();
		A_Hider_Videoss.thumbnailTask = null;
		A_Hider_Videoss.activity_hider = null;
		A_Hidden_Videos.activity_hiddenVideo = null;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	static MainActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		return start(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/* A first launch: the privacy policy accepted and the registration form sent. */
	static MainActivity register(String email, String password) {
		MainActivity main = launch();
		dialogView(R.id.privacyaccept).performClick();
		idle();
		type(main, R.id.EditText_reg_mailId, email);
		type(main, R.id.EditText_reg_confirm_mailId, email);
		type(main, R.id.EditText_reg_password, password);
		type(main, R.id.editText_reg_confirm_password, password);
		click(main, R.id.button_hide_unhide_mailreg_update);
		return main;
	}

	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/* Idles the main looper until the condition holds, while background threads run for real. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			idle();
			if (condition.call())
				return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/* Starts the activity that the given one asked for last, as the system would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("started " + intent, intent.getComponent().getClassName().equals(type.getName()));
		return start(type, intent);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/* The message that the last displayStartingPrompt showed. */
	static String prompt() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static View dialogView(int id) {
		return dialog().findViewById(id);
	}
}
