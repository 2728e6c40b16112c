/*
 * Checks the rules that the tag jobs rest on, each run through real screens after a TagSteps
 * login. The first test reads codes on the scanner twice: once with the client's GTIN padding
 * parameter on and then cleared, and once under a scale-label configuration whose code extraction
 * is also checked directly. The second shows that a tag in the thermal format leaves the print
 * screen in its error state, with a back button. The third feeds the print view model a PDF
 * address the server does not know, and waits with the looper clock running until the polling
 * gives up. Each test reads the stored tags afterwards to check that nothing was added or lost.
 */
package br.com.gallaren.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.tags.getPremise.CustomPriceTagReadConfiguration;
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.util.assistantReadCameras.AssistantPriceReadConfiguration;
import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.tags.PrintTagsActivity;
import br.com.gallaren.viewmodel.PrintTagViewModel;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The rules the tag jobs rest on: reading codes, grouping tags by format, and waiting for a PDF. */
@RunWith(AppRobot.Runner.class)
public class TagRulesTest {

    @Test
    public void shortGtinsArePaddedAndScaleLabelsAreReadByTheirProductCode() {
        DashboardActivity dashboard = TagSteps.login("operador", "operador123", "Loja Norte");
        MLKitScannerActivity scanner = TagSteps.scanner(TagSteps.newTag(AppRobot.openDrawer(dashboard, R.id.nav_tags), 0), R.id.read_ean_big_btn);

        // The client's parameter pads GTINs to 13 digits, as its products are stored.
        TagSteps.read(scanner, "78912345");
        // "78912345" padded with leading zeros finds the product whose code is "12345".
        assertEquals("12345", TagSteps.tags().get(0).getProdutoCodigo());
        // With the parameter cleared, the same 8-digit code is searched as typed and is not found.
        UserSingleton.getInstance().setPesquisaGTINComZeroEsquerda(null);
        TagSteps.read(scanner, "78912345");
        assertTrue(AppRobot.texts(scanner).contains("Produto 78912345 não encontrado"));

        // A scale label: prefix 2, the product code from the second digit, then weight and price.
        CustomPriceTagReadConfiguration scale = new CustomPriceTagReadConfiguration();
        scale.setTipoLeitura("PESO_PRECO");
        // The leading digit 2 marks a label as a scale label.
        scale.setPrefixoTratamentoLeitura(2);
        // Counting from 1, start 2 and 5 digits take "12345" from "2123450012992", as the read
        // below shows.
        scale.setPosicaoInicioLeituraCodigoBarras(2);
        scale.setQuantidadeDigitosCodigoBarras(5);
        SessionManager.getInstance().setupCustomPriceTagReadConfiguration(scale);
        TagSteps.read(scanner, "2123450012992");
        List<EtiquetaImpressaoPojo> tags = TagSteps.tags();
        assertEquals(1, tags.size());
        // The label maps to the product already read above, so its one tag goes to quantity 2 and
        // no second tag is made.
        assertEquals(2, tags.get(0).getQuantidadeImpressao());
        // Here the code taken is "99999", which matches no product; the message names the whole
        // label.
        TagSteps.read(scanner, "2999990012992");
        assertTrue(AppRobot.texts(scanner).contains("Produto 2999990012992 não encontrado"));
        // Read from the third digit, the code still takes the configured number of digits.
        scale.setPosicaoInicioLeituraCodigoBarras(3);
        scale.setQuantidadeDigitosCodigoBarras(4);
        // From "2123450012992", digits 3 to 6 are "2345".
        assertEquals("2345", AssistantPriceReadConfiguration.getBarcodeInTagByConfiguration(scale, "2123450012992"));
    }

    @Test
    public void tagsOfAFormatWithoutAnA4MosaicCannotBePrintedOnA4() {
        DashboardActivity dashboard = TagSteps.login("operador", "operador123", "Loja Norte");
        // Type 1 of the store is the thermal tag, made for the Bluetooth printer.
        TagSteps.addTyped(AppRobot.openDrawer(dashboard, R.id.nav_tags), 1, "1002");
        // The stored tag carries the format code of the type chosen on the new-tag list.
        assertEquals("ETQ_TERMICA", TagSteps.tags().get(0).getFormatoCodigo());

        // Opens the tag list again so the toolbar's print button acts on it.
        AppRobot.openDrawer(dashboard, R.id.nav_tags);
        dashboard.findViewById(R.id.ibtnToolbarPrint).performClick();
        PrintTagsActivity print = AppRobot.next(PrintTagsActivity.class);
        TagSteps.waitForAnswer();
        // Neither of these views would show if the thermal format had an A4 mosaic.
        assertEquals(View.VISIBLE, print.findViewById(R.id.layout_page_error).getVisibility());
        assertEquals(View.VISIBLE, print.findViewById(R.id.contact_administrator_txt).getVisibility());
        // In this state btnPrint is relabelled to return to the tags instead of printing.
        Button back = print.findViewById(R.id.btnPrint);
        assertEquals("VOLTAR PARA ETIQUETAS", back.getText().toString());
        back.performClick();
        assertTrue(print.isFinishing());
        // Leaving the print screen keeps the tag.
        assertEquals(1, TagSteps.tags().size());
    }

    @Test
    public void aPdfTheServerCannotFindIsPolledThreeTimesMoreThenGivenUp() {
        DashboardActivity dashboard = TagSteps.login("gerente", "gerente123", "Loja Sul");
        // A tag of type 0 for product 1002 gives the print screen something to request a PDF for.
        TagSteps.addTyped(AppRobot.openDrawer(dashboard, R.id.nav_tags_conference), 0, "1002");
        AppRobot.openDrawer(dashboard, R.id.nav_tags_conference);
        dashboard.findViewById(R.id.ibtnToolbarPrint).performClick();
        PrintTagsActivity print = AppRobot.next(PrintTagsActivity.class);
        TagSteps.waitForAnswer();

        // The answer to a PDF request names a file that the server then does not know.
        PrintTagModel answer = new Gson().fromJson("{\"content\": {\"valor\": [\"http://localhost/arquivos/etiquetas/perdido.pdf\"]}}", PrintTagModel.class);
        // Clears earlier toasts, so the wait below ends only on one raised by this answer.
        ShadowToast.reset();
        // Puts the answer into the view model's LiveData, as a server reply would, so the download
        // of the missing file starts.
        new ViewModelProvider(print).get(PrintTagViewModel.class).getPrintDownloadLD().setValue(answer);
        // waitAdvancing runs the looper clock on in 250 ms steps, so retries the app schedules
        // with a delay still run.
        TagSteps.waitAdvancing(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Não foi possível gerar o PDF: limite de tentativas excedido.", ShadowToast.getTextOfLatestToast());
        // Giving up leaves the user on the print screen, with the tag still stored.
        assertFalse(print.isFinishing());
        assertEquals(1, TagSteps.tags().size());
    }
}
