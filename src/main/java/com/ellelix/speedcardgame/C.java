/*
 * Scales sizes from a 720×1280 reference to the real screen: heights by ScreenHeight/1280 and
 * widths by ScreenWidth/720. SetSize keeps the given aspect ratio and leaves its result in width
 * and height.
 */
package com.ellelix.speedcardgame;

public class C {

	public static int width,height,theight,twidth,ScreenWidth,ScreenHeight,WinnerIndex = 0;
	
	public static void SetSize(int twidth,int theight){
		
		height = ( ScreenHeight * theight ) / 1280;
		width=(height * twidth)/theight;
	}
	
	public static void Setheight(int theight){
		C.theight = ( ScreenHeight * theight ) / 1280;
	}
	
	public static int  getHeight(int theight){
		return (( ScreenHeight * theight ) / 1280);
	}
	
	public static int getWidth(int twidth){
		return (( ScreenWidth * twidth ) / 720);
	}
	
}
