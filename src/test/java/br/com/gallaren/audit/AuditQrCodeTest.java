package br.com.gallaren.audit;

import static br.com.gallaren.audit.AuditRobot.qr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import br.com.gallaren.model.menus.priceAudit.AuditProductContent;
import br.com.gallaren.model.menus.priceAudit.AuditProductQrCode;
import br.com.gallaren.model.menus.priceAudit.OfferAuditContent;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the audit readers rest on: a tag's QR code, the offers' prices, and their comparison. */
@RunWith(RobolectricTestRunner.class)
public class AuditQrCodeTest {

    /** An audited product as stored from the price or offer lists. */
    private static AuditProductContent stored(String dynamic, double regular, double current, double discounted, double fidelity) {
        AuditProductContent product = new AuditProductContent();
        product.setCodeDynamicQrCode(dynamic);
        product.setRegularPrice(regular);
        product.setCurrentPrice(current);
        product.setDiscountedPrice(discounted);
        product.setPriceFidelity(fidelity);
        return product;
    }

    @Test
    public void qrCodeIsReadByPositionOrRefused() {
        AuditProductQrCode regular = new AuditProductQrCode(qr("7891910000197", "01", 4.59));
        assertEquals("7891910000197", regular.getGtin());
        assertEquals("01", regular.getDynamicCode());
        assertEquals(4.59, regular.getDisplayPriceTagChanged(), 0);

        // Offer (from, for), loyalty (regular, loyalty), installments (regular, total, count).
        assertEquals(15.90, new AuditProductQrCode(qr("7891000100103", "02", 18.90, 15.90)).getDisplayPriceTagChanged(), 0);
        assertEquals(3.79, new AuditProductQrCode(qr("7894900011517", "03", 3.99, 3.79)).getDisplayPriceTagChanged(), 0);
        assertEquals(199.90, new AuditProductQrCode(qr("7899000000010", "05", 199.90, 219.90) + "10").getDisplayPriceTagChanged(), 0);

        // A tag's address before the data, or question marks within it, are left out.
        AuditProductQrCode url = new AuditProductQrCode("https://etiqueta.exemplo/q?" + qr("78912345", "01", 6.99));
        assertEquals("78912345", url.getGtin());
        assertEquals("https://etiqueta.exemplo/q", url.getUrl());
        assertEquals("78912345", new AuditProductQrCode("?" + qr("78912345", "01", 6.99)).getGtin());

        // Too short, or an address with two queries: no dynamic, and the code shows by its start.
        AuditProductQrCode torn = new AuditProductQrCode("00000007891910000197");
        assertEquals("00", torn.getDynamicCode());
        assertEquals("00000007", torn.getCodeInvalid());
        assertEquals("00", new AuditProductQrCode("https://a?b?" + qr("78912345", "01", 6.99)).getDynamicCode());
        // An unknown dynamic keeps its code, with no price.
        assertEquals(0, new AuditProductQrCode(qr("78912345", "07", 6.99)).getDisplayPriceTagChanged(), 0);
    }

    @Test
    public void storedPricesAreComparedWithTheTagsByDynamic() {
        AuditProductContent regular = stored("01", 4.99, 0, 0, 0);
        assertSame(regular, new AuditProductQrCode(qr("1", "01", 4.59)).getProductAuditSomeDynamicPriceChanged(Collections.singletonList(regular)));
        assertNull(new AuditProductQrCode(qr("1", "01", 4.99)).getProductAuditSomeDynamicPriceChanged(Collections.singletonList(regular)));

        // Both offer prices must match; a stored total in installments stands for the "from" price.
        AuditProductContent offer = stored("02", 0, 18.90, 15.90, 0);
        assertNull(new AuditProductQrCode(qr("1", "02", 18.90, 15.90)).getProductAuditSomeDynamicPriceChanged(Collections.singletonList(offer)));
        assertSame(offer, new AuditProductQrCode(qr("1", "02", 19.90, 15.90)).getProductAuditSomeDynamicPriceChanged(Collections.singletonList(offer)));
        offer.setTotalPriceInInstallments(19.90);
        assertNull(new AuditProductQrCode(qr("1", "02", 19.90, 15.90)).getProductAuditSomeDynamicPriceChanged(Collections.singletonList(offer)));

        AuditProductContent loyalty = stored("03", 3.99, 0, 0, 3.79);
        assertSame(loyalty, new AuditProductQrCode(qr("1", "03", 3.99, 3.69)).getProductAuditSomeDynamicPriceChanged(Collections.singletonList(loyalty)));

        AuditProductContent installments = stored("05", 199.90, 0, 0, 0);
        installments.setTotalPriceInInstallments(219.90);
        installments.setInstallmentCount(10);
        assertNull(new AuditProductQrCode(qr("1", "05", 199.90, 219.90) + "10").getProductAuditSomeDynamicPriceChanged(Collections.singletonList(installments)));
        assertSame(installments, new AuditProductQrCode(qr("1", "05", 199.90, 219.90) + "12").getProductAuditSomeDynamicPriceChanged(Collections.singletonList(installments)));

        // The right price shown for a wrong tag is the stored one of its own dynamic.
        List<AuditProductContent> both = Arrays.asList(regular, offer);
        AuditProductQrCode tag = new AuditProductQrCode(qr("1", "02", 18.90, 14.90));
        assertSame(offer, tag.getAuditSomeDynamic(both));
        assertEquals(15.90, tag.getDisplayNewPriceTagChanged(tag.getProductAuditSomeDynamicPriceChanged(both)), 0);
    }

    @Test
    public void offersBecomeAuditPricesOfTheirDynamic() {
        Gson gson = new Gson();
        AuditProductContent regular = AuditProductContent.toModel(gson.fromJson(
                "{'gtin': '7891000100103', 'codigoDinamicaComercial': 'regular', 'dadosOferta': {'precoRegular': 18.9, 'valorOferta': 15.9}}", OfferAuditContent.class), "001");
        assertEquals("01", regular.getCodeDynamicQrCode());
        assertEquals(15.9, regular.getRegularPrice(), 0);
        assertEquals("001", regular.getStoreCode());

        // Without an offer value the regular price stands; without an installment price, the term price.
        AuditProductContent installments = AuditProductContent.toModel(gson.fromJson(
                "{'codigoDinamicaComercial': 'PARCELADO', 'dadosOferta': {'precoRegular': 199.9, 'precoAPrazo': 219.9, 'quantidadeParcelas': 10}}", OfferAuditContent.class), "001");
        assertEquals("05", installments.getCodeDynamicQrCode());
        assertEquals(199.9, installments.getRegularPrice(), 0);
        assertEquals(219.9, installments.getTotalPriceInInstallments(), 0);

        AuditProductContent offer = AuditProductContent.toModel(gson.fromJson(
                "{'codigoDinamicaComercial': 'DE-POR', 'dadosOferta': {'precoDe': 18.9, 'precoPor': 15.9}}", OfferAuditContent.class), "001");
        assertEquals("02", offer.getCodeDynamicQrCode());
        assertEquals(15.9, offer.getDiscountedPrice(), 0);
    }
}
