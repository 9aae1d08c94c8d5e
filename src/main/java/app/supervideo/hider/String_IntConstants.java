/*
 * Static action labels, a video type label, and the minimum password length of 4 characters.
 */
package app.supervideo.hider;

public class String_IntConstants {

	public static String _Hide = "Hide";
	public static String _UnHide = "UnHide";
	public static String _Cancel = "Cancel";
	public static String _Video = "Video";
	public static String _Register = "Done";

	// Integer constants

	public static int _minPasswordLength = 4;

}
