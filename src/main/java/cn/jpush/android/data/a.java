/*
 * Plain holder for a parsed notification's id, title, text and flags, filled in by helpers.b.
 */
package cn.jpush.android.data;

// A notification.
public class a {

	public int id;
	public String title;
	public String text;
	// It has text to show.
	public boolean e;
	public boolean h_2;
}
