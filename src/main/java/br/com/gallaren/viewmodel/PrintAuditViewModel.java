package br.com.gallaren.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.MyApplication;
import br.com.gallaren.R;
import br.com.gallaren.api.AnalyticsApi;
import br.com.gallaren.dao.AuditTagsRepository;
import br.com.gallaren.dao.model.TagAudit;
import br.com.gallaren.dao.model.TagAuditDynamic;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.priceAudit.AuditRequest;
import br.com.gallaren.model.menus.tags.getPremise.Impressora;
import br.com.gallaren.model.menus.tags.getPremise.Ladrilho_;
import br.com.gallaren.model.menus.tags.getPremise.Mosaico_;
import br.com.gallaren.model.menus.tags.getPremise.StoreContent;
import br.com.gallaren.model.menus.tags.getPremise.StoreResponse;
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.model.menus.tags.printTag.PrintTagModel;
import br.com.gallaren.model.menus.tags.printTag.StatusPdfModel;
import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.Poster.PosterService;
import br.com.gallaren.service.Poster.SaveTagCallback;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.service.Tag.StoreCallback;
import br.com.gallaren.service.Tag.TagService;
import br.com.gallaren.service.serviceEntities.PosterBody;
import br.com.gallaren.service.serviceEntities.PrintTagBody;
import br.com.gallaren.service.serviceEntities.SaveTagBody;
import br.com.gallaren.service.serviceEntities.TagModelBody;
import br.com.gallaren.util.OriginSignalingConstant;
import br.com.gallaren.util.SessionManager;
import br.com.gallaren.util.googleAnalytics.GoogleAnalyticsAuditEvents;
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves the audit tags of one format to the server, then prints or downloads them. On success it
 * removes the local copies and posts the audit summary.
 */
public class PrintAuditViewModel extends ViewModel {

    /**
     * Pending continuation for saveTag. When it is set, the save result goes to it instead of the
     * plain save path, and it is cleared after one use.
     */
    private PrintSettingsViewModel.OnSaveTagcallback callbackSaveTag = null;
    private boolean printTheme = false;
    private MutableLiveData<SingleError> singleErrorLD = new MutableLiveData<>();
    private int selectedPrinterID;
    private boolean showPrinter = false;
    private IService service = new Service(null);
    private MutableLiveData<List<SaveTag>> saveTagLD;
    private MutableLiveData<StatusPdfModel> statusPdfLD;
    private MutableLiveData<PrintTagModel> printDownloadLD;
    private MutableLiveData<PrintTagModel> printLD;
    private MutableLiveData<StoreContent> storeContentLD;
    private AuditTagsRepository repository = new AuditTagsRepository();
    private ArrayList<TagAudit> tagsAudit;
    private List<String> formatLstName = new ArrayList<>();
    private List<String> formatLstCode = new ArrayList<>();
    private String formatPrintCode;
    private int originalSignaling;

    /**
     * Construtor
     *
     * @param formatCode Códito do formato do cartaz.
     * @param signaling  Tipo de origem.
     */
    public PrintAuditViewModel(String formatCode, int signaling) {
        // The store code comes from the premise entry for the selected store. The tag list is
        // loaded once, here.
        int storeId = ObserverStore.getInstance().getCurrentStore().getId();
        String codeStore = String.valueOf(PremiseSingleton.getPremise().getContent().getStoreById(storeId).getCodigo());
        originalSignaling = signaling;
        // Only signaling 3 yields a list. With any other value tagsAudit stays null and
        // getQttTagsAudit reports 0.
        tagsAudit = getListTagsByFormatCode(codeStore, formatCode);
    }

    /*Propriedades com set e gets*/
    public MutableLiveData<SingleError> getSingleErrorLD() {
        if (singleErrorLD == null) {
            singleErrorLD = new MutableLiveData<>();
        }

        return singleErrorLD;
    }

    public int getQttTagsAudit() {
        return tagsAudit == null ? 0 : tagsAudit.size();
    }

    private ArrayList<TagAudit> getListTagsByFormatCode(String codeStore, String code) {
        switch (originalSignaling) {
            case OriginSignalingConstant.AUDIT_SIGNALING:
                return repository.getListTagsByFormatCode(codeStore, code);
        }
        return null;
    }

    /**
     * Retorna o MutableLiveData do tipo lista de {@link SaveTag}
     *
     * @return MutableLiveData do tipo lista de {@link SaveTag}
     */
    public MutableLiveData<List<SaveTag>> getSaveTagLD() {
        if (saveTagLD == null) {
            saveTagLD = new MutableLiveData<>();
        }

        return saveTagLD;
    }

