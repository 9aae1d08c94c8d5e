/*
 * Shows two child activities as tabs in a TabHost: the phone gallery (A_Hider_Videoss) and hidden
 * videos (A_Hidden_Videos). A LocalActivityManager runs the embedded activities, and this activity
 * forwards its create, resume, pause and destroy calls to it. Each tab gets a custom
 * label-and-icon view. The selected tab is coloured again on every tab change. A receiver
 * registered in onCreate with PasswordKeeper's filter finishes the screen and is unregistered in
 * onDestroy.
 */
package app.supervideo.hider;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import app.supervideo.hider.regularcontents.Ad_Manager;
import app.supervideo.hider.regularcontents.Splash_Call_Activity;

@SuppressWarnings("deprecation")
public class A_GalleryViewer extends Activity implements TabHost.OnTabChangeListener {
	/**
	 * Created in onCreate with single mode off, so both tab activities can exist at once.
	 */
	private LocalActivityManager localActivityManager = null;
	private TabHost tabHost = null;

	/**
	 * These values serve as tab indices and icon selectors, so they must match the order of the
	 * addTab calls in onCreate.
	 */
	public interface HIDER_TABS_VIDEOS {
		byte _GALLERY_PHONE = 0, _VIDEOS_HIDDEN = 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabhost_phone_content);
		Splash_Call_Activity sl = new Splash_Call_Activity();
		sl.showSlider(A_GalleryViewer.this);
		localActivityManager = new LocalActivityManager(this, false);
		tabHost = (TabHost) findViewById(R.id.tabhost);
		// The manager must be dispatched to created before any tab with intent content is added,
		// or adding the activity fails.
		localActivityManager.dispatchCreate(savedInstanceState);
		tabHost.setup(localActivityManager);

		registerReceiver(finishActivities,
				PasswordKeeper.getPasswordKeeperInstance(this).incorrectPasswordIndicator);

		Intent i = new Intent().setClass(this, A_Hider_Videoss.class);
		display_setup_Tab(i, "Phone Gallery", HIDER_TABS_VIDEOS._GALLERY_PHONE);
		i = new Intent().setClass(this, A_Hidden_Videos.class);
		display_setup_Tab(i, "Hidden Videos", HIDER_TABS_VIDEOS._VIDEOS_HIDDEN);
		// The listener is attached only after the tabs exist and the colours are applied, so this
		// initial setup never reaches onTabChanged.
		tabHost.setCurrentTab(HIDER_TABS_VIDEOS._GALLERY_PHONE);

		dispaly_setTabSelector();
		tabHost.setOnTabChangedListener(this);
		new Splash_Call_Activity().Adcounter(this);
	}

	private void dispaly_setTabSelector() {
		// For example, with tab 1 current, child 0 gets R.drawable.tab and child 1 the solid
		// colour.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			if (i == tabHost.getCurrentTab()) {
				tabHost.getTabWidget().getChildAt(i)
						.setBackgroundColor(Color.parseColor("#18c2c2"));
			} else {
				tabHost.getTabWidget().getChildAt(i)
						.setBackgroundResource(R.drawable.tab);
			}
		}
	}

	/**
	 * The view is inflated with no parent, and the icon is picked by flag. Any flag other than 0
	 * or 1 leaves the image without a background, though it is still made visible.
	 */
	private View createTabView(final Context context, final String text,
			byte FLAG_TAB_HEADER_IMAGES) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.tabview_text_img, null);
		TextView tv = (TextView) view
				.findViewById(R.id.tabText_item_description);
		tv.setText(text);

		ImageView iv = (ImageView) view
				.findViewById(R.id.tabImage_item_image);
		if (FLAG_TAB_HEADER_IMAGES == HIDER_TABS_VIDEOS._GALLERY_PHONE) {
			iv.setBackgroundResource(R.drawable.small_button_video2);

		} else if (FLAG_TAB_HEADER_IMAGES == HIDER_TABS_VIDEOS._VIDEOS_HIDDEN) {
			iv.setBackgroundResource(R.drawable.small_button_video_lock2);
		}
		iv.setVisibility(View.VISIBLE);
		return view;

	}

	/**
	 * The label doubles as the tab tag, so the two tab labels must stay distinct.
	 */
	private void display_setup_Tab(Intent i, String tab_tag_display,
			byte FLAG_TAB_HEADER_IMAGES) {
		View tabview = createTabView(tabHost.getContext(), tab_tag_display,
				FLAG_TAB_HEADER_IMAGES);
		TabHost.TabSpec setContent = tabHost
				.newTabSpec(tab_tag_display).setIndicator(tabview)
				.setContent(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		tabHost.addTab(setContent);
	}

	@Override
	protected void onResume() {
		// Resume reaches the embedded tab activity first, then the ad and password handling runs.
		localActivityManager.dispatchResume();
		Ad_Manager.getAdInstance(this).isBackground(false);
		Ad_Manager.getAdInstance(this).showAds(true);
		PasswordKeeper.getPasswordKeeperInstance(this).onResume(this, 2);
		Ad_Manager.getAdInstance(this).showAdsNow();
		super.onResume();
	}

	@Override
	protected void onPause() {
		Ad_Manager.getAdInstance(this).isBackground(true);
		Ad_Manager.getAdInstance(this).showAds(false);
		// Tells the embedded activities whether this host is finishing.
		localActivityManager.dispatchPause(isFinishing());
		super.onPause();
	}

	// Closes this screen when the password check reports a failure.
	BroadcastReceiver finishActivities = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			A_GalleryViewer.this.finish();
		}
	};

	@Override
	protected void onDestroy() {
		// Balances the registerReceiver call in onCreate, so the receiver does not outlive the
		// activity.
		unregisterReceiver(finishActivities);
		localActivityManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}

	@Override
	public void onTabChanged(String tabId) {
		// Recolours every tab each time the selection moves.
		dispaly_setTabSelector();
		// Index 1 is the "Hidden Videos" tab because of the order the tabs are added in onCreate.
		// Moving to it clears A_Hider_Videoss.thumbnailTask.
		if (tabHost.getCurrentTab() == HIDER_TABS_VIDEOS._VIDEOS_HIDDEN) {
			if (A_Hider_Videoss.thumbnailTask != null) {
				A_Hider_Videoss.thumbnailTask = null;
			}
		}
	}
}
