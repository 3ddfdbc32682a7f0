/*
 * Holds one static network-up flag, false until something sets it.
 */
package cn.jpush.android.service;

public class b {

	// Whether the network is up.
	public static boolean b = false;
}
