/*
 * Wraps Glide to load images into an ImageView from a drawable resource or a URL, asking for
 * RGB_565 decoding, which uses half the bitmap memory of ARGB_8888. The URL loaders first try with
 * the automatic disk cache and, if that fails, post a single retry with disk caching turned off.
 * The try variants report the outcome through ImageLoadListener, which can also take the drawable
 * instead of letting it be set on the view. The shorter overloads supply defaults and delegate to
 * the longer ones.
 */
package br.com.gallaren.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import br.com.gallaren.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.Objects;

public class GlideUtils {

    /**
     * Carrega a imagem de um drawable
     * @param imageView      imageView alvo
     * @param drawableId     id do drawable
     * @param context        contexto usado para chamar o Glide
     */
    public static void setFromResources(ImageView imageView, int drawableId, Context context) {
        // Defaults: the app icon as the error image and Glide's automatic disk cache strategy.
        setFromResources(imageView, drawableId, context, R.mipmap.icon_app, DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * Carrega a imagem drawable
     * @param imageView      imageView alvo
     * @param drawableId     id do drawable
     * @param context        contexto usado para chamar o Glide
     * @param resourceError  id do drawable usado quando o carregamento falha
     * @param diskCache      estrategia de cache em disco
     */
    public static void setFromResources(ImageView imageView, int drawableId, final Context context, final int resourceError, DiskCacheStrategy diskCache) {
        try {
            Glide.with(context)
                    .load(drawableId)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(diskCache)
                    .error(R.drawable.ic_alert)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false, so Glide goes on to set the loaded or error
                        // drawable on the view itself.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .error(resourceError)
                    .into(imageView);
        } catch ( Exception e) {
            // A failure while starting the request is only printed, and the view keeps whatever it
            // showed before.
            e.printStackTrace();
        }
    }

    /**
     * Carrega a imagem por URL centralizada
     * @param imageView      imageView alvo
     * @param url            url da imagem a ser carregada
     * @param context       contexto usado para chamar o Glide
     */
    public static void setFromURL(final ImageView imageView, final String url, final Context context) {
        // The default options crop the image to fill the view and show ic_alert on failure.
        setFromURL(imageView, url, new RequestOptions().centerCrop().error(R.drawable.ic_alert), context);
    }

    /**
     * Carrega a imagem por URL com opções do RequestOptions
     * @param imageView      imageView alvo
     * @param url            url da imagem a ser carregada
     * @param options        requestOptions para configuração
     * @param context        contexto usado para chamar o Glide
     */
    public static void setFromURL(final ImageView imageView, final String url, final RequestOptions options, final Context context) {
        try {
            // The caller's options are applied last in the chain, so any setting they carry
            // overrides the format, cache strategy and error image set before them.
            Glide.with(context)
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.ic_alert)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Glide does not allow a new load to start inside a request callback,
                            // so the retry is posted to the view's message queue and runs after
                            // this callback returns. It skips the disk cache so that a bad cached
                            // copy is not read again. Its own listener does not retry, so each
                            // call makes at most one retry.
                            imageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(context)
                                            .load(url)
                                            .format(DecodeFormat.PREFER_RGB_565)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .error(R.drawable.ic_alert)
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    return false;
                                                }
                                            })
                                            .apply(options)
                                            .into(imageView);
                                }
                            });
                            // Returning false lets Glide show the error image while the retry is
                            // pending.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .apply(options)
                    .into(imageView);
        } catch (RuntimeException ex) {
            // A failure to start the first request is only printed, and no retry is attempted.
            ex.printStackTrace();
        }
    }

    /**
     * Callbacks used by trySetFromURL; each has a no-op default. useDrawable returns true when the
     * caller handles the drawable itself, and that result also stops Glide from setting the
     * drawable on the view.
     */
    public interface ImageLoadListener {
        default boolean useDrawable(Drawable drawable) {
            return false;
        }
        default void onSuccess() {
        }
        default void onFailed(){

        }
    }

    /**
     * Carrega a imagem por URL centralizada
     *
     * @param imageView imageView alvo
     * @param url       url da imagem a ser carregada
     * @param context   contexto usado para chamar o Glide
     * @param listener  listener para validação
     */
    public static void trySetFromURL(final ImageView imageView, final String url, final Context context, final ImageLoadListener listener) {
        // Checked here as well, so a null listener fails before any options are built.
        Objects.requireNonNull(listener, "Listener can't be null");
        // Unlike setFromURL, these defaults set no error image, only center cropping.
        trySetFromURL(imageView, url, new RequestOptions().centerCrop(), context, listener);
    }

    /**
     * Carrega a imagem por URL com opções do RequestOptions
     *
     * @param imageView imageView alvo
     * @param url       url da imagem a ser carregada
     * @param options   requestOptions para configuração
     * @param context   contexto usado para chamar o Glide
     * @param listener  listener para validação
     */
    public static void trySetFromURL(final ImageView imageView, final String url, final RequestOptions options, final Context context, final ImageLoadListener listener) {
        Objects.requireNonNull(listener, "Listener can't be null");
        try {
            Glide.with(context)
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The failure of the first attempt is not reported; the retry below,
                            // made without the disk cache, decides whether onFailed or onSuccess
                            // runs. It is posted for the same reason as in setFromURL.
                            imageView.post(() -> {
                                try {
                                    Glide.with(context)
                                            .load(url)
                                            .format(DecodeFormat.PREFER_RGB_565)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    listener.onFailed();
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    // onSuccess runs in both branches. Only the return
                                                    // value differs: true keeps Glide from setting the
                                                    // drawable once useDrawable has taken it.
                                                    if (listener.useDrawable(resource)) {
                                                        listener.onSuccess();
                                                        return true;
                                                    } else {
                                                        listener.onSuccess();
                                                        return false;
                                                    }
                                                }
                                            })
                                            .apply(options)
                                            .into(imageView);
                                }catch(Exception ex){
                                    // An exception while starting the retry also counts as a
                                    // failure for the listener.
                                    ex.printStackTrace();
                                    listener.onFailed();
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The same rule as in the retry: success is reported either way, and
                            // useDrawable decides whether Glide sets the drawable.
                            if (listener.useDrawable(resource)) {
                                listener.onSuccess();
                                return true;
                            } else {
                                listener.onSuccess();
                                return false;
                            }
                        }
                    })
                    .apply(options)
                    .into(imageView);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            // When the first request cannot even be started, onFailed is reported at once and no
            // retry is made.
            listener.onFailed();
        }
    }

}
