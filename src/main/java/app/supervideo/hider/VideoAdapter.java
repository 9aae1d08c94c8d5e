/*
 * Supplies list rows for video files from two parallel lists of names and paths. Each row shows a
 * file name, its path and a checkbox. Checked rows are tracked by position in a static list shared
 * by every adapter instance, so selections survive row recycling and other classes can read them.
 */
package app.supervideo.hider;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter
{

	private Context vContext;
	LayoutInflater inflater = null;
	/**
	 * Positions of checked rows; being static, it outlives any one adapter until it is cleared
	 * elsewhere.
	 */
	public static ArrayList<Integer> listcheckeditem = new ArrayList<Integer>();

	ArrayList<String> listFileName;
	ArrayList<String> listFilePath;

	/**
	 * filePaths and fileNames must be aligned by index and the same length: getCount uses the
	 * paths, and getView reads both lists at each position.
	 */
	public VideoAdapter(Context c, ArrayList<String> filePaths,
			ArrayList<String> fileNames)
	{
		this.vContext = c;
		inflater = LayoutInflater.from(c);
		this.listFileName = fileNames;
		this.listFilePath = filePaths;
	}

	@Override
	public int getCount()
	{
		return listFilePath.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position itself rather than a file, so callers look the path up by this
		// index.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolders holder;
		System.gc();
		if (convertView == null)
		{

			convertView = inflater.inflate(R.layout.layout_list_item, null);
			holder = new ViewHolders();

			holder.vid_icon = (ImageView) convertView
					.findViewById(R.id.imageView1);
			holder.vid_name = (TextView) convertView
					.findViewById(R.id.textView1);
			holder.gal_path = (TextView) convertView
					.findViewById(R.id.textView2);
			holder._checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox1);
			convertView.setTag(holder);

		}
		else
		{
			holder = (ViewHolders) convertView.getTag();
		}

		// Recycled rows must show the texts of the current position
		holder.vid_name.setText(listFileName.get(position));
		holder.gal_path.setText(listFilePath.get(position));

		holder._checkBox.setTag(position);
		// The listener is detached before setChecked; otherwise restoring a recycled row's state
		// would fire the old listener and add or remove a position for the wrong row.
		holder._checkBox.setOnCheckedChangeListener(null);
		holder._checkBox.setChecked(listcheckeditem.contains(position));

		holder._checkBox
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked)
			{

				if (isChecked)
				{
					listcheckeditem.add(position);
					Log.i("list", "checked" + listcheckeditem);
				}
				else
				{

					if (listcheckeditem.contains(position))
					{
						// Removal goes by index in a loop because remove(position) with an int
						// would remove the element at that index, not the value; equals compares
						// the boxed Integer by value.
						for (int i = 0; i < listcheckeditem.size(); i++)
						{

							if (listcheckeditem.get(i).equals(position))
							{
								listcheckeditem.remove(i);
							}
						}
					}
					Log.i("list", "checked" + listcheckeditem);
				}
			}
		});

		return convertView;

	}
}
