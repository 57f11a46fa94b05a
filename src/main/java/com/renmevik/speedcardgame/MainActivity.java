/*
 * Runs a card game between the player and a computer opponent on one screen. A shuffled 52-card
 * deck is split into a 21-card pile for each seat and a 10-card middle pile, each seat shows four
 * face-up slots, and two face-up cards sit in the middle. A card may be played onto a middle card
 * whose rank differs by one or by twelve, and each play refills that slot from the seat's pile
 * with a sliding animation. Animation end callbacks drive the flow: after each throw or refill the
 * computer looks for a move, and the flags ismycarclick, computerthrowcardanimation and
 * isgetcardfromdeck stop two animations from acting on the same seat. A repeating ten-second
 * countdown deals two new middle cards when no card in either hand fits, and a seat whose four
 * slots are all emptied wins, which opens a result dialog that updates the saved tally.
 */
package com.renmevik.speedcardgame;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.ellelix.speedcardgame.CardStore;
import com.ellelix.speedcardgame.MusicManager;
import com.ellelix.speedcardgame.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

public class MainActivity extends Activity implements View.OnClickListener {

	Timer timer;


	TextView Text_Computercard, Text_Totlemycard, Text_deckcard;
	ImageView MyHideCard;
	ImageView ComputerHide_Card;
	ImageView DeckHide_Card;

	/**
	 * Slot views are in screen order, and index i in each view array matches index i in the
	 * parallel card-string and flag arrays below.
	 */
	ImageView c_card[] = new ImageView[4];
	ImageView my_card[] = new ImageView[4];
	ImageView deck_card[] = new ImageView[2];
	/**
	 * Card strings in the player's four slots; the part after "-" is parsed as the rank, and "k-0"
	 * marks a slot emptied after the pile ran out.
	 */
	String myCurrnt_card[] = new String[4];
	String ComputerCurrnt_card[] = new String[4];
	/**
	 * Starts true for each slot in Initilize and turns false when the slot is emptied;
	 * CheckWinnerofGame declares this seat the winner once all four entries are false.
	 */
	Boolean myCurrnt_throwcard[] = new Boolean[4];
	Boolean ComputerCurrnt_throwcard[] = new Boolean[4];
	/**
	 * The two middle cards; "kkk" marks an empty middle slot, which accepts any card.
	 */
	String DeckCurrnt_card[] = new String[2];
	/**
	 * Seat numbers passed to GetCardFromDeck and GetCardFromDeck1 to choose which hidden card and
	 * which slot array to animate.
	 */
	int MySeatIndex = 1;
	int ComputerSeatIndex = 2;
	int DecKSeatIndex = 3;

	FrameLayout main, Layout_DeckTotalecard;
	FrameLayout Layout_Computertotlecard;
	FrameLayout Layout_MyTotalecard;

	Button click;

	int tw, th;
	/**
	 * Each pile treats its last element as its top: cards are dealt and removed from the end.
	 */
	ArrayList<String> TotalCard, Totalmycard, TotalComputercard,
			TotalDeckcard;
	TextView mywin, c_win, Totle;

	MusicManager musicManager;
	boolean isgameover = false;
	AppFonts fonts;

	AdView mAdView;
	CountDownTimer countDown, Gamestartcounter;
	TextView gamestarttext;
	FrameLayout layout_Counterdowntime;
	/**
	 * Counts middle-card deals that have landed; GetCardFromDeck's delayed check resets it to zero
	 * once it reaches 2.
	 */
	int numberofcardgetfromdeck = 0;
	/**
	 * Set while a computer throw or refill is animating, and by the countdown when it deals new
	 * middle cards; callers of FindComputerThrowCard skip the search while it is set.
	 */
	boolean computerthrowcardanimation = false;
	/**
	 * Blocks further taps until the player's throw animation ends and throwCard clears it, and again
	 * while the refill that follows flies into the slot.
	 */
	boolean ismycarclick = false;
	int getcardfromdeck = 0;
	/**
	 * Set by getcard when new middle cards are dealt, and cleared by a computer throw or by the
	 * countdown tick that hands the computer its first move on those cards.
	 */
	boolean isgetcardfromdeck = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Loads the banner ad shown in the activity layout.
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		TotalCard = new ArrayList<String>();
		Totalmycard = new ArrayList<String>();
		TotalComputercard = new ArrayList<String>();
		TotalDeckcard = new ArrayList<String>();

		// Must run before NewGameStartCounter and setlayoutscreen, which use the views it looks
		// up.
		Findviewbyid();
		NewGameStartCounter();
		musicManager = new MusicManager(this);
		setlayoutscreen();
		setFont();
		SettextSize();

