package app.supervideo.hider;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore.Video.Thumbnails;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

public class ReDispaly_Hider {

  // Variable Declaration
  public ArrayList<File> selectedFile = new ArrayList<File>();
  public static ArrayList<String> filepathForGallery = new ArrayList<String>();
  public String namefile = "Finding...";
  public static File hiderPrivateFolder = null;
  public File tempHiderFolder = null;
  DBHandler dbhandle;
  ProgressDialog pd;
  Context context = null;
  private String hiderPrivateFolderName = "VideoHider";

  /**
   * This pattern is used as the delimiter when splitting a storage path.
   */
  private static final Pattern DIR_SEPORATOR = Pattern.compile("/");

  public ReDispaly_Hider(final Context ctx) {
    this.context = ctx;
    // Create private folder for Hider
    hiderPrivateFolder = context.getDir(hiderPrivateFolderName, Context.MODE_PRIVATE);

    // Create Temporary Folder on external storage.
    if (tempHiderFolder == null) {
      tempHiderFolder = new File(Environment.getExternalStorageDirectory()
          .getAbsolutePath() + "/.Temp/wideapp");
    }
    tempHiderFolder.mkdirs();
    // Get State Of External Storage
    updateState_ExternalStorage();
    System.out.println("privateFolder  VideoHider = " + hiderPrivateFolder + " tempFolder = "
        + tempHiderFolder);

  }

  boolean isExternalStorageAvailable = false;
  boolean isExternalStorageWriteable = false;

  void updateState_ExternalStorage() {
    String state = Environment.getExternalStorageState();

    if (Environment.MEDIA_MOUNTED.equals(state)) {
      // We can read and write the media
      isExternalStorageAvailable = isExternalStorageWriteable = true;
    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
      // We can only read the media
      isExternalStorageAvailable = true;
      isExternalStorageWriteable = false;
    } else {
      // Something else is wrong. It may be one of many other states, but
      // all we need
      // to know is we can neither read nor write
      isExternalStorageAvailable = isExternalStorageWriteable = false;
    }
  }

  //************************************************************************//
  /**
   * This method returns current processing filename
   * @return
   */
  public String getFileName() {
    return namefile;
  }

  /**
   * This method used to Hide the File which is passed through parameter:
   * an encrypted copy is created and the original is deleted.
   * 
   * @param file
   * @return
   */
  public boolean _act_HideFile(File file) {
    if (_CreateDuplicateFileForHide(file)) {
      return file.delete();
    }
    return false;
  }

  /**
   * This method used to UnHide the File which is passed through parameter:
   * the original is restored and the encrypted copy is deleted.
   * 
   * @param file
   * @return
   */
  public boolean _act_UnHideFile(File file) {
    if (_Create_OriginalFile(file)) {
      return file.delete();
    }
    return false;
  }

