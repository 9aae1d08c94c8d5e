/*
 * Caches one list row's checkbox, icon and two text views.
 */
package app.supervideo.hider;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
	CheckBox _checkBox;
	ImageView vid_icon;
	TextView vid_name;
	TextView gal_path;

}
