/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS5 padding, keyed directly by the
 * given bytes; any exception is printed and turned into a null return.
 */
package kr.co.brarotia.utility;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {

	
	public static byte[] dataEncryption(byte[] plainData, byte[] secretKey) {
        byte[] cipherData = null;
		
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// A key length AES does not accept makes init throw, so the result is null.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secretKey, "AES"));

            cipherData = cipher.doFinal(plainData);

		} 
		catch (Exception e) {
			
			e.printStackTrace();
			return null;
		}
		
		return cipherData;
	}
	
	
	
	public static byte[] dataDecryption(byte[] cipherData, byte[] secretKey) {
        byte[] plainData = null;

		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey, "AES"));

            plainData = cipher.doFinal(cipherData);

		} 
		catch (Exception e) {
			
			e.printStackTrace();
			
			return null;
		}

		return plainData;
	}

}
