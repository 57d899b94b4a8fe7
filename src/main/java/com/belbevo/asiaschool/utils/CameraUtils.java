/*
 * Static helpers for photo and video capture and file handling: extension lists for pickers,
 * sampled bitmap decoding, FileProvider content URIs, timestamped media paths under the app's
 * external pictures folder, media scanning, and camera and permission checks. The only shared
 * state is folderName.
 */
package com.belbevo.asiaschool.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraUtils {

	public static String[] documentExtensions = new String[] { "xlsx", "xls", "doc", "docx", "txt", "pdf", "gif", "ppt", "pptx"};
	public static String[] documentAndImageExtensions = new String[] { "xlsx", "xls", "doc", "docx", "txt", "pdf", "gif", "ppt", "pptx","jpeg","png", "jpg"};
	public static String[] documentAndVideoExtensions = new String[] { "xlsx", "xls", "doc", "docx", "txt", "pdf", "gif", "ppt", "pptx","mp4","avi","flv","mkv"};
	public static String[] audioExtensions = new String[] {"ogg", "mp3", "aac", "amr", "wma"};
	/**
	 * Computed once when the class loads, so every file in one process goes into the same folder
	 * and a new process uses a new one.
	 */
	public static final String folderName = "image" + System.currentTimeMillis();

	public static Bitmap decodeSampledBitmap(int inSampleSize, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Each side shrinks by this factor; 4 decodes a quarter of the width and height, one
		// sixteenth of the pixels. decodeFile returns null if the file cannot be decoded.
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	public static Uri getFileUri(Context context, File file) {
		// The authority must match a FileProvider declared in the manifest, or getUriForFile
		// throws IllegalArgumentException.
		String authority = context.getPackageName() + ".provider";
		return FileProvider.getUriForFile(context, authority, file);
	}

	public static File createMediaFile(int type, Context context) {
		File mediaStorageDir = new File(context.getExternalFilesDir(
				Environment.DIRECTORY_PICTURES), folderName);

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
			LogUtils.logError("", "Oops! Failed create " + folderName + " directory");
			return null;
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		File mediaFile;
		if (type == 1) {    // Photo
			mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
		} else if (type == 2) { // Video
			mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_"+ timeStamp + ".mp4");
		} else {
			// Types other than 1 (photo) and 2 (video) give null, as does a folder that cannot be
			// created.
			return null;
		}
		return mediaFile;
	}
	
	public static void scanMediaFile(Context context, String mediaFile) {
        // A null MIME type array lets the scanner infer the type from the extension; the
        // completion callback does nothing.
        MediaScannerConnection.scanFile(context,
	            new String[]{mediaFile}, null,
	            new MediaScannerConnection.OnScanCompletedListener() {
	                public void onScanCompleted(String path, Uri uri) {
	                }
	            });
	}
	
	public static boolean isPermissionGranted(Context context) {
		return AppUtil.hasCameraAndStoragePermission(context);
	}

	public static boolean hasCamera(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
	}

	@RequiresApi
	public static void initCamera(Context context) {
	}
}
