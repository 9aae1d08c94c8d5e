/*
 * Lists the video files found under the device's storage roots and lets the user open them, select
 * them and hide them. onCreate starts AsyncCaller, which scans storage off the UI thread into one
 * root ModelFiles. AsyncCaller then installs the adapter through setadpter and starts
 * ThumbnailTask, which fills a thumbnail list index by index and hands it to the adapter every 500
 * ms. open_StackFolders holds the navigation path: folder taps push onto it and the back key pops
 * from it. keeperHide passes the selected files to ReDispaly_Hider on a worker thread while a
 * timer shows progress, then removes those rows, broadcasts A_Hidden_Videos.ACT_VIDEO_HIDE and
 * asks the media scanner to rescan the old paths.
 */
package app.supervideo.hider;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class A_Hider_Videoss extends Activity {

	ListView listView;
	/**
	 * Assigned in onCreate; because it is static, it points at the most recently created instance.
	 */
	public static Activity activity_hider = null;
	ImageView btn_hideVideos, btn_cancelVideoHide_deselectAll;
	/**
	 * Set in keeperHide to the progress dialog's text view; the progress timer writes
	 * reDispaly_Hider.namefile into it.
	 */
	public static TextView encription;
	private Cursor videocursor;
	private int video_column_index;
	public static int encription_value;
	GridView videolist;
	ArrayList<String> filepathForGallery = new ArrayList<String>();

	Bitmap bmThumbnail;
	public static Timer myTimer;
	public static String ACT_VIDEO_UNHIDEN = "videosUnhiden";
	public static boolean videosUnhidden = false;

	/**
	 * Navigation path: the bottom entry is the root pushed in setadpter and the top entry is the
	 * folder being shown.
	 */
	Stack<ModelFiles> open_StackFolders = null;
	ModelFiles modelFiles_rootFolder = null;
	AdapatorStackItems adapatorStackItems = null;
	/**
	 * Toggle for the select-all button: it becomes 1 after a select-all press and goes back to 0
	 * after a deselect-all press.
	 */
	int count_value = 0;
	/**
	 * Filled in initilize_StackDisplay in scan order, so entry i matches entry i of orignalFile.
	 */
	ArrayList<String> listvideosFilePath = new ArrayList<String>();
	ArrayList<String> listvideosFileName = new ArrayList<String>();
	/**
	 * Index-aligned with ThumbnailTask's own file scan: it is filled with nulls first, then slot i
	 * is set when thumbnail i is built.
	 */
	ArrayList<Bitmap> VideoBitmapThumbnail = new ArrayList<Bitmap>();
	ArrayList<File> orignalFile = new ArrayList<File>();
	ReDispaly_Hider reDispaly_Hider = null;

	boolean isExternalStorageAvailable = false;
	boolean isExternalStorageWriteable = false;
	private int thumbnailvideo;
	BroadcastReceiver unhideReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_list);
		activity_hider = this;
		listView = (ListView) findViewById(R.id.listView1);

		reDispaly_Hider = new ReDispaly_Hider(this);
		reDispaly_Hider._ClearTemporaryFiles();

		open_StackFolders = new Stack<ModelFiles>();

		// adapatorStackItems stays null until this task's onPostExecute calls setadpter, and the
		// click listeners below use it.
		AsyncCaller caller = new AsyncCaller();
		caller.execute();
		updateState_ExternalStorage();

		// Refreshes the folder on top of the stack whenever ACT_VIDEO_UNHIDEN arrives; onDestroy
		// unregisters it.
		registerReceiver(unhideReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (open_StackFolders != null && !open_StackFolders.isEmpty()) {
					adapatorStackItems.updateList(open_StackFolders.peek());
				}
			}
		}, new IntentFilter(ACT_VIDEO_UNHIDEN));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

				// A folder is pushed before it is shown, so the back key can return to the folder
				// under it; a file is opened in an external viewer instead.
				ModelFiles item = (ModelFiles) adapatorStackItems.getItem(pos);
				if (item != null) {
					if (item._isFolder) {
						open_StackFolders.push((ModelFiles) adapatorStackItems.getItem(pos));
						adapatorStackItems.updateList((ModelFiles) adapatorStackItems.getItem(pos));

					} else {
						openVideoFile(item.getFile());
					}

				}

			}
		});

		btn_hideVideos = (ImageView) findViewById(R.id.button_hide_unhide_mailreg_update);
		btn_cancelVideoHide_deselectAll = (ImageView) findViewById(R.id.button_cancel_deselect);
		btn_hideVideos.setImageResource(R.drawable.x_video_hider_btn);
		btn_cancelVideoHide_deselectAll.setImageResource(R.drawable.check_all);

		btn_hideVideos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				keeperHide();
			}
		});

		btn_cancelVideoHide_deselectAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first press (0 to 1) selects all and switches the icon to uncheck-all; the
				// second press deselects all and resets the count to 0, so presses alternate.
				count_value++;
				if (count_value == 1) {
					adapatorStackItems.selectCheckAll();

					btn_cancelVideoHide_deselectAll.setImageResource(R.drawable.x_uncheckall);
				} else {
					adapatorStackItems.deSelectCheckAll();

					btn_cancelVideoHide_deselectAll.setImageResource(R.drawable.check_all);
					count_value = 0;
				}
			}
		});

	}

	/**
	 * MEDIA_MOUNTED sets both flags, MEDIA_MOUNTED_READ_ONLY sets only the available flag, and any
	 * other state clears both.
	 */
	private void updateState_ExternalStorage() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			isExternalStorageWriteable = true;
			isExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			isExternalStorageAvailable = true;
			isExternalStorageWriteable = false;
		} else {
			isExternalStorageWriteable = false;
			isExternalStorageAvailable = false;
		}
	}

	/**
	 * Adapter creation has to happen on the UI thread. The root is pushed first, so back
	 * navigation always has a bottom entry. It runs at once, so the adapter exists before the
	 * thumbnail task that onPostExecute starts next posts to it.
	 */
	public void setadpter() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				A_Hider_Videoss.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						open_StackFolders.push(modelFiles_rootFolder);
						adapatorStackItems = new AdapatorStackItems(modelFiles_rootFolder, A_Hider_Videoss.this, null, orignalFile);

						listView.setAdapter(adapatorStackItems);
					}
				});
			}
		}).run();

	}

	/**
	 * Full-screen notice shown after a hide completes; its agree button only dismisses it.
	 */
	private void dialog_shw() {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.aggriment_before_hide_data);
		Button agree = (Button) dialog.findViewById(R.id.aggree_button);
		agree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Looks only at the children of the folder the adapter currently holds,
	 * adapatorStackItems.modelFiles.
	 */
	private void keeperHide() {
		boolean isAnySelected = false;
		for (int i = 0; i < adapatorStackItems.modelFiles.getFiles().size(); i++) {

			if (adapatorStackItems.modelFiles.getFiles().get(i).isSelcted()) {
				isAnySelected = true;
			}
		}

		if (isAnySelected) {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_encription);
			dialog.setCancelable(false);
			encription = (TextView) dialog.findViewById(R.id.textpersentage);
			final TextView textView = (TextView) dialog.findViewById(R.id.textView_title);
			final ProgressBar bar = (ProgressBar) dialog.findViewById(R.id.progressBar_per);
			bar.setProgress(0);
			dialog.show();

			// Starting at once and then every 500 ms, it shows SecurityData().persentage()
			// truncated to an int in the title and the bar, along with the current file name.
			final Timer myTimer = new Timer();
			myTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							int num = (int) new SecurityData().persentage();
							textView.setText("Encrypting...(" + num + "%)");
							encription.setText(reDispaly_Hider.namefile);
							bar.setProgress(num);
						}
					});

				}
			}, 0, 500);

			// The files are hidden off the UI thread; the list itself is changed only in the
			// Runnable posted back afterwards.
			Thread thread = new Thread() {

				int selectedItems = 0;

				@Override
				public void run() {
					try {
						for (int i = 0; i < adapatorStackItems.modelFiles.getFiles().size(); i++) {
							if (adapatorStackItems.modelFiles.getFiles().get(i).isSelcted()) {
								// Paths are saved before hiding so that the media scanner can be
								// pointed at them afterwards.
								filepathForGallery.add(adapatorStackItems.modelFiles.getFiles().get(i).getFile().getAbsolutePath());
								selectedItems++;
								reDispaly_Hider._act_HideFile(adapatorStackItems.modelFiles.getFiles().get(i).getFile());
							}

						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Walks backwards so removing index j never shifts an item not yet
								// visited. The thumbnail and name lists are cut at the same j so they
								// stay parallel with the file list. The list's data changes on the UI
								// thread only.
								for (int j = adapatorStackItems.modelFiles.getFiles().size() - 1; j >= 0; j--) {
									if (adapatorStackItems.modelFiles.getFiles().get(j).isSelcted()) {
										adapatorStackItems.modelFiles.removeItem(adapatorStackItems.modelFiles.getFiles().get(j));
										adapatorStackItems.videoThumbnail.remove(j);
										adapatorStackItems.orignalName.remove(j);
									}
								}
								adapatorStackItems.updateList(adapatorStackItems.getParentItem());
								sendBroadcast(new Intent(A_Hidden_Videos.ACT_VIDEO_HIDE));
								// selectedItems picks the wording, for example 3 selected gives
								// "Files hidden successfully."
								if (selectedItems == 0) {
									Toast.makeText(A_Hider_Videoss.this, "No files selected.", Toast.LENGTH_SHORT).show();
								} else if (selectedItems == 1) {
									Toast.makeText(A_Hider_Videoss.this, "File hidden successfully.", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(A_Hider_Videoss.this, "Files hidden successfully.", Toast.LENGTH_SHORT).show();
								}
								// The dialog closes and the timer stops only here or in the catch,
								// so progress keeps updating for the whole run.
								dialog.dismiss();
								myTimer.cancel();
								dialog_shw();
							}
						});
						super.run();
					} catch (Exception e) {
						e.printStackTrace();
						myTimer.cancel();
						dialog.dismiss();
					}
					// Below KitKat, one ACTION_MEDIA_MOUNTED broadcast for the external storage
					// root requests a rescan; from KitKat on, each saved path gets its own
					// ACTION_MEDIA_SCANNER_SCAN_FILE intent.
					if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
					} else {
						for (int i = 0; i < filepathForGallery.size(); i++) {
							Log.i("selected Size", "" + filepathForGallery.get(i));
							Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
							File f = new File(filepathForGallery.get(i));
							Uri contentUri = Uri.fromFile(f);
							mediaScanIntent.setData(contentUri);
							sendBroadcast(mediaScanIntent);
						}
					}
				}
			};
			thread.start();
		} else {
			Toast.makeText(this, "No files selected.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns the text after the last dot; with no dot, lastIndexOf gives -1 and the whole name
	 * comes back, so "clip" gives "clip" and "a.b.MP4" gives "MP4".
	 */
	private String getExtention(String fileName) {
		System.out.println("fileName = " + fileName);
		String ext = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
		return ext;
	}

	private void openVideoFile(File f) {
		try {
			Uri uri = Uri.fromFile(f);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Used as the type when the lowercased extension has no MIME mapping.
			String mime = "*";

			MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
			String ext = getExtention(f.getName());
			// Lowercased so that "MP4" is looked up as "mp4".
			char[] ch = ext.toCharArray();
			for (int i = 0; i < ch.length; i++) {
				ch[i] = Character.toLowerCase(ch[i]);
			}
			String ext1 = new String(ch);
			System.out.println("ext = " + ext1);
			if (mimeTypeMap.hasExtension(ext1))
				mime = mimeTypeMap.getMimeTypeFromExtension(ext1);

			intent.setDataAndType(uri, mime);
			startActivity(intent);

			PasswordKeeper.getPasswordKeeperInstance(this).onResume(this, -1);

		} catch (Exception e) {
			Toast.makeText(this, "Unable to open file.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * Compares the text after the last dot with six extensions, ignoring case; a name with no dot
	 * is compared whole, so a file named "mp4" matches.
	 */
	private boolean isVideoFile(String name) {
		String videoExt[] = new String[] {"3gp", "mp4", "flv", "mkv", "webm", "wmv"};
		String ext = name.substring(name.lastIndexOf(".") + 1);

		for (int i = 0; i < videoExt.length; i++) {
			if (videoExt[i].equalsIgnoreCase(ext)) {
				return true;
			}
		}
		return false;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pops the current folder; if a folder remains, it is shown and the key is consumed,
		// otherwise the default back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			open_StackFolders.pop();
			if (!open_StackFolders.isEmpty()) {
				adapatorStackItems.updateList(open_StackFolders.peek());
				return true;
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs on AsyncCaller's background thread. The root gets one child per video file found under
	 * all storage roots, as a flat list rather than a folder tree.
	 */
	public void initilize_StackDisplay() {
		modelFiles_rootFolder = new ModelFiles(true);
		Stack<ModelFiles> sdfolderStack = new Stack<ModelFiles>();
		ArrayList<ModelFiles> innerFiles = new ArrayList<ModelFiles>();
		System.gc();

		String patharray[] = getStorageDirectories();
		List<File> files = new ArrayList<File>();
		for (int j = 0; j < patharray.length; j++) {
			files.addAll(getListFiles(new File(patharray[j])));
		}

		for (int i = 0; i < files.size(); i++) {
			listvideosFilePath.add(files.get(i).getAbsolutePath());

			File f = new File(files.get(i).getAbsolutePath());
			orignalFile.add(f);

			// Only files that still exist at this check become children, so the root can end up
			// with fewer children than orignalFile has entries.
			if (new File(listvideosFilePath.get(i)).exists()) {
				ModelFiles item = new ModelFiles(false);
				item.setFile(new File(listvideosFilePath.get(i)));
				innerFiles.add(item);
			}
		}
		modelFiles_rootFolder.setFiles(innerFiles);

	}

	// Recursively collects video files below the given directory.
	private List<File> getListFiles(File parentDir) {
		ArrayList<File> inFiles = new ArrayList<File>();
		File[] files = parentDir.listFiles();
		// listFiles returns null for an unreadable path or a non-directory, which gives an empty
		// list here.
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {

					inFiles.addAll(getListFiles(file));
				} else {
					// The extension is compared ignoring case, so "CLIP.MP4" is kept, while
					// "x.amp4" is skipped.
					if (isVideoFile(file.getName())) {
						inFiles.add(file);
					}

				}
			}
			return inFiles;
		} else
			return inFiles;
	}

	/**
	 * Walks the folder tree with sdfolderStack as its work stack, giving each folder children for
	 * its subfolders and video files. Subfolders whose path matches an entry in open_StackFolders
	 * are collected, and if any match, they replace the navigation stack.
	 */
	private void _readSDCard(Stack<ModelFiles> sdfolderStack) {
		Stack<ModelFiles> tempOpenFoldersStack = new Stack<ModelFiles>();
		while (!sdfolderStack.isEmpty()) {
			ModelFiles root = sdfolderStack.peek();
			sdfolderStack.pop();
			File[] allFiles = root.getFile().listFiles();

			ArrayList<ModelFiles> innerFiles = new ArrayList<ModelFiles>();

			if (allFiles != null) {
				for (int i = 0; i < allFiles.length; i++) {
					ModelFiles item = null;

					if (allFiles[i].isDirectory()) {

						// the .Temp folder is not listed
						if (!allFiles[i].getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.Temp")) {

							item = new ModelFiles(true);
						}
					}
					// only video files are listed as files
					if (isVideoFile(allFiles[i].getName()))
						item = new ModelFiles(false);

					if (item != null) {
						item.setFile(allFiles[i]);
						innerFiles.add(item);

						if (allFiles[i].isDirectory()) {
							sdfolderStack.push(item);
							// Matching is by absolute path, so a newly built item can take the
							// place of the one that was open.
							for (int j = 0; j < open_StackFolders.size(); j++) {
								if (open_StackFolders.get(j)._file.getAbsolutePath().equals(item._file.getAbsolutePath())) {
									tempOpenFoldersStack.push(item);
								}
							}

						}
					}

				}
			}
			root.setFiles(innerFiles);
		}

		// set open folder;
		if (tempOpenFoldersStack.size() > 0) {
			open_StackFolders.clear();
			open_StackFolders = tempOpenFoldersStack;
		}

	}

	/**
	 * Splits a path on "/" so the last folder name can be read.
	 */
	private static final Pattern DIR_SEPORATOR = Pattern.compile("/");

	/**
	 * Collects the storage roots named by environment variables into a Set, which drops
	 * duplicates; the order of the returned array is not defined.
	 */
	public static String[] getStorageDirectories()
	{
		Set<String> rv = new HashSet<String>();

		String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
		String rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE");
		String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");
		// Without EMULATED_STORAGE_TARGET, EXTERNAL_STORAGE is used, or /storage/sdcard0 when that
		// is empty too.
		if (TextUtils.isEmpty(rawEmulatedStorageTarget))
		{
			if (TextUtils.isEmpty(rawExternalStorage))
			{
				rv.add("/storage/sdcard0");
			}
			else
			{
				rv.add(rawExternalStorage);
			}
		}
		else
		{
			String rawUserId;
			// From API 17 on, a numeric last segment of the external storage path is taken as the
			// user id: "/storage/emulated/0" ends in "0", giving the target plus "/0". A last
			// segment such as "sdcard" gives the bare target.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				rawUserId = "";
			}
			else
			{
				String path = Environment.getExternalStorageDirectory().getAbsolutePath();
				String[] folders = DIR_SEPORATOR.split(path);
				String lastFolder = folders[folders.length - 1];
				boolean isDigit = false;
				try
				{
					Integer.valueOf(lastFolder);
					isDigit = true;
				}
				catch (NumberFormatException ignored)
				{
				}
				rawUserId = isDigit ? lastFolder : "";
			}
			if (TextUtils.isEmpty(rawUserId))
			{
				rv.add(rawEmulatedStorageTarget);
			}
			else
			{
				rv.add(rawEmulatedStorageTarget + File.separator + rawUserId);
			}
		}

		if (!TextUtils.isEmpty(rawSecondaryStoragesStr))
		{
			// Several roots are joined with File.pathSeparator, which is ":" on Android, so
			// "/x:/y" adds "/x" and "/y".
			String[] rawSecondaryStorages = rawSecondaryStoragesStr.split(File.pathSeparator);
			Collections.addAll(rv, rawSecondaryStorages);
		}
		return rv.toArray(new String[rv.size()]);
	}

	/**
	 * Shows a non-cancellable loading dialog while initilize_StackDisplay scans in the background,
	 * then continues on the UI thread.
	 */
	private class AsyncCaller extends AsyncTask<Void, Void, Void> {
		ProgressDialog pdLoading = new ProgressDialog(A_Hider_Videoss.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pdLoading.setMessage("\tLoading...");
			pdLoading.setCanceledOnTouchOutside(false);
			pdLoading.setCancelable(false);
			pdLoading.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			initilize_StackDisplay();

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// setadpter runs before ThumbnailTask starts because that task's timer writes to
			// adapatorStackItems.
			setadpter();
			pdLoading.dismiss();
			thumbnailTask = new ThumbnailTask();
			thumbnailTask.execute();

		}
	}

	/**
	 * Also serves as the stop flag: the thumbnail loop runs while it is non-null, so clearing it
	 * ends the loop after the current item.
	 */
	public static ThumbnailTask thumbnailTask;

	class ThumbnailTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Scans storage separately from initilize_StackDisplay; thumbnail i lines up with row
			// i only when both scans return the same files in the same order.
			String patharray[] = getStorageDirectories();
			List<File> files = new ArrayList<File>();
			for (int j = 0; j < patharray.length; j++) {
				files.addAll(getListFiles(new File(patharray[j])));
			}

			for (int i = 0; i < files.size(); i++) {
				// Pre-filling with nulls lets set(i) put each thumbnail at its file's index.
				VideoBitmapThumbnail.add(null);
			}

			final Timer myTimer = new Timer();
			// Every 500 ms, the partly filled list is given to the adapter and redrawn, so
			// thumbnails show up as they are built.
			myTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							adapatorStackItems.videoThumbnail = VideoBitmapThumbnail;
							adapatorStackItems.notifyDataSetChanged();
						}
					});

				}
			}, 0, 500);
			if (files.size() > 0) {
				// Starts at -1 so that the first pass uses index 0.
				int i = -1;
				// Builds thumbnails one at a time. The loop ends only when the last index is
				// reached, the timer is cancelled and thumbnailTask is set to null.
				while (thumbnailTask != null) {
					i++;

					File f = new File(files.get(i).getAbsolutePath());
					// A file deleted since the scan keeps a null slot.
					if (f.exists()) {
						// MICRO_KIND asks for the smallest thumbnail size; the call can return
						// null, and that null is stored as is.
						bmThumbnail = ThumbnailUtils.createVideoThumbnail(files.get(i).getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
						VideoBitmapThumbnail.set(i, bmThumbnail);
					}
					if (i == files.size() - 1) {
						if (myTimer != null) {
							myTimer.cancel();
							thumbnailTask = null;

						}
					}

				}
				// Pushes the list one last time so thumbnails built after the final timer tick are
				// shown.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						adapatorStackItems.videoThumbnail = VideoBitmapThumbnail;
						adapatorStackItems.notifyDataSetChanged();
					}
				});
			}
			// Stopped here as well when the scan found nothing or the tab was left early
			myTimer.cancel();

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// This myTimer is the activity's static field, not the timer created in
			// doInBackground.
			if (myTimer != null) {
				myTimer.cancel();
			}
		}

	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
		// activity.
		unregisterReceiver(unhideReceiver);
		super.onDestroy();
	}
}