  /**
   * This method used for Create Encrypted Duplicate File for the Selected File.
   * After creation of Encrypted File return creation result as true Otherwise
   * false.
   * 
   * @param file
   * @return
   */
  private boolean _CreateDuplicateFileForHide(final File file) {
    try {
      dbhandle = new DBHandler(context);
      String filename = null;
      String[] patharray = getStorageDirectories();
      File[] backupDirs = new File[patharray.length];
      File[] dbDirs = new File[patharray.length];

      for (int i = 0; i < patharray.length; i++) {
        File din = new File(patharray[i] + "/" + ".gamelogic_video_dontdelete_move");
        if (!din.exists())
          din.mkdir();
        dbDirs[i] = new File(patharray[i] + "/" + ".gamelogic_video_dontdelete_move/db");
        if (!dbDirs[i].exists())
          dbDirs[i].mkdir();

        backupDirs[i] = new File(patharray[i] + "/" + ".gamelogic_video_dontdelete_move/backup");
        if (!backupDirs[i].exists())
          backupDirs[i].mkdir();
      }

      namefile = file.getName();
      if (dbhandle.getlastList() == null) {
        if (file.getName() != null) {
          filename = file.getName().trim().getBytes().toString();
          if (filename.length() > 10) {
            filename = filename.substring(3, 8);
          } else {
            filename = filename.substring(2, filename.length());
          }

        } else {
          String[] filesp = file.getAbsolutePath().split("/");
          if (filesp[filesp.length - 1].trim().contains(".") && filesp[filesp.length - 1].trim() != null) {
            filename = filesp[filesp.length - 1].trim().getBytes().toString().substring(2, 8);
          }
        }
      }

      else {
        Random rand = new Random();
        dbdto obj = dbhandle.getfirstList();
        filename = obj.getgenID();

        filename = filename + rand.nextInt();
        boolean flage = dbhandle.isGENidAvailable(filename);
        while (flage) {
          filename = obj.getgenID() + rand.nextInt();
          flage = dbhandle.isGENidAvailable(filename);
        }

      }

      String namepath = file.getAbsolutePath();

      File backupFolder = null;

      String pathArray[] = file.getAbsolutePath().split("/");

      // Pick the backup folder of the storage that contains the file
      for (int i = 0; i < backupDirs.length; i++) {
        if (file.getAbsolutePath().contains(patharray[i])) {
          backupFolder = backupDirs[i];
        }
      }

      Bitmap bmPhoto = null;

      if (file.exists()) {
        bmPhoto = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), Thumbnails.MICRO_KIND);
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      if (bmPhoto != null)
        bmPhoto.compress(Bitmap.CompressFormat.PNG, 0, baos);
      byte[] byteBlob = baos.toByteArray();

      if (backupFolder == null) // the file is on none of the storages
        return false;
      String hiddenPath = backupFolder.getAbsolutePath() + "/" + filename;
      dbhandle.insertLog(new dbdto(dbhandle.getAllList().size() + 1, filename, namepath, byteBlob));

      // Back up the database to every storage
      for (int i = 0; i < backupDirs.length; i++) {
        File sd = new File(patharray[i]);

        String backupDBPath = "/.gamelogic_video_dontdelete_move/db/HiderDB";
        File currentDB = context.getDatabasePath("HiderDB");
        File backupDB = new File(sd, backupDBPath);
        if (dbDirs[i].exists()) {
          FileOutputStream dst = new FileOutputStream(backupDB);
          FileInputStream src = new FileInputStream(currentDB);
          _CopyFileStreams(src, dst);
        }

      }

      // A copy that could not be made leaves neither its file nor its log behind
      if (!SecurityData.encrypt(file.getAbsolutePath(), hiddenPath)) {
        new File(hiddenPath).delete();
        dbhandle.deleteLog(filename);
        return false;
      }
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  private boolean _Create_OriginalFile(final File file) {
    try {
      dbhandle = new DBHandler(context);
      String[] filesp = file.getAbsolutePath().split("/");

      if (!filesp[filesp.length - 1].trim().contains(".")) {
        String getPath = dbhandle.getFileOrigName(filesp[filesp.length - 1]);
        CreatePath(getPath);
        File genf = new File(getPath);
        namefile = genf.getName();

        boolean decrypted = SecurityData.decrypt(file.getAbsolutePath(), genf.getAbsolutePath());
        filepathForGallery.add(genf.getAbsolutePath());
        if (decrypted)
          dbhandle.deleteLog(filesp[filesp.length - 1]);
        return decrypted;

      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * A utility method that creates a temporary copy of the selected file in
   * the temporary folder. It decrypts the hidden file under its original name
   * and returns the path of the copy, or null on failure.
   * 
   * @param file
   * @return
   */
  public String _CreateTemporaryFile(final File file) {
    File tempFile = null;
    try {
      if (isExternalStorageAvailable && isExternalStorageWriteable) {
        // ..We can read and write the media
        // Create Tempory File Path And Name
        String filePath = new DBHandler(context).getFileOrigName(file.getName());
        tempFile = new File(tempHiderFolder.getAbsolutePath() + filePath.substring(filePath.lastIndexOf("/")));
        System.out.println("tempFile = " + tempFile);
        // single file decrypting
        if (SecurityData.decrypt(file.getAbsolutePath(), tempFile.getAbsolutePath())) {
          return tempFile.getAbsolutePath();
        } else {
          // something is going wrong
          tempFile.delete();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (tempFile != null) {
        tempFile.delete();
      }
    }
    return null;
  }

  private boolean _CopyFileStreams(final InputStream src, final OutputStream dst) {
    try {
      final byte[] buffer = new byte[1024];
      int len = 0;
      while ((len = src.read(buffer)) != -1) {
        dst.write(buffer, 0, len);
      }
      src.close();
      dst.close();
      dst.flush();
      return true;
    } catch (Exception ee) {
      ee.printStackTrace();
      try {
        src.close();
        dst.close();
      } catch (Exception ignored) {
      }
    }
    return false;
  }

  /**
   * This method deletes all files in the temporary folder.
   */
  public void _ClearTemporaryFiles() {
    if (tempHiderFolder != null) {
      File[] tempFiles = tempHiderFolder.listFiles();
      if (tempFiles != null) {
        for (int i = 0; i < tempFiles.length; i++) {
          if (tempFiles[i] != null) {
            tempFiles[i].delete();
          }
        }
      }
    }
  }

  public void CreatePath(String newpath) {
    String path = "/";

    Log.i("NEW PATH", newpath);
    String[] list = newpath.split("/");
    int length = list.length;
    int incrementer = 0;
    // Create every parent directory, leaving out the last path element
    for (String dir : list) {
      if (dir.trim().length() > 0) {

        path += dir.trim() + "/";
        if (incrementer < length - 1) {
          File temp = new File(path);
          if (!temp.exists()) {
            temp.mkdir();
          }

        }
      }
      incrementer++;
    }
  }

  public static String[] getStorageDirectories() {
    // Final set of paths
    final Set<String> rv = new HashSet<String>();
    // Primary physical SD-CARD (not emulated)
    final String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
    // Primary emuated SD-CARD
    final String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");
    if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
      // Device has physical external storage, use plain paths.
      if (TextUtils.isEmpty(rawExternalStorage)) {
        // EXTERNAL_STORAGE undefined, falling back to default.
        rv.add("/storage/sdcard0");
      } else {
        rv.add(rawExternalStorage);
      }
    } else {
      // Device has emulated storage, external storage paths should have
      // userId burned into them.
      final String rawUserId;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        rawUserId = "";
      } else {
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
    final String rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE");
    if (!TextUtils.isEmpty(rawSecondaryStoragesStr)) {
      // All Secondary SD-CARDs split into array
      final String[] rawSecondaryStorages = rawSecondaryStoragesStr.split(File.pathSeparator);
      Collections.addAll(rv, rawSecondaryStorages);
    }
    return rv.toArray(new String[rv.size()]);
  }

}
