/*
 * Launches the launcher activity as the host would, then prints the visible view tree of its
 * window and of each dialog still showing, so the first screen can be read as text. print walks
 * the views depth first. Text views print their text and hint, image views the resource name their
 * drawable came from, and web views their last loaded address.
 */
package app.supervideo.hider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/* The start command (README): launches the activity that the manifest marks MAIN/LAUNCHER, as the
 host would, and prints what its first screen shows. Not a test: run it by name. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Storage is marked mounted, as HiderTestCase does before each test, so this launch sees
		// the same state the tests see.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("=== launched " + launch.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		print(activity.getWindow().getDecorView(), "  ");
		// The set drops any dialog recorded more than once but keeps the order they were shown in;
		// dismissed dialogs are skipped.
		for (Dialog dialog : new LinkedHashSet<>(ShadowDialog.getShownDialogs()))
			if (dialog.isShowing()) {
				System.out.println("=== open dialog");
				print(dialog.getWindow().getDecorView(), "  ");
			}
	}

	private static void print(View view, String indent) {
		// Returning here also skips the whole subtree, because the children are walked only after
		// this check.
		if (view.getVisibility() != View.VISIBLE)
			return;
		String name = view.getClass().getSimpleName();
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Text views with neither text nor a hint are left out.
			if (text.length() > 0 || text.getHint() != null)
				System.out.println(indent + name + ": \"" + text.getText() + "\""
						+ (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
			// A drawable not created from a resource id prints the view name with an empty image
			// name.
			System.out.println(indent + name + ": image " + (res > 0 ? view.getResources().getResourceEntryName(res) : ""));
		} else if (view instanceof WebView) {
			System.out.println(indent + name + ": " + shadowOf((WebView) view).getLastLoadedUrl());
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent);
	}
}
