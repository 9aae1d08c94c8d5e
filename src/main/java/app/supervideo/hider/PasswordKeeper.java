/*
 * Runs the app's password flows through one shared instance. It wires the login and registration
 * screens of a MainActivity, checks what the user typed, saves registration details in
 * SharedPreferances, and shows a blocking password dialog when an activity resumes. The
 * forgot-password path sends the stored email and password as query parameters on a background
 * thread, then posts an outcome code to the handler, which shows the matching prompt on the main
 * thread. Fields such as passwordET belong to whichever display method ran last, so validation
 * must follow the display call for the same screen. The static flags passwordDialogshow and
 * runningActivity are shared with the activities that call onResume.
 */
package app.supervideo.hider;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.supervideo.hider.regularcontents.ConnectionHandler;
import app.supervideo.hider.regularcontents.Splash_Call_Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class PasswordKeeper {
	
	Context context = null;
	LayoutInflater inflater = null;
	/**
	 * True while the resume password dialog is on screen; it is set after show() and cleared by
	 * either dialog button, and activities read it so they don't open a second dialog.
	 */
	public static boolean passwordDialogshow = false;
	/**
	 * Id of the activity that last went through onResume; a resume that repeats the same id is
	 * what triggers the prompt.
	 */
	public static int runningActivity = 1;
	/**
	 * Action broadcast by the dialog's cancel button; activities register receivers on this filter
	 * so they finish when the user backs out of the prompt.
	 */
	public IntentFilter incorrectPasswordIndicator = new IntentFilter( "WrongPassword");
	private static PasswordKeeper  passwordKeeper = null;
	/**
	 * Set only by keeperForgotPasswordd; the handler uses it as the context for its prompts.
	 */
	MainActivity mainActivity = null;
	private EditText passwordET,confirmPasswordET,phoneET,mailET,confirmationEmailET;
	ImageView mailRegister,reg_Cancel;
	
	/*Handles the response coming from some asynchronous task
	 (e.g, to sends the password to the registered email id*/
   Handler handler = new Handler(){
      @Override
     public void handleMessage(Message msg) {
    	  // msg.what is the outcome code posted by the forgot-password thread: 1 means sent, 0
    	  // means not sent, 2 means any other reply or an exception. The Handler is built with the
    	  // no-argument constructor, so it binds to the looper of the thread that creates the
    	  // PasswordKeeper.
    	  switch(msg.what){
		      case 0://If email could not sent
		    	  Splash_Call_Activity.displayStartingPrompt(mainActivity,"Could not process your request.Please try later.");
		    	  break;
				case 1://If email sent successfully
					// The email is read again from preferences here, so the prompt shows the value
					// saved at registration.
					Splash_Call_Activity.displayStartingPrompt(mainActivity,"Your password will be sent to your email id " +
							"'"+SharedPreferances.getPrefInstance(mainActivity).getEmail()+"'.");
					break;
				case 2://If some error occours
					Splash_Call_Activity.displayStartingPrompt(mainActivity,"Some error occourd. Please try again later.");
					break;
				}
      }
   };
	
   /*Returns the email id */
	private String get_Email() {
		// Each loop pass overwrites mailId, so the result is the name of the last account of this
		// type, or null when there are none.
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        String mailId=null;
		for (Account account : accounts) {
			mailId = account.name;
			System.out.println("Possible user email id = "+mailId);
		}
		return mailId;
	}

	/*Private constuctor*/
	private PasswordKeeper(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	/*Creates and returns instance for the class*/
	public static PasswordKeeper getPasswordKeeperInstance(Context context){
		// Lazy singleton: the first caller's context is kept in the static field, and later
		// contexts are ignored, so preferences and the inflater always use that first context.
		if (passwordKeeper == null)
			passwordKeeper = new PasswordKeeper(context);
		return passwordKeeper;
	}
	
	/*Displays the Login view for the user*/
	public void displayLogin(final MainActivity mainActivity) {
		// Binds passwordET to the login field; validateLoginScreen reads this field, so this must
		// run before login is tapped.
		passwordET = (EditText) mainActivity.findViewById(R.id.editText1_logscreen_passwordValue);
		passwordET.setHintTextColor(Color.parseColor("#ffffff"));
		setTextFont(mainActivity,passwordET); 		//Sets the fornt for the label
		Button login_btn = (Button) mainActivity.findViewById(R.id.button_loginScreen_login);
		Button cancel_btn = (Button) mainActivity.findViewById(R.id.button_loginScreen_cancel);
		
		TextView forgotPassword_btn = (TextView) mainActivity.findViewById(R.id.button_login_forgetpassword);
		login_btn.setOnClickListener(new  OnClickListener() {
			
			@Override
			public void onClick(View v) {
				passwordET.setImeOptions(EditorInfo.IME_NULL);
				
				// On success validateLoginScreen has already written the pin before the content
				// screen opens; on failure it has already shown the reason.
				if( validateLoginScreen(mainActivity) ) {
					mainActivity.getContentControls();
				}
			}
		});
		
		forgotPassword_btn.setOnClickListener(new  OnClickListener() {
			
			@Override
			public void onClick(View v) {
				keeperForgotPasswordd(mainActivity);
			}
		});
		
		cancel_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mainActivity.onBackPressed();
				
			}
		});
	}
	
	/*Sets the fornt for the label used in activity*/
	public static void setTextFont(Context context,EditText txt) {
		// Loads the bundled font from the app's assets and applies it; the Button overload below
		// uses the same asset.
		Typeface typeface = Typeface.createFromAsset(context.getResources().getAssets(),
	             "PROXIMANOVA-REGULAR.OTF");
	txt.setTypeface(typeface);
	}
	/*Sets the fornt for the label used in activity*/
	public static void setTextFont(Context context,Button txt) {
		Typeface typeface = Typeface.createFromAsset(context.getResources().getAssets(),
	             "PROXIMANOVA-REGULAR.OTF");
	txt.setTypeface(typeface);
	}

	
	/** Implementes the registration form */
	public void displayRegistration(final MainActivity mainActivity) {
		// Binds all five registration fields; keeperRegister and checkValidationRegisration read
		// them later, so this must run first.
		mailET = (EditText)mainActivity.findViewById(R.id.EditText_reg_mailId);
		confirmationEmailET = (EditText)mainActivity.findViewById(R.id.EditText_reg_confirm_mailId);
		
		phoneET = (EditText)mainActivity.findViewById(R.id.EditText_reg_phoneNumber);
		passwordET = (EditText) mainActivity.findViewById(R.id.EditText_reg_password);
		
		confirmPasswordET = (EditText)mainActivity. findViewById(R.id.editText_reg_confirm_password);
		
		
		mailET.setHintTextColor(Color.parseColor("#ffffff"));
		confirmationEmailET.setHintTextColor(Color.parseColor("#ffffff"));
		passwordET.setHintTextColor(Color.parseColor("#ffffff"));
		confirmPasswordET.setHintTextColor(Color.parseColor("#ffffff"));
		
		setTextFont(mainActivity,mailET); 
		setTextFont(mainActivity,confirmationEmailET);
		setTextFont(mainActivity,passwordET); 
		setTextFont(mainActivity,confirmPasswordET);
		
		//Finds the email id
		mailET.setText(get_Email());
		// Both email fields get the same device account, so the confirmation matches unless the
		// user edits one; with no account, setText(null) leaves both empty.
		confirmationEmailET.setText(get_Email());
       
        mailRegister = (ImageView) mainActivity.findViewById(R.id.button_hide_unhide_mailreg_update);
        reg_Cancel   = (ImageView)mainActivity.findViewById(R.id.button_cancel_deselect);
         
        mailRegister.setImageResource(R.drawable.x_register);
        reg_Cancel.setImageResource(R.drawable.x_cancel_btn);
        
        //Register button & onClicklistener
        mailRegister.setOnClickListener(new View.OnClickListener() {
			
			@Override
			
			public void onClick(View v) {
				keeperRegister(mainActivity);
			}
		});
        
      //Button cancel & onClickListener
        reg_Cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mainActivity.finish();
			}
		});
		
		
	}
	
	/*Saves the registration details given by the user to the sharedpreferances and calls the main screen*/
	protected void keeperRegister(MainActivity mainActivity) {
		if (checkValidationRegisration(mainActivity)) {
			String _email = mailET.getText().toString().trim();
			String _phone = phoneET.getText().toString().trim();
			String _password = passwordET.getText().toString().trim();
			SharedPreferances preferances = SharedPreferances.getPrefInstance(context);
			preferances.setEmail(_email);
			preferances.setPhone(_phone);
			preferances.setPassword(_password);
			preferances.setIsRegistered(true);

			mainActivity.writePin(_password + "#" + _email);
			mainActivity.getContentControls(); // Calls the main screen
			

		}
	}
	
	/*Sends the request to send the password to the registered email id*/
	private void keeperForgotPasswordd(MainActivity mainActivity) {
		// Keeps the activity so the handler can show its prompts on it.
		this.mainActivity = mainActivity;
		
		// Stored email and password are URL-encoded, while the app id and IMEI from
		// Splash_Call_Activity are appended as they are.
		final String forgotPasswordUrl = "http://www.password-mailer.example/mail/Imagehider.aspx"+
	                "?email="+encodeParam(SharedPreferances.getPrefInstance(context).getEmail())+
	                "&pswd="+encodeParam(SharedPreferances.getPrefInstance(context).getPassword())+
	                "&id="+Splash_Call_Activity.AD_APPID+
	                "&imei="+Splash_Call_Activity.AD_IMEI;
	
	 
		// The worker thread dismisses this dialog after posting its outcome, whether the request
		// returned or threw.
		final ProgressDialog progressDialog =ProgressDialog.show(mainActivity, "Processing", "Please wait...");
	 new Thread(){
		 public void run(){
				try{
				 	String retResponse = ConnectionHandler.getAppDataFrmUrl(forgotPasswordUrl);
				 	// The reply must parse as an integer: 1 and 0 keep their codes, any other
				 	// number maps to 2, and a non-numeric or null reply throws and is caught as
				 	// code 2.
				 	if(Integer.parseInt(retResponse)==1){
				 		handler.sendEmptyMessage(1);
				 	}else if(Integer.parseInt(retResponse)==0){
				 		handler.sendEmptyMessage(0);
				 	}else{
				 		handler.sendEmptyMessage(2);
				 	}
				}catch (Exception e) {
					e.printStackTrace();
				 	handler.sendEmptyMessage(2);
				}
				progressDialog.dismiss();
		 }	 
	 }.start();	
	}

	/*URL-encodes a query parameter value*/
	private static String encodeParam(String value) {
		try {
			// String.valueOf turns a null preference into the text 'null' instead of throwing;
			// UTF-8 is a standard charset, so the catch only returns the raw value as a fallback.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}

	/*Checks the validation of the values given the user in the registration form*/
	private boolean checkValidationRegisration(MainActivity mainActivity) {
		// Checks run in a fixed order and stop at the first failure, which shows its own prompt
		// and returns false; true comes only when every check passes, e.g. phone '1234567' fails
		// at the phone step even with a good password.
		String _email = mailET.getText().toString().trim();
		String _conffirm_email = confirmationEmailET.getText().toString().trim();
		String _phone = phoneET.getText().toString().trim();
		String passwordd = passwordET.getText().toString().trim();
		String _confirm_password = confirmPasswordET.getText().toString().trim();
		if (_email != null	&&	_email.trim().length() > 0) { 		//If Email is not empty
			if( isvalidMailId( _email) ) 							//Checkes whether Email id is valid
			{
				if (_conffirm_email != null	&& _conffirm_email.trim().length() > 0) {  //If confirmation Email is not empty
					if( isvalidMailId( _conffirm_email)) 							//Checkes whether confirmation Email id is valid
					{
						if( _email.equals(_conffirm_email)){ 									// checkes the geiven email and confirmation email is equal
							// Phone is optional; when given, only its trimmed length is checked,
							// at least 8 characters, not whether they are digits, so '12345678'
							// and 'abcdefgh' both pass.
							if( _phone == null || _phone.trim().length() == 0 || ( _phone.trim().length() >= 8 ) ) //if phone is empty or at least 8 digits long
							{ 
										if( passwordd != null	&&	passwordd.trim().length() > 0)  //If password is not empty
										{
											if( passwordd.length() >= String_IntConstants._minPasswordLength) //If password is at least 4 digit long
											{
												if (_confirm_password != null	&& _confirm_password.trim().length() > 0) { //if confirm password is not empty
													// Password and confirmation are compared exactly and
													// case-sensitively after trimming.
													if (passwordd.equals(_confirm_password)) // equals password and confirm password
														return true;
													else
														Splash_Call_Activity.displayStartingPrompt(mainActivity,	"Password and confirm password does not match.");
												} else{
													Splash_Call_Activity.displayStartingPrompt(mainActivity,"Please enter confirm password.");
												}
											}else {
												Splash_Call_Activity.displayStartingPrompt(mainActivity,"Password must be at least 4 digit long.");
											}
										}else{
											Splash_Call_Activity.displayStartingPrompt(mainActivity,"Please enter password.");
										}
							} else {
									Splash_Call_Activity.displayStartingPrompt(mainActivity,	  "Please a valid phone number.");
							}
						}else{
							Splash_Call_Activity.displayStartingPrompt(mainActivity,	  "Email id and confirm email id does not match");
						}
					}else{
						Splash_Call_Activity.displayStartingPrompt(mainActivity,"Please enter a valid confirm email id.");
					}
				}else{
					Splash_Call_Activity.displayStartingPrompt(mainActivity,"Please enter confirm email id.");
				}
			}else{
				Splash_Call_Activity.displayStartingPrompt(mainActivity,"Please enter a valid email id.");
			}
		}else{
			Splash_Call_Activity.displayStartingPrompt(mainActivity,
					"Please enter email id.");
		}
		return false;

	}
	
	/*Checkes for the validation of the login details*/
	private boolean validateLoginScreen(MainActivity mainActivity) {
		// The typed password is trimmed before it is compared with the stored one, which was
		// trimmed at registration, so surrounding spaces don't matter.
		String password = passwordET.getText().toString().trim();
		if (password != null && password.trim().length()>0) { //If password is not empty
			if( password.length() >= String_IntConstants._minPasswordLength){
				if ( password.equals( SharedPreferances	.getPrefInstance(mainActivity).getPassword()) ) //Checks for correct password
				{
					// On a match the pin is rebuilt from the stored password and email in the same
					// password#email form that registration uses.
					mainActivity.writePin(SharedPreferances.getPrefInstance(mainActivity).getPassword() + "#"+ SharedPreferances.getPrefInstance(mainActivity).getEmail());
					return true;
				}
				else
					Splash_Call_Activity.displayStartingPrompt(mainActivity,"Password is wrong.");
			}
			else{
				Splash_Call_Activity.displayStartingPrompt(mainActivity,"Password must be at least 4 digit long.");
			}
		}else{
			Splash_Call_Activity.displayStartingPrompt(mainActivity,"Please enter password.");
		}

		return false;
	}
	
	/*Implementation of the password prompt*/
	public void displayPasswordPrompt(final Context context){
		
		// Each call builds a new dialog that can't be cancelled, so back and outside taps don't
		// close it; only the two buttons do.
		View v = inflater.inflate(R.layout.layout_password, null);
		final Dialog passwordDialog = new Dialog(context);
		passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		passwordDialog.setTitle("Enter Password");
		passwordDialog.setContentView(v);
		passwordDialog.setCancelable(false);
		
		final EditText editText_password = (EditText) v.findViewById(R.id.editText_logV_passwordValue);
		editText_password.setHintTextColor(Color.parseColor("#ffffff"));
		Button okButton = (Button) v.findViewById(R.id.button_logV_ok);
		Button cancelButton = (Button) v.findViewById(R.id.button_logV_cancel);
		
		okButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Here the typed text is not trimmed before the comparison, so a trailing space
				// counts as wrong; a blank entry is caught first. A correct password clears the
				// flag and dismisses without any broadcast.
				String pswd = editText_password.getText().toString();
				if(pswd==null || pswd.trim().length()<=0){
					Splash_Call_Activity.displayStartingPrompt(context, "Please enter password");
				}else if(!(pswd.equals(SharedPreferances.getPrefInstance(context).getPassword()))){
					Splash_Call_Activity.displayStartingPrompt(context, "Please enter correct password");
				}else if (pswd.equals(SharedPreferances.getPrefInstance(context).getPassword())) {
					PasswordKeeper.passwordDialogshow = false;

					passwordDialog.dismiss();
				}
			}
		});
		
		cancelButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Broadcasts WrongPassword so registered receivers, such as PrivacyActivity's,
				// finish their activities, then clears the flag.
				context.sendBroadcast(new Intent(
				"WrongPassword"));
				passwordDialogshow = false;

			    passwordDialog.dismiss();
			}
		});
		passwordDialog.show();
		passwordDialogshow = true;
		
		
	}

	/*Verifies for the mail is a valid mail*/
	public static boolean isvalidMailId(String email) {
		final  Pattern PATTERN_MATCHING_EMAIL_ADDRESS = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
		return PATTERN_MATCHING_EMAIL_ADDRESS.matcher(email).matches();
	}

	/*Checks for when the onResume for activity so that the password prompt can be diaplayed accordingly*/
	public void onResume(Context context,int atActivity) {
		// Prompts only for a registered user when the same activity id resumes twice in a row, and
		// records the id either way, e.g. with runningActivity 5 a resume with id 5 prompts, while
		// coming from another id only stores 5.
		if( runningActivity == atActivity  && 
				SharedPreferances.getPrefInstance(context).getIsRegistered())
			displayPasswordPrompt(context);
		runningActivity = atActivity;
	}
	
}
