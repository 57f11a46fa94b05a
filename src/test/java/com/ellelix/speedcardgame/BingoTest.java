/*
 * Drives the bingo screen under Robolectric and checks its board, its timed draws and its taps.
 * launch starts the activity the way the launcher does, number reads a cell's value, and strip
 * rebuilds the visible row of drawn numbers from the layout's children. Time moves only through
 * GameTest.idle, which advances the main looper's clock, so each test chooses exactly how many
 * ten-second draw periods pass.
 */
package com.ellelix.speedcardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class BingoTest {

    /** Starts the board from its own launcher entry. */
    static ActivityController<BingoGame> launch() {
        // This is the same intent shape the launcher sends, so the activity sees ACTION_MAIN with
        // CATEGORY_LAUNCHER.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(BingoGame.class, launcher).setup();
    }

    static int number(Button cell) {
        // Throws NumberFormatException if a cell's text is not a whole number.
        return Integer.parseInt(cell.getText().toString());
    }

    /** What the strip shows, left to right: at each place, the view added last is on top. */
    static List<String> strip(BingoGame bingo) {
        TreeMap<Integer, String> shown = new TreeMap<>();
        for (int i = 0; i < bingo.main.getChildCount(); i++) {
            View child = bingo.main.getChildAt(i);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            // Keeps only the children at topMargin 100 that are neither the large draw text nor a
            // board cell; these are the strip buttons.
            if (child != bingo.text && !Arrays.asList(bingo.bord).contains(child) && params.topMargin == 100) {
                // Keying by leftMargin makes the TreeMap order places from left to right, and a
                // later child at the same place overwrites an earlier one, matching what is drawn
                // on top.
                shown.put(params.leftMargin, ((Button) child).getText().toString());
            }
        }
        return new ArrayList<>(shown.values());
    }

    @Test
    public void eachColumnHoldsFiveDistinctNumbersFromItsRange() {
        BingoGame bingo = launch().get();
        // The first column allows 0 to 15, and each later column spans 15 numbers; for example,
        // column 2 allows 31 to 45.
        int[] lowest = {0, 16, 31, 46, 61};
        int[] highest = {15, 30, 45, 60, 75};
        for (int column = 0; column < 5; column++) {
            Set<Integer> numbers = new HashSet<>();
            for (int row = 0; row < 5; row++) {
                int number = number(bingo.bord[row * 5 + column]);
                assertTrue(number + " in column " + column, number >= lowest[column] && number <= highest[column]);
                numbers.add(number);
            }
            // Five distinct values in a column means the column holds no duplicate.
            assertEquals(5, numbers.size());
        }

        // Because 0 is allowed in the first column, one board's top-left cell may read 0, so up to
        // 20 fresh boards are tried and at least one must show a non-zero top-left.
        boolean topLeftDrawn = false;
        for (int board = 0; board < 20 && !topLeftDrawn; board++) {
            topLeftDrawn = number(launch().get().bord[0]) != 0;
        }
        assertTrue(topLeftDrawn);
    }

    @Test
    public void everyTenSecondsANumberIsDrawnAndTheStripShowsTheNewestSeven() {
        BingoGame bingo = launch().get();
        for (int draws = 1; draws <= 9; draws++) {
            GameTest.idle(10000);
            // One draw comes every ten seconds, so after draws times 10000 ms the history holds
            // exactly draws entries.
            assertEquals(draws, bingo.GenretedResult.size());
            int newest = bingo.GenretedResult.get(draws - 1);
            assertTrue(newest >= 0 && newest <= 75);
            assertEquals(String.valueOf(newest), bingo.text.getText().toString());
            List<String> expected = new ArrayList<>();
            // The expected strip is newest first and holds at most seven numbers; after 9 draws
            // that is history entries 8 down to 2.
            for (int i = draws - 1; i >= Math.max(0, draws - 7); i--) {
                expected.add(String.valueOf(bingo.GenretedResult.get(i)));
            }
            assertEquals("after " + draws + " draws", expected, strip(bingo));
            // The children must be the board cells, the draw text and one button per visible
            // number, so older strip buttons must be removed rather than merely covered.
            assertEquals(bingo.bord.length + 1 + expected.size(), bingo.main.getChildCount());
        }
    }

    @Test
    public void leavingTheBoardStopsTheDraws() {
        ActivityController<BingoGame> controller = launch();
        // The activity is torn down before any draw is due, and twenty seconds later the history
        // must still be empty.
        controller.pause().stop().destroy();
        GameTest.idle(20000);
        assertTrue(controller.get().GenretedResult.isEmpty());
    }

    @Test
    public void tappingADrawnNumberColoursItsCellAndAnUndrawnOneStays() {
        BingoGame bingo = launch().get();
        Button drawn = null;
        // Idles up to 200 draw periods until some cell's number has been drawn, keeping the last
        // matching cell in board order.
        for (int i = 0; i < 200 && drawn == null; i++) {
            GameTest.idle(10000);
            for (Button cell : bingo.bord) {
                if (bingo.GenretedResult.contains(number(cell))) {
                    drawn = cell;
                }
            }
        }
        assertNotNull(drawn);
        Button undrawn = null;
        // Keeps the last cell, in board order, whose number has not been drawn.
        for (Button cell : bingo.bord) {
            if (!bingo.GenretedResult.contains(number(cell))) {
                undrawn = cell;
            }
        }
        // This background is kept so the test can check by identity that tapping an undrawn cell
        // leaves the very same object in place.
        Drawable untouched = undrawn.getBackground();

        drawn.performClick();
        undrawn.performClick();
        // A drawn cell's background is expected to become a ColorDrawable of the theme's primary
        // colour.
        int primary = bingo.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, ((ColorDrawable) drawn.getBackground()).getColor());
        assertSame(untouched, undrawn.getBackground());
    }
}
