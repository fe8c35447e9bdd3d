/*
 * Holds the plugin's release label as a public, mutable static string.
 */
package de.ixrivio.libraries;

public class Data {

	public static String version = "4.0_RELEASE";
	
}
