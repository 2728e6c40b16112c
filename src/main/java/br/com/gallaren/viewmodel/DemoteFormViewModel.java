/*
 * Backs the product-demotion form. It fetches the current price of the product's GTIN for the
 * selected store, uploads the form's photos one after another, and posts the demotion form,
 * publishing each outcome through its own LiveData. getPrice and getPhoto start their request only
 * on their first call. getDemote only creates the LiveData that postFormData fills, so it must be
 * called before posting.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.demoteList.DemoteForm;
import br.com.gallaren.model.menus.demoteList.PhotoDemoteResponse;
import br.com.gallaren.model.menus.demoteList.PrecoResponse;
import br.com.gallaren.model.menus.demoteList.RebaixaResponse;
import br.com.gallaren.model.menus.tags.getPremise.Loja;
import br.com.gallaren.service.IPriceService;
import br.com.gallaren.service.IPromoService;
import br.com.gallaren.service.PriceService;
import br.com.gallaren.service.PromoService;
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil;
import br.com.gallaren.util.ImagePickerUtil;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.util.googleAnalytics.GoogleAnalyticsDemoteEvents;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DemoteFormViewModel extends ViewModel {
    private ArrayList<String> caminhoPhotos = new ArrayList<>();
    private ArrayList<Bitmap> bitmaps;
    private Context context;
    private double currentProductPrice;
    private String productCode, gtin;

    private MutableLiveData<PrecoResponse> priceResponse;
    private MutableLiveData<RebaixaResponse> demoteResponse;
    private MutableLiveData<PhotoDemoteResponse> photoResponse;

    private PriceService service = new PriceService();
    private PromoService Promoservice = new PromoService();

    public DemoteFormViewModel(Context context, String productCode, String gtin, ArrayList<String> caminhoPhotos) {

        this.context = context;
        this.productCode = productCode;
        this.gtin = gtin;
        // The caller's list itself is kept, so removals made during the upload chain are visible
        // to the caller.
        this.caminhoPhotos = caminhoPhotos;

    }

    /**
     * Only the first call sends the request; later calls return the same LiveData, which may still
     * be empty while the response is pending.
     */
    public LiveData<PrecoResponse> getPrice(){
        if (priceResponse == null){
            priceResponse = new MutableLiveData<>();
            requestPrice();
        }
        return priceResponse;
    }

    public LiveData<RebaixaResponse> getDemote(){
        if (demoteResponse == null){
            demoteResponse = new MutableLiveData<>();
        }
        return demoteResponse;
    }

    /**
     * threadIndex matters only on the first call, which starts the upload; later calls with any
     * index return the existing LiveData.
     */
    public LiveData<PhotoDemoteResponse> getPhoto(int threadIndex){
        if (photoResponse == null){
            photoResponse = new MutableLiveData<>();
            MultipartBody.Part fotoPart = transformBitmapToFile();
            postImage(String.valueOf(threadIndex), fotoPart);
        }
        return photoResponse;
    }

    private void postImage(final String threadIndex, MultipartBody.Part fotoPart) {
        Promoservice.postPhoto(threadIndex, fotoPart, new IPromoService.PhotoFormCallBack() {
            @Override
            public void onSucess(PhotoDemoteResponse response) {
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                // An empty photo URL ends the chain without publishing anything.
                if(!response.getContent().getUrlFotoProduto().isEmpty()){

                    // Upload the remaining photos one at a time before publishing the response
                    if(caminhoPhotos.size() > 1){
                        // With paths A, B, C: A is uploaded and removed, then B, then C is
                        // uploaded at size 1 and only C's response is published, leaving the list
                        // holding C alone.
                        caminhoPhotos.remove(0);
                        postImage(threadIndex, transformBitmapToFile());
                    }else {
                        photoResponse.setValue(response);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                // A failure at any step publishes null and stops the chain; photos already
                // uploaded stay removed from the list.
                photoResponse.setValue(null);
            }
        });
    }

    private void requestPrice() {
        // The current store is looked up in the cached premise, so PremiseSingleton must already
        // hold one. A store missing from it publishes null without a request.
        Loja store = getStore(ObserverStore.getInstance().getCurrentStore().getId());
        if (store == null) {
            priceResponse.setValue(null);
            return;
        }
        // The request uses the user's client id, the store's codigo rather than its id, and the
        // GTIN.
        service.getPrice(String.valueOf(UserSingleton.getInstance().getContent().getCliente().getId()), String.valueOf(store.getCodigo()), gtin, new IPriceService.PriveServiceCallBack() {
            @Override
            public void onSucess(PrecoResponse Prootprecoresponse) {
                // setValue notifies active observers synchronously, before the unit price below is
                // cached.
                priceResponse.setValue(Prootprecoresponse);
                if (Prootprecoresponse != null && Prootprecoresponse.getContent() != null) {
                    setCurrentProductPrice(Prootprecoresponse.getContent().getPrecoNormalUnitario());
                }
            }

            @Override
            public void onFailure(String message) {
                priceResponse.setValue(null);
            }
        });
    }

    private Loja getStore(int id) {
        Collection<Loja> lojas = PremiseSingleton.getPremise().getContent().getLojas();
        if (lojas == null) {
            return null;
        }
        return lojas.stream()
                .filter(loja -> loja.getId().equals(id))
                .findFirst().orElse(null);
    }

    public void postFormData(String quantidade, String dataVencimento, double preco, String hora, String notas){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // The date arrives as day/month/year and is sent as a timestamp at midnight; text that
        // cannot be parsed is sent unchanged.
        SimpleDateFormat inputSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String DataFormatadaParaApi = dataVencimento;
        try {
            DataFormatadaParaApi = inputSimpleDateFormat.format(simpleDateFormat.parse(dataVencimento));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // productCode and quantidade go through Integer.parseInt, so non-numeric text throws
        // NumberFormatException before any request. The photo argument is null.
        DemoteForm demoteForm = new DemoteForm(Integer.parseInt(productCode),Integer.parseInt(quantidade),DataFormatadaParaApi, UserSingleton.getInstance().getContent().getId(),ObserverStore.getInstance().getCurrentStore().getId(),preco,null,notas);

        Promoservice.postDemote(demoteForm, new IPromoService.DemoteFormCallBack() {
            @Override
            public void onSucess(RebaixaResponse response) {
                demoteResponse.setValue(response);
                SendEventDemoteSuccessGoogleAnalytics();
            }

            @Override
            public void onFailure(RebaixaResponse response, String message) {
                demoteResponse.setValue(response);
                SendDemoteEventFailGoogleAnalytics(message);
            }
        });

    }

    private void SendDemoteEventFailGoogleAnalytics(String errorMessage){
        GoogleAnalyticsEventsErrorUtil.registerLogMessage(errorMessage);
        GoogleAnalyticsDemoteEvents.registerDemoteFail();
    }

    private void SendEventDemoteSuccessGoogleAnalytics() {
        GoogleAnalyticsDemoteEvents.registerDemoteSuccess();
    }

    /**
     * Decodes the photo at the head of the path list and encodes it as lossless PNG, so the
     * quality argument has no effect. The result goes to the one fixed cache file "image", which
     * is overwritten for each photo; uploads run one at a time. An empty path list throws from
     * get(0), which is not caught, while an IOException returns null.
     */
    private MultipartBody.Part transformBitmapToFile(){
        try {
            File filesDir = context.getCacheDir();
            File imageFile = new File(filesDir, "image");
            imageFile.createNewFile();

            Bitmap bitmap = ImagePickerUtil.decodeSampledBitmapFromFile(caminhoPhotos.get(0));

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapdata = baos.toByteArray();

            FileOutputStream fos = new FileOutputStream(imageFile);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();

            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
            return MultipartBody.Part.createFormData("FotoProduto", imageFile.getName(), requestFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getPriceFormatted(){
        // The pattern groups thousands and keeps two decimals using the default locale's symbols,
        // so 1234.5 gives "1,234.50" under a US locale and "1.234,50" under pt-BR.
        DecimalFormat df = new DecimalFormat("###,###,##0.00");

        return String.format("Preço atual: R$ %s", df.format(getPriceValue()));
    }

    public double getPriceValue() {
        // Falls back to 0.0 when there is no response or content. priceResponse must exist, so
        // getPrice must have been called first.
        return priceResponse.getValue() != null && priceResponse.getValue().getContent() != null ?
                priceResponse.getValue().getContent().getPrecoNormalUnitario() : 0.0d;
    }

    public String getCaminhoPhoto(int index){
        return caminhoPhotos.get(index);
    }

    public ArrayList<Bitmap> getBitmaps() {

        ArrayList<Bitmap> baseBitmap = new ArrayList<>();
        // Bitmaps are decoded afresh on each call. After an upload chain the list holds only its
        // last path, so one bitmap is returned.
        for (String photoPath: caminhoPhotos){
            baseBitmap.add(ImagePickerUtil.decodeSampledBitmapFromFile(photoPath));
        }
        return baseBitmap;
    }

    public double getCurrentProductPrice() {
        return currentProductPrice;
    }

    public void setCurrentProductPrice(double currentProductPrice) {
        this.currentProductPrice = currentProductPrice;
    }

    public void setCurrentProductPrice(String text){
        try {
            // Parses Brazilian notation after stripping the "R$" prefix and its non-breaking
            // space, so "R$ 1.234,56" gives 1234.56. Empty text gives 0, and so does text that
            // cannot be parsed.
            currentProductPrice = NumberFormat.getInstance(new Locale("pt", "BR"))
                    .parse(text.isEmpty() ? "0" : text.replace("R$\u00a0", "")).doubleValue();
        } catch (ParseException e) {
            currentProductPrice = 0d;
        }
    }
}
