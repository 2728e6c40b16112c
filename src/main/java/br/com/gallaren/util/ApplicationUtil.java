/*
 * Static Android UI helpers: checking whether an activity is gone, applying a locale from a
 * language tag, sizing a ListView to show all its rows, and showing a simple alert.
 */
package br.com.gallaren.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import br.com.gallaren.R;

import java.util.Locale;

public class ApplicationUtil {

    /**
     * A null activity counts as destroyed. isDestroyed is consulted only on API 17 and later;
     * older versions rely on isFinishing alone.
     */
    public static boolean isDestroyed(Activity activity) {
        if(activity == null) return true;

        boolean isDestroyed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                activity.isDestroyed() : false;

        return (activity.isFinishing() || isDestroyed);
    }

    /**
     * Expects a tag of at least five characters such as "pt_BR": characters 0–1 give the language
     * and 3–4 the country. A shorter tag throws StringIndexOutOfBoundsException. Both the JVM
     * default locale and the resources configuration are changed, and the input is returned
     * unchanged.
     */
    public static String setupLanguage(Context context, String language) {
        Locale locale = new Locale(language.substring(0,2),language.substring(3, 5));
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context.getResources().updateConfiguration(config,context.getResources().getDisplayMetrics());

        return language;
    }

    /**
     * Método que ajusta o tamanho do listview com base nos itens do seu adapter
     * @param listView listview
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if(listAdapter == null) return;

        int totalHeight = 0;

        // Each row is measured at the list's exact width with unbounded height. Before layout
        // getWidth is 0, so rows would be measured at zero width.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);

        for(int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Row heights are summed and one divider is added between each pair of rows. For example,
        // 3 rows of 40px with 2px dividers give 120 + 2×2 = 124.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     *
     * Método que exibe uma mensagem ao usuário
     * @param context Contexto da action atual
     * @param message Mensagem
     * @param positiveEvent Evento do botão positivo
     */
    public static void showMessage(Context context, String message , DialogInterface.OnClickListener positiveEvent) {

        // Not cancelable, so back presses and outside touches don't close it; only the OK button,
        // which runs positiveEvent, does.
        new AlertDialog.Builder(context)
                .setTitle("Aviso")
                .setMessage(message)
                .setPositiveButton(R.string.ok, positiveEvent)
                .setCancelable(false)
                .show();
    }
}
