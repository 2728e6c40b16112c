/*
 * Loads images into ImageViews through Glide, showing a circular spinner as placeholder and
 * stopping it through a custom target once the load ends. Each load method returns early when
 * ApplicationUtil.isDestroyed reports the activity. The signature variants build the cache key
 * from the caller's string plus a counter kept in SharedPreferences, so calling incValidSignature
 * makes all of them miss earlier cached entries. encodeImage turns a bitmap into a Base64 JPEG
 * string.
 */
package br.com.gallaren.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import br.com.gallaren.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayOutputStream;

public class ImageUtil {
  private ImageUtil() {
  }

  /**
   * isCircular chooses between circleCrop and fitCenter; both branches cache all data on disk and
   * request width by height pixels, and thumbnail(0.1f) shows a tenth-size preview first.
   */
  public static void processImageWithGlide(final Activity activity, final ImageView imageView, final Object url,
                                           int width, int height, boolean isCircular) {
    // Glide refuses to start a load for a destroyed activity, so nothing is requested in that
    // case.
    if (ApplicationUtil.isDestroyed(activity)) {
      return;
    }
    // Started here so it already animates when Glide shows it as the placeholder.
    final CircularProgressDrawable circularProgressDrawable =
        new CircularProgressDrawable(activity);
    circularProgressDrawable.setStrokeWidth(5f);
    circularProgressDrawable.setCenterRadius(20f);
    circularProgressDrawable.start();

    RequestOptions requestOptions;
    if (isCircular) {
      requestOptions = new RequestOptions().centerCrop()
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .override(width, height)
          .placeholder(circularProgressDrawable)
          .circleCrop()
          .error(R.drawable.no_image);
    }
    else{
      requestOptions = new RequestOptions().centerCrop()
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .override(width, height)
              .fitCenter()
              .placeholder(circularProgressDrawable)
              .error(R.drawable.no_image);
    }
    // The custom target rather than the plain view is what stops the spinner when the load
    // finishes or fails.
    Glide.with(activity)
        .load(url)
        .apply(requestOptions)
        .thumbnail(0.1f)
        .into(stopSpinnerWhenDone(imageView, circularProgressDrawable));
  }

  /**
   * The spinner's animation repeats until stopped, so it runs only while the load is in progress.
   */
  private static DrawableImageViewTarget stopSpinnerWhenDone(ImageView imageView,
      final CircularProgressDrawable circularProgressDrawable) {
    // Every way a load can end (cleared, failed or resource set) stops the spinner; onLoadStarted
    // starts it again, so a later load into the same target animates once more.
    return new DrawableImageViewTarget(imageView) {
      @Override
      public void onLoadStarted(Drawable placeholder) {
        circularProgressDrawable.start();
        super.onLoadStarted(placeholder);
      }

      @Override
      public void onLoadCleared(Drawable placeholder) {
        circularProgressDrawable.stop();
        super.onLoadCleared(placeholder);
      }

      @Override
      public void onLoadFailed(Drawable errorDrawable) {
        circularProgressDrawable.stop();
        super.onLoadFailed(errorDrawable);
      }

      @Override
      protected void setResource(Drawable resource) {
        circularProgressDrawable.stop();
        super.setResource(resource);
      }
    };
  }

  /**
   * The cache key is the signature followed by the stored counter, for example "42" with counter 3
   * gives "423", so a changed signature or counter fetches anew instead of reusing the cached
   * image.
   */
  public static void processImageWithGlideSignature(final Activity activity, final ImageView imageView,
                                                    final Object url, int width, int height, String signature) {
    if (ApplicationUtil.isDestroyed(activity)) {
      return;
    }
    final CircularProgressDrawable circularProgressDrawable =
        new CircularProgressDrawable(activity.getBaseContext());
    circularProgressDrawable.setStrokeWidth(5f);
    circularProgressDrawable.setCenterRadius(20f);
    circularProgressDrawable.start();

    RequestOptions requestOptions = new RequestOptions().centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(width, height)
        .fitCenter()
        .placeholder(circularProgressDrawable)
        .error(R.drawable.no_image)
    .signature(new ObjectKey(signature + getValidSignature(activity.getApplicationContext())));

    Glide.with(activity)
        .load(url)
        .apply(requestOptions)
        .thumbnail(0.1f)
        .into(stopSpinnerWhenDone(imageView, circularProgressDrawable));
  }

