/*
 * Runs a scripted tutorial of a two-player card game in which a card can be played onto one of two
 * center piles when its rank is one above or below that pile's card. Each Next press advances
 * HelpCounterStep, which changes the help text, sets scripted pile cards and deck contents, and
 * starts draw or throw animations. From step 8 the animation end callbacks chain the remaining
 * throws and draws until a popup offers a Play button that opens MainActivity. Cards are strings
 * whose part after '-' is the rank, and every move is a TranslateAnimation between two views whose
 * end callback updates the matching hand, pile or stack entry. Methods for a played round sit
 * alongside: Initilize deals a shuffled deck, a ten-second CountDownTimer with the
 * computerthrowcardanimation flag drives computer plays and deck draws, and CheckWinnerofGame with
 * showDialog ends a round and records wins in PreferenceManager.
 */
package com.ellelix.speedcardgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;

/**
 * Handles clicks for the Next and play buttons and for the four player card slots; the slot clicks
 * match no branch in onClick, so they do nothing.
 */
public class Activity_Help extends Activity implements OnClickListener {
	/**
	 * Card view size, read from C once in setlayoutscreen and then reused for every card slot,
	 * overlay card and half-card offset.
	 */
	int CardWidth, CardHight;
	FrameLayout main;
	/**
	 * Draw stacks whose top is the last element; cards are always taken from and removed at the
	 * end. TotalDeckcard refills the two center piles, the other two refill each side's hand.
	 */
	ArrayList<String> TotalCard, Totalmycard, TotalComputercard, TotalDeckcard;
	Button click, Next, play;
	MusicManager musicManager;

	/**
	 * Overlay cards that GetCardFromDeck shows and slides from a stack position to a slot, then
	 * hides again.
	 */
	ImageView DeckHide_Card, MyHideCard, ComputerHide_Card;
	Timer timer;
	AdView mAdView;
	AppFonts fonts;
	FrameLayout Layout_Computertotlecard, Layout_MyTotalecard, Layout_DeckTotalecard;
	TextView Text_Computercard, Text_Totlemycard, Text_deckcard, help_text, textView, mywin, c_win, Totle;
	LinearLayout layout_popup, layout_helptext;

	CountDownTimer countDown;
	/**
	 * View slots: four computer cards, four player cards and two center piles, filled by
	 * Findviewbyid.
	 */
	ImageView[] c_card = new ImageView[4];
	ImageView[] my_card = new ImageView[4];
	ImageView[] deck_card = new ImageView[2];
	/**
	 * Card strings shown in each slot, in the form letter-rank. In DeckCurrnt_card the value "kkk"
	 * marks a wild pile that accepts any card, and "k-0" in a hand marks a slot emptied because
	 * its stack ran out.
	 */
	String[] myCurrnt_card = new String[4];
	String[] ComputerCurrnt_card = new String[4];
	/**
	 * True while the hand slot still holds a card; CheckWinnerofGame declares a side the winner
	 * once all four of its entries are false.
	 */
	Boolean[] myCurrnt_throwcard = new Boolean[4];
	Boolean[] ComputerCurrnt_throwcard = new Boolean[4];
	String[] DeckCurrnt_card = new String[2];
	/**
	 * Seat codes passed to GetCardFromDeck and ThrowComputerCard to choose which overlay, slot and
	 * stack a move uses.
	 */
	int MySeatIndex = 1, ComputerSeatIndex = 2, DecKSeatIndex = 3, th, tw;
	boolean isgameover = false;
	/**
	 * Incremented at the end of each pile refill animation.
	 */
	int numberofcardgetfromdeck = 0;
	/**
	 * True while a computer card is moving to a pile or a refill card is moving into the
	 * computer's hand; FindComputerThrowCard is only started from the timer, Initilize and
	 * ThrowComputerCard when this is false.
	 */
	boolean computerthrowcardanimation = false;
	boolean ismycarclick = false;
	/**
	 * Tutorial step, 0 before the first Next press and up to 11 at the end of the script.
	 */
	int HelpCounterStep = 0;

	/**
	 * The lists are created before any view work because later draw steps add to and read from
	 * them; Findviewbyid must run before the layout, font and size calls since those dereference
	 * the found views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		TotalCard = new ArrayList<String>();
		Totalmycard = new ArrayList<String>();
		TotalComputercard = new ArrayList<String>();
		TotalDeckcard = new ArrayList<String>();
		Findviewbyid();
		setlayoutscreen();
		setFont();
		SettextSize();

	}

	/**
	 * Restarts a 10-second countdown with one tick per second; the old timer is cancelled first,
	 * and because onFinish calls this again, at most one timer runs and the cycle repeats until
	 * the activity stops it.
	 */
	public void startCountDown() {
		if (countDown != null) {
			countDown.cancel();
			countDown = null;
		}
		countDown = new CountDownTimer(10000, 1000) {

			public void onTick(long millisUntilFinished) {
				click.setText("s: " + millisUntilFinished / 1000);
				// Once under 7 whole seconds remain, a set animation flag is cleared and the
				// computer tries a throw; e.g. millisUntilFinished 6500 gives 6, which passes the
				// test.
				if ((millisUntilFinished / 1000) < 7 && computerthrowcardanimation) {
					computerthrowcardanimation = false;
					FindComputerThrowCard();
				}
			}

			public void onFinish() {

				// At the end of each cycle the computer tries to throw if no move is animating,
				// then, when CheckGetCardFromDeck finds no card on either side next to a pile, two
				// new pile cards are drawn before the timer restarts.
				if (!isgameover && !computerthrowcardanimation) {
					FindComputerThrowCard();
				}

				if (!CheckGetCardFromDeck()) {
					computerthrowcardanimation = true;
					ThrowCardFromDeck();

				}

				startCountDown();
			}

		}.start();
	}

