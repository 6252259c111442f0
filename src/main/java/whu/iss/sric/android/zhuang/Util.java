/*
 * Encodes a Bitmap as PNG into a byte array and can free the bitmap's pixels once it is encoded.
 */
package whu.iss.sric.android.zhuang;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {
	/** Encodes the bitmap losslessly as PNG, recycling it afterwards when asked to. */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		// compress has already written every byte to output, so recycling above leaves the array
		// complete.
		return output.toByteArray();
	}
}
