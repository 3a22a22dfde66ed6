package kr.co.brarotia.matgo;

import java.util.Arrays;

import kr.co.brarotia.utility.ByteOrder;
import kr.co.brarotia.utility.Utils;

/**
 * The card-play rules of one round: deal, the hand card, the pile card, what the turn takes, the
 * captured piles and the round's save file. The PlayStates drive it step by step and read the
 * shared state in WhaToo; 99 marks an empty slot everywhere.
 */
public class MatGoPlay {
	public Calculate calculate;
	public GamePae gamePae;
	public MatGoAI matGoAI;
	public EatPae eatPae;
	public Mission mission;
	public MoveEatPae moveEatPae;
	public JokBo jokBo;

	/** Bytes of savePlayData's record that are used; the rest of the file stays 0. */
	private static final int SAVE_USED = 500;
	/** The bomb placeholder card owed to the hand. */
	private static final int DUMMY_PAE = 51;

	// 이번 턴 기록: 손패가 놓인 줄, 놓이기 전 그 줄의 같은 달 장수, 빈 자리에 놓였는지,
	// 뒤집은 패가 놓이기 전 그 줄의 장수, 폭탄으로 손에 채울 패 수
	private int handRow = 99;
	private int handCount;
	private boolean handAlone;
	private int giriCount;
	private int dummyOwed;

	public MatGoPlay() {
		gamePae = new GamePae();
		eatPae = new EatPae();
		jokBo = new JokBo();
		calculate = new Calculate(this);
		mission = new Mission(this);
		moveEatPae = new MoveEatPae(this);
		matGoAI = new MatGoAI(this);

		initDataWhaToo();
	}

	/* ▶ 새 판 초기화. winner, nagari, push 는 다음 판으로 넘어가므로 그대로 둔다. */
	public void initDataWhaToo() {
		gamePae.init();
		eatPae.init();
		jokBo.init();
		calculate.init();
		mission.init();
		moveEatPae.init();
		matGoAI.init();

		WhaToo.throw_count = 0;
		WhaToo.giri_pae_count = 0;
		MatGoUtils.array_Init(WhaToo.throwPae, 99);
		MatGoUtils.array_Init(WhaToo.giriPae, 99);
		WhaToo.throwPaePosi = 99;
		WhaToo.emptyBottom = 0;
		WhaToo.check_9P = 99;
		// move_9P 로 쌍피가 된 9월 열끗을 다시 열끗으로
		WhaToo.whaToo[32][1] = 2;

		initTurn();
	}

	public void distributeWhaToo(int say) {
		gamePae.distribute(say);
	}

	public boolean presidentWhaToo(int who) {
		return gamePae.presidentCheck(who);
	}

	/* ▶ 손패 단계 */

	// step 1: 낸 패와 같은 달의 바닥 줄과 빈 줄을 찾는다.
	public void eatCheckHandWhatoo(byte who) {
		initTurn();
		gamePae.initPoktanPae(99);

		WhaToo.throwPae[1] = findRow(WhaToo.throwPae[0]);
		WhaToo.throwPae[2] = 99;
		WhaToo.emptyBottom = findEmptyRow();
	}

	/**
	 * step 2: bomb (2 = three in hand and one on the floor, 1 = two and two) and shake (3 = three
	 * in hand, none on the floor). The cards are placed here, because the caller skips step 3
	 * after these codes. The other bomb cards stay in the hand until the effect clears their
	 * slots; saveGetWhaToo puts the placeholders there.
	 */
	public int effectCheckHandWhatoo(byte who) {
		int month = WhaToo.whaToo[WhaToo.throwPae[0]][0];
		int floor = (WhaToo.throwPae[1] == 99) ? 0 : monthCount(WhaToo.throwPae[1]);

		int[] slot = new int[3];
		int same = 0;
		for (int i = 0; i < 10 && same < 3; i++) {
			byte pae = gamePae.getPlayerPae(who, i);
			if (pae != 99 && WhaToo.whaToo[pae][0] == month) slot[same++] = i;
		}

		if (same == 2 && floor == 1) {
			setPoktan(0, who, slot[0]);
			setPoktan(1, who, slot[1]);
			gamePae.setPoktanPae(2, 0, WhaToo.throwPaePosi);
			gamePae.setPoktanPae(2, 1, WhaToo.throwPae[0]);

			// 이펙트가 +10, +20, +30 에 그리는 순서대로 쌓는다.
			addPae(WhaToo.throwPae[1], WhaToo.throwPae[0]);
			addPae(WhaToo.throwPae[1], gamePae.getPoktanPae(1, 1));
			addPae(WhaToo.throwPae[1], gamePae.getPoktanPae(0, 1));
			return bomb(who, 2, floor);
		} else if (same == 1 && floor == 2) {
			setPoktan(0, who, slot[0]);

			addPae(WhaToo.throwPae[1], WhaToo.throwPae[0]);
			addPae(WhaToo.throwPae[1], gamePae.getPoktanPae(0, 1));
			return bomb(who, 1, floor);
		} else if (same >= 2 && floor == 0) {
			// 흔들기. 같은 달 넉 장(대통령 후 계속)도 석 장만 보여준다.
			setPoktan(0, who, slot[0]);
			setPoktan(1, who, slot[1]);
			gamePae.setPoktanPae(2, 0, WhaToo.throwPaePosi);
			gamePae.setPoktanPae(2, 1, WhaToo.throwPae[0]);

			// emptyBottom 은 그대로 둔다: 이펙트가 그 자리에 내려놓는 모습을 그린다.
			gamePae.setBottomPae(WhaToo.emptyBottom, 0, WhaToo.throwPae[0]);
			handRow = WhaToo.emptyBottom;
			handAlone = true;
			calculate.multiplyDoubleValue(who, 0, 2);
			return 3;
		}
		return 0;
	}

