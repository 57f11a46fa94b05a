/*
 * Runs a bingo board. InitiateGame picks five distinct numbers for each of five columns from fixed
 * ranges and lays out 25 square buttons centred on screen. A ten-second timer then keeps drawing a
 * number, showing it and redrawing a strip of the latest seven draws. Tapping a board button
 * colours it when its number is among the draws so far. The timer writes GenretedResult and the
 * click handler reads it.
 */
package com.ellelix.speedcardgame;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Random;

public class BingoGame extends Activity implements View.OnClickListener {
    /**
     * Board buttons in row-major order: index = row * 5 + column.
     */
    Button bord[]=new Button[25];
    /**
     * Boolean elements start null; InitiateGame sets all 25 to false before any button exists, so
     * the unboxing in onClick never meets null.
     */
    Boolean Boreselect[]=new Boolean[25];
    /**
     * Buttons currently shown in the draw strip; they are removed and rebuilt on every draw.
     */
    ArrayList<Button> Result=new ArrayList<Button>();
    ArrayList<Integer> bordval=new ArrayList<Integer>();
    /**
     * Every drawn number in draw order, newest last. Draws are not checked against earlier ones,
     * so a value can appear twice.
     */
    ArrayList<Integer> GenretedResult=new ArrayList<Integer>();
    /**
     * Each of these five lists holds one board column's five numbers, top to bottom, with the
     * columns in the order B, I, N, G, O from the left.
     */
    ArrayList<Integer> B=new ArrayList<Integer>();
    ArrayList<Integer> I=new ArrayList<Integer>();
    ArrayList<Integer> N=new ArrayList<Integer>();
    ArrayList<Integer> G=new ArrayList<Integer>();
    ArrayList<Integer> O=new ArrayList<Integer>();
    FrameLayout main;
    /**
     * counter and Counter1 are the column and row cursors of the layout loop; starwidth and
     * starhieght become the board's left and top offsets.
     */
    int starwidth=100,starhieght=100,counter=0,Counter1=0;
    int CardWidth,CardHight;
    CountDownTimer countDown;
    Button text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bingo);
        main=findViewById(R.id.main);
        text=findViewById(R.id.text);
        InitiateGame();
        startCountDown();
    }
    public void InitiateGame(){
        C.ScreenWidth = getResources().getDisplayMetrics().widthPixels;
        C.ScreenHeight = getResources().getDisplayMetrics().heightPixels;
        C.SetSize(100,100);
        CardWidth=C.width;
        CardHight=C.height;
        // Centring offsets: at 720×1280, SetSize(100,100) gives 100 px cells, so starwidth = (720
        // − 500) / 2 = 110 and starhieght = (1280 − 500) / 2 = 390. The height also uses CardWidth
        // because the cells are square.
        starwidth=(C.ScreenWidth-(CardWidth*5))/2;
        starhieght=(C.ScreenHeight-(CardWidth*5))/2;
        th =starhieght;
        // Pick five distinct numbers per column range
        for (int len=0;len<bord.length;len++){
            Boreselect[len]=false;
            int val=0;
            // First column uses 0..15; values are redrawn until unused.
            if (len<5) {
                val=new Random().nextInt(16);
                // Redraws until the value is new to this column; five distinct values out of 16
                // exist, so the loop ends.
                while (B.contains(val)) {
                    val =  new Random().nextInt(16);
                }
                B.add(val);
            }
                else  if (len<10){
                val=getRandomNumberFrom(16,30);
                while (I.contains(val)) {
                    val =  getRandomNumberFrom(16,30);
                }
                I.add(val);
            } else  if (len<15){
                val=getRandomNumberFrom(31,45);
                while (N.contains(val)) {
                    val =  getRandomNumberFrom(31,45);
                }
                N.add(val);
            } else  if (len<20){
                val=getRandomNumberFrom(46,60);
                while (G.contains(val)) {
                    val =  getRandomNumberFrom(46,60);
                }
                G.add(val);
            } else  if (len<25){
                val=getRandomNumberFrom(61,75);
                while (O.contains(val)) {
                    val =  getRandomNumberFrom(61,75);
                }
                O.add(val);
            }
        }
        // Button i goes to column counter and row Counter1 and takes that column list's value at
        // the row index. For example, i = 7 is row 1, column 2, left 110 + 200 = 310, top 390 +
        // 100 = 490, with text N.get(1).
        for (int i=0;i<25;i++){
            Button button=new Button(this);
            if (counter==0){
                button.setText(""+B.get(Counter1));
            } else if (counter==1){
                button.setText(""+I.get(Counter1));
            }
            else if (counter==2){
                button.setText(""+N.get(Counter1));
            }
            else if (counter==3){
                button.setText(""+G.get(Counter1));
            }
            else if (counter==4){
                button.setText(""+O.get(Counter1));
            }
            Logger.Print("Startheight----"+starhieght+"---starwidth--"+starwidth+"---CardWidth-"+CardWidth+"--starhieght--"+starhieght);
            FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(CardWidth,CardWidth);
            bord[i]=button;
            layoutParams.leftMargin = starwidth+((counter)*CardWidth)
            ;
            layoutParams.topMargin = th;
            bord[i].setOnClickListener(this);
            bord[i].setLayoutParams(layoutParams);
            main.addView(bord[i]);
            counter++;
            if (counter==5){
                Counter1++;
                th =starhieght+(Counter1*CardWidth);
                counter= 0;
            }
        }
    }
    public void startCountDown() {
        // Cancels any running timer so that only one draw chain runs.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        // Does nothing on each tick and fires once after 10 s. onFinish starts a new timer, so
        // draws repeat every 10 s until cancelled.
        countDown = new CountDownTimer(10000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                int val = getRandomNumberFrom(0, 75);
                text.setText("" + val);
                GenretedResult.add(val);
                // The previous strip goes, so the board keeps only the buttons shown.
                for (Button old : Result) {
                    main.removeView(old);
                }
                Result.clear();
                int counter=0;
                // Walks from newest to oldest and builds buttons for the first seven only, with
                // the newest at left 100. For example, draws 5, 20, 33 show as 33, 20, 5 from the
                // left.
                for (int i=GenretedResult.size()-1;i>=0;i--){
                    if (counter<7) {
                        Button button = new Button(BingoGame.this);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(CardWidth, CardWidth);
                        button.setText("" + GenretedResult.get(i));
                        layoutParams.leftMargin = ((counter) * CardWidth) + 100;
                        layoutParams.topMargin = 100;
                        button.setLayoutParams(layoutParams);
                        main.addView(button);
                        Result.add(button);
                        counter++;
                    }
                }
                startCountDown();
            }

        }.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the draw chain so no timer touches this screen's views after it is destroyed.
        countDown.cancel();
    }
    /**
     * Both bounds are inclusive: (16, 30) gives nextInt(15) + 16, so 16..30.
     */
    public static  int getRandomNumberFrom(int min, int max) {
        return new Random().nextInt((max + 1) - min) + min;
    }
    int th=0;
    public boolean isValeRepated(int val,ArrayList<Integer> bordval){
            Boolean repeat = false;
            for (int j = 0; j < bordval.size(); j++)
                if (bordval.get(j) == val)
                    repeat = true;
        return repeat;
    }
    @Override
    public void onClick(View v) {
        // Finds the clicked view's board index by identity.
        for (int i=0;i<bord.length;i++){
            if (v==bord[i]){
                if (!Boreselect[i]){
                    Boolean Ansert=false;
                    if (GenretedResult.size()>0){
                        for (int j=0;j<GenretedResult.size();j++){
                            int val = Integer.parseInt(bord[i].getText().toString()) ;
                            if (val == (GenretedResult.get(j)))
                                Ansert = true;
                        }
                    }
                    if (Ansert){
                        bord[i].setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                    }

                }
            }
        }
    }
}
