/*
 * Works out one player's score, and the multipliers that apply against the opponent, from the
 * cards each has captured, read through the jokBo and eatPae members of the shared MatGoPlay.
 * calculate(who) rebuilds score_save[who][0] on every call and writes penalties into the other
 * player's row of double_check. getTotalDoubleValue later multiplies those rows together. Go
 * counts and the remaining score and multiplier slots are set from outside through the setters.
 * init must run before a game so every multiplier starts at 1.
 */
package kr.co.brarotia.matgo;

public class Calculate {
	private byte[] go_Count = new byte[2];								//고 카운트 수 저장 0 - 본인 , 1 - 상대방 
	/**
	 * Multiplier slots per player and position, where 1 has no effect, which is why init and
	 * initDoubleValue fill them with 1 rather than 0.
	 */
	private int[][] double_check = new int[2][12];
	private int[][] score_save = new int[2][2];							//게임점수, 점수체크
	private int temp_score_save;
	MatGoPlay matGoPlay;
	
	public Calculate(MatGoPlay matGoPlay) {
		this.matGoPlay = matGoPlay;
	}

	public void init(){
		MatGoUtils.array_Init(go_Count, 0);
		MatGoUtils.array_Init(double_check, 1);
		MatGoUtils.array_Init(score_save, 0);
		temp_score_save = 0;
	}

	public void addGoCount(int who, int count){
		go_Count[who] += (byte)count;
	}

	public int getGoCount(int who){
		return go_Count[who];
	}
	/**
	 * Returns the live array, so a caller's writes change the stored counts.
	 */
	public byte[] getGoCount(){
		return go_Count;
	}

	/**
	 * Copies origin_data.length bytes, so the source must be no longer than two.
	 */
	public void setGoCount(byte[] origin_data){
		System.arraycopy(origin_data, 0, go_Count, 0, origin_data.length);
	}

	public void initDoubleValue(){
		MatGoUtils.array_Init(double_check, 1);
	}

	public int getDoubleValue(int who, int position){
		return double_check[who][position];
	}
	public long getTotalDoubleValue(int who){
		// Combines the player's own positions 0 and 5 to 10 with the opponent's positions 1 to 4,
		// where calculate(who) stores penalties, and the long cast on the first factor keeps the
		// product from overflowing int; for example, all slots at 1 except own position 0 at 2 and
		// the opponent's position 3 at 2 gives 4.
		int other =  who == 0 ? 1 : 0;
		return ((long)double_check[who][0])*(double_check[who][5])*(double_check[who][6])
				*(double_check[who][7])*(double_check[who][8])*(double_check[who][9])*(double_check[who][10])
				*(double_check[other][1])*(double_check[other][2])*(double_check[other][3])*(double_check[other][4]);
	}

	public void setDoubleValue(int who, int position, int value){
		double_check[who][position] = value;
	}
	public void addDoubleValue(int who, int position, int value){
		double_check[who][position] += value;
	}
		
	public void multiplyDoubleValue(int who, int position, int value){
		double_check[who][position] *= value;
	}
	
	//score
	public void setScore(int who, int position, int score){
		score_save[who][position] = score;
	}

	public int getScore(int who, int position){
		return score_save[who][position];
	}

	public int getTempScore(){
		return temp_score_save;
	}

	public void setTempScore(int value){
		temp_score_save = value;
	}