    /**
     * Retorna o MutableLiveData do tipo {@link StatusPdfModel}
     *
     * @return MutableLiveData do tipo {@link StatusPdfModel}
     */
    public MutableLiveData<StatusPdfModel> getStatusPdfLD() {
        if (statusPdfLD == null) {
            statusPdfLD = new MutableLiveData<>();
        }

        return statusPdfLD;
    }

    /**
     * Retorna o MutableLiveData do tipo {@link PrintTagModel}
     *
     * @return MutableLiveData do tipo {@link PrintTagModel}
     */
    public MutableLiveData<PrintTagModel> getPrintDownloadLD() {
        if (printDownloadLD == null) {
            printDownloadLD = new MutableLiveData<>();
        }

        return printDownloadLD;
    }

    /**
     * Retorna o MutableLiveData do tipo {@link PrintTagModel}
     *
     * @return MutableLiveData do tipo {@link PrintTagModel}
     */
    public MutableLiveData<PrintTagModel> getPrintLD() {
        if (printLD == null) {
            printLD = new MutableLiveData<>();
        }

        return printLD;
    }

    /**
     * Retorna o MutableLiveData do tipo {@link StoreContent}
     *
     * @return MutableLiveData do tipo {@link StoreContent}
     */
    public MutableLiveData<StoreContent> getStoreContentLD() {
        if (storeContentLD == null) {
            storeContentLD = new MutableLiveData<>();
        }

        return storeContentLD;
    }

    /**
     * Define o id da impressora.
     *
     * @param id id da impressora.
     */
    public void setPrinterId(int id) {
        this.selectedPrinterID = id;
    }

    /**
     * Retorna id da impressora.
     *
     * @return id da impressora.
     */
    private int getPrinterId() {
        return this.selectedPrinterID;
    }

    /**
     * Indica to tema está selecionado.
     *
     * @param printTheme true: tema está selecionado | false: tema não está selecionado.
     */
    public void setPrintTheme(Boolean printTheme) {
        this.printTheme = printTheme;
    }

    /**
     * Retona se tema está selecionado.
     *
     * @return true: tema está selecionado | false: tema não está selecionado.
     */
    private Boolean getPrintTheme() {
        return this.printTheme;
    }

    /**
     * Retorna o rótulo do formato baseado no código do formato da primeira TAG.
     *
     * @return Rótulo correspondente ao código do formato.
     */
    public String getRotuloByCode() {
        // Uses the first tag, so at least one tag must be loaded.
        return PremiseSingleton.getPremise().getContent().getFormatByCode(tagsAudit.get(0).getFormatCode());
    }

    /**
     * Retona se exibe a seleção da impressora
     *
     * @return  true: exibir seleção | false: não exibir seleção
     */
    public Boolean isShowPrinter() {
        return showPrinter;
    }

    /**
     * Define se a seleção de impressora deve ser exibida.
     *
     * @param showPrinter true: exibir seleção | false: não exibir seleção
     */
    public void setShowPrinter(boolean showPrinter) {
        this.showPrinter = showPrinter;
    }

    /**
     * Retorna se mostra a opção de download do cartaz.
     *
     * @return true: exibir | false: não exibir
     */
    public Boolean isShowDownload() {
        return FeaturePermissionsSingleton.getInstance().haveDownloadPermission();
    }

    /**
     * Retorna a lista de impressora disponivéis por loja.
     *
     * @return Uma lista de impressora {@link Impressora} por loja.
     */
    public List<Impressora> getAvailablePrinters() {
        // Filtered by formatPrintCode, which stays null until loadFormatLists or
        // setFormatPrintCode sets it.
        return PremiseSingleton.getPremise().getContent().getPrintersByStoreByFormat(formatPrintCode);
    }

    /**
     * Verifica se tem TAG para ser impressa.
     *
     * @return true: tem | false: não tem
     */
    public Boolean hasTag() {
        int idStore = ObserverStore.getInstance().getCurrentStore().getId();
        String codeStore = String.valueOf(PremiseSingleton.getPremise().getContent().getStoreById(idStore).getCodigo());

        // Queries the repository again instead of using tagsAudit, so tags deleted after printing
        // count as gone.
        return getListTagsByFormatCode(codeStore, tagsAudit.get(0).getFormatCode()).size() > 0;
    }

    public String getFormatPrintCode() {
        return formatPrintCode;
    }

