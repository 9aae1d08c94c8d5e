/*
 * Drives the gallery as a user would. It covers the phone tab listing videos on the card, hiding
 * selected videos into the encrypted backup folder, and the hidden tab listing them under their
 * original names. It also covers opening and unhiding hidden videos, and restoring them after a
 * reinstall. Videos are fake files registered with the shadow media retriever, so the app finds a
 * frame for each thumbnail. Much of the work runs on background threads. The helpers therefore
 * poll with waitFor until the static screen fields and the adapters' thumbnails are ready. Checks
 * read toasts, scanner broadcasts, the backup folder and DBHandler rows.
 */
package app.supervideo.hider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VideoTest extends HiderTestCase {
	/**
	 * Folder on the card where hidden copies are written, under the generated names that the
	 * database keeps.
	 */
	static final File BACKUP = new File(ROOT, ".gamelogic_video_dontdelete_move/backup");

	/* A video on the card that the phone's decoder knows. */
	static File video(String path) throws Exception {
		File file = new File(ROOT, path);
		file.getParentFile().mkdirs();
		StringBuilder content = new StringBuilder();
		for (int i = 0; i < 300; i++)
			content.append("VIDEO-BYTES-").append(path);
		Files.write(file.toPath(), content.toString().getBytes("UTF-8"));
		String p = file.getAbsolutePath();
		ShadowMediaMetadataRetriever.addMetadata(p, 18, "50");
		ShadowMediaMetadataRetriever.addMetadata(p, 19, "50");
		ShadowMediaMetadataRetriever.addMetadata(p, 9, "2");
		ShadowMediaMetadataRetriever.addFrame(p, 1000, Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
		return file;
	}

	static byte[] bytes(File file) throws Exception {
		return Files.readAllBytes(file.toPath());
	}

	static A_GalleryViewer openGallery(MainActivity main) throws Exception {
		return openGalleryScreen(main).get();
	}

	/**
	 * Returns the controller so that a test can later pause, stop and destroy the gallery. The
	 * wait ends only once the phone tab's adapter has a thumbnail for every row.
	 */
	static ActivityController<A_GalleryViewer> openGalleryScreen(MainActivity main) throws Exception {
		click(main, R.id.s_videoHider);
		ActivityController<A_GalleryViewer> gallery = Robolectric.buildActivity(A_GalleryViewer.class,
				shadowOf(main).getNextStartedActivity()).setup();
		waitFor(() -> phone() != null && thumbnailsShown(phone().adapatorStackItems));
		idle();
		return gallery;
	}

	/**
	 * A null adapter counts as not ready, while an empty one counts as ready because the loop
	 * never runs; with two rows and one thumbnail, row 1 returns false.
	 */
	static boolean thumbnailsShown(AdapatorStackItems adapter) {
		if (adapter == null)
			return false;
		for (int i = 0; i < adapter.getCount(); i++)
			if (adapter.videoThumbnail == null || adapter.videoThumbnail.size() <= i || adapter.videoThumbnail.get(i) == null)
				return false;
		return true;
	}

	/**
	 * Read from the static field the app fills; restartProcess clears it between launches, so a
	 * null means the screen is not up yet.
	 */
	static A_Hider_Videoss phone() {
		return (A_Hider_Videoss) A_Hider_Videoss.activity_hider;
	}

	static A_Hidden_Videos hidden() {
		return (A_Hidden_Videos) A_Hidden_Videos.activity_hiddenVideo;
	}

	static TabHost tabs(A_GalleryViewer gallery) {
		return (TabHost) gallery.findViewById(R.id.tabhost);
	}

	/**
	 * Clicking the second tab brings up the hidden list, which is then awaited in the same way as
	 * the phone list.
	 */
	static A_Hidden_Videos openHiddenTab(A_GalleryViewer gallery) throws Exception {
		tabs(gallery).getTabWidget().getChildTabViewAt(1).performClick();
		waitFor(() -> hidden() != null && thumbnailsShown(hidden().adapatorItems));
		idle();
		return hidden();
	}

	/**
	 * Builds a fresh row on every call instead of finding one on screen, so the checks do not
	 * depend on which rows the list has laid out.
	 */
	static View row(Activity list, AdapatorStackItems adapter, int position) {
		return adapter.getView(position, null, (ListView) list.findViewById(R.id.listView1));
	}

	static String name(Activity list, AdapatorStackItems adapter, int position) {
		return ((TextView) row(list, adapter, position).findViewById(R.id.textView1)).getText().toString();
	}

	static List<String> names(Activity list, AdapatorStackItems adapter) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			names.add(name(list, adapter, i));
		// Sorted so that tests can compare names without depending on the adapter's order.
		Collections.sort(names);
		return names;
	}

	/**
	 * Paths the app asked the media scanner to scan, taken from the recorded broadcasts and
	 * sorted, so Camera/b.3gp comes before Movies/a.mp4.
	 */
	static List<String> scanned() {
		List<String> paths = new ArrayList<>();
		Application app = RuntimeEnvironment.getApplication();
		for (Intent intent : shadowOf(app).getBroadcastIntents())
			if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction()))
				paths.add(intent.getData().getPath());
		Collections.sort(paths);
		return paths;
	}

	/**
	 * Clicks the checkbox of every row with this name. Each row is built fresh, so the click goes
	 * through the new listener into the model.
	 */
	static void select(Activity list, AdapatorStackItems adapter, String name) {
		for (int i = 0; i < adapter.getCount(); i++)
			if (name(list, adapter, i).equals(name))
				row(list, adapter, i).findViewById(R.id.checkBox1).performClick();
	}

	/**
	 * The same button toggles: the first click selects all and the second clears them, as the
	 * tests below check.
	 */
	static void selectAll(Activity list) {
		click(list, R.id.button_cancel_deselect);
	}

	/**
	 * Toasts are reset first so that the wait matches this hide's toast and not one left from
	 * earlier.
	 */
	static void hideAll() throws Exception {
		ShadowToast.reset();
		selectAll(phone());
		click(phone(), R.id.button_hide_unhide_mailreg_update);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("hidden"));
	}

	@Test
	public void galleryShowsTwoTabsEachWithItsList() throws Exception {
		A_GalleryViewer gallery = openGallery(register("user@mail.example.com", "pass1"));
		TabHost tabHost = tabs(gallery);
		assertEquals(2, tabHost.getTabWidget().getTabCount());
		View phoneTab = tabHost.getTabWidget().getChildTabViewAt(0);
		assertEquals("Phone Gallery", ((TextView) phoneTab.findViewById(R.id.tabText_item_description)).getText());
		assertEquals(R.drawable.small_button_video2, shadowOf(
				phoneTab.findViewById(R.id.tabImage_item_image).getBackground()).getCreatedFromResId());
		assertEquals(0xff18c2c2, ((ColorDrawable) phoneTab.getBackground()).getColor());
		assertNotNull(phone().findViewById(R.id.listView1));

		openHiddenTab(gallery);
		View hiddenTab = tabHost.getTabWidget().getChildTabViewAt(1);
		assertEquals("Hidden Videos", ((TextView) hiddenTab.findViewById(R.id.tabText_item_description)).getText());
		assertEquals(R.drawable.small_button_video_lock2, shadowOf(
				hiddenTab.findViewById(R.id.tabImage_item_image).getBackground()).getCreatedFromResId());
		assertEquals(0xff18c2c2, ((ColorDrawable) hiddenTab.getBackground()).getColor());
		// Once the hidden tab is selected, the phone tab is back on its drawable background.
		assertEquals(R.drawable.tab, shadowOf(phoneTab.getBackground()).getCreatedFromResId());
	}

	@Test
	public void phoneGalleryListsVideosChecksAllAndOpensOne() throws Exception {
		// Only CLIP.MP4 may be listed: an upper-case extension counts, a name that merely ends in
		// mp4 does not, and the text file is ignored.
		File clip = video("Movies/CLIP.MP4");
		video("Movies/x.amp4");
		new File(ROOT, "notes.txt").createNewFile();
		openGallery(register("user@mail.example.com", "pass1"));
		AdapatorStackItems adapter = phone().adapatorStackItems;
		assertEquals(1, adapter.getCount());
		View row = row(phone(), adapter, 0);
		assertEquals("CLIP.MP4", ((TextView) row.findViewById(R.id.textView1)).getText());
		assertEquals(clip.getAbsolutePath(), ((TextView) row.findViewById(R.id.textView2)).getText());
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getBitmap());

		selectAll(phone());
		assertTrue(((ModelFiles) adapter.getItem(0)).isSelcted());
		assertEquals(R.drawable.x_uncheckall, shadowOf(((ImageView) phone().findViewById(
				R.id.button_cancel_deselect)).getDrawable()).getCreatedFromResId());
		// A second click on the same button clears the selection again.
		selectAll(phone());
		assertFalse(((ModelFiles) adapter.getItem(0)).isSelcted());

		ListView list = (ListView) phone().findViewById(R.id.listView1);
		// Clicking a row opens the video itself with a view intent typed video/mp4.
		list.performItemClick(row, 0, 0);
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(clip.getAbsolutePath(), view.getData().getPath());
		assertEquals("video/mp4", view.getType());
	}

	@Test
	public void hideEncryptsSelectedVideosIntoTheBackupFolder() throws Exception {
		File a = video("Movies/a.mp4");
		File b = video("Camera/b.3gp");
		openGallery(register("user@mail.example.com", "pass1"));
		// With nothing selected, hide only shows a toast.
		click(phone(), R.id.button_hide_unhide_mailreg_update);
		assertEquals("No files selected.", ShadowToast.getTextOfLatestToast());

		selectAll(phone());
		// The main looper is left alone until the hide is done and a progress tick has had time to
		// post: the screen stops the timer only when the looper runs the hide's end.
		phone().findViewById(R.id.button_hide_unhide_mailreg_update).performClick();
		Dialog progress = dialog();
		// Polls up to 1000 times at 20 ms, about 20 s, until both originals are gone, all without
		// idling the looper.
		for (int i = 0; i < 1000 && (a.exists() || b.exists()); i++)
			Thread.sleep(20);
		Thread.sleep(600);
		waitFor(() -> "Files hidden successfully.".equals(ShadowToast.getTextOfLatestToast()));
		// The title carries a whole-number percentage, and the detail line names one of the two
		// files.
		assertTrue(((TextView) progress.findViewById(R.id.textView_title)).getText().toString().matches("Encrypting\\.\\.\\.\\(\\d+%\\)"));
		assertTrue(((TextView) progress.findViewById(R.id.textpersentage)).getText().toString().matches("(a\\.mp4|b\\.3gp)"));
		assertFalse(progress.isShowing());
		// A second dialog, with an agree button, follows the progress dialog.
		assertTrue(dialog().findViewById(R.id.aggree_button).isShown());
		waitFor(() -> scanned().size() == 2);
		// Both former paths are sent to the media scanner; after sorting, Camera comes before
		// Movies.
		assertEquals(Arrays.asList(b.getAbsolutePath(), a.getAbsolutePath()), scanned());
		assertFalse(a.exists() || b.exists());
		assertEquals(0, phone().adapatorStackItems.getCount());

		File[] hiddenFiles = BACKUP.listFiles();
		assertEquals(2, hiddenFiles.length);
		List<dbdto> rows = new DBHandler(phone()).getAllList();
		assertEquals(2, rows.size());
		for (File hiddenFile : hiddenFiles) {
			// Hidden copies have names without a dot and contain none of the marker text.
			assertFalse(hiddenFile.getName().contains("."));
			assertFalse(new String(bytes(hiddenFile), "ISO-8859-1").contains("VIDEO-BYTES"));
		}
		for (dbdto row : rows) {
			// Each row's generated name must match a file in the backup folder, and the row must
			// carry a non-empty thumbnail blob.
			assertTrue(new File(BACKUP, row.getgenID()).exists());
			assertTrue(row.getBs().length > 0);
		}
		assertTrue(rows.get(0).getName().equals(a.getAbsolutePath()) || rows.get(1).getName().equals(a.getAbsolutePath()));
		assertTrue(new File(ROOT, ".gamelogic_video_dontdelete_move/db/HiderDB").length() > 0);
	}

	@Test
	public void hideRecordsOnlyTheVideosItEncrypted() throws Exception {
		// plain.mp4 has no registered frame, so it gets no thumbnail; gone.mp4 is listed and then
		// deleted before the hide.
		File noThumbnail = new File(ROOT, "Movies/plain.mp4");
		noThumbnail.getParentFile().mkdirs();
		Files.write(noThumbnail.toPath(), "PLAIN".getBytes("UTF-8"));
		File gone = video("Movies/gone.mp4");
		MainActivity main = register("user@mail.example.com", "pass1");
		click(main, R.id.s_videoHider);
		Robolectric.buildActivity(A_GalleryViewer.class, shadowOf(main).getNextStartedActivity()).setup();
		// Waits until no thumbnail task is recorded rather than for thumbnails, because plain.mp4
		// never gets one.
		waitFor(() -> phone() != null && phone().adapatorStackItems != null && A_Hider_Videoss.thumbnailTask == null);
		gone.delete();
		hideAll();
		assertFalse(noThumbnail.exists());
		List<dbdto> rows = new DBHandler(phone()).getAllList();
		// Only the file that was actually encrypted is recorded; the deleted one leaves neither a
		// row nor a backup file.
		assertEquals(1, rows.size());
		assertEquals(noThumbnail.getAbsolutePath(), rows.get(0).getName());
		assertEquals(1, BACKUP.listFiles().length);
	}

	@Test
	public void hiddenListShowsOriginalNamesAndOpensADecryptedCopy() throws Exception {
		File a = video("Movies/a.mp4");
		byte[] original = bytes(a);
		ActivityController<A_GalleryViewer> gallery = openGalleryScreen(register("user@mail.example.com", "pass1"));
		hideAll();
		A_Hidden_Videos list = openHiddenTab(gallery.get());
		AdapatorStackItems adapter = list.adapatorItems;
		assertEquals(1, adapter.getCount());
		View row = row(list, adapter, 0);
		assertEquals("a.mp4", ((TextView) row.findViewById(R.id.textView1)).getText());
		assertEquals(a.getAbsolutePath(), ((TextView) row.findViewById(R.id.textView2)).getText());
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getBitmap());
		selectAll(list);
		assertTrue(((ModelFiles) adapter.getItem(0)).isSelcted());
		selectAll(list);
		assertFalse(((ModelFiles) adapter.getItem(0)).isSelcted());

		((ListView) list.findViewById(R.id.listView1)).performItemClick(row, 0, 0);
		Application app = RuntimeEnvironment.getApplication();
		// Opening a hidden row decrypts in the background, so the test polls for the started
		// activity.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("video/mp4", view.getType());
		File copy = new File(view.getData().getPath());
		// The decrypted copy keeps the original file name and the original bytes.
		assertEquals("a.mp4", copy.getName());
		assertArrayEquals(original, bytes(copy));
		// Destroying the gallery must delete the decrypted copy.
		gallery.pause().stop().destroy();
		assertFalse(copy.exists());
	}

	@Test
	public void unhideRestoresEachVideoWhereItWas() throws Exception {
		File a = video("Movies/a.mp4");
		File b = video("Camera/b.3gp");
		byte[] originalA = bytes(a), originalB = bytes(b);
		A_GalleryViewer gallery = openGallery(register("user@mail.example.com", "pass1"));
		hideAll();
		// Removing Movies checks that unhide recreates a missing parent folder.
		delete(a.getParentFile());
		A_Hidden_Videos list = openHiddenTab(gallery);
		click(list, R.id.button_hide_unhide_mailreg_update);
		assertEquals("No files selected.", ShadowToast.getTextOfLatestToast());

		Application app = RuntimeEnvironment.getApplication();
		// The hide's broadcasts are cleared so that scanned() counts only the unhide's.
		shadowOf(app).clearBroadcastIntents();
		selectAll(list);
		click(list, R.id.button_hide_unhide_mailreg_update);
		Dialog progress = dialog();
		waitFor(() -> "Files unhidden successfully.".equals(ShadowToast.getTextOfLatestToast()) && scanned().size() == 2
				&& !progress.isShowing());
		TextView title = (TextView) progress.findViewById(R.id.textView_title);
		// The title is blanked and the test waits 700 ms, to show that no progress tick rewrites
		// it after the unhide has ended.
		title.setText("");
		Thread.sleep(700);
		idle();
		assertEquals("", title.getText().toString());
		assertEquals(Arrays.asList(b.getAbsolutePath(), a.getAbsolutePath()), scanned());
		assertArrayEquals(originalA, bytes(a));
		assertArrayEquals(originalB, bytes(b));
		// After the unhide, the backup folder, the database rows and the hidden list are all
		// empty.
		assertEquals(0, BACKUP.listFiles().length);
		assertEquals(0, new DBHandler(list).getAllList().size());
		assertEquals(0, list.adapatorItems.getCount());
	}

	@Test
	public void unhideKeepsTheRecordOfACopyItCannotDecrypt() throws Exception {
		File a = video("Movies/a.mp4");
		A_GalleryViewer gallery = openGallery(register("user@mail.example.com", "pass1"));
		hideAll();
		File hiddenCopy = BACKUP.listFiles()[0];
		// Three bytes are fewer than the 16-byte IV a hidden copy begins with, so decrypt refuses
		// the file; the original is not recreated and its record stays.
		Files.write(hiddenCopy.toPath(), new byte[] {1, 2, 3});
		A_Hidden_Videos list = openHiddenTab(gallery);
		selectAll(list);
		click(list, R.id.button_hide_unhide_mailreg_update);
		Dialog progress = dialog();
		waitFor(() -> !progress.isShowing());
		assertFalse(a.exists());
		assertEquals(a.getAbsolutePath(), new DBHandler(list).getFileOrigName(hiddenCopy.getName()));
	}

	@Test
	public void hiddenTabListsEveryVideoHiddenWhileItIsOpen() throws Exception {
		video("Movies/a.mp4");
		video("Camera/b.3gp");
		A_GalleryViewer gallery = openGallery(register("user@mail.example.com", "pass1"));
		// Only a.mp4 is hidden first, giving the singular toast, so the hidden list is open with
		// one item before the second hide.
		select(phone(), phone().adapatorStackItems, "a.mp4");
		click(phone(), R.id.button_hide_unhide_mailreg_update);
		waitFor(() -> "File hidden successfully.".equals(ShadowToast.getTextOfLatestToast()));
		A_Hidden_Videos list = openHiddenTab(gallery);
		assertEquals(Arrays.asList("a.mp4"), names(list, list.adapatorItems));

		// Back on the phone tab its list is read again, while the hidden tab's screen stays open.
		A_Hider_Videoss before = phone();
		// Returning to the phone tab creates a new screen, so the wait is for a different instance
		// whose thumbnails are ready.
		tabs(gallery).getTabWidget().getChildTabViewAt(0).performClick();
		waitFor(() -> phone() != before && thumbnailsShown(phone().adapatorStackItems));
		hideAll();
		// The hidden list, left open, must pick up b.3gp without being reopened.
		waitFor(() -> list.adapatorItems.getCount() == 2 && thumbnailsShown(list.adapatorItems));
		assertEquals(Arrays.asList("a.mp4", "b.3gp"), names(list, list.adapatorItems));
		DBHandler db = new DBHandler(list);
		for (int i = 0; i < 2; i++) {
			// Each hidden item's file carries the generated name, and the row's path line must
			// show the original path the database keeps for it.
			String hiddenName = ((ModelFiles) list.adapatorItems.getItem(i)).getFile().getName();
			assertEquals(db.getFileOrigName(hiddenName),
					((TextView) row(list, list.adapatorItems, i).findViewById(R.id.textView2)).getText());
		}
	}

	/* Registers with a password holding '#', hides two videos, then wipes the app's data as a reinstall does. */
	static MainActivity reinstallWithHiddenVideo() throws Exception {
		// Both videos share one folder. The '#' in the password checks that the pin survives the
		// same character that joins password and email in the pin file.
		video("Movies/a.mp4");
		video("Movies/b.3gp");
		openGallery(register("user@mail.example.com", "sea#2024"));
		hideAll();
		Application app = RuntimeEnvironment.getApplication();
		// The database and both preference files are removed, but the backup folder and pin file
		// on the card stay, as after a reinstall.
		app.deleteDatabase("HiderDB");
		app.getSharedPreferences("SharedPreference", 0).edit().clear().commit();
		app.getSharedPreferences("privacypolicy", 0).edit().clear().commit();
		restartProcess();
		return launch();
	}

	@Test
	public void restorePromptBringsBackAccountAndHiddenVideos() throws Exception {
		MainActivity main = reinstallWithHiddenVideo();
		// Accepting restore finishes the launch screen and starts it again; the new screen must
		// show login with the stored email, and the hidden videos must be back.
		dialogView(R.id.okkk_resore).performClick();
		assertTrue(main.isFinishing());
		main = next(main, MainActivity.class);
		assertEquals("user@mail.example.com", SharedPreferances.getPrefInstance(main).getEmail());
		type(main, R.id.editText1_logscreen_passwordValue, "sea#2024");
		click(main, R.id.button_loginScreen_login);
		A_Hidden_Videos list = openHiddenTab(openGallery(main));
		assertEquals(Arrays.asList("a.mp4", "b.3gp"), names(list, list.adapatorItems));
	}

	@Test
	public void restorePromptCancelDeletesTheBackedUpVideos() throws Exception {
		MainActivity main = reinstallWithHiddenVideo();
		assertEquals(2, BACKUP.listFiles().length);
		// Cancelling restore finishes the screen and empties the backup folder.
		dialogView(R.id.cancel_ddata).performClick();
		assertTrue(main.isFinishing());
		assertEquals(0, BACKUP.listFiles().length);
	}

	@Test
	public void restoreWithoutPinFileAsksToRegisterAgain() throws Exception {
		MainActivity main = reinstallWithHiddenVideo();
		// Without the pin file the account cannot be recovered, so the new launch shows
		// registration.
		new File(ROOT, ".gamelogic_video_dontdelete_move/db/pin.text").delete();
		dialogView(R.id.okkk_resore).performClick();
		main = next(main, MainActivity.class);
		assertNotNull(main.findViewById(R.id.EditText_reg_mailId));
	}

	@Test
	public void closedScreensLeaveNoReceiverRegistered() throws Exception {
		MainActivity main = register("user@mail.example.com", "pass1");
		ActivityController<A_GalleryViewer> gallery = openGalleryScreen(main);
		A_Hider_Videoss phone = phone();
		A_Hidden_Videos hidden = openHiddenTab(gallery.get());
		gallery.pause().stop().destroy();
		// The main screen has no controller here, so it is destroyed directly.
		new Instrumentation().callActivityOnDestroy(main);
		// No registered receiver may still hold the base context of any of the four destroyed
		// screens.
		for (Activity screen : new Activity[] {main, gallery.get(), phone, hidden})
			for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
				assertNotSame(screen.getClass().getName(), screen.getBaseContext(), receiver.getContext());
	}

	@Test
	public void videoAdapterRowRecycledForAnotherVideoShowsItsOwnCheck() {
		Application app = RuntimeEnvironment.getApplication();
		// listcheckeditem is static, so it is cleared before the adapter is built.
		VideoAdapter.listcheckeditem.clear();
		VideoAdapter adapter = new VideoAdapter(app, new ArrayList<>(Arrays.asList("/a.mp4", "/b.mp4")),
				new ArrayList<>(Arrays.asList("a.mp4", "b.mp4")));
		View row = adapter.getView(0, null, new ListView(app));
		CheckBox box = (CheckBox) row.findViewById(R.id.checkBox1);
		box.performClick();
		// The same row is reused for the unchecked second video, while the list still holds only
		// position 0.
		assertSame(row, adapter.getView(1, row, null));
		assertFalse(box.isChecked());
		assertEquals(Arrays.asList(0), VideoAdapter.listcheckeditem);
	}

	@Test
	public void thumbnailOpensInTheViewer() throws Exception {
		video("Movies/a.mp4");
		openGallery(register("user@mail.example.com", "pass1"));
		AdapatorStackItems adapter = phone().adapatorStackItems;
		row(phone(), adapter, 0).findViewById(R.id.imageView1).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		A_Video_Vierwr viewer = start(A_Video_Vierwr.class, intent);
		// The viewer must show the very bitmap the adapter holds, compared by identity.
		assertTrue(adapter.videoThumbnail.get(0) == ((BitmapDrawable) ((ImageView) viewer.findViewById(
				R.id.videoView1)).getDrawable()).getBitmap());
	}

	@Test
	public void encryptionRoundTripsAndRefusesBrokenFiles() throws Exception {
		File a = video("Movies/a.mp4");
		File hiddenCopy = new File(ROOT, "hidden"), back = new File(ROOT, "back.mp4");
		assertTrue(SecurityData.encrypt(a.getAbsolutePath(), hiddenCopy.getAbsolutePath()));
		// After a full encryption done equals total, so the percentage is 100.
		assertEquals(100, new SecurityData().persentage());
		assertFalse(new String(bytes(hiddenCopy), "ISO-8859-1").contains("VIDEO-BYTES"));
		assertTrue(SecurityData.decrypt(hiddenCopy.getAbsolutePath(), back.getAbsolutePath()));
		assertArrayEquals(bytes(a), bytes(back));

		// A missing source makes encrypt return false, and a three-byte hidden file makes decrypt
		// return false.
		assertFalse(SecurityData.encrypt(new File(ROOT, "missing.mp4").getAbsolutePath(), hiddenCopy.getAbsolutePath()));
		Files.write(hiddenCopy.toPath(), new byte[] {1, 2, 3});
		assertFalse(SecurityData.decrypt(hiddenCopy.getAbsolutePath(), back.getAbsolutePath()));
	}
}
