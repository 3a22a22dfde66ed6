package kr.co.brarotia.matgo;

import kr.co.brarotia.utility.Utils;

/**
 * The array and random helpers that the matgo classes call, handed on to utility.Utils.
 */
public class MatGoUtils {

	public static void array_Init(byte[] array, int initValue) {
		Utils.array_Init(array, initValue);
	}

	public static void array_Init(byte[][] array, int initValue) {
		Utils.array_Init(array, initValue);
	}

	public static void array_Init(int[][] array, int initValue) {
		Utils.array_Init(array, initValue);
	}

	/** A uniform int in [0, max). */
	public static int getRandomInt(int max) {
		return Utils.getRandomInt(max);
	}
}
