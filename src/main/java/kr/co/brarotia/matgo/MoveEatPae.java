/*
 * Moves won cards between the two players' piles, which are kept in matGoPlay.eatPae, and uses 99
 * to mark an empty slot everywhere. Each pick_ method removes one card from a pile. It then closes
 * the gap by shifting later cards down, passes -1 to that pile's count and, for kwang cards and
 * members of a set, updates the jokbo counts and events. plus_p_Check fills plus_p_check with pi
 * worth a target value. plusP and plusPae then hand every non-99 staged entry to a player through
 * savePaeWhaToo. init has to run first: otherwise the staging arrays hold zeros, and those would
 * be handed over as card 0.
 */
package kr.co.brarotia.matgo;

public class MoveEatPae {
	
	/**
	 * Running pi tally changed by addP and setP; plus_p_Check sets it back to 0 at the end of each
	 * run.
	 */
	private byte plus_p;
	/**
	 * Staging slots for the pi that plus_p_Check takes, sized count_P; 99 marks an unused slot.
	 */
	private byte[] plus_p_check;
	/**
	 * Staging grid of 3 rows by 10 for other taken cards; plusPae hands over each non-99 entry in
	 * row order.
	 */
	private byte[][] plus_other_check;
	MatGoPlay matGoPlay;
	
	public MoveEatPae(MatGoPlay matGoPlay){
		plus_p_check = new byte[WhaToo.count_P];
		plus_other_check = new byte[3][10];
		this.matGoPlay = matGoPlay;
	}
	
	public void init(){
		plus_p = 0;
		MatGoUtils.array_Init(plus_p_check, 99);
		MatGoUtils.array_Init(plus_other_check, 99);
	}
	
	// plus_p accessors.
	public void addP(int value){
		// The compound assignment narrows back to byte, so a total past 127 wraps around to a
		// negative value.
		plus_p += value;
	}
	
	public void setP(int value){
		plus_p = (byte) value;
	}
	
	public byte getP(){
		return plus_p;
	}
	
	// check변수 공간에 값 불러오기
	public void initPlusP(int value){
		MatGoUtils.array_Init(plus_p_check, value);
	}
	
	// check변수의 P를 index_who에게 저장한다
	public void plusP(byte index_who){
		for(int i = 0; i < plus_p_check.length; i++){
			// Staged entries need not be packed, so the whole array is scanned and only the 99
			// gaps are skipped.
			if(plus_p_check[i] != 99)
				matGoPlay.savePaeWhaToo(index_who, plus_p_check[i]);
		}
	}
	
	// plus_p_check public return.
	public byte[] getPlusP(){
		return plus_p_check;
	}
	
	public int getPlusP(int index){
		return plus_p_check[index];
	}
	
	public int getPlusPLength(){
		return plus_p_check.length;
	}
	
	public void setPlusP(byte[] byte_array){
		System.arraycopy(byte_array, 0, plus_p_check, 0, byte_array.length);
	}
	
	public void setPlusP(int index1, int value){
		plus_p_check[index1] = (byte) value;
	}
	
	// check변수 공간에 값 불러오기
	public void initPlusPae(int value){
		MatGoUtils.array_Init(plus_other_check, value);
	}
	
	// check변수의 패를 index_who에게 저장한다
	public void plusPae(byte index_who){
		for(int i = 0; i < plus_other_check.length; i++){
			for(int j = 0; j < plus_other_check[i].length; j++){
				if(plus_other_check[i][j] != 99)
					matGoPlay.savePaeWhaToo(index_who, plus_other_check[i][j]);
			}
		}
	}
	
	// plus_other_check accessors.
	public byte[] getPlusPae(int index1){
		return plus_other_check[index1];
	}
	
	public int getPlusPae(int index1, int index2){
		return plus_other_check[index1][index2];
	}
	
	public void setPlusPae(int index1, byte[] byte_array){
		System.arraycopy(byte_array, 0, plus_other_check[index1], 0, byte_array.length);
	}
	