    /**
     * Retona se tema pode ser selecionado.
     *
     * @return true: pode ser selecionado | false: não pode ser selecionado
     */
    public Boolean canSelectedTheme() {
        // An empty list never allows a theme. Otherwise a theme is allowed only for posters.
        if (tagsAudit.size() > 0) {
            return signalingIsPoster();
        }

        return false;
    }

    /**
     * Retorna se a sinalização e cartaz.
     *
     * @return true: cartaz | false: não é cartaz
     */
    private Boolean signalingIsPoster() {
        // typeSignaling is stored as text, and 0 means poster. Non-numeric text makes parseInt
        // throw.
        int typeSignaling = Integer.parseInt(tagsAudit.get(0).getTypeSignaling());
        return typeSignaling == 0;
    }

    /**
     * Retona a descrição de página de acordo com o tipo de tela.
     *
     * @return Descrição da página.
     */
    public String getToolBarTitle() {
        if (signalingIsPoster()) {
            return MyApplication.getContext().getString(R.string.print_poster);
        }

        return MyApplication.getContext().getString(R.string.print_tags);
    }

    /**
     * Método responsável por salvar a TAG e enviar para impressão.
     */
    public void print() {
        // Installs the continuation and then saves. The continuation runs only when the save
        // succeeds, and turns the saved ids and quantities into a print request.
        callbackSaveTag = new PrintSettingsViewModel.OnSaveTagcallback() {
            @Override
            public void onSucess(List<SaveTag> lstSave) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                List<PosterBody> lstTags = new ArrayList<>();
                for (SaveTag item : lstSave) {
                    // The server id and quantity are narrowed to int.
                    PosterBody tag = new PosterBody(item.getId().intValue(), item.getQuantidadeImpressao().intValue());
                    lstTags.add(tag);
                }

                Map<String, Integer> printer = new HashMap<>();
                // The printer is sent as a map with a single "id" entry holding the selected
                // printer.
                printer.put("id", getPrinterId());
                PrintTagBody printTagBody = new PrintTagBody(lstTags, printer, getPrintTheme(), true, "dataAlteracao", false, formatPrintCode);

                service.printTag(null, printTagBody, new ServiceCallback() {
                    @Override
                    public void onCallbackSuccess(Object model, int code) {
                        // Local tags are deleted as soon as printing succeeds, even after logout.
                        // Only the steps that follow are skipped once the session has ended.
                        deleteTagsPrinted();
                        // Valida se usuário não foi desconectado.
                        if (!SessionManager.getInstance().isActive()) {
                            return;
                        }
                        PrintTagModel printTagModel = (PrintTagModel) model;
                        printLD.setValue(printTagModel);
                        // The audit summary is posted only after a successful print.
                        postAudit();
                    }

                    @Override
                    public void onCallbackError(String message, int code) {
                        // Valida se usuário não foi desconectado.
                        if (!SessionManager.getInstance().isActive()) {
                            return;
                        }
                        postUnexpectedError();
                    }
                });
            }

            @Override
            public void onError(String message) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }
                postUnexpectedError();
            }
        };

        saveTag();
    }

    /**
     * Remove do repositório as TAGs impressas.
     */
    public void deleteTagsPrinted() {
        // Only origin 3 tags live in the repository. Each tag loaded at construction is removed by
        // its poster id.
        if (originalSignaling == OriginSignalingConstant.AUDIT_SIGNALING) {
            for (TagAudit tagAudit : tagsAudit) {
                repository.delete(tagAudit.getPosterId());
            }
        }
    }

    /**
     * Método salvar a TAG.
     */
    public void saveTag() {
        //Cria uma lista do tipo objeto do serviço SaveTagBody
        List<SaveTagBody> lstSaveTag = new ArrayList<>();

        //Percorre os itens de auditoria para montar o objeto para envio
        for (TagAudit item : tagsAudit) {

            /*Montagem da tag.*/
            TagModelBody tag = new TagModelBody(item.getDynamicCode(), item.getThemeCode(), item.getFormatCode());

            /*Montagem do objeto de dynamic value.*/
            Map<String, Object> dynamicValue = new HashMap<>();
            // If two entries share a field name, the last value wins.
            for (TagAuditDynamic itemDynamic : item.getDynamicsValues()) {
                dynamicValue.put(itemDynamic.getField(), itemDynamic.getValue());
            }

            // The store is read again for every item, but it is the same for all of them.
            int idStoreSelected = ObserverStore.getInstance().getCurrentStore().getId();
            String storeCode = PremiseSingleton.getStoreFromCode(idStoreSelected).getCodigo();
            lstSaveTag.add(new SaveTagBody(storeCode, tag, dynamicValue, item.getPrintedQuantity()));
        }

        /*Chama o serviço para salvar a etiqueta montada do item.*/
        PosterService.saveTag(lstSaveTag, new SaveTagCallback() {
            @Override
            public void onSucess(List<SaveTag> event) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                if (event != null) {
                    // With no continuation this is a plain save: tags are removed locally, the
                    // result is published and the audit is posted. Otherwise the continuation runs
                    // and is cleared, so a later save cannot reuse it.
                    if (callbackSaveTag == null) {
                        for (TagAudit item : tagsAudit) {
                            repository.delete(item.getPosterId());
                        }
                        saveTagLD.setValue(event);
                        postAudit();
                    } else {
                        callbackSaveTag.onSucess(event);
                        callbackSaveTag = null;
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                if (callbackSaveTag == null) {
                    // null on saveTagLD tells observers the save failed.
                    saveTagLD.setValue(null);
                } else {
                    callbackSaveTag.onError(data);
                    callbackSaveTag = null;
                }
            }

            @Override
            public void onProductFailure(SaveTagErrorResponse[] errorResponse) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                //Sem tratar agora....
                callbackSaveTag = null;
                saveTagLD.setValue(null);
            }
        });
    }

    /**
     * Método responsável por salvar a TAG para download.
     */
    public void download() {
        callbackSaveTag = new PrintSettingsViewModel.OnSaveTagcallback() {
            @Override
            public void onSucess(List<SaveTag> lstSave) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                List<PosterBody> lstTags = new ArrayList<>();
                for (SaveTag item : lstSave) {
                    PosterBody tag = new PosterBody(item.getId().intValue(), item.getQuantidadeImpressao().intValue());
                    lstTags.add(tag);
                }

                // Download sends no printer and the theme off, unlike print.
                PrintTagBody printTagBody = new PrintTagBody(lstTags, null, false, true, "dataAlteracao", false, formatPrintCode);

                service.printTagDownload(null, printTagBody, new ServiceCallback() {
                    @Override
                    public void onCallbackSuccess(Object model, int code) {
                        // Valida se usuário não foi desconectado.
                        if (!SessionManager.getInstance().isActive()) {
                            return;
                        }
                        PrintTagModel printTagModel = (PrintTagModel) model;
                        printDownloadLD.setValue(printTagModel);
                    }

                    @Override
                    public void onCallbackError(String message, int code) {
                        // Valida se usuário não foi desconectado.
                        if (!SessionManager.getInstance().isActive()) {
                            return;
                        }
                        postUnexpectedError();
                    }
                });
            }

            @Override
            public void onError(String message) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }
                postUnexpectedError();
            }
        };

        saveTag();
    }

    /**
     * Retorna o status do PDF.
     *
     * @param guid Código de identificação.
     */
    public void getStatusPdf(String guid) {
        // The guid identifies the PDF job. Its status is published on statusPdfLD.
        service.getStatusPdf(null, guid, new ServiceCallback() {
            @Override
            public void onCallbackSuccess(Object model, int code) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }
                StatusPdfModel statusPdfModel = (StatusPdfModel) model;
                statusPdfLD.setValue(statusPdfModel);
            }

            @Override
            public void onCallbackError(String message, int code) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }
                postUnexpectedError();
            }
        });
    }

    public void postAudit() {
        int storeID = ObserverStore.getInstance().getCurrentStore().getId();
        // The store code is prefixed with "0", so code "12" is sent as "012".
        String codeStore = "0" + PremiseSingleton.getStoreFromCode(storeID).getCodigo();

        // Counts ok, pending print and invalid QR products. For example, 5 + 2 + 1 gives a total
        // of 8.
        int totalCount = ProductAuditSingleton.getProductsAuditOk().size() + ProductAuditSingleton.getProductsAuditPrepareForPrint().size() +
                ProductAuditSingleton.getProductsAuditQrCodeInvalid().size();
        int ok = ProductAuditSingleton.getProductsAuditOk().size();
        int errorCount = ProductAuditSingleton.getProductsAuditQrCodeInvalid().size();
        int print = ProductAuditSingleton.getProductsAuditPrepareForPrint().size();
        // The first pending-print product gives the time (stored as PriceAuditViewModel.dateFormat),
        // reformatted with two spaces and a 12-hour clock without an AM/PM marker. The list must be
        // non-empty.
        String now = new SimpleDateFormat("yyyy-MM-dd  hh:mm").
                format(new SimpleDateFormat(PriceAuditViewModel.dateFormat).parse(ProductAuditSingleton.getProductsAuditPrepareForPrint().get(0).getDateProcess(), new ParsePosition(0)));

        // The same counts go to Google Analytics and to the audit API.
        GoogleAnalyticsAuditEvents.finishAuditFull(print, totalCount, ok, errorCount);
        AnalyticsApi.postAudit(
                new AuditRequest("Auditoria finalizada!", codeStore, totalCount, ok, errorCount, print, UserSingleton.getInstance().getContent().getNome(),
                        now));
    }

    /**
     * Caregar as listas dos formatos.
     *
     * @param code Código do formato dinâmico.
     */
    public void loadFormatLists(String code) {
        // The format code is matched case-insensitively. Mosaics take precedence over ladrilhos.
        // If neither adds an entry, the format itself becomes the only option.
        List<TodosFormato> formatos = PremiseSingleton.getPremise().getContent().getTodosFormatos();
        for (TodosFormato formato : formatos) {
            if (!formato.getCodigo().equalsIgnoreCase(code)) {
                continue;
            } else {
                if (formato.getMosaicos() != null) {
                    loadMosaicFormats(formato);
                } else if (formato.getLadrilhos() != null) {
                    loadLadrilhosFormats(formato);
                }

                // The lists are appended to, never cleared, so calling this again adds further
                // entries.
                if (formatLstName.size() == 0) {
                    formatLstName.add(formato.getRotulo());
                    formatLstCode.add(formato.getCodigo());
                }

                break;
            }
        }

        if (formatLstCode.size() > 0) {
            // The first entry becomes the default print code.
            formatPrintCode = formatLstCode.get(0);
        }
    }

    /**
     * Define o código do tipo de tag que deve ser impressa.
     *
     * @param code Código do tipo de tag.
     */
    public void setFormatPrintCode(String code) {
        formatPrintCode = code;
    }

    /**
     * Caregar os formatos de ladrilhos.
     *
     * @param formato Objeto responsável por obter a lista de formato.
     */
    public void loadLadrilhosFormats(TodosFormato formato) {
        for (Ladrilho_ ladrilho : formato.getLadrilhos()) {
            formatLstName.add(ladrilho.getFormatoImpressao().getNome());
            formatLstCode.add(ladrilho.getFormatoImpressao().getCodigo());
        }
    }

    /**
     * Caregar os formatos de mosaicos.
     *
     * @param formato Objeto responsável por obter a lista de formato.
     */
    public void loadMosaicFormats(TodosFormato formato) {
        for (Mosaico_ mosaico : formato.getMosaicos()) {
            formatLstName.add(mosaico.getFormatoImpressao().getNome());
            formatLstCode.add(mosaico.getFormatoImpressao().getCodigo());
        }
    }

    /**
     * Retorna a lista de nomes dos formatos.
     *
     * @return Uma lista de nomes dos formatos.
     */
    public List<String> getFormatLstName() {
        return formatLstName;
    }

    /**
     * Retonar o código do formato através do índice.
     *
     * @param index Índece da lista de formato.
     * @return Código do formato de acordo com índice informado.
     */
    public String getFormatCode(int index) {
        // index matches the position in formatLstName, since both lists are filled in pairs.
        return formatLstCode.get(index);
    }

    private void postUnexpectedError() {
        SingleError error = new SingleError();
        error.setErrorType(0);
        error.setErrorMessage(MyApplication.getContext().getString(R.string.unespected_Error));
        singleErrorLD.setValue(error);
    }

    public void getStoreContent() {
        // The store is requested by the selected store id as text.
        TagService.getStore(String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()), new StoreCallback() {
            @Override
            public void onSuccess(StoreResponse response) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                // A null response or null content is treated like a failure and reported with the
                // generic error, type 0.
                if (response != null && response.getContent() != null) {
                    storeContentLD.setValue(response.getContent());
                } else {

                    SingleError error = new SingleError();
                    error.setErrorType(0);
                    error.setErrorMessage(MyApplication.getContext().getString(R.string.unespected_Error));
                    singleErrorLD.setValue(error);
                }
            }

            @Override
            public void onFailure(String message) {
                // Valida se usuário não foi desconectado.
                if (!SessionManager.getInstance().isActive()) {
                    return;
                }

                SingleError error = new SingleError();
                error.setErrorType(0);
                error.setErrorMessage(MyApplication.getContext().getString(R.string.unespected_Error));
                singleErrorLD.setValue(error);

            }
        });
    }
}
