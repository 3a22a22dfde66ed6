package kr.co.brarotia.matgo;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.brarotia.funmatgo.GameInfo;
import kr.co.brarotia.funmatgo.MainActivity;
import kr.co.brarotia.utility.Utils;

/**
 * The round rules of MatGoPlay, driven in the order PlayState_PLAY's runGAME_PLAY calls them.
 * Cards of month m are 4(m-1) .. 4(m-1)+3.
 */
@RunWith(RobolectricTestRunner.class)
public class MatGoPlayTest {
	private MatGoPlay p;

	@Before
	public void setUp() {
		WhaToo.winner = 0;
		WhaToo.nagari = 1;
		WhaToo.push = 1;
		p = new MatGoPlay();
		for (int r = 0; r < 12; r++) floor(r);
		hand(0);
		hand(1);
	}

	private void hand(int who, int... cards) {
		for (int i = 0; i < 10; i++) p.gamePae.setPlayerPae(who, i, i < cards.length ? cards[i] : 99);
	}

	private void floor(int row, int... cards) {
		for (int i = 0; i < 7; i++) p.gamePae.setBottomPae(row, i, i < cards.length ? cards[i] : 99);
	}

	private void assertRow(int row, int... cards) {
		byte[] expected = new byte[7];
		Arrays.fill(expected, (byte) 99);
		for (int i = 0; i < cards.length; i++) expected[i] = (byte) cards[i];
		assertArrayEquals("row " + row, expected, p.gamePae.getBottomPae(row));
	}

	private void assertCounts(int who, int... counts) {
		byte[] expected = new byte[6];
		for (int i = 0; i < 6; i++) expected[i] = (byte) counts[i];
		assertArrayEquals(expected, p.eatPae.getEatPaeCount(who));
	}

	/**
	 * Steps 1-10 of one turn (saveGetWhaToo is left to the test): returns the codes of the hand
	 * event check, the hand throw and the pile throw. Code 5 is answered with pickHand/pickGiri.
	 */
	private int[] play(int who, int slot, int giri, int pickHand, int pickGiri) {
		byte w = (byte) who;
		int event = 0, thrown = 0;
		WhaToo.now_player = w;
		WhaToo.throwPaePosi = (byte) slot;
		WhaToo.throwPae[0] = p.gamePae.getPlayerPae(who, slot);
		p.gamePae.setPlayerPae(who, slot, 99);

		p.eatCheckHandWhatoo(w);
		if (WhaToo.throwPae[0] != 51) {
			event = p.effectCheckHandWhatoo(w);
			if (event == 0) thrown = p.throwHandWhatoo(w);
			if (thrown == 5) WhaToo.throwPae[2] = (byte) pickHand;
		}
		WhaToo.giriPae[0] = (byte) giri;
		p.eatCheckGiriWhatoo(w);
		assertEquals(0, p.effectCheckGiriWhatoo(w));
		int flipped = p.throwGiriWhatoo(w);
		if (flipped == 5) WhaToo.giriPae[2] = (byte) pickGiri;
		return new int[] { event, thrown, flipped };
	}

	@Test
	public void capturesOneTwoThreeCardRowsAndTheChoice() {
		floor(0, 0);
		floor(1, 4, 5);
		floor(2, 8, 9, 10);
		floor(3, 12, 14);
		hand(0, 1, 6, 11);

		// 1-card row taken; the unmatched pile card lands on the first empty row
		assertArrayEquals(new int[] { 0, 0, 0 }, play(0, 0, 44, 0, 0));
		assertRow(4, 44);
		p.saveGetWhaToo((byte) 0);
		assertRow(0);
		assertRow(4, 44);

		// 2-card rows: 1 takes column 0, 0 takes column 1; the other card stays in column 0
		assertArrayEquals(new int[] { 0, 5, 5 }, play(0, 1, 13, 1, 0));
		assertRow(1, 4, 5, 6);
		p.saveGetWhaToo((byte) 0);
		assertRow(1, 5);
		assertRow(3, 12);

		// 3-card stack taken by the hand card
		assertArrayEquals(new int[] { 0, 4, 0 }, play(0, 2, 16, 0, 0));
		p.saveGetWhaToo((byte) 0);
		assertRow(2);
		assertRow(0, 16);

		assertCounts(0, 2, 1, 3, 4, 0, 0);
		assertEquals(8, p.eatPae.getKwangEatPaeNum(0, 1));
		assertEquals(4, p.eatPae.getTenEatPaeNum(0, 0));
		assertEquals(14, p.eatPae.getPEatPaeNum(0, 1));
	}

