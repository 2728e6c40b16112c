package br.com.gallaren.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import br.com.gallaren.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Build an intent to pick an image from gallery, or take using camera
 * <p>
 * See getPickImageIntent(Context context)
 */
public class ImagePickerUtil {

  private static final String TAG = "ImagePickerUtil";

  /**
   * Static and shared by every call: getImageFromResult overwrites it with its fileName, and the
   * no-name getTempFile and getUri resolve against whatever value it holds at that moment.
   */
  private static String TEMP_IMAGE_NAME = "tempImage";
  private static final int DEFAULT_MIN_WIDTH_QUALITY = 400;// min pixels

  /**
   * Used as both width and height by the getImageFromResult overload that takes no size.
   */
  public static int minWidthQuality = DEFAULT_MIN_WIDTH_QUALITY;

  /**
   * @param context activity context
   * @param fileName temp image name
   * @return Returns a chooser intent with the compatible intents, or null if there is none
   */
  public static Intent getPickImageIntent(Context context, String fileName) {
    Intent chooserIntent = null;

    List<Intent> intentList = new ArrayList<>();

    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The capture target is set through EXTRA_OUTPUT below, so the full image lands in the temp
    // file rather than only in the result intent.
    cameraIntent.putExtra("return-data", true);
    // FileProvider only hands out this URI if a provider with the authority built in
    // getUri(Context, File) is declared for the app.
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(context, fileName));
    intentList = addIntentsToList(context, intentList, cameraIntent);

