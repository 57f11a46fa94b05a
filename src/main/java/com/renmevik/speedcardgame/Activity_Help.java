/*
 * Runs a scripted walkthrough of the speed card game. Next presses advance HelpCounterStep, and
 * each step places help text, sets fixed pile values or starts card flights, which the animation
 * callbacks then carry on. Cards are strings whose part after the hyphen is a rank. Two cards
 * connect when their ranks differ by 1 or 12, "kkk" marks a wild pile and "k-0" an emptied slot.
 * Pile draws go through getcard and GetCardFromDeck1, throws through throwCard and
 * ThrowComputerCard, and refills through GetCardFromDeck, all sharing the card arrays, the list
 * stacks and the computerthrowcardanimation and isgameover flags. A full game loop (Initilize, a
 * 10-second countdown, computer moves, winner check, result dialog) runs alongside and starts only
 * from the result dialog's play button.
 */
package com.renmevik.speedcardgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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

import com.ellelix.speedcardgame.CardStore;
import com.ellelix.speedcardgame.MusicManager;
import com.ellelix.speedcardgame.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;

public class Activity_Help extends Activity implements View.OnClickListener {

	AppFonts fonts;

	/**
	 * Only one timer runs at a time: startCountDown cancels this one before it makes a new one.
	 */
	CountDownTimer countDown;
	Button click, play;
	int tw, th;
	int CardHight, CardWidth;

	FrameLayout main;
	ImageView MyHideCard, ComputerHide_Card, DeckHide_Card;

	/**
	 * Slot views, index-aligned with myCurrnt_card and ComputerCurrnt_card (0..3) and with
	 * DeckCurrnt_card (0..1).
	 */
	ImageView c_card[] = new ImageView[4];
	ImageView my_card[] = new ImageView[4];
	ImageView deck_card[] = new ImageView[2];
	TextView c_win, mywin, Totle, Text_Totlemycard, Text_Computercard,
			Text_deckcard, help_text, textView;
	Button Next;
	/**
	 * Card strings per slot; the rank after the hyphen is read with Integer.parseInt, and rank 0,
	 * as in "k-0", marks a slot that the throw search and CheckGetCardFromDeck skip.
	 */
	String[] myCurrnt_card = new String[4];
	String[] ComputerCurrnt_card = new String[4];
	/**
	 * True while a slot still holds a card; CheckWinnerofGame declares a seat the winner once all
	 * four of its entries are false.
	 */
	Boolean[] myCurrnt_throwcard = new Boolean[4];
	Boolean[] ComputerCurrnt_throwcard = new Boolean[4];

	/**
	 * Top card of each center pile, or "kkk" once a wild card lands there.
	 */
	String[] DeckCurrnt_card = new String[2];

	/**
	 * TotalCard is the shuffled full deck; the other three lists are draw stacks taken from the
	 * end, so the last element is always the next card out.
	 */
	ArrayList<String> TotalCard;
	ArrayList<String> Totalmycard;
	ArrayList<String> TotalComputercard;
	ArrayList<String> TotalDeckcard;
	/**
	 * Seat codes passed to GetCardFromDeck to choose which hidden card flies and which slot it
	 * fills; any other value takes the deck branch.
	 */
	int MySeatIndex = 1;
	int ComputerSeatIndex = 2;
	int DecKSeatIndex = 3;
	FrameLayout Layout_Computertotlecard, Layout_MyTotalecard, Layout_DeckTotalecard;
	boolean isgameover = false;
	/**
	 * Raised once per finished pile-draw flight.
	 */
	int numberofcardgetfromdeck = 0;
	Timer timer;
	LinearLayout layout_popup,layout_helptext;
	/**
	 * computerthrowcardanimation is true while a computer throw or refill flight is running or a
	 * countdown draw is pending; timer and callbacks check it before starting another computer
	 * move.
	 */
	boolean computerthrowcardanimation = false, ismycarclick = false;

	MusicManager musicManager;
	/**
	 * Order matters: views must be looked up before setlayoutscreen and the font and size steps
	 * touch them. No cards are dealt here; the tutorial fills its state through the Next steps,
	 * and Initilize runs only from the result dialog.
	 */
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

	AdView mAdView;
	
	public void startrobortplay()
	{
		
	}
	
