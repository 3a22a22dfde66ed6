package kr.co.brarotia.matgo;

/**
 * Holds one deal. mix_pae is the 51-card deck, and distribute() cuts it into fixed index ranges.
 * Empty slots in every array hold 99, which lies outside the card values 0 to 50 that shuffle()
 * writes.
 */
public class GamePae { //51장입력.배분

	// 패 저장 위치 제어 부분 ▶
    private byte[] mix_pae = new byte[WhaToo.count_PAE];          // 통합 패 저장용
    private byte[][] player_pae = new byte[2][10];   // 플레이어 들고있는 패 저장용
    private byte[][] bottom_pae = new byte[12][7];   // 바닥에 깔린 패 저장용
    private byte[] giri_pae = new byte[23];         // 기리는 패 저장용
    private byte[][] president_check = new byte[2][2];     // 대통령 패 저장용
    private byte[][] poktan_check = new byte[3][2];        // 폭탄
    private byte[][] bbuck_check = new byte[2][3];         // 뻑
    // ◀ 패 저장 위치 제어 부분

    public GamePae() {

    }

    public void init() {

        // Everything is reset to 99 first. presidentCheck() treats 99 in president_check as a free
        // slot, so values left from an earlier deal would block new records.
        MatGoUtils.array_Init(mix_pae, 99);
        MatGoUtils.array_Init(player_pae, 99);
        MatGoUtils.array_Init(bottom_pae, 99);
        MatGoUtils.array_Init(giri_pae, 99);
        MatGoUtils.array_Init(president_check, 99);
        MatGoUtils.array_Init(poktan_check, 99);
        MatGoUtils.array_Init(bbuck_check, 99);

        // Order matters here. The bomb check rewrites positions in the freshly shuffled deck, and
        // distribute() reads fixed positions, so both must finish before any distribute() call.
        shuffle();
        jokerPaeCheckNew();

    }

	/* ▶ 패 뽑기 관련 메서드
	 * shuffle() : 패 섞기
	 * jokerPaeCheck() : 폭탄상태로 패가 들어온 상태를 체크하고 해결
	 */

    // 앞쪽 48장만 섞는 셔플
    @SuppressWarnings("unused")
    private void shuffleNew() {
        int shuffleCount = MatGoUtils.getRandomInt(3) + 2;
        int tempCount = 0;

        for (int i = 0; i < mix_pae.length; i++) {
            mix_pae[i] = (byte) i;
        }

        // 셔플 부분
        // 교환 횟수는 전체 장수의 2~4배
        for (; tempCount < shuffleCount * mix_pae.length; tempCount++) {
            int shuffleNumA = MatGoUtils.getRandomInt(48);
            int shuffleNumB = MatGoUtils.getRandomInt(48);
            byte temporary_mix_pae;
            temporary_mix_pae = mix_pae[shuffleNumA];
            mix_pae[shuffleNumA] = mix_pae[shuffleNumB];
            mix_pae[shuffleNumB] = temporary_mix_pae;
        }
    }

    // 전체 51장을 섞는 셔플
    private void shuffle() {
        // The deck starts from the identity order 0 to 50, then gets shuffleCount * 51 random pair
        // swaps. A pair may pick the same index twice, which leaves the deck unchanged for that
        // step.
        int shuffleCount = MatGoUtils.getRandomInt(3) + 2;
        int tempCount = 0;

        for (int i = 0; i < mix_pae.length; i++) {
            mix_pae[i] = (byte) i;
        }


        for (; tempCount < shuffleCount * mix_pae.length; tempCount++) {
            int shuffleNumA = MatGoUtils.getRandomInt(WhaToo.count_PAE);
            int shuffleNumB = MatGoUtils.getRandomInt(WhaToo.count_PAE);
            byte temporary_mix_pae;
            temporary_mix_pae = mix_pae[shuffleNumA];
            mix_pae[shuffleNumA] = mix_pae[shuffleNumB];
            mix_pae[shuffleNumB] = temporary_mix_pae;
        }

    }


