/*
 * Node of a file tree. It wraps one File and holds a folder flag, a selection flag and an optional
 * list of child nodes.
 */
package app.supervideo.hider;

import java.io.File;
import java.util.ArrayList;

public class ModelFiles {
	boolean _isFolder = false;
	private boolean _isSelcted; 
	File _file = null;
	ArrayList<ModelFiles> _innerFiles = null;

	public ModelFiles(boolean isFolder) {
		this._isFolder = isFolder;
	}

	public void setFile(File file) {
		_file = file;
	}

	public File getFile() {
		return _file;
	}

	public void setFiles(ArrayList<ModelFiles> innerFiles) {
		_innerFiles = innerFiles;
	}

	public ArrayList<ModelFiles> getFiles() {
		return _innerFiles;
	}

	/**
	 * The child list starts as null, so setFiles must be called before this.
	 */
	public boolean removeItem(ModelFiles child) {
		return _innerFiles.remove(child);
	}

	public boolean isSelcted() {
		return _isSelcted;
	}

	public void setSelcted(boolean isSelcted) {
		this._isSelcted = isSelcted;
	}
}
