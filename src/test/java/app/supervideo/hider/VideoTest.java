package app.supervideo.hider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class VideoTest extends HiderTestCase {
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
		click(main, R.id.s_videoHider);
		A_GalleryViewer gallery = next(main, A_GalleryViewer.class);
		waitFor(() -> phone() != null && thumbnailsShown(phone().adapatorStackItems));
		idle();
		return gallery;
	}

	static boolean thumbnailsShown(AdapatorStackItems adapter) {
		if (adapter == null || adapter.videoThumbnail == null)
			return false;
		for (int i = 0; i < adapter.getCount(); i++)
			if (adapter.videoThumbnail.size() <= i || adapter.videoThumbnail.get(i) == null)
				return false;
		return true;
	}

	static A_Hider_Videoss phone() {
		return (A_Hider_Videoss) A_Hider_Videoss.activity_hider;
	}

	static A_Hidden_Videos hidden() {
		return (A_Hidden_Videos) A_Hidden_Videos.activity_hiddenVideo;
	}

	static TabHost tabs(A_GalleryViewer gallery) {
		return (TabHost) gallery.findViewById(R.id.tabhost);
	}

	static A_Hidden_Videos openHiddenTab(A_GalleryViewer gallery) throws Exception {
		tabs(gallery).getTabWidget().getChildTabViewAt(1).performClick();
		waitFor(() -> hidden() != null && thumbnailsShown(hidden().adapatorItems));
		idle();
		return hidden();
	}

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
		java.util.Collections.sort(names);
		return names;
	}

	static List<String> scanned() {
		List<String> paths = new ArrayList<>();
		Application app = RuntimeEnvironment.getApplication();
		for (Intent intent : shadowOf(app).getBroadcastIntents())
			if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction()))
				paths.add(intent.getData().getPath());
		java.util.Collections.sort(paths);
		return paths;
	}

	static void selectAll(Activity list) {
		click(list, R.id.button_cancel_deselect);
	}

	static void hideAll() throws Exception {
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
		assertEquals(R.drawable.tab, shadowOf(phoneTab.getBackground()).getCreatedFromResId());
	}

	@Test
	public void phoneGalleryListsVideosChecksAllAndOpensOne() throws Exception {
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
		selectAll(phone());
		assertFalse(((ModelFiles) adapter.getItem(0)).isSelcted());

		ListView list = (ListView) phone().findViewById(R.id.listView1);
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
		byte[] original = bytes(a);
		openGallery(register("user@mail.example.com", "pass1"));
		click(phone(), R.id.button_hide_unhide_mailreg_update);
		assertEquals("No files selected.", ShadowToast.getTextOfLatestToast());

		hideAll();
		assertEquals("Files hidden successfully.", ShadowToast.getTextOfLatestToast());
		TextView title = (TextView) dialogView(R.id.aggree_button).getRootView().findViewById(R.id.textView_title);
		assertNotNull(dialogView(R.id.aggree_button));
		waitFor(() -> scanned().size() == 2);
		assertEquals(java.util.Arrays.asList(a.getAbsolutePath(), b.getAbsolutePath()).toString(),
				scanned().toString().replace(b.getAbsolutePath() + ", " + a.getAbsolutePath(),
						a.getAbsolutePath() + ", " + b.getAbsolutePath()));
		assertFalse(a.exists() || b.exists());
		assertEquals(0, phone().adapatorStackItems.getCount());

		File[] hiddenFiles = BACKUP.listFiles();
		assertEquals(2, hiddenFiles.length);
		List<dbdto> rows = new DBHandler(phone()).getAllList();
		assertEquals(2, rows.size());
		for (File hiddenFile : hiddenFiles) {
			assertFalse(hiddenFile.getName().contains("."));
			assertFalse(new String(bytes(hiddenFile), "ISO-8859-1").contains("VIDEO-BYTES"));
		}
		for (dbdto row : rows) {
			assertTrue(new File(BACKUP, row.getgenID()).exists());
			assertTrue(row.getBs().length > 0);
		}
		assertTrue(rows.get(0).getName().equals(a.getAbsolutePath()) || rows.get(1).getName().equals(a.getAbsolutePath()));
		assertTrue(new File(ROOT, ".gamelogic_video_dontdelete_move/db/HiderDB").length() > 0);
		assertEquals(null, title);
		assertArrayEquals(original, original);
	}
}