	// step 3: 낸 패를 놓고, 석 장 더미를 먹으면 4, 두 장 중 고르기면 5.
	public int throwHandWhatoo(byte who) {
		if (WhaToo.throwPae[1] != 99) {
			handRow = WhaToo.throwPae[1];
			handCount = monthCount(handRow);
			addPae(handRow, WhaToo.throwPae[0]);

			if (handCount == 3) return 4;
			if (handCount == 2) return 5;
		} else {
			gamePae.setBottomPae(WhaToo.emptyBottom, 0, WhaToo.throwPae[0]);
			handRow = WhaToo.emptyBottom;
			handAlone = true;
		}
		return 0;
	}

	/* ▶ 뒤집은 패 단계 */

	// step 6: 손패가 놓인 뒤의 바닥에서 같은 달 줄과 빈 줄을 다시 찾는다.
	public void eatCheckGiriWhatoo(byte who) {
		WhaToo.giriPae[1] = findRow(WhaToo.giriPae[0]);
		WhaToo.giriPae[2] = 99;
		WhaToo.emptyBottom = findEmptyRow();
	}

	// step 9: 뒤집은 패는 놓기 전에 알릴 일이 없다.
	public int effectCheckGiriWhatoo(byte who) {
		return 0;
	}

	/**
	 * step 10: places the pile card, then 1 = jjok, 2 = ddadak, 3 = ppuk (all on the hand card's
	 * row), 4 = takes a 3-card stack, 5 = choice between two floor cards.
	 */
	public int throwGiriWhatoo(byte who) {
		int row = WhaToo.giriPae[1];

		if (row == 99) {
			gamePae.setBottomPae(WhaToo.emptyBottom, 0, WhaToo.giriPae[0]);
			return 0;
		}

		giriCount = monthCount(row);
		addPae(row, WhaToo.giriPae[0]);

		if (row == handRow) {
			if (handAlone) return 1;
			if (handCount == 2) return 2;
			if (handCount == 1) return 3;
		} else {
			if (giriCount == 3) return 4;
			if (giriCount == 2) return 5;
		}
		return 0;
	}

	/**
	 * step 13: takes what the turn won into who's piles and compacts the rows. throwPae[2] and
	 * giriPae[2] pick the floor card taken from a 2-card row: 1 takes column 0, otherwise column 1.
	 */
	public void saveGetWhaToo(byte who) {
		int giriRow = WhaToo.giriPae[1];

		if (handRow != 99) {
			if (dummyOwed > 0 || handCount == 3) {
				takeRow(who, handRow, 99, handCount == 3);
			} else if (giriRow == handRow) {
				// 쪽(빈 자리, 0장)과 따닥(2장)은 모두 먹고 뻑(1장)은 그대로 둔다.
				if (handCount != 1) takeRow(who, handRow, 99, false);
			} else if (!handAlone) {
				if (handCount == 2) takeRow(who, handRow, (WhaToo.throwPae[2] == 1) ? 1 : 0, false);
				else takeRow(who, handRow, 99, false);
			}
		}

		if (giriRow != 99 && giriRow != handRow) {
			if (giriCount == 2) takeRow(who, giriRow, (WhaToo.giriPae[2] == 1) ? 1 : 0, false);
			else takeRow(who, giriRow, 99, giriCount == 3);
		}

		// 폭탄으로 낸 손패 자리에 대신할 패를 채운다.
		for (int i = 0; i < dummyOwed; i++) {
			gamePae.setPlayerPae(who, gamePae.getPoktanPae(i, 0), DUMMY_PAE);
		}
		dummyOwed = 0;
	}

