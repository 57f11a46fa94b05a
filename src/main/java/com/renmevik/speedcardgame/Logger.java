/*
 * Print has an empty body, so every log call does nothing.
 */
package com.renmevik.speedcardgame;

public class Logger {

    private static String version = "kkkkkkkkk>>>>>";

    public static void Print(String msg) {
    }

}
