/*
 * When its tab becomes visible, this fragment checks that the host has a dynamic, format and theme
 * chosen, and otherwise sends the user back to the tab that lacks one. With all three present, it
 * asks PosterSeparateSaveViewModel for a preview and posts the returned payload and template into
 * a WebView. The save button sends one save request built from the host's codes and attributes.
 * Each saved tag returned opens a print screen, and the host activity then finishes. Every choice
 * is read from the host through PosterSeparateDataCommunication, which onCreateView casts.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.model.menus.posterSeparate.Atributos;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeBody;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeResponse;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.service.serviceEntities.TagModelBody;
import br.com.gallaren.util.DateUtil;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.viewmodel.PosterSeparateSaveViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterSeparateSaveFragment extends Fragment {

    /**
     * The inflated root; it is null until onCreateView, and setUserVisibleHint checks it before
     * doing any work.
     */
    private View view;
    private PosterSeparateSaveViewModel posterSeparateSaveViewModel;
    private WeakReference<Activity> activity;
    private CustomProgressDialog progressDialog;
    private Boolean isTab0;
    /**
     * The WebView showing the preview; it is reassigned on each visible visit, so the preview
     * observer posts into the current one.
     */
    private WebView webView;

    PosterSeparateDataCommunication mCallback;

    //-----------------------------------------------------------------------------------------

    /**
     * Configura o contexto
     *  @param act     activity
     * @param isTab0 parametro para localizar aba0
     */
    public void setContext(Activity act, Boolean isTab0) {
        this.isTab0 = isTab0;
        this.activity = new WeakReference<>(act);
    }

    //-----------------------------------------------------------------------------------------

    /**
     * Responsável pela criação do fragmento
     *
     * @param savedInstanceState savedInstanceState
     */
    //-----------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are attached in onCreate with the fragment as owner, before any preview or
        // save request can be sent.
        configureLiveData();
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Configurar o live data
     */
    //-----------------------------------------------------------------------------------------
    private void configureLiveData() {
        posterSeparateSaveViewModel = new ViewModelProvider(this).get(PosterSeparateSaveViewModel.class);
        posterSeparateSaveViewModel.setContext(getContext());
        Observer<List<SaveTag>> saveTagObserver = new Observer<List<SaveTag>>() {
            @Override
            public void onChanged(List<SaveTag> response) {
                // Each saved tag becomes a PosterSeparatePojo passed to its own
                // PrintPosterSeparateActivity, so two tags start two print screens. The activity
                // then finishes even when the list is empty.
                for (SaveTag saveTag : response) {
                    PosterSeparatePojo posterSeparatePojo = new PosterSeparatePojo();
                    posterSeparatePojo.setCartazId(saveTag.getId());
                    // The creation time is the device's current timestamp. The dynamic and format
                    // labels come from the host, and the print quantity comes from the reply.
                    posterSeparatePojo.setDataCriacao(DateUtil.getCurrentTimestampString());
                    posterSeparatePojo.setDinamicaRotulo(mCallback.getRotuloDinamica());
                    posterSeparatePojo.setFormatoCodigo(mCallback.getCodigoFormato());
                    posterSeparatePojo.setFormatoRotulo(mCallback.getRotuloFormato());
                    posterSeparatePojo.setQuantidadeImpressao(saveTag.getQuantidadeImpressao());
                    // The store id must be a numeric string; Integer.valueOf throws otherwise.
                    posterSeparatePojo.setStoreID(Integer.valueOf(mCallback.getStoreId()));
                    startActivity(new Intent(getActivity(), PrintPosterSeparateActivity.class).putExtra("poster", posterSeparatePojo));
                }
                getActivity().finish();
            }
        };
        posterSeparateSaveViewModel.getSaveTagLD().observe(this, saveTagObserver);
        Observer<PosterPrevisualizeResponse> previsualizeResponseObserver = new Observer<PosterPrevisualizeResponse>() {
            @Override
            public void onChanged(PosterPrevisualizeResponse response) {
                // Both base64 values are URI-encoded because '+', '/' and '=' would otherwise be
                // misread in a form-encoded body.
                String postData =
                        "base64Payload=" + Uri.encode(response.getContent().getLabelDataBase64Content()) +
                        "&base64Template=" + Uri.encode(response.getContent().getTemplateCartazBase64());
                // Loads the preview URL from the reply with a POST of this form body, then sets
                // the initial scale to 50 percent.
                webView.postUrl(response.getContent().getUrlPreviewGeracao(), postData.getBytes());
                webView.setInitialScale(50);

            }
        };
        posterSeparateSaveViewModel.getPosterPrevisualizeResponseLD().observe(this, previsualizeResponseObserver);
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Cria a View do fragmento
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstaceState
     * @return view
     */
    //-----------------------------------------------------------------------------------------
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The hosting context must implement PosterSeparateDataCommunication; otherwise a
            // ClassCastException naming the context is thrown.
            mCallback = (PosterSeparateDataCommunication) getContext();
        } catch (ClassCastException e) {
            throw new ClassCastException(getContext().toString()
                    + " must implement PosterSeparateDataCommunication");
        }
        view = inflater.inflate(R.layout.fragment_poster_separate_save, container, false);
        // A fragment that is already visible when created received its hint before the view
        // existed, when setUserVisibleHint did nothing, so the call is repeated now.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Método sobrescrito para definir um parâmetro de exibição na tab
     *
     * @param isVisibleToUser parâmetro de visualição
     */
    //-----------------------------------------------------------------------------------------
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Work runs only when the tab is both shown and inflated; hiding the tab does nothing.
        if (isVisibleToUser && view != null) {
            // The checks run in pick order: a missing dynamic sends the user to tab 0, a missing
            // format to tab 1 and a missing theme to tab 2. Only the first missing choice
            // redirects.
            if (mCallback.getDinamica() == null || mCallback.getDinamica().isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.poster_separate_empty_dinamic), Toast.LENGTH_LONG).show();
                // The tab switch is posted 300 ms later on this thread's looper rather than made
                // inside the visibility callback.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.setTab(0);
                    }
                }, 300);
                return;
            }
            if (mCallback.getFormat() == null || mCallback.getFormat().isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.poster_separate_empty_format), Toast.LENGTH_LONG).show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.setTab(1);
                    }
                }, 300);
                return;
            }
            if (mCallback.getTema() == null || mCallback.getTema().isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.poster_separate_empty_theme), Toast.LENGTH_LONG).show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.setTab(2);
                    }
                }, 300);
                return;
            }
            // A new dialog is created on every visit to this tab; the previous one is dismissed first.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), false);

            // view is inflated by now: onCreateView repeats this call when the tab was shown first.
            WebView webView = view.findViewById(R.id.webview);
            WebSettings webSettings = webView.getSettings();
            this.webView = webView;

            if (webSettings != null) {
                // JavaScript and content and file access are enabled for the preview page, and
                // zoom is turned on with built-in controls.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAllowContentAccess(true);
                webSettings.setAllowUniversalAccessFromFileURLs(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
            }

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Hides rather than dismisses at full load; the dialog object stays until the
                    // next visit or onDestroy dismisses it.
                    if (newProgress == 100) {
                        progressDialog.hide();
                    }
                }
            });
            progressDialog.show();
            PosterPrevisualizeBody posterPrevisualizeBody = new PosterPrevisualizeBody();
            posterPrevisualizeBody.setCodigoFormato(mCallback.getCodigoFormato());
            // The host stores the dynamic, format, store and theme as strings, and each must parse
            // as an integer here.
            posterPrevisualizeBody.setDinamicaComercialId(Integer.valueOf(mCallback.getDinamica()));
            posterPrevisualizeBody.setFormatoId(Integer.valueOf(mCallback.getFormat()));
            posterPrevisualizeBody.setLojaId(Integer.valueOf(mCallback.getStoreId()));
            posterPrevisualizeBody.setTemaId(Integer.valueOf(mCallback.getTema()));
            // The reply reaches previsualizeResponseObserver, which posts it into webView.
            posterSeparateSaveViewModel.preVisualizePoster(posterPrevisualizeBody);

            Button saveTagbtn = view.findViewById(R.id.poster_separate_save_button);
            // setOnClickListener replaces any earlier listener, so repeated visits leave a single
            // handler that reads the host's current choices.
            saveTagbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TagModelBody tagModelBody = new TagModelBody(mCallback.getCodigoDinamica(), mCallback.getCodigoTema(), mCallback.getCodigoFormato());
                    Map<String, Object> atributes = new HashMap<>();
                    for (Atributos atributos : mCallback.getAtributosList()) {
                        // Attribute names become map keys, so a repeated name keeps only its last
                        // value.
                        atributes.put(atributos.getNome(), atributos.getValor());
                    }
                    // One body wraps the store code, the dynamic, theme and format codes, and the
                    // attribute map; the list sent always has exactly one element.
                    SaveTagBody saveTagBody = new SaveTagBody(mCallback.getStoreCode(), tagModelBody, atributes, 1);
                    List<SaveTagBody> saveTagBodyList = new ArrayList<>();
                    saveTagBodyList.add(saveTagBody);
                    posterSeparateSaveViewModel.savePoster(saveTagBodyList);
                }
            });

        }
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Override onResume
     */
    //-----------------------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Covers a dialog that is still showing or hidden when the fragment is destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
    //-----------------------------------------------------------------------------------------
}
