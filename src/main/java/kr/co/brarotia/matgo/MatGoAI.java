package kr.co.brarotia.matgo;

/**
 * The computer opponent's decisions and the hand hints shown to the player.
 * eat_possible codes per hand slot: 0 empty, 1/2/3 the floor row of its month holds 1/2/3 cards,
 * 4 bonus card or placeholder 51, 5/6/7 no floor row of its month with 1/2/3 (or more) cards of
 * that month in the hand. ViewerPlay darkens 5, 6 and 7.
 */
public class MatGoAI {
	private byte[] eat_state = new byte[12];				// 월별: 바닥에 같은 월 3장이 쌓여 있으면 2
	private byte[][] eat_possible = new byte[2][10];		// 손패 슬롯별 이번 턴에 할 수 있는 일
	MatGoPlay matGoPlay;

	public MatGoAI(MatGoPlay matGoPlay) {
		this.matGoPlay = matGoPlay;
	}

	public void init() {
		MatGoUtils.array_Init(eat_state, 0);
		MatGoUtils.array_Init(eat_possible, 0);
	}

	public int getEatState(int monthIndex) {
		return eat_state[monthIndex];
	}

	public void setEatState(int monthIndex, int value) {
		eat_state[monthIndex] = (byte) value;
	}

	/* ▶ possible_eat_pae(byte who) : 손패 각 슬롯이 바닥에 대해 할 수 있는 일을 기록
	 */
	public void possible_eat_pae(byte who) {
		for (int i = 0; i < 10; i++) {
			byte pae = matGoPlay.gamePae.getPlayerPae(who, i);
			if (pae == 99) {
				eat_possible[who][i] = 0;
			} else if (pae >= 48) {
				eat_possible[who][i] = 4;							// 보너스패, 더미패
			} else {
				int month = WhaToo.whaToo[pae][0];
				int bottom = countRow(findBottomRow(month), month);
				if (bottom > 0) eat_possible[who][i] = (byte) bottom;
				else eat_possible[who][i] = (byte) Math.min(7, 4 + countHand(who, month));
			}
		}
	}

	public int getEatPossiblePae(int who, int slot) {
		return eat_possible[who][slot];
	}

	/* ▶ ai_ThrowPae(byte who, int npc_count) : 컴퓨터가 낼 손패 슬롯
	 * 단계(보너스패 > 폭탄, 쌓인 3장 > 먹기 > 더미패 > 버리기)를 먼저, 같은 단계에서는 가치로 고른다.
	 * npc_count가 낮을수록 가치에 섞는 흔들림이 크고, 80 이상이면 흔들림이 없다.
	 */
	public byte ai_ThrowPae(byte who, int npc_count) {
		int noise = (npc_count >= 80) ? 0 : (80 - npc_count) / 5;
		int best = 99;
		int bestScore = Integer.MIN_VALUE;

		for (int i = 0; i < 10; i++) {
			byte pae = matGoPlay.gamePae.getPlayerPae(who, i);
			if (pae == 99) continue;

			int score = throwScore(who, pae) + MatGoUtils.getRandomInt(noise + 1);
			if (score > bestScore) {
				bestScore = score;
				best = i;
			}
		}
		return (byte) best;
	}

	// 손패 한 장을 냈을 때의 점수: 단계는 1000 단위, 그 안에서는 얻는 패의 가치
	private int throwScore(int who, byte pae) {
		if (pae >= 48 && pae <= 50) return 4000;			// 보너스패: 먹고 한 번 더
		if (pae == 51) return 1000;							// 더미패: 바닥에 패를 주지 않고 뒤집기만

		int month = WhaToo.whaToo[pae][0];
		int row = findBottomRow(month);
		int bottom = countRow(row, month);
		int hand = countHand(who, month) - 1;				// 내는 패를 뺀 같은 월 손패
		int value = getPaeValue(pae);

		// 쌓인 3장 먹기 또는 폭탄(손 2 + 바닥 2, 손 3 + 바닥 1)
		if (bottom == 3 || (bottom > 0 && bottom + hand == 3))
			return 3000 + value + rowValue(row);
		// 바닥 2장이면 둘 중 좋은 쪽을 가져간다
		if (bottom == 2)
			return 2000 + value + Math.max(getPaeValue(matGoPlay.gamePae.getBottomPae(row, 0)), getPaeValue(matGoPlay.gamePae.getBottomPae(row, 1)));
		if (bottom == 1)
			return 2000 + value + rowValue(row);

		// 먹을 것이 없다: 덜 아까운 패를 버린다. 같은 월이 손에 더 있으면 다시 먹을 수 있고, 2장 더 있으면 흔들기
		return -value + ((hand >= 2) ? 5 : hand * 2);
	}

	/* ▶ ai_SamePae(byte row, byte who) : 바닥 2장 중 가져갈 패
	 * 1 = 0열, 0 = 1열 (사람의 선택과 같은 뜻)
	 */
	public byte ai_SamePae(byte row, byte who) {
		int left = getPaeValue(matGoPlay.gamePae.getBottomPae(row, 0));
		int right = getPaeValue(matGoPlay.gamePae.getBottomPae(row, 1));
		return (byte) ((left >= right) ? 1 : 0);
	}