		// The button stays hidden even though startCountDown keeps writing the remaining seconds
		// into it.
		click.setVisibility(View.GONE);
	}

	/**
	 * Hides the table behind a five-second notice, then deals a game and starts the turn
	 * countdown. Any earlier start timer is cancelled first, so two onFinish calls never both
	 * deal.
	 */
	public void NewGameStartCounter() {
		layout_Counterdowntime.setVisibility(View.VISIBLE);
		main.setVisibility(View.GONE);
		if (Gamestartcounter != null) {
			Gamestartcounter.cancel();
			Gamestartcounter = null;
		}
		Gamestartcounter = new CountDownTimer(5000, 1000) {
			public void onTick(long millisUntilFinished) {
				// Integer division drops the fraction, so the shown seconds are whole seconds
				// left, rounded down.
				gamestarttext.setText("Game start in: "
						+ millisUntilFinished / 1000 + " second.");
			}

			public void onFinish() {
				layout_Counterdowntime.setVisibility(View.GONE);
				main.setVisibility(View.VISIBLE);
				Initilize();
				startCountDown();
			}
		}.start();
	}

	/**
	 * Restarts the ten-second turn timer. Every accepted throw calls this, so the timer measures
	 * time since the last play, and cancelling the old timer keeps only one running.
	 */
	public void startCountDown() {
		if (countDown != null) {
			countDown.cancel();
			countDown = null;
		}
		countDown = new CountDownTimer(10000, 1000) {
			public void onTick(long millisUntilFinished) {
				click.setText("s: " + millisUntilFinished / 1000);
				// Below 7 s remaining, about 3 s after a new deck deal, the computer gets its
				// first move on the new cards. A computer throw clears isgetcardfromdeck, so a
				// throw in flight keeps its lock.
				if (millisUntilFinished / 1000 < 7) {
					if (computerthrowcardanimation && isgetcardfromdeck) {
						isgetcardfromdeck = false;
						computerthrowcardanimation = false;
						FindComputerThrowCard();
					}
				}
			}

			public void onFinish() {
				// nobody can play: deal two new cards onto the deck
				if (CheckGetCardFromDeck() == false) {
					// Set before the deal so that the landing middle cards do not start a computer
					// search; the tick below 7 seconds releases this lock.
					computerthrowcardanimation = true;
					ThrowCardFromDeck();
				}
				// Chains itself, so the timer keeps running for as long as the activity lives.
				startCountDown();
			}
		}.start();
	}

	public void startrobortplay() {
	}

	/**
	 * Card size, used as the pixel width and height of every card view.
	 */
	int CardWidth, CardHight;

	/**
	 * Lays out the piles and score texts around the vertical middle of the screen, then gives
	 * every card view the same card size.
	 */
	public void setlayoutscreen() {
		C.SetSize(120, 160);
		CardWidth = C.width;
		CardHight = C.height;

		LayoutParams frm = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// For example, with C.ScreenHeight at 1280 the top margin is 640 - 350 = 290.
		frm.topMargin = (C.ScreenHeight / 2) - (C.ScreenHeight * 350 / 1280);
		Layout_Computertotlecard.setLayoutParams(frm);

		LayoutParams frm_c_win = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		frm_c_win.topMargin = C.getHeight(170);
		frm_c_win.leftMargin = C.getWidth(10);
		c_win.setLayoutParams(frm_c_win);

		LayoutParams frm1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
		frm1.topMargin = C.ScreenHeight / 2;
		Layout_DeckTotalecard.setLayoutParams(frm1);

		LayoutParams frm_totle = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
		frm_totle.topMargin = (C.ScreenHeight / 2) - (CardHight);
		frm_totle.rightMargin = C.getWidth(10);
		Totle.setLayoutParams(frm_totle);

		LayoutParams frm2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		frm2.topMargin = C.ScreenHeight / 2;
		Layout_MyTotalecard.setLayoutParams(frm2);

		LayoutParams frm_mywin = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		// The float product is cast back to int; with CardHight at 160 this gives 640 + 272 = 912
		// on a 1280-high screen.
		frm_mywin.topMargin = (int) ((C.ScreenHeight / 2) + (CardHight * 1.7f));
		frm_mywin.leftMargin = C.getWidth(10);
		mywin.setLayoutParams(frm_mywin);

		// One LayoutParams object is shared by the three hidden cards, which are the starting
		// points of the refill animations.
		LayoutParams frmcbcard = new LayoutParams(CardWidth, CardHight);
		MyHideCard.setLayoutParams(frmcbcard);
		ComputerHide_Card.setLayoutParams(frmcbcard);
		DeckHide_Card.setLayoutParams(frmcbcard);

		LinearLayout.LayoutParams lin_frm = new LinearLayout.LayoutParams(
				CardWidth, CardHight);
		for (int i = 0; i < 4; i++) {
			my_card[i].setLayoutParams(lin_frm);
			c_card[i].setLayoutParams(lin_frm);
		}
		for (int i = 0; i < 2; i++) {
			deck_card[i].setLayoutParams(lin_frm);
			deck_card[i].setLayoutParams(lin_frm);
		}
	}

	/**
	 * Applies one typeface from the app assets to all text on the table.
	 */
	private void setFont() {
		fonts = new AppFonts(getAssets());
		mywin.setTypeface(fonts.PSRegular);
		c_win.setTypeface(fonts.PSRegular);
		Totle.setTypeface(fonts.PSRegular);
		Text_Totlemycard.setTypeface(fonts.PSRegular);
		Text_Computercard.setTypeface(fonts.PSRegular);
		Text_deckcard.setTypeface(fonts.PSRegular);
		gamestarttext.setTypeface(fonts.PSRegular);
	}

	/**
	 * Sizes are given in pixels so the values are applied as given rather than scaled as sp.
	 */
	private void SettextSize() {
		mywin.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(40));
		c_win.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(40));
		Totle.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(40));
		Text_Totlemycard.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				C.getHeight(70));
		Text_Computercard.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				C.getHeight(70));
		Text_deckcard.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				C.getHeight(70));
		gamestarttext.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				C.getHeight(60));
	}

	/**
	 * Picks and starts at most one computer throw per call and does nothing when no slot fits.
	 * Slots are scanned in order; for each non-empty slot the two middle cards are scanned in
	 * order, and the first empty middle slot or first card one rank away wins.
	 */
	public void FindComputerThrowCard() {
		if (!isgameover) {
			for (int i = 0; i < ComputerCurrnt_card.length; i++) {

			}
			for (int i = 0; i < ComputerCurrnt_card.length; i++) {
				// The rank is the second "-" field; slots emptied to "k-0" have rank 0 and are
				// skipped.
				String mycardval[] = ComputerCurrnt_card[i].split("-");
				if (Integer.parseInt(mycardval[1]) > 0) {
					for (int j = 0; j < DeckCurrnt_card.length; j++) {
						// "kkk" marks an empty deck slot, any card can go there
						if ((DeckCurrnt_card[j]
								.equalsIgnoreCase("kkk"))) {
							if (TotalComputercard.size() > 0) {
								Random random = new Random();
								// nextInt(4) gives 0 to 3, so any of the four slots may be thrown
								// onto the empty middle slot while the pile still has cards.
								int val = random.nextInt(4);
								ThrowComputerCard(ComputerSeatIndex, val, j,
										ComputerCurrnt_card[val]);
								return;
							} else
								ThrowComputerCard(ComputerSeatIndex, i, j,
										ComputerCurrnt_card[i]);
							return;
						} else {
							String Deckcardval[] = DeckCurrnt_card[j]
									.split("-");
							// Accepts a difference of 1 or 12 in either direction: rank 5 fits
							// onto 4 or 6, and rank 13 fits onto 1 since 13 - 1 = 12.
							if ((((Integer.parseInt(mycardval[1]) - Integer
									.parseInt(Deckcardval[1])) == -1)
									|| ((Integer.parseInt(mycardval[1]) - Integer
											.parseInt(Deckcardval[1])) == 1)
									|| ((Integer.parseInt(mycardval[1]) - Integer
											.parseInt(Deckcardval[1])) == -12)
									|| ((Integer.parseInt(mycardval[1]) - Integer
											.parseInt(Deckcardval[1])) == 12))
									&& (!isgameover)) {
								ThrowComputerCard(ComputerSeatIndex, i, j,
										ComputerCurrnt_card[i]);
								return;
							}
						}
					}
				}
			}
		}
	}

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
		c_win = findViewById(R.id.c_win);
		mywin = findViewById(R.id.my_win);
		Totle = findViewById(R.id.totale);

		layout_Counterdowntime = findViewById(R.id.layout_Counterdowntime);
		gamestarttext = findViewById(R.id.txt_gamestart);

		// Slot views are found by name, "c_card1" to "c_card4" and so on, and only the first two
		// indices have middle-card views.
		for (int i = 0; i < 4; i++) {
			if (i < 2)
				deck_card[i] = findViewById(getResources()
						.getIdentifier("deck_card" + (i + 1), "id",
								getPackageName()));

			c_card[i] = findViewById(getResources().getIdentifier(
					"c_card" + (i + 1), "id", getPackageName()));

			my_card[i] = findViewById(getResources().getIdentifier(
					"my_card" + (i + 1), "id", getPackageName()));
			// Only the player's slots get a click listener, and onClick matches the tapped view
			// against this array.
			my_card[i].setOnClickListener(this);
		}
	}

	/**
	 * Deals a new game: clears all piles, shows the saved tally, shuffles, splits the deck and
	 * fills every slot, then schedules the computer's first move.
	 */
	private void Initilize() {

		TotalCard.clear();
		Totalmycard.clear();
		TotalComputercard.clear();
		TotalDeckcard.clear();

		// Zero means no winner yet, the same value CheckWinnerofGame stores when neither seat has
		// emptied all four slots.
		C.WinnerIndex = 0;

		mywin.setText("You win:\n" + PreferenceManager.GetMy_Win());
		c_win.setText("Com win:\n" + PreferenceManager.GetComputer_Win());
		Totle.setText("Totle play:\n"
				+ (PreferenceManager.GetMy_Win() + PreferenceManager
						.GetComputer_Win()));
		for (int i = 0; i < 52; i++) {
			TotalCard.add(CardStore.cardString[i]);
		}
		Collections.shuffle(TotalCard);
		int ind;
		// 21 cards each for the player and the computer, the rest for the deck
		for (int i = 0; i < TotalCard.size(); i++) {
			if (i < 21) {
				Totalmycard.add(TotalCard.get(i));
			} else if (i < 42) {
				TotalComputercard.add(TotalCard.get(i));
			} else
				TotalDeckcard.add(TotalCard.get(i));
		}

		// Each slot takes the top of the player's pile, leaving 17 cards; the middle takes two,
		// leaving 8, and the computer ends with 17.
		int tmpRes = 0;
		for (int i = 0; i < 4; i++) {
			String c = Totalmycard.get(Totalmycard.size() - 1);
			Totalmycard.remove(Totalmycard.size() - 1);
			myCurrnt_card[i] = c;
			myCurrnt_throwcard[i] = true;
			// The image is looked up at the same index in CardStore.CardDefault as the string in
			// CardStore.cardString; a string not found there leaves the slot's old image.
			if (Arrays.asList(CardStore.cardString).contains(c)) {
				ind = Arrays.asList(CardStore.cardString).indexOf(c);
				tmpRes = CardStore.CardDefault[ind];
				my_card[i].setBackgroundResource(tmpRes);
			}
		}

		for (int i = 0; i < 2; i++) {
			String c = TotalDeckcard.get(TotalDeckcard.size() - 1);
			TotalDeckcard.remove(TotalDeckcard.size() - 1);
			DeckCurrnt_card[i] = c;
			if (Arrays.asList(CardStore.cardString).contains(c)) {
				ind = Arrays.asList(CardStore.cardString).indexOf(c);
				tmpRes = CardStore.CardDefault[ind];
				deck_card[i].setBackgroundResource(tmpRes);
			}
		}

		for (int i = 0; i < 4; i++) {
			String c = TotalComputercard.get(TotalComputercard.size() - 1);
			TotalComputercard.remove(TotalComputercard.size() - 1);
			ComputerCurrnt_card[i] = c;
			ComputerCurrnt_throwcard[i] = true;
			if (Arrays.asList(CardStore.cardString).contains(c)) {
				ind = Arrays.asList(CardStore.cardString).indexOf(c);
				tmpRes = CardStore.CardDefault[ind];
				c_card[i].setBackgroundResource(tmpRes);
			}
		}
		Text_Totlemycard.setText("" + Totalmycard.size());
		Text_Computercard.setText("" + TotalComputercard.size());

		Text_deckcard.setText("" + TotalDeckcard.size());
		Handler handler = new Handler();
		// After 1.5 seconds, deals new middle cards if nothing fits, then lets the computer search
		// unless an animation holds the lock.
		handler.postDelayed(new Runnable() {
			public void run() {
				if (CheckGetCardFromDeck() == false)
					getcard();
				if (!computerthrowcardanimation)
					FindComputerThrowCard();
			}
		}, 1500);
	}

	/**
	 * Sums getLeft up the parent chain until the parent is the root view, giving a position in one
	 * shared frame. Only the difference of two such values is used, so the root's own offset
	 * cancels out.
	 */
	private int get_Left(View myView) {
		if (myView.getParent() == myView.getRootView())
			return myView.getLeft();
		else
			return myView.getLeft() + get_Left((View) myView.getParent());
	}

	/**
	 * Same walk as get_Left but for vertical offsets.
	 */
	private int get_Top(View myView) {
		if (myView.getParent() == myView.getRootView())
			return myView.getTop();
		else
			return myView.getTop() + get_Top((View) myView.getParent());
	}

	/**
	 * Deals one middle card by adding a temporary ImageView at the middle pile, sliding it onto
	 * deck_card[i], then removing it. A card string not found in CardStore, such as "kkk", leaves
	 * res at 0, and the slot becomes an empty wild slot.
	 */
	public void GetCardFromDeck1(final int SetaIndex, final int i,
			final String card) {
		final ImageView imageView = new ImageView(this);
		LayoutParams frm = new LayoutParams(CardWidth, CardHight,
				Gravity.RIGHT);
		frm.topMargin = C.ScreenHeight / 2;
		imageView.setLayoutParams(frm);
		imageView.setVisibility(View.VISIBLE);
		main.addView(imageView);

		int tmpRes = 0;

		if (Arrays.asList(CardStore.cardString).contains(card)) {
			int ind = Arrays.asList(CardStore.cardString).indexOf(card);
			tmpRes = CardStore.CardDefault[ind];
			// The pile size is checked before onAnimationStart removes the top, so a dealt real
			// card shows its face here.
			if (TotalDeckcard.size() > 0)
				imageView.setBackgroundResource(tmpRes);
			else
				imageView.setBackgroundResource(R.drawable.wild_card);
			imageView.setVisibility(View.VISIBLE);
		} else {
			if (TotalDeckcard.size() > 0)
				imageView.setBackgroundResource(tmpRes);
			else
				imageView.setBackgroundResource(R.drawable.wild_card);
		}
		final int res = tmpRes;
		int duration = 500;

		int fromX = get_Left(DeckHide_Card);
		int fromY = get_Top(DeckHide_Card);
		int toX = get_Left(deck_card[i]);
		int toY = get_Top(deck_card[i]);

		TranslateAnimation translate = new TranslateAnimation(0, toX - fromX,
				0, toY - fromY);
		translate.setDuration(duration);
		imageView.startAnimation(translate);

		translate.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

				// The pile top is removed when the animation starts, not when this method is
				// called; getcard's second deal reads the pile top 200 ms later, so it takes the
				// next card once this callback has run.
				if (TotalDeckcard.size() > 0)
					TotalDeckcard.remove(TotalDeckcard.get(TotalDeckcard.size()
							- 1));

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				numberofcardgetfromdeck++;
				imageView.setBackgroundResource(R.drawable.back_card);
				imageView.setVisibility(View.GONE);
				// Removed after this callback, as the layout may still be drawing its children.
				main.post(new Runnable() {
					public void run() {
						main.removeView(imageView);
					}
				});
				// A real card is kept as dealt, while an unknown card string turns the slot into
				// "kkk" with the wild image.
				DeckCurrnt_card[i] = card;
				if (res != 0) {
					DeckCurrnt_card[i] = card;
					deck_card[i].setBackgroundResource(res);
				} else {
					DeckCurrnt_card[i] = "kkk";
					deck_card[i].setBackgroundResource(R.drawable.wild_card);
				}
				Text_deckcard.setText("" + TotalDeckcard.size());
				// When the countdown dealt these cards the lock is still set, so the computer
				// waits until the tick below 7 seconds.
				if (!isgameover && !computerthrowcardanimation)
					FindComputerThrowCard();

			}
		});

	}

	/**
	 * Refills a slot by sliding the seat's hidden card from its pile onto slot i and writing the
	 * card into the slot when the animation ends. For the player, the caller removes the pile top
	 * after this call; for the computer it is removed here; the middle branch only draws.
	 */
	public void GetCardFromDeck(final int SetaIndex, final int i,
			final String card) {

		int tmpRes = 0;
		if (Arrays.asList(CardStore.cardString).contains(card)) {
			int ind = Arrays.asList(CardStore.cardString).indexOf(card);
			tmpRes = CardStore.CardDefault[ind];
			if (SetaIndex == MySeatIndex) {
				// The slot still holds the thrown card until the refill lands, so taps wait for it.
				ismycarclick = true;
				MyHideCard.setBackgroundResource(tmpRes);
				MyHideCard.setVisibility(View.VISIBLE);

			} else if (SetaIndex == ComputerSeatIndex) {

				// Removes the computer pile's top, which is the card the caller passed in.
				TotalComputercard.remove(TotalComputercard
						.get(TotalComputercard.size() - 1));
				ComputerHide_Card.setBackgroundResource(tmpRes);
				ComputerHide_Card.setVisibility(View.VISIBLE);

			} else {
				if (TotalDeckcard.size() > 0)
					DeckHide_Card.setBackgroundResource(tmpRes);
				else
					DeckHide_Card.setBackgroundResource(R.drawable.back_card);
				DeckHide_Card.setVisibility(View.VISIBLE);

			}
		} else {
			if (TotalDeckcard.size() > 0)
				DeckHide_Card.setBackgroundResource(tmpRes);
			else
				DeckHide_Card.setBackgroundResource(R.drawable.back_card);
			DeckHide_Card.setVisibility(View.VISIBLE);
		}
		final int res = tmpRes;
		int duration = 500;

		int fromX;
		int fromY;
		int toX;
		int toY;
		TranslateAnimation translate = null;

		if (SetaIndex == MySeatIndex) {
			fromX = get_Left(MyHideCard);
			fromY = get_Top(MyHideCard);

			toX = get_Left(my_card[i]);
			toY = get_Top(my_card[i]);

			translate = new TranslateAnimation(0, toX - fromX, 0, toY - fromY);
			translate.setDuration(duration);

			MyHideCard.startAnimation(translate);
		} else if (SetaIndex == ComputerSeatIndex) {
			// Locks computer searches until this refill lands; the end handler clears the lock and
			// searches again.
			computerthrowcardanimation = true;

			fromX = get_Left(ComputerHide_Card);
			fromY = get_Top(ComputerHide_Card);

			toX = get_Left(c_card[i]);
			toY = get_Top(c_card[i]);

			translate = new TranslateAnimation(0, toX - fromX, 0, toY - fromY);
			translate.setDuration(duration);

			ComputerHide_Card.startAnimation(translate);
		} else {

			fromX = get_Left(DeckHide_Card);
			fromY = get_Top(DeckHide_Card);

			toX = get_Left(deck_card[i]);
			toY = get_Top(deck_card[i]);

			translate = new TranslateAnimation(0, toX - fromX, 0, toY - fromY);
			translate.setDuration(duration);

			DeckHide_Card.startAnimation(translate);
		}

		translate.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				if (SetaIndex == MySeatIndex) {
					ismycarclick = false;
					MyHideCard.setBackgroundResource(R.drawable.back_card);
					MyHideCard.setVisibility(View.GONE);

					myCurrnt_card[i] = card;
					my_card[i].setBackgroundResource(res);
					Text_Totlemycard.setText("" + Totalmycard.size());
				} else if (SetaIndex == ComputerSeatIndex) {
					computerthrowcardanimation = false;

					ComputerHide_Card.setBackgroundResource(R.drawable.back_card);
					ComputerHide_Card.setVisibility(View.GONE);
					ComputerCurrnt_card[i] = card;
					c_card[i].setBackgroundResource(res);
					Text_Computercard.setText("" + TotalComputercard.size());
					// Searches immediately once the refill lands, so the computer keeps playing as
					// long as it has moves.
					FindComputerThrowCard();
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
					Text_deckcard.setText("" + TotalDeckcard.size());
				}
				if (TotalComputercard.size() == 0) {
				}
				if (Totalmycard.size() == 0) {
				}
				// At 0 no deal is in progress and at 2 both middle cards have landed; in either
				// case the counter is reset a second later and the computer gets another search.
				if (numberofcardgetfromdeck == 0
						|| numberofcardgetfromdeck == 2) {
					new Handler().postDelayed(new Runnable() {
						public void run() {
							if (numberofcardgetfromdeck == 2)
								numberofcardgetfromdeck = 0;

							if (!isgameover && !computerthrowcardanimation)
								FindComputerThrowCard();
						}
					}, 1000);
				}
			}
		});

	}

	/**
	 * Game-over guard used by the countdown's deal.
	 */
	public void ThrowCardFromDeck() {
		if (!isgameover)
			getcard();
	}

	/**
	 * Deals both middle slots 200 ms apart. With the middle pile empty, both slots get "kkk",
	 * which GetCardFromDeck1 turns into empty wild slots that take any card.
	 */
	public void getcard() {
		isgetcardfromdeck = true;
		if (TotalDeckcard.size() > 0) {
			GetCardFromDeck1(DecKSeatIndex, 0,
					TotalDeckcard.get(TotalDeckcard.size() - 1));
			new Handler().postDelayed(new Runnable() {
				public void run() {
					GetCardFromDeck1(
							DecKSeatIndex,
							1,
							TotalDeckcard.get(TotalDeckcard.size() - 1));
				}
			}, 200);
		} else {
			GetCardFromDeck1(DecKSeatIndex, 0, "kkk");
			new Handler().postDelayed(new Runnable() {
				public void run() {
					GetCardFromDeck1(DecKSeatIndex, 1, "kkk");
				}
			}, 200);
		}
	}

	// true if any card in either hand is one rank away from a deck card
	public boolean CheckGetCardFromDeck() {
		for (int i = 0; i < myCurrnt_card.length; i++) {
			String mycardval[] = myCurrnt_card[i].split("-");

			for (int j = 0; j < DeckCurrnt_card.length; j++) {
				if (DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
					continue;
				}
				String Deckcardval[] = DeckCurrnt_card[j].split("-");
				if ((((Integer.parseInt(mycardval[1]) - Integer
						.parseInt(Deckcardval[1])) == -1)
						|| ((Integer.parseInt(mycardval[1]) - Integer
								.parseInt(Deckcardval[1])) == 1)
						|| ((Integer.parseInt(mycardval[1]) - Integer
								.parseInt(Deckcardval[1])) == -12)
						|| ((Integer.parseInt(mycardval[1]) - Integer
								.parseInt(Deckcardval[1])) == 12))
						&& Integer.parseInt(mycardval[1]) != 0) {
					return true;
				}
			}
		}

		for (int i = 0; i < ComputerCurrnt_card.length; i++) {
			String mycardval[] = ComputerCurrnt_card[i].split("-");
			for (int j = 0; j < DeckCurrnt_card.length; j++) {
				if (DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
					continue;
				}
				String Deckcardval[] = DeckCurrnt_card[j].split("-");
				if ((((Integer.parseInt(mycardval[1]) - Integer
						.parseInt(Deckcardval[1])) == -1)
						|| ((Integer.parseInt(mycardval[1]) - Integer
								.parseInt(Deckcardval[1])) == 1)
						|| ((Integer.parseInt(mycardval[1]) - Integer
								.parseInt(Deckcardval[1])) == -12)
						|| ((Integer.parseInt(mycardval[1]) - Integer
								.parseInt(Deckcardval[1])) == 12))
						&& Integer.parseInt(mycardval[1]) != 0)
					return true;
			}
		}

		return false;
	}

	/**
	 * Clears the game-over flag and deals again; the turn countdown started earlier keeps running.
	 */
	public void resetdata() {
		isgameover = false;
		Initilize();
	}

	boolean isdailogshow = false;

	/**
	 * Shows the end-of-game dialog at most once per game, guarded by isdailogshow, after showing a
	 * loaded interstitial ad. It records the result in the saved tally before displaying the
	 * totals.
	 */
	public void showDialog() {
		if (isdailogshow == false) {
			isdailogshow = true;
			if (AppConstants.interstitial.isLoaded()) {
				if (AppConstants.interstitial != null)
					AppConstants.interstitial.show();
			}
			final Dialog dialog = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.elp);

			final Button dialogButton = dialog.findViewById(R.id.play);
			final Button exit = dialog.findViewById(R.id.exit);

			LinearLayout layout_score = dialog
					.findViewById(R.id.layout_score);
			FrameLayout layout_pop = dialog
					.findViewById(R.id.layout_pop);
			TextView winnername = dialog.findViewById(R.id.winnername);
			TextView compter_score = dialog
					.findViewById(R.id.compter_score);
			TextView textView = dialog.findViewById(R.id.txt);

			winnername.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					C.getHeight(50));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(40));
			compter_score
					.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(40));

			winnername.setTypeface(fonts.PSRegular);
			textView.setTypeface(fonts.PSRegular);
			compter_score.setTypeface(fonts.PSRegular);

			C.SetSize(682, 682);
			LayoutParams frm = new LayoutParams(C.width, C.height,
					Gravity.CENTER);
			layout_pop.setLayoutParams(frm);

			LinearLayout.LayoutParams pay_lin = new LinearLayout.LayoutParams(
					C.width, C.height);
			pay_lin.topMargin = C.getHeight(50);
			pay_lin.leftMargin = C.getWidth(60);
			dialogButton.setLayoutParams(pay_lin);

			LinearLayout.LayoutParams layout_score_lin = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layout_score_lin.topMargin = C.getHeight(200);
			layout_score_lin.gravity = Gravity.CENTER_HORIZONTAL;
			winnername.setGravity(Gravity.CENTER_HORIZONTAL);
			winnername.setLayoutParams(layout_score_lin);

			LinearLayout.LayoutParams YouWinScore_lin = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			YouWinScore_lin.topMargin = C.getHeight(50);
			YouWinScore_lin.gravity = Gravity.CENTER_HORIZONTAL;

			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			layout_score.setLayoutParams(YouWinScore_lin);

			C.SetSize(270, 161);
			LinearLayout.LayoutParams playparms = new LinearLayout.LayoutParams(
					C.width, C.height);
			playparms.topMargin = C.getHeight(50);
			playparms.leftMargin = C.getWidth(60);
			dialogButton.setLayoutParams(playparms);
			LinearLayout.LayoutParams exit_lin = new LinearLayout.LayoutParams(
					C.width, C.height);
			exit_lin.topMargin = C.getHeight(50);
			exit.setLayoutParams(exit_lin);
			// 1 is the player's win as set by CheckWinnerofGame; any other value is counted as a
			// computer win.
			if (C.WinnerIndex == 1) {
				MusicManager.Play_Winner();
				PreferenceManager.SetMy_Win(PreferenceManager.GetMy_Win() + 1);
				winnername.setText("Congratulation you win!");
			} else {
				PreferenceManager.SetComputer_Win(PreferenceManager
						.GetComputer_Win() + 1);
				winnername.setText("You Lose Game!");
			}
			textView.setText("You Win: " + PreferenceManager.GetMy_Win());
			compter_score.setText("  Com Win: "
					+ PreferenceManager.GetComputer_Win());

			// Play again deals a fresh game and clears isdailogshow so the next game can show its
			// dialog.
			dialogButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					resetdata();
					MusicManager.StopAllSound();
					isdailogshow = false;
					dialog.dismiss();
				}
			});

			// Exit stops sounds and closes this activity.
			exit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MusicManager.StopAllSound();
					dialog.dismiss();
					MainActivity.this.finish();
				}
			});
			dialog.show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sounds stop whenever the activity leaves the foreground.
		MusicManager.StopAllSound();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels both timers so their callbacks do not touch views after the activity is
		// destroyed.
		MusicManager.StopAllSound();
		Gamestartcounter.cancel();
		if (countDown != null)
			countDown.cancel();
	}

	/**
	 * Returns true once a seat has all four slots emptied and stores 1 for the player or 2 for the
	 * computer in C.WinnerIndex, or 0 for no winner. The player is checked first, so if both seats
	 * are empty the player wins.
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
	 * Slides computer slot i onto middle slot j and applies the move when the animation ends. The
	 * move is checked again there, because the player may have changed deck_card[j] during the 500
	 * ms flight; a move that no longer fits is dropped and the slot keeps its card.
	 */
	public void ThrowComputerCard(final int SetaIndex, final int i,
			final int j, final String card) {

		if (!isgameover) {
			int ind;
			int tmpRes = 0;
			if (Arrays.asList(CardStore.cardString).contains(card)) {
				ind = Arrays.asList(CardStore.cardString).indexOf(card);
				tmpRes = CardStore.CardDefault[ind];
			}
			final int res = tmpRes;
			int duration = 500;

			// Holds the lock during the flight and clears isgetcardfromdeck so the countdown tick
			// does not start a second computer throw.
			computerthrowcardanimation = true;
			isgetcardfromdeck = false;

			int fromX = get_Left(c_card[i]);
			int fromY = get_Top(c_card[i]);
			int toX = get_Left(deck_card[j]);
			int toY = get_Top(deck_card[j]);

			TranslateAnimation translate = new TranslateAnimation(0, toX
					- fromX, 0, toY - fromY);
			translate.setDuration(duration);

			c_card[i].startAnimation(translate);

			translate.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Released before the refill, which sets the lock again for its own animation.
					computerthrowcardanimation = false;

					if (!(DeckCurrnt_card[j]
							.equalsIgnoreCase("kkk"))) {

						String mycardval[] = ComputerCurrnt_card[i].split("-");
						String Deckcardval[] = DeckCurrnt_card[j].split("-");

						if (((Integer.parseInt(mycardval[1]) - Integer
								.parseInt(Deckcardval[1])) == -1)
								|| ((Integer.parseInt(mycardval[1]) - Integer
										.parseInt(Deckcardval[1])) == 1)
								|| ((Integer.parseInt(mycardval[1]) - Integer
										.parseInt(Deckcardval[1])) == -12)
								|| ((Integer.parseInt(mycardval[1]) - Integer
										.parseInt(Deckcardval[1])) == 12)) {

							MusicManager.computcard();
							// A valid play restarts the ten-second turn timer.
							startCountDown();

							DeckCurrnt_card[j] = card;
							deck_card[j].setBackgroundResource(res);

							// Refills from the computer's pile; with the pile empty, the slot
							// becomes "k-0" and its flag goes false, counting toward a computer
							// win.
							if (TotalComputercard.size() > 0) {
								c_card[i].setBackgroundResource(0);
								GetCardFromDeck(ComputerSeatIndex, i,
										TotalComputercard
												.get(TotalComputercard.size() - 1));

							} else {
								ComputerCurrnt_throwcard[i] = false;
								ComputerCurrnt_card[i] = "k-0";
								c_card[i].setBackgroundResource(0);
							}
						}
					} else {
						System.out
								.println("Kkkkkkk------ ThrowComputerCard---DeckCurrnt_card--"
										+ j
										+ "----"
										+ DeckCurrnt_card[j]
										+ "----card--" + card);
						DeckCurrnt_card[j] = card;
						deck_card[j].setBackgroundResource(res);
						if (TotalComputercard.size() > 0) {
							c_card[i].setBackgroundResource(0);
							GetCardFromDeck(ComputerSeatIndex, i,
									TotalComputercard
											.get(TotalComputercard.size() - 1));

						} else {
							ComputerCurrnt_throwcard[i] = false;
							ComputerCurrnt_card[i] = "k-0";
							c_card[i].setBackgroundResource(0);
						}
					}

					// Play continues unless a winner was found; a computer search runs here only
					// if no refill animation took the lock.
					if (!(CheckWinnerofGame()) || C.WinnerIndex == 0) {

						if (!isgameover && !computerthrowcardanimation)
							FindComputerThrowCard();

					} else {
						isgameover = true;
						showDialog();

					}
				}
			});
		}
	}
	/**
	 * Slides player slot i onto middle slot j and applies the move when the animation ends. The
	 * rank check is repeated at the end because the computer may have played onto j in the
	 * meantime; a throw that no longer fits plays the return sound and the card stays in its slot.
	 */
	public void throwCard(final int SetaIndex, final int i, final int j,
			final String card) {
		if (!isgameover) {
			int ind = 0;
			if (Arrays.asList(CardStore.cardString).contains(card)) {
				ind = Arrays.asList(CardStore.cardString).indexOf(card);
			}
			// When the card string is not found, ind stays 0 and the image at index 0 is used.
			final int res = CardStore.CardDefault[ind];
			int duration = 500;

			int fromX = get_Left(my_card[i]);
			int fromY = get_Top(my_card[i]);
			int toX = get_Left(deck_card[j]);
			int toY = get_Top(deck_card[j]);

			TranslateAnimation translate = new TranslateAnimation(0, toX
					- fromX, 0, toY - fromY);
			translate.setDuration(duration);

			my_card[i].startAnimation(translate);

			translate.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Taps unlock here, but a refill from GetCardFromDeck locks them again until
					// it lands.
					ismycarclick = false;

					if (!(DeckCurrnt_card[j]
							.equalsIgnoreCase("kkk"))) {

						String mycardval[] = myCurrnt_card[i].split("-");
						String Deckcardval[] = DeckCurrnt_card[j].split("-");

						if (((Integer.parseInt(mycardval[1]) - Integer
								.parseInt(Deckcardval[1])) == -1)
								|| ((Integer.parseInt(mycardval[1]) - Integer
										.parseInt(Deckcardval[1])) == 1)
								|| ((Integer.parseInt(mycardval[1]) - Integer
										.parseInt(Deckcardval[1])) == -12)
								|| ((Integer.parseInt(mycardval[1]) - Integer
										.parseInt(Deckcardval[1])) == 12)) {
							MusicManager.putcard();
							startCountDown();

							DeckCurrnt_card[j] = card;
							deck_card[j].setBackgroundResource(res);
							// GetCardFromDeck reads the pile top first, and only then is that card
							// removed from the player's pile.
							if (Totalmycard.size() > 0) {
								my_card[i].setBackgroundResource(0);
								GetCardFromDeck(MySeatIndex, i,
										Totalmycard.get(Totalmycard.size() - 1));
								Totalmycard.remove(Totalmycard.get(Totalmycard
										.size() - 1));

							} else {
								myCurrnt_throwcard[i] = false;
								myCurrnt_card[i] = "k-0";
								my_card[i].setBackgroundResource(0);

							}

						} else {
							MusicManager.playreturnsound();
						}
					} else {

						// An empty middle slot takes any card without a rank check.
						DeckCurrnt_card[j] = card;
						deck_card[j].setBackgroundResource(res);
						if (Totalmycard.size() > 0) {
							GetCardFromDeck(MySeatIndex, i,
									Totalmycard.get(Totalmycard.size() - 1));
							Totalmycard.remove(Totalmycard.get(Totalmycard
									.size() - 1));
						} else {
							myCurrnt_throwcard[i] = false;
							myCurrnt_card[i] = "k-0";
							my_card[i].setBackgroundResource(0);
						}
					}

					// Same winner check as after a computer throw; a win ends play and opens the
					// result dialog.
					if (!CheckWinnerofGame() || C.WinnerIndex == 0) {
						if (!isgameover && !computerthrowcardanimation)
							FindComputerThrowCard();
					} else {
						isgameover = true;
						showDialog();
					}
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < my_card.length; i++) {
			if (v == my_card[i]) {
				if (!isgameover && ismycarclick == false) {
					musicManager.buttonClick();
					boolean isup = false;
					String mycardval[] = myCurrnt_card[i].split("-");
					if (Integer.parseInt(mycardval[1]) > 0) {
						musicManager.throw_card();
						// Locks further taps for the whole throw, including a throw that will be
						// rejected.
						ismycarclick = true;
						for (int j = 0; j < DeckCurrnt_card.length; j++) {
							if (DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
								continue;
							}
							String Deckcardval[] = DeckCurrnt_card[j]
									.split("-");
							if (((Integer.parseInt(mycardval[1]) - Integer
									.parseInt(Deckcardval[1])) == -1)
									|| ((Integer.parseInt(mycardval[1]) - Integer
											.parseInt(Deckcardval[1])) == 1)
									|| ((Integer.parseInt(mycardval[1]) - Integer
											.parseInt(Deckcardval[1])) == -12)
									|| ((Integer.parseInt(mycardval[1]) - Integer
											.parseInt(Deckcardval[1])) == 12)) {
								isup = true;
								throwCard(MySeatIndex, i, j, myCurrnt_card[i]);
								break;
							}
						}
						// no legal move: throw towards an empty slot or the closest deck card
						if (!isup) {
							if (DeckCurrnt_card[0]
									.equalsIgnoreCase("kkk"))
								throwCard(MySeatIndex, i, 0, myCurrnt_card[i]);
							else if (DeckCurrnt_card[1]
									.equalsIgnoreCase("kkk"))
								throwCard(MySeatIndex, i, 1, myCurrnt_card[i]);
							else {
								String Deckcardval[] = DeckCurrnt_card[0]
										.split("-");
								// Compares rank distances: for a card of rank 9 against middle
								// ranks 4 and 12, val is 5 and val1 is 3, so slot 1 is chosen;
								// ties also go to slot 1. Such a throw fails the check in
								// throwCard and the card stays in its slot.
								int val = (Integer.parseInt(mycardval[1]) - Integer
										.parseInt(Deckcardval[1]));
								Deckcardval = DeckCurrnt_card[1].split("-");
								int val1 = (Integer.parseInt(mycardval[1]) - Integer
										.parseInt(Deckcardval[1]));
								val = Math.abs(val);
								val1 = Math.abs(val1);
								if (val < val1) {

									throwCard(MySeatIndex, i, 0,
											myCurrnt_card[i]);
								} else {

									throwCard(MySeatIndex, i, 1,
											myCurrnt_card[i]);
								}
							}
						}
					}
				}
			}
		}
	}
}