	@Test
	public void bombsAndShakePlaceCardsDoubleAndOwePlaceholders() {
		floor(0, 19);
		floor(1, 22, 23);
		hand(0, 16, 17, 18, 20, 21, 24, 25, 26);

		// 3-card bomb: placed at once, the other two stay in the hand until the turn is taken
		assertArrayEquals(new int[] { 2, 0, 0 }, play(0, 0, 40, 0, 0));
		assertRow(0, 19, 16, 18, 17);
		assertArrayEquals(new byte[] { 1, 17 }, p.gamePae.getPoktanPae(0));
		assertArrayEquals(new byte[] { 2, 18 }, p.gamePae.getPoktanPae(1));
		assertArrayEquals(new byte[] { 0, 16 }, p.gamePae.getPoktanPae(2));
		assertEquals(17, p.gamePae.getPlayerPae(0, 1));
		assertEquals(2, p.calculate.getDoubleValue(0, 0));
		p.saveGetWhaToo((byte) 0);
		assertRow(0);
		assertRow(2, 40);
		assertArrayEquals(new byte[] { 99, 51, 51, 20, 21, 24, 25, 26, 99, 99 }, p.gamePae.getPlayerPae(0));

		// 2-card bomb, with the pile card taking the single 40
		assertArrayEquals(new int[] { 1, 0, 0 }, play(0, 3, 41, 0, 0));
		assertRow(1, 22, 23, 20, 21);
		p.saveGetWhaToo((byte) 0);
		assertRow(1);
		assertRow(2);
		assertEquals(51, p.gamePae.getPlayerPae(0, 4));
		assertEquals(4, p.calculate.getDoubleValue(0, 0));
		assertCounts(0, 1, 2, 2, 4, 1, 0);

		// shake: lands on emptyBottom, which stays put for the effect; nothing is owed
		assertArrayEquals(new int[] { 3, 0, 0 }, play(0, 5, 36, 0, 0));
		assertRow(0, 24);
		assertEquals(24, p.gamePae.getPoktanPae(2, 1));
		p.saveGetWhaToo((byte) 0);
		assertEquals(8, p.calculate.getDoubleValue(0, 0));
		assertArrayEquals(new byte[] { 99, 51, 51, 99, 51, 99, 25, 26, 99, 99 }, p.gamePae.getPlayerPae(0));

		// the placeholder is a free flip: no hand card lands, the pile card takes the shaken card
		assertArrayEquals(new int[] { 0, 0, 0 }, play(0, 1, 27, 0, 0));
		p.saveGetWhaToo((byte) 0);
		assertRow(0);
		assertRow(1, 36);
		assertEquals(99, p.gamePae.getPlayerPae(0, 1));
	}

	@Test
	public void ppukJjokDdadakSweepAndStolenPi() {
		floor(0, 28);
		floor(1, 44);
		hand(0, 29, 32, 38);
		hand(1, 47);

		// ppuk: all three stay
		assertArrayEquals(new int[] { 0, 0, 3 }, play(0, 0, 30, 0, 0));
		p.saveGetWhaToo((byte) 0);
		assertRow(0, 28, 29, 30);
		assertCounts(0, 0, 0, 0, 0, 0, 0);
		p.matGoAI.setEatState(7, 2); // as giriPaeEvent records the ppuk

		// the pile card takes the ppuk stack, the hand card its pair: the floor is swept
		assertArrayEquals(new int[] { 0, 0, 4 }, play(1, 0, 31, 0, 0));
		p.saveGetWhaToo((byte) 1);
		assertTrue(p.gamePae.ssulCheck());
		assertCounts(1, 2, 1, 0, 2, 1, 0);
		assertEquals(0, p.matGoAI.getEatState(7));

		// jjok on an empty floor
		assertArrayEquals(new int[] { 0, 0, 1 }, play(0, 1, 33, 0, 0));
		p.saveGetWhaToo((byte) 0);
		assertTrue(p.gamePae.ssulCheck());

		// ddadak after the choice was already asked
		floor(0, 36, 37);
		assertArrayEquals(new int[] { 0, 5, 2 }, play(0, 2, 39, 1, 0));
		p.saveGetWhaToo((byte) 0);
		assertRow(0);
		assertCounts(0, 0, 2, 2, 2, 0, 0);

		// jjok + ddadak = 2 pi: the double pi is taken first and filed as a double pi
		p.moveEatPae.addP(2);
		assertTrue(p.moveEatPae.plus_p_Check((byte) 0, p.moveEatPae.getP()));
		p.moveEatPae.plusP((byte) 0);
		assertCounts(0, 0, 2, 2, 2, 1, 0);
		assertCounts(1, 2, 1, 0, 2, 0, 0);
		assertEquals(47, p.eatPae.getPEatPaeNum(0, 2));
	}

