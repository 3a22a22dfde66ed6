/*
 * Keeps an amount of money as 13 base-10000 places, lowest place first, each wrapped in a
 * ShieldData. The add and subtract overloads spread their input over the places, then normalize.
 * moneyPlusOrdering carries upward and clamps, and moneyMinusOrdering borrows downward and zeroes
 * everything on underflow. The bankruptcy checks compare places from the top, and getMoney and
 * setMoney move the places to and from plain int arrays.
 */
package kr.co.brarotia.matgo;

import kr.co.brarotia.utility.ShieldData;

public class GameMoney{

	private ShieldData moneyPlaces[] = new ShieldData[13];		//만 단위 자릿수별 금액

	public GameMoney(){
		for(int i = 0;i < moneyPlaces.length;i++)moneyPlaces[i] = new ShieldData();
	}

	public boolean bankruptcyCheck(){		//금액 체크
		// Scanning from the highest place, the first non-zero place decides the result: negative
		// gives true, positive gives false, and all zeros give true.
		boolean check_flag = true;
		for(int pos = moneyPlaces.length - 1; pos >= 0; pos --){
			if(moneyPlaces[pos].getValue() == 0) continue;
			else if(moneyPlaces[pos].getValue() < 0) break;
			else if(moneyPlaces[pos].getValue() > 0){
				check_flag = false;
				break;
			}
		}
		return check_flag;
	}

	public boolean bankruptcyCheck(int comp_money[]){		//금액 체크
		// Compares from the top against comp_money, which needs 13 entries, and with non-negative
		// places false means this amount is larger while true means equal or smaller.
		boolean check_flag = true;
		for(int pos = moneyPlaces.length - 1; pos >= 0; pos --){
			if(moneyPlaces[pos].getValue() == 0){
				if(comp_money[pos] == 0) continue;
				else break;
			}
			else{
				if(moneyPlaces[pos].getValue() > comp_money[pos]){
					check_flag = false;
					break;
				}else{
					if(moneyPlaces[pos].getValue() < comp_money[pos]) break;
				}
			}
		}
		return check_flag;
	}

	public void calculatePlus(int[] money_to_calculate){
		int i;
		// Adds only as many places as the input holds, then carries.
		for(i = 0;i < money_to_calculate.length;i++)moneyPlaces[i].addValue(money_to_calculate[i]);
		moneyPlusOrdering();
	}

	public void calculatePlus(long money_to_calculate){		//long형 값 입력시
		long temp_long;
		long check_max = 10000;
		int k = 0;
		// Splits the value into base-10000 places, so 123456789 adds 6789 to place 0, 2345 to
		// place 1 and 1 to place 2.
		while(true){						// while문을 이용 숫자 분리
			temp_long = money_to_calculate/check_max;
			if(temp_long > 0){
				moneyPlaces[k].addValue((int)(money_to_calculate%check_max));
				money_to_calculate = temp_long;
				k++;
			}
			else break;
		}
		moneyPlaces[k].addValue((int)(money_to_calculate));
		moneyPlusOrdering();
	}

	public void calculatePlus(int money_to_calculate){
		// The whole int goes into place 0, and moneyPlusOrdering then carries any excess upward.
		moneyPlaces[0].addValue(money_to_calculate);
		moneyPlusOrdering();
	}

	private void moneyPlusOrdering(){						//자릿수 정리
		// Whole ten-thousands carry into the next place, so 9000 plus 3000 in place 0 leaves 2000
		// and carries 1 to place 1, and negative places are not carried because their quotient is
		// not above zero.
		for(int pos = 0; pos < 12; pos++){
			if(pos < moneyPlaces.length-1 && moneyPlaces[pos].getValue()/10000>0){
				moneyPlaces[pos+1].addValue(moneyPlaces[pos].getValue()/10000);
				moneyPlaces[pos].setValue(moneyPlaces[pos].getValue()%10000);
			}
		}
		// The top place is held between 0 and 2000000000 by setting it to 2000000000 when above or
		// negative, while lower negative places become 0.
		for(int i = 0;i < moneyPlaces.length;i++){
			if(i == moneyPlaces.length-1){
				if(moneyPlaces[i].getValue() > 2000000000 || moneyPlaces[i].getValue() < 0) //20억 초과 값 처리
				{
					moneyPlaces[i].setValue(2000000000);
				}
			}else{
				if(moneyPlaces[i].getValue() < 0)moneyPlaces[i].setValue(0);				//해당 자리수가 해당 수보다 작을경우 0으로 처리
			}
		}
	}

	public void calculateMinus(int[] money_to_calculate){
		// Unlike calculatePlus(int[]), this reads all 13 entries, so the input needs at least that
		// many.
		for(int i = 0;i < moneyPlaces.length;i++)moneyPlaces[i].addValue(0 - money_to_calculate[i]);
		moneyMinusOrdering();
	}

	public void calculateMinus(long money_to_calculate){		//long형용 메소드
		long temp_long;
		long check_max = 10000;
		int k = 0;
		// Splitting works as in calculatePlus(long), but each place receives the negated part.
		while(true){						// while문을 이용 숫자 분리
			temp_long = money_to_calculate/check_max;
			if(temp_long > 0){
				moneyPlaces[k].addValue((int)(0 - (money_to_calculate%check_max)));
				money_to_calculate = temp_long;
				k++;
			}
			else break;
		}
		moneyPlaces[k].addValue((int)(0 - (money_to_calculate)));
		moneyMinusOrdering();
	}
	public void calculateMinus(int money_to_calculate){
		moneyPlaces[0].addValue(0 - money_to_calculate);
		moneyMinusOrdering();
	}

	/**
	 * Borrows 10000 from the next place as many times as a negative place needs.
	 */
	private void moneyMinusOrdering(){
		int k;
		// Borrowing can cascade: 5000 minus 7000 leaves place 0 at -2000, which becomes 8000 and
		// takes 1 from place 1, and a zero place 1 then borrows from place 2 in turn.
		for(int pos = 0; pos < moneyPlaces.length-1; pos++){
			while(moneyPlaces[pos].getValue() < 0){
				moneyPlaces[pos].addValue(10000);
				moneyPlaces[pos+1].addValue(-1);
			}
		}
		// After borrowing only the top place can still be negative; if it is, k stops above it and
		// every place is zeroed, so a result below zero becomes zero, and with nothing negative k
		// reaches 0 and nothing changes.
		k = moneyPlaces.length;
		while(k>0){
			if(moneyPlaces[k-1].getValue() < 0) break;
			k--;
		}
		if( k > 0 )
			for(int i = k-1; i >= 0 ; i --) moneyPlaces[i].setValue(0);
	}


	public void init(int value){
		for(int i = 0;i < moneyPlaces.length;i++){
			// init(0) gives zero money, and any other value is stored in every place without
			// carrying.
			moneyPlaces[i].setValue(value);
		}
	}

	public void setMoney(int[] money_value){
		for(int i = 0;i < moneyPlaces.length;i++){
			// Needs at least 13 entries, and values are stored as given, without carry or
			// clamping.
			moneyPlaces[i].setValue(money_value[i]);
		}
	}

	public int[] getMoney(){			//돈(int) 배열 리턴 받음
		// A new array is built, so callers cannot change the places through it.
		int[] return_value = new int[moneyPlaces.length];
		for(int i = 0;i < moneyPlaces.length;i++){
			return_value[i] = (int)(moneyPlaces[i].getValue());
		}
		return return_value;
	}

	public int getMoneyLength(){
		return moneyPlaces.length;
	}
}
