/*
 * Backs a ListView with the children of one ModelFiles folder, one row per child. A row's
 * thumbnail and File come from two parallel lists at the child's own position, so all three lists
 * must stay in the same order. If the thumbnail list is missing or short, the image is simply left
 * empty. Selection lives in each child's selected flag: the checkbox and the select-all methods
 * write it, and getView reads it back, so the state survives row recycling.
 */
package app.supervideo.hider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/* Lists the files of one ModelFiles folder: each row shows the thumbnail, the name and path
 of the file as it was first found, and a checkbox that selects the item */
public class AdapatorStackItems extends BaseAdapter {
	/**
	 * Folder whose children are the rows. updateList replaces it, and only getCount guards it
	 * against null.
	 */
	ModelFiles modelFiles;
	ArrayList<Bitmap> videoThumbnail;
	/**
	 * Indexed by row position, like videoThumbnail; a row's name and path text come from here, not
	 * from the child.
	 */
	ArrayList<File> orignalName;
	private Context context;
	private LayoutInflater inflater;

	public AdapatorStackItems(ModelFiles modelFiles, Context context, ArrayList<Bitmap> videoThumbnail,
			ArrayList<File> orignalName) {
		this.modelFiles = modelFiles;
		this.context = context;
		this.videoThumbnail = videoThumbnail;
		this.orignalName = orignalName;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps in a new folder and redraws. The thumbnail and name lists are kept, so they must
	 * already match the new children by position.
	 */
	public void updateList(ModelFiles parent) {
		modelFiles = parent;
		notifyDataSetChanged();
	}

	public ModelFiles getParentItem() {
		return modelFiles;
	}

	public void selectCheckAll() {
		setAllSelected(true);
	}

	public void deSelectCheckAll() {
		setAllSelected(false);
	}

	/**
	 * Writes the flag on every child, then redraws so that visible checkboxes show it; modelFiles
	 * must not be null here.
	 */
	private void setAllSelected(boolean selected) {
		for (ModelFiles item : modelFiles.getFiles())
			item.setSelcted(selected);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero when there is no folder or no child list, so the adapter can be attached before any
		// data arrives.
		return modelFiles == null || modelFiles.getFiles() == null ? 0 : modelFiles.getFiles().size();
	}

	@Override
	public Object getItem(int position) {
		return modelFiles.getFiles().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// A row is built only when no recycled view is given; the holder stored as the tag
			// saves the four lookups on reuse.
			convertView = inflater.inflate(R.layout.layout_list_item, null);
			holder = new ViewHolder();
			holder.vid_icon = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.vid_name = (TextView) convertView.findViewById(R.id.textView1);
			holder.gal_path = (TextView) convertView.findViewById(R.id.textView2);
			holder._checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Rows past the end of the thumbnail list show no image instead of failing; with three
		// children and two thumbnails, row 2 gets null.
		final Bitmap thumbnail = videoThumbnail != null && position < videoThumbnail.size()
				? videoThumbnail.get(position) : null;
		holder.vid_icon.setImageBitmap(thumbnail);
		// The listener is set on every call so that a recycled row opens its current thumbnail,
		// which goes to the viewer as an intent extra.
		holder.vid_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, A_Video_Vierwr.class);
				intent.putExtra(String_IntConstants._Video, thumbnail);
				context.startActivity(intent);
			}
		});

		File file = orignalName.get(position);
		holder.vid_name.setText(file.getName());
		holder.gal_path.setText(file.getAbsolutePath());

		final ModelFiles item = modelFiles.getFiles().get(position);
		// The old listener is removed before setChecked; otherwise restoring a recycled row's
		// state would write it into the child that row showed before.
		holder._checkBox.setOnCheckedChangeListener(null);
		holder._checkBox.setChecked(item.isSelcted());
		// Each tick writes straight into the child, so selectCheckAll and the hide and unhide code
		// all read the same flag.
		holder._checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				item.setSelcted(isChecked);
			}
		});
		return convertView;
	}
}