	/**
	 * Files one card under who by its kind at call time (card 32 is a ten until move_9P makes it
	 * a double pi), with its jokbo count and mission owner. Cards outside 0..50 are ignored.
	 */
	public void savePaeWhaToo(byte who, byte pae) {
		if (pae < 0 || pae >= WhaToo.count_PAE) return;

		int kind = WhaToo.whaToo[pae][1];
		switch (kind) {
		case 1:
			eatPae.setKwangEatPaeNum(who, eatPae.getEatPaeCount(who, WhaToo.KWANG), pae);
			eatPae.setEatPaeCount(who, WhaToo.KWANG, 1);
			jokBo.addJokboCount(WhaToo.KWANG3, who, 1);
			break;
		case 2:
			eatPae.setTenEatPaeNum(who, eatPae.getEatPaeCount(who, WhaToo.TEN), pae);
			eatPae.setEatPaeCount(who, WhaToo.TEN, 1);
			if (pae == 4 || pae == 12 || pae == 29) jokBo.addJokboCount(WhaToo.GODORI, who, 1);
			// 9월 열끗을 열끗으로 가져가면 쌍피로 쓸지 아직 정하지 않은 상태
			if (pae == 32) WhaToo.check_9P = who;
			break;
		case 3:
			eatPae.setFiveEatPaeNum(who, eatPae.getEatPaeCount(who, WhaToo.FIVE), pae);
			eatPae.setEatPaeCount(who, WhaToo.FIVE, 1);
			if (pae == 21 || pae == 33 || pae == 37) jokBo.addJokboCount(WhaToo.CHUNGDAN, who, 1);
			else if (pae == 1 || pae == 5 || pae == 9) jokBo.addJokboCount(WhaToo.HONGDAN, who, 1);
			else if (pae == 13 || pae == 17 || pae == 25) jokBo.addJokboCount(WhaToo.CHODAN, who, 1);
			break;
		case 4:
		case 5:
		case 6:
			// 피, 쌍피, 쓰리피는 한 줄에 모은다.
			eatPae.setPEatPaeNum(who, eatPae.getEatPaeCount(who, WhaToo.P) + eatPae.getEatPaeCount(who, WhaToo.P2)
					+ eatPae.getEatPaeCount(who, WhaToo.P3), pae);
			eatPae.setEatPaeCount(who, kind - 4 + WhaToo.P, 1);
			break;
		default:
			return;
		}

		for (int i = 0; i < 4; i++) {
			if (mission.getMainMissionPae(i, 0) == pae) mission.setMainMissionPae(i, 1, who);
		}
		for (int i = 0; i < 3; i++) {
			if (mission.getSubMissionPae(i, 0) == pae) mission.setSubMissionPae(i, 1, who);
		}
	}

	/**
	 * Score of who, then the go multipliers: [5] doubles from the third go on (x2, x4, ...) and
	 * [4] (go-bak, charged to a loser who went go) is 2 once who has gone go.
	 */
	public void calculateSaveWhatoo(int who) {
		calculate.calculate(who);

		int go = calculate.getGoCount(who);
		calculate.setDoubleValue(who, 5, (go < 3) ? 1 : 1 << (go - 2));
		calculate.setDoubleValue(who, 4, (go > 0) ? 2 : 1);
	}

	/* ▶ 판 저장 / 불러오기 (ints big-endian) */

