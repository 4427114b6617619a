/*
 * Static file helpers: checking external storage, deleting files, writing a bitmap as PNG,
 * decoding an image at reduced size, and building FileProvider URIs. The methods share no state
 * apart from the log tag and the authority constant.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

	private static String TAG = FileUtils.class.getName();
	
	/**
	 * Returns true only for MEDIA_MOUNTED, so storage that is mounted read-only counts as
	 * unavailable.
	 */
	public static boolean isSDCardAvailable() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			return true;
		else
			return false;
	}
	
	/**
	 * Returns false both when the file is absent and when deletion fails, so a caller cannot tell
	 * the two cases apart.
	 */
	public static boolean delFile(String filePath){
		File file = new File(filePath);
		if(file.exists()){
			return file.delete();
		}
		return false;
	}

	/**
	 * Writes the bitmap as PNG to the given path, replacing any existing file.
	 * 
	 * @return the absolute path of the written file, or null if it could not be written
	 */
	public static String saveHeadImg(String path, Bitmap bitmap) {
		File file = new File(path);
		Log.d(TAG,"SavePath:"+file.getAbsolutePath());
		FileOutputStream out = null;
		try {
			// The result of mkdirs is not checked; if it fails, createNewFile throws an
			// IOException and the method returns null.
			if (!file.getParentFile().exists()){
				file.getParentFile().mkdirs();
			}
			if (file.exists()) {
				boolean deltemp = file.delete();
				Loger.d(TAG,"del pic:"+deltemp);
			}
			
			file.createNewFile();
			out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (out != null){
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
		return file.getAbsolutePath();
	}
	
	/**
	 * Decodes the image at a power-of-two reduced size, and returns null when the file is missing,
	 * cannot be read, or cannot be decoded.
	 */
	public static Bitmap decodeFile(File f){  
	    Bitmap b = null;  
	    
	    int IMAGE_MAX_SIZE = 70;
	    try {  
	        //Decode image size  
	        BitmapFactory.Options o = new BitmapFactory.Options();  
	        // A bounds-only pass fills outWidth and outHeight without allocating any pixels.
	        o.inJustDecodeBounds = true;  

	        FileInputStream fis = new FileInputStream(f);  
	        BitmapFactory.decodeStream(fis, null, o);  
	        fis.close();  

	        // Halve the size while both sides stay at least IMAGE_MAX_SIZE
	        int width_tmp = o.outWidth;
	        int height_tmp = o.outHeight;
	        int scale = 1;  
	        // For a 1000x600 image, the loop goes 500x300 (scale 2), then 250x150 (scale 4), then
	        // 125x75 (scale 8). It stops at scale 8 because 62 is below 70.
	        while (width_tmp / 2 >= IMAGE_MAX_SIZE && height_tmp / 2 >= IMAGE_MAX_SIZE) {  
	            width_tmp /= 2;
	            height_tmp /= 2;
	            scale *= 2;
	        }  

	        //Decode with inSampleSize  
	        BitmapFactory.Options o2 = new BitmapFactory.Options();  
	        o2.inSampleSize = scale;  
	        // A fresh stream is opened because the bounds pass consumed the first one.
	        fis = new FileInputStream(f);  
	        b = BitmapFactory.decodeStream(fis, null, o2);  
	        fis.close();  
	    } catch (FileNotFoundException e) {}
	    catch (IOException e){}
	    return b;  
	}

	// FileProvider authority of the app's manifest, as also written out in ImageSelectDialogFragment and AlarmNotifier.
	public static final String AUTHORITY = "com.evnotra.crazy.fileprovider";

	public static Uri getFileUri(Context context, String filePath, String authority) {
		// getUriForFile throws IllegalArgumentException if the path lies outside the roots
		// configured for that authority.
		return FileProvider.getUriForFile(context, authority, new File(filePath));
	}

	public static boolean deleteFile(File file) {
		return app.util.FileUtils.deleteFile(file);
	}
}
