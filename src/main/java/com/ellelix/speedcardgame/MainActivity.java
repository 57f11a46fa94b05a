/*
 * Runs a two-seat speed card game in which the player and a computer opponent race to play face-up
 * cards onto two shared centre piles. A card can go onto a pile when its rank differs from the
 * pile's rank by one, or by twelve so that the ends of the range wrap. After a five-second start
 * countdown, a shuffled 52-card set is split into a player pile, a computer pile and a centre
 * deck, and four cards per side plus two centre cards are dealt face up. Every move is a
 * TranslateAnimation whose end callback updates the card arrays, refills the emptied slot and then
 * lets the computer try its next move. The flags computerthrowcardanimation, ismycarclick and
 * isgetcardfromdeck keep moves from overlapping. A looping ten-second round timer deals fresh
 * centre cards when neither side can play, and the game ends when one side has emptied all four
 * slots with nothing left to refill them.
 */
package com.ellelix.speedcardgame;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Face-up slot views: four for the computer, four for the player and two centre piles. Indexes
     * match those of ComputerCurrnt_card, myCurrnt_card and DeckCurrnt_card.
     */
    ImageView[] c_card = new ImageView[4];
    ImageView[] my_card = new ImageView[4];
    ImageView[] deck_card = new ImageView[ 2];
    /**
     * Seat codes passed as SetaIndex to GetCardFromDeck, which uses them to choose the source
     * view, the target slot and the end-of-move bookkeeping.
     */
    int MySeatIndex = 1;
    int ComputerSeatIndex = 2;
    int DecKSeatIndex = 3;
    int CardHight;
    int CardWidth;

    /**
     * Set once CheckWinnerofGame finds a winner. Almost every move entry point checks it and does
     * nothing while it is set; resetdata clears it.
     */
    boolean isgameover = false;
    /**
     * Counts centre refills that have landed. Two refills are dealt together, and the
     * pause-then-continue logic in GetCardFromDeck resets this to 0 once it reaches 2.
     */
    int numberofcardgetfromdeck = 0;
    TextView Totle;
    TextView c_win;
    TextView mywin;
    /**
     * Card piles as strings. The last element is the top card: every draw reads get(size() - 1)
     * and then removes it.
     */
    ArrayList<String> TotalCard;
    ArrayList<String> Totalmycard;
    ArrayList<String> TotalComputercard;
    ArrayList<String> TotalDeckcard;

    /**
     * Hidden card views that fly from a pile to a slot during a refill. They are shown only while
     * their animation runs.
     */
    ImageView ComputerHide_Card;
    ImageView MyHideCard;
    ImageView DeckHide_Card;
    TextView Text_Totlemycard;
    TextView Text_Computercard;
    TextView Text_deckcard;
    FrameLayout Layout_Computertotlecard;
    FrameLayout Layout_DeckTotalecard;
    FrameLayout Layout_MyTotalecard;
    AppFonts fonts;
    FrameLayout main;
    Button click;
    CountDownTimer Gamestartcounter;
    /**
     * Set while a computer throw or computer refill is animating, or while a centre deal from the
     * round timer is pending. FindComputerThrowCard is started only while this is false, so the
     * computer never has two moves in flight.
     */
    boolean computerthrowcardanimation=false;
    Timer timer;
    /**
     * Set while the player's throw or refill is animating. onClick ignores taps while it is set.
     */
    boolean ismycarclick=false;
    int getcardfromdeck=0;
    /**
     * Set by getcard when fresh centre cards are dealt. Together with computerthrowcardanimation
     * it lets the round timer start the computer's first move after the deal.
     */
    boolean isgetcardfromdeck=false;
    /**
     * Keeps showDialog from opening a second result dialog. Play again clears it; exit closes the
     * activity.
     */
    boolean isdailogshow=false;
    AdView mAdView;
    MusicManager musicManager;
    int th;
    int tw;
    FrameLayout layout_Counterdowntime;
    TextView gamestarttext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mAdView = findViewById(R.id.adView);
        // Requests a banner ad for the adView in the layout as soon as the screen is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        TotalCard = new ArrayList<String>();
        Totalmycard = new ArrayList<String>();
        TotalComputercard = new ArrayList<String>();
        TotalDeckcard = new ArrayList<String>();

        // Must run first, because the start counter, layout, font and text-size steps all use the
        // views it looks up.
        Findviewbyid();
