/* Stand-in for the maker's ad library, which can't be had: it keeps the calls the app makes
 and serves no ads. */
package app.supervideo.hider.regularcontents;

import android.content.Context;

public class Ad_Manager {
	private static Ad_Manager adManager;

	public static Ad_Manager getAdInstance(Context context) {
		if (adManager == null)
			adManager = new Ad_Manager();
		return adManager;
	}

	public void start_Ads() {
	}

	public void showAds(boolean show) {
	}

	public void showAdsNow() {
	}

	public void isBackground(boolean background) {
	}

	public void stopAdsNow() {
	}

	public void loadSelfIntertital(boolean show) {
	}
}