	@Test
	public void savePaeFilesByKindJokboMissionAndNineTen() {
		p.mission.setMainMissionPae(0, 0, 2);
		p.mission.setSubMissionPae(2, 0, 32);
		int[] cards = { 0, 8, 44, 4, 12, 29, 21, 33, 37, 1, 5, 9, 13, 17, 25, 2, 41, 50, 51, 99 };
		for (int c : cards) p.savePaeWhaToo((byte) 0, (byte) c);

		assertCounts(0, 3, 3, 9, 1, 1, 1);
		assertArrayEquals(new byte[] { 3, 3, 3, 3, 3 }, p.jokBo.getJokboCount(0));
		assertArrayEquals(new byte[] { 0, 8, 44, 99, 99 }, p.eatPae.getKwangEatPaeNum(0));
		assertEquals(50, p.eatPae.getPEatPaeNum(0, 2));
		assertEquals(0, p.mission.getMainMissionPae(0, 1));
		assertEquals(99, WhaToo.check_9P);

		// card 32 as a ten: 9P pending for its holder; after move_9P it is a double pi
		p.savePaeWhaToo((byte) 1, (byte) 32);
		assertEquals(1, WhaToo.check_9P);
		assertEquals(1, p.mission.getSubMissionPae(2, 1));
		p.moveEatPae.move_9P((byte) 1);
		WhaToo.check_9P = 100;
		p.savePaeWhaToo((byte) 1, (byte) 32);
		assertEquals(100, WhaToo.check_9P);
		assertCounts(1, 0, 0, 0, 0, 1, 0);

		// a new deal turns it back into a ten and keeps the carried winner, nagari and push
		WhaToo.winner = 1;
		WhaToo.nagari = 2;
		WhaToo.push = 4;
		p.initDataWhaToo();
		assertEquals(2, WhaToo.whaToo[32][1]);
		assertEquals(99, WhaToo.check_9P);
		assertCounts(1, 0, 0, 0, 0, 0, 0);
		assertEquals(99, p.mission.getSubMissionPae(2, 1));
		assertArrayEquals(new byte[] { 1, 2, 4 }, new byte[] { WhaToo.winner, WhaToo.nagari, WhaToo.push });
	}

	@Test
	public void calculateScoresAFinishedHandWithGoMultipliers() {
		int[] cards = { 0, 8, 44, 4, 12, 29, 2, 3, 6, 7, 10, 11, 14, 15, 18, 19 };
		for (int c : cards) p.savePaeWhaToo((byte) 0, (byte) c);
		p.savePaeWhaToo((byte) 1, (byte) 22);
		p.calculate.addGoCount(0, 3);
		p.calculate.addGoCount(1, 1);

		p.calculateSaveWhatoo(1);
		p.calculateSaveWhatoo(0);
		p.calculateSaveWhatoo(0);
		// 3 kwang with 44 = 2, godori 5, 10 pi = 1
		assertEquals(8, p.calculate.getScore(0, 0));
		assertEquals(2, p.calculate.getDoubleValue(0, 5));
		assertEquals(2, p.calculate.getDoubleValue(1, 4));
		assertEquals(1, p.calculate.getDoubleValue(1, 5));
		// go x2, loser's kwang-bak, pi-bak and go-bak
		assertEquals(16, p.calculate.getTotalDoubleValue(0));

		p.calculate.addGoCount(0, 1);
		p.calculateSaveWhatoo(0);
		assertEquals(4, p.calculate.getDoubleValue(0, 5));
	}

