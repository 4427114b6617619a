/*
 * Decodes a barcode from an image file in three steps. It first downsamples the file to about 400
 * pixels tall. It then runs a ZXing MultiFormatReader over the bitmap, limited to the formats from
 * three predefined groups. Finally it reports to an optional AnalyzeCallback: success passes the
 * downsampled bitmap and the decoded text, and failure is signalled whenever the reader throws.
 */
package com.evnotra.crazy.utils.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;

public class BitmapQrDecoder {
	/**
	 * 解析二维码
	 * @param imgPath
	 * @param analyzeCallback
	 */
	public static void decode(String imgPath, AnalyzeCallback analyzeCallback) {
	    
	    Bitmap image;
	    Result result;
	    
	    BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 先获取原大小
        // A bounds-only decode fills outWidth and outHeight without loading pixels, so this image
        // value is replaced by the second decode below.
        image = BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int PHONE_HEIGHT = 400;
        // The fraction is truncated toward zero. For example, outHeight 1000 gives 2, and a
        // 300-pixel-tall image gives 0, which the next line raises to 1.
        int sampleSize = (int) (options.outHeight / (float) PHONE_HEIGHT);
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        image = BitmapFactory.decodeFile(imgPath, options);

        MultiFormatReader reader = new MultiFormatReader();

        // 解码的参数
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(
                2);
        // 可以解析的编码类型
        Vector<BarcodeFormat> decodeFormats = new Vector<BarcodeFormat>();
        decodeFormats.addAll(DecodeFormatGroups.FIRST_GROUP);
        decodeFormats.addAll(DecodeFormatGroups.SECOND_GROUP);
        decodeFormats.addAll(DecodeFormatGroups.THIRD_GROUP);

        // The reader only looks for the union of the three format groups listed above.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        // 设置解析配置参数
        reader.setHints(hints);

        // 开始对图像资源解码
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(image))));
        } catch (Exception e) {
            // Any exception from the reader, including finding no code, is turned into a null
            // result and reported through onAnalyzeFailed instead of being thrown.
            e.printStackTrace();
            result = null;
        }
        
        // The callback may be null, in which case the outcome is dropped.
        if (result != null) {
			if (analyzeCallback != null) {
				analyzeCallback.onAnalyzeSuccess(image, result.getText());
			}
        } else {
		    if (analyzeCallback != null) {
			    analyzeCallback.onAnalyzeFailed();
		    }
		}
	}
}
