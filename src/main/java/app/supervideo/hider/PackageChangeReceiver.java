/*
 * Broadcast receiver whose onReceive does nothing, so every broadcast it gets is ignored.
 */
package app.supervideo.hider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
