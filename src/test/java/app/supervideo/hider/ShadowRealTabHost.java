package app.supervideo.hider;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/* The host's part for the gallery tabs: Robolectric's own TabHost shadow keeps the tabs in a list
 of its own and never starts their activities; these shadows let the real TabHost and TabSpec run. */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class ShadowRealTabSpec {
	}
}