	public void setPlusPae(int index1, int index2, int value){
		plus_other_check[index1][index2] = (byte) value;
	}
	
	/**
	 * Removes card 32 from index_who's ten pile and closes the gap. It then writes FAIL (5) as
	 * card 32's kind in the shared static table, and 5 is the kind that pick_P matches for the P2
	 * pile. The new kind is written even when card 32 is not found, and it stays for every later
	 * lookup until something writes it back.
	 */
	public void move_9P(byte index_who){
		for(int i = matGoPlay.eatPae.getEatPaeCount(index_who, WhaToo.TEN)-1; i >= 0; i--){
			if(matGoPlay.eatPae.getTenEatPaeNum(index_who, i) == 32){
				matGoPlay.eatPae.setTenEatPaeNum(index_who, i, 99);
				matGoPlay.eatPae.setEatPaeCount(index_who, WhaToo.TEN, -1);
				// Shifts the run of filled slots after i down by one, treating the ten pile as 9
				// slots and stopping at the first 99; for example, with slots 5, 32, 12, 99 and
				// card 32 at i = 1, card 12 moves to slot 1 and slot 2 becomes 99.
				for(int k = i+1; k < 9; k++){
					if(matGoPlay.eatPae.getTenEatPaeNum(index_who, k) != 99){
						matGoPlay.eatPae.setTenEatPaeNum(index_who, i, matGoPlay.eatPae.getTenEatPaeNum(index_who, k));
						matGoPlay.eatPae.setTenEatPaeNum(index_who, k, 99);
						i = k;
					}else break;
				}
				break;
			}
		}
		WhaToo.whaToo[32][1] = WhaToo.FAIL;
	}
	
