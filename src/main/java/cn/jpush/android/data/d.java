/*
 * Serializable message base type whose a() stays false unless a subclass overrides it.
 */
package cn.jpush.android.data;

import java.io.Serializable;

// A message.
public class d implements Serializable {

	public String c;

	// Whether it is a rich message whose page is on disk.
	public boolean a() {
		return false;
	}
}