  /**
   * Without override, Glide sizes the request from the ImageView's own dimensions.
   */
  public static void processFixedImageWithGlideSignature(final Activity activity, final ImageView imageView,
                                                    final Object url, String signature) {
    if (ApplicationUtil.isDestroyed(activity)) {
      return;
    }
    final CircularProgressDrawable circularProgressDrawable =
        new CircularProgressDrawable(activity.getBaseContext());
    circularProgressDrawable.setStrokeWidth(5f);
    circularProgressDrawable.setCenterRadius(20f);
    circularProgressDrawable.start();

    RequestOptions requestOptions = new RequestOptions().centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .fitCenter()
        .placeholder(circularProgressDrawable)
        .error(R.drawable.no_image)
        .signature(new ObjectKey(signature + getValidSignature(activity.getApplicationContext())));

    Glide.with(activity)
        .load(url)
        .apply(requestOptions)
        .thumbnail(0.1f)
        .into(stopSpinnerWhenDone(imageView, circularProgressDrawable));
  }

  /**
   * Decodes as an animated GIF with no spinner placeholder and loads straight into the view, so
   * only the error drawable replaces a failed load.
   */
  public static void processFixedGifWithGlideSignature(final Activity activity, final ImageView imageView,
                                                         final Object url, String signature) {
    if(ApplicationUtil.isDestroyed(activity)) {
      return;
    }
    RequestOptions requestOptions = new RequestOptions().centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()
            .error(R.drawable.no_image)
            .signature(new ObjectKey(signature + getValidSignature(activity.getApplicationContext())));

    Glide.with(activity)
            .asGif()
            .load(url)
            .apply(requestOptions)
            .thumbnail(0.1f)
            .into(imageView);
  }

  /**
   * Unlike the other overload it also skips the memory cache, so each call decodes again from disk
   * or source, and it shows the caller's resErrorId on failure.
   */
  public static void processImageWithGlideSignature(final Activity activity, final ImageView imageView,
                                               final Object url, int width, int height, String signature, int resErrorId) {
    if(ApplicationUtil.isDestroyed(activity)) {
      return;
    }
    final CircularProgressDrawable circularProgressDrawable =
        new CircularProgressDrawable(activity.getBaseContext());
    circularProgressDrawable.setStrokeWidth(5f);
    circularProgressDrawable.setCenterRadius(20f);
    circularProgressDrawable.start();

    RequestOptions requestOptions = new RequestOptions().centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(width, height)
        .fitCenter()
            .skipMemoryCache(true)
        .placeholder(circularProgressDrawable)
        .error(resErrorId)
        .signature(new ObjectKey(signature + getValidSignature(activity.getApplicationContext())));

    Glide.with(activity)
        .load(url)
        .apply(requestOptions)
        .thumbnail(0.1f)
        .into(stopSpinnerWhenDone(imageView, circularProgressDrawable));
  }

  /**
   * Read, add one, write: 0 becomes 1 on first call; commit writes synchronously, so a
   * getValidSignature right after already sees the new value.
   */
  public static void incValidSignature(Context context){
    SharedPreferences prefs = context.getSharedPreferences("ValidSignature", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEdit = prefs.edit();
    int signature = prefs.getInt("signature", 0);
    prefsEdit.putInt("signature", signature + 1);
    prefsEdit.commit();
  }

  /**
   * Returns 0 until incValidSignature has been called once.
   */
  private static int getValidSignature(Context context){
    SharedPreferences prefs = context.getSharedPreferences("ValidSignature", Context.MODE_PRIVATE);
    return prefs.getInt("signature", 0);
  }

  public static String encodeImage(Bitmap bitmap) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    // Quality 30 of 100 trades detail for a much shorter string.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
    byte[] imageBytes = byteArrayOutputStream.toByteArray();

    // Base64.DEFAULT wraps the output with line breaks.
    return Base64.encodeToString(imageBytes, Base64.DEFAULT);
  }
}
