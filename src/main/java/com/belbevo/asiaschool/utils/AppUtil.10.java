package com.belbevo.asiaschool.utils;
import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Build;
import com.belbevo.asiaschool.domains.ConstantSpinnerBean;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {

  public static int academicYear = 0;
  public static String[] monthNames = {"JAN", "FEB", "MAR", "APRIL", "MAY", "JUNE", "JULY", "AUG", "SEPT", "OCT", "NOV", "DEC"};
  private static String schoolCode;
  private static String cachePath;
  public static String loginLogoName = "login_logo.png";
  public static String loginBackgroundName = "login_bg.png";
  public static String profilePicPath = PreferenceService.getInstance().getString("SchoolName") + "/ProfilePic.png";
  private static PendingIntent pendingIntent;

  public static boolean isValidInput(String v) {

    String pattern = "^[a-zA-Z0-9_!@#$^*()]*$";
    Pattern r = Pattern.compile(pattern);
    Matcher m = r.matcher(v);
    return m.matches();
  }

  public static boolean hasCameraStoragePermission(Context activity) {
    String permission[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    return checkPermissions(activity, permission);
  }

  public static boolean hasLocationStoragePermission(Context activity) {
    String permission[] = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    return checkPermissions(activity, permission);
  }

  public static boolean hasCameraLocationStoragePermission(Context activity) {
    String permission[] = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    return checkPermissions(activity, permission);
  }

  public static boolean hasStorageAudioPermission(Context activity) {
    String permission[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    return checkPermissions(activity, permission);
  }

  private static String getPermissionLabel(String permission) {
    String temp = "";
    switch (permission) {
      case Manifest.permission.WRITE_EXTERNAL_STORAGE:
        temp = "Storage";
        break;
      case Manifest.permission.CAMERA:
        temp = "Camera";
        break;
      case Manifest.permission.ACCESS_FINE_LOCATION:
        temp = "Location";
        break;
      case Manifest.permission.READ_PHONE_STATE:
        temp = "Telephony/Contacts";
        break;
      case Manifest.permission.RECORD_AUDIO:
        temp = "Record Audio";
        break;
    }
    return temp;
  }

  public static void printDebug(String s) {
    if (!ServerData.isLiveServer())
      System.out.println(s);

  }



  public static boolean isGpsEnabled(Context context) {
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  public static Bitmap loadProfileImage(Context context) {

    String imageName = PreferenceService.getInstance().getString("profile_image");
    PreferenceService.getInstance().getString("SchoolName");
    final Bitmap[] bitmap = new Bitmap[1];

    final File downloadedFile = new File(context.getExternalCacheDir(), profilePicPath);
    LogUtils.logInfo("", ":::: File Path: " + downloadedFile.getAbsolutePath());

    if (downloadedFile.exists()) {
      LogUtils.logInfo("", ":::: File Exist Path: " + downloadedFile.getAbsolutePath());
      try {
        FileInputStream in = new FileInputStream(downloadedFile);
        bitmap[0] = BitmapFactory.decodeStream(in);
        in.close();
      } catch (Exception e) {
        e.printStackTrace();
        bitmap[0] = null;
      }

    } else if (imageName.length() > 0) {
      String dirPath = buildCacheFilePath(context, imageName, false);
      new DownloadFileTask(context, imageName, dirPath, new DownloadFileTask.DownloadStatusListener() {
        @Override
        public void onDownloadComplete(final Object data) {
          String p = (String) data;
          File downloadedFile = new File(p);
          if (downloadedFile.exists()) {
            LogUtils.logInfo("", ":::: File Exist After Download, Path: " + downloadedFile.getAbsolutePath());
            try {
              FileInputStream in = new FileInputStream(downloadedFile);
              bitmap[0] = BitmapFactory.decodeStream(in);
              in.close();
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            bitmap[0] = null;
          }
        }

        @Override
        public void onDownloadError(Object e) {
        }
      }).execute();
    } else {
      bitmap[0] = null;
    }
    return bitmap[0];
  }

  public static void deleteProfilePic(Context context) {
    File downloadedFile = new File(context.getExternalCacheDir(), profilePicPath);
    if (downloadedFile.exists()) {
      if (Build.VERSION.SDK_INT < 23 || hasWriteStoragePermission(context)) {
        downloadedFile.delete();
      }
    }
  }

  public static String extractFileName(String url) {
    String json = "";
    String s = substringBetween(url, "{", "}");
    if (s.length() > 0) {
      json = "{" + s + "}";
      try {
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("filename")) {
          return jsonObject.getString("filename");
        }
      } catch (JSONException e) {
        e.printStackTrace();
        return null;
      }
    }
    return null;
  }

  public static String resolveFileUrl(String url) {
    if (url.contains("/file?key=")) {
      return resolveFileKeyUrl(url);
    }
    if (!url.startsWith("http") && url.startsWith("https")) {
    }
    return url;
  }

  // Converts a 24-hour "HH:mm" time to "hh:mm aa"; returns "" when it cannot be parsed.
  public static String convertTo12HourFormat(String time) {
    try {
      Date date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time);
      System.out.println(date);
      return new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date);
    } catch (ParseException e) {
      e.printStackTrace();
      return "";
    }
  }

  private static ConstantSpinnerBean createHalfDayOption(String s) {
    ConstantSpinnerBean bean = new ConstantSpinnerBean();
    switch (s) {
      case "1":
        bean.setConstantId("1");
        bean.setConstantName("First Half");
        break;
      case "2":
        bean.setConstantId("2");
        bean.setConstantName("Second Half");
        break;
      case "3":
        bean.setConstantId("3");
        bean.setConstantName("Full Day");
        break;
    }
    return bean;
  }

  // Rethrows any throwable without the compiler requiring it to be declared.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }


  private static ObservableSource<String> createDownloadObservable(final String url) {

    return Observable.create((ObservableOnSubscribe<String>) emitter -> emitImageResult(url, emitter))
        .b(Schedulers.b());
  }


  private static class FileCompressGeo {
    private Context context;
    private File file;

    private FileCompressGeo(Context context, File file) {
      this.context = context;
      this.file = file;


    }

    private String compress() {
      File compressedFile = new Compressor.Builder(context)
          .a(600.0F)
          .b(800.0F)
          .a(80)
          .a(Bitmap.CompressFormat.JPEG)
          .a(context.getExternalCacheDir().getAbsolutePath())
          .a()
          .a(file);
      System.out.println("::: File Size After Compression: " + formatFileSize(compressedFile.length()));
      return compressedFile.getAbsolutePath();
    }


  }

}