	/* ▶ ai_GoStop(byte who) : true = 고, false = 스톱
	 * 상대가 다음 한 번에 7점에 닿을 수 있으면 멈춘다. 고를 여러 번 했거나 점수가 크면 더 일찍 멈춘다.
	 */
	public boolean ai_GoStop(byte who) {
		int other = (who == 0) ? 1 : 0;
		int score = matGoPlay.calculate.getScore(who, 0);
		int go = matGoPlay.calculate.getGoCount(who);
		int otherScore = matGoPlay.calculate.getScore(other, 0);

		// 남은 손패가 2장 이하이면 더 얻을 것이 적다
		if (countHand(who, 0) <= 2) return false;

		// 상대가 한 번에 얻을 수 있는 점수: 보통 2점, 고도리 한 장 남으면 5점, 단이나 3광 한 장 남으면 3점
		int threat = 2;
		if (matGoPlay.jokBo.isJokbo(WhaToo.GODORI, other) == 2) threat = 5;
		else if (matGoPlay.jokBo.isJokbo(WhaToo.CHUNGDAN, other) == 2 || matGoPlay.jokBo.isJokbo(WhaToo.HONGDAN, other) == 2
				|| matGoPlay.jokBo.isJokbo(WhaToo.CHODAN, other) == 2 || matGoPlay.eatPae.getEatPaeCount(other, WhaToo.KWANG) == 2) threat = 3;

		int limit = 7;
		if (go >= 2) limit--;								// 고박이 무거워진다
		if (score >= 15) limit--;							// 큰 점수는 지킨다
		return otherScore + threat < limit;
	}

	/* ▶ ai_9p(byte who) : true = 9월 열끗(32)을 쌍피로
	 * 쌍피로 해서 점수가 늘거나, 피박(상대 피 10 이상, 내 피 1~7)을 면하면 쌍피로 한다.
	 */
	public boolean ai_9p(byte who) {
		int other = (who == 0) ? 1 : 0;
		int ten = matGoPlay.eatPae.getEatPaeCount(who, WhaToo.TEN);
		int p = getPCount(who);

		int asTen = ((ten >= 5) ? ten - 4 : 0) + ((p >= 10) ? p - 9 : 0);
		int asP = ((ten - 1 >= 5) ? ten - 5 : 0) + ((p + 2 >= 10) ? p - 7 : 0);
		boolean savePBak = getPCount(other) >= 10 && p >= 6 && p <= 7;

		return asP > asTen || savePBak;
	}

	/* ▶ ai_President(byte who) : true = 계속, false = 대통령으로 이기기
	 * 대부분 바로 이긴다. 열 번에 한 번만 계속 친다.
	 */
	public boolean ai_President(byte who) {
		return MatGoUtils.getRandomInt(10) == 0;
	}

	// 패의 가치: 광 > 고도리 새 > 단 띠 > 9월 열끗 > 쌍피 > 그 밖의 열끗, 띠 > 피. 미션패는 더 얹는다.
	private int getPaeValue(int pae) {
		if (pae < 0 || pae > 50) return 0;

		int value;
		switch (WhaToo.whaToo[pae][1]) {
			case 1:  value = (pae == 44) ? 16 : 20; break;					// 비광은 3광에서 2점
			case 2:  value = (pae == 4 || pae == 12 || pae == 29) ? 14 : ((pae == 32) ? 10 : 6); break;
			case 3:  value = (pae == 46) ? 5 : 11; break;					// 12월 띠만 단이 아니다
			case 5:  value = 8; break;
			case 6:  value = 10; break;
			default: value = 3; break;
		}
		if (isMissionPae(pae)) value += 6;
		return value;
	}

	private boolean isMissionPae(int pae) {
		for (int i = 0; i < 4; i++) {
			if (matGoPlay.mission.getMainMissionPae(i, 0) == pae) return true;
		}
		for (int i = 0; i < 3; i++) {
			if (matGoPlay.mission.getSubMissionPae(i, 0) == pae) return true;
		}
		return false;
	}

	// 바닥에서 month 월이 놓인 줄, 없으면 99
	private int findBottomRow(int month) {
		for (int r = 0; r < 12; r++) {
			byte pae = matGoPlay.gamePae.getBottomPae(r, 0);
			if (pae != 99 && WhaToo.whaToo[pae][0] == month) return r;
		}
		return 99;
	}

	// 줄에 있는 month 월 패 수 (얹힌 보너스패 제외)
	private int countRow(int row, int month) {
		int count = 0;
		if (row == 99) return count;
		for (int j = 0; j < 7; j++) {
			byte pae = matGoPlay.gamePae.getBottomPae(row, j);
			if (pae != 99 && WhaToo.whaToo[pae][0] == month) count++;
		}
		return count;
	}

	// 줄 전체(얹힌 보너스패 포함)의 가치
	private int rowValue(int row) {
		int value = 0;
		for (int j = 0; j < 7; j++) {
			byte pae = matGoPlay.gamePae.getBottomPae(row, j);
			if (pae != 99) value += getPaeValue(pae);
		}
		return value;
	}

	// 손패 중 month 월 패 수, month가 0이면 손패 전체 수
	private int countHand(int who, int month) {
		int count = 0;
		for (int i = 0; i < 10; i++) {
			byte pae = matGoPlay.gamePae.getPlayerPae(who, i);
			if (pae != 99 && (month == 0 || WhaToo.whaToo[pae][0] == month)) count++;
		}
		return count;
	}

	// 피 수 (쌍피 2, 쓰리피 3)
	private int getPCount(int who) {
		return matGoPlay.eatPae.getEatPaeCount(who, WhaToo.P) + matGoPlay.eatPae.getEatPaeCount(who, WhaToo.P2) * 2
				+ matGoPlay.eatPae.getEatPaeCount(who, WhaToo.P3) * 3;
	}
}
