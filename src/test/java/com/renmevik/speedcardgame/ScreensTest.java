/*
 * Runs, against the screens of this package, the same kinds of checks GameTest, HomeTest and
 * BingoTest make. These cover a Rate tap with no store, one throw per tap, one computer throw per
 * timer tick, timers stopping when the game is left, the help lesson's closing steps, and the
 * bingo board. Each screen is reached through openFromHome, which taps a home button and builds
 * the started activity from the fired intent. Looper timing comes from GameTest's idle and
 * runUntil. The local board differs from GameTest's by giving all four computer slots one card.
 */
package com.renmevik.speedcardgame;

import static com.ellelix.speedcardgame.GameTest.idle;
import static com.ellelix.speedcardgame.GameTest.runUntil;
import static com.ellelix.speedcardgame.GameTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Function;

/** The screens of this package, each started as its home screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static <T extends Activity> ActivityController<T> openFromHome(Class<T> screen, Function<Activity_Home, View> button) {
        // Built without an intent, unlike HomeTest.launch, so Robolectric's default intent is
        // used.
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        button.apply(home).performClick();
        // Passing the fired intent on keeps whatever the home screen put into it.
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup();
    }

    static MainActivity dealt() {
        MainActivity game = openFromHome(MainActivity.class, home -> home.Play).get();
        idle(5000);
        return game;
    }

    static void board(MainActivity game, String[] mine, String computer, String... piles) {
        System.arraycopy(mine, 0, game.myCurrnt_card, 0, 4);
        // Fills every computer slot with the same card.
        Arrays.fill(game.ComputerCurrnt_card, computer);
        System.arraycopy(piles, 0, game.DeckCurrnt_card, 0, 2);
    }

    @Test
    public void rateWithNoStoreToOpenItDoesNotCrash() {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        // Starting an intent that resolves to no activity now throws, so the test passes only if
        // the Rate tap does not let that failure escape.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.Rate.performClick();
    }

    @Test
    public void aCardThatFitsBothPilesIsThrownOnceOntoTheFirstAndATapDuringItsRefillThrowsNothing() {
        MainActivity game = dealt();
        // k-5 fits both c-6, one below it, and c-4, one above it; the test expects it on the first
        // pile only.
        board(game, new String[] {"k-5", "k-3", "k-3", "k-3"}, "l-9", "c-6", "c-4");
        int stack = game.Totalmycard.size();
        game.my_card[0].performClick();
        // Stops once the refill leaves the stack, while the slot's animation may still be running.
        runUntil(() -> game.Totalmycard.size() < stack);
        assertEquals(Arrays.asList("k-5", "c-4"), Arrays.asList(game.DeckCurrnt_card));

        game.my_card[0].performClick();
        idle(1100);
        // Exactly one k-5 on the piles and one card gone from the stack mean the mid-refill tap
        // threw nothing.
        assertEquals(1, Collections.frequency(Arrays.asList(game.DeckCurrnt_card), "k-5"));
        assertEquals(stack - 1, game.Totalmycard.size());
    }

    @Test
    public void aTimerTickWhileTheComputersCardFliesStartsNoSecondThrow() {
        MainActivity game = dealt();
        board(game, new String[] {"k-5", "k-5", "k-5", "k-5"}, "l-9", "c-6", "c-12");
        // Waits for "s: 6" and then 700 ms more, so the next tick falls while the computer's card,
        // thrown below, is still flying.
        runUntil(() -> text(game.click).equals("s: 6"));
        idle(700);
        game.ComputerCurrnt_card[0] = "l-7";
        game.FindComputerThrowCard();
        Animation flight = game.c_card[0].getAnimation();
        runUntil(() -> text(game.click).equals("s: 5"));
        // The same Animation object means the tick did not start another throw.
        assertSame(flight, game.c_card[0].getAnimation());
    }

    @Test
    public void leavingTheGameStopsItsTimers() {
        ActivityController<MainActivity> counting = openFromHome(MainActivity.class, home -> home.Play);
        // The first game ends during its countdown, and the second ends after two seconds of play.
        idle(1000);
        counting.pause().stop().destroy();
        ActivityController<MainActivity> playing = openFromHome(MainActivity.class, home -> home.Play);
        idle(5000);
        board(playing.get(), new String[] {"k-5", "k-5", "k-5", "k-5"}, "l-9", "c-6", "c-12");
        idle(2000);
        String shown = text(playing.get().click);
        playing.pause().stop().destroy();
        idle(3000);
        assertEquals(View.GONE, counting.get().main.getVisibility());
        // The second game's seconds label must not change after teardown.
        assertEquals(shown, text(playing.get().click));
    }

    @Test
    public void aNextPressDuringTheClosingChainLeavesItToEndOnThePopup() {
        Activity_Help help = openFromHome(Activity_Help.class, home -> home.Help).get();
        // Seven presses, each followed by 1.1 seconds, bring the lesson to its closing chain, as
        // in HelpTest: two text steps, the first play and four deck deals.
        for (int step = 1; step <= 7; step++) {
            help.Next.performClick();
            idle(1100);
        }
        help.Next.performClick();
        // The second press lands while the chain started by the first is running, and the popup
        // must still show afterwards.
        help.Next.performClick();
        idle(3000);
        assertEquals(View.VISIBLE, help.layout_popup.getVisibility());
    }

    @Test
    public void theTopLeftCellIsDrawnAndLeavingTheBoardStopsTheDraws() {
        boolean topLeftDrawn = false;
        // The first column may hold 0, so up to 20 boards are built until one's top-left cell
        // reads something other than "0".
        for (int board = 0; board < 20 && !topLeftDrawn; board++) {
            BingoGame bingo = Robolectric.buildActivity(BingoGame.class).setup().get();
            topLeftDrawn = !bingo.bord[0].getText().toString().equals("0");
        }
        assertTrue(topLeftDrawn);

        ActivityController<BingoGame> controller = Robolectric.buildActivity(BingoGame.class).setup();
        // The board is torn down at once, and twenty seconds of idle must add nothing to the
        // history.
        controller.pause().stop().destroy();
        idle(20000);
        assertTrue(controller.get().GenretedResult.isEmpty());
    }
}