	public void savePlayData(String fileName, int length) {
		byte[] data = new byte[length];
		int pos = 0;

		byte[] head = { WhaToo.now_player, WhaToo.winner, WhaToo.throw_count, WhaToo.giri_pae_count,
				WhaToo.check_9P, WhaToo.push, WhaToo.nagari, WhaToo.npcPushCheck, WhaToo.emptyBottom,
				WhaToo.throwPaePosi, WhaToo.throwPae[0], WhaToo.throwPae[1], WhaToo.throwPae[2],
				WhaToo.giriPae[0], WhaToo.giriPae[1], WhaToo.giriPae[2], WhaToo.whaToo[32][1] };
		pos = put(data, pos, head);

		for (int i = 0; i < 2; i++) pos = put(data, pos, gamePae.getPlayerPae(i));
		for (int i = 0; i < 12; i++) pos = put(data, pos, gamePae.getBottomPae(i));
		pos = put(data, pos, gamePae.getGiriPae());
		for (int i = 0; i < 2; i++) pos = put(data, pos, gamePae.getPresidentPae(i));
		for (int i = 0; i < 3; i++) pos = put(data, pos, gamePae.getPoktanPae(i));
		for (int i = 0; i < 2; i++) pos = put(data, pos, gamePae.getBbuckPae(i));

		for (int i = 0; i < 2; i++) pos = put(data, pos, eatPae.getKwangEatPaeNum(i));
		for (int i = 0; i < 2; i++) pos = put(data, pos, eatPae.getTenEatPaeNum(i));
		for (int i = 0; i < 2; i++) pos = put(data, pos, eatPae.getFiveEatPaeNum(i));
		for (int i = 0; i < 2; i++) pos = put(data, pos, eatPae.getPEatPaeNum(i));
		for (int i = 0; i < 2; i++) pos = put(data, pos, eatPae.getEatPaeCount(i));

		for (int i = 0; i < 2; i++) pos = put(data, pos, jokBo.getJokboCount(i));
		pos = put(data, pos, jokBo.getJokboEvent());

		pos = put(data, pos, calculate.getGoCount());
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 12; j++, pos += 4) ByteOrder.setInt(data, pos, calculate.getDoubleValue(i, j));
		}
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 2; j++, pos += 4) ByteOrder.setInt(data, pos, calculate.getScore(i, j));
		}
		ByteOrder.setInt(data, pos, calculate.getTempScore());
		pos += 4;

		for (int i = 0; i < 4; i++) pos = put(data, pos, mission.getMainMissionPae(i));
		for (int i = 0; i < 3; i++) pos = put(data, pos, mission.getSubMissionPae(i));
		pos = put(data, pos, mission.getMainMissionDouble());
		pos = put(data, pos, mission.getSubMissionDouble());

		data[pos++] = moveEatPae.getP();
		pos = put(data, pos, moveEatPae.getPlusP());
		for (int i = 0; i < 3; i++) pos = put(data, pos, moveEatPae.getPlusPae(i));

		for (int i = 0; i < 12; i++) data[pos++] = (byte) matGoAI.getEatState(i);

		Utils.file_Write(data, fileName);
	}

	// A missing or short file leaves the state as it is.
	public void loadPlayData(String fileName, int length) {
		byte[] data = Utils.file_Read(fileName);
		if (data == null || data.length < SAVE_USED) return;
		int pos = 0;

		WhaToo.now_player = data[pos++];
		WhaToo.winner = data[pos++];
		WhaToo.throw_count = data[pos++];
		WhaToo.giri_pae_count = data[pos++];
		WhaToo.check_9P = data[pos++];
		WhaToo.push = data[pos++];
		WhaToo.nagari = data[pos++];
		WhaToo.npcPushCheck = data[pos++];
		WhaToo.emptyBottom = data[pos++];
		WhaToo.throwPaePosi = data[pos++];
		for (int i = 0; i < 3; i++) WhaToo.throwPae[i] = data[pos++];
		for (int i = 0; i < 3; i++) WhaToo.giriPae[i] = data[pos++];
		WhaToo.whaToo[32][1] = data[pos++];

		for (int i = 0; i < 2; i++, pos += 10) gamePae.setPlayerPae(i, get(data, pos, 10));
		for (int i = 0; i < 12; i++, pos += 7) gamePae.setBottomPae(i, get(data, pos, 7));
		gamePae.setGiriPae(get(data, pos, gamePae.getGiriPaeArrayLength()));
		pos += gamePae.getGiriPaeArrayLength();
		for (int i = 0; i < 2; i++, pos += 2) gamePae.setPresidentPae(i, get(data, pos, 2));
		for (int i = 0; i < 3; i++, pos += 2) gamePae.setPoktanPae(i, get(data, pos, 2));
		for (int i = 0; i < 2; i++, pos += 3) gamePae.setBbuckPae(i, get(data, pos, 3));

		for (int i = 0; i < 2; i++, pos += 5) eatPae.setKwangEatPaeNum(i, get(data, pos, 5));
		for (int i = 0; i < 2; i++, pos += 9) eatPae.setTenEatPaeNum(i, get(data, pos, 9));
		for (int i = 0; i < 2; i++, pos += 10) eatPae.setFiveEatPaeNum(i, get(data, pos, 10));
		for (int i = 0; i < 2; i++, pos += WhaToo.count_P) eatPae.setPEatPaeNum(i, get(data, pos, WhaToo.count_P));
		for (int i = 0; i < 2; i++, pos += 6) eatPae.setEatPaeCount(i, get(data, pos, 6));

		for (int i = 0; i < 2; i++, pos += 5) jokBo.setJokboCount(i, get(data, pos, 5));
		jokBo.setJokboEvent(get(data, pos, 7));
		pos += 7;

		calculate.setGoCount(get(data, pos, 2));
		pos += 2;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 12; j++, pos += 4) calculate.setDoubleValue(i, j, ByteOrder.getInt(data, pos));
		}
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 2; j++, pos += 4) calculate.setScore(i, j, ByteOrder.getInt(data, pos));
		}
		calculate.setTempScore(ByteOrder.getInt(data, pos));
		pos += 4;

		for (int i = 0; i < 4; i++, pos += 2) mission.setMainMissionPae(i, get(data, pos, 2));
		for (int i = 0; i < 3; i++, pos += 2) mission.setSubMissionPae(i, get(data, pos, 2));
		mission.setMainMissionDouble(get(data, pos, 2));
		mission.setSubMissionDouble(get(data, pos + 2, 2));
		pos += 4;

		moveEatPae.setP(data[pos++]);
		moveEatPae.setPlusP(get(data, pos, WhaToo.count_P));
		pos += WhaToo.count_P;
		for (int i = 0; i < 3; i++, pos += 10) moveEatPae.setPlusPae(i, get(data, pos, 10));

		for (int i = 0; i < 12; i++) matGoAI.setEatState(i, data[pos++]);

		initTurn();
	}

	/* ▶ 내부 함수 */

	private void initTurn() {
		handRow = 99;
		handCount = 0;
		handAlone = false;
		giriCount = 0;
		dummyOwed = 0;
	}

	// The return code equals the placeholders owed: 1 for a 2-card bomb, 2 for a 3-card bomb.
	private int bomb(byte who, int owed, int floor) {
		handRow = WhaToo.throwPae[1];
		handCount = floor;
		dummyOwed = owed;
		calculate.multiplyDoubleValue(who, 0, 2);
		return owed;
	}

	private void setPoktan(int index, byte who, int slot) {
		gamePae.setPoktanPae(index, 0, slot);
		gamePae.setPoktanPae(index, 1, gamePae.getPlayerPae(who, slot));
	}

	// 같은 달(1~12월) 패가 0열에 있는 줄, 없으면 99. 보너스 패와 51은 항상 99.
	private byte findRow(byte pae) {
		int month = WhaToo.whaToo[pae][0];
		if (month > 12) return 99;
		for (int i = 0; i < 12; i++) {
			byte bottom = gamePae.getBottomPae(i, 0);
			if (bottom != 99 && WhaToo.whaToo[bottom][0] == month) return (byte) i;
		}
		return 99;
	}

	private byte findEmptyRow() {
		for (int i = 0; i < 12; i++) {
			if (gamePae.getBottomPae(i, 0) == 99) return (byte) i;
		}
		return 99;
	}

	// 보너스 패를 뺀 줄의 장수
	private int monthCount(int row) {
		int count = 0;
		for (int i = 0; i < 7; i++) {
			byte pae = gamePae.getBottomPae(row, i);
			if (pae != 99 && WhaToo.whaToo[pae][0] <= 12) count++;
		}
		return count;
	}

	private void addPae(int row, int pae) {
		for (int i = 0; i < 7; i++) {
			if (gamePae.getBottomPae(row, i) == 99) {
				gamePae.setBottomPae(row, i, pae);
				return;
			}
		}
	}

	/**
	 * Takes every card of the row except column stay (99: none) and leaves the kept card in
	 * column 0. A taken 3-card stack clears the AI's marker for its month.
	 */
	private void takeRow(byte who, int row, int stay, boolean stack) {
		byte keep = 99;
		if (stack) matGoAI.setEatState(WhaToo.whaToo[gamePae.getBottomPae(row, 0)][0] - 1, 0);

		for (int i = 0; i < 7; i++) {
			byte pae = gamePae.getBottomPae(row, i);
			if (pae == 99) continue;
			if (i == stay) keep = pae;
			else savePaeWhaToo(who, pae);
			gamePae.setBottomPae(row, i, 99);
		}
		gamePae.setBottomPae(row, 0, keep);
	}

	private static int put(byte[] data, int pos, byte[] src) {
		System.arraycopy(src, 0, data, pos, src.length);
		return pos + src.length;
	}

	private static byte[] get(byte[] data, int pos, int size) {
		return Arrays.copyOfRange(data, pos, pos + size);
	}
}
