package kr.co.brarotia.utility;

import android.content.SharedPreferences;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import kr.co.brarotia.funmatgo.GameInfo;

/**
 * 유틸리티성 static 함수들을 위한 클래스.
 */
public class Utils {
	/**
	 * One shared generator, seeded from the clock when the class loads.
	 */
	static Random random = new Random(System.currentTimeMillis());
	/**
	 * Must be assigned before image_Load or text_Load, or they return null.
	 */
	public static AssetManager assetManager;// 전체 asset 파일을 파일명으로 로드시키는 용도.

	/**
	 * max must be positive; the result is 0 to max-1.
	 */
	public static int getRandomInt(int max) {
		return random.nextInt(max);
	}



	/**
	 * 32 hex characters, dashes removed.
	 */
	public static String getUUID() {

		return UUID.randomUUID().toString().replace("-", "");
	}



	public static int getYear(){
		// get current year

		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * Calendar.MONTH starts at zero, hence +1: January is 1.
	 */
	public static int getMonth(){
		// get current Month(ex : 2)

		return Calendar.getInstance().get(Calendar.MONTH)+1;
	}

	public static int getDate(){
		// get current Date(ex : 10)

		return Calendar.getInstance().get(Calendar.DATE);
	}

	public static int getHour(){
		// get current HourOfDay(ex : 15:00)

		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public static int getMinute(){
		// get current Minute(ex : 00:22)

		return Calendar.getInstance().get(Calendar.MINUTE);
	}

	/**
	 * 1 is Sunday through 7 is Saturday.
	 */
	public static int getDayOfWeek(){
		// get current DayOfWeek(ex : 1,2,3-주의 요일)

		return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
	}

    // 4자리씩 나눠 저장된 큰 수를 더하고 자리올림 처리
    public static void bigNumberPlus(int[] plusArr, int[] orgArr) {
        // Each element holds four decimal digits, lowest group first, and plusArr must be at least
        // as long as orgArr. The last element keeps any overflow. E.g. [9999,0] plus [2,0] gives
        // [1,1].
        for(int i = 0; i < orgArr.length; i++) {
            plusArr[i] += orgArr[i];

            if(i < orgArr.length - 1) {
                if(plusArr[i] / 10000 > 0) {
                    plusArr[i + 1] = plusArr[i + 1] + (plusArr[i] / 10000);
                    plusArr[i] = plusArr[i] % 10000;
                }
            }
        }
    }

	/**
	 * Ascending bubble sort by signed value, so bytes above 0x7F sort before 0. isSwapped is true
	 * when a pass swapped something, which triggers another pass.
	 */
	public static void arraySort(byte[] sortArr) {
		boolean isSwapped;

		do {
			isSwapped = false;

			for(int i = 0; i < sortArr.length - 1; i++) {
				if(sortArr[i] > sortArr[i + 1]) {
					byte temp = sortArr[i];
					sortArr[i] = sortArr[i + 1];
					sortArr[i + 1] = temp;

					isSwapped = true;
				}
			}
		}
		while(isSwapped);
	}



	/**
	 * null is returned as is. Character.isDigit also accepts non-ASCII digits. The result is empty
	 * if there are none.
	 */
	public static String  getOnlyNumberString (String str){

		if(str == null) {
			return str;
		}


		StringBuffer strBuf = new StringBuffer();
		char tempChar;
		int iLength = str.length();
		for (int i = 0 ; i < iLength; i++) {
			tempChar = str.charAt(i);
			if( Character.isDigit(tempChar) ){
				strBuf.append(tempChar);
			}
		}

		return strBuf.toString();
	}

	// 글자를 시간 형식으로 바꾸기
	public static String convertString2DateFormat(String text, String format, String newFormat){
		// text : 원래 글자, format : 원래 글자 format, newFormat : 변경하고자 하는 format

		SimpleDateFormat transFormat = new SimpleDateFormat (format);
		// Both formats use the default locale, and a parse failure returns null.
		SimpleDateFormat viewFormat  = new SimpleDateFormat (newFormat);

		String viewTime;
		try {
			Date to = transFormat.parse(text);
			viewTime = viewFormat.format(to);

		} catch (ParseException e) {
			e.printStackTrace();
			viewTime = null;
		}


		return viewTime;
	}


	/**
	 * Asset에 저장되어 있는 image를 파일이름으로 불러오는 함수
	 *
	 * @param filename
	 *            asset에 저장된 이미지 파일 이름
	 * @return 해당 파일을 Bitmap으로 만들어서 반환
	 */
	public static Bitmap image_Load(String filename) {
		// RGB_565 drops alpha and uses half the memory of ARGB_8888. Any failure returns null.
		BitmapFactory.Options imgOption = new BitmapFactory.Options();
		imgOption.inSampleSize = 1;
		imgOption.inPreferredConfig = Bitmap.Config.RGB_565;
		imgOption.inDither = true;

		InputStream imageFile = null;
		Bitmap bit;
		try {
			imageFile = assetManager.open(filename, AssetManager.ACCESS_BUFFER);
			bit = BitmapFactory.decodeStream(imageFile, null, imgOption);
		} catch (Exception e) {
			bit = null;
		} finally {
			if (imageFile != null) {
				try {
					imageFile.close();
				} catch (Exception e) {
				}
			}
		}

		return bit;

	}

	/**
	 * 저장소에 있는 image를 불러오는 함수
	 *
	 * @param filename
	 *            저장소에 저장된 이미지 파일 이름
	 * @return 해당 파일을 Bitmap으로 만들어서 반환
	 */
	public static Bitmap byte_image_Load(String filename) {
		BitmapFactory.Options imgOption = new BitmapFactory.Options();
		imgOption.inSampleSize = 1;
		imgOption.inPreferredConfig = Bitmap.Config.RGB_565;
		imgOption.inDither = true;

		InputStream imageFile = null;
		Bitmap bit;

		try {
			// GameInfo.mainActivity must be set; a missing file returns null.
			imageFile = GameInfo.mainActivity.openFileInput(filename);
			bit = BitmapFactory.decodeStream(imageFile, null, imgOption);
		} catch (Exception e) {
			bit = null;
		} finally {
			if (imageFile != null) {
				try {
					imageFile.close();
				} catch (Exception e) {
				}
			}
		}

		return bit;
	}

    /**
     * saveFileName is the local file name and urlStr the source. The whole body is held in memory before
     * writing. Only IOException returns false; other exceptions reach the caller.
     */
    public static boolean isSaveBitmapFromURL(String saveFileName, String urlStr) {
        HttpURLConnection urlConnection = null;

        try {
            URL  url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setDoInput(true);

            urlConnection.connect();

            InputStream is = urlConnection.getInputStream();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int read = 0;
            byte[] buffer = new byte[1024];

            while ((read = is.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }

            byte[] data = baos.toByteArray();
            baos.close();

            try (FileOutputStream fos = GameInfo.mainActivity.openFileOutput(saveFileName, Context.MODE_PRIVATE)) {
                fos.write(data, 0, data.length);
            }
        }
        catch(IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if(urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return true;
    }

	/**
	 * Asset에 저장되어 있는 텍스트를 텍스트 파일 이름으로 가져오는 함수
	 *
	 * @param filename
	 *            asset에 저장된 텍스트 파일 이름
	 * @return 텍스트를 byte[]로 반환. 실패한 경우 null 반환.
	 */
	public static byte[] text_Load(String filename) {
		InputStream textFile = null;
		byte[] txtBuf;
		try {
			textFile = assetManager.open(filename, AssetManager.ACCESS_BUFFER);
			// The buffer size is what available() reports, filled by one read. Any failure returns
			// null.
			txtBuf = new byte[textFile.available()];
			textFile.read(txtBuf, 0, txtBuf.length);
		} catch (Exception e) {
			txtBuf = null;
		} finally {
			if (textFile != null) {
				try {
					textFile.close();
				} catch (Exception e) {
				}
			}

		}
		return txtBuf;
	}

	/**
	 * 실제로 InputStream(Assets에서 불러오거나 파일 로드한 경우)을 처리하는 함수
	 *
	 * @param inputStream
	 *            이미지 파일이든 텍스트 파일이든 InputStream
	 * @return InputStream을 읽어서 byte[]로 만들어서 반환
	 */
	public static byte[] inputStreamToByteArray(InputStream inputStream) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		int len = 0;
		byte[] bytes = null;

		try {
			// Reads to the end of the stream. The caller keeps ownership of the stream and must
			// close it. An IOException returns null.
			while ((len = inputStream.read(buffer)) != -1) {
				byteArrayOutputStream.write(buffer, 0, len);
			}
			bytes = byteArrayOutputStream.toByteArray();
			byteArrayOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	/**
	 * 데이터를 파일 생성하여 쓰는 함수
	 *
	 * @param savedatabuffer
	 *            데이터
	 * @param filename
	 *            저장할 파일 이름
	 */
	public static void file_Write(byte[] savedatabuffer, String filename) {
		FileOutputStream fileOutputStream = null;


		try {
            // MODE_PRIVATE replaces any existing file. Every exception is caught and dropped, so
            // the caller gets no result.
            fileOutputStream = GameInfo.mainActivity.openFileOutput(filename, (Context.MODE_PRIVATE));

            //write 파일 쓰기 buffer, offset, length
            fileOutputStream.write(savedatabuffer, 0, savedatabuffer.length);

        } catch(Exception e) {

		} finally {		// 반드시 끝낼 때 파일 Output을 Close 해줘야 저장됨!!!!
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (Exception e) {
				}
			}
		}

	}

	/**
	 * 저장소의 파일을 읽는 함수
	 *
	 * @param filename
	 *            읽을 파일 이름
	 * @return 파일 내용을 byte[]로 반환. 실패한 경우 null 반환.
	 */
	public static byte[] file_Read(String filename) {

		FileInputStream fileInputStream = null;
		byte[] txtBuf;

		try {

            fileInputStream = GameInfo.mainActivity.openFileInput(filename);
            txtBuf = new byte[fileInputStream.available()];
            fileInputStream.read(txtBuf, 0, txtBuf.length);

		} catch (Exception e) {
			txtBuf = null;
		} finally {
			if(fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (Exception e) {

				}
			}
		}

		return txtBuf;
	}

    public static void file_Delete(String filename) {
        GameInfo.mainActivity.deleteFile(filename);
	}

	/**
	 * 저장소의 안드로이드 내부 자원을 이용하여 작은 데이터를 읽기 위한 함수
	 *
	 * @param name
	 *            쉐어드 프리퍼런스 파일 이름
	 * @param key
	 *            데이터를 불러올 수 있는 키값
	 * @return 데이터값
	 */
	public static String getPreferences(String name, String key) {
		SharedPreferences pref = GameInfo.mainActivity.getSharedPreferences(name, Context.MODE_PRIVATE);
		// A missing key returns the string "empty", never null.
		return pref.getString(key, "empty");
	}

	/**
	 * 저장소의 안드로이드 내부 자원을 이용하여 작은 데이터를 쓰기 위한 함수
	 *
	 * @param name
	 *            쉐어드 프리퍼런스 파일 이름
	 * @param key
	 *            데이터를 분류할 key값
	 * @param value
	 *            실제 저장할 데이터
	 */
	public static void savePreferences(String name, String key, String value) {
		SharedPreferences pref = GameInfo.mainActivity.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, value);
		// commit writes at once and blocks until the write is done.
		edit.commit();
	}

	/**
	 * 저장소의 안드로이드 내부 자원을 이용하여 작은 데이터를 지우기 위한 함수
	 *
	 * @param name
	 *            쉐어드 프리퍼런스 파일 이름
	 * @param key
	 *            삭제할 데이터를 분류할 key값
	 */
	public static  void removePreferences(String name, String key) {
		SharedPreferences pref = GameInfo.mainActivity.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.remove(key);
		edit.commit();
	}

	/**
	 * 저장소의 안드로이드 내부 자원을 이용하여 작은 모든 데이터를 지우기 위한 함수
	 *
	 * @param name
	 *            쉐어드 프리퍼런스 파일 이름
	 */
	public static  void removeAllPreferences(String name) {
		SharedPreferences pref = GameInfo.mainActivity.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.clear();
		edit.commit();
	}
 

	/*
	 * malloc()과 memset() 대신 사용하기 위해 만든 함수. byte[] 초기화.
	 */
	public static void array_Init(byte[] array, int initValue) {
		for (int i = 0; i < array.length; i++) {
			// The cast keeps only the low 8 bits; e.g. 256 stores 0.
			array[i] = (byte) initValue;
		}
	}

	/*
	 * malloc()과 memset() 대신 사용하기 위해 만든 함수. byte[][] 초기화.
	 */
	public static void array_Init(byte[][] array, int initValue) {
		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = (byte) initValue;
			}
		}
	}

	/*
	 * malloc()과 memset() 대신 사용하기 위해 만든 함수. short[] 초기화.
	 */
	public static void array_Init(short[] array, short initValue) {
		for (int i = 0; i < array.length; i++) {
			array[i] = initValue;
		}
	}

	/*
	 * malloc()과 memset() 대신 사용하기 위해 만든 함수. int[] 초기화.
	 */
	public static void array_Init(int[] array, int initValue) {
		for (int i = 0; i < array.length; i++) {
			array[i] = initValue;
		}
	}

	/*
	 * malloc()과 memset() 대신 사용하기 위해 만든 함수. int[][] 초기화.
	 */
	public static void array_Init(int[][] array, int initValue) {
		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = initValue;
			}
		}
	}

	/*
	 * malloc()과 memset() 대신 사용하기 위해 만든 함수. Bitmap[] 초기화.
	 */
	public static void array_Init(Bitmap[] array) {
        // Only this overload accepts a null array.
        if(array == null) {
            return;
        }
		for (int i = 0; i < array.length; i++) {
			array[i] = null;
		}
	}

	/*
	 * 로그 출력용 함수. 현재는 아무것도 출력하지 않음.
	 */
	public static void DebugLog(String input) {
	}
}
