/*
 * Lists hidden video files kept under backup folders on each storage root, lets the user browse
 * them, open a decrypted temporary copy, and unhide the selected ones. onCreate starts
 * AsyncCaller, whose background step scans storage into a root ModelFiles and posts adapter
 * creation to the UI thread; its post-execute step loads thumbnails from DBHandler records.
 * openStack_Folders holds the navigation path with the root at index 0, and the thumbnail and
 * original-file lists are read by index alongside the adapter's file list. An ACT_VIDEO_HIDE
 * broadcast clears these lists and rescans storage.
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
import android.graphics.BitmapFactory;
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

public class A_Hidden_Videos extends Activity {

	//Stack for Opened/Visited Folders
	Stack<ModelFiles> openStack_Folders = null;

	//Model for All Files And Folder
	ModelFiles modelFiles_SDCard = null;
	/**
	 * Absolute paths of the stored hidden files, appended during each scan in the same order as
	 * orignalFile.
	 */
	ArrayList<String> hidenFilePath;
	/**
	 * Original locations looked up from the database for each stored file; the same list object is
	 * handed to the adapter.
	 */
	ArrayList<File> orignalFile;
	ArrayList<String> hidenFileName;
	//Adaptor for Stack Items
	AdapatorStackItems adapatorItems = null;

	ListView listView;
	/**
	 * Set in onCreate to the running instance so other code can reach this activity statically.
	 */
	public static Activity activity_hiddenVideo = null;

	/**
	 * One entry per listed file, read by index; entries stay null until a stored thumbnail is
	 * decoded for that file.
	 */
	ArrayList<Bitmap> VideoBitmapThumbnail;
	DBHandler dbHandler;
	Bitmap bmThumbnail;
	/**
	 * Select-all toggle state: 1 means everything is currently checked, and it goes back to 0 on
	 * the next press.
	 */
	int count_value = 0;
	int count;
	private int thumbnailvideo;
	private int video_column_index;
	private Cursor videocursor;
	ImageView btn_reDisplay, btn_Cancel_deselectall;
	/**
	 * Action name the receiver registered in onCreate listens for to trigger a rescan.
	 */
	public static String ACT_VIDEO_HIDE = "videosHiden";
	public static boolean _imgHidden = false;

	/**
	 * Creates temporary decrypted copies, unhides files, reports the current file name and gallery
	 * paths, and clears the temporary copies.
	 */
	ReDispaly_Hider reDispaly_Hider = null;
	BroadcastReceiver hideReceiver;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_list);
		hidenFilePath = new ArrayList<String>();
		 orignalFile = new ArrayList<File>();		
        hidenFileName = new ArrayList<String>();
        VideoBitmapThumbnail=new ArrayList<Bitmap>();
        activity_hiddenVideo = this;
        
		listView = (ListView) findViewById(R.id.listView1);
		
		reDispaly_Hider = new ReDispaly_Hider(this);
		
		//Create the stacks objects
		openStack_Folders = new Stack<ModelFiles>();
		
		// Scanning runs off the UI thread; the adapter only exists after setadpter's posted
		// runnable has run, so the click handlers below depend on that having happened.
		AsyncCaller caller = new AsyncCaller();
		caller.execute();
		
		//Receive Broadcast from background service in HiddenVideo.
		registerReceiver(hideReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				
				// Now Read All Private Folder, 
				orignalFile.clear();
				// The lists are emptied first because initilize_StackDisplay only appends, so
				// without this the old and new entries would mix and indexes would no longer match
				// the rescanned files.
				hidenFilePath.clear();
				VideoBitmapThumbnail.clear();
				initilize_StackDisplay();
				// Index 0 is the root pushed by setadpter; replacing it with the new scan result
				// keeps Back navigation ending at fresh data before the view and thumbnails are
				// refreshed.
				if(openStack_Folders!=null && !openStack_Folders.isEmpty())
				{
					// make the new root folder the parent
					openStack_Folders.set(0, modelFiles_SDCard);
					adapatorItems.updateList(openStack_Folders.peek());
					thumbnail();
				}
			}
		}, new IntentFilter(ACT_VIDEO_HIDE));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {

					ModelFiles item = (ModelFiles) adapatorItems.getItem(pos);

					if (item != null) {
						// Folders are pushed so Back can return to the parent; plain files go
						// through the decrypt-then-open path.
						if (item._isFolder) {
							openStack_Folders.push((ModelFiles) adapatorItems.getItem(pos));
							adapatorItems.updateList((ModelFiles) adapatorItems.getItem(pos));

						} else {
							
							File file = ((ModelFiles) adapatorItems.getItem(pos)).getFile();

							openHiddenVideo(file);

						}

					}

				}
			});
	 // Button
		btn_reDisplay = (ImageView)findViewById(R.id.button_hide_unhide_mailreg_update);
		btn_Cancel_deselectall = (ImageView)findViewById(R.id.button_cancel_deselect);
		btn_reDisplay.setImageResource(R.drawable.x_unhide_videos);
		btn_Cancel_deselectall.setImageResource(R.drawable.check_all);
		// click to button
		btn_reDisplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
								keeperUnHide();
			}
		});
  btn_Cancel_deselectall.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
							// First press takes 0 to 1 and checks all; second press takes 1 to 2,
							// unchecks all and resets to 0.
							count_value++;
						
						if(count_value==1)
						{

							adapatorItems.selectCheckAll();
							 btn_Cancel_deselectall.setImageResource(R.drawable.x_uncheckall);
							
						}else{
							adapatorItems.deSelectCheckAll();
							btn_Cancel_deselectall.setImageResource(R.drawable.check_all);
							 count_value=0;
						}
					}
			
		});
	
	
}
/**
 * Called from AsyncCaller's background step; the thread only posts to the UI thread, where the
 * root becomes the bottom of the navigation stack and the adapter is built with the thumbnail and
 * original-file lists.
 */
