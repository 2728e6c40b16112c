/*
 * Inflates the leitura_qrcode screen and holds its ConstraintLayout root with two buttons, a flash
 * checkbox, a CameraSourcePreview and two overlay views of the app's GraphicOverlay and
 * GraphicOverlayOCR types. The inflate overloads inflate the view detached, optionally attach it,
 * then call bind. bind looks up six children by id in a fixed order and throws naming the first
 * one not found. The root is bound twice, as rootView and as topLayout, so those two fields are
 * always the same object.
 */
package br.com.gallaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.gallaren.R;
import br.com.gallaren.view.menus.priceAudit.tagReader.CameraSourcePreview;
import br.com.gallaren.view.menus.priceAudit.tagReader.GraphicOverlay;
import br.com.gallaren.view.menus.priceAudit.tagReader.GraphicOverlayOCR;

public final class LeituraQrcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final CheckBox chkFlash;

    /**
     * Typed as the app's own GraphicOverlay class. The id lookup returns whatever view has that
     * id, so the layout must declare this exact class or a subclass for the assignment to hold.
     */
    @NonNull
    public final GraphicOverlay faceOverlay;

    @NonNull
    public final GraphicOverlayOCR faceOverlayOCR;

    @NonNull
    public final Button finishQrcodeReaderBtn;

    @NonNull
    public final CameraSourcePreview preview;

    /**
     * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    private LeituraQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose, @NonNull CheckBox chkFlash, @NonNull GraphicOverlay faceOverlay, @NonNull GraphicOverlayOCR faceOverlayOCR, @NonNull Button finishQrcodeReaderBtn, @NonNull CameraSourcePreview preview, @NonNull ConstraintLayout topLayout) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.chkFlash = chkFlash;
        this.faceOverlay = faceOverlay;
        this.faceOverlayOCR = faceOverlayOCR;
        this.finishQrcodeReaderBtn = finishQrcodeReaderBtn;
        this.preview = preview;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeituraQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeituraQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the ConstraintLayout root, not
        // the parent. Attaching is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.leitura_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeituraQrcodeBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break leaves it on the missing view, e.g.
        // R.id.faceOverlayOCR if both overlays are looked up and only the second is absent.
        int id;
        // Labeled block: each null result breaks out to the error path, skipping the rest of the
        // lookups and the constructor.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.chk_flash;
            CheckBox chkFlash = ViewBindings.findChildViewById(rootView, id);
            if (chkFlash == null) {
                break missingId;
            }

            // The two overlays are looked up separately and both are required; a layout that has
            // only one of them fails here.
            id = R.id.faceOverlay;
            GraphicOverlay faceOverlay = ViewBindings.findChildViewById(rootView, id);
            if (faceOverlay == null) {
                break missingId;
            }

            id = R.id.faceOverlayOCR;
            GraphicOverlayOCR faceOverlayOCR = ViewBindings.findChildViewById(rootView, id);
            if (faceOverlayOCR == null) {
                break missingId;
            }

            id = R.id.finish_qrcode_reader_btn;
            Button finishQrcodeReaderBtn = ViewBindings.findChildViewById(rootView, id);
            if (finishQrcodeReaderBtn == null) {
                break missingId;
            }

            // Last of the six child lookups; the preview must be under the root, not the root
            // itself.
            id = R.id.preview;
            CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            // topLayout is the root, so it needs no lookup. A root that is not a ConstraintLayout
            // throws ClassCastException here or in the cast below.
            ConstraintLayout topLayout = (ConstraintLayout) rootView;

            return new LeituraQrcodeBinding((ConstraintLayout) rootView, btnClose, chkFlash,
                    faceOverlay, faceOverlayOCR, finishQrcodeReaderBtn, preview, topLayout);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
