package br.com.gallaren.audit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.util.SparseArray;

import br.com.gallaren.R;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.util.mlKit.core.GraphicOverlayNew;
import br.com.gallaren.util.mlKit.core.OverlayGraphic;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.selectStore.ObserverStore;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's part of the audit jobs: the tag QR codes the camera sees (through ML Kit's scanner
 * or the older Vision detector), the raw sounds the phone plays, and the phone's clock.
 */
final class AuditRobot {

    /** The raw sounds the readers play, by their pinned ids: error, ok, print, beep. */
    static final int ERROR = 2131820545;
    static final int OK = 2131820546;
    static final int PRINT = 2131820547;

    /** The phone's players since the last login. */
    private static final List<ShadowMediaPlayer> players = new ArrayList<>();

    private AuditRobot() {
    }

    /** Logs in as the manager, with the store chosen and the phone's sounds ready. */
    static DashboardActivity login() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        AppRobot.waitUntil(() -> ObserverStore.getInstance().getCurrentStore() != null);
        for (int id = ERROR; id <= ERROR + 3; id++) {
            ShadowMediaPlayer.addMediaInfo(source(id), new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        // The phone's ringer is on.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, audio.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return dashboard;
    }

    /** The raw sounds started since the login, in order. */
    static List<Integer> played() {
        List<Integer> played = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            for (int id = ERROR; id <= ERROR + 3; id++) {
                if (source(id).equals(player.getDataSource()) && (player.getState() == ShadowMediaPlayer.State.STARTED
                        || player.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED)) {
                    played.add(id);
                }
            }
        }
        return played;
    }

    private static DataSource source(int id) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("android.resource://br.com.gallaren/" + id));
    }

    /** A tag's QR code: GTIN in 20 digits, the dynamic's two, then its prices in 7 digits of cents. */
    static String qr(String gtin, String dynamic, double... prices) {
        StringBuilder code = new StringBuilder(String.format("%20s", gtin).replace(' ', '0')).append(dynamic);
        for (double price : prices) {
            code.append(String.format("%07d", Math.round(price * 100)));
        }
        return code.toString();
    }

    /**
     * The camera sees a code: as ML Kit's scanner reports it, it goes on the scanner's overlay
     * with the reader's drawers, which the overlay then draws.
     */
    static void see(MLKitScannerActivity scanner, String code) {
        BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(AuditRobot.class.getClassLoader(), new Class<?>[]{BarcodeSource.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRawValue":
                        case "getDisplayValue":
                            return code;
                        case "getBoundingBox":
                            return new Rect(200, 400, 700, 900);
                        case "getFormat":
                            return Barcode.FORMAT_QR_CODE;
                        case "getValueType":
                            return Barcode.TYPE_TEXT;
                        default:
                            return null;
                    }
                });
        GraphicOverlayNew overlay = scanner.findViewById(R.id.graphic_overlay);
        overlay.clear();
        overlay.add(new OverlayGraphic(overlay, new Barcode(source), scanner.getCanvasDrawerListCritical()));
        overlay.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        scanner.onReadSuccess(code);
        AppRobot.idle();
    }

    /**
     * The camera hands the Vision reader's detector a code: the detector's processor, built on the
     * reader's factory, gets it as a frame's detection; the reader's overlay then draws.
     */
    static void seeVision(Activity reader, String code) {
        com.google.android.gms.vision.barcode.Barcode barcode = new com.google.android.gms.vision.barcode.Barcode();
        barcode.rawValue = code;
        barcode.cornerPoints = new Point[]{new Point(200, 400), new Point(700, 400), new Point(700, 900), new Point(200, 900)};
        SparseArray<com.google.android.gms.vision.barcode.Barcode> detected = new SparseArray<>();
        detected.put(1, barcode);
        try {
            Field factory = reader.getClass().getDeclaredField("barcodeFactory");
            factory.setAccessible(true);
            new MultiProcessor.Builder<>((MultiProcessor.Factory<com.google.android.gms.vision.barcode.Barcode>) factory.get(reader)).build()
                    .receiveDetections(new Detector.Detections<>(detected, new Frame.Metadata(), true));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        reader.findViewById(R.id.faceOverlay).draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    /** AppRobot.waitUntil while the phone's clock runs, so that delayed tasks (a status poll) come due. */
    static void waitUntil(BooleanSupplier condition) {
        AppRobot.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