	public void startrobortplay() {
	}

	/**
	 * Places the count boxes, win labels, help box, buttons and card views from the screen size in
	 * pixels. The computer box sits above center by ScreenHeight*350/1280, the deck box is
	 * right-aligned and the player box left-aligned at mid-height.
	 */
	public void setlayoutscreen() {

		C.ScreenWidth = getResources().getDisplayMetrics().widthPixels;
		C.ScreenHeight = getResources().getDisplayMetrics().heightPixels;

		C.SetSize(120, 160);
		CardWidth = C.width;
		CardHight = C.height;

		FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Multiplying before dividing keeps integer precision; for ScreenHeight 1280 this is 640 -
		// 350 = 290, for 1920 it is 960 - 525 = 435.
		frm.topMargin = C.ScreenHeight / 2 - ((C.ScreenHeight * 350) / 1280);

		Layout_Computertotlecard.setLayoutParams(frm);

		FrameLayout.LayoutParams frm1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// The computer win label sits half a card above the computer count box and half a card in
		// from the left.
		frm1.topMargin = (C.ScreenHeight / 2 - ((C.ScreenHeight * 350) / 1280)) - CardHight / 2;
		frm1.leftMargin = CardWidth / 2;
		c_win.setLayoutParams(frm1);

		FrameLayout.LayoutParams frm2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
		frm2.topMargin = C.ScreenHeight / 2;
		Layout_DeckTotalecard.setLayoutParams(frm2);

		FrameLayout.LayoutParams frm3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
		// The total label sits half a card above the right-aligned deck box.
		frm3.topMargin = C.ScreenHeight / 2 - CardHight / 2;
		frm3.rightMargin = CardWidth / 2;
		Totle.setLayoutParams(frm3);

		FrameLayout.LayoutParams frm4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		frm4.topMargin = C.ScreenHeight / 2;
		Layout_MyTotalecard.setLayoutParams(frm4);

		FrameLayout.LayoutParams frm5 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		frm5.topMargin = (int) (C.ScreenHeight / 2 + (CardHight * 1.5F));
		frm5.leftMargin = CardWidth / 2;
		mywin.setLayoutParams(frm5);

		FrameLayout.LayoutParams frm6 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		frm6.topMargin = (int) (C.ScreenHeight / 2 + (CardHight * 1.5F));
		frm6.leftMargin = CardWidth / 2;
		mywin.setLayoutParams(frm6);

		FrameLayout.LayoutParams frm7 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Same place as the computer win label but 1.3 card widths in; GetCardFromDeck puts the
		// help box back here after step 1 moves it.
		frm7.topMargin = (C.ScreenHeight / 2 - (((C.ScreenHeight * 350) / 1280))) - CardHight / 2;
		frm7.leftMargin = (int) (CardWidth * 1.3F);
		help_text.setPadding(C.getWidth(10), 0, C.getWidth(10), 0);
		layout_helptext.setLayoutParams(frm7);

		C.SetSize(337, 142);
		LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(C.width, C.height);
		lin.topMargin = C.getHeight(10);
		Next.setLayoutParams(lin);

		// One LayoutParams object is shared by the three overlay cards so each is exactly one card
		// in size.
		FrameLayout.LayoutParams frm8 = new FrameLayout.LayoutParams(CardWidth, CardHight);

		MyHideCard.setLayoutParams(frm8);
		ComputerHide_Card.setLayoutParams(frm8);
		DeckHide_Card.setLayoutParams(frm8);

		LinearLayout.LayoutParams lin1 = new LinearLayout.LayoutParams(CardWidth, CardHight);
		// Hand slots and pile slots all get the same card-sized params so animation offsets
		// between them line up.
		for (int i = 0; i < 4; i++) {
			my_card[i].setLayoutParams(lin1);
			c_card[i].setLayoutParams(lin1);
		}
		for (int i = 0; i < 2; i++) {
			deck_card[i].setLayoutParams(lin1);
			deck_card[i].setLayoutParams(lin1);
		}
		C.SetSize(682, 682);
		FrameLayout.LayoutParams frm9 = new FrameLayout.LayoutParams(C.width, C.height, Gravity.CENTER);
		layout_popup.setLayoutParams(frm9);
		C.SetSize(294, 161);
		LinearLayout.LayoutParams lin2 = new LinearLayout.LayoutParams(C.width, C.height);
		lin2.topMargin = C.getHeight(50);

		play.setLayoutParams(lin2);
		textView.setPadding(C.getWidth(50), 0, C.getWidth(50), 0);

	}

	/**
	 * Gives every text view and the play button the same PSRegular typeface from AppFonts.
	 */
	private void setFont() {
		fonts = new AppFonts(getAssets());
		mywin.setTypeface(fonts.PSRegular);
		c_win.setTypeface(fonts.PSRegular);
		Totle.setTypeface(fonts.PSRegular);
		Text_Totlemycard.setTypeface(fonts.PSRegular);
		Text_Computercard.setTypeface(fonts.PSRegular);
		Text_deckcard.setTypeface(fonts.PSRegular);
		help_text.setTypeface(fonts.PSRegular);
		textView.setTypeface(fonts.PSRegular);
		play.setTypeface(fonts.PSRegular);

	}

