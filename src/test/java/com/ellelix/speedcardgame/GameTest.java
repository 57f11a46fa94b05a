/*
 * Exercises the speed card game screen end to end under Robolectric, and also hosts the looper and
 * text helpers that the bingo, help and other-package screen tests reuse. Each test reaches the
 * game the way a user does, through the home screen's Play button, then lets the five-second
 * countdown deal. Most tests then overwrite the face-up cards through board, so that plays can be
 * predicted. Time moves only when idle or runUntil runs the main looper, so every assertion
 * follows an explicit stretch of simulated time. Win counts are stored through PreferenceManager
 * and read back in the score texts and in the end dialog.
 */
package com.ellelix.speedcardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    public static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs each task that falls due, so
        // timers and animations progress exactly that far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper task by task, each animation frame apart, until done holds. */
    public static void runUntil(BooleanSupplier done) {
        // Unlike idle, this stops as soon as the condition holds, which lets a test act in the
        // middle of an animation; it never returns if the condition never becomes true.
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Starts the game as a user does: the home screen, then Play. */
    static ActivityController<MainActivity> startGame() {
        Activity_Home home = HomeTest.launch().get();
        home.Play.performClick();
        // Reuses the intent the home screen fired, so the game receives the same component and
        // extras as it would from a real tap.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Starts the game and lets the start countdown run out, so the cards are dealt. */
    static MainActivity dealt() {
        MainActivity game = startGame().get();
        // Five seconds covers the whole countdown that countdownThenDealWithStoredCounts checks.
        idle(5000);
        return game;
    }

    /** Puts the given cards face up: the player's four, the computer's four and the two piles. */
    static void board(MainActivity game, String[] mine, String[] computer, String... piles) {
        // Writes straight into the activity's face-up arrays and bypasses the deal; the stacks and
        // counters stay as dealt, so only the faces change.
        System.arraycopy(mine, 0, game.myCurrnt_card, 0, 4);
        System.arraycopy(computer, 0, game.ComputerCurrnt_card, 0, 4);
        System.arraycopy(piles, 0, game.DeckCurrnt_card, 0, 2);
    }

    static String[] four(String card) {
        return new String[] {card, card, card, card};
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    static String counters(MainActivity game) {
        // Shows the player, computer and deck stack sizes joined as "mine/computer/deck", for
        // example "17/17/8" right after the deal.
        return text(game.Text_Totlemycard) + "/" + text(game.Text_Computercard) + "/" + text(game.Text_deckcard);
    }

    static String top(List<String> stack) {
        // Returns the last element, which the tests treat as the next card drawn to refill a slot.
        return stack.get(stack.size() - 1);
    }

    @Test
    public void countdownThenDealWithStoredCounts() {
        PreferenceManager.SetMy_Win(3);
        PreferenceManager.SetComputer_Win(4);
        MainActivity game = startGame().get();
        idle(1000);
        // One second in, the countdown text still shows and the play area is hidden.
        assertTrue(text(game.gamestarttext).matches("Game start in: [1-5] second\\."));
        assertEquals(View.GONE, game.main.getVisibility());
        assertEquals(View.VISIBLE, game.layout_Counterdowntime.getVisibility());

        idle(4000);
        assertEquals(View.VISIBLE, game.main.getVisibility());
        assertEquals(View.GONE, game.layout_Counterdowntime.getVisibility());
        // The counters 17 + 17 + 8 plus the ten face-up cards make 52, and the set check that
        // follows needs every card of CardStore to appear somewhere.
        assertEquals("17/17/8", counters(game));
        Set<String> cards = new HashSet<>();
        for (List<String> cardsOf : Arrays.asList(game.Totalmycard, game.TotalComputercard, game.TotalDeckcard,
                Arrays.asList(game.myCurrnt_card), Arrays.asList(game.ComputerCurrnt_card), Arrays.asList(game.DeckCurrnt_card))) {
            cards.addAll(cardsOf);
        }
        assertEquals(new HashSet<>(Arrays.asList(CardStore.cardString)), cards);
        assertEquals("You win:\n3", text(game.mywin));
        assertEquals("Com win:\n4", text(game.c_win));
        // The total is the sum of the stored wins: 3 + 4 = 7.
        assertEquals("Totle play:\n7", text(game.Totle));
    }

    @Test
    public void aCardOneRankAwayIsPlayedAndItsSlotRefilled() {
        MainActivity game = dealt();
        // k-5 lands on c-6, one apart. Then k-1 lands on c-13 and k-13 lands on k-1, each twelve
        // apart, so 1 and 13 meet; this gives each play a fixed target pile.
        board(game, new String[] {"k-5", "k-1", "k-13", "k-3"}, four("l-9"), "c-6", "c-13");
        int stack = game.Totalmycard.size();
        String[] played = {"k-5", "k-1", "k-13"};
        String[][] piles = {{"k-5", "c-13"}, {"k-5", "k-1"}, {"k-5", "k-13"}};
        for (int slot = 0; slot < 3; slot++) {
            String refill = top(game.Totalmycard);
            game.my_card[slot].performClick();
            // Waiting 1100 ms lets the throw and refill animations finish before the checks.
            idle(1100);
            assertEquals(played[slot] + " lands", Arrays.asList(piles[slot]), Arrays.asList(game.DeckCurrnt_card));
            assertEquals(refill, game.myCurrnt_card[slot]);
            // Each play shrinks the player's stack by one, and its counter follows.
            assertEquals(stack - slot - 1, game.Totalmycard.size());
            assertEquals(String.valueOf(stack - slot - 1), text(game.Text_Totlemycard));
        }
    }

    @Test
    public void aTapOnTheSlotWhileItsRefillFliesThrowsNothing() {
        MainActivity game = dealt();
        // k-5 fits both piles: it is one below c-6 and one above c-4.
        board(game, new String[] {"k-5", "k-3", "k-3", "k-3"}, four("l-9"), "c-6", "c-4");
        int stack = game.Totalmycard.size();
        game.my_card[0].performClick();
        // Stops at the moment the refill is taken from the stack while its flight is still
        // running, so the second tap hits the slot in mid-animation.
        runUntil(() -> game.Totalmycard.size() < stack);
        game.my_card[0].performClick();
        idle(1100);
        // Only one k-5 may end up on the piles, and only one card may leave the stack, so the
        // second tap must have thrown nothing.
        assertEquals(1, Collections.frequency(Arrays.asList(game.DeckCurrnt_card), "k-5"));
        assertEquals(stack - 1, game.Totalmycard.size());
    }

    @Test
    public void aCardThatFitsNoPileComesBack() {
        MainActivity game = dealt();
        // k-2 is four from c-6 and eight from c-10, so it fits neither pile.
        board(game, new String[] {"k-2", "k-5", "k-5", "k-5"}, four("l-3"), "c-6", "c-10");
        game.my_card[0].performClick();
        idle(1100);
        assertEquals(Arrays.asList("k-2", "k-5", "k-5", "k-5"), Arrays.asList(game.myCurrnt_card));
        assertEquals(Arrays.asList("c-6", "c-10"), Arrays.asList(game.DeckCurrnt_card));
        assertEquals("17/17/8", counters(game));
        // The tap flag must read false again once the card has come back.
        assertFalse(game.ismycarclick);
    }

    @Test
    public void theComputerPlaysByItself() {
        MainActivity game = dealt();
        // The player's k-2 fits neither pile, so only the computer can move, and its l-7 is one
        // above c-6. The last stacked computer card is set to f-3 because it is the one expected
        // to refill slot 0.
        board(game, four("k-2"), new String[] {"l-7", "l-3", "l-3", "l-3"}, "c-6", "c-12");
        game.TotalComputercard.set(game.TotalComputercard.size() - 1, "f-3");
        idle(3000);
        assertEquals(Arrays.asList("l-7", "c-12"), Arrays.asList(game.DeckCurrnt_card));
        assertEquals("f-3", game.ComputerCurrnt_card[0]);
        // Only the computer's stack count drops, from 17 to 16.
        assertEquals("17/16/8", counters(game));
    }

    @Test
    public void aTimerTickWhileTheComputersCardFliesStartsNoSecondThrow() {
        MainActivity game = dealt();
        board(game, four("k-5"), four("l-9"), "c-6", "c-12");
        // Waits until the seconds label reads "s: 6" and then 700 ms more, so the next tick, to
        // "s: 5", falls while the throw started below is still in flight.
        runUntil(() -> text(game.click).equals("s: 6"));
        idle(700);
        game.ComputerCurrnt_card[0] = "l-7";
        game.FindComputerThrowCard();
        Animation flight = game.c_card[0].getAnimation();
        runUntil(() -> text(game.click).equals("s: 5"));
        // The very same Animation object must still be attached, which shows the tick did not
        // start another throw.
        assertSame(flight, game.c_card[0].getAnimation());
    }

    @Test
    public void whenNobodyCanPlayTheDeckDealsThenTheEmptyDeckGivesWildPiles() {
        MainActivity game = dealt();
        // k-1 is five from c-6 and l-10 is four from it, so nobody can play and the deck must deal
        // onto the piles.
        board(game, four("k-1"), four("l-10"), "c-6", "c-6");
        game.TotalDeckcard.clear();
        // The deck is replaced with four known cards, dealt two at a time from its end with the
        // last card going to the first pile: c-6 and f-6 first, then l-6 and k-6.
        game.TotalDeckcard.addAll(Arrays.asList("k-6", "l-6", "f-6", "c-6"));
        // Within 2.5 seconds the first stalemate deal happens and the deck counter drops to 2.
        idle(2500);
        assertEquals(Arrays.asList("c-6", "f-6"), Arrays.asList(game.DeckCurrnt_card));
        assertEquals("2", text(game.Text_deckcard));

        // After 8.5 seconds more, with play still blocked, the second pair is dealt and the deck
        // is empty.
        idle(8500);
        assertEquals(Arrays.asList("l-6", "k-6"), Arrays.asList(game.DeckCurrnt_card));
        assertEquals("0", text(game.Text_deckcard));

        idle(10000);
        // With the deck empty and still no play, both piles hold "kkk"; a tap on k-1, which fit no
        // numbered pile, then puts it on the first pile.
        assertEquals(Arrays.asList("kkk", "kkk"), Arrays.asList(game.DeckCurrnt_card));
        game.my_card[0].performClick();
        idle(600);
        assertEquals("k-1", game.DeckCurrnt_card[0]);
    }

    @Test
    public void aWholeGameEndsInTheDialogAndItsPlayDealsAgain() {
        MainActivity game = dealt();
        // Taps the four slots in turn, one second apart, up to 300 times until the game reports it
        // is over; the computer plays as well, so either side may win.
        for (int tap = 0; tap < 300 && !game.isgameover; tap++) {
            game.my_card[tap % 4].performClick();
            idle(1000);
        }
        assertTrue(game.isgameover);
        // The test treats four "k-0" faces as the player's emptied slots, and uses them to pick
        // which texts and scores the dialog must show.
        boolean playerWon = Arrays.asList(game.myCurrnt_card).equals(Arrays.asList(four("k-0")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(playerWon ? "Congratulation you win!" : "You Lose Game!",
                text(dialog.findViewById(R.id.winnername)));
        assertEquals(playerWon ? 1 : 0, PreferenceManager.GetMy_Win());
        assertEquals(playerWon ? 0 : 1, PreferenceManager.GetComputer_Win());
        assertEquals("You Win: " + (playerWon ? 1 : 0), text(dialog.findViewById(R.id.txt)));
        assertEquals("  Com Win: " + (playerWon ? 0 : 1), text(dialog.findViewById(R.id.compter_score)));

        // Play on the dialog closes it and restarts the game, giving fresh deal counts and a total
        // of 1 game played.
        dialog.findViewById(R.id.play).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(game.isgameover);
        assertEquals("17/17/8", counters(game));
        assertEquals("Totle play:\n1", text(game.Totle));
    }

    @Test
    public void emptyingTheLastSlotWinsAndExitClosesTheGame() {
        MainActivity game = dealt();
        // Three slots already hold "k-0", their throw flags are cleared next and the stack is
        // emptied, so playing k-5 onto c-6 empties the last slot and wins.
        board(game, new String[] {"k-0", "k-0", "k-0", "k-5"}, four("l-9"), "c-6", "c-12");
        Arrays.fill(game.myCurrnt_throwcard, 0, 3, false);
        game.Totalmycard.clear();
        game.my_card[3].performClick();
        idle(600);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Congratulation you win!", text(dialog.findViewById(R.id.winnername)));
        assertEquals("You Win: 1", text(dialog.findViewById(R.id.txt)));

        dialog.findViewById(R.id.exit).performClick();
        // Exit on the dialog finishes the activity.
        assertTrue(game.isFinishing());
    }

    @Test
    public void leavingTheGameStopsItsTimers() {
        // The first game is torn down during its countdown and must never show its play area; the
        // second is torn down during play, and its seconds label must stop changing.
        ActivityController<MainActivity> counting = startGame();
        idle(1000);
        counting.pause().stop().destroy();
        ActivityController<MainActivity> playing = startGame();
        idle(5000);
        board(playing.get(), four("k-5"), four("l-9"), "c-6", "c-12");
        idle(2000);
        String shown = text(playing.get().click);
        playing.pause().stop().destroy();
        idle(3000);
        assertEquals(View.GONE, counting.get().main.getVisibility());
        assertEquals(shown, text(playing.get().click));
    }

    @Test
    public void aTapPlaysTheTapClipOnlyWithSoundOnAndLeavingStopsIt() {
        // Reports every clip as 60 seconds long, so a started clip is still playing when the test
        // checks it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PreferenceManager.SetSound(false);
        MainActivity game = dealt();
        // With sound off, a tap must not start the clip; with sound on it must, and pausing the
        // activity must stop it.
        game.my_card[0].performClick();
        assertFalse(MusicManager.buttonClick.isPlaying());

        PreferenceManager.SetSound(true);
        ActivityController<MainActivity> controller = startGame();
        idle(5000);
        controller.get().my_card[0].performClick();
        assertTrue(MusicManager.buttonClick.isPlaying());
        controller.pause();
        assertFalse(MusicManager.buttonClick.isPlaying());
    }

    @Test
    public void rankRuleTakesOneOrTwelveApartAndNeverAnEmptiedSlot() {
        MainActivity game = dealt();
        // Ranks fit when they differ by 1 or 12, so 5 fits 6 and 4, and 1 and 13 fit each other. 0
        // never fits, and a k-5 against two "kkk" piles does not count in this check.
        String[][] fits = {{"k-5", "c-6"}, {"k-5", "c-4"}, {"k-1", "c-13"}, {"k-13", "c-1"}};
        String[][] misses = {{"k-5", "c-7"}, {"k-5", "c-5"}, {"k-1", "c-12"}, {"k-0", "c-1"}, {"k-5", "kkk"}};
        for (String[] pair : fits) {
            // Each fit is tried once from the player's first slot and once from the computer's
            // last slot, with the other pile set to "kkk", so either side alone must make the
            // check true.
            board(game, new String[] {pair[0], "k-0", "k-0", "k-0"}, four("k-0"), pair[1], "kkk");
            assertTrue(pair[0] + " on " + pair[1], game.CheckGetCardFromDeck());
            board(game, four("k-0"), new String[] {"k-0", "k-0", "k-0", pair[0]}, "kkk", pair[1]);
            assertTrue("computer's " + pair[0] + " on " + pair[1], game.CheckGetCardFromDeck());
        }
        for (String[] pair : misses) {
            // Each miss puts the card on both sides and the same card on both piles, so nothing at
            // all may fit.
            board(game, new String[] {pair[0], "k-0", "k-0", "k-0"}, new String[] {"k-0", "k-0", "k-0", pair[0]}, pair[1], pair[1]);
            assertFalse(pair[0] + " on " + pair[1], game.CheckGetCardFromDeck());
        }

        // An emptied slot ignores taps, and the computer never throws one, even onto a wild pile.
        board(game, four("k-0"), four("k-0"), "kkk", "kkk");
        game.TotalComputercard.clear();
        game.my_card[0].performClick();
        game.FindComputerThrowCard();
        assertFalse(game.ismycarclick);
        // Neither side may start a throw from a "k-0" slot: both flags stay false and no animation
        // is attached.
        assertFalse(game.computerthrowcardanimation);
        assertNull(game.my_card[0].getAnimation());
        assertNull(game.c_card[0].getAnimation());
    }

    @Test
    public void winnerIsTheSideWithFourEmptiedSlotsThePlayerCheckedFirst() {
        MainActivity game = dealt();
        // A false throw flag marks an emptied slot, and oneLeft keeps one slot in play.
        Boolean[] emptied = {false, false, false, false};
        Boolean[] oneLeft = {false, false, true, false};
        // Each case is player flags, computer flags and the expected winner index: 1 for the
        // player, 2 for the computer and 0 for none. When both sides are empty the player is
        // checked first, so the player wins.
        Object[][] cases = {{emptied, oneLeft, 1}, {oneLeft, emptied, 2}, {emptied, emptied, 1}, {oneLeft, oneLeft, 0}};
        for (Object[] c : cases) {
            System.arraycopy(c[0], 0, game.myCurrnt_throwcard, 0, 4);
            System.arraycopy(c[1], 0, game.ComputerCurrnt_throwcard, 0, 4);
            // The method must return true exactly when a winner index is set.
            assertEquals(!c[2].equals(0), game.CheckWinnerofGame());
            assertEquals(c[2], C.WinnerIndex);
        }
    }
}
