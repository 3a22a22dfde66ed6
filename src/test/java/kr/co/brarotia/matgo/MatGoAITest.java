package kr.co.brarotia.matgo;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class MatGoAITest {
	private static final byte NPC = 1;
	private static final int SHARP = 500;

	private MatGoPlay play;
	private MatGoAI ai;

	@Before
	public void setUp() {
		play = new MatGoPlay();
		play.gamePae.init();		// hands and floor stay 99 until dealt
		play.eatPae.init();
		play.jokBo.init();
		play.calculate.init();
		play.mission.init();
		ai = play.matGoAI;
		ai.init();
	}

	private void hand(int who, int... cards) {
		for (int i = 0; i < 10; i++) play.gamePae.setPlayerPae(who, i, i < cards.length ? cards[i] : 99);
	}

	private void row(int r, int... cards) {
		for (int j = 0; j < 7; j++) play.gamePae.setBottomPae(r, j, j < cards.length ? cards[j] : 99);
	}

	@Test
	public void possibleCodesDarkenOnlyCardsThatTakeNothing() {
		row(0, 2);				// 1월 1장
		row(1, 5, 6);			// 2월 2장
		row(2, 9, 10, 11);		// 3월 3장
		hand(0, 0, 4, 8, 48, 12, 16, 17, 20, 21, 22);
		ai.possible_eat_pae((byte) 0);

		int[] expected = { 1, 2, 3, 4, 5, 6, 6, 7, 7, 7 };
		for (int i = 0; i < 10; i++) assertEquals("slot " + i, expected[i], ai.getEatPossiblePae(0, i));

		hand(0, 12);
		ai.possible_eat_pae((byte) 0);
		assertEquals(0, ai.getEatPossiblePae(0, 1));		// 빈 슬롯
	}

	@Test
	public void throwOrderIsBonusThenStackOrBombThenBestCapture() {
		row(0, 0);				// 1월 광
		row(1, 6);				// 2월 피
		row(2, 8, 9, 10);		// 3월 3장 (뻑)
		row(3, 26, 27);			// 7월 피 2장
		hand(NPC, 7, 2, 11, 24, 25, 48);

		assertEquals(5, ai.ai_ThrowPae(NPC, SHARP));		// 보너스패
		play.gamePae.setPlayerPae(NPC, 5, 99);
		assertEquals(2, ai.ai_ThrowPae(NPC, SHARP));		// 쌓인 3장이 폭탄보다 값지다
		play.gamePae.setPlayerPae(NPC, 2, 99);
		int bomb = ai.ai_ThrowPae(NPC, SHARP);				// 폭탄이 광 먹기보다 먼저
		assertTrue(bomb == 3 || bomb == 4);
		play.gamePae.setPlayerPae(NPC, 3, 99);
		play.gamePae.setPlayerPae(NPC, 4, 99);
		assertEquals(1, ai.ai_ThrowPae(NPC, SHARP));		// 피보다 광
	}

	@Test
	public void missionCardOutweighsAnOrdinaryCapture() {
		row(0, 16);				// 5월 열끗
		row(1, 13);				// 4월 띠 (초단)
		hand(NPC, 18, 14);
		assertEquals(1, ai.ai_ThrowPae(NPC, SHARP));
		for (int i = 0; i < 4; i++) play.mission.setMainMissionPae(i, 0, 16 + i);
		assertEquals(0, ai.ai_ThrowPae(NPC, SHARP));
	}

	@Test
	public void placeholderOnlyWhenNothingCanBeTakenThenCheapestDiscard() {
		row(0, 5);
		hand(NPC, 0, 51, 6);
		assertEquals(2, ai.ai_ThrowPae(NPC, SHARP));		// 먹을 수 있으면 먹는다
		row(0);
		assertEquals(1, ai.ai_ThrowPae(NPC, SHARP));		// 더미패
		play.gamePae.setPlayerPae(NPC, 1, 99);
		assertEquals(2, ai.ai_ThrowPae(NPC, SHARP));		// 광보다 피를 버린다
		hand(NPC, 7, 20, 21, 22);
		assertEquals(3, ai.ai_ThrowPae(NPC, SHARP));		// 흔들기가 같은 값의 피 버리기보다 낫다
	}

	@Test
	public void neverReturnsAnEmptySlotAtAnyLevel() {
		row(0, 0);
		row(1, 45, 47);
		byte[] cards = { 99, 3, 99, 40, 99, 51, 46, 99, 30, 99 };
		play.gamePae.setPlayerPae(NPC, cards);
		for (int n = 0; n < 200; n++) {
			int slot = ai.ai_ThrowPae(NPC, n % 100);
			assertNotEquals(99, play.gamePae.getPlayerPae(NPC, slot));
		}
	}

	@Test
	public void samePaeTakesTheMoreValuableColumn() {
		row(0, 2, 0);			// 피, 광
		assertEquals(0, ai.ai_SamePae((byte) 0, NPC));
		row(0, 1, 3);			// 홍단 띠, 피
		assertEquals(1, ai.ai_SamePae((byte) 0, NPC));
	}

	@Test
	public void goStopWeighsThreatsGoCountAndCardsLeft() {
		hand(NPC, 0, 4, 8, 12, 16, 20);
		play.calculate.setScore(1, 0, 8);
		play.calculate.setScore(0, 0, 2);
		assertTrue(ai.ai_GoStop(NPC));

		play.calculate.setScore(0, 0, 5);					// 한 장이면 7점
		assertFalse(ai.ai_GoStop(NPC));

		play.calculate.setScore(0, 0, 2);
		play.jokBo.addJokboCount(WhaToo.GODORI, 0, 2);		// 고도리 한 장 남음
		assertFalse(ai.ai_GoStop(NPC));
		play.jokBo.addJokboCount(WhaToo.GODORI, 1, 1);		// 막혔다
		assertTrue(ai.ai_GoStop(NPC));

		play.calculate.setScore(0, 0, 4);
		assertTrue(ai.ai_GoStop(NPC));
		play.calculate.setScore(1, 0, 15);					// 큰 점수는 지킨다
		assertFalse(ai.ai_GoStop(NPC));
		play.calculate.setScore(1, 0, 8);
		play.calculate.addGoCount(1, 2);					// 고박이 무겁다
		assertFalse(ai.ai_GoStop(NPC));

		play.calculate.setScore(0, 0, 0);
		hand(NPC, 0, 4);
		assertFalse(ai.ai_GoStop(NPC));						// 남은 패가 적다
	}

	private boolean nineP(int ten, int p, int otherP) {
		play.eatPae.init();
		play.eatPae.setEatPaeCount(1, WhaToo.TEN, ten);
		play.eatPae.setEatPaeCount(1, WhaToo.P, p);
		play.eatPae.setEatPaeCount(0, WhaToo.P, otherP);
		return ai.ai_9p(NPC);
	}

	@Test
	public void ninePTurnsIntoDoublePiOnlyWhenItPays() {
		assertTrue(nineP(4, 9, 0));		// 피 11장: 2점 더
		assertFalse(nineP(6, 3, 0));	// 열끗 점수를 잃는다
		assertTrue(nineP(5, 6, 10));	// 피박을 면한다
		assertFalse(nineP(5, 6, 5));	// 피박이 아니다
	}
}
