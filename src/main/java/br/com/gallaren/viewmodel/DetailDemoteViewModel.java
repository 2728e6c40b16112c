/*
 * Loads one demote request by id and turns its content into display text for the detail screen:
 * codes, prices in reais, status colour and label, dates and photo URLs. setIdDemote must be
 * called before the first getRebaixa, which starts the only fetch. The accessors after setIdDemote
 * read the currently published response, so they are valid only once a non-null response with
 * content has arrived.
 */
package br.com.gallaren.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.model.menus.demoteList.RebaixaContent;
import br.com.gallaren.model.menus.demoteList.RebaixaResponse;
import br.com.gallaren.service.IPromoService;
import br.com.gallaren.service.PromoService;
import br.com.gallaren.util.SessionManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DetailDemoteViewModel extends ViewModel {

    public static int STATUS_APROVADO = 2;
    public static int STATUS_PENDENTE = 1;
    public static int STATUS_REPROVADO = 3;

    private MutableLiveData<RebaixaResponse> rebaixaDetail;
    /**
     * One shared formatter gives day/month/year text, for example "05/03/2024", for every date
     * accessor.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    private PromoService service = new PromoService();
    private int idDemote;

    /**
     * The first call creates the LiveData and starts the fetch with whatever idDemote holds at
     * that moment, which is 0 if it was never set. Later calls return the same LiveData without
     * fetching again.
     */
    public LiveData<RebaixaResponse> getRebaixa() {
        if (rebaixaDetail == null) {
            rebaixaDetail = new MutableLiveData<>();
            getDetails();
        }

        return rebaixaDetail;
    }

    /**
     * The response is published as received, with no check of its content, and is dropped if the
     * session is no longer active.
     */
    private void getDetails() {
        service.getRebaixa(String.valueOf(idDemote), new IPromoService.RebaixaCallBack() {
            @Override
            public void onCallbackSuccess(RebaixaResponse object) {
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }
                rebaixaDetail.setValue(object);
            }

            @Override
            public void onCallbackError(String message) {
                // Errors publish null, so observers stop waiting and can show the failure.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }
                rebaixaDetail.setValue(null);
            }
        });
    }

    public void setIdDemote(int idDemote) {
        this.idDemote = idDemote;
    }

    public String getCodigo() {
        return String.valueOf(rebaixaDetail.getValue().getContent().getDadosProduto().getId());
    }

    public String getPrecoAprovado() {
        // The pattern keeps two decimals and at least one integer digit, with grouping marks from
        // the default locale. For example, 1234.5 becomes "R$ 1.234,50" under a Brazilian locale,
        // and 0.5 becomes "R$ 0,50".
        DecimalFormat format = new DecimalFormat("###,###,##0.00");

        return String.format("R$ %s", format.format(rebaixaDetail.getValue().getContent().getNovoPrecoProduto()));
    }

    public String getPrecoSugerido() {
        DecimalFormat format = new DecimalFormat("###,###,##0.00");
        return String.format("R$ %s", format.format(rebaixaDetail.getValue().getContent().getPrecoSugeridoProduto()));
    }

    public int getStatusColor() {

        // Status 1 gives blue and 3 gives red; every other value, including 2 and 4, falls to
        // green.
        switch (rebaixaDetail.getValue().getContent().getStatus()) {
            case 1:
                return R.color.darkBlue;
            case 3:
                return R.color.warningRed;
            default:
                return R.color.hardGreen;
        }
    }

    public String getStatusDescricao() {
        // Status 3 reads "Reprovada", 2 and 4 read "Aprovada", and any other value, including 1,
        // reads "Pendente".
        switch (rebaixaDetail.getValue().getContent().getStatus()) {
            case 3:
                return "Reprovada";
            case 2:
            case 4:
                return "Aprovada";
            default:
                return "Pendente";
        }
    }

    public Boolean isStatusReprovado() {
        return rebaixaDetail.getValue().getContent().getStatus() == STATUS_REPROVADO;
    }

    public Boolean isStatusAprovado() {
        // Only status 2 counts here, while getStatusDescricao also labels status 4 as approved.
        return rebaixaDetail.getValue().getContent().getStatus() == STATUS_APROVADO;
    }

    public String getQuantidade() {
        return String.valueOf(rebaixaDetail.getValue().getContent().getQuantidadeProduto());
    }

    public String getVigencia() {
        RebaixaContent demoteContent = rebaixaDetail.getValue().getContent();

        // Joins the start and end dates with a dash, giving text such as "01/03/2024 -
        // 15/03/2024".
        return String.format("%s - %s", dateFormat.format(demoteContent.getDataInicialVigencia()), dateFormat.format(demoteContent.getDataFinalVigencia()));
    }

    public String getValidade() {
        return dateFormat.format(rebaixaDetail.getValue().getContent().getDataValidadeProduto());
    }

    public String getUrlImage(int i) {
        // No null or range check: i must be below the size of getImages.
        return rebaixaDetail.getValue().getContent().getUrlFotosProdutos().get(i);
    }

    public List<String> getImages() {
        // A null photo list becomes a new empty list, so callers can iterate without a null check.
        return rebaixaDetail.getValue().getContent().getUrlFotosProdutos() == null ?
                new ArrayList<>() :
                rebaixaDetail.getValue().getContent().getUrlFotosProdutos();
    }

    public String getComentarioEmpty() {
        return "Nenhum comentário";
    }

    /**
     * Returns fixed text that does not depend on the loaded record.
     */
    public String getComentarioReprovado() {
        return  "Estoque acabará antes do vencimento.";
    }
}