NewGameStartCounter();
        musicManager = new MusicManager(this);
        setlayoutscreen();
        setFont();
        SettextSize();
        // The round-timer button is hidden, but startCountDown still writes the remaining seconds
        // into it on every tick.
        click.setVisibility(View.GONE);

    }
    public void NewGameStartCounter()
    {
        // The board stays hidden during the countdown and is shown only in onFinish, just before
        // dealing.
        layout_Counterdowntime.setVisibility(View.VISIBLE);
        main.setVisibility(View.GONE);
        // Cancels any earlier start countdown, so two countdowns can never both deal a game.
        if(Gamestartcounter!=null) {
            Gamestartcounter.cancel();
            Gamestartcounter=null;
        }
        Gamestartcounter = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, so 4999 ms remaining shows as 4 seconds.
                gamestarttext.setText("Game start in: "+l/1000+" second.");
            }

            @Override
            public void onFinish() {
                // call game here;
                layout_Counterdowntime.setVisibility(View.GONE);
                main.setVisibility(View.VISIBLE);
                // The deal has to come before the round timer, because the timer's onFinish reads
                // the current card arrays through CheckGetCardFromDeck.
                Initilize();
                startCountDown();

            }
        }.start();
    }

    /**
     * Round timer. It is replaced on every successful throw, so its ten seconds count from the
     * last card placed on a centre pile.
     */
    CountDownTimer countDown;
    public void startCountDown() {
        // Cancelling first keeps only one round timer alive. Otherwise each throw would leave
        // another timer running and dealing centre cards.
        if(countDown!=null) {
            countDown.cancel();
            countDown=null;
        }
         countDown = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                click.setText("s: " + (millisUntilFinished / 1000));
                // This fires only while the flag was set by onFinish below: a computer throw clears
                // isgetcardfromdeck, so a throw in flight keeps its lock.
                // millisUntilFinished/1000 < 7 first holds at about 3 seconds into the fresh
                // 10-second window. After new deck cards, the player gets that head start before
                // the computer moves.
                if(millisUntilFinished/1000<7&&computerthrowcardanimation&&isgetcardfromdeck)
                {
                    isgetcardfromdeck=false;
                    computerthrowcardanimation = false;
                    FindComputerThrowCard();
                }
            }

            @Override
            public void onFinish() {
                 // When neither hand has a playable card after ten quiet seconds, two centre cards
                 // are dealt. Setting computerthrowcardanimation first holds the computer back
                 // until onTick releases it.
                 if(!CheckGetCardFromDeck())
                 {
                     computerthrowcardanimation = true;
                     ThrowCardFromDeck();
                 }
                // Restarts itself unconditionally, so the round timer loops for the life of the
                // activity, across games as well.
                startCountDown();

            }
        }.start();
    }
    public void startrobortplay()
    {

    }
    public void setlayoutscreen() {
        // Card slots and the hidden flying cards are sized from C.width and C.height right after
        // C.SetSize(120, 160).
        C.SetSize(120, 160);
        CardWidth = C.width;
        CardHight = C.height;

        FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The computer pile sits above the centre line. With C.ScreenHeight at 1280 the margin is
        // 640 − 350 = 290 pixels.
        frm.topMargin = C.ScreenHeight / 2 - C.ScreenHeight * 350 / 1280;
        Layout_Computertotlecard.setLayoutParams(frm);
        FrameLayout.LayoutParams frm1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frm1.topMargin = C.getHeight(170);
        frm1.leftMargin = C.getWidth(10);

        c_win.setLayoutParams(frm1);

        FrameLayout.LayoutParams frm2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        // The deck pile's right-aligned top margin of half the screen height is the same one
        // GetCardFromDeck1 gives its flying card, so that card starts out on top of the pile.
        frm2.topMargin = C.ScreenHeight / 2;
        Layout_DeckTotalecard.setLayoutParams(frm2);
        FrameLayout.LayoutParams frm3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        frm3.topMargin = (C.ScreenHeight / 2) - CardHight;
        frm3.rightMargin = C.getWidth(10);
        Totle.setLayoutParams(frm3);

        FrameLayout.LayoutParams frm4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        frm4.topMargin = C.ScreenHeight / 2;
        Layout_MyTotalecard.setLayoutParams(frm4);
        FrameLayout.LayoutParams frm5 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        // The player's win counter sits 1.7 card heights below the centre line, under the player's
        // pile.
        frm5.topMargin = (int) ((C.ScreenHeight / 2) + (CardHight * 1.7f));
        frm5.leftMargin = C.getWidth(10);
        mywin.setLayoutParams(frm5);


        // One params object is shared by all three hidden cards, so they all get the same card
        // size.
        FrameLayout.LayoutParams frm6 = new FrameLayout.LayoutParams(CardWidth, CardHight);
        MyHideCard.setLayoutParams(frm6);
        ComputerHide_Card.setLayoutParams(frm6);
        DeckHide_Card.setLayoutParams(frm6);
        LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(CardWidth, CardHight);
        for (int i = 0; i < 4; i++) {
            my_card[i].setLayoutParams(lin);
            c_card[i].setLayoutParams(lin);
        }

        for (int i = 0; i < 2; i++) {
            deck_card[i].setLayoutParams(lin);
            deck_card[i].setLayoutParams(lin);
        }


    }

    private void setFont() {
        // All seven text views share the single PSRegular typeface from AppFonts.
        fonts = new AppFonts(getAssets());
        mywin.setTypeface(fonts.PSRegular);
        c_win.setTypeface(fonts.PSRegular);
        Totle.setTypeface(fonts.PSRegular);
        Text_Totlemycard.setTypeface(fonts.PSRegular);
        Text_Computercard.setTypeface(fonts.PSRegular);
        Text_deckcard.setTypeface(fonts.PSRegular);
        gamestarttext.setTypeface(fonts.PSRegular);


    }

    private void SettextSize() {
        // Text sizes are in raw pixels from C.getHeight, so they follow the same scaling as the
        // card layout.
        mywin.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(40));
        c_win.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(40));
        Totle.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(40));
        Text_Totlemycard.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(70));
        Text_Computercard.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(70));
        Text_deckcard.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(70));
        gamestarttext.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(60));
    }

    /**
     * Picks the computer's next move. It scans computer slots in order, skipping emptied slots,
     * and for each one scans both centre piles. The first adjacent pile gets that card through
     * ThrowComputerCard. If a scanned pile holds the empty marker "kkk", the computer plays there
     * instead, with a random slot while its pile has cards.
     */
    public void FindComputerThrowCard() {
        if (!isgameover) {
            for (int i = 0; i < ComputerCurrnt_card.length; i++) {

            }
            // Slot order decides priority: slot 0 is tried against both piles before slot 1 is
            // considered, and only one throw is started per call.
            for (int i = 0; i < ComputerCurrnt_card.length; i++) {
                String[] mycardval = ComputerCurrnt_card[i].split("-");
                // Emptied slots hold "k-0", whose rank part parses to 0, so they are never thrown.
                if (Integer.parseInt(mycardval[1]) > 0) {

                    for (int j = 0; j < DeckCurrnt_card.length; j++) {
                        if (!DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
                            String[] Deckcardval = DeckCurrnt_card[j].split("-");
                            // Adjacency test: ranks 7 and 8 differ by −1, and a difference of 12,
                            // for example ranks 13 and 1, also counts.
                            if ((Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -1 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 1 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -12 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 12)&&!isgameover) {
                                ThrowComputerCard(ComputerSeatIndex, i, j, ComputerCurrnt_card[i]);
                                return;

                            }
                        } else {
                            // A "kkk" pile takes any card. While the computer pile is not empty,
                            // the slot is chosen by Random.nextInt(4), which gives 0 to 3, in
                            // place of slot i.
                            if (TotalComputercard.size() > 0) {
                                Random generator = new Random();
                                int val = generator.nextInt(4);
                                ThrowComputerCard(ComputerSeatIndex, val, j, ComputerCurrnt_card[val]);
                                return;
                            } else {
                                ThrowComputerCard(ComputerSeatIndex, i, j, ComputerCurrnt_card[i]);
                                return;

                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Looks up every view. The numbered slots are found by composing names such as "c_card1" and
     * resolving them with getIdentifier.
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
        c_win = findViewById(R.id.c_win);
        mywin = findViewById(R.id.my_win);
        Totle = findViewById(R.id.totale);
        layout_Counterdowntime=findViewById(R.id.layout_Counterdowntime);
        gamestarttext=findViewById(R.id.txt_gamestart);

        for (int i = 0; i < 4; i++) {
            if (i < 2) {
                // Only indexes 0 and 1 exist for centre piles, so the shared loop fills deck_card
                // only while i < 2.
                deck_card[i] = findViewById(getResources().getIdentifier("deck_card" + (i + 1), "id", getPackageName()));
            }
            c_card[i] = findViewById(getResources().getIdentifier("c_card" + (i + 1), "id", getPackageName()));
            my_card[i] = findViewById(getResources().getIdentifier("my_card" + (i + 1), "id", getPackageName()));
            // Only the player's slots get this activity as click listener. onClick matches the
            // tapped view against my_card to find the slot.
            my_card[i].setOnClickListener(this);
        }
    }

    /**
     * Face-up card strings, parallel to the slot views. A card string splits on "-", and the part
     * after the dash is the rank used by every match test.
     */
    String[] myCurrnt_card = new String[4];
    String[] ComputerCurrnt_card = new String[4];
    /**
     * True while a slot holds a card. It becomes false once the slot is played and the owner's
     * pile has nothing left to refill it, and CheckWinnerofGame counts these false values.
     */
    Boolean[] myCurrnt_throwcard = new Boolean[4];
    Boolean[] ComputerCurrnt_throwcard = new Boolean[4];
    String[] DeckCurrnt_card = new String[2];

    /**
     * Deals a fresh game: it clears all piles, refreshes the win counters from PreferenceManager,
     * shuffles the 52 card strings, splits them into three piles and deals the face-up cards. The
     * centre piles are dealt before the computer's slots.
     */
    private void Initilize() {
        TotalCard.clear();
        Totalmycard.clear();
        TotalComputercard.clear();
        TotalDeckcard.clear();

        // A winner index of 0 marks the new game as undecided before any move can end it.
        C.WinnerIndex=0;
        mywin.setText("You win:\n" + PreferenceManager.GetMy_Win());
        c_win.setText("Com win:\n" + PreferenceManager.GetComputer_Win());
        Totle.setText("Totle play:\n" + (PreferenceManager.GetMy_Win() + PreferenceManager.GetComputer_Win()));

        // Copies the 52 entries of CardStore.cardString into TotalCard, so every card appears once
        // per game.
        for (int i = 0; i < 52; i++) {
            TotalCard.add(CardStore.cardString[i]);

        }
        Collections.shuffle(TotalCard);
        // Shuffled indexes 0–20 go to the player (21 cards), 21–41 to the computer (21) and 42–51
        // to the centre deck (10).
        for (int i = 0; i < TotalCard.size(); i++) {
            if (i < 21) {

                Totalmycard.add(TotalCard.get(i));
            } else if (i < 42) {
                TotalComputercard.add(TotalCard.get(i));
            } else {
                TotalDeckcard.add(TotalCard.get(i));
            }
        }
        // Deals from the top of the player pile. Four cards leave 17 in Totalmycard.
        for (int i = 0; i < 4; i++) {
            String c = Totalmycard.get(Totalmycard.size() - 1);
            Totalmycard.remove(Totalmycard.size() - 1);

            myCurrnt_card[i] = c;
            myCurrnt_throwcard[i] = true;
            // CardStore.cardString and CardStore.CardDefault are parallel arrays: the card's index
            // in the first picks its drawable in the second.
            if (Arrays.asList(CardStore.cardString).contains(c)) {

                int ind = Arrays.asList(CardStore.cardString).indexOf(c);
                final int id = CardStore.CardDefault[ind];
                my_card[i].setBackgroundResource(id);
            }
        }

        for (int i = 0; i < 2; i++) {
            String c = TotalDeckcard.get(TotalDeckcard.size() - 1);
            TotalDeckcard.remove(TotalDeckcard.size() - 1);
            DeckCurrnt_card[i] = c;
            if (Arrays.asList(CardStore.cardString).contains(c)) {

                int ind = Arrays.asList(CardStore.cardString).indexOf(c);
                final int id = CardStore.CardDefault[ind];
                deck_card[i].setBackgroundResource(id);
            }

        }
        for (int i = 0; i < 4; i++) {

            String c = TotalComputercard.get(TotalComputercard.size() - 1);
            TotalComputercard.remove(TotalComputercard.size() - 1);
            ComputerCurrnt_card[i] = c;
            ComputerCurrnt_throwcard[i] = true;
            if (Arrays.asList(CardStore.cardString).contains(c)) {

                int ind = Arrays.asList(CardStore.cardString).indexOf(c);
                final int id = CardStore.CardDefault[ind];
                    c_card[i].setBackgroundResource(id);
            }
        }
        // After the deal the labels read 17, 17 and 8, because the two centre cards came out of
        // the 10-card deck.
        Text_Totlemycard.setText(Totalmycard.size() + "");
        Text_Computercard.setText(TotalComputercard.size() + "");
        Text_deckcard.setText(TotalDeckcard.size() + "");

        // After 1.5 seconds, centre cards are dealt at once if no slot can play, and the computer
        // starts moving unless a deal has locked it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!CheckGetCardFromDeck()) {
                    getcard();
                }
                if(!computerthrowcardanimation)
                FindComputerThrowCard();

            }
        }, 1500);

    }

    /**
     * Adds getLeft up through each parent until the parent is the root view, which gives the
     * view's x offset from the root. Moves use such offsets to compute how far a card has to
     * travel.
     */
    private int get_Left(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + get_Left((View) myView.getParent());
    }

    /**
     * Same climb as get_Left, but summing getTop for the y offset.
     */
    private int get_Top(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + get_Top((View) myView.getParent());
    }
    /**
     * Deals one centre card. A temporary ImageView is added over the deck pile and slid onto
     * centre slot i, and on landing it writes the card into DeckCurrnt_card[i] and removes itself.
     * A card string with no CardStore entry, such as "kkk", gives res 0 and leaves the pile with
     * the wild-card image.
     */
    public void GetCardFromDeck1(final int SetaIndex, final int i, final String card)
    {
        final ImageView imageView=new ImageView(this);
        // Placed with the same right gravity and half-screen top margin as Layout_DeckTotalecard,
        // so the flying card starts on the deck pile.
        FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(CardWidth, CardHight,Gravity.RIGHT);
        frm.topMargin=C.ScreenHeight/2;
        imageView.setLayoutParams(frm);
        imageView.setVisibility(View.VISIBLE);
        main.addView(imageView);
        // res is final so the end callback can use it. A value of 0 marks a card with no drawable
        // and selects the "kkk" path on landing.
        final int res;
        if (Arrays.asList(CardStore.cardString).contains(card)) {

            int ind = Arrays.asList(CardStore.cardString).indexOf(card);
            res = CardStore.CardDefault[ind];

            if(TotalDeckcard.size()>0) {
                   imageView.setBackgroundResource(res);
            }
            else
            {
                imageView.setBackgroundResource(R.drawable.wild_card);
            }

            imageView.setVisibility(View.VISIBLE);
        }else {
            res = 0;
            if(TotalDeckcard.size()>0) {
                imageView.setBackgroundResource(res);
            }
            else
            {
                imageView.setBackgroundResource(R.drawable.wild_card);

            }
        }
        int duration=500;
            // Offsets are relative: a pile at x 600 and a slot at x 100 give a delta of −500 for
            // the animation.
            int fromX=get_Left(DeckHide_Card);
            int fromY=get_Top(DeckHide_Card);
            int toX=get_Left(deck_card[i]);
            int toY=get_Top(deck_card[i]);
        TranslateAnimation translate = new TranslateAnimation(0, (toX-fromX), 0, (toY-fromY));
        translate.setDuration(duration);
        imageView.startAnimation(translate);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The card leaves TotalDeckcard when the animation starts, not at call time.
                // getcard's 200 ms delay allows for this, so its second read finds the next card
                // down.
                if(TotalDeckcard.size()>0) {
                    TotalDeckcard.remove(TotalDeckcard.get(TotalDeckcard.size() - 1));
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Counted on landing. GetCardFromDeck compares this count with 0 and 2.
                numberofcardgetfromdeck++;
                imageView.setBackgroundResource(R.drawable.back_card);
                imageView.setVisibility(View.GONE);
                // Removed after this callback, as the layout may still be drawing its children.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        main.removeView(imageView);
                    }
                });
                DeckCurrnt_card[i] = card;
                // Only a card with a drawable becomes a real centre card. Anything else is stored
                // as "kkk", which the match tests skip and which any card may be played onto.
                if(res!=0) {
                    DeckCurrnt_card[i] = card;
                    deck_card[i].setBackgroundResource(res);
                }else
                {
                    DeckCurrnt_card[i] = "kkk";
                    deck_card[i].setBackgroundResource(R.drawable.wild_card);
                }
                Text_deckcard.setText(TotalDeckcard.size() + "");
                if(!isgameover)
                {
                    // Each landed centre card gives the computer a chance to move, unless it is
                    // still locked by the deal or already busy.
                    if(!computerthrowcardanimation)
                    FindComputerThrowCard();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Refills slot i for the given seat. The seat's hidden card is shown with the new face, slid
     * from the seat's pile to the slot, and on landing the card is copied into the seat's slot
     * array and the count label is updated. On the computer side it then looks for the next
     * computer move.
     */
    public void GetCardFromDeck(int SetaIndex, int i, String card)
    {
         int res;
        if (Arrays.asList(CardStore.cardString).contains(card)) {

            int ind = Arrays.asList(CardStore.cardString).indexOf(card);
            res = CardStore.CardDefault[ind];

               if(SetaIndex==MySeatIndex)
            {
                // The slot still holds the thrown card until the refill lands, so taps wait for it.
                ismycarclick=true;
                MyHideCard.setBackgroundResource(res);
                MyHideCard.setVisibility(View.VISIBLE);
            }
            else if(SetaIndex==ComputerSeatIndex) {
                // The computer's pile loses its top card here, whereas throwCard removes the
                // player's card itself after calling this method.
                TotalComputercard.remove(TotalComputercard.get(TotalComputercard.size() - 1));
                ComputerHide_Card.setBackgroundResource(res);
                ComputerHide_Card.setVisibility(View.VISIBLE);
            }
            else
            {
                // Centre seat: the face is shown only while the deck still has cards; otherwise
                // the flying card shows its back.
                if(TotalDeckcard.size()>0) {
                    DeckHide_Card.setBackgroundResource(res);
                }
                else
                {
                    DeckHide_Card.setBackgroundResource(R.drawable.back_card);
                }
                DeckHide_Card.setVisibility(View.VISIBLE);
            }
        }else
        {
            res = 0;
            if(TotalDeckcard.size()>0) {
                DeckHide_Card.setBackgroundResource(res);
               }
            else
            {
                DeckHide_Card.setBackgroundResource(R.drawable.back_card);

            }
            DeckHide_Card.setVisibility(View.VISIBLE);
        }
        // All three seat paths use the same 500 ms slide.
        int duration=500;
        TranslateAnimation translate;
        if(SetaIndex==MySeatIndex)
        {
            int fromX=get_Left(MyHideCard);
            int fromY=get_Top(MyHideCard);
            int toX=get_Left(my_card[i]);
            int toY=get_Top(my_card[i]);
            translate = new TranslateAnimation(0, (toX-fromX), 0, (toY-fromY));
            translate.setDuration(duration);
            MyHideCard.startAnimation(translate);
        }
        else if(SetaIndex==ComputerSeatIndex)
        {
            // Locks the computer out of new throws until its refill lands. The end callback clears
            // the lock and starts its next search.
            computerthrowcardanimation=true;
            int fromX=get_Left(ComputerHide_Card);
            int fromY=get_Top(ComputerHide_Card);
            int toX=get_Left(c_card[i]);
            int toY=get_Top(c_card[i]);
            translate = new TranslateAnimation(0, (toX-fromX), 0, (toY-fromY));
            translate.setDuration(duration);
            ComputerHide_Card.startAnimation(translate);
        }
        else//deck Index
        {
            int fromX=get_Left(DeckHide_Card);
            int fromY=get_Top(DeckHide_Card);
            int toX=get_Left(deck_card[i]);
            int toY=get_Top(deck_card[i]);
            translate = new TranslateAnimation(0, (toX-fromX), 0, (toY-fromY));
            translate.setDuration(duration);
            DeckHide_Card.startAnimation(translate);
        }
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Player refill landed: taps are accepted again and the new card becomes playable.
                if(SetaIndex==MySeatIndex)
                {
                    ismycarclick=false;
                    MyHideCard.setBackgroundResource(R.drawable.back_card);
                    MyHideCard.setVisibility(View.GONE);
                    myCurrnt_card[i] = card;
                    my_card[i].setBackgroundResource(res);
                    Text_Totlemycard.setText(Totalmycard.size() + "");
                }
                else if(SetaIndex==ComputerSeatIndex)
                {
                    computerthrowcardanimation = false;
                    ComputerHide_Card.setBackgroundResource(R.drawable.back_card);
                    ComputerHide_Card.setVisibility(View.GONE);
                    // The refilled computer slot takes the card passed in, which ThrowComputerCard
                    // read from the top of the computer pile before it was removed.
                    ComputerCurrnt_card[i] = card;
                    c_card[i].setBackgroundResource(res);
                    Text_Computercard.setText(TotalComputercard.size() + "");
                    FindComputerThrowCard();
                }
                else
                {
                    // Centre refill: counts toward the pair that the pause logic below waits for.
                    numberofcardgetfromdeck++;
                    DeckHide_Card.setBackgroundResource(R.drawable.back_card);
                    DeckHide_Card.setVisibility(View.GONE);
                    DeckCurrnt_card[i] = card;
                    if(TotalDeckcard.size()>0) {
                              deck_card[i].setBackgroundResource(res);
                    }
                    else
                    {
                        deck_card[i].setBackgroundResource(R.drawable.back_card);
                    }
                    Text_deckcard.setText(TotalDeckcard.size() + "");
                }
                if(TotalComputercard.size()==0)
                {//one game complete here
                }
                if(Totalmycard.size()==0)
                {//one game complete here
                }
                // After the second card of a centre pair, or while no pair is in progress, a
                // one-second pause comes before the computer tries again. A count of 2 is reset to
                // 0, so the next pair counts from zero.
                if(numberofcardgetfromdeck==0||numberofcardgetfromdeck==2) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(numberofcardgetfromdeck==2)
                            {
                                numberofcardgetfromdeck=0;
                            }
                            if(!isgameover)
                            if(!computerthrowcardanimation)
                            FindComputerThrowCard();

                        }
                    }, 1000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
    /**
     * Entry point for the round timer's deal. It does nothing once the game is over.
     */
    public void ThrowCardFromDeck()
    {
        if(!isgameover) {
            getcard();
        }
    }

    /**
     * Deals two centre cards 200 ms apart, onto piles 0 and 1. It first sets isgetcardfromdeck so
     * the round timer's onTick can release the computer afterwards.
     */
    public void getcard() {

        isgetcardfromdeck=true;
        if (TotalDeckcard.size() > 0) {
            {
                GetCardFromDeck1(DecKSeatIndex, 0, TotalDeckcard.get(TotalDeckcard.size() - 1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the top card again after the delay, by which time the first
                        // animation has started and taken its card from the list.
                        GetCardFromDeck1(DecKSeatIndex, 1, TotalDeckcard.get(TotalDeckcard.size() - 1));
                    }
                }, 200);
            }
        }else  {
            // With the deck empty, both centre piles are dealt "kkk", which makes each pile accept
            // any card.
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
     * Reports whether any face-up card of either side can legally be played. It tests every player
     * slot, then every computer slot, against each centre pile that is not "kkk", and stops at the
     * first adjacent pair. Slots of rank 0 never count.
     */
    public boolean CheckGetCardFromDeck() {
        for (int i = 0; i < myCurrnt_card.length; i++) {
            String[] mycardval = myCurrnt_card[i].split("-");
            for (int j = 0; j < DeckCurrnt_card.length; j++) {
                if (!DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
                    String[] Deckcardval = DeckCurrnt_card[j].split("-");
                    // Rank-0 slots are excluded explicitly: "k-0" against a centre rank of 1 would
                    // otherwise pass the −1 test.
                    if ((Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -1 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 1||Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -12 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 12)&&Integer.parseInt(mycardval[1])!=0) {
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

                    if ((Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -1 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 1||Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -12 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 12)&&Integer.parseInt(mycardval[1])!=0) {
                        return true;
                    }
                }
            }
        }

        // No playable pair: the caller deals new centre cards.
        return false;
    }

    /**
     * Play again: clears the game-over flag and deals a new game. The round timer keeps looping
     * from before and is not restarted.
     */
    public void resetdata() {
        isgameover = false;
        Initilize();

    }

    /**
     * Shows the end-of-game dialog once per game. It shows a loaded interstitial ad, lays out the
     * popup, records the result in PreferenceManager and shows both win totals. Play again resets
     * the game and exit finishes the activity.
     */
    public void showDialog() {

        if(!isdailogshow) {
            isdailogshow=true;
            // The ad is shown only when AppConstants.interstitial exists and reports isLoaded;
            // otherwise the dialog appears without it.
            if(AppConstants.interstitial!=null&&AppConstants.interstitial.isLoaded())
            {
                AppConstants.interstitial.show();
            }
        final Dialog d = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap cannot dismiss it; only the play and exit
        // buttons close it.
        d.setCancelable(false);
        d.setContentView(R.layout.elp);

        Button dialogButton = d.findViewById(R.id.play);
        Button exit=d.findViewById(R.id.exit);
        LinearLayout layout_score=d.findViewById(R.id.layout_score);
        FrameLayout layout_pop=d.findViewById(R.id.layout_pop);
        TextView winnername = d.findViewById(R.id.winnername);
        TextView compter_score = d.findViewById(R.id.compter_score);
        TextView textView = d.findViewById(R.id.txt);

        winnername.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(50));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(40));
        compter_score.setTextSize(TypedValue.COMPLEX_UNIT_PX, C.getHeight(40));
        winnername.setTypeface(fonts.PSRegular);
        textView.setTypeface(fonts.PSRegular);
        compter_score.setTypeface(fonts.PSRegular);

        // The popup box is sized from C.width and C.height right after C.SetSize(682, 682); the
        // later SetSize(270, 161) call then sizes the two buttons.
        C.SetSize(682, 682);
        FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(C.width, C.height,Gravity.CENTER);
        layout_pop.setLayoutParams(frm);

        LinearLayout.LayoutParams lin=new LinearLayout.LayoutParams(C.width, C.height);
        lin.topMargin=C.getHeight(50);
        lin.leftMargin=C.getWidth(60);
        dialogButton.setLayoutParams(lin);

        LinearLayout.LayoutParams lin1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lin1.topMargin=C.getHeight(200);
        lin1.gravity= Gravity.CENTER_HORIZONTAL;
        winnername.setGravity(Gravity.CENTER_HORIZONTAL);
        winnername.setLayoutParams(lin1);

        LinearLayout.LayoutParams lin2=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lin2.topMargin=C.getHeight(50);
        lin2.gravity= Gravity.CENTER_HORIZONTAL;
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        layout_score.setLayoutParams(lin2);

        C.SetSize(270, 161);
        LinearLayout.LayoutParams lin3=new LinearLayout.LayoutParams(C.width, C.height);
        lin3.topMargin=C.getHeight(50);
        lin3.leftMargin=C.getWidth(60);
        dialogButton.setLayoutParams(lin3);

        LinearLayout.LayoutParams lin4=new LinearLayout.LayoutParams(C.width, C.height);
        lin4.topMargin=C.getHeight(50);
        exit.setLayoutParams(lin4);

        // Only WinnerIndex 1 counts as a player win; every other value adds to the computer's
        // total.
        if (C.WinnerIndex == 1) {
            MusicManager.Play_Winner();
            PreferenceManager.SetMy_Win(PreferenceManager.GetMy_Win() + 1);
            winnername.setText("Congratulation you win!");
        } else {
            PreferenceManager.SetComputer_Win(PreferenceManager.GetComputer_Win() + 1);
            winnername.setText("You Lose Game!");
        }
        // Totals are read back after the increment, so the dialog already includes this game.
        textView.setText("You Win: "+PreferenceManager.GetMy_Win());
        compter_score.setText("  Com Win: "+PreferenceManager.GetComputer_Win());
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redeals before dismissing and clears isdailogshow, so the next game can show its
                // own result.
                resetdata();
                MusicManager.StopAllSound();
                isdailogshow=false;
                d.dismiss();
            }
        });
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exit stops the sounds, closes the dialog and finishes the activity.
                    MusicManager.StopAllSound();
                    d.dismiss();
                    finish();
                }
            });
        d.show();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops all MusicManager sounds whenever the activity leaves the foreground.
        MusicManager.StopAllSound();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicManager.StopAllSound();
        // Both timers are cancelled, so none of their callbacks run on the destroyed activity.
        Gamestartcounter.cancel();
        if(countDown!=null) {
            countDown.cancel();
        }
    }

    /**
     * A side wins when all four of its slot flags are false, meaning every slot was played with
     * nothing left to refill it. The player is checked first, so the player wins if both sides
     * finish at once.
     */
    public boolean CheckWinnerofGame() {
  // WinnerIndex: 1 player, 2 computer, 0 no winner yet
        int count = 0;
        // count reaches 4 only on the last pass and only when every flag is false; a single true
        // flag leaves it short.
        for (int i = 0; i < 4; i++) {
            if (!myCurrnt_throwcard[i]) {
                count = count + 1;
                if (count == 4) {
                    C.WinnerIndex = 1;
                    return true;
                }
            }
        }
        // Reset so the computer's count does not include the player's empty slots.
        count = 0;
        for (int i = 0; i < 4; i++) {
            if (!ComputerCurrnt_throwcard[i]) {
                count = count + 1;
                if (count == 4) {
                    C.WinnerIndex = 2;
                    return true;
                }
            }

        }

        // Otherwise the game stays undecided.
        C.WinnerIndex = 0;
        return false;
    }
    /**
     * Animates computer slot i onto centre pile j. The end callback then rechecks the move, places
     * the card, refills the slot or empties it, and then either ends the game or looks for the
     * next computer move.
     */
    public void ThrowComputerCard(int SetaIndex, final int i, int j, String card)
    {
        if(!isgameover) {
            int res;
            if (Arrays.asList(CardStore.cardString).contains(card)) {

                int ind = Arrays.asList(CardStore.cardString).indexOf(card);
                res = CardStore.CardDefault[ind];
            } else
                res = 0;
            int duration = 500;
            // Taking the lock here also stops the player's move callbacks from starting a second
            // computer search while this card is in the air.
            computerthrowcardanimation = true;
            // Clearing this flag stops the round timer's onTick from starting another computer
            // move after a deal.
            isgetcardfromdeck = false;
            int fromX = get_Left(c_card[i]);
            int fromY = get_Top(c_card[i]);
            int toX = get_Left(deck_card[j]);
            int toY = get_Top(deck_card[j]);
            // The animation only moves the drawing, so on a rejected move the card view appears
            // back in its slot when it ends.
            final TranslateAnimation translate = new TranslateAnimation(0, (toX - fromX), 0, (toY - fromY));
            translate.setDuration(duration);
            c_card[i].startAnimation(translate);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Cleared before bookkeeping; GetCardFromDeck sets it again while a refill is
                    // running.
                    computerthrowcardanimation = false;
                    // The match is checked again on landing, because the player may have changed
                    // pile j during the 500 ms flight. A card that no longer matches is not
                    // placed.
                    if (!DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
                        String[] mycardval = ComputerCurrnt_card[i].split("-");
                        String[] Deckcardval = DeckCurrnt_card[j].split("-");
                        if ((Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -1 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 1 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -12 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 12)) {
                            musicManager.computcard();
                            // A successful play restarts the ten-second round window.
                            startCountDown();
                            DeckCurrnt_card[j] = card;
                            deck_card[j].setBackgroundResource(res);
                            // The top of the computer pile refills the slot. The slot is cleared
                            // first so it looks empty while the refill slides in.
                            if (TotalComputercard.size() > 0) {
                                        c_card[i].setBackgroundResource(0);
                                        GetCardFromDeck(ComputerSeatIndex, i, TotalComputercard.get(TotalComputercard.size() - 1));

                            } else {
                                // With no cards left to refill, the slot is emptied for good:
                                // "k-0" keeps it out of play and the false flag counts toward a
                                // computer win.
                                ComputerCurrnt_throwcard[i] = false;
                                ComputerCurrnt_card[i] = "k-0";
                                c_card[i].setBackgroundResource(0);
                            }
                        }

                    } else {

                        // Plays onto a "kkk" pile are accepted without a rank check; unlike a
                        // matched play, they do not restart the round timer.
                        System.out.println("Kkkkkkk------ ThrowComputerCard---DeckCurrnt_card--"+j+"----"+DeckCurrnt_card[j]+"----card--"+card);
                        DeckCurrnt_card[j] = card;
                        deck_card[j].setBackgroundResource(res);
                        if (TotalComputercard.size() > 0) {
                                    c_card[i].setBackgroundResource(0);
                                    GetCardFromDeck(ComputerSeatIndex, i, TotalComputercard.get(TotalComputercard.size() - 1));

                        } else {
                            ComputerCurrnt_throwcard[i] = false;
                            ComputerCurrnt_card[i] = "k-0";
                            c_card[i].setBackgroundResource(0);
                        }
                    }
                    // The winner test runs after every computer move, whether the card was placed
                    // or not.
                    if (CheckWinnerofGame() && C.WinnerIndex != 0) {
                        isgameover = true;
                        showDialog();
                    } else {
                        if (!isgameover)
                        {
                            if(!computerthrowcardanimation)
                            FindComputerThrowCard();
                        }
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
    /**
     * Animates player slot i onto centre pile j, with the same landing rules as ThrowComputerCard:
     * recheck the match, place the card, refill or empty the slot, then test for a winner. A card
     * that fails the recheck plays the return sound and the slot keeps it.
     */
    public void throwCard(final int SetaIndex, final int i, final int j, final String card) {
        if(!isgameover) {
            // ind defaults to 0, so a card string with no CardStore entry still picks a drawable,
            // the first one.
            int ind = 0,res;
            if (Arrays.asList(CardStore.cardString).contains(card)) {
                ind = Arrays.asList(CardStore.cardString).indexOf(card);
            }
            res = CardStore.CardDefault[ind];
            int duration = 500;
            int fromX = get_Left(my_card[i]);
            int fromY = get_Top(my_card[i]);
            int toX = get_Left(deck_card[j]);
            int toY = get_Top(deck_card[j]);
            final TranslateAnimation translate = new TranslateAnimation(0, (toX - fromX), 0, (toY - fromY));
            translate.setDuration(duration);
            my_card[i].startAnimation(translate);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Taps are allowed again on landing; a refill started below sets the lock
                    // again until it lands.
                    ismycarclick = false;

                    // Checked again on landing, because the computer may have played onto pile j
                    // while this card was moving.
                    if (!DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
                        String[] mycardval = myCurrnt_card[i].split("-");
                        String[] Deckcardval = DeckCurrnt_card[j].split("-");
                        if ((Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -1 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 1 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -12 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 12)) {
                            musicManager.putcard();
                            startCountDown();
                            DeckCurrnt_card[j] = card;
                            deck_card[j].setBackgroundResource(res);
                            if (Totalmycard.size() > 0) {

                                my_card[i].setBackgroundResource(0);
                                // The refill is started with the top card before it is removed;
                                // the count label is updated when the refill lands, after the
                                // removal.
                                GetCardFromDeck(MySeatIndex, i, Totalmycard.get(Totalmycard.size() - 1));
                                Totalmycard.remove(Totalmycard.get(Totalmycard.size() - 1));
                            } else {
                                myCurrnt_throwcard[i] = false;
                                myCurrnt_card[i] = "k-0";
                                my_card[i].setBackgroundResource(0);
                            }

                        } else {
                            // A rejected play only plays a sound: the slot, the pile and the round
                            // timer stay as they were.
                            musicManager.playreturnsound();
                        }
                    } else {
                        // A "kkk" pile takes the card without a rank check.
                        DeckCurrnt_card[j] = card;
                        deck_card[j].setBackgroundResource(res);
                        if (Totalmycard.size() > 0) {
                            GetCardFromDeck(MySeatIndex, i, Totalmycard.get(Totalmycard.size() - 1));
                            Totalmycard.remove(Totalmycard.get(Totalmycard.size() - 1));
                        } else {
                            myCurrnt_throwcard[i] = false;
                            myCurrnt_card[i] = "k-0";
                            my_card[i].setBackgroundResource(0);
                        }

                    }
                    // A player move that empties the fourth slot ends the game; otherwise the
                    // computer gets its next chance.
                    if (CheckWinnerofGame() && C.WinnerIndex != 0) {
                        isgameover = true;
                        showDialog();
                    } else {
                        if (!isgameover)
                        {
                            if(!computerthrowcardanimation)
                            FindComputerThrowCard();
                        }

                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Handles taps on the player's slots. When no move is in flight, it chooses a target pile and
     * hands the throw to throwCard.
     */
    @Override
    public void onClick(View v) {
        for (int i = 0; i < my_card.length; i++) {
            if (v == my_card[i]) {
                // A tap does nothing after game over, or while a throw or refill of the player's
                // is still animating.
                if(!isgameover&&!ismycarclick) {
                    musicManager.buttonClick();
                    boolean isup=false;
                    String[] mycardval = myCurrnt_card[i].split("-");
                    // Emptied slots of rank 0 are ignored; the click sound still plays.
                    if (Integer.parseInt(mycardval[1]) > 0) {
                        musicManager.throw_card();
                        // Locks out further taps at once, before the animation starts, so quick
                        // double taps cannot throw twice.
                        ismycarclick=true;
                        // Prefers the first centre pile that is a legal match.
                        for (int j = 0; j < DeckCurrnt_card.length; j++) {
                            if (!DeckCurrnt_card[j].equalsIgnoreCase("kkk")) {
                                String[] Deckcardval = DeckCurrnt_card[j].split("-");
                                if (Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -1 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 1 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == -12 || Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]) == 12) {
                                    isup=true;
                                    throwCard(MySeatIndex, i, j, myCurrnt_card[i]);
                                    break;
                                }
                            }
                        }
                        // Without a match, the card still goes out: first onto a "kkk" pile if
                        // there is one, else onto the closer-ranked pile, where throwCard's
                        // recheck sends it back.
                        if(!isup)
                        {
                            if (DeckCurrnt_card[0].equalsIgnoreCase("kkk")) {
                                throwCard(MySeatIndex, i, 0, myCurrnt_card[i]);
                            } else if (DeckCurrnt_card[1].equalsIgnoreCase("kkk")) {
                                throwCard(MySeatIndex, i, 1, myCurrnt_card[i]);
                            } else {
                                String[] Deckcardval = DeckCurrnt_card[0].split("-");
                                int val = Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]);

                                Deckcardval = DeckCurrnt_card[1].split("-");
                                int val1 = Integer.parseInt(mycardval[1]) - Integer.parseInt(Deckcardval[1]);
                                val = Math.abs(val);
                                val1 = Math.abs(val1);
                                // Ties go to pile 1. For example, rank 5 against piles 9 and 2
                                // gives val 4 and val1 3, so pile 1 is chosen.
                                if (val < val1) {
                                    throwCard(MySeatIndex, i, 0, myCurrnt_card[i]);
                                } else {
                                    throwCard(MySeatIndex, i, 1, myCurrnt_card[i]);
                                }
                            }
                        }


                    }
                }
            }

        }
    }

}
