/*
 * Copies text to the system clipboard, using the same text as both the clip's label and its
 * content.
 */
package br.com.gallaren.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Device services the screens use.
 */
public class Device {

    public static void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
