/*
 * Maps each of the 52 cards between its text form and its image through two arrays that share an
 * index, so entry i of one array always pairs with entry i of the other.
 */
package com.ellelix.speedcardgame;

/**
 * The 52 cards: cardString holds each card as "suit-rank" (suits k, l, c and f, ranks 1 to 13),
 * and CardDefault holds its image at the same index.
 */
public class CardStore {

	/**
	 * Cards are ordered by suit, then by rank 1 to 13, so a card sits at suit position times 13
	 * plus rank minus 1; for example "c-6" is at 2 * 13 + 5 = 31.
	 */
	public static final String[] cardString = {
			"k-1", "k-2", "k-3", "k-4", "k-5", "k-6", "k-7", "k-8", "k-9", "k-10", "k-11", "k-12", "k-13",
			"l-1", "l-2", "l-3", "l-4", "l-5", "l-6", "l-7", "l-8", "l-9", "l-10", "l-11", "l-12", "l-13",
			"c-1", "c-2", "c-3", "c-4", "c-5", "c-6", "c-7", "c-8", "c-9", "c-10", "c-11", "c-12", "c-13",
			"f-1", "f-2", "f-3", "f-4", "f-5", "f-6", "f-7", "f-8", "f-9", "f-10", "f-11", "f-12", "f-13" };

	/**
	 * This array must keep the same order and length as cardString, because a lookup by index in
	 * one array reads the other.
	 */
	public static final int[] CardDefault = {
			R.drawable.k1, R.drawable.k2, R.drawable.k3, R.drawable.k4, R.drawable.k5, R.drawable.k6, R.drawable.k7,
			R.drawable.k8, R.drawable.k9, R.drawable.k10, R.drawable.k11, R.drawable.k12, R.drawable.k13,
			R.drawable.l1, R.drawable.l2, R.drawable.l3, R.drawable.l4, R.drawable.l5, R.drawable.l6, R.drawable.l7,
			R.drawable.l8, R.drawable.l9, R.drawable.l10, R.drawable.l11, R.drawable.l12, R.drawable.l13,
			R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5, R.drawable.c6, R.drawable.c7,
			R.drawable.c8, R.drawable.c9, R.drawable.c10, R.drawable.c11, R.drawable.c12, R.drawable.c13,
			R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7,
			R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13 };
}