	/**
	 * Restarts a 10-second round with 1-second ticks shown on the click button. At the end the
	 * computer tries a move if idle, two pile cards are drawn when no slot card connects, and the
	 * round starts again.
	 */
	public void startCountDown() {
		if (countDown != null) {
			countDown.cancel();
			countDown = null;
		}
		countDown = new CountDownTimer(10000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division truncates, so 6999 ms left shows "s: 6" and already passes the
				// under-7 test below.
				click.setText("s: " + millisUntilFinished / 1000);
				if (millisUntilFinished / 1000 < 7 && computerthrowcardanimation) {
					computerthrowcardanimation = false;
					FindComputerThrowCard();
				}
			}

			@Override
			public void onFinish() {

				// Skipped while the flag is set, so no second computer move starts on top of a
				// pending one.
				if (!isgameover && !computerthrowcardanimation) {
					FindComputerThrowCard();
				}
				// Setting the flag before the draw holds the computer back until a tick under 7
				// seconds clears it.
				if (!CheckGetCardFromDeck()) {

					computerthrowcardanimation = true;
					ThrowCardFromDeck();
				}
				// Restarts every time; the isgameover checks inside the called methods are what
				// stop moves after a win.
				startCountDown();
			}

		};
		countDown.start();
	}

	/**
	 * Places the computer stack above center and the deck and player stacks at center height on
	 * the right and left, with the counters and help box half a card off their stacks.
	 */
	public void setlayoutscreen() {
		C.ScreenWidth = getResources().getDisplayMetrics().widthPixels;
		C.ScreenHeight = getResources().getDisplayMetrics().heightPixels;
		LinearLayout.LayoutParams lin, lin1;
		FrameLayout.LayoutParams frm, frm1, frm2, frm3, frm4, frm5, frm6, frm7, frm8, frm9;
		C.SetSize(120, 160);
		CardWidth = C.width;
		CardHight = C.height;

		frm = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Example: a 1280 px screen gives 640 - 350 = 290; a 1920 px screen gives 960 - 525 = 435,
		// so the offset keeps the same share of the height.
		frm.topMargin = (C.ScreenHeight / 2)
				- (C.ScreenHeight * 350) / 1280;
		Layout_Computertotlecard.setLayoutParams(frm);

		frm1 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Half a card above the computer stack; the help box uses this same top.
		frm1.topMargin = (C.ScreenHeight / 2)
				- (C.ScreenHeight * 350) / 1280 - CardHight / 2;
		frm1.leftMargin = CardWidth / 2;
		c_win.setLayoutParams(frm1);

		frm2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
		frm2.topMargin = C.ScreenHeight / 2;
		Layout_DeckTotalecard.setLayoutParams(frm2);

		frm3 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
		frm3.topMargin = C.ScreenHeight / 2 - CardHight / 2;
		frm3.rightMargin = CardWidth / 2;
		Totle.setLayoutParams(frm3);

		frm4 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		frm4.topMargin = C.ScreenHeight / 2;
		Layout_MyTotalecard.setLayoutParams(frm4);

		frm5 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		// Example: with ScreenHeight 1280 and CardHight 200 this is 640 + 300 = 940, one and a
		// half cards below center.
		frm5.topMargin = (int) ((C.ScreenHeight / 2) + ((CardHight *1.5f)));
		frm5.leftMargin =  CardWidth / 2;
		mywin.setLayoutParams(frm5);

		frm6 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		frm6.topMargin = (int) ((C.ScreenHeight / 2) + ((CardHight *1.5f)));
		frm6.leftMargin = CardWidth / 2;
		mywin.setLayoutParams(frm6);

		frm7 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		frm7.topMargin = (C.ScreenHeight / 2)
				- (C.ScreenHeight * 350) / 1280 - CardHight / 2;
		// GetCardFromDeck restores exactly this top and left after step 1 has moved the help box
		// below center.
		frm7.leftMargin =(int)(1.3f*CardWidth) ;
		 help_text.setPadding(C.getWidth(10), 0, C.getWidth(10), 0);
		layout_helptext.setLayoutParams(frm7);

		C.SetSize(337, 142);
		lin = new LinearLayout.LayoutParams(C.width, C.height);
		lin.topMargin = C.getHeight(10);
		Next.setLayoutParams(lin);

		// One LayoutParams instance is shared by the three hidden cards, so editing it later would
		// move all three.
		frm8 = new FrameLayout.LayoutParams(CardWidth, CardHight);
		MyHideCard.setLayoutParams(frm8);
		ComputerHide_Card.setLayoutParams(frm8);
		DeckHide_Card.setLayoutParams(frm8);

		// The card slots keep this object even though lin1 is reassigned below for the play
		// button; reassigning the variable does not touch views that already hold it.
		lin1 = new LinearLayout.LayoutParams(CardWidth, CardHight);

		for (int i = 0; i < 4; i++) {

			my_card[i].setLayoutParams(lin1);
			c_card[i].setLayoutParams(lin1);
		}

		for (int i = 0; i < 2; i++) {
			deck_card[i].setLayoutParams(lin1);
			deck_card[i].setLayoutParams(lin1);
		}

		// Sizes the popup and its play button; the popup is made visible when tutorial step 11
		// ends.
		C.SetSize(682,682);
		frm9 = new FrameLayout.LayoutParams(C.width, C.height, Gravity.CENTER);
		layout_popup.setLayoutParams(frm9);
		C.SetSize(294, 161);
		lin1 = new LinearLayout.LayoutParams(C.width, C.height);
		lin1.topMargin = C.getHeight(50);
		play.setLayoutParams(lin1);
		textView.setPadding(C.getWidth(50), 0, C.getWidth(50),0);
		
	}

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
	 * COMPLEX_UNIT_PX makes these raw pixel sizes, so the system font-scale setting does not
	 * change them.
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
	 * Scans computer slots 0..3 against piles 0..1 and throws the first card that fits, so lower
	 * slots and pile 0 win ties. A wild pile takes any card, and slots with rank 0 are skipped. At
	 * most one throw starts per call; ThrowComputerCard calls back here after landing, which
	 * chains moves.
	 */
	public void FindComputerThrowCard() {

		if (isgameover)
			return;
		for (int i = 0; i < ComputerCurrnt_card.length; i++) {

		}

		for (int i = 0; i < ComputerCurrnt_card.length; i++) {
			String[] mycardval = ComputerCurrnt_card[i].split("-");

			if (0 < Integer.parseInt(mycardval[1])) {
				for (int j = 0; j < DeckCurrnt_card.length; j++) {
					if (!DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
						String[] Deckcardval = DeckCurrnt_card[j].split("-");

						// The ±12 case joins the ends of the rank range: rank 13 against rank 1
						// gives 12, so those two connect.
						if ((((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == -1)
								|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == 1)
								|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == -12) 
								|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == 12))
								&& !isgameover) {
						
							ThrowComputerCard(ComputerSeatIndex, i, j,
									ComputerCurrnt_card[i]);
							return;

						}
					} else {
						// "kkk" marks a wild pile: any card can be played on it
						ThrowComputerCard(ComputerSeatIndex, i, j,
								ComputerCurrnt_card[i]);
						return;
					}
				}
			}

		}

	}

	/**
	 * Slot ids are built from names such as "c_card1".."c_card4" and "deck_card1", "deck_card2";
	 * getIdentifier returns 0 for a missing name, and findViewById then yields null.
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

		for (int i = 0; i < 4; i++) {

			// Only two pile slots exist, so the shared 0..3 loop fills them on its first two
			// passes.
			if (i < 2) {
				deck_card[i] = findViewById(getResources()
						.getIdentifier("deck_card" + (i + 1), "id",
								getPackageName()));
			}
			c_card[i] = findViewById(getResources().getIdentifier(
					"c_card" + (i + 1), "id", getPackageName()));
			my_card[i] = findViewById(getResources().getIdentifier(
					"my_card" + (i + 1), "id", getPackageName()));
			// The player slots get the click listener, but onClick acts only on Next and play.
			my_card[i].setOnClickListener(this);

		}

	}

	/**
	 * Deals a new game. It shuffles the 52 strings of CardStore.cardString and gives indexes 0..20
	 * to the player, 21..41 to the computer and 42..51 to the deck. It then takes four slot cards
	 * each and two pile cards from the ends of those lists, so the counts read 17, 17 and 8.
	 */
	private void Initilize() {
		TotalCard.clear();
		Totalmycard.clear();
		TotalComputercard.clear();
		TotalDeckcard.clear();

		// 0 means no winner yet; CheckWinnerofGame sets 1 for the player and 2 for the computer.
		C.WinnerIndex = 0;

		mywin.setText(PreferenceManager.GetMy_Win() + "");
		c_win.setText(PreferenceManager.GetComputer_Win() + "");
		Totle.setText((PreferenceManager.GetMy_Win() + PreferenceManager
				.GetComputer_Win()) + "");
		for (int i = 0; i < 52; i++) {
			TotalCard.add(CardStore.cardString[i]);

		}
		Collections.shuffle(TotalCard);

		for (int i = 0; i < TotalCard.size(); i++) {
			if (i < 21) {
				Totalmycard.add(TotalCard.get(i));

			} else if (i < 42) {
				TotalComputercard.add(TotalCard.get(i));
			} else {
				TotalDeckcard.add(TotalCard.get(i));
			}

		}

		for (int i = 0; i < 4; i++) {
			// Taking from the end keeps the remaining list usable as a stack for later refills.
			String c = Totalmycard.get(Totalmycard.size() - 1);
			Totalmycard.remove(Totalmycard.size() - 1);
			myCurrnt_card[i] = c;
			myCurrnt_throwcard[i] = true;
			// A string missing from CardStore.cardString leaves the slot's previous background.
			if (Arrays.asList(CardStore.cardString).contains(c)) {
				int ind = Arrays.asList(CardStore.cardString).indexOf(c);
				my_card[i].setBackgroundResource(CardStore.CardDefault[ind]);
			}

		}

		// TotalDeckcard
		for (int i = 0; i < 2; i++) {
			String c = TotalDeckcard.get(TotalDeckcard.size() - 1);
			TotalDeckcard.remove(TotalDeckcard.size() - 1);
			DeckCurrnt_card[i] = c;
			if (Arrays.asList(CardStore.cardString).contains(c)) {
				int ind = Arrays.asList(CardStore.cardString).indexOf(c);
				deck_card[i].setBackgroundResource(CardStore.CardDefault[ind]);
			}

		}
		for (int i = 0; i < 4; i++) {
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

		// After 1.5 s: if no slot card connects to a pile, two fresh pile cards are drawn, then
		// the computer tries a move unless its flag is set.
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

	// Left offset of the view relative to the root view
	private int get_Left(View myView) {
		// Adds each ancestor's offset until the parent is the root view. The flights subtract two
		// such values, taken from views in different containers, to get a translation.
		if (myView.getParent() == myView.getRootView())
			return myView.getLeft();
		else
			return myView.getLeft()
					+ get_Left((View) myView.getParent());
	}

	// Top offset of the view relative to the root view
	private int get_Top(View myView) {
		if (myView.getParent() == myView.getRootView())
			return myView.getTop();
		else
			return myView.getTop()
					+ get_Top((View) myView.getParent());
	}

	/**
	 * Flies a new ImageView from DeckHide_Card's place to pile i and makes card that pile's top. A
	 * new view is added to main on each call, and it is hidden, not removed, when its flight ends.
	 * A card not found in CardStore.cardString leaves res at 0 and turns the pile wild; an empty
	 * deck only changes what the flying image shows.
	 */
	public void GetCardFromDeck1(int SetaIndex, int i, String card) {
		int res = 0;
		final ImageView imageView = new ImageView(Activity_Help.this);

		FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(
				CardWidth, CardHight, Gravity.RIGHT);
		frm.topMargin = C.ScreenHeight / 2;
		imageView.setLayoutParams(frm);
		imageView.setVisibility(View.VISIBLE);
		 
		main.addView(imageView);
		if (Arrays.asList(CardStore.cardString).contains(card)) {
			int ind = Arrays.asList(CardStore.cardString).indexOf(card);
			res = CardStore.CardDefault[ind];
			// Checked before onAnimationStart pops, so the last deck card still counts as present
			// here.
			if (TotalDeckcard.size() > 0)
				imageView.setBackgroundResource(res);
			else
				imageView.setBackgroundResource(R.drawable.wild_card);

			imageView.setVisibility(View.VISIBLE);
		} else {
			if (TotalDeckcard.size() > 0)
				imageView.setBackgroundResource(res);
			else
				imageView.setBackgroundResource(R.drawable.wild_card);
		}
		int duration = 500;
		int fromX = 0, fromY = 0;
		int toX = 0, toY = 0;

		fromX = get_Left(DeckHide_Card);
		fromY = get_Top(DeckHide_Card);

		toX = get_Left(deck_card[i]);
		toY = get_Top(deck_card[i]);
		// TranslateAnimation moves by deltas from the view's own place; the deltas run from the
		// hidden deck card to pile i, so the image's start must line up with DeckHide_Card for it
		// to land on the pile.
		TranslateAnimation translate = new TranslateAnimation(0, toX - fromX, 0,
				toY - fromY);
		translate.setDuration(duration);
		imageView.startAnimation(translate);

		final int res1 = res;

		translate.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

				// The card is popped when the flight starts, not when the draw is requested. The
				// delayed second draw in getcard depends on this to get a different card. It is
				// popped by index, as the scripted deck holds "l-3" twice.
				if (TotalDeckcard.size() > 0)
					TotalDeckcard.remove(TotalDeckcard.size() - 1);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				numberofcardgetfromdeck++;
				imageView.setBackgroundResource(R.drawable.back_card);
				imageView.setVisibility(View.GONE);
				DeckCurrnt_card[i] = card;
				if (res1 != 0) {
					DeckCurrnt_card[i] = card;
					deck_card[i].setBackgroundResource(res1);
				} else {
					// res1 is 0 only when card was not found in CardStore.cardString, as with the
					// "kkk" draws.
					DeckCurrnt_card[i] = "kkk";
					deck_card[i].setBackgroundResource(R.drawable.wild_card);
				}

				Text_deckcard.setText(TotalDeckcard.size() + "");
				// Both draws of a step reach here; at step 8 and step 11 each finished draw starts
				// the scripted throw of player slot 1 or slot 0 onto pile 0.
				if (HelpCounterStep == 8) {
					throwCard(MySeatIndex, 1, 0, myCurrnt_card[0]);
				} else if (HelpCounterStep == 11) {
					throwCard(MySeatIndex, 0, 0, myCurrnt_card[0]);
				}
			}
		});
	}

	/**
	 * Refills player or computer slot i, or pile i, by flying that seat's hidden card with card's
	 * face to the slot and then storing card in the matching array. The seat code picks the hidden
	 * view, the target and the end-of-flight bookkeeping. The player refill also shows the hint
	 * about drawing two pile cards.
	 */
	public void GetCardFromDeck(int SetaIndex, int i, String card) {
		int res = 0;
		if (Arrays.asList(CardStore.cardString).contains(card)) {
			int ind = Arrays.asList(CardStore.cardString).indexOf(card);
			res = CardStore.CardDefault[ind];
			if (SetaIndex == MySeatIndex) {
				MyHideCard.setBackgroundResource(res);
				MyHideCard.setVisibility(View.VISIBLE);
			} else if (SetaIndex == ComputerSeatIndex) {
				ComputerHide_Card.setBackgroundResource(res);
				ComputerHide_Card.setVisibility(View.VISIBLE);
			} else {
				// An empty deck flies a card back instead of the face.
				if (TotalDeckcard.size() > 0)
					DeckHide_Card.setBackgroundResource(res);
				else
					DeckHide_Card.setBackgroundResource(R.drawable.back_card);
				DeckHide_Card.setVisibility(View.VISIBLE);
			}
		} else {
			// Unknown card: res is 0, so with cards left the flying card shows no background at
			// all.
			if (TotalDeckcard.size() > 0)
				DeckHide_Card.setBackgroundResource(res);
			else
				DeckHide_Card.setBackgroundResource(R.drawable.back_card);
			DeckHide_Card.setVisibility(View.VISIBLE);
		}
		int duration = 500;
		int fromX = 0, fromY = 0;
		int toX = 0, toY = 0;
		TranslateAnimation translate;
		if (SetaIndex == MySeatIndex) {
			fromX = get_Left(MyHideCard);
			fromY = get_Top(MyHideCard);
			toX = get_Left(my_card[i]);
			toY = get_Top(my_card[i]);
			translate = new TranslateAnimation(0, toX - fromX, 0, toY
					- fromY);
			translate.setDuration(duration);
			MyHideCard.startAnimation(translate);

		} else if (SetaIndex == ComputerSeatIndex) {
			// Held for the whole refill so the timer and callbacks start no other computer move
			// until this flight ends.
			computerthrowcardanimation = true;
			fromX = get_Left(ComputerHide_Card);
			fromY = get_Top(ComputerHide_Card);
			toX = get_Left(c_card[i]);
			toY = get_Top(c_card[i]);
			translate = new TranslateAnimation(0, toX - fromX, 0, toY
					- fromY);
			translate.setDuration(duration);
			ComputerHide_Card.startAnimation(translate);
		} else {

			fromX = get_Left(DeckHide_Card);
			fromY = get_Top(DeckHide_Card);

			toX = get_Left(deck_card[i]);
			toY = get_Top(deck_card[i]);
			translate = new TranslateAnimation(0, toX - fromX, 0, toY
					- fromY);
			translate.setDuration(duration);
			DeckHide_Card.startAnimation(translate);
		}

		final int res1 = res;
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
					my_card[i].setBackgroundResource(res1);
					Text_Totlemycard.setText(Totalmycard.size() + "");
					help_text.setText("From your card and computer card no one card  ranke is one higher or lower so get two card from deck");
					layout_helptext.setVisibility(View.VISIBLE);
					// Puts the help box back where setlayoutscreen placed it, since step 1 moved
					// it below center.
					FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					frm.topMargin = (C.ScreenHeight / 2)
							- (C.ScreenHeight * 350) / 1280 - CardHight / 2;
					frm.leftMargin =  (int)(1.3f*CardWidth);
					 help_text.setPadding(C.getWidth(10), 0, C.getWidth(10), 0);
					layout_helptext.setLayoutParams(frm);
					
				} else if (SetaIndex == ComputerSeatIndex) {
					computerthrowcardanimation = false;

					ComputerHide_Card.setBackgroundResource(R.drawable.back_card);
					ComputerHide_Card.setVisibility(View.GONE);
					ComputerCurrnt_card[i] = card;
					c_card[i].setBackgroundResource(res1);
					Text_Computercard.setText(TotalComputercard.size() + "");
				} else {
					numberofcardgetfromdeck++;
					DeckHide_Card.setBackgroundResource(R.drawable.back_card);
					DeckHide_Card.setVisibility(View.GONE);
					DeckCurrnt_card[i] = card;

					if (TotalDeckcard.size() > 0)
						deck_card[i].setBackgroundResource(res1);
					else
						deck_card[i].setBackgroundResource(R.drawable.back_card);
					Text_deckcard.setText(TotalDeckcard.size() + "");

				}

				if (TotalComputercard.size() == 0) {
					
				}

				if (Totalmycard.size() == 0) {
				
				}

			}
		});
	}

	/**
	 * Draws two pile cards unless the game has ended.
	 */
	public void ThrowCardFromDeck() {
		if (!isgameover)
			getcard();
	}

	/**
	 * Draws onto pile 0 now and pile 1 200 ms later. The second draw reads the deck's last card
	 * only when its timer fires, after the first flight has popped its card, so the piles differ.
	 * With the scripted cards, step 4 puts "f-3" on pile 0 and "f-2" on pile 1.
	 */
	public void getcard() {
		if (TotalDeckcard.size() > 0) {
			GetCardFromDeck1(DecKSeatIndex, 0,
					TotalDeckcard.get(TotalDeckcard.size()-1));
			
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				GetCardFromDeck1(DecKSeatIndex, 1,
						TotalDeckcard.get(TotalDeckcard.size()-1));
				
				
			}
		}, 200);
		} else {
			// No cards left: both piles receive "kkk" and turn wild.
			GetCardFromDeck1(DecKSeatIndex, 0, "kkk");
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					GetCardFromDeck1(DecKSeatIndex, 1, "kkk");
					
					
				}
			}, 200);
		}

	}

	/**
	 * True when any player or computer slot card with a nonzero rank is 1 or 12 ranks from a
	 * non-wild pile. Example: "c-2" against "k-3" gives -1, so true. Wild piles are skipped, so
	 * two wild piles return false even though any card fits them; the callers then draw new pile
	 * cards.
	 */
	public boolean CheckGetCardFromDeck() {
		for (int i = 0; i < myCurrnt_card.length; i++) {
			String[] mycardval = myCurrnt_card[i].split("-");
			for (int j = 0; j < DeckCurrnt_card.length; j++) {
				if (!DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
					String[] Deckcardval = DeckCurrnt_card[j].split("-");

					if ((((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == -1)
							|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == 1)
							|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == -12) 
							|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == 12))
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

					if ((((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == -1)
							|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == 1)
							|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == -12) 
							|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == 12))
							&& Integer.parseInt(mycardval[1]) != 0) {

						return true;
					}

				}
			}
		}
		return false;
	}

	/**
	 * The game-over flag is cleared first, so the moves that Initilize schedules are not blocked.
	 */
	public void resetdata() {
		isgameover = false;
		
			Initilize();
		
	}

	/**
	 * Counts the finished game before showing it: WinnerIndex 1 adds a player win, any other value
	 * a computer win. The dialog cannot be cancelled, so its play button, which deals a new game,
	 * is the only way out.
	 */
	public void showDialog() {
		final Dialog dialog = new Dialog(this);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.elp);
		final Button dialogButton = dialog
				.findViewById(R.id.play);

		TextView winnername = dialog
				.findViewById(R.id.winnername);
		TextView textView = dialog.findViewById(R.id.txt);

		if (C.WinnerIndex == 1) {
			
			PreferenceManager.SetMy_Win(PreferenceManager		.GetMy_Win()+1);
			winnername.setText("Congratulation you win!");
		} else {
			
			PreferenceManager.SetComputer_Win(PreferenceManager		.GetComputer_Win()+1);
			winnername.setText("You Lose Game!");
		}
		dialogButton
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						resetdata();
						dialog.dismiss();
					}
				});
		dialog.show();
	}

	/**
	 * A seat wins when all four of its slots are marked empty; the count reaches 4 only on the
	 * last pass of each loop. The player is checked first, so the player wins if both seats are
	 * empty. WinnerIndex is left at 0 when neither is.
	 */
	public boolean CheckWinnerofGame() {

		int count = 0;
		for (int i = 0; i < 4; i++) {
			if (!myCurrnt_throwcard[i]) {
				count++;
			}

			if (count == 4) {
				C.WinnerIndex  = 1;
				return true;
			}

		}
		count = 0;
		for (int i = 0; i < 4; i++) {
			if (!ComputerCurrnt_throwcard[i]) {
				count++;
			}

			if (count == 4) {
				C.WinnerIndex  = 2;
				return true;
			}

		}
		C.WinnerIndex  = 0;
		return false;

	}

	/**
	 * Flies computer slot i onto pile j and, on landing, checks again that the card fits, since
	 * the pile may have changed during the 500 ms flight. A fitting card restarts the countdown
	 * and becomes the pile's top. Its slot is then refilled from the computer stack, or marked
	 * "k-0" and empty when the stack is empty. A card that no longer fits stays in its slot.
	 */
	public void ThrowComputerCard(final int SetaIndex, final int i, final int j,
			final String card) {
		System.out.println("Kkkkkkk------ ");
		if (isgameover)
			return;

		// Index 0 supplies the image when card is not in CardStore.cardString.
		int ind = 0;
		if (Arrays.asList(CardStore.cardString).contains(card)) {
			ind = Arrays.asList(CardStore.cardString).indexOf(card);
		}
		int res = CardStore.CardDefault[ind];
		int duration = 500;
		int fromX = 0, fromY = 0;
		int toX = 0, toY = 0;
		// Held until landing so the countdown and other callbacks start no second computer move.
		computerthrowcardanimation = true;
		fromX = get_Left(c_card[i]);
		fromY = get_Top(c_card[i]);

		toX = get_Left(deck_card[j]);
		toY = get_Top(deck_card[j]);
		TranslateAnimation translate = new TranslateAnimation(0,
				toX - fromX, 0, toY - fromY);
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
				System.out.println("Kkkkkkk------ ThrowComputerCard111---DeckCurrnt_card--"+j+"----"+DeckCurrnt_card[j]+"----card--"+card );
				// The pile is read again at landing, not at launch.
				if (!DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
					String[] mycardval = ComputerCurrnt_card[i]
							.split("-");
					String[] Deckcardval = DeckCurrnt_card[j]
							.split("-");

					if ((((Integer.parseInt(mycardval[1])- Integer
							.parseInt(Deckcardval[1])) == -1)
							|| ((Integer.parseInt(mycardval[1])- Integer
									.parseInt(Deckcardval[1])) == 1)
									|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == -12) 
									|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == 12))){
										startCountDown();
										DeckCurrnt_card[j] = card;
										deck_card[j].setBackgroundResource(res);
										
											if (TotalComputercard.size() > 0) {
												GetCardFromDeck(ComputerSeatIndex, i,
														TotalComputercard
																.get(TotalComputercard.size() - 1));
												// remove(Object) drops the first equal string; the
												// refill flight above has already received the
												// value.
												TotalComputercard
														.remove(TotalComputercard
																.get(TotalComputercard
																		.size() - 1));
											} else {
												ComputerCurrnt_throwcard[i] = false;
												// Rank 0 makes the search and CheckGetCardFromDeck
												// skip this slot; background 0 clears its image.
												ComputerCurrnt_card[i] = "k-0";
												c_card[i]
														.setBackgroundResource(0);
											}
									
										
					}

				} else {
					System.out.println("Kkkkkkk------ ThrowComputerCard---DeckCurrnt_card--"+j+"----"+DeckCurrnt_card[j]+"----card--"+card );
					// A wild pile takes the card with no rank check and without restarting the
					// countdown.
					DeckCurrnt_card[j] = card;
					deck_card[j].setBackgroundResource(res);
					if (TotalComputercard.size() > 0) {
						GetCardFromDeck(ComputerSeatIndex, i,
								TotalComputercard.get(TotalComputercard.size() - 1));
						TotalComputercard.remove(TotalComputercard.get(TotalComputercard.size() - 1));
					} else {
						ComputerCurrnt_throwcard[i] = false;
						ComputerCurrnt_card[i] = "k-0";
						c_card[i].setBackgroundResource(0);
					}
				}

				// When a seat has emptied all its slots, the game ends and the result dialog
				// shows. Otherwise the computer chains its next move, but only when the flag is
				// clear. A refill sets it again through GetCardFromDeck, so chaining happens only
				// after an emptied slot or a card that no longer fit.
				if (CheckWinnerofGame() && C.WinnerIndex != 0) {
					isgameover = true;
					showDialog();

				} else if (!isgameover && !computerthrowcardanimation) {
					FindComputerThrowCard();
				}
			}
		});
	}

	/**
	 * Flies player slot i toward pile j, and on landing runs the scripted step. Steps 8 to 10 each
	 * hide one slot, paint a fixed pile image, advance the step and fly the next slot, with step
	 * 10 ending in a draw. Step 11 hides slot 0 and shows the popup. Below step 8 the landing
	 * refills slot i instead.
	 */
	public void throwCard(final int SetaIndex, final int i, final int j,
			final String card) {
		if (isgameover)
			return;
		
		int duration = 500;
		int fromX = 0, fromY = 0;
		int toX = 0, toY = 0;
		fromX = get_Left(my_card[i]);
		fromY = get_Top(my_card[i]);

		toX = get_Left(deck_card[j]);
		toY = get_Top(deck_card[j]);

		TranslateAnimation translate = new TranslateAnimation(0,
				toX - fromX, 0, toY - fromY);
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
				// Scripted tutorial steps 8-11 play out the player's last cards
				if(HelpCounterStep==8){
					deck_card[0].setBackgroundResource(R.drawable.l13);
					my_card[1].setVisibility(View.GONE);
					HelpCounterStep++;
					throwCard(MySeatIndex, 2, 1, myCurrnt_card[0]);
				}else if(HelpCounterStep==9){
					my_card[2].setVisibility(View.GONE);
					deck_card[1].setBackgroundResource(R.drawable.k13);
					HelpCounterStep++;
					throwCard(MySeatIndex, 3, 1, myCurrnt_card[0]);
				}
				else if(HelpCounterStep==10){
					my_card[3].setVisibility(View.GONE);
					deck_card[1].setBackgroundResource(R.drawable.f12);
					HelpCounterStep++;
					getcard();
				}else if(HelpCounterStep==11){
					my_card[0].setVisibility(View.GONE);
					deck_card[0].setBackgroundResource(R.drawable.k10);
					layout_popup.setVisibility(View.VISIBLE);
				}
				else{
				// The fixed strings "c-2" and "k-3" differ by -1, so this test always passes and
				// slot i is refilled with "k-10".
				String[] mycardval = "c-2".split("-");
				String[] Deckcardval = "k-3".split("-");

				if ((((Integer.parseInt(mycardval[1])- Integer
						.parseInt(Deckcardval[1])) == -1)
						|| ((Integer.parseInt(mycardval[1])- Integer
								.parseInt(Deckcardval[1])) == 1)
								|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == -12) 
								|| ((Integer.parseInt(mycardval[1])- Integer.parseInt(Deckcardval[1])) == 12))){
					GetCardFromDeck(MySeatIndex, i, "k-10");
				}

				
	}
			}
		});
	}
	/**
	 * Tutorial position: 0 before the first Next, 1 to 8 by Next presses, 9 to 11 by throwCard
	 * callbacks.
	 */
	int HelpCounterStep=0;
	@Override
	public void onClick(View v) {
		
			if (v == Next && HelpCounterStep < 8) {
				// Each Next press moves the script forward one step, up to step 8; from there the
				// animation callbacks alone move it on.
				HelpCounterStep++;
				// Step 1 moves the help box below center, centered horizontally.
				if (HelpCounterStep == 1) {
					FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,	LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
					frm.topMargin = (C.ScreenHeight / 2)
							+ C.getHeight(50);
					help_text.setPadding(C.getWidth(30), 0, C.getWidth(30), 0);
					layout_helptext.setLayoutParams(frm);
				help_text.setText("Card can be played on to the two center piles if the rank is one higher or lower");
				}else if(HelpCounterStep==2){
					help_text.setText("For example here in your card 2 is one lower then 3 card from piles");
				}
				else if(HelpCounterStep==3){
					layout_helptext.setVisibility(View.GONE);
					// Fixed pile values for the example, so the hint about a rank 2 card fitting
					// on rank 3 matches the piles.
					DeckCurrnt_card[0] = "k-3";
					DeckCurrnt_card[1] = "l-5";
					// Throws slot 0 onto pile 0; its landing refills the slot and shows the
					// no-match hint.
					throwCard(MySeatIndex, 0, 0, myCurrnt_card[0]);
				}
				else if(HelpCounterStep==4){
					// Pushed in this order and drawn from the end, two per step: steps 4 to 7 take
					// "f-3", "f-2", then "c-5", "c-3", "l-3", "k-2", "l-5", "l-3", which empties
					// the deck.
					TotalDeckcard.add("l-3");
					TotalDeckcard.add("l-5");
					TotalDeckcard.add("k-2");
					TotalDeckcard.add("l-3");
					TotalDeckcard.add("c-3");
					TotalDeckcard.add("c-5");
					TotalDeckcard.add("f-2");
					TotalDeckcard.add("f-3");
					Text_deckcard.setText("" + TotalDeckcard.size() );
					getcard();
				}
				else if(HelpCounterStep==5||HelpCounterStep==6||HelpCounterStep==7){
					help_text.setText("Continue get card from deck either computer card or user card  is one higher or lower card from piles or totle deck  card is 0.");
					getcard();
					// At step 7 the deck-empty text replaces the first one at once.
					if(HelpCounterStep==7)
					help_text.setText("Totle deck card is 0 so get wild card from deck");
				}else if(HelpCounterStep==8){
					help_text.setText("Totle deck card is 0 so get wild card from deck");
					// With the deck empty, both piles turn wild, and each finished draw starts the
					// scripted throws in throwCard.
					getcard();
				}
				
			}
			 else if(v==play){
				// Opens MainActivity with a slide-in and finishes this screen, so Back does not
				// return to it.
				Intent i = new Intent(this,
						 MainActivity.class);
				 startActivity(i);
				 overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
				 finish();
			}

	}

}
