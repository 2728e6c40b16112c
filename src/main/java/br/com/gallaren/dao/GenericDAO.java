/*
 * Wraps one shared SQLite connection for the app's label printing and price audit screens. It
 * reads and writes tag rows in IMPRESSAO_ETIQUETA together with their per-field rows in
 * DADOS_DINAMICA, loose posters in CARTAZ_AVULSO, and five audit tables. Callers get the single
 * instance through getInstance, which opens the writable database once, and every method then
 * works on that same connection. Reads open a cursor, map each row by column position into a model
 * object and close the cursor in finally, logging errors and returning what was gathered. Batch
 * inserts roll back and rethrow on error, while deletes and updates only log failures. Many
 * queries are limited to the store currently selected in ObserverStore.
 */
package br.com.gallaren.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import br.com.gallaren.dao.model.DadosDinamicaPojo;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.model.menus.demoteList.PrecoContent;
import br.com.gallaren.model.menus.posterSeparate.Product;
import br.com.gallaren.model.menus.priceAudit.AuditProductContent;
import br.com.gallaren.model.menus.priceAudit.AuditProductQrCodeInvalid;
import br.com.gallaren.view.menus.selectStore.ObserverStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GenericDAO {

    /**
     * Codes for the audit lists: price, offer, to print, prepare for print and invalid QR code.
     * They reuse the values 0 to 3 that the status codes below also use, so a number means
     * something only together with the set it came from.
     */
    public static final int PRODUCT_AUDIT = 0;
    public static final int PRODUCT_AUDIT_OFFER = 1;
    public static final int PRODUCT_AUDIT_TO_PRINT = 2;
    public static final int PRODUCT_AUDIT_PREPARE_FOR_PRINT = 3;
    public static final int PRODUCT_AUDIT_QR_CODE_INVALID = 4;

    /**
     * Status codes for an audited product, numbered 0 to 3 independently of the list codes above.
     */
    public static final int PRODUCT_AUDIT_PRICE = 0;
    public static final int PRODUCT_AUDIT_OK = 1;
    public static final int PRODUCT_AUDIT_VALUE_OK = 2;
    public static final int PRODUCT_AUDIT_NOT_FOUND = 3;

    /**
     * Tag for every Log call in this class. Class.toString yields "class " followed by the fully
     * qualified name.
     */
    private static final String LOG = GenericDAO.class.toString();

    /**
     * Lazily created singleton. Methods below reach executeScript through this field, which is the
     * same object as this once getInstance has created it.
     */
    private static GenericDAO dao = null;

    /**
     * Writable connection opened once in the constructor and never closed here. Every query,
     * insert and transaction in this class runs on it.
     */
    private SQLiteDatabase database;
    private SQLiteHelper dbHelper;

    private GenericDAO(Context context) {
        // The helper is kept so the connection it produced stays reachable for the lifetime of the
        // singleton.
        dbHelper = new SQLiteHelper(context);
        // The database is opened eagerly, so the first getInstance call pays the cost of opening
        // it. Any failure to open surfaces from that call rather than from a later query.
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Returns the shared instance and creates it on the first call only. The context passed on
     * later calls is ignored, because the helper and the database already exist by then.
     */
    public static GenericDAO getInstance(Context context) {
        if (dao == null) {
            dao = new GenericDAO(context);
        }
        return  dao;
    }

    /**
     * Exposes the raw connection so callers can run statements this class does not wrap. Anything
     * done through it shares the same connection and the same transaction state as the methods
     * here.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }

    /*********************************************************************************************************************************************
    * Etiquetas
    * *******************************************************************************************************************************************/

    public List<EtiquetaImpressaoPojo> getEtiquetas() {

        // Collects every tag row of the currently selected store. Each column is read by position,
        // so indexes 0 to 35 must follow the order returned by EtiquetaImpressaoPojo.getColunas().
        // Reordering that array would silently shift values into the wrong setters. If an
        // exception occurs, the rows read up to that point are still returned.
        List<EtiquetaImpressaoPojo> list = new ArrayList<>();
        EtiquetaImpressaoPojo etiquetaImpressaoPojo;
        Cursor cursor = null;

        try {

            // The store id is a number taken from ObserverStore and concatenated into the filter
            // rather than bound as an argument.
            String where = "PRODUTO_LOJA = " + String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());

            cursor = database.query(false, "IMPRESSAO_ETIQUETA",
                    EtiquetaImpressaoPojo.getColunas(),
                    where, null, null, null, null, null);

            // moveToFirst returns false for an empty result, so the do-while body never runs and
            // an empty list is returned.
            if (cursor.moveToFirst()){
                do {

                    etiquetaImpressaoPojo = new EtiquetaImpressaoPojo();

                    etiquetaImpressaoPojo.setEtiquetaId(cursor.getInt(0));
                    etiquetaImpressaoPojo.setTemaId(cursor.getInt(1));
                    etiquetaImpressaoPojo.setTemaCodigo(cursor.getString(2));
                    etiquetaImpressaoPojo.setTemaRotulo(cursor.getString(3));
                    etiquetaImpressaoPojo.setFormatoId(cursor.getInt(4));
                    etiquetaImpressaoPojo.setFormatoCodigo(cursor.getString(5));
                    etiquetaImpressaoPojo.setFormatoRotulo(cursor.getString(6));
                    etiquetaImpressaoPojo.setFormatoAltura(cursor.getDouble(7));
                    etiquetaImpressaoPojo.setFormatoLargura(cursor.getDouble(8));
                    etiquetaImpressaoPojo.setFormatoTipo(cursor.getInt(9));
                    etiquetaImpressaoPojo.setFormatoImprimirA4(cursor.getInt(10));
                    etiquetaImpressaoPojo.setFormatoPadrao(cursor.getInt(11));
                    etiquetaImpressaoPojo.setDinamicaComercialId(cursor.getInt(12));
                    etiquetaImpressaoPojo.setDinamicaComercialCodigo(cursor.getString(13));
                    etiquetaImpressaoPojo.setDinamicaComercialRotulo(cursor.getString(14));
                    etiquetaImpressaoPojo.setProdutoId(cursor.getInt(15));
                    etiquetaImpressaoPojo.setProdutoCodigo(cursor.getString(16));
                    etiquetaImpressaoPojo.setProdutoApresentacao(cursor.getString(17));
                    etiquetaImpressaoPojo.setProdutoDescricaoPrincipalCartaz(cursor.getString(18));
                    etiquetaImpressaoPojo.setProdutoDescricaoSecundariaCartaz(cursor.getString(19));
                    etiquetaImpressaoPojo.setProdutoDescricaoEtiqueta(cursor.getString(20));
                    etiquetaImpressaoPojo.setProdutoDescricaoComplementarEtiqueta(cursor.getString(21));
                    etiquetaImpressaoPojo.setProdutoDepartamentoCodigo(cursor.getString(22));
                    etiquetaImpressaoPojo.setProdutoDepartamentoNome(cursor.getString(23));
                    etiquetaImpressaoPojo.setProdutoAtivo(cursor.getInt(24));
                    etiquetaImpressaoPojo.setProdutoEan(cursor.getString(25));
                    etiquetaImpressaoPojo.setProdutoDescricaoCompleta(cursor.getString(26));
                    etiquetaImpressaoPojo.setProdutoInformacoesAdicionais(cursor.getString(27));
                    etiquetaImpressaoPojo.setProdutoFabricante(cursor.getString(28));
                    etiquetaImpressaoPojo.setProdutoInfTecnicas1(cursor.getString(29));
                    etiquetaImpressaoPojo.setProdutoInfTecnicas2(cursor.getString(30));
                    etiquetaImpressaoPojo.setProdutoInfTecnicas3(cursor.getString(31));
                    etiquetaImpressaoPojo.setProdutoLoja(cursor.getString(32));
                    etiquetaImpressaoPojo.setBloqueado(cursor.getInt(33));
                    etiquetaImpressaoPojo.setQuantidadeImpressao(cursor.getInt(34));
                    etiquetaImpressaoPojo.setDataCriacao(cursor.getString(35));

                    list.add(etiquetaImpressaoPojo);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            // The cursor is still null if the query itself threw, which is why it is checked
            // before closing.
            if(cursor != null){
                cursor.close();
            }
        }
        return  list;
    }

    /**
     * Returns the highest ETIQUETA_ID in the tag table, or -1 when the table is empty or the query
     * fails. The subquery picks the MAX and the outer query selects the row holding it. On an
     * empty table MAX is NULL, no row matches, moveToLast returns false, and -1 stays in place.
     */
    public int getlastEtiquetaID(){

        Cursor cursor = null;
        int idEtiqueta = -1;

        try {
            String query = "SELECT ETIQUETA_ID FROM IMPRESSAO_ETIQUETA " +
                    " WHERE ETIQUETA_ID = (SELECT MAX(ETIQUETA_ID) " +
                    " FROM IMPRESSAO_ETIQUETA);";

            cursor = database.rawQuery(query, null);

            // moveToLast and moveToFirst land on the same row here, because only one id can equal
            // the maximum.
            if(cursor.moveToLast()){
                idEtiqueta = cursor.getInt(0);
            }

        }catch (Exception e){
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return idEtiqueta;
    }

    /**
     * Lists each distinct format code among the tags of the given store, with the store bound as a
     * parameter. String.valueOf leaves a String unchanged and turns null into the text "null". The
     * codes come back in whatever order SQLite yields.
     */
    public List<String> getFormatsTagsDistinct(String produtoLoja) {
        String query = "SELECT DISTINCT FORMATO_CODIGO FROM IMPRESSAO_ETIQUETA "+
                "WHERE PRODUTO_LOJA = ?;";

        Cursor cursor = null;
        List<String> list = new ArrayList<String>();

        try {
            cursor = database.rawQuery(query, new String[]{String.valueOf(produtoLoja)});

            if(cursor.moveToFirst()){
                do {
                    list.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Counterpart of getFormatsTagsDistinct for loose posters. It reads CARTAZ_AVULSO and filters
     * by the current store id from ObserverStore instead of a store passed in.
     */
    public List<String> getDistinctFormatByPoster() {
        String query = "SELECT DISTINCT FORMATO_CODIGO FROM CARTAZ_AVULSO "+
                "WHERE STORE_ID = " + String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()) +";";

        Cursor cursor = null;
        List<String> list = new ArrayList<String>();

        try {
            cursor = database.rawQuery(query, null);

            if(cursor.moveToFirst()){
                do {
                    list.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return list;
    }


    /**
     * Counts the distinct product codes that have tags in the given store, so several tags for one
     * product count once. For example, codes A, A and B give 2. It returns 0 when nothing matches
     * or the query fails.
     */
    public int getTagQuantity(String produtoLoja) {
        String query = "SELECT COUNT(DISTINCT PRODUTO_CODIGO) FROM IMPRESSAO_ETIQUETA "+
                "WHERE PRODUTO_LOJA = ?;";

        Cursor cursor = null;
        int quantity = 0;

        try {
            cursor = database.rawQuery(query, new String[]{String.valueOf(produtoLoja)});

            // An aggregate COUNT always produces exactly one row, so moveToLast lands on it
            // whenever the query succeeds.
            if(cursor.moveToLast()){
                quantity = cursor.getInt(0);
            }

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return quantity;
    }

    /**
     * Counts the distinct format codes among the current store's tags. Like getTagQuantity, it
     * returns 0 on failure.
     */
    public int getTagFormatsQuantity() {
        String query = "SELECT COUNT(DISTINCT FORMATO_CODIGO) FROM IMPRESSAO_ETIQUETA "+
                "WHERE PRODUTO_LOJA = " + String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()) +";";

        Cursor cursor = null;
        int quantity = 0;

        try {
            cursor = database.rawQuery(query, null);

            if(cursor.moveToLast()){
                quantity = cursor.getInt(0);
            }

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return quantity;
    }

    /**
     * Loads the tag with the given id, or returns null when no row matches or the query fails.
     */
    public EtiquetaImpressaoPojo getEtiqueta(String etiquetaId) {
        EtiquetaImpressaoPojo etiquetaImpressaoPojo = null;

        Cursor cursor = null;

        try {

            String where = "ETIQUETA_ID = ?";

            cursor = database.query(false, "IMPRESSAO_ETIQUETA",
                    EtiquetaImpressaoPojo.getColunas(),
                    where, new String[]{String.valueOf(etiquetaId)}, null, null, null, null);

            // The mapping must happen here, while the cursor is still open, because finally closes
            // it before the method returns.
            etiquetaImpressaoPojo = setEtiquetaPojo(cursor);

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return etiquetaImpressaoPojo;
    }

    /**
     * Loads the first tag row for a product id. No store filter and no ordering are applied, so
     * when several rows share the product, which one comes back is up to SQLite.
     */
    public EtiquetaImpressaoPojo getEtiquetaByProduct(int idProduct) {
        EtiquetaImpressaoPojo etiquetaImpressaoPojo = null;

        Cursor cursor = null;

        try {

            String where = "PRODUTO_ID = " + idProduct;

            cursor = database.query(false, "IMPRESSAO_ETIQUETA",
                    EtiquetaImpressaoPojo.getColunas(),
                    where, null, null, null, null, null);

            etiquetaImpressaoPojo = setEtiquetaPojo(cursor);

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return etiquetaImpressaoPojo;
    }

    /**
     * Maps only the cursor's first row into a new pojo, using the same positional layout as
     * getEtiquetas, and returns null for an empty cursor. It moves the cursor but does not close
     * it; the calling method owns the cursor and closes it.
     */
    private EtiquetaImpressaoPojo setEtiquetaPojo(Cursor cursor) {
        EtiquetaImpressaoPojo etiquetaImpressaoPojo = null;

        if (cursor.moveToFirst()) {

            etiquetaImpressaoPojo = new EtiquetaImpressaoPojo();

            etiquetaImpressaoPojo.setEtiquetaId(cursor.getInt(0));
            etiquetaImpressaoPojo.setTemaId(cursor.getInt(1));
            etiquetaImpressaoPojo.setTemaCodigo(cursor.getString(2));
            etiquetaImpressaoPojo.setTemaRotulo(cursor.getString(3));
            etiquetaImpressaoPojo.setFormatoId(cursor.getInt(4));
            etiquetaImpressaoPojo.setFormatoCodigo(cursor.getString(5));
            etiquetaImpressaoPojo.setFormatoRotulo(cursor.getString(6));
            etiquetaImpressaoPojo.setFormatoAltura(cursor.getDouble(7));
            etiquetaImpressaoPojo.setFormatoLargura(cursor.getDouble(8));
            etiquetaImpressaoPojo.setFormatoTipo(cursor.getInt(9));
            etiquetaImpressaoPojo.setFormatoImprimirA4(cursor.getInt(10));
            etiquetaImpressaoPojo.setFormatoPadrao(cursor.getInt(11));
            etiquetaImpressaoPojo.setDinamicaComercialId(cursor.getInt(12));
            etiquetaImpressaoPojo.setDinamicaComercialCodigo(cursor.getString(13));
            etiquetaImpressaoPojo.setDinamicaComercialRotulo(cursor.getString(14));
            etiquetaImpressaoPojo.setProdutoId(cursor.getInt(15));
            etiquetaImpressaoPojo.setProdutoCodigo(cursor.getString(16));
            etiquetaImpressaoPojo.setProdutoApresentacao(cursor.getString(17));
            etiquetaImpressaoPojo.setProdutoDescricaoPrincipalCartaz(cursor.getString(18));
            etiquetaImpressaoPojo.setProdutoDescricaoSecundariaCartaz(cursor.getString(19));
            etiquetaImpressaoPojo.setProdutoDescricaoEtiqueta(cursor.getString(20));
            etiquetaImpressaoPojo.setProdutoDescricaoComplementarEtiqueta(cursor.getString(21));
            etiquetaImpressaoPojo.setProdutoDepartamentoCodigo(cursor.getString(22));
            etiquetaImpressaoPojo.setProdutoDepartamentoNome(cursor.getString(23));
            etiquetaImpressaoPojo.setProdutoAtivo(cursor.getInt(24));
            etiquetaImpressaoPojo.setProdutoEan(cursor.getString(25));
            etiquetaImpressaoPojo.setProdutoDescricaoCompleta(cursor.getString(26));
            etiquetaImpressaoPojo.setProdutoInformacoesAdicionais(cursor.getString(27));
            etiquetaImpressaoPojo.setProdutoFabricante(cursor.getString(28));
            etiquetaImpressaoPojo.setProdutoInfTecnicas1(cursor.getString(29));
            etiquetaImpressaoPojo.setProdutoInfTecnicas2(cursor.getString(30));
            etiquetaImpressaoPojo.setProdutoInfTecnicas3(cursor.getString(31));
            etiquetaImpressaoPojo.setProdutoLoja(cursor.getString(32));
            etiquetaImpressaoPojo.setBloqueado(cursor.getInt(33));
            etiquetaImpressaoPojo.setQuantidadeImpressao(cursor.getInt(34));
            etiquetaImpressaoPojo.setDataCriacao(cursor.getString(35));

        }
        return etiquetaImpressaoPojo;
    }


    /**
     * Finds the tag that combines a product EAN, a format, a commercial dynamic and a store. It
     * returns the first such row, or null when none exists or the query fails.
     */
    public EtiquetaImpressaoPojo getEtiquetaAgrupada(String produtoEan, String dinamicaCodigo, String formatoCodigo, String produtoLoja) {
        EtiquetaImpressaoPojo etiquetaImpressaoPojo = null;

        Cursor cursor = null;

        try {
            String where = "PRODUTO_EAN = ? AND FORMATO_CODIGO = ? AND DINAMICA_COMERCIAL_CODIGO = ? AND PRODUTO_LOJA = ?";
            // The argument array follows the placeholder order in the filter, which puts format
            // before dynamic, not the order of the method's parameters. Swapping the two would
            // compare each value against the wrong column.
            String[] whereArgs = new String[]{String.valueOf(produtoEan), String.valueOf(formatoCodigo), String.valueOf(dinamicaCodigo), String.valueOf(produtoLoja)};

            cursor = database.query(false, "IMPRESSAO_ETIQUETA",
                    EtiquetaImpressaoPojo.getColunas(),
                    where, whereArgs, null, null, null, null);

            etiquetaImpressaoPojo = setEtiquetaPojo(cursor);

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return etiquetaImpressaoPojo;
    }

    /**
     * Reads the dynamic field rows stored for one tag id: name, label, value, product flag, type,
     * store and report flag. Columns 0 to 7 must match DadosDinamicaPojo.getColunas(). It returns
     * an empty list when the tag has no fields or the query fails.
     */
    public List<DadosDinamicaPojo> getDadosDinamica(String etiquetaID) {

        List<DadosDinamicaPojo> list = new ArrayList<>();
        DadosDinamicaPojo dadosDinamicaPojo;
        Cursor cursor = null;

        try {

            String where = "ETIQUETA_ID = ?";

            cursor = database.query(false, "DADOS_DINAMICA", DadosDinamicaPojo.getColunas(),
                    where, new String[]{String.valueOf(etiquetaID)}, null, null, null, null);

            if (cursor.moveToFirst()){
                do {

                    dadosDinamicaPojo = new DadosDinamicaPojo();

                    dadosDinamicaPojo.setEtiquetaId(cursor.getInt(0));
                    dadosDinamicaPojo.setNomeCampo(cursor.getString(1));
                    dadosDinamicaPojo.setRotuloCampo(cursor.getString(2));
                    dadosDinamicaPojo.setValor(cursor.getString(3));
                    dadosDinamicaPojo.setEhCampoProduto(cursor.getInt(4));
                    dadosDinamicaPojo.setTipo(cursor.getString(5));
                    dadosDinamicaPojo.setProdutoLoja(cursor.getString(6));
                    dadosDinamicaPojo.setExibirRelatorio(cursor.getInt(7));

                    list.add(dadosDinamicaPojo);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return  list;
    }

    /**
     * Inserts one tag row built from the pojo. ETIQUETA_ID is not put, so its value is left to the
     * table definition.
     */
    public long insertEtiquetas(EtiquetaImpressaoPojo etiquetaImpressaoPojo) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("TEMA_ID", etiquetaImpressaoPojo.getTemaId());
        initialValues.put("TEMA_CODIGO", etiquetaImpressaoPojo.getTemaCodigo());
        initialValues.put("TEMA_ROTULO", etiquetaImpressaoPojo.getTemaRotulo());
        initialValues.put("FORMATO_ID", etiquetaImpressaoPojo.getFormatoId());
        initialValues.put("FORMATO_CODIGO", etiquetaImpressaoPojo.getFormatoCodigo());
        initialValues.put("FORMATO_ROTULO", etiquetaImpressaoPojo.getFormatoRotulo());
        initialValues.put("FORMATO_ALTURA", etiquetaImpressaoPojo.getFormatoAltura());
        initialValues.put("FORMATO_LARGURA", etiquetaImpressaoPojo.getFormatoLargura());
        initialValues.put("FORMATO_TIPO", etiquetaImpressaoPojo.getFormatoTipo());
        initialValues.put("FORMATO_IMPRIMIR_A4", etiquetaImpressaoPojo.getFormatoImprimirA4());
        initialValues.put("FORMATO_PADRAO", etiquetaImpressaoPojo.getFormatoPadrao());
        initialValues.put("DINAMICA_COMERCIAL_ID", etiquetaImpressaoPojo.getDinamicaComercialId());
        initialValues.put("DINAMICA_COMERCIAL_CODIGO", etiquetaImpressaoPojo.getDinamicaComercialCodigo());
        initialValues.put("DINAMICA_COMERCIAL_ROTULO", etiquetaImpressaoPojo.getDinamicaComercialRotulo());
        initialValues.put("PRODUTO_ID", etiquetaImpressaoPojo.getProdutoId());
        initialValues.put("PRODUTO_CODIGO", etiquetaImpressaoPojo.getProdutoCodigo());
        initialValues.put("PRODUTO_APRESENTACAO", etiquetaImpressaoPojo.getProdutoApresentacao());
        initialValues.put("PRODUTO_DESCRICAO_PRINCIPAL_CARTAZ", etiquetaImpressaoPojo.getProdutoDescricaoPrincipalCartaz());
        initialValues.put("PRODUTO_DESCRICAO_SECUNDARIA_CARTAZ", etiquetaImpressaoPojo.getProdutoDescricaoSecundariaCartaz());
        initialValues.put("PRODUTO_DESCRICAO_ETIQUETA", etiquetaImpressaoPojo.getProdutoDescricaoEtiqueta());
        initialValues.put("PRODUTO_DESCRICAO_COMPLEMENTAR_ETIQUETA", etiquetaImpressaoPojo.getProdutoDescricaoComplementarEtiqueta());
        initialValues.put("PRODUTO_DEPARTAMENTO_CODIGO", etiquetaImpressaoPojo.getProdutoDepartamentoCodigo());
        initialValues.put("PRODUTO_DEPARTAMENTO_NOME", etiquetaImpressaoPojo.getProdutoDepartamentoNome());
        initialValues.put("PRODUTO_ATIVO", etiquetaImpressaoPojo.getProdutoAtivo());
        initialValues.put("PRODUTO_EAN", etiquetaImpressaoPojo.getProdutoEan());
        initialValues.put("PRODUTO_DESCRICAO_COMPLETA", etiquetaImpressaoPojo.getProdutoDescricaoCompleta());
        initialValues.put("PRODUTO_INFORMACOES_ADICIONAIS", etiquetaImpressaoPojo.getProdutoInformacoesAdicionais());
        initialValues.put("PRODUTO_FABRICANTE", etiquetaImpressaoPojo.getProdutoFabricante());
        initialValues.put("PRODUTO_INFORMACOES_TECNICAS_1", etiquetaImpressaoPojo.getProdutoInfTecnicas1());
        initialValues.put("PRODUTO_INFORMACOES_TECNICAS_2", etiquetaImpressaoPojo.getProdutoInfTecnicas2());
        initialValues.put("PRODUTO_INFORMACOES_TECNICAS_3", etiquetaImpressaoPojo.getProdutoInfTecnicas3());
        initialValues.put("PRODUTO_LOJA", etiquetaImpressaoPojo.getProdutoLoja());
        initialValues.put("BLOQUEADO", etiquetaImpressaoPojo.getBloqueado());
        initialValues.put("QUANTIDADE_IMPRESSAO", etiquetaImpressaoPojo.getQuantidadeImpressao());
        initialValues.put("DATA_CRIACAO", etiquetaImpressaoPojo.getDataCriacao());

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails instead of
        // throwing.
        return database.insert("IMPRESSAO_ETIQUETA", "", initialValues);
    }

    /**
     * Overwrites every stored column of the tag with the given id from the pojo, leaving only
     * ETIQUETA_ID untouched.
     */
    public long updateEtiquetas(EtiquetaImpressaoPojo etiquetaImpressaoPojo, int id) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("TEMA_ID", etiquetaImpressaoPojo.getTemaId());
        initialValues.put("TEMA_CODIGO", etiquetaImpressaoPojo.getTemaCodigo());
        initialValues.put("TEMA_ROTULO", etiquetaImpressaoPojo.getTemaRotulo());
        initialValues.put("FORMATO_ID", etiquetaImpressaoPojo.getFormatoId());
        initialValues.put("FORMATO_CODIGO", etiquetaImpressaoPojo.getFormatoCodigo());
        initialValues.put("FORMATO_ROTULO", etiquetaImpressaoPojo.getFormatoRotulo());
        initialValues.put("FORMATO_ALTURA", etiquetaImpressaoPojo.getFormatoAltura());
        initialValues.put("FORMATO_LARGURA", etiquetaImpressaoPojo.getFormatoLargura());
        initialValues.put("FORMATO_TIPO", etiquetaImpressaoPojo.getFormatoTipo());
        initialValues.put("FORMATO_IMPRIMIR_A4", etiquetaImpressaoPojo.getFormatoImprimirA4());
        initialValues.put("FORMATO_PADRAO", etiquetaImpressaoPojo.getFormatoPadrao());
        initialValues.put("DINAMICA_COMERCIAL_ID", etiquetaImpressaoPojo.getDinamicaComercialId());
        initialValues.put("DINAMICA_COMERCIAL_CODIGO", etiquetaImpressaoPojo.getDinamicaComercialCodigo());
        initialValues.put("DINAMICA_COMERCIAL_ROTULO", etiquetaImpressaoPojo.getDinamicaComercialRotulo());
        initialValues.put("PRODUTO_ID", etiquetaImpressaoPojo.getProdutoId());
        initialValues.put("PRODUTO_CODIGO", etiquetaImpressaoPojo.getProdutoCodigo());
        initialValues.put("PRODUTO_APRESENTACAO", etiquetaImpressaoPojo.getProdutoApresentacao());
        initialValues.put("PRODUTO_DESCRICAO_PRINCIPAL_CARTAZ", etiquetaImpressaoPojo.getProdutoDescricaoPrincipalCartaz());
        initialValues.put("PRODUTO_DESCRICAO_SECUNDARIA_CARTAZ", etiquetaImpressaoPojo.getProdutoDescricaoSecundariaCartaz());
        initialValues.put("PRODUTO_DESCRICAO_ETIQUETA", etiquetaImpressaoPojo.getProdutoDescricaoEtiqueta());
        initialValues.put("PRODUTO_DESCRICAO_COMPLEMENTAR_ETIQUETA", etiquetaImpressaoPojo.getProdutoDescricaoComplementarEtiqueta());
        initialValues.put("PRODUTO_DEPARTAMENTO_CODIGO", etiquetaImpressaoPojo.getProdutoDepartamentoCodigo());
        initialValues.put("PRODUTO_DEPARTAMENTO_NOME", etiquetaImpressaoPojo.getProdutoDepartamentoNome());
        initialValues.put("PRODUTO_ATIVO", etiquetaImpressaoPojo.getProdutoAtivo());
        initialValues.put("PRODUTO_EAN", etiquetaImpressaoPojo.getProdutoEan());
        initialValues.put("PRODUTO_DESCRICAO_COMPLETA", etiquetaImpressaoPojo.getProdutoDescricaoCompleta());
        initialValues.put("PRODUTO_INFORMACOES_ADICIONAIS", etiquetaImpressaoPojo.getProdutoInformacoesAdicionais());
        initialValues.put("PRODUTO_FABRICANTE", etiquetaImpressaoPojo.getProdutoFabricante());
        initialValues.put("PRODUTO_INFORMACOES_TECNICAS_1", etiquetaImpressaoPojo.getProdutoInfTecnicas1());
        initialValues.put("PRODUTO_INFORMACOES_TECNICAS_2", etiquetaImpressaoPojo.getProdutoInfTecnicas2());
        initialValues.put("PRODUTO_INFORMACOES_TECNICAS_3", etiquetaImpressaoPojo.getProdutoInfTecnicas3());
        initialValues.put("PRODUTO_LOJA", etiquetaImpressaoPojo.getProdutoLoja());
        initialValues.put("BLOQUEADO", etiquetaImpressaoPojo.getBloqueado());
        initialValues.put("QUANTIDADE_IMPRESSAO", etiquetaImpressaoPojo.getQuantidadeImpressao());
        initialValues.put("DATA_CRIACAO", etiquetaImpressaoPojo.getDataCriacao());

        // The result is the number of rows changed, so 0 means no tag has that id.
        return database.update("IMPRESSAO_ETIQUETA", initialValues,
                "ETIQUETA_ID = " + id, null);
    }

    /**
     * Partial update used when a price changes. Only the format, commercial dynamic, creation date
     * and theme columns are rewritten, so the product data, store, blocked flag and print count
     * keep their stored values.
     */
    public long updateEtiquetasAlteracaoPreco(EtiquetaImpressaoPojo etiquetaImpressaoPojo, int id) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("FORMATO_ID", etiquetaImpressaoPojo.getFormatoId());
        initialValues.put("FORMATO_CODIGO", etiquetaImpressaoPojo.getFormatoCodigo());
        initialValues.put("FORMATO_ROTULO", etiquetaImpressaoPojo.getFormatoRotulo());
        initialValues.put("DINAMICA_COMERCIAL_ID", etiquetaImpressaoPojo.getDinamicaComercialId());
        initialValues.put("DINAMICA_COMERCIAL_CODIGO", etiquetaImpressaoPojo.getDinamicaComercialCodigo());
        initialValues.put("DINAMICA_COMERCIAL_ROTULO", etiquetaImpressaoPojo.getDinamicaComercialRotulo());
        initialValues.put("DATA_CRIACAO", etiquetaImpressaoPojo.getDataCriacao());
        initialValues.put("TEMA_ID", etiquetaImpressaoPojo.getTemaId());
        initialValues.put("TEMA_CODIGO", etiquetaImpressaoPojo.getTemaCodigo());
        initialValues.put("TEMA_ROTULO", etiquetaImpressaoPojo.getTemaRotulo());

        return database.update("IMPRESSAO_ETIQUETA", initialValues,
                "ETIQUETA_ID = " + id, null);
    }


    /**
     * Changes only the three format columns of one tag. The format id arrives as a String and is
     * stored exactly as given.
     */
    public long updateEtiquetasAlteracaoFormato(String formatoId, String formatoCodigo, String formatoRotulo, int id) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("FORMATO_ID", formatoId);
        initialValues.put("FORMATO_CODIGO", formatoCodigo);
        initialValues.put("FORMATO_ROTULO", formatoRotulo);

        return database.update("IMPRESSAO_ETIQUETA", initialValues,
                "ETIQUETA_ID = " + id, null);
    }

    /**
     * Inserts one dynamic field row for a tag, unless its type is exactly "Json". For that type
     * nothing is written and 0 is returned; otherwise the result is the new row id, or -1 on
     * failure.
     */
    public long insertDadosDinamica(DadosDinamicaPojo dadosDinamicaPojo) {

        long ret;

        // The comparison is case-sensitive, so "json" is stored. A null type throws
        // NullPointerException here, before any write.
        if(!dadosDinamicaPojo.getTipo().equals("Json")) {
            ContentValues initialValues = new ContentValues();

            initialValues.put("ETIQUETA_ID", dadosDinamicaPojo.getEtiquetaId());
            initialValues.put("NOME_CAMPO", dadosDinamicaPojo.getNomeCampo());
            initialValues.put("ROTULO_CAMPO", dadosDinamicaPojo.getRotuloCampo());
            initialValues.put("VALOR", dadosDinamicaPojo.getValor());
            initialValues.put("EH_CAMPO_PRODUTO", dadosDinamicaPojo.getEhCampoProduto());
            initialValues.put("TIPO", dadosDinamicaPojo.getTipo());
            initialValues.put("PRODUTO_LOJA", dadosDinamicaPojo.getProdutoLoja());
            initialValues.put("EXIBIR_RELATORIO", dadosDinamicaPojo.getExibirRelatorio());

            ret = database.insert("DADOS_DINAMICA", "", initialValues);

        }else{
            ret = 0;
        }

        return ret;
    }


    /**
     * Updates one dynamic field row identified by tag id plus field name. The name is used only in
     * the filter and is never changed. Rows of type "Json" are skipped and return 0. Otherwise the
     * number of updated rows is returned, for example 0 when that field was never inserted.
     */
    public long updateDadosDinamica(DadosDinamicaPojo dadosDinamicaPojo) {

        long ret;

        if(!dadosDinamicaPojo.getTipo().equals("Json")) {
            ContentValues initialValues = new ContentValues();

            initialValues.put("ROTULO_CAMPO", dadosDinamicaPojo.getRotuloCampo());
            initialValues.put("VALOR", dadosDinamicaPojo.getValor());
            initialValues.put("EH_CAMPO_PRODUTO", dadosDinamicaPojo.getEhCampoProduto());
            initialValues.put("TIPO", dadosDinamicaPojo.getTipo());
            initialValues.put("PRODUTO_LOJA", dadosDinamicaPojo.getProdutoLoja());
            initialValues.put("EXIBIR_RELATORIO", dadosDinamicaPojo.getExibirRelatorio());

            // The tag id is concatenated as a number, while the field name is bound as an
            // argument.
            ret = database.update("DADOS_DINAMICA", initialValues
                    , " ETIQUETA_ID = " + dadosDinamicaPojo.getEtiquetaId()
                            + " AND NOME_CAMPO = ?", new String[]{String.valueOf(dadosDinamicaPojo.getNomeCampo())});

        }else{
            ret = 0;
        }

        return ret;
    }

    /*********************************************************************************************************************************************
     * END Etiquetas
     * *******************************************************************************************************************************************/

    /*********************************************************************************************************************************************
     * Auditoria Preços
     * *******************************************************************************************************************************************/

    public long insertProductAuditPrice(List<PrecoContent> precoContents , String data) {

        // Writes the whole list in one transaction, turning each price item into one
        // AUDITORIA_PRODUTOS_PRECOS row. Every row is stamped with the same load date. The return
        // value is always 0.
        database.beginTransaction();

        try {
            for (PrecoContent precoContent : precoContents) {

                ContentValues initialValues = new ContentValues();

                initialValues.put("GTIN", precoContent.getGtin());
                initialValues.put("DINAMICA_COMERCIAL_CODIGO", precoContent.getCodigoDinamicaComercial());
                initialValues.put("DINAMICA_COMERCIAL_CODIGO_QRCODE", precoContent.getCodigoDinamicaComercialQrCode());
                initialValues.put("PRECO_NORMAL_UNITARIO", precoContent.getPrecoNormalUnitario());
                initialValues.put("PRECO_REGULAR", precoContent.getPrecoRegular());
                initialValues.put("PRECO_DE", precoContent.getPrecoDe());
                initialValues.put("PRECO_POR", precoContent.getPrecoPor());
                initialValues.put("PRECO_FIDELIDADE", precoContent.getPrecoFidelidade());
                initialValues.put("CODIGO_LOJA", precoContent.getCodigoLoja());
                // All rows of one call share this DATA_CARGA value, so a load can be recognised by
                // it.
                initialValues.put("DATA_CARGA", data);

                database.insert("AUDITORIA_PRODUTOS_PRECOS", "", initialValues);

            }
            // Marks the batch for commit. The commit itself happens in the endTransaction call
            // after the try block.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Ending the transaction without the success mark rolls back every row of this call.
            // Doing it before rethrowing keeps the connection from staying inside an open
            // transaction.
            database.endTransaction();
            throw e;
        }

        // Reached only when nothing threw. At that point setTransactionSuccessful has run, so this
        // call commits.
        database.endTransaction();

        return 0;
    }

    /**
     * Stores offer audit items in AUDITORIA_PRODUTOS_OFERTAS with the same all-or-nothing pattern
     * as insertProductAuditPrice. The column mapping comes from getContentAuditValues, which is
     * shared by the offer, OK and print tables.
     */
    public void insertProdutosAuditoriaOffers(List<AuditProductContent> auditProduct , String data) {

        database.beginTransaction();

        try {
            for (AuditProductContent products : auditProduct) {

                ContentValues initialValues = getContentAuditValues(data, products);

                database.insert("AUDITORIA_PRODUTOS_OFERTAS", "", initialValues);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            database.endTransaction();

            throw e;
        }

        database.endTransaction();
    }

    /**
     * Same batch insert, into AUDITORIA_PRODUTOS_OK, the table that getProductAuditPricesOK reads
     * back.
     */
    public void insertProductsAuditOk(List<AuditProductContent> auditProduct, String data){

        database.beginTransaction();

        try {
            for (AuditProductContent products : auditProduct) {

                ContentValues initialValues = getContentAuditValues(data, products);

                database.insert("AUDITORIA_PRODUTOS_OK", "", initialValues);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            database.endTransaction();

            throw e;
        }

        database.endTransaction();
    }

    /**
     * Same batch insert, into AUDITORIA_PRODUTOS_IMPRESSAO, the table that
     * getProductAuditPreparePrint reads back.
     */
    public void insertProductsAuditPrint(List<AuditProductContent> auditProduct, String data){

        database.beginTransaction();

        try {
            for (AuditProductContent products : auditProduct) {
                ContentValues initialValues = getContentAuditValues(data, products);

                database.insert("AUDITORIA_PRODUTOS_IMPRESSAO", "", initialValues);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            database.endTransaction();

            throw e;
        }

        database.endTransaction();
    }

    /**
     * Single-item variant of insertProductsAuditPrint. The transaction wraps one insert but keeps
     * the same rollback-and-rethrow behaviour.
     */
    public void insertProductAuditPrint(AuditProductContent auditProduct, String data){

        database.beginTransaction();

        try {
                ContentValues initialValues = getContentAuditValues(data, auditProduct);

                database.insert("AUDITORIA_PRODUTOS_IMPRESSAO", "", initialValues);

            database.setTransactionSuccessful();
        } catch (Exception e) {
            database.endTransaction();

            throw e;
        }

        database.endTransaction();
    }

    /**
     * Sets Descricao on every print-audit row whose gtin equals the product's EAN, across all
     * stores. Unlike the batch inserts, failures are only logged, and endTransaction runs in
     * finally in every case.
     */
    public void updateAuditProductPrintDescription(Product product) {
        try {
            database.beginTransaction();

            String command = "UPDATE AUDITORIA_PRODUTOS_IMPRESSAO" +
                    " SET Descricao = ? WHERE gtin = ?";

            // Both values go through String.valueOf and are bound as parameters rather than
            // concatenated into the statement.
            dao.executeScript(command, new Object[]{String.valueOf(product.getDescricaoEtiqueta()), String.valueOf(product.getEan())});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Records scanned QR codes that matched no product, one row per entry together with its store
     * code. The whole list goes into one transaction that rolls back and rethrows on error.
     */
    public void insertProductsAuditQrCodeInvalids(List<AuditProductQrCodeInvalid> qrCodeInvalids, String data){

        database.beginTransaction();

        try {
            for (AuditProductQrCodeInvalid  qrCodeInvalid : qrCodeInvalids) {

                ContentValues initialValues = new ContentValues();

                initialValues.put("QRCODE_NAO_ENCONTRADO", qrCodeInvalid.getQrCodeInvalid());
                initialValues.put("CODIGO_LOJA", qrCodeInvalid.getCodeStore());

                database.insert("AUDITORIA_PRODUTOS_NAO_ENCONTRADOS", "", initialValues);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            database.endTransaction();

            throw e;
        }

        database.endTransaction();
    }

    /**
     * Builds the column values shared by the offer, OK and print audit tables. PRECO_DE takes the
     * current price and PRECO_POR the discounted price. PRECO_NORMAL_UNITARIO is not set here, so
     * its value is left to the table definition.
     */
    private ContentValues getContentAuditValues(String data, AuditProductContent products){
        ContentValues initialValues = new ContentValues();

        initialValues.put("GTIN", products.getGtin());
        initialValues.put("DINAMICA_COMERCIAL_CODIGO", products.getCodeDynamic());
        initialValues.put("DINAMICA_COMERCIAL_CODIGO_QRCODE", products.getCodeDynamicQrCode());
        initialValues.put("PRECO_REGULAR", products.getRegularPrice());
        initialValues.put("PRECO_DE", products.getCurrentPrice());
        initialValues.put("PRECO_POR", products.getDiscountedPrice());
        initialValues.put("PRECO_FIDELIDADE", products.getPriceFidelity());
        initialValues.put("CODIGO_LOJA", products.getStoreCode());
        initialValues.put("DATA_CARGA", data);
        initialValues.put("DESCRICAO", products.getDescription());
        initialValues.put("DEPARTAMENTO", products.getDepartmentCode());
        initialValues.put("AVISO_DE_VENCIMENTO", products.getExpirationAlert());
        initialValues.put("VALIDADE_DO_PRODUTO", products.getProductExpiration());
        initialValues.put("PRECO_PARCELADO", products.getTotalPriceInInstallments());
        initialValues.put("QUANTIDADE_PARCELAS", products.getInstallmentCount());
        return initialValues;
    }

    /**
     * Reads every price audit row of one store and maps each one through fillAuditProductContent.
     * It returns an empty list when the store has none or the query fails.
     */
    public List<AuditProductContent> getProductAuditPrice(String codLoja) {

        List<AuditProductContent> auditProductContents = new ArrayList<>();

        Cursor cursor = null;

        try {
            String where = "CODIGO_LOJA = ?";

            cursor = database.query(false, "AUDITORIA_PRODUTOS_PRECOS",
                    AuditProductContent.getColunas(),
                    where, new String[]{String.valueOf(codLoja)}, null, null, null, null);

            // Each iteration maps only the row the cursor currently points at; moveToNext then
            // advances it until it passes the last row.
            if (cursor.moveToFirst()) {
                do {
                    fillAuditProductContent(auditProductContents, cursor);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return auditProductContents;
    }

    /**
     * Returns one price audit row of the store, or null when there is none or the query fails.
     * LIMIT 1 without ORDER BY lets SQLite pick the row, so it is not guaranteed to be the oldest
     * or the newest.
     */
    public AuditProductContent getFirstPriceAuditContent(String codLoja){

        Cursor cursor = null;
        List<AuditProductContent> auditProductContents = new ArrayList<>();

        try {

            String where = "CODIGO_LOJA = ?";

            final String LIMIT = "1";

            cursor = database.query(false, "AUDITORIA_PRODUTOS_PRECOS",
                    AuditProductContent.getColunas(),
                    where, new String[]{String.valueOf(codLoja)}, null, null, null, LIMIT);

            if (cursor.moveToFirst()) {
                do {
                    fillAuditProductContent(auditProductContents, cursor);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        // Because of the limit the list holds at most one item, and an empty list maps to null.
        return auditProductContents.size() == 0 ? null : auditProductContents.get(0);
    }

    /*********************************************************************************************************************************************
     * Auditoria Ofertas
     * *******************************************************************************************************************************************/

    public List<AuditProductContent> getProductAuditOffers(String codLoja) {

        // Reads all offer audit rows of a store. Each row gets a fresh AuditProductContent, so
        // list entries never share an object.
        List<AuditProductContent> auditProductContents = new ArrayList<>();

        Cursor cursor = null;

        try {
            String where = "CODIGO_LOJA = ?";

            cursor = database.query(false, "AUDITORIA_PRODUTOS_OFERTAS",
                    AuditProductContent.getColunas(),
                    where, new String[]{String.valueOf(codLoja)}, null, null, null, null);

            // A new object is created on every pass; reusing one would fill the list with repeated
            // references to the last row.
            if (cursor.moveToFirst()) {
                do {
                    AuditProductContent auditContent = new AuditProductContent();
                    fillProductAuditContent(auditProductContents, cursor, auditContent);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return auditProductContents;
    }

    /**
     * Reads the OK audit rows of a store, using the same mapping as the offer list.
     */
    public List<AuditProductContent> getProductAuditPricesOK(String codLoja) {

        List<AuditProductContent> auditProductContents = new ArrayList<>();

        Cursor cursor = null;

        try {
            String where = "CODIGO_LOJA = ?";

            cursor = database.query(false, "AUDITORIA_PRODUTOS_OK",
                    AuditProductContent.getColunas(),
                    where, new String[]{String.valueOf(codLoja)}, null, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    fillProductAuditContent(auditProductContents, cursor, new AuditProductContent());
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return auditProductContents;
    }

    /**
     * Reads the rows prepared for printing for a store, as written by insertProductsAuditPrint and
     * insertProductAuditPrint.
     */
    public List<AuditProductContent> getProductAuditPreparePrint(String codLoja) {

        List<AuditProductContent> auditProductContents = new ArrayList<>();

        Cursor cursor = null;

        try {
            String where = "CODIGO_LOJA = ?";

            cursor = database.query(false, "AUDITORIA_PRODUTOS_IMPRESSAO",
                    AuditProductContent.getColunas(),
                    where, new String[]{String.valueOf(codLoja)}, null, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    fillProductAuditContent(auditProductContents, cursor, new AuditProductContent());

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return auditProductContents;
    }

    /**
     * Loads the not-found QR code rows, reading id, code and store code by position 0 to 2.
     */
    public List<AuditProductQrCodeInvalid> getProductAuditQrCodesInvalid(String codLoja) {

        List<AuditProductQrCodeInvalid> auditQrCodeProductInvalids = new ArrayList<>();

        Cursor cursor = null;

        try {
            // SQLiteDatabase.query adds no WHERE clause when the selection is empty, and no
            // arguments are passed, so every row of the table is read.
            String where = "";

            cursor = database.query(false, "AUDITORIA_PRODUTOS_NAO_ENCONTRADOS",
                    AuditProductQrCodeInvalid.getColunas(),
                    where, null, null, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    AuditProductQrCodeInvalid auditProductQrCodeInvalid = new AuditProductQrCodeInvalid();
                    auditProductQrCodeInvalid.setId(cursor.getInt(0));
                    auditProductQrCodeInvalid.setQrCodeInvalid(cursor.getString(1));
                    auditProductQrCodeInvalid.setCodeStore(cursor.getString(2));

                    auditQrCodeProductInvalids.add(auditProductQrCodeInvalid);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return auditQrCodeProductInvalids;
    }

    /**
     * Offer counterpart of getFirstPriceAuditContent. It returns one row of the store's offers
     * chosen by SQLite, or null.
     */
    public AuditProductContent getFirstOfferAuditContent(String codLoja){

        Cursor cursor = null;
        List<AuditProductContent> auditProductContents = new ArrayList<>();

        try {

            String where = "CODIGO_LOJA = ?";

            final String LIMIT = "1";

            cursor = database.query(false, "AUDITORIA_PRODUTOS_OFERTAS",
                    AuditProductContent.getColunas(),
                    where, new String[]{String.valueOf(codLoja)}, null, null, null, LIMIT);

            if (cursor.moveToFirst()) {
                do {
                    fillAuditProductContent(auditProductContents, cursor);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return auditProductContents.size() == 0 ? null : auditProductContents.get(0);
    }

    /**
     * Wrapper that supplies a new AuditProductContent to fillProductAuditContent, so each call
     * appends a distinct object.
     */
    private void fillAuditProductContent(List<AuditProductContent> auditProductContents, Cursor cursor) {
        AuditProductContent auditProductContent = new AuditProductContent();

        fillProductAuditContent(auditProductContents, cursor, auditProductContent);
    }

    /**
     * Copies the cursor's current row into the given object and appends it to the list. Positions
     * 0 to 16 cover, in order: id, gtin, the two dynamic codes, five prices, store code, load
     * date, description, department, expiry alert, product expiry, installment total and
     * installment count. They line up only if AuditProductContent.getColunas lists the columns in
     * that order.
     */
    private void fillProductAuditContent(List<AuditProductContent> auditProductContents, Cursor cursor, AuditProductContent auditProductContent) {
        auditProductContent.setId(cursor.getInt(0));
        auditProductContent.setGtin(cursor.getString(1));
        auditProductContent.setCodeDynamic(cursor.getString(2));
        auditProductContent.setCodeDynamicQrCode(cursor.getString(3));
        auditProductContent.setUnitNormalPrice(cursor.getDouble(4));
        auditProductContent.setRegularPrice(cursor.getDouble(5));
        auditProductContent.setCurrentPrice(cursor.getDouble(6));
        auditProductContent.setDiscountedPrice(cursor.getDouble(7));
        auditProductContent.setPriceFidelity(cursor.getDouble(8));
        auditProductContent.setStoreCode(cursor.getString(9));
        auditProductContent.setDateProcess(cursor.getString(10));
        auditProductContent.setDescription(cursor.getString(11));
        auditProductContent.setDepartmentCode(cursor.getString(12));
        auditProductContent.setExpirationAlert(cursor.getString(13));
        auditProductContent.setProductExpiration(cursor.getString(14));
        auditProductContent.setTotalPriceInInstallments(cursor.getDouble(15));
        auditProductContent.setInstallmentCount(cursor.getInt(16));
        auditProductContents.add(auditProductContent);
    }

    /*********************************************************************************************
     * Counts Auditoria
     * *******************************************************************************************/

    public int getCountPrices(String codLoja){

        // Counts the distinct ids in the price audit table. COUNT yields a single row, so
        // moveToLast lands on it, and 0 is returned if the query fails.
        String query = "SELECT COUNT(DISTINCT ID) FROM AUDITORIA_PRODUTOS_PRECOS";

        Cursor cursor = null;
        int quantity = 0;

        try {
            cursor = database.rawQuery(query, null);

            // If the query throws, quantity keeps its initial 0 and the failure is only logged.
            if(cursor.moveToLast()){
                quantity = cursor.getInt(0);
            }

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return quantity;
    }

    public int getCountOffers(String codLoja){

        // Same count over the offer audit table, also returning 0 if the query fails.
        String query = "SELECT COUNT(DISTINCT ID) FROM AUDITORIA_PRODUTOS_OFERTAS";

        Cursor cursor = null;
        int quantity = 0;

        try {
            cursor = database.rawQuery(query, null);

            if(cursor.moveToLast()){
                quantity = cursor.getInt(0);
            }

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return quantity;
    }

    /*********************************************************************************************
     * Apagar produtos auditoria
     * *******************************************************************************************/

    public void deleteAllAuditProductsPrices(){

        // Empties the price audit table inside its own transaction, which endTransaction in
        // finally closes.
        try {
            database.beginTransaction();

            String command = "DELETE FROM " + "AUDITORIA_PRODUTOS_PRECOS";

            dao.executeScript(command);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Empties the offer audit table in its own transaction, following the same pattern as
     * deleteAllAuditProductsPrices.
     */
    public void deleteAllAuditProductsOffers(){

        try {
            database.beginTransaction();

            String command = "DELETE FROM " + "AUDITORIA_PRODUTOS_OFERTAS";

            dao.executeScript(command);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Empties the OK audit table in its own transaction.
     */
    public void deleteAllAuditProductsProductsOK() {

        try {
            database.beginTransaction();

            String command = "DELETE FROM " + "AUDITORIA_PRODUTOS_OK";

            dao.executeScript(command);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Empties the print-preparation audit table in its own transaction.
     */
    public void deleteAllAuditProductPreparePrint(){

        try {
            database.beginTransaction();

            String command = "DELETE FROM " + "AUDITORIA_PRODUTOS_IMPRESSAO";

            dao.executeScript(command);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Empties the table of QR codes that matched no product, in its own transaction.
     */
    public void deleteAllAuditProductsNotFounded(){

        try {
            database.beginTransaction();

            String command = "DELETE FROM " + "AUDITORIA_PRODUTOS_NAO_ENCONTRADOS";

            dao.executeScript(command);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Clears all five audit tables one after another. Each delete commits in its own transaction,
     * so a failure in one does not restore the tables already emptied.
     */
    public void deleteAllProductsAudit() {
        deleteAllAuditProductsPrices();
        deleteAllAuditProductsOffers();
        deleteAllAuditProductsProductsOK();
        deleteAllAuditProductPreparePrint();
        deleteAllAuditProductsNotFounded();
    }

    /**
     * Removes one tag and its dynamic field rows. Both deletes bind the tag id as a parameter.
     */
    public void deleteTag(String idTag){

        try {
            database.beginTransaction();

            String command = "DELETE FROM IMPRESSAO_ETIQUETA WHERE ETIQUETA_ID = ?";

            dao.executeScript(command, new Object[]{String.valueOf(idTag)});

            // deleteDadoDinamica opens a nested transaction on the same connection. With Android's
            // nested transactions, its delete is committed only when this outer transaction ends,
            // and only if every level was marked successful.
            deleteDadoDinamica(idTag);

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes one loose poster by CARTAZ_ID, with the id bound as a parameter.
     */
    public void deletePosterSeparate(String posterId) {
        try {
            database.beginTransaction();

            String command = "DELETE FROM CARTAZ_AVULSO WHERE CARTAZ_ID = ?";

            dao.executeScript(command, new Object[]{String.valueOf(posterId)});

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every dynamic field row of a tag id. Called on its own it commits at once; called
     * from deleteTag it becomes part of that method's transaction.
     */
    public void deleteDadoDinamica(String idTag){

        try {
            database.beginTransaction();

            String command = "DELETE FROM DADOS_DINAMICA WHERE ETIQUETA_ID = ?";

            dao.executeScript(command, new Object[]{String.valueOf(idTag)});

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the current store's tags for a product code, then the dynamic field rows of the
     * given tag id in that store, both in one transaction. The store id is concatenated into the
     * SQL, while the product code is bound.
     */
    public void deleteTagByProductCode(String codProduct, int idTag){

        try {
            database.beginTransaction();
            ObserverStore.getInstance().getCurrentStore().getId();

            String loja = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()) ;

            String command = "DELETE FROM IMPRESSAO_ETIQUETA WHERE PRODUTO_LOJA = " + loja + " AND PRODUTO_CODIGO = ?";

            dao.executeScript(command, new Object[]{String.valueOf(codProduct)});

            // The second delete is keyed by the tag id, not the product code, so the caller must
            // pass the id of the tag being removed.
            String commandTag = "DELETE FROM DADOS_DINAMICA WHERE PRODUTO_LOJA = " + loja + " AND ETIQUETA_ID = " + idTag;

            dao.executeScript(commandTag);

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Clears all tags and all dynamic field rows belonging to the current store and leaves other
     * stores' rows in place.
     */
    public void deleteAllTags(){

        try {
            database.beginTransaction();
            ObserverStore.getInstance().getCurrentStore().getId();

            String loja = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()) ;

            String command = "DELETE FROM IMPRESSAO_ETIQUETA WHERE PRODUTO_LOJA = " + loja;

            dao.executeScript(command);

            String commandTag = "DELETE FROM DADOS_DINAMICA WHERE PRODUTO_LOJA = " + loja;

            dao.executeScript(commandTag);

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the listed tag ids of the current store from both tag tables in one transaction.
     */
    public void deleteSpecificsTags(List<String> tagIds){

        try {
            database.beginTransaction();
            ObserverStore.getInstance().getCurrentStore().getId();

            String loja = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId()) ;

            // One placeholder is generated per id. For example, three ids give " in (?,?,?)", and
            // the ids are bound in list order.
            String values = " in (" + TextUtils.join(",", Collections.nCopies(tagIds.size(), "?")) + ")";
            Object[] tagArgs = tagIds.toArray();

            String command = "DELETE FROM IMPRESSAO_ETIQUETA WHERE ETIQUETA_ID " + values + " AND PRODUTO_LOJA = " + loja;

            // The same argument array serves both statements, because they contain the same
            // placeholders in the same positions.
            dao.executeScript(command, tagArgs);

            String commandTag = "DELETE FROM DADOS_DINAMICA WHERE ETIQUETA_ID " + values + " AND PRODUTO_LOJA = " + loja;

            dao.executeScript(commandTag, tagArgs);

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes tags created before today together with their dynamic field rows. DATA_CRIACAO is
     * read as Unix time in seconds, and date() compares calendar days in UTC, so a tag created at
     * any time today is kept.
     */
    public void deleteAllOldTags() {

        try {
            database.beginTransaction();

            // The dynamic field rows are deleted first because their selection reads
            // IMPRESSAO_ETIQUETA. Deleting the tags first would leave the subquery with nothing to
            // match, and those rows would remain.
            String queryDadosDinamica = "DELETE " +
                    " FROM DADOS_DINAMICA " +
                    " WHERE " +
                    " ETIQUETA_ID IN (" +
                    "     SELECT DISTINCT(impEtq.ETIQUETA_ID)     \n" +
                    "FROM IMPRESSAO_ETIQUETA AS impEtq " +
                    "      WHERE date(impEtq.DATA_CRIACAO, 'unixepoch') < date('now'));";


            dao.executeScript(queryDadosDinamica);

            String queryImpressaoEtiqueta = "DELETE FROM " +
                    "IMPRESSAO_ETIQUETA " +
                    "WHERE date(DATA_CRIACAO, 'unixepoch') < date('now')";

            // This delete applies the same day rule as the subquery above, so it removes exactly
            // the tags whose dynamic field rows were just deleted.
            dao.executeScript(queryImpressaoEtiqueta);


            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores an absolute print count for a tag instead of adding to the current value. The count
     * is concatenated as an int, while the tag id is bound.
     */
    public void updateQuantidadeImpressoes(String etiquetaId, int quantidadeImpresso){

        try {
            database.beginTransaction();

            String command = "UPDATE IMPRESSAO_ETIQUETA SET " +
                                "QUANTIDADE_IMPRESSAO = " + quantidadeImpresso +
                            " WHERE ETIQUETA_ID = ?";

            dao.executeScript(command, new Object[]{String.valueOf(etiquetaId)});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Runs one SQL statement without arguments and reports the outcome as a boolean. Exceptions
     * are logged and turned into false, so callers never see them thrown.
     */
    public boolean executeScript(String comando){

        try {
            database.execSQL(comando);

        }catch (Exception e){
            Log.e(LOG, e.getMessage());
            return false;
        }

        return true;
    }

    // Runs a statement with bound arguments, logging failures like executeScript(String).
    private boolean executeScript(String comando, Object[] args){

        try {
            database.execSQL(comando, args);

        }catch (Exception e){
            Log.e(LOG, e.getMessage());
            return false;
        }

        return true;
    }
}
