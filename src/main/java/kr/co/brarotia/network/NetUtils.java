/*
 * Base64 helpers with NO_WRAP, so output has no line breaks; text uses the platform default
 * charset.
 */
package kr.co.brarotia.network;

import android.util.Base64;

public class NetUtils {
    public static String encodeBase64(String str){

        return Base64.encodeToString(str.getBytes() , Base64.NO_WRAP);
    }

    public static String decodeBase64(String str){

        return new String(Base64.decode(str, Base64.NO_WRAP));
    }
}