	public void calculate(int who){
		int other;
		int count;
		int other_count;

		if(who == 0) other = 1;
		else other = 0;
		// Rebuilding from zero gives the same result for the same cards, and each combination
		// check below adds points only when isJokbo returns 3: 5 for GODORI and 3 for each DAN
		// set.
		score_save[who][0] = 0;						//점수 체크

		//족보 점수
		if(matGoPlay.jokBo.isJokbo(WhaToo.GODORI, who) == 3) score_save[who][0] +=5;
		if(matGoPlay.jokBo.isJokbo(WhaToo.CHUNGDAN, who) == 3) score_save[who][0] +=3;
		if(matGoPlay.jokBo.isJokbo(WhaToo.HONGDAN, who) == 3) score_save[who][0] +=3;
		if(matGoPlay.jokBo.isJokbo(WhaToo.CHODAN, who) == 3) score_save[who][0] +=3;

		//광 카운트 및 광박
		if(matGoPlay.eatPae.getEatPaeCount(who, WhaToo.KWANG) >= 3){
			// Three KWANG score one point per card other than card 44, so three with 44 among them
			// score 2, while four score 4 and five score 15.
			if(matGoPlay.eatPae.getEatPaeCount(who, WhaToo.KWANG) == 3){
				for(count = 0; count < 3; count++){
					if(matGoPlay.eatPae.getKwangEatPaeNum(who, count) != 44) score_save[who][0]++;
				}
			}
			else if(matGoPlay.eatPae.getEatPaeCount(who, WhaToo.KWANG) == 4) score_save[who][0] += 4;
			else if(matGoPlay.eatPae.getEatPaeCount(who, WhaToo.KWANG) == 5) score_save[who][0] += 15;

			// The opponent is doubled at position 2 only when they hold no KWANG card.
			if(matGoPlay.eatPae.getEatPaeCount(other, WhaToo.KWANG) == 0) double_check[other][2] = 2;
			else double_check[other][2] = 1;
		}
		else double_check[other][2] = 1;

		//띠, 그림 카운트
		if(matGoPlay.eatPae.getEatPaeCount(who, WhaToo.FIVE) >= 5) score_save[who][0] += (matGoPlay.eatPae.getEatPaeCount(who, WhaToo.FIVE)-4);
		// FIVE and TEN each score one point at five cards plus one per extra card, so seven cards
		// give 3.
		if(matGoPlay.eatPae.getEatPaeCount(who, WhaToo.TEN) >= 5) score_save[who][0] += (matGoPlay.eatPae.getEatPaeCount(who, WhaToo.TEN)-4);

		//멍따 여부 체크
		if(matGoPlay.eatPae.getEatPaeCount(who, WhaToo.TEN) >= 7){
			// Seven or more TEN cards double the opponent at position 1.
			double_check[other][1] = 2;
		}
		else double_check[other][1] = 1;

		//피 및 피박
		count = matGoPlay.eatPae.getEatPaeCount(who, WhaToo.P)+(matGoPlay.eatPae.getEatPaeCount(who, WhaToo.P2)*2)+(matGoPlay.eatPae.getEatPaeCount(who, WhaToo.P3)*3);
		// count weighs P2 as 2 and P3 as 3, and from 10 it scores count - 9, so 12 gives 3; the
		// opponent is doubled at position 3 only when their own weighted count is between 1 and 7,
		// so zero does not double.
		if(count >= 10){
			score_save[who][0] += (count - 9);
			other_count = matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P)+(matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P2)*2)+(matGoPlay.eatPae.getEatPaeCount(other, WhaToo.P3)*3);
			if(other_count != 0 && other_count <= 7){
				double_check[other][3] = 2;
			}else{
				double_check[other][3] = 1;
			}
		}
		else double_check[other][3] = 1;

		// When check_9P equals who, temp_score_save holds an alternative total that drops one
		// point if TEN is 5 or more and adds 1 at a weighted count of 8 or 2 above 8; for example,
		// score 6 with six TEN cards and count 9 gives 6 - 1 + 2 = 7, and any other player resets
		// it to 0.
		if(WhaToo.check_9P == who){
			temp_score_save = score_save[who][0];
			if(matGoPlay.eatPae.getEatPaeCount(who, WhaToo.TEN) >= 5) temp_score_save--;
			if(count == 8) temp_score_save++;
			else if(count > 8) temp_score_save += 2;
		}
		else temp_score_save = 0;
	}
}
