/*
 * Decides whether the screen calling it can go on. It checks that the premise, current store and
 * dashboard stores singletons are loaded, together with an optional caller-supplied Check. When
 * anything is missing or the check fails, it restarts the app at SplashActivity in a cleared task
 * and finishes the calling Activity. A true return means this restart happened and the caller
 * should stop its own work.
 */
package br.com.gallaren.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import br.com.gallaren.model.menus.dashboardStores.DashboardStoresSingleton;
import br.com.gallaren.view.login.SplashActivity;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

public class SingletonFailChecker {
    public interface Check {
        boolean isFailed();
    }
    public static boolean handle( Activity activity ){
        // The default Check never fails, so only the singletons decide.
        return handle( activity, () -> false);
    }
    public static boolean handle( Context context ){
        return handle( context, () -> false);
    }
    public static boolean handle( Activity activity, Check check ){
        return handle( (Context) activity, check );
    }
    public static boolean handle( Context context, Check check ){
        // Short-circuit evaluation: each getContent or getCurrentStore call is made only after its
        // singleton was found non-null.
        boolean needLogin =
                PremiseSingleton.getPremise() == null
                    || PremiseSingleton.getPremise().getContent() == null
                    || ObserverStore.getInstance() == null
                    || ObserverStore.getInstance().getCurrentStore() == null
                    || DashboardStoresSingleton.getInstance() == null
                    || DashboardStoresSingleton.getInstance().getContent() == null;
        if( needLogin || check.isFailed() ){
            // Built from the application context; NEW_TASK lets the start work even when context
            // is not an Activity.
            Intent intent = new Intent( context.getApplicationContext(), SplashActivity.class );
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
            context.startActivity( intent );
            // Only an Activity is finished; other contexts just start the new task.
            if( context instanceof Activity ){
                ((Activity) context ).finish();
            }
            return true;
        }
        return false;
    }
    /**
     * Skips the singleton checks; only the supplied Check decides.
     */
    public static boolean handleEmpty( Context context, Check check ){
        if( check.isFailed() ){
            Intent intent = new Intent( context.getApplicationContext(), SplashActivity.class );
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
            context.startActivity( intent );
            if( context instanceof Activity ){
                ((Activity) context ).finish();
            }
            return true;
        }
        return false;
    }
}
