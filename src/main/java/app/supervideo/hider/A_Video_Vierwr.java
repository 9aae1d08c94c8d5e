/*
 * Shows a Bitmap passed in the starting Intent under String_IntConstants._Video in the videoView1
 * ImageView, and sets Ad_Manager flags on resume and pause.
 */
package app.supervideo.hider;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import app.supervideo.hider.regularcontents.Ad_Manager;
import app.supervideo.hider.regularcontents.Splash_Call_Activity;

public class A_Video_Vierwr extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewvideos);
		// Throws if the Intent carries no extras at all; a missing key yields null, which leaves
		// the ImageView empty.
		Bitmap bm = (Bitmap) getIntent().getExtras().get(
				String_IntConstants._Video);

		ImageView play = (ImageView) findViewById(R.id.videoView1);
		play.setImageBitmap(bm);
		new Splash_Call_Activity().Adcounter(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Ad_Manager.getAdInstance(this).isBackground(false);
		Ad_Manager.getAdInstance(this).showAds(false);
		PasswordKeeper.getPasswordKeeperInstance(this).onResume(this, 7);

	}

	@Override
	protected void onPause() {
		Ad_Manager.getAdInstance(this).isBackground(true);
		super.onPause();
	}

}