	@Test
	public void moneyBorrowsFromTheNextPlaceAsOftenAsAPlaceNeeds() {
		GameMoney money = new GameMoney();
		money.calculatePlus(100000L);
		money.calculateMinus(25000);
		assertArrayEquals(new int[] { 5000, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, money.getMoney());
	}

	@Test
	public void savedRoundLoadsBackWhole() {
		GameInfo.mainActivity = Robolectric.buildActivity(MainActivity.class).get();
		WhaToo.winner = 1;
		p.initDataWhaToo();
		p.mission.setMission(0);
		for (int s = 0; s < 7; s++) p.distributeWhaToo(s);
		p.savePaeWhaToo((byte) 0, p.mission.getMainMissionPae(1, 0));
		p.savePaeWhaToo((byte) 1, (byte) 32);
		p.savePaeWhaToo((byte) 1, (byte) 41);
		p.moveEatPae.move_9P((byte) 1);
		p.calculate.addGoCount(1, 2);
		p.calculate.multiplyDoubleValue(0, 0, 2);
		p.calculateSaveWhatoo(0);
		p.calculateSaveWhatoo(1);
		p.jokBo.setJokboEvent(4, 2);
		p.gamePae.setBbuckPae(1, 0, 3);
		p.moveEatPae.addP(3);
		p.moveEatPae.setPlusP(0, 41);
		p.moveEatPae.setPlusPae(1, 2, 7);
		p.matGoAI.setEatState(4, 2);
		WhaToo.now_player = 0;
		WhaToo.throw_count = 3;
		WhaToo.giri_pae_count = 6;
		WhaToo.nagari = 2;
		byte[] statics = { WhaToo.now_player, WhaToo.winner, WhaToo.throw_count, WhaToo.giri_pae_count,
				WhaToo.check_9P, WhaToo.nagari, WhaToo.push, WhaToo.whaToo[32][1] };
		p.savePlayData("save_data5", 592);
		byte[] file = Utils.file_Read("save_data5");
		assertEquals(592, file.length);

		MatGoPlay q = new MatGoPlay();
		WhaToo.nagari = 1;
		q.loadPlayData("missing", 592);
		assertEquals(0, WhaToo.throw_count);
		q.loadPlayData("save_data5", 592);

		assertArrayEquals(statics, new byte[] { WhaToo.now_player, WhaToo.winner, WhaToo.throw_count,
				WhaToo.giri_pae_count, WhaToo.check_9P, WhaToo.nagari, WhaToo.push, WhaToo.whaToo[32][1] });
		for (int w = 0; w < 2; w++) {
			assertArrayEquals(p.gamePae.getPlayerPae(w), q.gamePae.getPlayerPae(w));
			assertArrayEquals(p.gamePae.getBbuckPae(w), q.gamePae.getBbuckPae(w));
			assertArrayEquals(p.eatPae.getKwangEatPaeNum(w), q.eatPae.getKwangEatPaeNum(w));
			assertArrayEquals(p.eatPae.getTenEatPaeNum(w), q.eatPae.getTenEatPaeNum(w));
			assertArrayEquals(p.eatPae.getFiveEatPaeNum(w), q.eatPae.getFiveEatPaeNum(w));
			assertArrayEquals(p.eatPae.getPEatPaeNum(w), q.eatPae.getPEatPaeNum(w));
			assertArrayEquals(p.eatPae.getEatPaeCount(w), q.eatPae.getEatPaeCount(w));
			assertArrayEquals(p.jokBo.getJokboCount(w), q.jokBo.getJokboCount(w));
			for (int j = 0; j < 12; j++) assertEquals(p.calculate.getDoubleValue(w, j), q.calculate.getDoubleValue(w, j));
			assertEquals(p.calculate.getScore(w, 0), q.calculate.getScore(w, 0));
		}
		for (int r = 0; r < 12; r++) assertArrayEquals(p.gamePae.getBottomPae(r), q.gamePae.getBottomPae(r));
		assertArrayEquals(p.gamePae.getGiriPae(), q.gamePae.getGiriPae());
		assertArrayEquals(p.jokBo.getJokboEvent(), q.jokBo.getJokboEvent());
		assertArrayEquals(p.calculate.getGoCount(), q.calculate.getGoCount());
		assertEquals(p.calculate.getTempScore(), q.calculate.getTempScore());
		for (int i = 0; i < 4; i++) assertArrayEquals(p.mission.getMainMissionPae(i), q.mission.getMainMissionPae(i));
		for (int i = 0; i < 3; i++) assertArrayEquals(p.mission.getSubMissionPae(i), q.mission.getSubMissionPae(i));
		assertArrayEquals(p.mission.getMainMissionDouble(), q.mission.getMainMissionDouble());
		assertArrayEquals(p.mission.getSubMissionDouble(), q.mission.getSubMissionDouble());
		assertEquals(p.moveEatPae.getP(), q.moveEatPae.getP());
		assertArrayEquals(p.moveEatPae.getPlusP(), q.moveEatPae.getPlusP());
		assertArrayEquals(p.moveEatPae.getPlusPae(1), q.moveEatPae.getPlusPae(1));
		assertEquals(p.matGoAI.getEatState(4), q.matGoAI.getEatState(4));

		// everything written is read back: saving the loaded round gives the same file
		q.savePlayData("save_copy", 592);
		assertArrayEquals(file, Utils.file_Read("save_copy"));
	}
}
