package kr.co.brarotia.matgo;

/**
 * Counts per player (row 0 or 1) for five jokbo kinds. It also keeps one event array for the
 * current turn.
 */
public class JokBo {
	private byte[][] eat_jokbo_count = new byte[2][5]; // 플레이어와 컴퓨터가 먹은 족보 개수
	private byte[] jokbo_event_check = new byte[7];   // 자기턴의 족보 이벤트 발생상태

	public void init() {
		MatGoUtils.array_Init(eat_jokbo_count, 0);
		MatGoUtils.array_Init(jokbo_event_check, 0);
	}

	/* ▶ isJokbo(int jokbo, int winnerOrright) : 족보확인
	 * 3: 족보 완성, 4: 나와 상대방 모두 해당 족보 패가 있는 상태, 5: 상대방만 있는 상태
	 * 그 외에는 보유 개수를 돌려준다.
	 * return값을 기준으로 상황에 따른 처리 가능
	 */
	public int isJokbo(int jokbo, int winnerOrright) {

		// The opponent is taken as the other of 0 and 1, so winnerOrright must be 0 or 1.
		int other = winnerOrright == 0 ? 1 : 0;

		// An own count of exactly 3 returns 3 whatever the opponent holds. Otherwise 4 means both
		// hold some, 5 means only the opponent does, and own counts of 0 to 2 are returned as they
		// are.
		if (eat_jokbo_count[winnerOrright][jokbo] == 3) {
			return 3;
		} else {
			if (eat_jokbo_count[winnerOrright][jokbo] > 0 && eat_jokbo_count[other][jokbo] > 0) {
				return 4;
			} else if(eat_jokbo_count[other][jokbo] > 0) {
				return 5;
			} else {
				return eat_jokbo_count[winnerOrright][jokbo];
			}
		}

	}

	/* ▶ addJokboCount(int jokbo, int winnerOrright, int setCount)
	 *	카운트에 setCount를 더한다. 0 미만은 0, 최대 3(4번 족보는 5)으로 제한.
	 */
	public void addJokboCount(int jokbo, int winnerOrright, int setCount) {
		// The byte sum is narrowed back before clamping. Example: 2 + 2 gives 4, cut to 3 for
		// kinds 0 to 3 but kept for kind 4, where 6 would be cut to 5. A total below zero ends at
		// 0.
		eat_jokbo_count[winnerOrright][jokbo] += setCount;
		if (eat_jokbo_count[winnerOrright][jokbo] < 0) {
			eat_jokbo_count[winnerOrright][jokbo] = 0;
		} else if (eat_jokbo_count[winnerOrright][jokbo] > 3) {
			if (jokbo == WhaToo.KWANG3) {
				if (eat_jokbo_count[winnerOrright][jokbo] > 5) {
					eat_jokbo_count[winnerOrright][jokbo] = 5;
				}
			} else {
				eat_jokbo_count[winnerOrright][jokbo] = 3;
			}
		}
	}

	public byte[] getJokboCount(int winnerOrright) {
		return eat_jokbo_count[winnerOrright];
	}

	public void setJokboCount(int winnerOrright, byte[] jokboCount) {
		System.arraycopy(jokboCount, 0, this.eat_jokbo_count[winnerOrright], 0, jokboCount.length);
	}

	/* ▶ jokbo_Check(byte winnerOrright) : 족보카드 개수를 확인해 족보 이벤트 상태를 기록.
	 * winnerOrright : 현재 턴 플레이어/ 오른쪽사람 들어감
	 */
	public void jokbo_Check(byte winnerOrright) {

		byte other = (byte) (winnerOrright == 0 ? 1 : 0);

		// For kinds 0 to 3, event 1 is set once when this player holds exactly two and the
		// opponent none. Event 3 is set at three held unless the slot already holds 4. Nothing
		// here writes 4; it comes through setJokboEvent and stops a repeat of 3.
		if(eat_jokbo_count[winnerOrright][0] == 2 && eat_jokbo_count[other][0] == 0 && jokbo_event_check[0] == 0)
			setJokboEvent(0, 1);

		else if (eat_jokbo_count[winnerOrright][0] == 3 && jokbo_event_check[0] != 4) // 0
			setJokboEvent(0, 3);


		if(eat_jokbo_count[winnerOrright][1] == 2 && eat_jokbo_count[other][1] == 0  && jokbo_event_check[1] == 0)// 1
			setJokboEvent(1, 1);

		else if (eat_jokbo_count[winnerOrright][1] == 3 && jokbo_event_check[1] != 4) // 1
			setJokboEvent(1, 3);


		if(eat_jokbo_count[winnerOrright][2] == 2 && eat_jokbo_count[other][2] == 0 && jokbo_event_check[2] == 0) // 2
			setJokboEvent(2, 1);

		else if (eat_jokbo_count[winnerOrright][2] == 3 && jokbo_event_check[2] != 4) // 2
			setJokboEvent(2, 3);


		if(eat_jokbo_count[winnerOrright][3] == 2 && eat_jokbo_count[other][3] == 0  && jokbo_event_check[3] == 0) // 3
			setJokboEvent(3, 1);

		else if (eat_jokbo_count[winnerOrright][3] == 3 && jokbo_event_check[3] != 4) // 3
			setJokboEvent(3, 3);


		// Kind 4 has no event-1 step. Its counts 3, 4 and 5 map to event slots 4, 5 and 6, and
		// only one is set per call.
		if (eat_jokbo_count[winnerOrright][4] == 3 && jokbo_event_check[4] != 4) // 4
			setJokboEvent(4, 3);

		else if (eat_jokbo_count[winnerOrright][4] == 4 && jokbo_event_check[5] != 4) // 4
			setJokboEvent(5, 3);

		else if (eat_jokbo_count[winnerOrright][4] == 5 && jokbo_event_check[6] != 4) // 4
			setJokboEvent(6, 3);


	}

	public int isJokboEvent(int checkNum) {
		return jokbo_event_check[checkNum];
	}

	public byte[] getJokboEvent() {
		return jokbo_event_check;
	}

	public void setJokboEvent(byte[] jokboEvent) {
		System.arraycopy(jokboEvent, 0, jokbo_event_check, 0, jokboEvent.length);
	}

	public void setJokboEvent(int index, int value) {
		jokbo_event_check[index] = (byte) value;
	}

}
