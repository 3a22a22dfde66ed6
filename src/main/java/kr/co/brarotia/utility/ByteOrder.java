/*
 * Writes and reads shorts, ints and longs in big-endian order, most significant byte first, at
 * startPos in a byte array; each get reverses its matching set. The array needs 2, 4 or 8 bytes
 * from startPos or indexing throws.
 */
package kr.co.brarotia.utility;

public class ByteOrder {

    /**
     * For example 0x1234 stores 0x12 at startPos and 0x34 after it.
     */
    public static void setShort(byte[] saveData, int startPos, short resData){
        // resData to saveData

        saveData[startPos]    = (byte)((resData >> 8) & 0xFF);
        saveData[startPos+1]  = (byte)( resData 	& 0xFF);
    }


    /**
     * Masking each byte with 0xFF stops sign extension; {0xFF, 0xFE} builds 0xFFFE, which the
     * short cast turns into -2.
     */
    public static short getShort(byte[] saveData, int startPos){
        // saveData to result

        return (short)(((saveData[startPos]   & 0xFF) << 8)
                |  (saveData[startPos+1] & 0xFF));
    }



    public static void setInt(byte[] saveData, int startPos, int resData ){
        // resData to saveData

        saveData[startPos]    = (byte)((resData >> 24) & 0xFF);
        saveData[startPos+1]  = (byte)((resData >> 16) & 0xFF);
        saveData[startPos+2]  = (byte)((resData >> 8 ) & 0xFF);
        saveData[startPos+3]  = (byte)(resData         & 0xFF);
    }


    /**
     * {0x80, 0, 0, 0} gives Integer.MIN_VALUE, as the top bit lands in the sign.
     */
    public static int getInt(byte[] saveData, int startPos){
        // saveData to result

        return  (((saveData[startPos]   & 0xFF) << 24)
                |((saveData[startPos+1] & 0xFF) << 16)
                |((saveData[startPos+2] & 0xFF) << 8)
                | (saveData[startPos+3] & 0xFF));
    }



    public static void setLong(byte[] saveData, int startPos, long resData ){
        // resData to saveData

        saveData[startPos]    = (byte)((resData >> 56) & 0xFF);
        saveData[startPos+1]  = (byte)((resData >> 48) & 0xFF);
        saveData[startPos+2]  = (byte)((resData >> 40) & 0xFF);
        saveData[startPos+3]  = (byte)((resData >> 32) & 0xFF);

        saveData[startPos+4]  = (byte)((resData >> 24) & 0xFF);
        saveData[startPos+5]  = (byte)((resData >> 16) & 0xFF);
        saveData[startPos+6]  = (byte)((resData >> 8 ) & 0xFF);
        saveData[startPos+7]  = (byte)( resData        & 0xFF);
    }



    /**
     * The 0xFFL mask widens each byte to long before shifting; with an int, shifts of 32 or more
     * would wrap modulo 32.
     */
    public static long getLong(byte[] saveData, int startPos){
        // saveData to result

        return  (((saveData[startPos]  &0xFFL) << 56)
                |((saveData[startPos+1]&0xFFL) << 48)
                |((saveData[startPos+2]&0xFFL) << 40)
                |((saveData[startPos+3]&0xFFL) << 32)
                |((saveData[startPos+4]&0xFFL) << 24)
                |((saveData[startPos+5]&0xFFL) << 16)
                |((saveData[startPos+6]&0xFFL) << 8)
                | (saveData[startPos+7]&0xFFL));
    }

}
