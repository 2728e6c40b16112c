/*
 * End-to-end Robolectric tests of loose posters, driven through the PosterSteps and AppRobot
 * helpers. Each test logs in, opens the dashboard's poster list fragment, and reaches a
 * PosterMainActivity by scanning or searching a product. It then walks that screen's pager tabs: 1
 * holds the fields, 2 the format, 3 the theme and 4 the preview with its save button. Results are
 * checked by reading PosterSeparateRepositorio afresh, so the asserts see what was stored rather
 * than what the screen shows. The tall-screen qualifier lets lists lay out enough rows for the
 * getChildAt lookups used throughout.
 */
package br.com.gallaren.posters;

import static br.com.gallaren.posters.PosterSteps.field;
import static br.com.gallaren.posters.PosterSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import br.com.gallaren.R;
import br.com.gallaren.dao.PosterSeparateRepositorio;
import br.com.gallaren.dao.model.DynamicPoster;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeBody;
import br.com.gallaren.model.menus.posterSeparate.PosterPrevisualizeResponse;
import br.com.gallaren.service.PosterPreviewCallBack;
import br.com.gallaren.service.Service;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.posterSeparate.DynamicListActivity;
import br.com.gallaren.view.menus.posterSeparate.FormatScreenActivity;
import br.com.gallaren.view.menus.posterSeparate.PosterMainActivity;
import br.com.gallaren.view.menus.posterSeparate.PosterSeparateTabsActivity;
import br.com.gallaren.view.menus.posterSeparate.PrintPosterSeparateActivity;
import br.com.gallaren.view.menus.posterSeparate.PrintSettingsActivity;
import br.com.gallaren.view.menus.posterSeparate.ProductDescriptionListActivity;
import br.com.gallaren.view.menus.posterSeparate.WebViewSingleton;
import br.com.gallaren.view.menus.posterSeparate.utils.ShowPosterErrors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Loose posters, from the drawer's list to the printer. */
@RunWith(AppRobot.Runner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LoosePosterJobsTest {

    /**
     * Starts from an empty list, saves one scanned poster, then deletes it by swipe; the last
     * assert checks the store, not only the list.
     */
    @Test
    public void theLocalListShowsSavedPostersAndASwipeDeletesOne() {
        DashboardActivity dashboard = PosterSteps.login();
        Fragment list = PosterSteps.posterList(dashboard);
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.layoutEmptyList).getVisibility());

        save(PosterSteps.scan(list, PosterSteps.RICE));
        // The fragment is looked up again after the save, and its rows are then read.
        list = PosterSteps.posterList(dashboard);
        ListView posters = list.getView().findViewById(R.id.lstSeparatePosters);
        // One row whose texts carry the description, the default format, the scanned code and a
        // quantity of 1.
        assertEquals(1, posters.getCount());
        assertTrue(AppRobot.texts(posters).containsAll(List.of("Arroz Branco", "Cartaz A4", PosterSteps.RICE, "qtd. 1")));

        PosterSteps.swipeLeft(posters, 0);
        // After the swipe, the first view inside the row's second child is tapped; the two asserts
        // below show that this removes the poster from both the list and the repository.
        tap(((ViewGroup) ((ViewGroup) posters.getChildAt(0)).getChildAt(1)).getChildAt(0));
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.layoutEmptyList).getVisibility());
        assertTrue(new PosterSeparateRepositorio().getPoster().isEmpty());
    }

    /**
     * The dynamic list is compared as flat texts, so both the order of the cards and the labels
     * and prices inside each card matter.
     */
    @Test
    public void aScannedOrSearchedProductOpensItsPostersOnePerDynamicOfTheStore() {
        Fragment list = PosterSteps.posterList(PosterSteps.login());

        PosterMainActivity poster = PosterSteps.scan(list, PosterSteps.RICE);
        assertEquals("Arroz Branco", poster.getSupportActionBar().getTitle());
        // The server's posters of the product (its offer first), then the store's other dynamics.
        assertEquals(List.of("Oferta", "Preço de", "R$\u00a024,90", "Preço por", "R$\u00a019,90", "Preço normal", "Preço", "R$\u00a024,90",
                "Leve X Pague Y", "Parcelado"), AppRobot.texts(poster.findViewById(R.id.recycler_view_product_dinamica)));
        // The fields tab comes prefilled with the offer's price from the server.
        assertEquals("R$\u00a019,90", field(poster.findViewById(R.id.recycler_view), "Preço por").getEditText().getText().toString());
        // Finishing the screen keeps the next scan from reading this one's views.
        poster.finish();

        // A scale label finds nothing; its digits 2 to 6 then find the product.
        PosterMainActivity banana = PosterSteps.scan(list, PosterSteps.BANANA_LABEL);
        assertEquals("Banana Prata", banana.getSupportActionBar().getTitle());
        List<String> scanned = AppRobot.texts(banana.findViewById(R.id.recycler_view_product_dinamica));
        assertTrue(scanned.contains("R$\u00a06,99"));
        banana.finish();

        // A product found by a search gets the same posters, with their prices.
        PosterMainActivity searched = PosterSteps.search(list, "banana");
        // The search result must match the scanned label card for card, which ties the two lookups
        // to the same product data.
        assertEquals(scanned, AppRobot.texts(searched.findViewById(R.id.recycler_view_product_dinamica)));
        searched.finish();
        // For this product the multibuy dynamic comes first, with its own field values.
        assertEquals(List.of("Leve X Pague Y", "Leve", "3", "Pague", "2", "Preço unitário", "R$\u00a09,99", "Preço normal", "Oferta", "Parcelado"),
                AppRobot.texts(PosterSteps.search(list, "suco").findViewById(R.id.recycler_view_product_dinamica)));
    }

    /**
     * Walks every tab in order, since each Select button only moves the pager one page ahead.
     */
    @Test
    public void aPosterIsEditedCheckedByItsRulesAndSaved() {
        PosterMainActivity poster = PosterSteps.scan(PosterSteps.posterList(PosterSteps.login()), PosterSteps.RICE);
        ViewPager pages = poster.findViewById(R.id.view_pager_poster);
        // Tab 1 is the fields page; it is selected before its fragment's view is read.
        poster.<TabLayout>findViewById(R.id.print_tabs_poster).getTabAt(1).select();
        View fields = PosterSteps.tabs(poster).get(1).getView();

        // The offer's rule: precoPor < precoDe.
        PosterSteps.type(poster, field(fields, "Preço por"), "30,00");
        // The error appears asynchronously, so the test polls instead of checking at once; 30,00
        // breaks the rule because 30,00 is not below the 24,90 "Preço de".
        AppRobot.waitUntil(() -> "Campo inválido!".equals(String.valueOf(field(fields, "Preço por").getError())));
        // While a field is invalid, Select stays disabled, so the pager cannot advance.
        assertFalse(fields.findViewById(R.id.btn_select).isEnabled());
        // 18,90 is below 24,90, which clears the error.
        PosterSteps.type(poster, field(fields, "Preço por"), "18,90");
        AppRobot.waitUntil(() -> field(fields, "Preço por").getError() == null);
        tap(fields.findViewById(R.id.btn_select));
        // Select moved the pager from page 1 to page 2, the format page.
        assertEquals(2, pages.getCurrentItem());

        choose(PosterSteps.tabs(poster).get(2).getView(), "Cartaz A5");
        // Only the default theme has a template for the offer in A5.
        assertEquals(List.of("Escolha um tema:", "Padrão", "Selecionar"), AppRobot.texts(PosterSteps.tabs(poster).get(3).getView()));
        choose(PosterSteps.tabs(poster).get(3).getView(), "Padrão");
        // Choosing the theme lands on page 4, the preview.
        assertEquals(4, pages.getCurrentItem());

        // The preview page loads in the shared web view; then the quantity can change.
        WebView preview = WebViewSingleton.getInstance(poster).getWebView();
        // Robolectric's web view loads no page, so the client the app installed is told the page
        // finished; the preview's controls wait for this.
        shadowOf(preview).getWebViewClient().onPageFinished(preview, "");
        View save = PosterSteps.tabs(poster).get(4).getView();
        tap(save.findViewById(R.id.btnAdd));
        // One tap on add takes the quantity from 1 to 2.
        assertEquals("2", ((EditText) save.findViewById(R.id.edtQuantity)).getText().toString());
        tap(save.findViewById(R.id.ibtnLoadImage));

        assertTrue(poster.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(poster).getResultCode());
        PosterSeparatePojo saved = new PosterSeparateRepositorio().getPoster().get(0);
        // The stored poster keeps codes, not the labels chosen on screen, along with the quantity.
        assertEquals(List.of("OFERTA", "CARTAZ_A5", "PADRAO", 2), List.of(saved.getDynamicCode(), saved.getFormatoCodigo(), saved.getThemCode(), saved.getQuantidadeImpressao()));
        // The typed "18,90" is stored as a decimal with a point and no trailing zero.
        assertEquals("18.9", values(saved).get("precoPor"));
    }

    @Test
    public void anInstallmentOfAPaymentConditionFillsTheFees() {
        DashboardActivity dashboard = PosterSteps.login();
        PosterMainActivity poster = PosterSteps.scan(PosterSteps.posterList(dashboard), PosterSteps.RICE);
        RecyclerView dynamics = poster.findViewById(R.id.recycler_view_product_dinamica);
        // Child 3 is the fourth card, the installment dynamic; the cards run offer, normal price,
        // multibuy, installments.
        dynamics.getChildAt(3).performClick();
        // Settling lets the tabs rebuild for the new dynamic before tab 1 is read.
        PosterSteps.settle(poster);
        View fields = PosterSteps.tabs(poster).get(1).getView();

        PosterSteps.type(poster, field(fields, "Valor à vista"), "1000,00");
        // Typing the cash value leaves credit card as the payment condition.
        assertEquals("Cartão de crédito", field(fields, "Condição de pagamento").getEditText().getText().toString());
        PosterSteps.pick(poster, field(fields, "Parcelas"), "10");
        // Ten installments of 1000,00 at the 1.99 monthly rate give 111,27 each.
        assertEquals("R$\u00a0111,27", field(fields, "Valor da parcela").getEditText().getText().toString());

        save(poster);
        Map<String, String> values = values(new PosterSeparateRepositorio().getPoster().get(0));
        // The total 1112.68 is not 10 × 111.27 = 1112.70, so the stored total is not the rounded
        // installment times ten.
        assertEquals(List.of("1000.0", "10", "111.27", "1112.68", "1.99"), List.of(values.get("valorAVista"),
                values.get("quantidadeDeParcelas"), values.get("valorParcela"), values.get("valorTotal"), values.get("taxaJurosMes")));

        // Opened again from the list, the poster's 10 installments count for new fees.
        ListView posters = PosterSteps.posterList(dashboard).getView().findViewById(R.id.lstSeparatePosters);
        // Tapping the saved row reopens it in a new PosterMainActivity, which AppRobot.next
        // collects.
        posters.performItemClick(posters.getChildAt(0), 0, 0);
        PosterMainActivity again = AppRobot.next(PosterMainActivity.class);
        PosterSteps.settle(again);
        View edited = PosterSteps.tabs(again).get(1).getView();
        PosterSteps.type(again, field(edited, "Valor à vista"), "2000,00");
        assertEquals("10", field(edited, "Parcelas").getEditText().getText().toString());
        // Doubling the cash value doubles the installment, 2 × 111,27 = 222,54, because the saved
        // 10 installments and rate are kept.
        assertEquals("R$\u00a0222,54", field(edited, "Valor da parcela").getEditText().getText().toString());
    }

    @Test
    public void savedPostersPrintByFormatOnTheStorePrinter() {
        DashboardActivity dashboard = PosterSteps.login();
        Fragment list = PosterSteps.posterList(dashboard);
        save(PosterSteps.scan(list, PosterSteps.RICE));
        PosterMainActivity banana = PosterSteps.scan(list, PosterSteps.BANANA_LABEL);
        // The banana poster skips the fields tab and goes straight to format, keeping its server
        // prices.
        banana.<TabLayout>findViewById(R.id.print_tabs_poster).getTabAt(2).select();
        choose(PosterSteps.tabs(banana).get(2).getView(), "Cartaz A5");
        save(banana);

        // The list is opened again so the dashboard shows it before its print menu is used.
        list = PosterSteps.posterList(dashboard);
        shadowOf(dashboard).clickMenuItem(R.id.action_print_poster);
        FormatScreenActivity formats = AppRobot.next(FormatScreenActivity.class);
        RecyclerView groups = formats.findViewById(R.id.recycler_view_format_screen);
        // One group per format, each with its poster count: rice in the default A4, banana in A5.
        assertEquals(List.of("Cartaz A4", "1 Cartaz", "Cartaz A5", "1 Cartaz"), AppRobot.texts(groups));

        // Printing the first group, A4, sends only the rice poster.
        tap(groups.getChildAt(0));
        PrintSettingsActivity print = AppRobot.next(PrintSettingsActivity.class);
        // The print screen loads its format and printer from the server.
        PosterSteps.waitForAnswer();
        assertTrue(AppRobot.texts(print).containsAll(List.of("A4", "IMP-001-A")));
        tap(print.findViewById(R.id.btnPrint));
        PosterSteps.waitForAnswer();

        assertEquals("Cartazes enviados para impressão.", ShadowToast.getTextOfLatestToast());
        assertTrue(print.isFinishing());
        // Only the printed A4 poster leaves the local store; the A5 one stays.
        List<PosterSeparatePojo> left = new PosterSeparateRepositorio().getPoster();
        assertEquals(1, left.size());
        assertEquals("Banana Prata", left.get(0).getProductDescPrincipal());
    }

    @Test
    public void anEqualPosterSavedAgainIsKeptOnce() {
        DashboardActivity dashboard = PosterSteps.login();
        save(PosterSteps.scan(PosterSteps.posterList(dashboard), PosterSteps.RICE));
        // The same product saved twice with the same choices is stored once.
        save(PosterSteps.scan(PosterSteps.posterList(dashboard), PosterSteps.RICE));

        assertEquals(1, new PosterSeparateRepositorio().getPoster().size());
    }

    @Test
    public void aPosterTheServerRefusesIsListedWithItsError() {
        DashboardActivity dashboard = PosterSteps.login();
        // Feijão Carioca is blocked for signage in this store.
        save(PosterSteps.scan(PosterSteps.posterList(dashboard), "7897000020021"));
        PosterSteps.posterList(dashboard);
        shadowOf(dashboard).clickMenuItem(R.id.action_print_poster);
        RecyclerView groups = AppRobot.next(FormatScreenActivity.class).findViewById(R.id.recycler_view_format_screen);
        tap(groups.getChildAt(0));
        PrintSettingsActivity print = AppRobot.next(PrintSettingsActivity.class);
        PosterSteps.waitForAnswer();
        tap(print.findViewById(R.id.btnPrint));
        PosterSteps.waitForAnswer();

        // The failure dialog's details view opens the list of refused posters.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.showDetails2));
        ShowPosterErrors errors = AppRobot.next(ShowPosterErrors.class);
        // Each error entry joins the product code, the status and name, and the server's message
        // on separate lines.
        assertTrue(AppRobot.texts(errors).contains("Produto (2002)\nErro 409 - ProdutoBloqueado\nProduto bloqueado para sinalização nesta loja."));
        // A refused poster is kept locally so it can be printed again.
        assertEquals(1, new PosterSeparateRepositorio().getPoster().size());
    }

    @Test
    public void theProductPosterTabsSaveTheLastPosterAndPrintIt() {
        DashboardActivity dashboard = PosterSteps.login();
        PosterMainActivity poster = PosterSteps.scan(PosterSteps.posterList(dashboard), PosterSteps.RICE);
        // The product header opens its description list: code, scanned barcode and long
        // description.
        tap(poster.findViewById(R.id.container_info));
        assertTrue(AppRobot.texts(AppRobot.next(ProductDescriptionListActivity.class))
                .containsAll(List.of("2001", PosterSteps.RICE, "Arroz Branco Tipo 1 pacote 5kg")));
        // The arrow on the first card, the offer, opens that dynamic's fields with upper-case
        // labels.
        tap(poster.<RecyclerView>findViewById(R.id.recycler_view_product_dinamica).getChildAt(0).findViewById(R.id.arrowicon));
        assertEquals(List.of("PREÇO DE", "R$\u00a024,90", "PREÇO POR", "R$\u00a019,90"),
                AppRobot.texts(AppRobot.next(DynamicListActivity.class).findViewById(R.id.recycler_dynamic)));
        save(poster);
        ListView posters = PosterSteps.posterList(dashboard).getView().findViewById(R.id.lstSeparatePosters);
        // A long click, unlike the plain click used elsewhere, opens the tabbed screen that reuses
        // the last poster.
        posters.getOnItemLongClickListener().onItemLongClick(posters, posters.getChildAt(0), 0, 0);

        PosterSeparateTabsActivity tabs = AppRobot.next(PosterSeparateTabsActivity.class);
        PosterSteps.waitForAnswer();
        ExpandableListView last = tabs.findViewById(R.id.expLstDash);
        assertEquals(2, last.getExpandableListAdapter().getGroupCount());
        // The group is expanded and the looper idled so its child rows exist before Select is
        // tapped.
        last.expandGroup(0);
        AppRobot.idle();
        // Select, then the format and theme buttons, each advance one page, ending on page 3.
        tap(tabs.findViewById(R.id.poster_separate_select_button));
        tap(tabs.findViewById(R.id.posterseparateformatParentLayout).findViewById(R.id.buttonModel));
        tap(tabs.findViewById(R.id.posterseparatethemeParentLayout).findViewById(R.id.buttonModel));
        assertEquals(3, tabs.<ViewPager>findViewById(R.id.view_pager).getCurrentItem());
        PosterSteps.waitForAnswer();
        tap(tabs.findViewById(R.id.poster_separate_save_button));
        PosterSteps.waitForAnswer();

        // Saving from the tabs screen opens a print screen for this one poster, naming its dynamic
        // and printer.
        PrintPosterSeparateActivity print = AppRobot.next(PrintPosterSeparateActivity.class);
        PosterSteps.waitForAnswer();
        assertTrue(AppRobot.texts(print).containsAll(List.of("Etiqueta de oferta", "Impressora Centro")));
        tap(print.findViewById(R.id.btnPrint));
        PosterSteps.waitForAnswer();
        assertTrue(print.isFinishing());
    }

    @Test
    public void aPreviewWithoutTemplateIsReportedOnlyAsAFailure() {
        // Calls the service directly, outside any screen, to see which callback answers.
        DashboardActivity dashboard = PosterSteps.login();
        // No template of the store joins the offer dynamic to the gondola format.
        PosterPrevisualizeBody body = new PosterPrevisualizeBody(3, "ETQ_GONDOLA", 1, 1);
        body.setLojaId(1);
        // Both callbacks write to one list, so the assert proves that the failure ran exactly once
        // and success never ran.
        List<String> answers = new ArrayList<>();
        new Service(dashboard).getPosterPrevisualize(body, new PosterPreviewCallBack() {
            @Override
            public void onSucess(PosterPrevisualizeResponse response) {
                answers.add("success");
            }

            @Override
            public void onFailure(String message) {
                answers.add(message);
            }
        });
        PosterSteps.waitForAnswer();
        assertEquals(List.of("Não há modelo de cartaz para essa dinâmica, formato e tema na loja."), answers);
    }

    /** The preview tab's save button. */
    static void save(PosterMainActivity poster) {
        // Tab 4's button saves and finishes the screen; the assert makes a failed save fail at the
        // call site.
        tap(PosterSteps.tabs(poster).get(4).getView().findViewById(R.id.ibtnLoadImage));
        assertTrue(poster.isFinishing());
    }

    /** A format or theme tab: checks the option and taps Select. */
    static void choose(View tab, String option) {
        // Both the format and the theme pages use this radio group id.
        RadioGroup options = tab.findViewById(R.id.rdSelectFormt);
        for (int i = 0; i < options.getChildCount(); i++) {
            // getText returns a CharSequence, hence contentEquals; when no option matches, nothing
            // is checked, but Select is still tapped.
            if (option.contentEquals(((RadioButton) options.getChildAt(i)).getText())) {
                options.getChildAt(i).performClick();
            }
        }
        tap(tab.findViewById(R.id.btn_select));
    }

    /** The field values stored with a local poster. */
    static Map<String, String> values(PosterSeparatePojo poster) {
        Map<String, String> values = new HashMap<>();
        // Fields are stored apart from the poster and keyed by its id as text; a repeated field
        // name keeps its last value.
        for (DynamicPoster field : new PosterSeparateRepositorio().getDynamic(String.valueOf(poster.getCartazId()))) {
            values.put(field.getFieldName(), field.getFieldValue());
        }
        return values;
    }
}
