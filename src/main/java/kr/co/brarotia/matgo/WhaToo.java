/*
 * Holds game-wide constants and static state read by the package: index codes for piles and jokbo
 * sets, card sizes and screen positions, and the whaToo table of [month, kind] per card. It also
 * holds mutable fields for throws, the bottom cards, the turn and bets. Several constant groups
 * reuse the same small numbers, so a value means only what the method reading it expects.
 */
package kr.co.brarotia.matgo;

public class WhaToo {
	// true false
	public static final int FAIL = 5, SUCCESS = 3;
	public static final int E_SUCCESS = 3,      E_BISANG = 1;
	public static final int GODORI = 0,         CHUNGDAN = 1;
	public static final int HONGDAN = 2,        CHODAN = 3;
	/**
	 * Pile indices 0 to 5 passed to getEatPaeCount; pick_P maps pi kinds 4, 5 and 6 onto P, P2 and
	 * P3 through kind-4+P.
	 */
	public static final int KWANG = 0,          TEN = 1;
	public static final int FIVE = 2,           P = 3;
	public static final int P2 = 4,             P3 = 5;
	public static final int KWANG3 = 4,			KWANG4 = 5;
	public static final int KWANG5 = 6, 		BREAK = 4;

	public static final int count_PAE = 51;
	/**
	 * Size of the pi pile in EatPae and of plus_p_check in MoveEatPae.
	 */
	public static final int count_P = 28;
	public static final int count_PAE_img = 52;

	public static final int bPAE_W = 112;
	public static final int bPAE_H = 175;
	public static final int mPAE_W = 89;
	public static final int mPAE_H = 137;
	public static final int sPAE_W = 67;
	public static final int sPAE_H = 104;
	
	public static final int[] playPAE_XY = { -357, 290 };
	
	public static final int[][] bottomPAE_XY =  {	{ -171, -134 },	{ 74, -134 },
													{ -171, -310 }, { 74, -310 },
													{ -334, -310 },	{ -334, -134 },
													{ 231, -310 }, 	{ 231, -134 },
													{ -252, -384 }, { -252, -58 },
													{ 152, -384 }, 	{ 152, -58 } };
	
	public static final int[][] eatPAE_XY = {	{ -347, -225, -80,  78 },
												{  174, -557 } };
	
	public static final int[] giriPAE_XY = {	-45, -220 };
	
	// [card][0 month, 1 kind]
	public static byte[][] whaToo = { 	{ 1, 1 },	{ 1, 3 },	{ 1, 4 },	{ 1, 4 },
										{ 2, 2 },	{ 2, 3 },	{ 2, 4 },	{ 2, 4 },
										{ 3, 1 },	{ 3, 3 },	{ 3, 4 },	{ 3, 4 },
										{ 4, 2 },	{ 4, 3 },	{ 4, 4 },	{ 4, 4 },
										{ 5, 2 },	{ 5, 3 },	{ 5, 4 },	{ 5, 4 },
										{ 6, 2 },	{ 6, 3 },	{ 6, 4 },	{ 6, 4 },
										{ 7, 2 },	{ 7, 3 },	{ 7, 4 },	{ 7, 4 },
										{ 8, 1 },	{ 8, 2 },	{ 8, 4 },	{ 8, 4 },
										{ 9, 2 },	{ 9, 3 },	{ 9, 4 },	{ 9, 4 },
										{ 10, 2 },	{ 10, 3 },	{ 10, 4 },	{ 10, 4 },
										{ 11, 1 },	{ 11, 5 },	{ 11, 4 },	{ 11, 4 },
										{ 12, 1 },	{ 12, 2 },	{ 12, 3 },	{ 12, 5 },
										{ 13, 5 },	{ 13, 5 },	{ 13, 6 },	{ 14, 7 } };
	/**
	 * These fields are static and not final, so a single copy is shared by every game in the same
	 * JVM, and a write from any class is seen by all of them.
	 */
	public static byte[] throwPae = new byte[3];
	public static byte throwPaePosi;
	public static byte throw_count;
	
	public static byte emptyBottom, giri_pae_count;
	public static byte now_player, winner;
	public static byte[] giriPae = new byte[3];
	
	public static byte push;
	public static byte npcPushCheck;
	/**
	 * Player index that holds the card-32 mark; pick_Ten passes it to the taker when card 32 is
	 * taken from its holder.
	 */
	public static byte check_9P;

	// 나가리 체크;
	public static byte nagari;
	
	public static int[] push_money = new int[13];
}
