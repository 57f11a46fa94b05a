/*
 * Print has an empty body, so logging calls have no effect.
 */
package com.ellelix.speedcardgame;

public class Logger {

	private static String version="kkkkkkkkk>>>>>";

	public static void Print(String print) {
	}
}
