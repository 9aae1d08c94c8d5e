/*
 * Launcher screen that prepares a hidden folder tree on each storage root, looks there for a
 * database backup and either offers to restore it or shows the login or registration screen
 * through PasswordKeeper. onCreate fills patharray, backupDirs, backupDB and currentDB, and the
 * restore and cancel handlers read them later. A restore copies the backup over the app database,
 * rebuilds password and email from the pin file, then restarts this activity. The loginDialog,
 * ifshare and showAdnow flags decide in onResume whether ads show and whether PasswordKeeper is
 * asked to prompt. Ads start only after the privacy policy has been accepted once.
 */
package app.supervideo.hider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.supervideo.hider.regularcontents.Ad_Manager;
import app.supervideo.hider.regularcontents.Help;
import app.supervideo.hider.regularcontents.Splash_Call_Activity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class MainActivity extends Activity {

    /**
     * Action string for the reciver registered in onCreate; any broadcast with this action
     * finishes the activity.
     */
    public static String FLAG_REC = "thehomepagehandler";
    /**
     * Used by getStorageDirectories to split the external storage path into folder names.
     */
    private static final Pattern DIR_SEPORATOR = Pattern.compile("/");
    /**
     * While true, onResume does not call PasswordKeeper.onResume. It is set for the login screen
     * and while the share chooser is open, and cleared by getContentControls and onActivityResult.
     */
    boolean loginDialog = false;
    /**
     * Chooses in onResume between showing ads and only calling showAds(false); set by the login
     * path and afterAgreement.
     */
    boolean showAdnow = false;
    /**
     * Gets one entry per file found in the backup folders. Only its size is read, to decide
     * whether the restore prompt can show.
     */
    ArrayList<Integer> isFile = new ArrayList<Integer>();
    /**
     * Set when the share chooser returns, so that the next onResume skips the password prompt
     * once; onResume then clears it.
     */
    public boolean ifshare = false;
    SharedPreferances preferances;


    /**
     * Registered in onCreate for PasswordKeeper's incorrectPasswordIndicator filter and
     * unregistered in onDestroy; such a broadcast closes this screen.
     */
    BroadcastReceiver finishActivities = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent i) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PasswordKeeper.runningActivity = 1;
        preferances = SharedPreferances.getPrefInstance(this);
        // onCreate always registers this receiver, which is why onDestroy can unregister it
        // without a check.
        registerReceiver(finishActivities, PasswordKeeper.getPasswordKeeperInstance(this).incorrectPasswordIndicator);
        // getStorageDirectories always returns at least one root, so the loops below run at least
        // once and backupDB is always assigned.
        patharray = getStorageDirectories();
        dbDirs = new File[patharray.length];
        backupDirs = new File[patharray.length];

        // Builds the hidden folder and its db and backup subfolders under every root. mkdir
        // returns false without throwing where a root is not writable, so those folders can still
        // be missing later.
        for (int i = 0; i < patharray.length; i++) {
            File hide = new File(patharray[i] + "/.gamelogic_video_dontdelete_move");
            if (!hide.exists())
                hide.mkdir();

            dbDirs[i] = new File(patharray[i] + "/.gamelogic_video_dontdelete_move/db");
            if (!dbDirs[i].exists())
                dbDirs[i].mkdir();
            backupDirs[i] = new File(patharray[i] + "/.gamelogic_video_dontdelete_move/backup");
            if (!backupDirs[i].exists())
                backupDirs[i].mkdir();
        }

        // Stops at the first root that holds db/HiderDB. If none does, backupDB keeps the path for
        // the last root, and that file does not exist.
        for (int i = 0; i < patharray.length; i++) {
            File sd = new File(patharray[i]);
            String backupDBPath = "/.gamelogic_video_dontdelete_move/db/HiderDB";
            backupDB = new File(sd, backupDBPath);
            if (backupDB.exists())
                break;
        }
        new DBHandler(this);
        // The app's private database file; a restore overwrites it with backupDB.
        currentDB = getDatabasePath("HiderDB");


        // With no backup database anywhere, stale files in every backup folder are deleted;
        // otherwise their count goes into isFile.
        if (!backupDB.exists()) {
            for (int i = 0; i < patharray.length; i++)
                if (backupDirs[i].exists()) {
                    deleteFiles(backupDirs[i]);
                }

        } else {
            // j restarts at 0 for each folder, so isFile holds indices, not a running total, but
            // its size still equals the total file count.
            for (int i = 0; i < patharray.length; i++)
                if (backupDirs[i].exists()) {
                    backupFiles = backupDirs[i].listFiles();
                    for (int j = 0; j < backupFiles.length; j++)
                        isFile.add(j);
                }
        }

        // The prompt needs a false first-launch flag, a backup database and at least one backup
        // file. Cancel and both branches below set the flag, and OK sets it after a successful
        // copy, so the prompt does not return on the next start.
        if (!SharedPreferances.getPrefInstance(this).getIsAppFirstLaunch() && backupDB.exists() && isFile.size() > 0) {
            final Dialog alertDialog = new Dialog(this);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.apprestore_prmt);
            Button ok = (Button) alertDialog.findViewById(R.id.okkk_resore);
            Button cancel = (Button) alertDialog.findViewById(R.id.cancel_ddata);
            // Not cancelable, so the user must choose OK or cancel.
            alertDialog.setCancelable(false);

            ok.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        FileInputStream fis = new FileInputStream(backupDB);
                        // Opening this stream truncates the live database before any byte is
                        // copied.
                        FileOutputStream fos = new FileOutputStream(currentDB);
                        // _CopyFileStreams closes both streams on success and on failure. On
                        // failure the flag stays unset, so the prompt appears again on the next
                        // start.
                        if (!_CopyFileStreams(fis, fos)) {
                            Splash_Call_Activity.displayStartingPrompt(MainActivity.this, "Some error occourd. Please try again later.");
                            return;
                        }
                        preferances.setIsAppFirstLaunch(true);
                        String value = ReadPin();
                        String[] arr = value.split("#(?=[^#]*$)"); // the last '#': the email holds none

                        SharedPreferances pref = SharedPreferances.getPrefInstance(MainActivity.this);
                        if (arr.length == 2) { // without a pin file the user registers again
                            pref.setPassword(arr[0]);
                            pref.setEmail(arr[1]);
                            pref.setIsRegistered(true);
                        }

                        // Restarting runs onCreate again with the flag now set, so it skips the
                        // prompt and picks login or registration from the restored preferences.
                        finish();
                        Intent intent = new Intent(MainActivity.this, MainActivity.class);
                        startActivity(intent);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                }
            });

            // Declining deletes every backup file, so the next onCreate finds no backup files and
            // skips the prompt.
            cancel.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    finish();
                    preferances.setIsAppFirstLaunch(true);
                    for (int i = 0; i < patharray.length; i++)
                        if (backupDirs[i].exists()) {
                            deleteFiles(backupDirs[i]);
                        }

                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    startActivity(intent);

                }
            });

            alertDialog.show();

        } else {
            // A registered user gets the login screen; anyone else gets the registration screen
            // through afterAgreement.
            if (SharedPreferances.getPrefInstance(this).getIsRegistered()) {
                showAdnow = true;
                loginDialog = true;
                preferances.setIsAppFirstLaunch(true);
                setContentView(R.layout.layout_login_screen);
                PasswordKeeper.getPasswordKeeperInstance(this).displayLogin(this);

                // Until the policy is accepted, ads are started by the accept button in
                // showPrivacyDialog rather than here.
                boolean check = isPrivacyChecked();
                if (check == false) {
                    showPrivacyDialog();
                } else {
                    Ad_Manager.getAdInstance(this).start_Ads();
                    Ad_Manager.getAdInstance(this).showAdsNow();
                }
                Ad_Manager.getAdInstance(this).loadSelfIntertital(false);
            } else {
                preferances.setIsAppFirstLaunch(true);
                afterAgreement();
            }

            // Registered only in this branch, which is why onDestroy checks rec for null.
            rec = new reciver();
            IntentFilter filter = new IntentFilter(MainActivity.FLAG_REC);
            registerReceiver(rec, filter);
        }
    }

    File backupDB;
    File currentDB;
    File[] dbDirs;
    File[] backupDirs;
    File[] backupFiles;
    String[] patharray;

    /**
     * Deletes only the direct entries of path. File.delete fails on a subfolder that is not empty,
     * and that failure is ignored.
     */
    private void deleteFiles(File path) {
        File[] files = path.listFiles();
        for (int i = 0; i < files.length; i++) {
            files[i].delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {

            loginDialog = false;
            ifshare = true;

        }
    }

    /**
     * Shows the registration screen. onCreate calls it for unregistered users, and so does the "I
     * Agree" button in AgreementDialog.
     */
    public void afterAgreement() {
        showAdnow = true;
        setContentView(R.layout.layout_registration_screen);
        PasswordKeeper.getPasswordKeeperInstance(this).displayRegistration(this);
        Splash_Call_Activity sphc = new Splash_Call_Activity();
        sphc.Adcounter(this);

        boolean check = isPrivacyChecked();
        if (check == false) {
            showPrivacyDialog();
        } else {
            Ad_Manager.getAdInstance(this).start_Ads();
            Ad_Manager.getAdInstance(this).showAdsNow();
        }

    }

    private reciver rec;

    /**
     * Swaps in the main menu and clears loginDialog, so later onResume calls may ask
     * PasswordKeeper for the password again.
     */
    void getContentControls() {
        setContentView(R.layout.activity_main);
        loginDialog = false;

        Splash_Call_Activity showSlide = new Splash_Call_Activity();
        showSlide.showSlider(this);

        videoHiderBT = (Button) findViewById(R.id.s_videoHider);
        settingsBT = (Button) findViewById(R.id.s_settings);
        helpBT = (Button) findViewById(R.id.s_help);
        shareBT = (Button) findViewById(R.id.s_share);
        privacy = (ImageView) findViewById(R.id.privacy);

        videoHiderBT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_GalleryViewer = new Intent(MainActivity.this, A_GalleryViewer.class);
                startActivity(intent_GalleryViewer);
            }
        });

        settingsBT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_PasswordChanger = new Intent(MainActivity.this, AppSettings.class);
                startActivity(intent_PasswordChanger);
            }
        });

        helpBT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_Help = new Intent(MainActivity.this, Help.class);
                startActivity(intent_Help);

            }
        });
        privacy.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PrivacyActivity.class));
            }
        });
        shareBT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting loginDialog before the chooser opens keeps onResume from prompting while
                // the chooser is up; onActivityResult resets it.
                loginDialog = true;
                String url = "https://play.google.com/store/apps/details?id=app.supervideo.hider";
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey checkout 'Super Video Hider' from here \n" + url);
                startActivityForResult(Intent.createChooser(sendIntent, "Select"), 0);
            }
        });
        Ad_Manager.getAdInstance(this).showAdsNow();

    }

    Button videoHiderBT, settingsBT, helpBT, shareBT;
    ImageView privacy;

    @Override
    protected void onResume() {

        if (showAdnow) {
            Ad_Manager.getAdInstance(this).isBackground(false);
            Ad_Manager.getAdInstance(this).showAds(true);
            Ad_Manager.getAdInstance(this).showAdsNow();
        } else {
            Ad_Manager.getAdInstance(this).isBackground(false);
            Ad_Manager.getAdInstance(this).showAds(false);
        }
        if (!loginDialog && !ifshare && !PasswordKeeper.passwordDialogshow)
            PasswordKeeper.getPasswordKeeperInstance(this).onResume(this, 1);
        if (ifshare) {
            ifshare = false;
        }
        super.onResume();
    }

    @Override
    protected void onPause() {

        if (showAdnow) {
            Ad_Manager.getAdInstance(this).isBackground(true);
            Ad_Manager.getAdInstance(this).showAds(false);
        } else {
            Ad_Manager.getAdInstance(this).isBackground(true);
            Ad_Manager.getAdInstance(this).showAds(false);

        }
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        Ad_Manager.getAdInstance(this).stopAdsNow();
        PasswordKeeper.getPasswordKeeperInstance(this).onResume(this, -1);

        unregisterReceiver(finishActivities);
        if (rec != null)
            unregisterReceiver(rec);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        final Dialog dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.exitdialog);

        TextView text = (TextView) dialog.findViewById(R.id.body);
        text.setText("Are you sure you want to exit this application ?");

        Button exit = (Button) dialog.findViewById(R.id.exit);
        exit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        Button rate = (Button) dialog.findViewById(R.id.rateus);
        rate.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse("https://play.google.com/store/apps/details?id=app.supervideo.hider"));
                startActivity(in);
            }
        });

        Button cancel = (Button) dialog.findViewById(R.id.exit_cancel);
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * A dialog that cannot be cancelled: "I Agree" continues to afterAgreement and "Disagree"
     * finishes the activity.
     */
    protected void AgreementDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);

        // Setting Dialog Title
        alertDialog.setTitle("Caution Agreement");

        // Setting Dialog Message
        alertDialog.setMessage("Before  uninstallation  of the application, you have to Unhide the videos. Else if such hidden videos are deleted on uninstallation than the application vendor is not liable for the loss of the videos.\n\n* Unhide the Videos before uninstallation of the application.");

        // Setting Icon to Dialog

        alertDialog.setIcon(R.drawable.icon_30);

        alertDialog.setCancelable(false);
        // Setting "I Agree" button
        alertDialog.setPositiveButton("I Agree",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        afterAgreement();
                    }
                });
        // Setting "Disagree" button
        alertDialog.setNegativeButton("Disagree",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        // Showing Alert Dialog
        alertDialog.show();

    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then closes both streams and returns true.
     * Any exception closes both streams and returns false, so the caller must not reuse either
     * stream.
     */
    private boolean _CopyFileStreams(InputStream is, OutputStream os) {
        try {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            is.close();
            os.close();
            os.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                is.close();
                os.close();
            } catch (IOException ignored) {
            }
        }
        return false;
    }

    /**
     * Finishes the enclosing activity when a FLAG_REC broadcast arrives.
     */
    private class reciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            MainActivity.this.finish();
        }
    }

    /**
     * Collects storage roots from environment variables. For example, with
     * EMULATED_STORAGE_TARGET=/storage/emulated and an external directory of /storage/emulated/0
     * on API 17 or later, the numeric last folder "0" gives "/storage/emulated/0". Entries in
     * SECONDARY_STORAGE are split on File.pathSeparator and added as well. The Set drops
     * duplicates, and the array order is not fixed.
     */
    public static String[] getStorageDirectories() {

        Set<String> rv = new HashSet<String>();

        String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
        String rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE");
        String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");

        if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
            if (TextUtils.isEmpty(rawExternalStorage)) {

                rv.add("/storage/sdcard0");
            } else {
                rv.add(rawExternalStorage);
            }
        } else {

            String rawUserId;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                rawUserId = "";
            } else {
                String path = Environment.getExternalStorageDirectory()
                        .getAbsolutePath();
                String[] folders = DIR_SEPORATOR.split(path);
                // The last path segment counts as a user id only if Integer.valueOf parses it.
                String lastFolder = folders[folders.length - 1];
                boolean isDigit = false;
                try {
                    Integer.valueOf(lastFolder);
                    isDigit = true;
                } catch (NumberFormatException ignored) {
                }
                rawUserId = isDigit ? lastFolder : "";
            }

            if (TextUtils.isEmpty(rawUserId)) {
                rv.add(rawEmulatedStorageTarget);
            } else {
                rv.add(rawEmulatedStorageTarget + File.separator + rawUserId);
            }
        }
        if (!TextUtils.isEmpty(rawSecondaryStoragesStr)) {
            String[] rawSecondaryStorages = rawSecondaryStoragesStr
                    .split(File.pathSeparator);
            Collections.addAll(rv, rawSecondaryStorages);
        }
        return rv.toArray(new String[rv.size()]);
    }

    /**
     * Overwrites db/pin.text under every root with s and skips a root whose file cannot be
     * created. An IOException while writing ends the loop, so later roots are not written.
     */
    public void writePin(String s) {
        try {
            File[] rootfile = null;
            String[] patharray = getStorageDirectories();
            rootfile = new File[patharray.length];

            for (int i = 0; i < rootfile.length; i++) {

                rootfile[i] = new File(
                        patharray[i]
                                + "/.gamelogic_video_dontdelete_move/db/pin.text");
                if (!rootfile[i].exists()) {
                    try {
                        rootfile[i].createNewFile();
                    } catch (Exception e) {
                        continue;
                    }
                }

                FileWriter fw = new FileWriter(rootfile[i].getAbsoluteFile());
                BufferedWriter bw = new BufferedWriter(fw);
                bw.write(s);
                bw.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Every pin file found replaces the previous text, so the last root in array order wins. Lines
     * are joined without separators, and the result is "" when no file exists.
     */
    public String ReadPin() {
        StringBuilder text = new StringBuilder();
        try {
            File[] rootfile = null;
            String loc[] = getStorageDirectories();
            rootfile = new File[loc.length];
            for (int i = 0; i < rootfile.length; i++) {

                rootfile[i] = new File(
                        loc[i]
                                + "/.gamelogic_video_dontdelete_move/db/pin.text");
                if (rootfile[i].exists()) {
                    text = new StringBuilder();
                    BufferedReader br = new BufferedReader(new FileReader(
                            rootfile[i]));
                    String line;
                    while ((line = br.readLine()) != null) {
                        text.append(line);
                    }
                    br.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    /**
     * Shows the bundled policy page with a width that fills the screen and a height of 35% of the
     * display height (a 1920 px display gives 672 px).
     */
    private void showPrivacyDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.privacy_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WebView webview = (WebView) dialog.findViewById(R.id.privacyweb);
        webview.loadUrl("file:///android_asset/privacypolicy.html");
        final ScrollView sv = (ScrollView) dialog
                .findViewById(R.id.privacy_scroll);
        Handler handler = new Handler();
        // One second after the dialog opens, the scroll view slides down by 20 px past its top.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                sv.smoothScrollTo(0, sv.getTop() + 20);

            }

        }, 1000);
        Button acceptButton = (Button) dialog
                .findViewById(R.id.privacyaccept);

        boolean check = isPrivacyChecked();

        // When the policy is already accepted, the button reads "Back"; pressing it still starts
        // ads and records acceptance.
        if (check == true) {
            acceptButton.setText("Back");
        }
        acceptButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Ad_Manager.getAdInstance(MainActivity.this).start_Ads();
                setPrivacyChecked();
                dialog.dismiss();

            }
        });

        // Calling onResume by hand after dismissal reruns the ad and password logic, because the
        // dialog does not pause the activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

                MainActivity.this.onResume();

            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Key-down events for back are consumed, and key-up opens the exit dialog, so the
                // back key never dismisses this dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (event.getAction() != KeyEvent.ACTION_UP)
                        return true;

                    MainActivity.this.onBackPressed();
                    return true;
                }
                return false;
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.35f);

        dialog.show();

        dialog.getWindow().setAttributes(lp);
        dialog.show();

    }

    /**
     * The first call stores false under the key, so later calls take the contains branch; only
     * setPrivacyChecked stores true.
     */
    private boolean isPrivacyChecked() {
        String ACCEPTED = "accepted";
        SharedPreferences sp = getSharedPreferences("privacypolicy",
                MODE_PRIVATE);
        if (sp.contains(ACCEPTED)) {
            boolean check = sp.getBoolean(ACCEPTED, false);

            return check;
        } else {
            SharedPreferences.Editor edit = sp.edit();
            edit.putBoolean(ACCEPTED, false);
            edit.commit();
            return false;
        }
    }

    private void setPrivacyChecked() {
        String ACCEPTED = "accepted";
        SharedPreferences sp = getSharedPreferences("privacypolicy",
                MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(ACCEPTED, true);
        edit.commit();
    }

}