	// Takes pi worth Step from the opponent into plus_p_check; pi kinds 4, 5, 6 count 1, 2, 3.
	public boolean plus_p_Check(byte index_who, int Step){
		int taken = 0;
		int idx = 0;
		int other = 1;
		boolean chk = false;
		
		// other is the opponent, whose pi are taken.
		if(index_who == 0) other = 1;
		else other = 0;
		
		// one single pi and one triple pi, two needed: give the triple pi
		if( (Step == 2) && (matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P3) == 1) && (matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P2) == 0) && (matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P) == 1) ){
			// Example: the opponent holds one single and one triple, and Step is 2. The greedy
			// path would take the single (1) and then, still short, the triple, taking 4 in all;
			// this branch takes only the triple.
			plus_p_check[0] = pick_P(other, 6);
		}else{ // largest pi first without going over Step
			
			// Greedy order: triples while they fit within Step, then doubles, then singles up to
			// Step. Example: Step 3 with two singles and one double takes no triple, then the
			// double (2), then one single (3).
			while(0 < matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P3) && taken + 3 <= Step){
				plus_p_check[idx] = pick_P(other, 6);
				idx++;
				taken += 3;
			}
			while(0 < matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P2) && taken + 2 <= Step){
				plus_p_check[idx] = pick_P(other, 5);
				idx++;
				taken += 2;
			}
			while(0 < matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P) && taken < Step){
				plus_p_check[idx] = pick_P(other, 4);
				idx++;
				taken++;
			}
			
			// still short: make up with larger pi
			while(taken < Step){
				if(0 < matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P2)){
					plus_p_check[idx] = pick_P(other, 5);
					idx++;
					taken += 2;
				}else if(0 < matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P3)){
					plus_p_check[idx] = pick_P(other, 6);
					idx++;
					taken += 3;
				}else break;
			}
		}
		
		// Success is any non-99 slot in the array, so it has to be emptied with initPlusP(99)
		// before each call if the result is to reflect this run alone.
		for(int i = 0; i < plus_p_check.length; i++){
			if(plus_p_check[i] != 99){
				chk = true;
				break;
			}
		}

		plus_p = 0;
		return chk;
	}
	
	/**
	 * Takes the last pi of the given kind from the given player's pi.
	 * @param index_who : player to take from, 0 or 1
	 * @return card number, or 99 if none
	 */
	private byte pick_P(int index_who, int eat_P_kind){
		
		byte index_piece = 99;
		
		// Starts at the last filled pi slot (the sum of the three pi counts minus one) and walks
		// back, so the matching card stored most recently is the one taken.
		for(int i = matGoPlay.eatPae.getEatPaeCount(index_who, WhaToo.P) + matGoPlay.eatPae.getEatPaeCount(index_who, WhaToo.P2) + matGoPlay.eatPae.getEatPaeCount(index_who, WhaToo.P3) - 1; i >= 0; i--){
			if(WhaToo.whaToo[matGoPlay.eatPae.getPEatPaeNum(index_who, i)][1] == eat_P_kind){
					
				index_piece = (byte) matGoPlay.eatPae.getPEatPaeNum(index_who, i);
				matGoPlay.eatPae.setPEatPaeNum(index_who, i, 99);
				// Maps kinds 4, 5 and 6 to the P, P2 and P3 piles through kind-4+P, which gives 3,
				// 4 and 5.
				matGoPlay.eatPae.setEatPaeCount(index_who, eat_P_kind-4+WhaToo.P, -1);

				// Closes the gap up to count_P slots, stopping at the first 99.
				for(int k = i+1; k < WhaToo.count_P; k++){
					if(matGoPlay.eatPae.getPEatPaeNum(index_who, k) != 99){
						matGoPlay.eatPae.setPEatPaeNum(index_who, i, matGoPlay.eatPae.getPEatPaeNum(index_who, k));
						matGoPlay.eatPae.setPEatPaeNum(index_who, k, 99);
						i = k;
					}else break;
				}
				break;
			}
		}
		return index_piece;
	}
	
	
	// same as above, skipping cards used in the main or sub mission
	private byte pick_P(int index_who, int eat_P_kind, byte[][] mainMission, byte[][] subMission){
		byte index_piece = 99;
		
		for(int i = matGoPlay.eatPae.getEatPaeCount(index_who, WhaToo.P) + matGoPlay.eatPae.getEatPaeCount(index_who, WhaToo.P2) + matGoPlay.eatPae.getEatPaeCount(index_who, WhaToo.P3) - 1; i >= 0; i--){
			if(WhaToo.whaToo[matGoPlay.eatPae.getPEatPaeNum(index_who, i)][1] == eat_P_kind){
				// A card listed in column 0 of either mission array is passed over, so the search
				// goes on to an earlier slot of the same kind; if none is left, 99 is returned.
				boolean chk = false;
				for(int k = 0; k < mainMission.length; k++){
					if(mainMission[k][0] == matGoPlay.eatPae.getPEatPaeNum(index_who, i)){
						chk = true;
						break;
					}
				}
				if(!chk){
					for(int k = 0; k < subMission.length; k++){
						if(subMission[k][0] == matGoPlay.eatPae.getPEatPaeNum(index_who, i)){
							chk = true;
							break;
						}
					}
				}
				if(!chk){
					index_piece = (byte) matGoPlay.eatPae.getPEatPaeNum(index_who, i);
					matGoPlay.eatPae.setPEatPaeNum(index_who, i, 99);
					matGoPlay.eatPae.setEatPaeCount(index_who, eat_P_kind-4+WhaToo.P, -1);

					for(int k = i+1; k < WhaToo.count_P; k++){
						if(matGoPlay.eatPae.getPEatPaeNum(index_who, k) != 99){
							matGoPlay.eatPae.setPEatPaeNum(index_who, i, matGoPlay.eatPae.getPEatPaeNum(index_who, k));
							matGoPlay.eatPae.setPEatPaeNum(index_who, k, 99);
							i = k;
						}else break;
					}
					break;
				}
			}
		}
		return index_piece;
	}
	
	/**
	 * Takes the opponent's last pi slot whatever its kind, so no shift is needed. The count that
	 * gets -1 is chosen from the card's kind in whaToo (4, 5 or 6), and any other kind leaves all
	 * three counts unchanged. Returns 99 when the opponent holds no pi.
	 */
	public byte pick_P(int index_who){
		byte index_piece = 99;
		int other = 1;
		
		if(index_who == 0) other = 1;
		else other = 0;
		
		int last = matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P) + matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P2) + matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P3) - 1;
		if(last >= 0){
			index_piece = (byte) matGoPlay.eatPae.getPEatPaeNum(other, last);
			matGoPlay.eatPae.setPEatPaeNum(other, last, 99);
			if(WhaToo.whaToo[index_piece][1] == 4){
				matGoPlay.eatPae.setEatPaeCount(other, WhaToo.P, -1);
			}else if(WhaToo.whaToo[index_piece][1] == 5){
				matGoPlay.eatPae.setEatPaeCount(other, WhaToo.P2, -1);
			}else if(WhaToo.whaToo[index_piece][1] == 6){
				matGoPlay.eatPae.setEatPaeCount(other, WhaToo.P3, -1);
			}
		}
		return index_piece;
	}
	
	/**
	 * Takes the opponent's last kwang. If index_who's kwang count plus one equals 3, 4 or 5 (the
	 * values of CHODAN, P2 and P3), it sets jokbo event 4, 5 or 6, and it always adds -1 to the
	 * opponent's KWANG3 jokbo count.
	 */
	public byte pick_Kwang(int index_who){
		byte index_piece = 99;
		int other = 1;
		
		if(index_who == 0) other = 1;
		else other = 0;
		
		if(matGoPlay.eatPae.getEatPaeCount(other, WhaToo.KWANG) > 0){
			index_piece = (byte) matGoPlay.eatPae.getKwangEatPaeNum(other, matGoPlay.eatPae.getEatPaeCount(other, WhaToo.KWANG) - 1);
			matGoPlay.eatPae.setKwangEatPaeNum(other, matGoPlay.eatPae.getEatPaeCount(other, WhaToo.KWANG) - 1, 99);
			matGoPlay.eatPae.setEatPaeCount(other, WhaToo.KWANG, -1);
			
			if(matGoPlay.eatPae.getEatPaeCount(index_who, WhaToo.KWANG)+1 == WhaToo.CHODAN){
				matGoPlay.jokBo.setJokboEvent(4, WhaToo.GODORI);
			}else if(matGoPlay.eatPae.getEatPaeCount(index_who, WhaToo.KWANG)+1 == WhaToo.P2){
				matGoPlay.jokBo.setJokboEvent(5, WhaToo.GODORI);
			}else if(matGoPlay.eatPae.getEatPaeCount(index_who, WhaToo.KWANG)+1 == WhaToo.P3){
				matGoPlay.jokBo.setJokboEvent(6, WhaToo.GODORI);
			}
			matGoPlay.jokBo.addJokboCount(WhaToo.KWANG3, other, -1);
		}
		return index_piece;
	}
	
	/**
	 * A TP of 1 takes the opponent's last ten card; any other TP takes only the last of cards 4,
	 * 12 or 29, and returns 99 if the opponent holds none of them.
	 */
	public byte pick_Ten(int index_who, int TP){
		byte index_piece = 99;
		int other = 1;
		
		if(index_who == 0) other = 1;
		else other = 0;
		
		for(int i = matGoPlay.eatPae.getEatPaeCount(other, WhaToo.TEN)-1; i >= 0; i--){
			if(TP == 1 || matGoPlay.eatPae.getTenEatPaeNum(other, i) == 4 || matGoPlay.eatPae.getTenEatPaeNum(other, i) == 12 || matGoPlay.eatPae.getTenEatPaeNum(other, i) == 29){
				index_piece = (byte) matGoPlay.eatPae.getTenEatPaeNum(other, i);
				matGoPlay.eatPae.setTenEatPaeNum(other, i, 99);
				matGoPlay.eatPae.setEatPaeCount(other, WhaToo.TEN, -1);
				
				// update jokbo
				if(index_piece == 4 || index_piece == 12 || index_piece == 29){
					matGoPlay.jokBo.setJokboEvent(0, WhaToo.GODORI);
					matGoPlay.jokBo.addJokboCount(WhaToo.GODORI, other, -1);
				}
				
				// The card-32 mark goes with the card: if the opponent held it, it passes to the
				// taker.
				if(index_piece == 32 && WhaToo.check_9P == other) 
					WhaToo.check_9P = (byte) index_who;
				
				for(int k = i+1; k < 9; k++){
					if(matGoPlay.eatPae.getTenEatPaeNum(other, k) != 99){
						matGoPlay.eatPae.setTenEatPaeNum(other, i, matGoPlay.eatPae.getTenEatPaeNum(other, k));
						matGoPlay.eatPae.setTenEatPaeNum(other, k, 99);
						i = k;
					}else break;
				}
				break;
			}
		}
		return index_piece;
	}
	
	
	
	public byte pick_Five(int index_who, int TF){ // TF: 0 chungdan, 1 hongdan, 2 chodan, 3 any
		byte index_piece = 99;
		int other = 1;
		int pae1 = 0, pae2 = 0, pae3 = 0;
		
		
		if(index_who == 0) other = 1;
		else other = 0;
		
		// TF picks the target triple: 0 gives 21, 33, 37; 1 gives 1, 5, 9; 2 gives 13, 17, 25. TF
		// 3 sets the targets to 99, but the loop test then matches any card, so the last five card
		// is taken.
		if(TF == 0){ 
			pae1 = 21; pae2 = 33; pae3 = 37;
		}else if(TF == 1){ 
			pae1 = 1; pae2 = 5; pae3 = 9;
		}else if(TF == 2){ 
			pae1 = 13; pae2 = 17; pae3 = 25;
		}else{
			pae1 = 99; pae2 = 99; pae3 = 99;
		}
		
		for(int i = matGoPlay.eatPae.getEatPaeCount(other, WhaToo.FIVE)-1; i >= 0; i--){
			if(TF == 3 || matGoPlay.eatPae.getFiveEatPaeNum(other, i) == pae1 || matGoPlay.eatPae.getFiveEatPaeNum(other, i) == pae2 || matGoPlay.eatPae.getFiveEatPaeNum(other, i) == pae3){
				index_piece = (byte) matGoPlay.eatPae.getFiveEatPaeNum(other, i);
				matGoPlay.eatPae.setFiveEatPaeNum(other, i, 99);
				matGoPlay.eatPae.setEatPaeCount(other, WhaToo.FIVE, -1);
				
				// update jokbo
				if(index_piece == 21 || index_piece == 33 || index_piece == 37){
					// The jokbo update depends on the card actually removed, not on TF, so with TF
					// 3 a set member still lowers that set's count.
					matGoPlay.jokBo.setJokboEvent(1, WhaToo.GODORI);
					matGoPlay.jokBo.addJokboCount(WhaToo.CHUNGDAN, other, -1);
				}else if(index_piece == 1 || index_piece == 5 || index_piece == 9){
					matGoPlay.jokBo.setJokboEvent(2, WhaToo.GODORI);
					matGoPlay.jokBo.addJokboCount(WhaToo.HONGDAN, other, -1);
				}else if(index_piece == 13 || index_piece == 17 || index_piece == 25){
					matGoPlay.jokBo.setJokboEvent(3, WhaToo.GODORI);
					matGoPlay.jokBo.addJokboCount(WhaToo.CHODAN, other, -1);
				}
				
				// The five pile is shifted as 10 slots wide, one more than the ten pile.
				for(int k = i+1; k < 10; k++){
					if(matGoPlay.eatPae.getFiveEatPaeNum(other, k) != 99){
						matGoPlay.eatPae.setFiveEatPaeNum(other, i, matGoPlay.eatPae.getFiveEatPaeNum(other, k));
						matGoPlay.eatPae.setFiveEatPaeNum(other, k, 99);
						i = k;
					}else break;
				} break;
			}
		}
		return index_piece;
	}
	
}
