/*
 * Drives the account screens as a user would: the one-time privacy dialog, registration and login
 * with their validation messages, and the forgotten-password mail. It also covers the lock dialog
 * on resume, the main menu, the password changer and the interstitial web screen. Every test
 * starts from the fresh install that HiderTestCase prepares. restartProcess between launches
 * clears the app's singletons but keeps its stored data, so each check of what persists crosses a
 * simulated process restart.
 */
package app.supervideo.hider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import app.supervideo.hider.regularcontents.Help;
import app.supervideo.hider.regularcontents.PotraitWebViewActivity;
import mailservice.PasswordMailService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class AccountTest extends HiderTestCase {
	/**
	 * Used as both email and confirm email wherever the form must pass.
	 */
	static final String EMAIL = "user@mail.example.com";

	@Test
	public void privacyPolicyIsAskedOnceAndAcceptedForGood() throws Exception {
		launch();
		Dialog privacy = dialog();
		assertEquals("file:///android_asset/privacypolicy.html",
				shadowOf((WebView) privacy.findViewById(R.id.privacyweb)).getLastLoadedUrl());
		privacy.findViewById(R.id.privacyaccept).performClick();
		idle();
		assertFalse(privacy.isShowing());
		// Counting every shown dialog, rather than looking at the latest one, proves that the
		// second launch opens no new privacy dialog.
		int shown = ShadowDialog.getShownDialogs().size();
		restartProcess();
		launch();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void registrationAnswersEachRuleWithItsMessage() throws Exception {
		MainActivity closed = launch();
		dialogView(R.id.privacyaccept).performClick();
		// The cancel button on the registration form finishes the activity; the next launch is a
		// fresh activity with the policy already accepted.
		click(closed, R.id.button_cancel_deselect);
		assertTrue(closed.isFinishing());
		MainActivity main = launch();
		// Each case gives email, confirm email, phone, password and confirm password, then the
		// prompt expected. A single field breaks a rule in each case; for example, a seven-digit
		// phone is refused, while an empty phone passes.
		String[][] cases = {
				{"", EMAIL, "", "pass1", "pass1", "Please enter email id."},
				{"user@", EMAIL, "", "pass1", "pass1", "Please enter a valid email id."},
				{EMAIL, "", "", "pass1", "pass1", "Please enter confirm email id."},
				{EMAIL, "other", "", "pass1", "pass1", "Please enter a valid confirm email id."},
				{EMAIL, "x" + EMAIL, "", "pass1", "pass1", "Email id and confirm email id does not match"},
				{EMAIL, EMAIL, "1234567", "pass1", "pass1", "Please a valid phone number."},
				{EMAIL, EMAIL, "", "", "pass1", "Please enter password."},
				{EMAIL, EMAIL, "", "abc", "abc", "Password must be at least 4 digit long."},
				{EMAIL, EMAIL, "", "pass1", "", "Please enter confirm password."},
				{EMAIL, EMAIL, "", "pass1", "pass2", "Password and confirm password does not match."}};
		for (String[] c : cases) {
			type(main, R.id.EditText_reg_mailId, c[0]);
			type(main, R.id.EditText_reg_confirm_mailId, c[1]);
			type(main, R.id.EditText_reg_phoneNumber, c[2]);
			type(main, R.id.EditText_reg_password, c[3]);
			type(main, R.id.editText_reg_confirm_password, c[4]);
			click(main, R.id.button_hide_unhide_mailreg_update);
			assertEquals(c[5], prompt());
			// The prompt must belong to the registering activity itself, reached through the
			// ContextWrapper the dialog's context wraps it in.
			assertSame(main, ((ContextWrapper) dialog().getContext()).getBaseContext());
		}
		// None of the ten refused submissions may mark the account as registered.
		assertFalse(SharedPreferances.getPrefInstance(main).getIsRegistered());
	}

	@Test
	public void registrationStoresTheAccountAndOpensTheMainScreen() throws Exception {
		MainActivity main = launch();
		dialogView(R.id.privacyaccept).performClick();
		type(main, R.id.EditText_reg_mailId, EMAIL);
		type(main, R.id.EditText_reg_confirm_mailId, EMAIL);
		type(main, R.id.EditText_reg_phoneNumber, "12345678");
		type(main, R.id.EditText_reg_password, "pass1");
		type(main, R.id.editText_reg_confirm_password, "pass1");
		click(main, R.id.button_hide_unhide_mailreg_update);
		SharedPreferances pref = SharedPreferances.getPrefInstance(main);
		assertTrue(pref.getIsRegistered());
		assertEquals(EMAIL, pref.getEmail());
		assertEquals("12345678", pref.getPhone());
		assertEquals("pass1", pref.getPassword());
		// Registration also writes the password and email, joined by '#', to a file on the card;
		// VideoTest's restore tests rely on that file.
		File pin = new File(ROOT, ".gamelogic_video_dontdelete_move/db/pin.text");
		assertEquals("pass1#" + EMAIL, new String(Files.readAllBytes(pin.toPath()), "UTF-8"));
		assertEquals("Video Hider", ((TextView) main.findViewById(R.id.s_videoHider)).getText().toString());
		assertNotNull(main.findViewById(R.id.s_settings));
		assertNotNull(main.findViewById(R.id.privacy));
	}

	@Test
	public void loginAnswersEachRuleAndTheRightPasswordOpensTheMainScreen() throws Exception {
		// register followed by restartProcess leaves a stored account, so this launch shows the
		// login screen instead of registration.
		register(EMAIL, "pass1");
		restartProcess();
		MainActivity main = launch();
		String[][] cases = {{"", "Please enter password."}, {"abc", "Password must be at least 4 digit long."},
				{"pass2", "Password is wrong."}};
		for (String[] c : cases) {
			type(main, R.id.editText1_logscreen_passwordValue, c[0]);
			click(main, R.id.button_loginScreen_login);
			assertEquals(c[1], prompt());
		}
		// Cancelling login asks before exiting. Pressing exit in that dialog must still leave the
		// activity able to log in, as the next steps do.
		click(main, R.id.button_loginScreen_cancel);
		assertEquals("Are you sure you want to exit this application ?",
				((TextView) dialogView(R.id.body)).getText().toString());
		dialogView(R.id.exit).performClick();
		type(main, R.id.editText1_logscreen_passwordValue, "pass1");
		click(main, R.id.button_loginScreen_login);
		assertNotNull(main.findViewById(R.id.s_videoHider));
	}

	@Test
	public void forgottenPasswordIsSentThroughTheMailService() throws Exception {
		register(EMAIL, "pass1");
		restartProcess();
		// Deleted first so that the assertion below reads only what this test's request wrote.
		File outbox = new File("target/outbox.txt");
		outbox.delete();
		PasswordMailService service = new PasswordMailService(80, outbox);
		try {
			MainActivity main = launch();
			askForPassword(main, "Your password will be sent to your email id '" + EMAIL + "'.");
			assertEquals(EMAIL + "\tpass1\n", new String(Files.readAllBytes(outbox.toPath()), "UTF-8"));
			// The three requests expect three prompts: success, a failure for an address that is
			// not an email, and an error once the service is stopped.
			SharedPreferances.getPrefInstance(main).setEmail("not-an-email");
			askForPassword(main, "Could not process your request.Please try later.");
			service.stop();
			askForPassword(main, "Some error occourd. Please try again later.");
		} finally {
			// Stopped again in finally so that a failing assertion does not leave the service
			// running.
			service.stop();
		}
	}

	/**
	 * The request completes off the main thread, so the prompt is polled with waitFor rather than
	 * read after a single idle.
	 */
	private void askForPassword(MainActivity main, final String expected) throws Exception {
		click(main, R.id.button_login_forgetpassword);
		waitFor(() -> expected.equals(prompt()));
	}

	@Test
	public void resumedScreenAsksForThePassword() throws Exception {
		// Built through a controller instead of launch so that the same activity can be paused and
		// resumed.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		dialogView(R.id.privacyaccept).performClick();
		type(main, R.id.EditText_reg_mailId, EMAIL);
		type(main, R.id.EditText_reg_confirm_mailId, EMAIL);
		type(main, R.id.EditText_reg_password, "pass1");
		type(main, R.id.editText_reg_confirm_password, "pass1");
		click(main, R.id.button_hide_unhide_mailreg_update);

		// With an account registered, a pause and resume must bring up the lock dialog; a single
		// space and a wrong password each get their own prompt.
		controller.pause().resume();
		Dialog lock = dialog();
		assertTrue(lock.isShowing());
		String[][] cases = {{" ", "Please enter password"}, {"pass2", "Please enter correct password"}};
		for (String[] c : cases) {
			((EditText) lock.findViewById(R.id.editText_logV_passwordValue)).setText(c[0]);
			lock.findViewById(R.id.button_logV_ok).performClick();
			assertEquals(c[1], prompt());
		}
		((EditText) lock.findViewById(R.id.editText_logV_passwordValue)).setText("pass1");
		lock.findViewById(R.id.button_logV_ok).performClick();
		idle();
		assertFalse(lock.isShowing());

		// This time the lock is cancelled, which must finish the activity behind it.
		controller.pause().resume();
		dialogView(R.id.button_logV_cancel).performClick();
		idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void mainScreenSharesHelpsShowsPolicyAndAsksBeforeExit() throws Exception {
		// Share is expected to go through a chooser that wraps a send intent whose text carries
		// the store link for this package.
		MainActivity main = register(EMAIL, "pass1");
		click(main, R.id.s_share);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.contains("https://play.google.com/store/apps/details?id=app.supervideo.hider"));

		click(main, R.id.s_help);
		assertNotNull(next(main, Help.class).getWindow().getDecorView());
		main.findViewById(R.id.privacy).performClick();
		PrivacyActivity privacy = next(main, PrivacyActivity.class);
		assertEquals("file:///android_asset/privacypolicy.html",
				shadowOf((WebView) privacy.findViewById(R.id.privacyweb)).getLastLoadedUrl());

		// Back asks before exiting. The first dialog's exit button only closes it; on the second
		// dialog, rate us starts a view intent and exit_cancel finishes the activity.
		main.onBackPressed();
		Dialog exit = dialog();
		exit.findViewById(R.id.exit).performClick();
		assertFalse(exit.isShowing());
		main.onBackPressed();
		dialogView(R.id.rateus).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
		dialogView(R.id.exit_cancel).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void settingsChangeThePasswordAfterEachRuleIsMet() throws Exception {
		MainActivity main = register(EMAIL, "pass1");
		click(main, R.id.s_settings);
		AppSettings settings = next(main, AppSettings.class);
		click(settings, R.id.changePassword);
		A_PasswordChanger changer = next(settings, A_PasswordChanger.class);
		// The cases run in order on the same form. The last one is valid, so it has no prompt to
		// check, and it ends with a toast and the changer finishing.
		String[][] cases = {{"", "pass2", "pass2", "Please enter old password"},
				{"abc", "pass2", "pass2", "Old password must be at least 4 chrarcter long"},
				{"pass9", "pass2", "pass2", "Old password is wrong."},
				{"pass1", "", "pass2", "Please enter new password"},
				{"pass1", "abc", "abc", "New password must be at least 4 chrarcter long"},
				{"pass1", "pass1", "pass1", "New password and old password are same."},
				{"pass1", "pass2", "", "Please enter confirm new password."},
				{"pass1", "pass2", "pass3", "New password and confirm new password are not same."},
				{"pass1", "pass2", "pass2", null}};
		for (String[] c : cases) {
			type(changer, R.id.EditText_pwdchange_old_pwd, c[0]);
			type(changer, R.id.EditText_pwdchange_new_pwd, c[1]);
			type(changer, R.id.EditText_change_pwdchange_confirm_new_pwd, c[2]);
			click(changer, R.id.button_hide_unhide_mailreg_update);
			if (c[3] != null)
				assertEquals(c[3], prompt());
		}
		assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(changer.isFinishing());

		// After a restart only the new password logs in, which shows that the change was stored,
		// not merely kept in memory.
		restartProcess();
		main = launch();
		type(main, R.id.editText1_logscreen_passwordValue, "pass1");
		click(main, R.id.button_loginScreen_login);
		assertEquals("Password is wrong.", prompt());
		type(main, R.id.editText1_logscreen_passwordValue, "pass2");
		click(main, R.id.button_loginScreen_login);
		assertNotNull(main.findViewById(R.id.s_videoHider));
	}

	@Test
	public void interstitialShowsItsDataAndCloses() throws Exception {
		// The interstitial takes its page content from the data extra; a single touch-down on the
		// close button is enough to finish it.
		Intent intent = new Intent().putExtra("url", "http://localhost/").putExtra("data", "<p>offer</p>");
		Activity screen = Robolectric.buildActivity(PotraitWebViewActivity.class, intent).setup().get();
		WebView web = (WebView) screen.findViewById(R.id.webView_intertital);
		assertEquals("<p>offer</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		screen.findViewById(R.id.closebutton).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(screen.isFinishing());
	}
}