public  void setadpter(){
	Thread thread = new Thread(new Runnable(){
	    @Override
	    public void run() {
	              runOnUiThread(new Runnable() {
	                    @Override
	                    public void run() {
		    
		    					openStack_Folders.push(modelFiles_SDCard);
		    
		    					adapatorItems = new AdapatorStackItems(modelFiles_SDCard,A_Hidden_Videos.this,VideoBitmapThumbnail,orignalFile);
		    					listView.setAdapter(adapatorItems);
	                    }
	                });
	    }
	});

	thread.start();

}

	/**
	 * Shows a progress dialog, creates the temporary copy on a worker thread, then on the UI
	 * thread dismisses the dialog and either shows a retry toast for a null path or opens the
	 * copy.
	 */
	private void openHiddenVideo(final File hiddenVideoFile) {
		// Decrypts the file to a temporary copy before opening it
        
	final ProgressDialog progressDialog= ProgressDialog.show(this, "Processing","Please wait...");
	    Thread thread = new Thread(){
		        public void run(){
		                    try{
                String path = reDispaly_Hider._CreateTemporaryFile(hiddenVideoFile);			
		                runOnUiThread(new Runnable(){
		                                public void run(){
                                                    progressDialog.dismiss();

                                                    if (path == null) {

                                                        Toast.makeText(A_Hidden_Videos.this, "Please try again later.", Toast.LENGTH_SHORT).show();
                                                    } else {

                                                        openFileContent(new File(path));
                                                    }


                                                }// end run
	                    });
		                        super.run();
		                    }catch(Exception e) {
		                    // Dismisses the dialog when creating the copy throws, so it does not
		                    // stay on screen.
		                    progressDialog.dismiss();
		 
		                    e.printStackTrace();
		                    }
		           }// end run
		      };// end Thread
   
		      thread.start();
	}

	/**
	 * Returns the text after the last dot: "clip.MP4" gives "MP4"; with no dot lastIndexOf is -1,
	 * so "clip" comes back whole.
	 */
	private String getExtention(String filename) {

		System.out.println("fileName = " + filename);

		String ext = filename.substring(filename.lastIndexOf(".") + 1, filename.length());

		return ext;

	}

	private void openFileContent(File f) {

		try {

			Uri path1 = Uri.fromFile(f);

			Intent objIntent = new Intent(Intent.ACTION_VIEW);

			String mimeType = "*/*";

			MimeTypeMap mime = MimeTypeMap.getSingleton();

			String ext = getExtention(f.getName());

			// Lowercased because MimeTypeMap is keyed by lowercase extensions, so "MP4" becomes
			// "mp4" and resolves to a video type.
			char ch[] = ext.toCharArray();

			for (int i = 0; i < ch.length; i++) {

				ch[i] = Character.toLowerCase(ch[i]);

			}

			String ext1 = new String(ch);

			System.out.println("ext = " + ext1);

			if (mime.hasExtension(ext1)) {

				mimeType = mime.getMimeTypeFromExtension(ext1);

			}

			objIntent.setDataAndType(path1, mimeType);

			startActivity(objIntent);
			PasswordKeeper.getPasswordKeeperInstance(this).onResume(
					A_Hidden_Videos.this, -1);

		} catch (Exception e) {

			Toast.makeText(this,"Unable to open file.",Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}

	}

//Unhide Button OnClick	

	public void  keeperUnHide(){


		// Counts checked items in the list currently shown; with none, only a toast is shown and
		// no dialog or thread starts.
		int count = 0;
		for (int i = 0; i < adapatorItems.modelFiles.getFiles().size(); i++) {

			if (adapatorItems.modelFiles.getFiles().get(i).isSelcted())
				count++;
		}

			if (count > 0) {
 

				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_encription);
				// Not cancelable, so the dialog stays until the worker thread dismisses it.
				dialog.setCancelable(false);

				final TextView encription = (TextView) dialog.findViewById(R.id.textpersentage);
				final TextView title = (TextView) dialog.findViewById(R.id.textView_title);
				final ProgressBar bar = (ProgressBar) dialog.findViewById(R.id.progressBar_per);
				bar.setProgress(0);

				dialog.show();

				final Timer myTimer = new Timer();
				// Every 500 ms, starting at once, the UI thread reads the percentage and the
				// current file name and updates the dialog; the timer runs until the worker
				// cancels it.
				myTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
                                int progress =(int) new SecurityData().persentage();

								title.setText("Decrypting...("+progress+"%)");
								encription.setText(reDispaly_Hider.namefile);
								bar.setProgress(progress);

							}
						});

					}
				}, 0, 500);

				// Unhides each checked file in list order on this thread, counting them in
				// selectedItems for the toast chosen later.
				Thread th = new Thread() {
                    int selectedItems = 0;
					public void run() {
						try {
							int i;
							for(i=0;i<adapatorItems.modelFiles.getFiles().size();i++){

								if(adapatorItems.modelFiles.getFiles().get(i).isSelcted()){

                                    ++selectedItems;
                                    reDispaly_Hider._act_UnHideFile(adapatorItems.modelFiles.getFiles().get(i).getFile());
								}
							}

							// List changes and toasts are posted to the UI thread after every
							// selected file has been processed.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Walk backwards so removing index i never shifts an item still to
									// be checked. The thumbnail and original-name lists are trimmed at
									// the same index so they stay aligned with the file list. The
									// list's data changes on the UI thread only.
									for (int i=adapatorItems.modelFiles.getFiles().size()-1;i>=0;i--){

										if(adapatorItems.modelFiles.getFiles().get(i).isSelcted()){
											adapatorItems.modelFiles.removeItem(adapatorItems.modelFiles.getFiles().get(i));
											adapatorItems.videoThumbnail.remove(i);
											adapatorItems.orignalName.remove(i);
										}
									}
									adapatorItems.updateList(adapatorItems.getParentItem());
									// Notifies receivers of A_Hider_Videoss.ACT_VIDEO_UNHIDEN
									// after the list has been trimmed.
									sendBroadcast(new Intent(A_Hider_Videoss.ACT_VIDEO_UNHIDEN));

                                    // selectedItems was counted on the worker, e.g. three unhidden
                                    // files give the plural message.
                                    if(selectedItems == 0){
                                        Toast.makeText(A_Hidden_Videos.this, "No files selected.", Toast.LENGTH_SHORT).show();
                                    } else if(selectedItems==1) {
                                        Toast.makeText(A_Hidden_Videos.this, "File unhidden successfully.", Toast.LENGTH_SHORT).show();
                                    } else{
                                        Toast.makeText(A_Hidden_Videos.this, "Files unhidden successfully.", Toast.LENGTH_SHORT).show();
                                    }



								}
							});
							super.run();
						} catch (Exception e) {
							e.printStackTrace();
						}
                            // Before KitKat the whole external storage is announced as remounted;
                            // from KitKat on, each path in filepathForGallery gets its own
                            // scan-file broadcast so the gallery picks up the restored videos.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()))); //For Build less than 19
                            }else{
                                Log.i("selected Size",reDispaly_Hider.filepathForGallery.size()+"");
                                for(int n=0;n<reDispaly_Hider.filepathForGallery.size();n++) {
                                    Log.i("selected Size",reDispaly_Hider.filepathForGallery.get(n)+"");
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    File f = new File(reDispaly_Hider.filepathForGallery.get(n));
                                    Uri contentUri = Uri.fromFile(f);
                                    mediaScanIntent.setData(contentUri);
                                    sendBroadcast(mediaScanIntent);
                                }
                            }


						// Outside the try block, so the dialog closes and its timer stops even
						// when unhiding throws.
						myTimer.cancel();
						dialog.dismiss();

					};

				};
				th.start();}
		else {
 Toast.makeText(A_Hidden_Videos.this,"No files selected.",Toast.LENGTH_SHORT).show();

			return;
		}

	}

	/**
	 * Compares the text after the last dot, ignoring case, with six extensions: "a.MKV" is true,
	 * while "clip" is compared whole and gives false.
	 */
	private boolean isVideoFile(String path) {

		String videoExtensions[] = { "3gp", "mp4", "flv", "mkv", "webm","wmv" };
		String extension = path.substring(path.lastIndexOf(".") + 1);

		for (int i = 0; i < videoExtensions.length; i++) {
			if (videoExtensions[i].equalsIgnoreCase(extension)) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Back pops the current folder; if a folder remains it is shown and the key is consumed. With
	 * stack [root, A], A is popped and root shown; with [root], the stack empties and the default
	 * handling closes the activity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			openStack_Folders.pop();
			if (!openStack_Folders.isEmpty()) {
				adapatorItems.updateList(openStack_Folders.peek());
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/*
	 * Initialize the main display: read all hidden files from the app's
	 * backup folders on every storage and build the file models
	 */
	private void initilize_StackDisplay() {
		// A new root model is built on each scan; folders found below become its children.
		modelFiles_SDCard = new ModelFiles(true);
		dbHandler=new DBHandler(this);
		Stack<ModelFiles> folderStack = new Stack<ModelFiles>();

		ArrayList<ModelFiles> innerFiles = new ArrayList<ModelFiles>();

        System.gc();
		// For each storage root the hidden folder and its db and backup subfolders are created
		// when missing; f[i] is reassigned, so only backup is listed afterwards.
		String[]  patharray= getStorageDirectories();

		File[] f =new File[patharray.length];
		for(int i=0;i<patharray.length;i++){
			File hide = new File(patharray[i]+"/.gamelogic_video_dontdelete_move");
				if (!hide.exists()) {
					hide.mkdir();
				}
			f[i] = new File(patharray[i]+"/.gamelogic_video_dontdelete_move/db");
            if(!f[i].exists()){
                f[i].mkdir();
            }
            f[i] = new File(patharray[i]+"/.gamelogic_video_dontdelete_move/backup");
            if(!f[i].exists()){
                f[i].mkdir();
            }

		}
		List<File> files = new ArrayList<File>();
		for(int j=0;j<f.length;j++){

			files.addAll(getListFiles(f[j]));
		}
		// Files are collected recursively from every backup folder before filtering.
		for (int i = 0; i < files.size(); i++) {
			String[] parts = files.get(i).getAbsolutePath().split("/");
			// Hidden files are stored without an extension
			if (!parts[parts.length - 1].trim().contains(".")) {
				// The stored name is looked up in the database to get the original path, and
				// CreatePath makes that path's parent folders so unhiding has a destination.
				String name = dbHandler.getFileOrigName(parts[parts.length - 1]);
				CreatePath(name);
				File genf = new File(name);
				orignalFile.add(genf);
				hidenFilePath.add(files.get(i).getAbsolutePath());
				if (files.get(i).exists()) {
					ModelFiles item = new ModelFiles(false);
					// Adds a placeholder entry, so the thumbnail list gains one entry per model
					// added here.
					VideoBitmapThumbnail.add(bmThumbnail);
					item.setFile(files.get(i));
						innerFiles.add(item);
				}
			}
		}
		 
		
		
		modelFiles_SDCard.setFiles(innerFiles);

	}




	// Recursively collects all files below the given folder
	private  List<File> getListFiles(File parentDir){
		// Depth-first walk that returns only plain files; a null listFiles result, as for a
		// missing or unreadable folder, gives an empty list.
		ArrayList<File> inFiles=new ArrayList<File>();
		File[] files = parentDir.listFiles();
		if(files!=null){
		for(File file: files){
			if(file.isDirectory()){
				inFiles.addAll(getListFiles(file));
			}else{
				inFiles.add(file);
			}
		}
		return inFiles;
		}
		else
		{
			return inFiles;
		}
	}

	/*
	 * Read Private Folders : Read all files and Folder private App folder in
	 * SD Card
	 */
	private void _readPrivateFolder(Stack<ModelFiles> folderStack) {

		// Walks folders with an explicit stack: each popped folder gets child models for
		// subfolders and video files, and subfolders are pushed to be read later. Folders whose
		// paths match entries in openStack_Folders are collected so navigation can point at the
		// new models.
		Stack<ModelFiles> temp_OpenFoldersStack = new Stack<ModelFiles>();

		while (!folderStack.isEmpty()) {

			ModelFiles root = folderStack.peek();
			folderStack.pop();

			File[] allFiles = root.getFile().listFiles();
			ArrayList<ModelFiles> innerFiles = new ArrayList<ModelFiles>();

			if (allFiles != null) {

				for (int i = 0; i < allFiles.length; i++) {

					ModelFiles item = null;

					if (allFiles[i].isDirectory()) {
						item = new ModelFiles(true);

					} else if (isVideoFile(allFiles[i].getName())) {
						item = new ModelFiles(false);
					}
					
					bmThumbnail = ThumbnailUtils.createVideoThumbnail(allFiles[i].getName(), MediaStore.Video.Thumbnails.MICRO_KIND);
					VideoBitmapThumbnail.add(bmThumbnail);
					
					if (item != null) {

						item.setFile(allFiles[i]);
						innerFiles.add(item);

						if (allFiles[i].isDirectory()) {
							folderStack.push(item);

							//Track openStack_Folders, so After recreating those folders, 
							//it will be rearrange according to openStack_Folders sequence
							for(int j=0;j<openStack_Folders.size();j++)
							{
								if(openStack_Folders.get(j)._file.getAbsolutePath().equals(item._file.getAbsolutePath()))
								{
									temp_OpenFoldersStack.push(item);
								}
							}
						}

					}

				}

			}
			
			root.setFiles(innerFiles);
		}

		//Adjust openStack_Folders stack from temp_OpenFoldersStack Stack
		if(temp_OpenFoldersStack.size() > 0)
		{
			// Replaces the navigation stack only when at least one open folder was found again;
			// otherwise the old stack is kept.
			openStack_Folders.clear();
			openStack_Folders = temp_OpenFoldersStack;

		}
	}




	@Override
	protected void onPause() {
		super.onPause();
		Log.i("on", "pause");
	}

	protected void onResume() {
		super.onResume();
		Log.i("on", "resume");
	}

	@Override
	protected void onDestroy() {	
		 
		// Removes the decrypted temporary copies and unregisters the receiver registered in
		// onCreate.
		reDispaly_Hider._ClearTemporaryFiles();			
		unregisterReceiver(hideReceiver);
		super.onDestroy();
	}
	/**
	 * Creates every folder of newpath except its last element. "/storage/x/Movies/a.mp4" splits
	 * into 5 parts, the first empty, so indexes 1 to 3 create /storage/, /storage/x/ and
	 * /storage/x/Movies/, and a.mp4 at index 4 is skipped. A null path throws inside the try and
	 * is only logged.
	 */
	public void CreatePath(String newpath){
		try{
				 String path="/";
				
				  // Split incoming path, create folders if necessary
				   String[] parts = newpath.split("/");
				   int incrementer=0;
				   int length=parts.length;
				 
				   for (String part:parts) {
					  
					   // Only add non-empty path elements
					   if (part.trim().length() > 0) {
					       // Add element to current path string
					       path += part.trim() + "/";
					       // Create File object for current path
					       if(incrementer<length-1){
					       File check = new File(path);
					     
					       // If path does not exist, create it
					    
					       if (!check.exists()) {
					           check.mkdir();
					       }
					     
					       }
					   }
					   incrementer++;
				   }
		   }
		   catch (Exception exception) {
		       exception.printStackTrace();
		       
		   }
        
	}
	public void thumbnail(){
    String[]  patharray= getStorageDirectories();
    File[] f =new File[patharray.length];
    for(int i=0;i<patharray.length;i++){
        File hide = new File(patharray[i]+"/.gamelogic_video_dontdelete_move");
        if (!hide.exists()) {
            hide.mkdir();
        }
        f[i] = new File(patharray[i]+"/.gamelogic_video_dontdelete_move/db");
        if(!f[i].exists()){
            f[i].mkdir();
        }
        f[i] = new File(patharray[i]+"/.gamelogic_video_dontdelete_move/backup");
        if(!f[i].exists()){
            f[i].mkdir();
        }

    }
    List<File> files = new ArrayList<File>();
    for(int j=0;j<f.length;j++){

        files.addAll(getListFiles(f[j]));
    }
		       // One null per file found, so index i of the thumbnail list lines up with index i
		       // of files.
		       for (int i = 0; i < files.size(); i++) {
		    	VideoBitmapThumbnail.add(null);
            }

		dbHandler = new DBHandler(this);
	    ArrayList<dbdto> arrayList = dbHandler.getAllList();
	    
	    for (int i = 0; i < files.size(); i++) {
				
			for(int j=0;j < arrayList.size();j++){
				// A database record belongs to a file when its genID equals the stored file name;
				// its bytes are decoded into the bitmap for that index.
				if(files.get(i).getName().equals(arrayList.get(j).getgenID())){
					Log.i("nnnnnnn", arrayList.get(j).getBs() + "");
					Bitmap bmp = BitmapFactory.decodeByteArray(arrayList.get(j).getBs(), 0, arrayList.get(j).getBs().length);
					VideoBitmapThumbnail.set(i,bmp);
					Log.i("value thumbnail",bmp+"");
				}
				// Each timer fires once right away on the UI thread, gives the adapter the
				// thumbnail list, refreshes it, and then cancels itself.
				Timer myTimer = new Timer();
				myTimer.schedule(new TimerTask() { 
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
					public void run() {

				adapatorItems.videoThumbnail = VideoBitmapThumbnail;
                adapatorItems.notifyDataSetChanged();
                myTimer.cancel();

                			
					}
					});
					 
					}
				}, 0, 1000);
				
				
			}
			
		      }
	    
	}
	
	/**
	 * Shows a modal loading dialog, scans storage and posts adapter creation in the background,
	 * then dismisses the dialog and loads thumbnails on the UI thread.
	 */
	private class AsyncCaller extends AsyncTask<Void, Void, Void>
	{
		
	    ProgressDialog pdLoading = new ProgressDialog(A_Hidden_Videos.this);
	    //this method will be running on UI thread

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

	    	// Now Read All Private Folder, 
			initilize_StackDisplay();

			// And Display Data Via Adapter ( make root folder as parent and show its child)

	    	setadpter();
			
	        return null;
	    }


	    @Override
	    protected void onPostExecute(Void result) {
	        // this method will be running on UI thread
	        super.onPostExecute(result);

	        pdLoading.dismiss();
	      thumbnail();
				
	    }
	}

    /**
     * Builds the set of storage roots from environment variables; the HashSet removes duplicates
     * and gives no fixed order.
     */
    public static String[] getStorageDirectories() {
        // Final set of paths
        Set<String> rv = new HashSet<String>();
        // Primary physical SD-CARD (not emulated)
        final String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
        // All Secondary SD-CARDs (all exclude primary) separated by ":"
        final String rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE");
        // Primary emulated SD-CARD
        final String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");
        // Without an emulated target, EXTERNAL_STORAGE is used, or the fixed default path when
        // that is empty too.
        if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {

            if (TextUtils.isEmpty(rawExternalStorage)) {
                // No external storage path known; fall back to a default path.
                rv.add("/storage/sdcard0");
            } else {
                // Device has physical external storage; use plain paths.
                rv.add(rawExternalStorage);
            }
        } else {
            // Device has emulated storage; external storage paths should have
            // userId burned into them.
            final String rawUserId;
            // Before Android 4.2 emulated paths carry no user id.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                rawUserId = "";
            } else {
                // The user id is the last segment of the external storage path only when it parses
                // as an integer: "/storage/emulated/0" gives "0", so the target plus "/0" is
                // added.
                final String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                final String[] folders = DIR_SEPORATOR.split(path);
                final String lastFolder = folders[folders.length - 1];
                boolean isDigit = false;
                try {
                    Integer.valueOf(lastFolder);
                    isDigit = true;
                } catch (NumberFormatException ignored) {
                }
                rawUserId = isDigit ? lastFolder : "";
            }
            // /storage/emulated/0[1,2,...]
            if (TextUtils.isEmpty(rawUserId)) {
                rv.add(rawEmulatedStorageTarget);
            } else {
                rv.add(rawEmulatedStorageTarget + File.separator + rawUserId);
            }
        }
        // Add all secondary storages
        if (!TextUtils.isEmpty(rawSecondaryStoragesStr)) {
            // All Secondary SD-CARDs splited into array
            final String[] rawSecondaryStorages = rawSecondaryStoragesStr.split(File.pathSeparator);
            Collections.addAll(rv, rawSecondaryStorages);
        }
        return rv.toArray(new String[rv.size()]);
    }

    /**
     * Splits paths on "/" to find the last folder name.
     */
    private static final Pattern DIR_SEPORATOR = Pattern.compile("/");

}
