/*
 * Holds each player's captured cards as card numbers, sorted into four category arrays, plus a row
 * of six category counters per player. The who index picks row 0 or 1, and callers choose slot
 * positions and keep the counters in step with the card arrays. init fills every card slot with 99
 * and every counter with 0. Calculate reads the counters and the KWANG slots to score a hand.
 */
package kr.co.brarotia.matgo;

public class EatPae {
	
	private byte[][] eat_kwang = new byte[2][5];					//광
	private byte[][] eat_ten = new byte[2][9];						//그림(띠포함)
	private byte[][] eat_five = new byte[2][10];					//오공
	private byte[][] eat_p = new byte[2][WhaToo.count_P];						//피
	private byte[][] eat_count = new byte[2][6];					//0 : 광, 1:10, 2:5, 3:p, 4:쌍피, 5:쓰리피

	public void init(){
		MatGoUtils.array_Init(eat_kwang, 99);
		MatGoUtils.array_Init(eat_ten, 99);
		MatGoUtils.array_Init(eat_five, 99);
		MatGoUtils.array_Init(eat_p, 99);
		MatGoUtils.array_Init(eat_count, 0);
	}

	//일반 주운 패 정보
	public byte[] getKwangEatPaeNum(int who) {
		// Array getters in this class return the live row rather than a copy, so a caller writing
		// into it changes this object.
		return eat_kwang[who];
	}

	public int getKwangEatPaeNum(int who, int position){
		return eat_kwang[who][position];
	}

	/**
	 * Array setters copy only the source's length into the row: a longer source throws
	 * ArrayIndexOutOfBoundsException, and a shorter one leaves later slots unchanged.
	 */
	public void setKwangEatPaeNum(int who, byte[] kwang_card_info){
		System.arraycopy(kwang_card_info, 0, eat_kwang[who], 0, kwang_card_info.length);
	}

	public void setKwangEatPaeNum(int who, int position, int num){
		// The int is narrowed to byte, so card numbers must fit in a byte.
		eat_kwang[who][position] = (byte)num;
	}

	public byte[] getTenEatPaeNum(int who){
		return eat_ten[who];
	}

	public int getTenEatPaeNum(int who, int position){
		return eat_ten[who][position];
	}

	public void setTenEatPaeNum(int who, byte[] ten_card_info){
		System.arraycopy(ten_card_info, 0, eat_ten[who], 0, ten_card_info.length);
	}

	public void setTenEatPaeNum(int who, int position, int num){
		eat_ten[who][position] = (byte)num;
	}

	public byte[] getFiveEatPaeNum(int who){
		return eat_five[who];
	}

	public int getFiveEatPaeNum(int who, int position){
		return eat_five[who][position];
	}

	public void setFiveEatPaeNum(int who, byte[] five_card_info){
		System.arraycopy(five_card_info, 0, eat_five[who], 0, five_card_info.length);
	}

	public void setFiveEatPaeNum(int who, int position, int num){
		eat_five[who][position] = (byte)num;
	}

	public byte[] getPEatPaeNum(int who){
		return eat_p[who];
	}

	public int getPEatPaeNum(int who, int position){
		return eat_p[who][position];
	}

	public void setPEatPaeNum(int who, byte[] p_card_info){
		System.arraycopy(p_card_info, 0, eat_p[who], 0, p_card_info.length);
	}

	public void setPEatPaeNum(int who, int position, int num){
		eat_p[who][position] = (byte)num;
	}

	//패 개수
	public byte[] getEatPaeCount(int who){
		return eat_count[who];
	}
	public int getEatPaeCount(int who, int position){
		return eat_count[who][position];
	}

	public void setEatPaeCount(int who, byte[] count_info){
		System.arraycopy(count_info, 0, eat_count[who], 0, count_info.length);
	}
	/**
	 * count is added to the counter, not stored in place of it: 1 on a counter at 3 leaves 4, and
	 * a negative count lowers it.
	 */
	public void setEatPaeCount(int who, int position, int count){		//add일경우
		eat_count[who][position] += count;
	}
}