    // The last collected intent becomes the chooser's main target and the rest go in as initial
    // intents; with no resolving app the method returns null.
    if (intentList.size() > 0) {
      chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1),
          context.getString(R.string.app_name));
      chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[] {}));
    }
    return chooserIntent;
  }

  public static Bitmap decodeSampledBitmapFromFile(String filePath) {

    BitmapFactory.Options options = new BitmapFactory.Options();

    // First pass reads only the image dimensions into options and allocates no pixels.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, options);

    // Sampled no lower than the 1080 px the result is scaled to below.
    options.inSampleSize = calculateInSampleSize(options, 1080, 1080);
    options.inJustDecodeBounds = false;

    // The longer side of the returned bitmap is scaled to 1080 px.
    return getResizedBitmap(BitmapFactory.decodeFile(filePath, options), 1080);
  }

  /**
   * Scales so the longer side equals maxSize and keeps the aspect ratio, enlarging smaller images
   * too. For example, 4000x3000 with maxSize 1080 gives a ratio of 1.333 and 1080x810. A square
   * image goes to the else branch and becomes maxSize x maxSize.
   */
  public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
    int width = image.getWidth();
    int height = image.getHeight();

    float bitmapRatio = (float)width / (float)height;
    if (bitmapRatio > 1) {
      width = maxSize;
      // The int cast truncates, so the shorter side can come out one pixel under the exact ratio.
      height = (int) (width / bitmapRatio);
    } else {
      height = maxSize;
      width = (int) (height * bitmapRatio);
    }
    return Bitmap.createScaledBitmap(image, width, height, true);
  }

  /**
   * @param context activity context
   * @return Returns a chooser intent with the compatible intents, or null if there is none
   */
  public static Intent getPickImageIntent(Context context) {
    Intent chooserIntent = null;

    List<Intent> intentList = new ArrayList<>();

    // Gallery intents are added before camera intents, so when any camera app exists the chooser's
    // main target is a camera app; otherwise it is a gallery app.
    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    intentList = addIntentsToList(context, intentList, pickIntent);

    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    cameraIntent.putExtra("return-data", true);
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(context));
    intentList = addIntentsToList(context, intentList, cameraIntent);

    if (intentList.size() > 0) {
      chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1),
          context.getString(R.string.app_name));
      chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[] {}));
    }
    return chooserIntent;
  }

  /**
   * Check intent apps that resolve the intent, and create a new intent for each one, inserting in
   * the list
   *
   * @param context activity context
   * @param list the init list
   * @param intent base intent
   * @return list, with intents of all apps that satisfy the base intent
   */
  private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
    // Adds one package-pinned copy of the base intent for each resolving activity, appends to the
    // list it was passed and returns that same list.
    List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
    for (Iterator iterator = resInfo.iterator(); iterator.hasNext();) {
      ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
      String packageName = resolveInfo.activityInfo.packageName;
      Intent targetedIntent = new Intent(intent);
      targetedIntent.setPackage(packageName);
      list.add(targetedIntent);
      Log.d(TAG, "Intent: " + intent.getAction() + " package: " + packageName);
    }
    return list;
  }

  /**
   * Receive the image returned after selecting it (camera or gallery)
   *
   * @param context application context
   * @param resultCode the result code. See documentation in onActivityResult() function
   * @param activityResultData the activity result data. See documentation in onActivityResult()
   * function
   *
   * @param fileName name of temporary image file
   *
   * @return Returns the image bitmap
   */
  public static Bitmap getImageFromResult(Context context, int resultCode, final String fileName,
      final Intent activityResultData) {
    return getImageFromResult(context, resultCode, activityResultData, fileName, minWidthQuality);
  }

  /**
   * Receive the image returned after selecting it (camera or gallery)
   *
   * @param context application context
   * @param resultCode the result code. See documentation in onActivityResult() function
   * @param activityResultData the activity result data. See documentation in onActivityResult()
   * function
   *
   * @param fileName name of temporary image file
   * @param squareSize size in pixels that the square image will have
   * @return Returns the image bitmap
   */
  public static Bitmap getImageFromResult(Context context, int resultCode,
      Intent activityResultData, String fileName, int squareSize) {
    return getImageFromResult(context, resultCode, activityResultData, fileName, squareSize,
        squareSize);
  }

  /**
   * Receive the image returned after selecting it (camera or gallery)
   *
   * @param context application context
   * @param resultCode the result code. See documentation in onActivityResult() function
   * @param activityResultData the activity result data. See documentation in onActivityResult()
   * function
   *
   * @param fileName name of temporary image file
   * @param reqWidth width in pixels that the image will have
   * @param reqHeight height in pixels that the image will have
   * @return Returns the image bitmap
   */
  public static Bitmap getImageFromResult(Context context, int resultCode,
      Intent activityResultData, String fileName, int reqWidth, int reqHeight) {
    // Returns null unless resultCode is RESULT_OK. Camera results are read from the temp file and
    // gallery results from the returned URI.
    Log.d(TAG, "getImageFromResult, resultCode: " + resultCode);

    // This file is resolved before TEMP_IMAGE_NAME is replaced on the next line, so swapping the
    // two lines changes which name the camera check compares against.
    File imageFile = getTempFile(context);
    Bitmap bm = null;
    TEMP_IMAGE_NAME = fileName;
    if (resultCode == Activity.RESULT_OK) {
      boolean isCamera = false;

      // A result with no data URI, or one whose URI contains the temp file path or comes from the
      // app's own file provider, is treated as a camera capture.
      if (activityResultData == null || activityResultData.getData() == null) {
        isCamera = true;
      } else {
        String action = activityResultData.getData().toString();
        if (action.contains(imageFile.toString()) || (context.getApplicationContext()
            .getPackageName() + ".provider").equals(activityResultData.getData().getAuthority())) {
          isCamera = true;
        }
      }

      Uri selectedImage = null;

      if (isCamera) {
        selectedImage = getImageUri(context, resultCode, activityResultData, TEMP_IMAGE_NAME);
      } else {
        selectedImage = activityResultData.getData();
      }

      Log.d(TAG, "selectedImage: " + selectedImage);

      // The image is downsampled first and rotated afterwards. Camera rotation comes from the temp
      // file's EXIF data, gallery rotation from the MediaStore orientation column.
      bm = rotate(getImageResized(context, selectedImage, reqWidth, reqHeight),
          getRotation(context, selectedImage, isCamera));
    }
    return bm;
  }

  /**
   * Get URI to image received from capture by camera.
   *
   * @param context application context
   * @return Uri file from temporary image
   */
  private static Uri getUri(Context context) {
    return getUri(context, getTempFile(context));
  }

  /**
   * Get URI to image received from capture by camera.
   *
   * @param context application context
   * @param fileName temporary image name
   * @return Uri file from temporary image
   */
  private static Uri getUri(Context context, String fileName) {
    return getUri(context, getTempFile(context, fileName));
  }

  /**
   * Get URI to image received from capture by camera.
   *
   * @param context application context
   * @param file the file to write where image is saved
   * @return Uri file from temporary image
   */
  private static Uri getUri(Context context, File file) {
    // The authority is the application package name plus ".provider".
    Uri outputFileUri = FileProvider.getUriForFile(context,
        context.getApplicationContext().getPackageName() + ".provider", file);
    return outputFileUri;
  }

  /**
   * Get the file of temporary image.
   *
   * @param context Application context used to access external cache dir
   * @return File temp file where capture camera image is saved
   */
  private static File getTempFile(Context context) {
    return getTempFile(context, TEMP_IMAGE_NAME);
  }

  /**
   * Get the file of temporary image.
   *
   * @param context Application context used to access external cache dir
   * @param name temporary image name
   * @return File temp file where capture camera image is saved
   */
  private static File getTempFile(Context context, String name) {
    // The file lives in the app's external cache directory; mkdirs creates that directory when it
    // is missing.
    File imageFile = new File(context.getExternalCacheDir(), name);
    imageFile.getParentFile().mkdirs();
    return imageFile;
  }

  /**
   * Picks the image from specified uri.
   *
   * @param context The application context
   * @param selectedImage The image uri
   * @return Returns the image bitmap
   */
  private static Bitmap getImageResized(Context context, Uri selectedImage, int reqWidth,
      int reqHeight) {
    Bitmap mBitmap = null;
    BitmapFactory.Options options = new BitmapFactory.Options();

    // First decode with inJustDecodeBounds=true to check dimensions
    options.inJustDecodeBounds = true;
    // Bounds-only pass: it fills outWidth and outHeight without decoding pixels.
    decodeFromUri(context, selectedImage, options);

    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;
    // A fresh descriptor is opened for the real decode, because the bounds pass has already read
    // from the first one.
    mBitmap = decodeFromUri(context, selectedImage, options);

    return mBitmap;
  }

  /**
   * Decode the image at the URI with the given options, closing the descriptor afterwards.
   *
   * @param context application context
   * @param imagePath URI of the file
   * @param options decode options
   * @return decoded bitmap, or null if the URI could not be opened or decoded
   */
  private static Bitmap decodeFromUri(Context context, Uri imagePath,
      BitmapFactory.Options options) {
    AssetFileDescriptor assetFileDescriptor = null;
    try {
      assetFileDescriptor = context.getContentResolver().openAssetFileDescriptor(imagePath, "r");
      return BitmapFactory.decodeFileDescriptor(assetFileDescriptor.getFileDescriptor(), null,
          options);
    } catch (FileNotFoundException e) {
      Log.e(TAG, e.getMessage(), e);
      return null;
    } finally {
      if (assetFileDescriptor != null) {
        try {
          assetFileDescriptor.close();
        } catch (IOException e) {
          Log.e(TAG, e.getMessage(), e);
        }
      }
    }
  }

  /**
   * Calculates the size for resizing the image
   *
   * @param options the given bitmap options
   * @param reqWidth the minimum width
   * @param reqHeight the minimum height
   * @return the size of image resize
   */
  private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
      int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    // Picks the largest power of two that keeps both halved sides at or above the requested size.
    // For example, 4000x3000 with a 400x400 request gives halves of 2000x1500; the loop goes 1, 2,
    // 4 and stops because 1500/8 < 400. The result is 4, so the decode is 1000x750.
    int inSampleSize = 1;

    if (height > reqHeight || width > reqWidth) {
      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      while ((halfHeight / inSampleSize) >= reqHeight
          && (halfWidth / inSampleSize) >= reqWidth) {
        inSampleSize *= 2;
      }
    }

    return inSampleSize;
  }

  /**
   * Get the rotation of the last image added.
   *
   * @param context application context
   * @param selectedImage the URI of the image
   * @param isCamera if the image was captured by camera
   * @return the rotation value
   */
  private static int getRotation(Context context, Uri selectedImage, boolean isCamera) {
    int rotation;
    if (isCamera) {
      rotation = getRotationFromCamera(context);
    } else {
      rotation = getRotationFromGallery(context, selectedImage);
    }
    Log.d(TAG, "Image rotation: " + rotation);
    return rotation;
  }

  /**
   * Get rotation of the last image added.
   *
   * @param context application context
   * @return the rotation value
   */
  private static int getRotationFromCamera(Context context) {
    // Reads the EXIF data of the current temp file. Flipped or unknown orientations map to 0, and
    // any exception also gives 0.
    int rotate = 0;

    try {
      File imageFile = getTempFile(context);

      ExifInterface exif = new ExifInterface(imageFile.getPath());
      int orientation =
          exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_270:
          rotate = 270;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          rotate = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_90:
          rotate = 90;
          break;
      }

    } catch (Exception e) {
      Log.e(TAG, e.getMessage(), e);
    }
    return rotate;
  }

  /**
   * Get rotation of the last image added in gallery.
   *
   * @param context application context
   * @param selectedImage the URI of the image
   * @return the rotation value
   */
  public static int getRotationFromGallery(Context context, Uri selectedImage) {
    // The gallery orientation is taken in degrees from MediaStore. An empty cursor, a null cursor
    // or any exception leaves it at 0.
    int result = 0;
    String[] columns = { MediaStore.Images.Media.ORIENTATION };
    Cursor cursor = null;
    try {
      cursor = context.getContentResolver().query(selectedImage, columns, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        int orientationColumnIndex = cursor.getColumnIndex(columns[0]);
        result = cursor.getInt(orientationColumnIndex);
      }
    } catch (Exception e) {
      //Do nothing
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Rotate the bitmap by the given angle.
   *
   * @param source source bitmap
   * @param angle rotation angle
   * @return new rotated bitmap
   */
  private static Bitmap rotate(Bitmap source, int angle) {
    Bitmap retVal;

    // An angle of 0 returns the same instance; any other angle returns a new bitmap and leaves the
    // source bitmap in place.
    if (angle != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(angle);
      retVal =
          Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    } else {
      retVal = source;
    }

    return retVal;
  }

  public static Uri getImageUri(Context context, int resultCode, final Intent activityResultData,
      String fileName) {
    Log.d(TAG, "getImageFromResult, resultCode: " + resultCode);

    File imageFile = getTempFile(context, fileName);
    Uri selectedImage = null;
    if (resultCode == Activity.RESULT_OK) {
      boolean isCamera = false;

      if (activityResultData == null || activityResultData.getData() == null) {
        isCamera = true;
      } else {
        String action = activityResultData.getData().toString();
        if (action.contains(imageFile.toString())) {
          isCamera = true;
        }
      }

      if (isCamera) {
        selectedImage = Uri.fromFile(imageFile);
      } else {
        selectedImage = activityResultData.getData();
      }
    }
    return selectedImage;
  }
}
