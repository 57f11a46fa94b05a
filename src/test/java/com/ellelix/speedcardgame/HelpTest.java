/*
 * Walks the help screen's scripted lesson from the home screen's Help button to its closing popup.
 * It checks the starting hand, the text changing on each Next press, the first play, the deck
 * emptying two cards at a time, and the popup whose Play opens the game and finishes the help.
 */
package com.ellelix.speedcardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void opensOnTheScriptedHandAndNextWalksTheLessonToThePopupWhosePlayOpensTheGame() {
        Activity_Home home = HomeTest.launch().get();
        home.Help.performClick();
        Activity_Help help = Robolectric.buildActivity(Activity_Help.class, shadowOf(home).getNextStartedActivity()).setup().get();
        int[] hand = {R.drawable.c2, R.drawable.l13, R.drawable.k13, R.drawable.f12};
        for (int slot = 0; slot < 4; slot++) {
            // Backgrounds are compared by the drawable resource they were created from.
            assertEquals(hand[slot], HomeTest.backgroundOf(help.my_card[slot]));
        }
        assertEquals(R.drawable.k3, HomeTest.backgroundOf(help.deck_card[0]));
        assertEquals(R.drawable.l5, HomeTest.backgroundOf(help.deck_card[1]));

        // The first two presses only change the lesson text.
        for (int press = 1; press <= 2; press++) {
            String before = GameTest.text(help.help_text);
            help.Next.performClick();
            assertNotEquals(before, GameTest.text(help.help_text));
        }

        help.Next.performClick();
        GameTest.idle(1100);
        // The third press plays the first card and refills slot 0 with k-10, showing its image.
        assertEquals("k-10", help.myCurrnt_card[0]);
        assertEquals(R.drawable.k10, HomeTest.backgroundOf(help.my_card[0]));

        // Each further press deals two deck cards, so the count goes from 6 left down to 0.
        String[] deckLeft = {"6", "4", "2", "0"};
        for (String left : deckLeft) {
            help.Next.performClick();
            GameTest.idle(1000);
            assertEquals(left, GameTest.text(help.Text_deckcard));
        }

        assertEquals(View.GONE, help.layout_popup.getVisibility());
        help.Next.performClick();
        help.Next.performClick();
        // Two presses and then three seconds let the closing steps run until the pile shows "kkk"
        // and the popup appears.
        GameTest.idle(3000);
        assertEquals("kkk", help.DeckCurrnt_card[0]);
        assertEquals(View.VISIBLE, help.layout_popup.getVisibility());

        help.play.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());
    }
}
