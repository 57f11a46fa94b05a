/*
 * Scales design sizes from a 720 by 1280 layout to the real screen, which callers must store in
 * ScreenWidth and ScreenHeight first; SetSize derives width from the scaled height to keep the
 * aspect ratio.
 */
package com.renmevik.speedcardgame;

public class C {
    public static int WinnerIndex = 0;
    public static int ScreenWidth, height, ScreenHeight, width, theight, twidth;

    public static void SetSize(int w, int h) {
        height = ScreenHeight * h / 1280;
        width = (height * w) / h;
    }

    public static void Setheight(int h) {
        theight = ScreenHeight * h / 1280;
    }

    public static int getHeight(int h) {
        return ScreenHeight * h / 1280;
    }

    public static int getWidth(int h) {
        return ScreenWidth * h / 720;
    }


}