    // 폭탄 패일 경우 수정하기
    @SuppressWarnings("unused")
    private void jokerPaeInput() {

        byte temporary_mix_pae;
        int random;

        if (WhaToo.winner == 0) {
            temporary_mix_pae = mix_pae[50];
            random = MatGoUtils.getRandomInt(5);

            mix_pae[50] = mix_pae[giri_pae.length + 4 + 5 + random]; // 플레이어
            mix_pae[giri_pae.length + 4 + 5 + random] = temporary_mix_pae;

            temporary_mix_pae = mix_pae[49];
            random = MatGoUtils.getRandomInt(5);

            mix_pae[49] = mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + 5 + random]; // 컴퓨터
            mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + 5 + random] = temporary_mix_pae;


        } else {
            temporary_mix_pae = mix_pae[50];
            random = MatGoUtils.getRandomInt(5);

            mix_pae[50] = mix_pae[giri_pae.length + 4 + random]; // 플레이어
            mix_pae[giri_pae.length + 4 + random] = temporary_mix_pae;

            temporary_mix_pae = mix_pae[49];
            random = MatGoUtils.getRandomInt(5);

            mix_pae[49] = mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + random]; // 컴퓨터
            mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + random] = temporary_mix_pae;

        }

        temporary_mix_pae = mix_pae[48];
        random = MatGoUtils.getRandomInt(giri_pae.length);
        mix_pae[48] = mix_pae[random];
        mix_pae[random] = temporary_mix_pae;
    }

    // 양쪽 손패에서 세 번째로 발견된 폭탄 패를 다른 패와 교환
    @SuppressWarnings("unused")
    private void jokerPaeCheck() {
        int poktanIndex = 99;    // 교환할 폭탄 패 위치
        byte temporary_mix_pae;
        // 폭탄 체크를 위한 선처리
        int poktan_cnt = 0;

        if (WhaToo.winner == 0) {
            for (int i = 0; i < 5; i++) {
                // 폭탄패가 플레이어 패로 들어온 경우 체크
                if (mix_pae[giri_pae.length + 4 + i] >= 48 && mix_pae[giri_pae.length + 4 + i] <= 50) {
                    poktan_cnt++;
                    if (poktan_cnt > 2) {
                        poktanIndex = giri_pae.length + 4 + i;
                    }
                }

                // 폭탄 패가 컴퓨터 패로 들어온 경우 체크
                if (mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + i] >= 48 && mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + i] <= 50) {
                    poktan_cnt++;
                    if (poktan_cnt > 2) {
                        poktanIndex = giri_pae.length + 4 + 5 + 5 + 4 + i;
                    }
                }
            }


            // playe 폭탄 조건처리
            if (poktanIndex != 99) {
                temporary_mix_pae = mix_pae[poktanIndex];
                mix_pae[poktanIndex] = mix_pae[giri_pae.length + 4 + 5];
                mix_pae[giri_pae.length + 4 + 5] = temporary_mix_pae;
            }

        } else {
            // 폭탄 체크를 위한 선처리
            poktan_cnt = 0;

            for (int i = 0; i < 5; i++) {
                // 폭탄패가 플레이어 패로 들어온 경우 체크
                if (mix_pae[giri_pae.length + 4 + 5 + i] >= 48 && mix_pae[giri_pae.length + 4 + 5 + i] <= 50) {
                    poktan_cnt++;
                    if (poktan_cnt > 2) {
                        poktanIndex = giri_pae.length + 4 + 5 + i;
                    }
                }
                // 폭탄 패가 컴퓨터 패로 들어온 경우 체크
                if (mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + 5 + i] >= 48 && mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + 5 + i] <= 50) {
                    poktan_cnt++;
                    if (poktan_cnt > 2) {
                        poktanIndex = giri_pae.length + 4 + 5 + 5 + 4 + 5 + i;
                    }
                }
            }


            //컴퓨터 폭탄 조건처리
            if (poktanIndex != 99) {
                temporary_mix_pae = mix_pae[poktanIndex];
                mix_pae[poktanIndex] = mix_pae[giri_pae.length + 4];
                mix_pae[giri_pae.length + 4] = temporary_mix_pae;
            }

        }

    }

    // 양쪽 손패에 폭탄패가 2장 이상 들어오면 두 번째, 세 번째 패를 다른 패와 교환
    private void jokerPaeCheckNew() {
        // Both blocks scanned here end up in player_pae[1]. With winner 0 they are dealt by cases
        // 2 and 5, and with winner 1 by cases 3 and 6. Cards 48 to 50 count as bomb cards. The
        // first one found stays; the second and third are swapped into random slots of the blocks
        // dealt to the other hand. The scan alternates between the two blocks for each i, so
        // "second" and "third" follow that interleaved order.
        int poktanA = 99;    // 컴퓨터폭탄1 || 플레이어폭탄1
        int poktanB = 99;    // plaeyr폭탄2 || 컴퓨터폭탄2
        byte temporary_mix_pae;

        // 폭탄 체크를 위한 선처리
        int poktan_cnt = 0;

        // winner must be set before init(). It decides which mix_pae ranges are scanned and
        // swapped here, and which hand distribute() later gives them to.
        if (WhaToo.winner == 0) {
            for (int i = 0; i < 5; i++) {
                // 폭탄패가 플레이어 패로 들어온 경우 체크
                if (mix_pae[giri_pae.length + 4 + i] >= 48 && mix_pae[giri_pae.length + 4 + i] <= 50) {
                    poktan_cnt++;
                    if (poktan_cnt > 1) {
                        if (poktanA == 99) poktanA = giri_pae.length + 4 + i;
                        else if (poktanB == 99) poktanB = giri_pae.length + 4 + i;
                    }

                }

                // 폭탄 패가 컴퓨터 패로 들어온 경우 체크
                if (mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + i] >= 48 && mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + i] <= 50) {
                    poktan_cnt++;
                    if (poktan_cnt > 1) {
                        if (poktanA == 99) poktanA = giri_pae.length + 4 + 5 + 5 + 4 + i;
                        else if (poktanB == 99) poktanB = giri_pae.length + 4 + 5 + 5 + 4 + i;
                    }

                }
            }


            // playe 폭탄 조건처리
            if (poktanA != 99) {
                // For winner 0, the swap target giri_pae.length + 9 + rand is 32 to 36, the block
                // case 3 deals to player_pae[0]. poktanB below goes to 46 to 50, the block case 6
                // deals to the same hand.
                temporary_mix_pae = mix_pae[poktanA];
                int rand = MatGoUtils.getRandomInt(5);
                mix_pae[poktanA] = mix_pae[giri_pae.length + 4 + 5 + rand];
                mix_pae[giri_pae.length + 4 + 5 + rand] = temporary_mix_pae;
            }

            // playe 폭탄 조건처리
            if (poktanB != 99) {
                temporary_mix_pae = mix_pae[poktanB];
                int rand = MatGoUtils.getRandomInt(5);
                mix_pae[poktanB] = mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + 5 + rand];
                mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + 5 + rand] = temporary_mix_pae;
            }


        } else {
            // 폭탄 체크를 위한 선처리
            poktan_cnt = 0;

            for (int i = 0; i < 5; i++) {
                // 폭탄패가 플레이어 패로 들어온 경우 체크
                if (mix_pae[giri_pae.length + 4 + 5 + i] >= 48 && mix_pae[giri_pae.length + 4 + 5 + i] <= 50) {
                    poktan_cnt++;
                    if (poktan_cnt > 1) {
                        if (poktanA == 99) poktanA = giri_pae.length + 4 + 5 + i;
                        else if (poktanB == 99) poktanB = giri_pae.length + 4 + 5 + i;
                    }
                }


                // 폭탄 패가 컴퓨터 패로 들어온 경우 체크
                if (mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + 5 + i] >= 48 && mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + 5 + i] <= 50) {
                    poktan_cnt++;
                    if (poktan_cnt > 1) {
                        if (poktanA == 99) poktanA = giri_pae.length + 4 + 5 + 5 + 4 + 5 + i;
                        else if (poktanB == 99) poktanB = giri_pae.length + 4 + 5 + 5 + 4 + 5 + i;
                    }

                }


            }

            //컴퓨터 폭탄 조건처리
            if (poktanA != 99) {
                // Mirror of the winner-0 branch. The targets are 27 to 31 and, for poktanB, 41 to
                // 45, which cases 2 and 5 deal to player_pae[0] when winner is 1.
                temporary_mix_pae = mix_pae[poktanA];
                int rand = MatGoUtils.getRandomInt(5);
                mix_pae[poktanA] = mix_pae[giri_pae.length + 4 + rand];
                mix_pae[giri_pae.length + 4 + rand] = temporary_mix_pae;
            }

            // 컴퓨터 폭탄 조건처리
            if (poktanB != 99) {
                temporary_mix_pae = mix_pae[poktanB];
                int rand = MatGoUtils.getRandomInt(5);
                mix_pae[poktanB] = mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + rand];
                mix_pae[giri_pae.length + 4 + 5 + 5 + 4 + rand] = temporary_mix_pae;
            }


        }


    }


	/* ▶ 패 분배 관련 entry
	 *
	 * 패 분배 : right == 딜러 winner == 플레이어
	 * jokerPaeCheckNew() : 폭탄상태로 패가 들어온 상태를 체크하고 교정, distribute() 전에 완료
	 * 	switch(say) {
	 *		case 0 : 기리는 패(하바리) 23장 분배
	 * 		case 1 : 바닥에 4장 깔기. 플레이어
	 *		case 2 : 플레이어에게 5장 분배
	 * 		case 3 : 컴퓨터에게 5장 분배
	 * 		case 4 : 바닥에 4장 깔기. 컴퓨터
	 * 		case 5 : 플레이어에게 5장 분배
	 * 		case 6 : 컴퓨터에게 5장 분배
	 */
    public void distribute(int say) {

        // Deck layout with giri_pae.length 23: 0-22 giri, 23-26 floor, 27-31 and 41-45 to
        // player_pae[winner == 0 ? 1 : 0], 32-36 and 46-50 to player_pae[winner], 37-40 floor.
        // Since 23+4+5+5+4+5+5 = 51, every deck position is read exactly once. Each case reads its
        // own range, and a say outside 0 to 6 does nothing.
        switch (say) {
            case 0:    // 기리는 패 분배(하바리)
                for (int i = 0; i < giri_pae.length; i++) {
                    giri_pae[i] = mix_pae[i];
                }
                break;
            case 1:    // 초반 턴에 바닥에 위치하는 패 좌표 분배. 플레이어
                // Cases 1 and 4 together put one card at column 0 of each floor row 0 to 7. Rows 8
                // to 11 stay at 99 here.
                bottom_pae[0][0] = mix_pae[giri_pae.length];  // 플레이어 본인패 위치
                bottom_pae[2][0] = mix_pae[giri_pae.length + 1];

                bottom_pae[4][0] = mix_pae[giri_pae.length + 2]; // 컴퓨터 본인패 위치
                bottom_pae[5][0] = mix_pae[giri_pae.length + 3];
                break;
            case 2:    // mix 4장 배분 후 winner(플레이어)에게 TURN당 5장씩 분배 1, 6
                for (int i = 0; i < 5; i++) {
                    player_pae[(WhaToo.winner == 0 ? 1 : 0)][i] = mix_pae[giri_pae.length + 4 + i];
                }
                break;
            case 3:    // 컴퓨터에게 5장 분배 2, 7
                for (int i = 0; i < 5; i++) {
                    player_pae[WhaToo.winner][i] = mix_pae[(giri_pae.length + 4 + 5) + i];
                }
                break;
            case 4:    // 초반 턴에 바닥에 위치하는 패 좌표 분배 컴퓨터
                bottom_pae[1][0] = mix_pae[giri_pae.length + 4 + 5 + 5];
                bottom_pae[3][0] = mix_pae[giri_pae.length + 4 + 5 + 5 + 1];

                bottom_pae[6][0] = mix_pae[giri_pae.length + 4 + 5 + 5 + 2];
                bottom_pae[7][0] = mix_pae[giri_pae.length + 4 + 5 + 5 + 3];
                break;
            case 5:    // mix 4장 배분 후 winner(플레이어)에게 TURN당 5장씩 분배 3. 8
                for (int i = 0; i < 5; i++) {
                    // The second five go to columns 5 to 9, so cases 2 and 5 together fill all ten
                    // slots of that hand.
                    player_pae[(WhaToo.winner == 0 ? 1 : 0)][i + 5] = mix_pae[(giri_pae.length + 4 + 5 + 5 + 4) + i];
                }
                break;
            case 6:    // 컴퓨터에게 5장 분배 4, 9
                for (int i = 0; i < 5; i++) {
                    player_pae[WhaToo.winner][i + 5] = mix_pae[(giri_pae.length + 4 + 5 + 5 + 4 + 5) + i];
                }

                break;
        }
    }

    /* ▶ 대통령 관련 메서드
     * getPresidentPae(int winnerOrright)
     * getPresidentPae(int winnerOrright, int i)
     * setPresidentPae(int winnerOrright, byte[] president)
     * 			winnerOrright : winner or right
     */
    public byte[] getPresidentPae(int winnerOrright) {
        // Getters across this class return the live row, so a caller's writes change this state.
        // Setters copy into the existing row and throw if the source is longer than it: 2 here and
        // for bombs, 10 for hands, 7 for floor rows, 23 for giri, 3 for bbuck.
        return president_check[winnerOrright];
    }

    public byte getPresidentPae(int winnerOrright, int i) {
        return president_check[winnerOrright][i];
    }

    public void setPresidentPae(int winnerOrright, byte[] president) {
        System.arraycopy(president, 0, this.president_check[winnerOrright], 0, president.length);
    }

    /* ▶ 플레이어 패 관련 메서드
     * getPlayerPae(int whoPlayer)
     * getPlayerPae(int whoPlayer, int i)
     * setPlayerPae(int whoPlayer, byte[] pae)
     * setPlayerPae(int whoPlayer, int i, int value)
     * 			whoPlayer : humanPae or computerPae
     */
    public byte[] getPlayerPae(int whoPlayer) {
        return player_pae[whoPlayer];
    }

    public byte getPlayerPae(int whoPlayer, int i) {
        return player_pae[whoPlayer][i];
    }

    public void setPlayerPae(int whoPlayer, byte[] pae) {
        System.arraycopy(pae, 0, player_pae[whoPlayer], 0, pae.length);
    }

    public void setPlayerPae(int whoPlayer, int i, int value) {
        player_pae[whoPlayer][i] = (byte) value;
    }

    public void sortPlayerPae(int whoPlayer) {
        arraySort(player_pae[whoPlayer]);
    }

    private void arraySort(byte[] sortArray) {
        // Bubble sort in place on the caller's array, ascending as signed bytes. Passes repeat
        // until one makes no swap. Because 99 is larger than every card value, empty slots gather
        // at the end.
        byte[] outputPae = sortArray;
        boolean swapped = true;
        while (swapped) {
            swapped = false;
            for (int i = 0; i < outputPae.length - 1; i++) {
                if (outputPae[i] > outputPae[i + 1]) {
                    byte temp = outputPae[i];
                    outputPae[i] = outputPae[i + 1];
                    outputPae[i + 1] = temp;
                    swapped = true;
                }
            }
        }
    }

    /* presidentCheck(int currentPlayer)
     * 대통령 결정부분 메서드
     * currentPlayer : humanPae or computerPae
     */
    public boolean presidentCheck(int currentPlayer) {
        // Returns true only if this call recorded a new value. Values already stored in either
        // slot are skipped.
        boolean recorded = false;
        int sameMonthCount = 1;

        // For each card below 48 at i, this counts later non-empty cards sharing its nonzero
        // WhaToo.whaToo[..][0]. A count of 3 means four matching cards among the ten slots.
        // Example: if slots 1, 4, 6 and 9 share a value, then with i = 1 the count reaches 3 at k
        // = 9.
        for (int i = 0; i < 10; i++) {
            if (player_pae[currentPlayer][i] != 99) {
                if (player_pae[currentPlayer][i] < 48) // 폭탄패를 제외하고 검색을 하기 위해
                {
                    sameMonthCount = 0;
                    for (int k = i + 1; k < 10; k++) {
                        if (player_pae[currentPlayer][k] != 99) {

                            if (WhaToo.whaToo[player_pae[currentPlayer][i]][0] != 0) // 장군조건
                                if (WhaToo.whaToo[player_pae[currentPlayer][i]][0] == WhaToo.whaToo[player_pae[currentPlayer][k]][0])
                                    sameMonthCount++;
                            if (sameMonthCount == 3) // 같은 달 네 장이 여러 조일 수 있으므로 이미 기록된 값과 다를 때만 적용한다.
                            {
                                // The first new value goes to slot 0 while it still holds 99, and
                                // later ones go to slot 1. break leaves only the inner loop, so a
                                // second set in the same hand is still found.
                                if ((president_check[currentPlayer][0] != WhaToo.whaToo[player_pae[currentPlayer][i]][0]) && (president_check[currentPlayer][1] != WhaToo.whaToo[player_pae[currentPlayer][i]][0])) {
                                    if (president_check[currentPlayer][0] == 99) {
                                        president_check[currentPlayer][0] = WhaToo.whaToo[player_pae[currentPlayer][i]][0];
                                        recorded = true;
                                        break;
                                    } else {
                                        president_check[currentPlayer][1] = WhaToo.whaToo[player_pae[currentPlayer][i]][0];
                                        recorded = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return recorded;
    }

    /* ▶ 바닥 패 관련 메서드
     * getBottomPae(int row) : 바닥 패 가져오기
     * getBottomPae(int row, int i) : 바닥 패 가져오기
     * setBottomPae(int row, byte[] pae) : 바닥 패 삽입
     * setBottomPae(int row, int i, int value) : 바닥 패 삽입
     * 			row : 바닥 줄 인덱스
     */
    public byte[] getBottomPae(int row) {
        return bottom_pae[row];
    }

    public byte getBottomPae(int row, int i) {
        return bottom_pae[row][i];
    }

    public void setBottomPae(int row, byte[] pae) {
        System.arraycopy(pae, 0, bottom_pae[row], 0, pae.length);
    }

    public void setBottomPae(int row, int i, int value) {
        bottom_pae[row][i] = (byte) value;
    }

    /* bottomPae_sort()
     * 바닥패 정리를 위한 sort() 메서드
     */
    public void bottomPae_sort() {
        // Moves each pile in overflow rows 8 to 11 into the first row 0 to 7 whose column 0 is 99.
        // It copies up to the first 99 in the source. After the move, the source's column 0 is 99,
        // so later empty rows copy nothing. If rows 0 to 7 are all occupied, the pile stays where
        // it is.
        for (int i = 8; i < bottom_pae.length; i++) {
            if (bottom_pae[i][0] != 99) {
                for (int k = 0; k < 8; k++) {
                    if (bottom_pae[k][0] == 99) {
                        for (int j = 0; j < bottom_pae[k].length; j++) {
                            if (bottom_pae[i][j] != 99) {
                                bottom_pae[k][j] = bottom_pae[i][j];
                                bottom_pae[i][j] = 99;
                            } else break;
                        }
                    }
                }
            }
        }
    }

    /* ssulCheck()
     * 스톱 체크 메서드 바닥에 패가 없는지 확인
     */
    public boolean ssulCheck() {
        boolean returnBoolean = false;
        // Only column 0 of each of the 12 rows is checked, so a row counts as empty when its first
        // slot is 99.
        for (int i = 0; i < 12; i++) { //바닥에 패가 있으면
            if (bottom_pae[i][0] != 99) return returnBoolean;
        }
        return returnBoolean = true;
    }

    /* ▶ 기리 패 관련 메서드
     * getGiriPae() : 기리 패 가져오기
     * getGiriPae(int i) : 지정한 기리 패 가져오기
     * setGiriPae(byte[] setArray) : 기리 패 삽입
     * setGiriPae(int setIndex, int value) : 기리 패 삽입
     * getGiriPaeArrayLength() : 기리 패 배열 길이 가져오기
     */
    public byte[] getGiriPae() {
        // Returns the live array, not a copy.
        return giri_pae;
    }

    public byte getGiriPae(int index) {
        return giri_pae[index];
    }

    public void setGiriPae(byte[] setArray) {
        System.arraycopy(setArray, 0, giri_pae, 0, setArray.length);
    }

    public void setGiriPae(int setIndex, int value) {
        giri_pae[setIndex] = (byte) value;
    }

    public int getGiriPaeArrayLength() {
        return giri_pae.length;
    }

    /* ▶ 폭탄 관련 메러드
     * initPoktanPae(int initValue) : 폭탄 패 초기화
     * getPoktanPae(int poktanIndex) : 폭탄 패 가져오기
     * getPoktanPae(int poktanIndex, int i) : 지정한 폭탄 패 가져오기
     * setPoktanPae(int poktanIndex, byte[] setArray) : 폭탄 패 삽입
     * setPoktanPae(int poktanIndex, int i, int value) : 폭탄 패 삽입
     */
    public void initPoktanPae(int initValue) {
        MatGoUtils.array_Init(poktan_check, initValue);
    }

    public byte[] getPoktanPae(int poktanIndex) {
        return poktan_check[poktanIndex];
    }

    public byte getPoktanPae(int poktanIndex, int i) {
        return poktan_check[poktanIndex][i];
    }

    public void setPoktanPae(int poktanIndex, byte[] setArray) {
        System.arraycopy(setArray, 0, poktan_check[poktanIndex], 0, setArray.length);
    }

    public void setPoktanPae(int poktanIndex, int i, int value) {
        poktan_check[poktanIndex][i] = (byte) value;
    }

    /* ▶ 뻑 관련 메러드
     * getBbuckPae(int winnerOrright) : 뻑 패 가져오기
     * getBbuckPae(int winnerOrright, int bbuckIndex) : 지정한 뻑 패 가져오기
     * setBbuckPae(int winnerOrright, byte[] setArray) : 뻑 패 삽입
     * setBbuckPae(int winnerOrright, int bbuckIndex, int value) : 뻑 패 삽입
     */
    public byte[] getBbuckPae(int winnerOrright) {
        return bbuck_check[winnerOrright];
    }

    public byte getBbuckPae(int winnerOrright, int bbuckIndex) {
        return bbuck_check[winnerOrright][bbuckIndex];
    }

    public void setBbuckPae(int winnerOrright, byte[] setArray) {
        System.arraycopy(setArray, 0, bbuck_check[winnerOrright], 0, setArray.length);
    }

    public void setBbuckPae(int winnerOrright, int bbuckIndex, int value) {
        bbuck_check[winnerOrright][bbuckIndex] = (byte) value;
    }


}
