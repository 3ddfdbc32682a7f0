/*
 * Subclass of d whose a() is true only while a file exists at path ah.
 */
package cn.jpush.android.data;

import java.io.File;

// A rich message.
public class j extends d {

	// The page's file path.
	public String ah;

	@Override
	public boolean a() {
		return new File(ah).exists();
	}
}
