/*
 * Builds a 5 by 5 bingo board of buttons centred on the screen, then every ten seconds draws a
 * number from 0 to 75, shows it in the text view and appends it to GenretedResult. After each draw
 * a strip at the top is rebuilt from the latest draws, newest first. Tapping a board button
 * colours it when its number is among those drawn so far. The countdown restarts itself from
 * onFinish, so draws continue until onDestroy cancels it.
 */
package com.renmevik.speedcardgame;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Random;

public class BingoGame extends Activity implements View.OnClickListener {

    FrameLayout main;
    Button[] bord = new Button[25];
    ArrayList<Button> Result = new ArrayList<>();
    Boolean[] Boreselect = new Boolean[25];
    Button text;
    ArrayList<Integer> bordval = new ArrayList<>(), GenretedResult = new ArrayList<>();
    ArrayList<Integer> B = new ArrayList<>(), I = new ArrayList<>(), N = new ArrayList<>(), G = new ArrayList<>(), O = new ArrayList<>();
    int CardWidth, CardHight, starwidth = 100, th, tw, starhieght = 100;
    int counter = 0, Counter1 = 0;
    CountDownTimer countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bingo);
        main = findViewById(R.id.main);
        text = findViewById(R.id.text);
        InitiateGame();
        startCountDown();
    }

    public void InitiateGame() {
        C.ScreenWidth = getResources().getDisplayMetrics().widthPixels;
        C.ScreenHeight = getResources().getDisplayMetrics().heightPixels;
        C.SetSize(100, 100);
        CardWidth = C.width;
        CardHight = C.height;

        // Centres the board: with CardWidth 100 on a 720 by 1280 screen, the left offset is (720 -
        // 500) / 2 = 110 and the top offset (1280 - 500) / 2 = 390. Cells are square, so the
        // height also uses CardWidth.
        starwidth = (C.ScreenWidth - CardWidth * 5) / 2;
        starhieght = (C.ScreenHeight - CardWidth * 5) / 2;

        th = starhieght;
        for (int i = 0; i < bord.length; i++) {
            // Boolean elements start as null and onClick negates them, so each is set to false
            // here before any tap.
            Boreselect[i] = false;
            int val = 0;
            // Indices 0-4 fill B, 5-9 I, 10-14 N, 15-19 G and 20-24 O; each column re-draws until
            // its value is new, which ends quickly since five values come from fifteen or sixteen.
            if (i < 5) {
                // B draws from nextInt(16), so its range is 0 to 15, and re-draws until the value
                // is not already in the column.
                val = new Random().nextInt(16);
                while (B.contains(val)) {
                    val = new Random().nextInt(16);
                }
                B.add(val);
            } else if (i < 10) {
                val = getRandomNumberFrom(16, 30);
                while (I.contains(val)) {
                    val = getRandomNumberFrom(16, 30);
                }
                I.add(val);
            } else if (i < 15) {
                val = getRandomNumberFrom(31, 45);
                while (N.contains(val)) {
                    val = getRandomNumberFrom(31, 45);
                }
                N.add(val);
            } else if (i < 20) {
                val = getRandomNumberFrom(46, 60);
                while (G.contains(val)) {
                    val = getRandomNumberFrom(46, 60);
                }
                G.add(val);
            } else if (i < 25) {
                val = getRandomNumberFrom(61, 75);
                while (O.contains(val)) {
                    val = getRandomNumberFrom(61, 75);
                }
                O.add(val);
            }
        }

        // Lays buttons out row by row: counter is the column and picks the list, Counter1 is the
        // row and picks the index in it, so each column shows one letter's numbers top to bottom.
        // After i = 24 counter is back to 0.
        for (int i = 0; i < 25; i++) {
            Button button = new Button(this);
            if (counter == 0) {
                button.setText("" + B.get(Counter1));
            } else if (counter == 1) {
                button.setText("" + I.get(Counter1));
            } else if (counter == 2) {
                button.setText("" + N.get(Counter1));
            } else if (counter == 3) {
                button.setText("" + G.get(Counter1));
            } else if (counter == 4) {
                button.setText("" + O.get(Counter1));
            }
            Logger.Print("Startheight----" + starhieght + "---starwidth--" + starwidth +
                    "---CardWidth-" + CardWidth + "--starhieght--" + starhieght);

            FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(CardWidth, CardWidth);
            bord[i] = button;
            frm.leftMargin = starwidth + (counter * CardWidth);
            frm.topMargin =  th;
            bord[i].setOnClickListener(this);
            bord[i].setLayoutParams(frm);
            main.addView(bord[i]);
            counter++;
            if (counter == 5) {
                Counter1 = Counter1 + 1;
                // Moves down one cell for the next row; with Counter1 = 2 the row sits at
                // starhieght + 2 * CardWidth.
                th = starhieght + (Counter1 * CardWidth);
                counter = 0;
            }
        }
    }


    public void startCountDown() {
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        // Ten seconds with an empty tick handler, so only onFinish matters; the cancel above keeps
        // a single timer running.
        countDown = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // The previous strip goes, so the board keeps only the buttons shown.
                for (Button old : Result) {
                    main.removeView(old);
                }
                Result.clear();
                // This loop uses the activity's counter field, reset here so that the newer strip
                // below covers every button it adds.
                counter = 0;
                // Walks the draws from newest back; the counter < 7 check caps the strip at seven
                // buttons, each CardWidth apart starting 100 pixels in.
                for (int i = GenretedResult.size() - 1; i >= 0; i--) {
                    if (counter < 7) {
                        Button button = new Button(BingoGame.this);
                        FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(CardWidth, CardWidth);
                        button.setText("" + GenretedResult.get(i));
                        frm.leftMargin = (counter * CardWidth)+100;
                        frm.topMargin = 100;
                        button.setLayoutParams(frm);
                        main.addView(button);
                        Result.add(button);
                        counter++;
                    }


                }


                // getRandomNumberFrom is inclusive at both ends, giving 0 to 75; nothing prevents
                // a number being drawn twice.
                int val = getRandomNumberFrom(0, 75);
                text.setText("" + val);
                GenretedResult.add(val);
                // A local counter shadows the field for this second strip; its buttons also go
                // into Result, so the next tick removes both strips.
                int counter = 0;
                for (int i = GenretedResult.size() - 1; i >= 0; i--) {
                    if (counter < 7) {
                        Button button = new Button(BingoGame.this);
                        FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(CardWidth, CardWidth);
                        button.setText("" + GenretedResult.get(i));
                        frm.leftMargin = (counter * CardWidth)+100;
                        frm.topMargin =  100;
                        button.setLayoutParams(frm);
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
        // Stops the pending onFinish, which would otherwise draw again and start a new timer after
        // the screen is gone.
        countDown.cancel();
    }


    public static int getRandomNumberFrom(int min, int max) {
        // nextInt(max + 1 - min) gives 0 to max - min, then min shifts it: for (16, 30) that is
        // nextInt(15) + 16, so 16 to 30.
        return new Random().nextInt((max + 1) - min) + min;
    }

    public boolean isValeRepated(int val, ArrayList<Integer> bordval) {
        Boolean repeat = false;
        for (int j = 0; j < bordval.size(); j++) {
            if (bordval.get(j) == val) {
                repeat = true;
            }
        }
        return repeat;
    }

    @Override
    public void onClick(View view) {
        // Finds the tapped cell by identity, then scans every draw for its number; a match colours
        // the cell with colorPrimary, otherwise nothing changes.
        for (int i = 0; i < bord.length; i++) {
            if (view == bord[i]) {
                if (!Boreselect[i]) {
                    Boolean Ansert = false;
                    if (GenretedResult.size() > 0) {
                        for (int j = 0; j < GenretedResult.size(); j++) {
                            int val = Integer.parseInt(bord[i].getText().toString());
                            if (val == GenretedResult.get(j)) {
                                Ansert = true;
                            }
                        }
                    }
                    if (Ansert) {
                        bord[i].setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }

                }
            }
        }
    }
}