	/**
	 * Sizes are in raw pixels (COMPLEX_UNIT_PX), so the values from C.getHeight are applied
	 * without density scaling.
	 */
	private void SettextSize() {
		mywin.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(50));
		c_win.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(50));
		Totle.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(50));
		Text_Totlemycard.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(70));
		Text_Computercard.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(70));
		Text_deckcard.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(70));
		help_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(40));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(50));
		play.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(50));

	}

	/**
	 * Picks the first computer card that can be played and hands it to ThrowComputerCard, then
	 * stops; cards are tried in slot order 0 to 3 and piles in order 0 to 1.
	 */
	public void FindComputerThrowCard() {

		if (!isgameover) {
			for (int i = 0; i < ComputerCurrnt_card.length; i++) {
			}
			for (int i = 0; i < ComputerCurrnt_card.length; i++) {
				// The rank is the part after '-', e.g. "c-2" gives 2.
				String[] mycardval = ComputerCurrnt_card[i].split("-");
				// Rank 0 marks an emptied slot ("k-0"), so such slots are never thrown.
				if (Integer.parseInt(mycardval[1]) > 0) {
					for (int j = 0; j < DeckCurrnt_card.length; j++) {
						// A wild pile accepts any card, so the first non-empty computer card goes
						// onto it.
						if (DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
							ThrowComputerCard(ComputerSeatIndex, i, j, ComputerCurrnt_card[i]);
							return;
						} else {
							String[] Deckcardval = DeckCurrnt_card[j].split("-");
							// Ranks must differ by exactly 1, or by 12 so ranks 1 and 13 also
							// count as neighbours; e.g. computer "c-2" on pile "k-3" gives -1 and
							// is thrown.
							if ((Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == -1
									|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == 1
									|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == -12
									|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == 12) {
								if (!isgameover) {
									ThrowComputerCard(ComputerSeatIndex, i, j, ComputerCurrnt_card[i]);
									return;
								}
							}
						}

					}
				}

			}
		}

	}

	/**
	 * Binds every view field and sets this activity as click listener for Next, play and the four
	 * player slots.
	 */
	public void Findviewbyid() {
		Text_Totlemycard = findViewById(R.id.my_card);
		Text_Computercard = findViewById(R.id.c_card);
		Text_deckcard = findViewById(R.id.deck_card);
		MyHideCard = findViewById(R.id.MyHide_Card);
		DeckHide_Card = findViewById(R.id.DeckHide_Card);
		ComputerHide_Card = findViewById(R.id.ComputerHide_Card);

		Layout_Computertotlecard = findViewById(R.id.c_totalcard);

		Layout_MyTotalecard = findViewById(R.id.my_totalcard);
		Layout_DeckTotalecard = findViewById(R.id.deck_totalcard);
		main = findViewById(R.id.main);
		click = findViewById(R.id.click);

		help_text = findViewById(R.id.help_text);
		layout_helptext = findViewById(R.id.layout_helptext);
		Next = findViewById(R.id.next);
		Next.setOnClickListener(this);
		layout_popup = findViewById(R.id.layout_popup);
		textView = findViewById(R.id.txt);

		play = findViewById(R.id.play);
		play.setOnClickListener(this);
		c_win = findViewById(R.id.c_win);
		mywin = findViewById(R.id.my_win);
		Totle = findViewById(R.id.totale);
		// Slot ids are looked up by name, e.g. "c_card1" to "c_card4"; only i 0 and 1 have pile
		// views "deck_card1" and "deck_card2".
		for (int i = 0; i < 4; i++) {

			if (i < 2) {
				deck_card[i] = findViewById(
						getResources().getIdentifier("deck_card" + (i + 1), "id", getPackageName()));

			}
			c_card[i] = findViewById(
					getResources().getIdentifier("c_card" + (i + 1), "id", getPackageName()));

			my_card[i] = findViewById(
					getResources().getIdentifier("my_card" + (i + 1), "id", getPackageName()));
			my_card[i].setOnClickListener(this);
		}

	}

	/**
	 * Deals a new round: clears all stacks, shows stored win counts, shuffles the 52 cards from
	 * CardStore.cardString and splits them.
	 */
	private void Initilize() {
		TotalCard.clear();
		Totalmycard.clear();
		TotalComputercard.clear();
		TotalDeckcard.clear();
		C.WinnerIndex = 0;
		mywin.setText(PreferenceManager.GetMy_Win() + "");
		c_win.setText(PreferenceManager.GetComputer_Win() + "");
		Totle.setText((PreferenceManager.GetMy_Win() + PreferenceManager.GetComputer_Win()) + "");
		int i = 0;
		for (i = 0; i < 52; i++) {
			TotalCard.add(CardStore.cardString[i]);
		}
		Collections.shuffle(TotalCard);
		// Indexes 0-20 go to the player (21 cards), 21-41 to the computer (21) and 42-51 to the
		// center stack (10).
		for (i = 0; i < TotalCard.size(); i++) {
			if (i < 21) {
				Totalmycard.add(TotalCard.get(i));
			} else {

				if (i < 42) {
					TotalComputercard.add(TotalCard.get(i));
				} else {
					TotalDeckcard.add(TotalCard.get(i));
				}
			}
		}

		// Four cards come off the end of each hand stack and two off the center stack, leaving 17,
		// 17 and 8; each slot shows the CardStore.CardDefault image at the card's index.
		for (i = 0; i < 4; i++) {

			String c = Totalmycard.get(Totalmycard.size() - 1);
			Totalmycard.remove(Totalmycard.size() - 1);

			myCurrnt_card[i] = c;
			myCurrnt_throwcard[i] = true;
			if (Arrays.asList(CardStore.cardString).contains(c)) {
				int ind = Arrays.asList(CardStore.cardString).indexOf(c);
				my_card[i].setBackgroundResource(CardStore.CardDefault[ind]);

			}

		}
		for (i = 0; i < 2; i++) {
			String c = TotalDeckcard.get(TotalDeckcard.size() - 1);
			TotalDeckcard.remove(TotalDeckcard.size() - 1);

			DeckCurrnt_card[i] = c;

			if (Arrays.asList(CardStore.cardString).contains(c)) {
				int ind = Arrays.asList(CardStore.cardString).indexOf(c);
				deck_card[i].setBackgroundResource(CardStore.CardDefault[ind]);

			}

		}
		for (i = 0; i < 4; i++) {

			String c = TotalComputercard.get(TotalComputercard.size() - 1);
			TotalComputercard.remove(TotalComputercard.size() - 1);
			ComputerCurrnt_card[i] = c;
			ComputerCurrnt_throwcard[i] = true;
			if (Arrays.asList(CardStore.cardString).contains(c)) {
				int ind = Arrays.asList(CardStore.cardString).indexOf(c);
				c_card[i].setBackgroundResource(CardStore.CardDefault[ind]);

			}

		}

		Text_Totlemycard.setText(Totalmycard.size() + "");
		Text_Computercard.setText(TotalComputercard.size() + "");
		Text_deckcard.setText(TotalDeckcard.size() + "");

		// After 1.5 seconds, two fresh pile cards are drawn if nothing is playable, and the
		// computer tries a throw unless a computer move is animating.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				if (!CheckGetCardFromDeck()) {

					getcard();

				}
				if (!computerthrowcardanimation) {

					FindComputerThrowCard();
				}

			}
		}, 1500);

	}

	/**
	 * Sums getLeft up the parent chain until the parent is the root view, giving an x offset
	 * inside the root; used so translate deltas work between views in different containers.
	 */
	private int get_Left(View myView) {
		if (myView.getParent() == myView.getRootView()) {
			return myView.getLeft();
		} else {
			return myView.getLeft() + get_Left((View) myView.getParent());
		}

	}

	/**
	 * Same as get_Left but for the vertical offset.
	 */
	private int get_Top(View myView) {
		if (myView.getParent() == myView.getRootView()) {
			return myView.getTop();
		} else {
			return myView.getTop() + get_Top((View) myView.getParent());
		}
	}

	/**
	 * Refills center pile i with card by sliding a new card image from the deck overlay's position
	 * to the pile slot. An empty stack shows the wild card image, and at steps 8 and 11 the end of
	 * the draw starts the next scripted player throw.
	 */
	public void GetCardFromDeck1(final int SetaIndex, final int i, final String card) {

		// A fresh ImageView is added to main for each draw and set to GONE when its animation
		// ends.
		final ImageView imageView = new ImageView(this);
		FrameLayout.LayoutParams frm3 = new FrameLayout.LayoutParams(CardWidth, CardHight, Gravity.RIGHT);
		frm3.topMargin = C.ScreenHeight / 2;
		imageView.setLayoutParams(frm3);
		imageView.setVisibility(View.VISIBLE);
		main.addView(imageView);
		final int res;

		int tmpRes = 0;
		// res stays 0 when the card has no entry in CardStore.cardString; that value later turns
		// the pile wild.
		if (Arrays.asList(CardStore.cardString).contains(card)) {
			int ind = Arrays.asList(CardStore.cardString).indexOf(card);
			tmpRes = CardStore.CardDefault[ind];
			if (TotalDeckcard.size() > 0) {
				imageView.setBackgroundResource(tmpRes);
			} else {
				imageView.setBackgroundResource(R.drawable.wild_card);

			}

			imageView.setVisibility(View.VISIBLE);
		} else {

			if (TotalDeckcard.size() > 0) {
				imageView.setBackgroundResource(tmpRes);
			} else {
				imageView.setBackgroundResource(R.drawable.wild_card);

			}

		}
		res = tmpRes;

		int duration = 500;
		int fromX = 0, toX = 0, fromY = 0, toY = 0;
		fromX = get_Left(DeckHide_Card);
		fromY = get_Top(DeckHide_Card);

		toX = get_Left(deck_card[i]);
		toY = get_Top(deck_card[i]);

		// The delta is measured from DeckHide_Card, so the new image is laid out at the same
		// right-aligned, mid-height spot as the deck box.
		TranslateAnimation translate = new TranslateAnimation(0, toX - fromX, 0, toY - fromY);
		translate.setDuration(duration);
		imageView.startAnimation(translate);

		translate.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Removes the top card by its index: the scripted deck holds "l-3" twice.
				if (TotalDeckcard.size() > 0) {
					TotalDeckcard.remove(TotalDeckcard.size() - 1);

				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The pile string is set only after the move lands, so checks made during the 500
				// ms flight still see the old pile card.
				numberofcardgetfromdeck++;

				imageView.setBackgroundResource(R.drawable.back_card);
				imageView.setVisibility(View.GONE);

				DeckCurrnt_card[i] = card;

				// A card with an image becomes the pile card; otherwise the pile is marked "kkk"
				// and shows the wild card, which FindComputerThrowCard treats as open to any card.
				if (res != 0) {
					DeckCurrnt_card[i] = card;
					deck_card[i].setBackgroundResource(res);

				} else {
					DeckCurrnt_card[i] = "kkk";
					deck_card[i].setBackgroundResource(R.drawable.wild_card);
				}

				Text_deckcard.setText(TotalDeckcard.size() + "");
				// At step 8 the player's second card is thrown onto pile 0; at step 11 the first
				// card is. Both pile draws end at the same step, so each starts such a throw.
				if (HelpCounterStep == 8) {
					throwCard(MySeatIndex, 1, 0, myCurrnt_card[0]);

				} else if (HelpCounterStep == 11) {
					throwCard(MySeatIndex, 0, 0, myCurrnt_card[0]);

				}

			}
		});
	}

	/**
	 * Slides the matching overlay card to a player slot, computer slot or center pile and, when it
	 * lands, stores card there and shows its image.
	 */
	public void GetCardFromDeck(final int SetaIndex, final int i, final String card) {
		final int res;

		int tmpRes = 0;
		// The overlay shows the card's image; a card without an entry leaves tmpRes 0, and
		// setBackgroundResource(0) clears the deck overlay's image.
		if (Arrays.asList(CardStore.cardString).contains(card)) {
			int ind = Arrays.asList(CardStore.cardString).indexOf(card);
			tmpRes = CardStore.CardDefault[ind];
			if (SetaIndex == MySeatIndex) {
				MyHideCard.setBackgroundResource(tmpRes);
				MyHideCard.setVisibility(View.VISIBLE);
			} else if (SetaIndex == ComputerSeatIndex) {
				ComputerHide_Card.setBackgroundResource(tmpRes);
				ComputerHide_Card.setVisibility(View.VISIBLE);
			} else {
				if (TotalDeckcard.size() > 0) {
					DeckHide_Card.setBackgroundResource(tmpRes);
				} else {
					DeckHide_Card.setBackgroundResource(R.drawable.back_card);

				}

				DeckHide_Card.setVisibility(View.VISIBLE);
			}

		} else {

			if (TotalDeckcard.size() > 0) {
				DeckHide_Card.setBackgroundResource(tmpRes);
			} else {
				DeckHide_Card.setBackgroundResource(R.drawable.back_card);

			}
			DeckHide_Card.setVisibility(View.VISIBLE);
		}
		res = tmpRes;

		int duration = 500;
		int fromX = 0, toX = 0, fromY = 0, toY = 0;
		// Each seat has its own overlay and listener; SetaIndex is final, so the test inside each
		// listener always takes the branch that matches this outer one.
		if (SetaIndex == MySeatIndex) {
			fromX = get_Left(MyHideCard);
			fromY = get_Top(MyHideCard);

			toX = get_Left(my_card[i]);
			toY = get_Top(my_card[i]);

			TranslateAnimation translate = new TranslateAnimation(0, toX - fromX, 0, toY - fromY);
			translate.setDuration(duration);
			MyHideCard.startAnimation(translate);
			translate.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (SetaIndex == MySeatIndex) {
						MyHideCard.setBackgroundResource(R.drawable.back_card);
						MyHideCard.setVisibility(View.GONE);
						myCurrnt_card[i] = card;
						my_card[i].setBackgroundResource(res);

						Text_Totlemycard.setText(Totalmycard.size() + "");
						// Tells the player no card can be played and moves the help box back to
						// its first place, since step 1 centred it below the middle.
						help_text.setText(
								"From your card and computer card no one card  ranke is one higher or lower so get two card from deck");
						layout_helptext.setVisibility(View.VISIBLE);

						FrameLayout.LayoutParams frm7 = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						frm7.topMargin = (C.ScreenHeight / 2 - ((C.ScreenHeight * 350) / 1280)) - CardHight / 2;
						frm7.leftMargin = (int) (CardWidth * 1.3F);
						help_text.setPadding(C.getWidth(10), 0, C.getWidth(10), 0);
						layout_helptext.setLayoutParams(frm7);

					} else if (SetaIndex == ComputerSeatIndex) {
						computerthrowcardanimation = false;
						ComputerHide_Card.setBackgroundResource(R.drawable.back_card);
						ComputerHide_Card.setVisibility(View.GONE);
						ComputerCurrnt_card[i] = card;
						c_card[i].setBackgroundResource(res);
						Text_Computercard.setText(TotalComputercard.size() + "");

					} else {
						numberofcardgetfromdeck++;
						DeckHide_Card.setBackgroundResource(R.drawable.back_card);
						DeckHide_Card.setVisibility(View.GONE);
						DeckCurrnt_card[i] = card;

						if (TotalDeckcard.size() > 0) {
							deck_card[i].setBackgroundResource(res);

						} else {
							deck_card[i].setBackgroundResource(R.drawable.back_card);
						}
						Text_deckcard.setText(TotalDeckcard.size() + "");

					}

					if (TotalComputercard.size() == 0) {

					}

					if (Totalmycard.size() == 0) {

					}

				}
			});

		} else if (SetaIndex == ComputerSeatIndex) {
			// Set before the move so no other computer throw is started while the refill card is
			// in flight; the listener clears it on landing.
			computerthrowcardanimation = true;
			fromX = get_Left(ComputerHide_Card);
			fromY = get_Top(ComputerHide_Card);

			toX = get_Left(c_card[i]);
			toY = get_Top(c_card[i]);

			TranslateAnimation translate = new TranslateAnimation(0, toX - fromX, 0, toY - fromY);
			translate.setDuration(duration);
			ComputerHide_Card.startAnimation(translate);
			translate.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (SetaIndex == MySeatIndex) {
						MyHideCard.setBackgroundResource(R.drawable.back_card);
						MyHideCard.setVisibility(View.GONE);
						myCurrnt_card[i] = card;
						my_card[i].setBackgroundResource(res);
						Text_Totlemycard.setText(Totalmycard.size() + "");

					} else if (SetaIndex == ComputerSeatIndex) {
						computerthrowcardanimation = false;
						ComputerHide_Card.setBackgroundResource(R.drawable.back_card);
						ComputerHide_Card.setVisibility(View.GONE);
						ComputerCurrnt_card[i] = card;
						c_card[i].setBackgroundResource(res);
						Text_Computercard.setText(TotalComputercard.size() + "");

					} else {
						numberofcardgetfromdeck++;
						DeckHide_Card.setBackgroundResource(R.drawable.back_card);
						DeckHide_Card.setVisibility(View.GONE);
						DeckCurrnt_card[i] = card;
						if (TotalDeckcard.size() > 0) {
							deck_card[i].setBackgroundResource(res);

						} else {
							deck_card[i].setBackgroundResource(R.drawable.back_card);

						}

						Text_deckcard.setText(TotalDeckcard.size() + "");

					}

					if (TotalComputercard.size() == 0) {

					}

					if (Totalmycard.size() == 0) {

					}

				}
			});

		} else {
			// Pile refill: when the stack is empty at landing, the pile shows the card back
			// instead of the card's image.
			fromX = get_Left(DeckHide_Card);
			fromY = get_Top(DeckHide_Card);

			toX = get_Left(deck_card[i]);
			toY = get_Top(deck_card[i]);

			TranslateAnimation translate = new TranslateAnimation(0, toX - fromX, 0, toY - fromY);
			translate.setDuration(duration);
			DeckHide_Card.startAnimation(translate);
			translate.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (SetaIndex == MySeatIndex) {
						MyHideCard.setBackgroundResource(R.drawable.back_card);
						MyHideCard.setVisibility(View.GONE);
						myCurrnt_card[i] = card;
						my_card[i].setBackgroundResource(res);
						Text_Totlemycard.setText(Totalmycard.size() + "");

					} else if (SetaIndex == ComputerSeatIndex) {
						computerthrowcardanimation = false;
						ComputerHide_Card.setBackgroundResource(R.drawable.back_card);
						ComputerHide_Card.setVisibility(View.GONE);
						ComputerCurrnt_card[i] = card;
						c_card[i].setBackgroundResource(res);
						Text_Computercard.setText(TotalComputercard.size() + "");

					} else {
						numberofcardgetfromdeck++;
						DeckHide_Card.setBackgroundResource(R.drawable.back_card);
						DeckHide_Card.setVisibility(View.GONE);
						DeckCurrnt_card[i] = card;
						if (TotalDeckcard.size() > 0) {
							deck_card[i].setBackgroundResource(res);

						} else {
							deck_card[i].setBackgroundResource(R.drawable.back_card);

						}

						Text_deckcard.setText(TotalDeckcard.size() + "");

					}

					if (TotalComputercard.size() == 0) {

					}

					if (Totalmycard.size() == 0) {

					}

				}
			});

		}
	}

	/**
	 * Draws two pile cards unless the round has ended.
	 */
	public void ThrowCardFromDeck() {
		if (!isgameover) {

			getcard();

		}

	}

	/**
	 * Draws one card onto each pile from the top of TotalDeckcard; e.g. after step 4's additions
	 * pile 0 gets "f-3" and pile 1 then gets "f-2". With an empty stack both piles get "kkk" and
	 * show the wild card.
	 */
	public void getcard() {

		if (TotalDeckcard.size() > 0) {
			GetCardFromDeck1(DecKSeatIndex, 0, TotalDeckcard.get(TotalDeckcard.size() - 1));

			// The second draw waits 200 ms so the first animation has started and removed its
			// card, and get then reads the next card from the top.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					GetCardFromDeck1(DecKSeatIndex, 1, TotalDeckcard.get(TotalDeckcard.size() - 1));
				}
			}, 200);

		} else {

			GetCardFromDeck1(DecKSeatIndex, 0, "kkk");

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					GetCardFromDeck1(DecKSeatIndex, 1, "kkk");
				}
			}, 200);
		}

	}

	/**
	 * Returns true when any nonzero-ranked card in either hand is one rank from a non-wild pile
	 * (or 12 apart), meaning a play exists; false means new pile cards must be drawn. Wild piles
	 * are skipped here, unlike in FindComputerThrowCard.
	 */
	public boolean CheckGetCardFromDeck() {
		for (int i = 0; i < myCurrnt_card.length; i++) {
			String[] mycardval = myCurrnt_card[i].split("-");
			for (int j = 0; j < DeckCurrnt_card.length; j++) {
				if (!DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
					String[] Deckcardval = DeckCurrnt_card[j].split("-");
					if (((Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == -1
							|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == 1
							|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == -12
							|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == 12)
							&& Integer.parseInt(mycardval[1]) != 0) {
						return true;
					}
				}
			}

		}
		for (int i = 0; i < ComputerCurrnt_card.length; i++) {
			String[] mycardval = ComputerCurrnt_card[i].split("-");
			for (int j = 0; j < DeckCurrnt_card.length; j++) {
				if (!DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
					String[] Deckcardval = DeckCurrnt_card[j].split("-");
					if (((Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == -1
							|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == 1
							|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == -12
							|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == 12)
							&& Integer.parseInt(mycardval[1]) != 0) {

						return true;
					}
				}
			}

		}
		return false;
	}

	/**
	 * Clears the game-over state and deals a new round.
	 */
	public void resetdata() {
		isgameover = false;
		Initilize();
	}

	/**
	 * Shows a non-cancelable result dialog and adds one to the stored win count of the winner; any
	 * WinnerIndex other than 1 counts as a computer win.
	 */
	public void showDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.elp);
		Button dialogButton = dialog.findViewById(R.id.play);
		TextView winnername = dialog.findViewById(R.id.winnername);
		TextView textView = dialog.findViewById(R.id.txt);

		if (C.WinnerIndex == 1) {

			PreferenceManager.SetMy_Win(PreferenceManager.GetMy_Win() + 1);
			winnername.setText("Congratulation you win!");

		} else {
			PreferenceManager.SetComputer_Win(PreferenceManager.GetComputer_Win() + 1);
			winnername.setText("You Lose Game!");
		}
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Redeals before closing so the board is ready when the dialog goes away.
				resetdata();
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	/**
	 * Counts emptied slots for each side, player first, and sets C.WinnerIndex to 1 or 2 when a
	 * side has all four empty; otherwise it resets it to 0.
	 */
	public boolean CheckWinnerofGame() {
		int count = 0;
		for (int i = 0; i < 4; i++) {
			if (!myCurrnt_throwcard[i]) {
				count++;
				if (count == 4) {
					C.WinnerIndex = 1;
					return true;
				}
			}
		}
		count = 0;
		for (int i = 0; i < 4; i++) {
			if (!ComputerCurrnt_throwcard[i]) {
				count++;
				if (count == 4) {
					C.WinnerIndex = 2;
					return true;
				}
			}
		}
		C.WinnerIndex = 0;

		return false;
	}

	/**
	 * Slides computer card i onto pile j, then decides at landing whether it is placed, refills
	 * the slot and checks for a winner.
	 */
	public void ThrowComputerCard(final int SetaIndex, final int i, final int j, final String card) {
		System.out.println("Kkkkkkk------ ");
		if (!isgameover) {
			int ind = 0;
			// A card missing from CardStore.cardString falls back to the first entry's image.
			if (Arrays.asList(CardStore.cardString).contains(card)) {
				ind = Arrays.asList(CardStore.cardString).indexOf(card);
			}
			final int res = CardStore.CardDefault[ind];
			int duration = 500;
			computerthrowcardanimation = true;
			int fromX = get_Left(c_card[i]);
			int fromY = get_Top(c_card[i]);

			int toX = get_Left(deck_card[j]);
			int toY = get_Top(deck_card[j]);

			TranslateAnimation translate = new TranslateAnimation(0, toX - fromX, 0, toY - fromY);
			translate.setDuration(duration);
			c_card[i].startAnimation(translate);
			translate.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {

					computerthrowcardanimation = false;
					System.out.println("Kkkkkkk------ ThrowComputerCard111" + "---DeckCurrnt_card--" + j + "----"
							+ DeckCurrnt_card[j] + "----card--" + card);
					// The pile may have changed during the 500 ms flight, so the rank gap is
					// checked again; if it no longer fits, nothing changes and the card is shown
					// back in its slot.
					if (!DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
						String[] mycardval = ComputerCurrnt_card[i].split("-");
						String[] Deckcardval = DeckCurrnt_card[j].split("-");
						if ((Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == -1
								|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == 1
								|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == -12
								|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == 12) {
							// A successful play restarts the ten-second timer.
							startCountDown();
							DeckCurrnt_card[j] = card;
							deck_card[j].setBackgroundResource(res);
							if (TotalComputercard.size() > 0) {
								// The slot is refilled from the top of the computer's stack;
								// GetCardFromDeck sets computerthrowcardanimation, so the next
								// throw waits for the timer.
								GetCardFromDeck(ComputerSeatIndex, i,
										TotalComputercard.get(TotalComputercard.size() - 1));
								TotalComputercard.remove(TotalComputercard.get(TotalComputercard.size() - 1));

							} else {
								// With no cards left the slot is emptied and marked "k-0" so it is
								// skipped from now on and counts toward a computer win.
								ComputerCurrnt_throwcard[i] = false;
								ComputerCurrnt_card[i] = "k-0";
								c_card[i].setBackgroundResource(0);

							}
						}

					} else {
						System.out.println("Kkkkkkk------ ThrowComputerCard" + "---DeckCurrnt_card--" + j + "----"
								+ DeckCurrnt_card[j] + "----card--" + card);
						DeckCurrnt_card[j] = card;
						deck_card[j].setBackgroundResource(res);
						if (TotalComputercard.size() > 0) {
							GetCardFromDeck(ComputerSeatIndex, i, TotalComputercard.get(TotalComputercard.size() - 1));
							TotalComputercard.remove(TotalComputercard.get(TotalComputercard.size() - 1));

						} else {
							ComputerCurrnt_throwcard[i] = false;
							ComputerCurrnt_card[i] = "k-0";
							c_card[i].setBackgroundResource(0);

						}
					}

					if (CheckWinnerofGame() && C.WinnerIndex != 0) {
						isgameover = true;
						showDialog();

					} else

					{

						// With no refill moving, the computer goes straight on to its next
						// possible throw.
						if (!isgameover && !computerthrowcardanimation) {

							FindComputerThrowCard();
						}

					}

				}
			});
		}

	}

	/**
	 * Slides player card i onto pile j. At steps 8 to 11 the landing runs the next scripted step;
	 * at any other step it draws "k-10" into slot i.
	 */
	public void throwCard(final int SetaIndex, final int i, final int j, String card) {
		if (!isgameover) {
			int duration = 500;
			int fromX = get_Left(my_card[i]);
			int fromY = get_Top(my_card[i]);

			int toX = get_Left(deck_card[j]);
			int toY = get_Top(deck_card[j]);

			TranslateAnimation translate = new TranslateAnimation(0, toX - fromX, 0, toY - fromY);
			translate.setDuration(duration);
			my_card[i].startAnimation(translate);
			translate.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Steps 8 to 10 each hide the thrown card, set a fixed pile image, advance the
					// step and start the next move; step 10 ends with a pile draw that at step 11
					// throws the last card.
					if (HelpCounterStep == 8) {
						deck_card[0].setBackgroundResource(R.drawable.l13);
						my_card[1].setVisibility(View.GONE);
						HelpCounterStep++;
						throwCard(MySeatIndex, 2, 1, myCurrnt_card[0]);

					} else if (HelpCounterStep == 9) {
						my_card[2].setVisibility(View.GONE);
						deck_card[1].setBackgroundResource(R.drawable.k13);
						HelpCounterStep++;
						throwCard(MySeatIndex, 3, 1, myCurrnt_card[0]);

					} else if (HelpCounterStep == 10) {
						my_card[3].setVisibility(View.GONE);
						deck_card[1].setBackgroundResource(R.drawable.f12);
						HelpCounterStep++;
						getcard();

					} else if (HelpCounterStep == 11) {
						my_card[0].setVisibility(View.GONE);
						deck_card[0].setBackgroundResource(R.drawable.k10);
						// The script ends with the popup whose play button opens the game.
						layout_popup.setVisibility(View.VISIBLE);

					} else {

						// Both strings are fixed: 2 - 3 = -1, so the test is always true and slot
						// i always receives "k-10" (reached from step 3).
						String[] mycardval = "c-2".split("-");
						String[] Deckcardval = "k-3".split("-");
						if ((Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == -1
								|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == 1
								|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == -12
								|| (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1])) == 12) {
							GetCardFromDeck(MySeatIndex, i, "k-10");

						}

					}
				}
			});

		}

	}

	/**
	 * Next presses run the tutorial steps; play leaves for MainActivity.
	 */
	@Override
	public void onClick(View view) {

		if (view == Next && HelpCounterStep < 8) {

			// HelpCounterStep advances once per Next press up to step 8. The animation callbacks
			// also read it to decide what happens after each throw or draw, and from step 8 they
			// alone move it on, so later presses are ignored.
			HelpCounterStep++;
			switch (HelpCounterStep) {
			case 1:
				// Step 1 centres the help box just below mid-screen.
				FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
				frm.topMargin = C.ScreenHeight / 2 + C.getHeight(50);
				help_text.setPadding(C.getWidth(30), 0, C.getWidth(30), 0);
				layout_helptext.setLayoutParams(frm);
				help_text.setText("Card can be played on to the two center piles if the rank is one higher or lower");
				break;
			case 2:
				help_text.setText("For example here in your card 2 is one lower then 3 card from piles");
				break;

			case 3:
				layout_helptext.setVisibility(View.GONE);
				// Step 3 sets the pile strings before throwing the player's first card onto pile
				// 0.
				DeckCurrnt_card[0] = "k-3";
				DeckCurrnt_card[1] = "l-5";
				throwCard(MySeatIndex, 0, 0, myCurrnt_card[0]);

				break;
			case 4:
				// Step 4 loads eight scripted cards; each of steps 4 to 7 draws two, so the stack
				// is empty at the end of step 7.
				TotalDeckcard.add("l-3");
				TotalDeckcard.add("l-5");

				TotalDeckcard.add("k-2");
				TotalDeckcard.add("l-3");
				TotalDeckcard.add("c-3");
				TotalDeckcard.add("c-5");
				TotalDeckcard.add("f-2");
				TotalDeckcard.add("f-3");

				Text_deckcard.setText(TotalDeckcard.size() + "");
				getcard();

				break;

			// Steps 5 and 6 fall through to step 7's code: each draws two more pile cards, and
			// only step 7 switches to the empty-stack text.
			case 5:

			case 6:

			case 7:
				help_text.setText(
						"Continue get card from deck either computer card or user card  is one higher or lower card from piles or totle deck  card is 0.");
				getcard();

				if (HelpCounterStep == 7) {
					help_text.setText("Totle deck card is 0 so get wild card from deck");

				}

				break;
			// Step 8 draws from the empty stack, giving two wild piles whose landing starts the
			// scripted throws; it falls into default, which only breaks.
			case 8:
				help_text.setText("Totle deck card is 0 so get wild card from deck");

				getcard();

			default:
				break;
			}

		} else if (view == play) {
			// Starts the game and closes the tutorial so the back button does not return here.
			Intent i = new Intent(this, MainActivity.class);
			startActivity(i);
			overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
			finish();

		}

	}
}
