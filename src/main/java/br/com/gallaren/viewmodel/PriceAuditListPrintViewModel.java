/*
 * Prepares the products waiting to be reprinted after a price audit. For each one it finds the
 * stored audit tag by GTIN and copies over the poster id, format code and description.
 * getAuditTags fills the audits list that updateQuantityPrint indexes by position, so it must be
 * called first. The toolbar text comes from the first pending product's processing time.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.MyApplication;
import br.com.gallaren.R;
import br.com.gallaren.dao.AuditTagsRepository;
import br.com.gallaren.dao.model.TagAudit;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.priceAudit.AuditProductContent;
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PriceAuditListPrintViewModel extends ViewModel {

    public static final String dateFormat = "dd/MM/yyyy HH:mm:ss";
    private AuditTagsRepository repository;
    private MutableLiveData<SingleError> singleErrorLD;
    ArrayList<AuditProductContent> audits = new ArrayList<>();

    public void setContext(Context context) {
        repository = new AuditTagsRepository();
    }

    public MutableLiveData<SingleError> getSingleErrorLD() {
        if (singleErrorLD == null) {
            singleErrorLD = new MutableLiveData<>();
        }
        return singleErrorLD;
    }

    public int getPrintPostersToAuditQty() {
        return ProductAuditSingleton.getProductsAuditPrepareForPrint().size();
    }

    public List<AuditProductContent> getAuditTags() {
        List<AuditProductContent> lstAuditProduct = ProductAuditSingleton.getProductsAuditPrepareForPrint();
        audits.clear();
        for (AuditProductContent product : lstAuditProduct) {
            // Leading zeros are removed before the lookup, so a GTIN of 000123 is queried as 123;
            // products with no match keep their own id, format and description.
            String gtin = StringUtils.stripStart(product.getGtin(), "0");
            TagAudit tagAudit = repository.getFormatCodeByGtin(gtin);
            if (tagAudit != null) {
                product.setId(tagAudit.getPosterId());
                product.setCodeDynamic(tagAudit.getFormatCode());
                product.setDescription(tagAudit.getDescription());
            }

            // audits is rebuilt on every call. Positions given to updateQuantityPrint index
            // this list, so it must be filled first.
            audits.add(product);
        }
        return audits;
    }

    public void updateQuantityPrint(int position, int qty) {
        TagAudit tagAudit = new TagAudit();
        // position indexes the list built by the last getAuditTags call; the update carries only
        // the poster id and the new quantity.
        tagAudit.setPosterId(audits.get(position).getId());
        tagAudit.setPrintedQuantity(qty);
        repository.update(tagAudit);
    }

    public StringBuilder getToolBarDescription() {
        // get(0) needs at least one pending product; the null check below covers only a null first
        // element.
        final AuditProductContent content = ProductAuditSingleton.getProductsAuditPrepareForPrint().get(0);
        StringBuilder description = new StringBuilder();
        if (content == null) {
            return description;
        }

        description.append(MyApplication.getContext().getText(R.string.audit_name)).append(" ");
        // dateProcess is split at spaces, the first part taken as the date and the second as the
        // time; a value without a space makes index 1 throw.
        String date = content.getDateProcess().split(" ")[0];
        String time = content.getDateProcess().split(" ")[1];
        description.append(date).append(" ").append(time);

        return description;
    }
}
