/*
 * Buffers log lines in a lazily created singleton and later sends them as one FirebaseAnalytics
 * event. The constructor schedules, on the creating thread's Handler, a flush 15 seconds (1000 *
 * 15 ms) later that clears instance, so the next getInstance starts a new buffer. flush joins the
 * lines with newlines and deploy sends them.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.utils;

import android.os.Bundle;
import android.os.Handler;

import br.com.gallaren.MyApplication;
import br.com.gallaren.service.SelectServerProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class FieldValidatorFirebaseLogger {
    private final List<String> messages = new ArrayList<>();

    private static FieldValidatorFirebaseLogger instance;
    private static final Object BLOCK = new Object();

    private static FieldValidatorFirebaseLogger getInstance() {
        synchronized (BLOCK) {
            if (instance == null) {
                instance = new FieldValidatorFirebaseLogger();
            }
            return instance;
        }
    }

    /**
     * new Handler() binds to the current thread's Looper, so the instance must be created on a
     * thread that has one.
     */
    public FieldValidatorFirebaseLogger() {
        new Handler().postDelayed(() -> {
            synchronized (BLOCK) {
                flush();
                instance = null;
            }
        }, 1000 * 15);
    }

    private void iLog(String log) {
        synchronized (messages) {
            messages.add(log);
        }
    }

    private void flush() {
        synchronized (messages) {
            StringBuilder dump = new StringBuilder();
            for (String message : messages) {
                dump.append(message);
                dump.append("\n");
            }
            deploy(dump.toString());
        }
    }

    /**
     * Prints the text, then logs a "FieldValidator" event carrying the category, the server host
     * name and the joined messages.
     */
    private void deploy(String flush) {
        System.out.println("DEPLOY FLUSH:\n" + flush);
        System.out.println("DEPLOY END");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("CategoriaErro", "FieldValidator");
        bundle.putString("OrigemErro", SelectServerProvider.getHostName());
        bundle.putString("Message", flush);
        mFirebaseAnalytics.logEvent("FieldValidator", bundle);
    }

    /**
     * The body is empty: its arguments are discarded and no instance is ever created here.
     */
    public static void log(Class clazz, String tag, String log) {
    }
}
