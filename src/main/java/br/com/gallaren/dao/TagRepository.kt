/*
 * Loads label-printing data from SQLite into plain objects for display or printing. getTags reads
 * every IMPRESSAO_ETIQUETA row whose PRODUTO_LOJA equals the ID of the store that ObserverStore
 * holds at call time. getDataDynamicTag reads the DADOS_DINAMICA rows that belong to one label ID.
 * Both methods read columns by position, so the order of names returned by each POJO's
 * getColunas() must match the index mapping used here. Any exception is logged under logTitle, the
 * cursor is closed, and the caller gets whatever rows were collected before the failure, which may
 * be an empty list.
 */
package br.com.gallaren.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import br.com.gallaren.MyApplication
import br.com.gallaren.dao.model.DadosDinamicaPojo
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo
import br.com.gallaren.view.menus.selectStore.ObserverStore

class TagRepository(
    private val sqlLiteHelper: SQLiteHelper = SQLiteHelper(MyApplication.getContext()),
    private val logTitle: String = "TagRepository",
) {

    /**
     * Builds one EtiquetaImpressaoPojo per label row of the current store, mapping 36 columns by
     * index from 0 to 35.
     */
    fun getTags(): MutableList<EtiquetaImpressaoPojo> {
        val db: SQLiteDatabase = this.sqlLiteHelper.writableDatabase
        val etiquetasImpressao: MutableList<EtiquetaImpressaoPojo> = ArrayList()
        var cursor: Cursor? = null
        try {
            // The store is read when the method runs, not when the repository is created, so
            // repeated calls follow whichever store is selected at that moment.
            val whereClause = "PRODUTO_LOJA = ${ObserverStore.getInstance().currentStore.id}"
            // The query uses no DISTINCT, no selection arguments and no grouping, having, ordering
            // or limit, so the rows come back in the table's own order with the columns from
            // getColunas().
            cursor = db.query(
                false,
                "IMPRESSAO_ETIQUETA",
                EtiquetaImpressaoPojo.getColunas(),
                whereClause,
                null,
                null,
                null,
                null,
                null
            )
            if (cursor.moveToFirst()) {
                do {
                    // Each index below must match the column's position in
                    // EtiquetaImpressaoPojo.getColunas(); moving one column there shifts every
                    // later field here, for example putting another column's value into
                    // formatoAltura at index 7.
                    val item = EtiquetaImpressaoPojo()
                    item.etiquetaId                          = cursor.getInt(        0 )
                    item.temaId                              = cursor.getInt(        1 )
                    item.temaCodigo                          = cursor.getString(     2 )
                    item.temaRotulo                          = cursor.getString(     3 )
                    item.formatoId                           = cursor.getInt(        4 )
                    item.formatoCodigo                       = cursor.getString(     5 )
                    item.formatoRotulo                       = cursor.getString(     6 )
                    // Height and width are read as doubles, while the type and flag columns around
                    // them are read as ints.
                    item.formatoAltura                       = cursor.getDouble(     7 )
                    item.formatoLargura                      = cursor.getDouble(     8 )
                    item.formatoTipo                         = cursor.getInt(        9 )
                    item.formatoImprimirA4                   = cursor.getInt(        10)
                    item.formatoPadrao                       = cursor.getInt(        11)
                    item.dinamicaComercialId                 = cursor.getInt(        12)
                    item.dinamicaComercialCodigo             = cursor.getString(     13)
                    item.dinamicaComercialRotulo             = cursor.getString(     14)
                    item.produtoId                           = cursor.getInt(        15)
                    item.produtoCodigo                       = cursor.getString(     16)
                    item.produtoApresentacao                 = cursor.getString(     17)
                    item.produtoDescricaoPrincipalCartaz     = cursor.getString(     18)
                    item.produtoDescricaoSecundariaCartaz    = cursor.getString(     19)
                    item.produtoDescricaoEtiqueta            = cursor.getString(     20)
                    item.produtoDescricaoComplementarEtiqueta= cursor.getString(     21)
                    item.produtoDepartamentoCodigo           = cursor.getString(     22)
                    item.produtoDepartamentoNome             = cursor.getString(     23)
                    item.produtoAtivo                        = cursor.getInt(        24)
                    item.produtoEan                          = cursor.getString(     25)
                    item.produtoDescricaoCompleta            = cursor.getString(     26)
                    item.produtoInformacoesAdicionais        = cursor.getString(     27)
                    item.produtoFabricante                   = cursor.getString(     28)
                    item.produtoInfTecnicas1                 = cursor.getString(     29)
                    item.produtoInfTecnicas2                 = cursor.getString(     30)
                    item.produtoInfTecnicas3                 = cursor.getString(     31)
                    item.produtoLoja                         = cursor.getString(     32)
                    item.bloqueado                           = cursor.getInt(        33)
                    item.quantidadeImpressao                 = cursor.getInt(        34)
                    item.dataCriacao                         = cursor.getString(     35)
                    // Each filled item is added before the cursor moves on, so an exception
                    // partway through still leaves the earlier rows in the list.
                    etiquetasImpressao.add(item)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // On failure the message is logged and the finally block closes the cursor before the
            // partial or empty list is returned.
            Log.e(logTitle, e.message.toString()) } finally { cursor?.close() }
        return etiquetasImpressao
    }


    /**
     * Returns all dynamic-data rows for one label, with eight columns mapped by index from 0 to 7.
     */
    fun getDataDynamicTag(etiquetaID: String): MutableList<DadosDinamicaPojo> {
        val db: SQLiteDatabase = this.sqlLiteHelper.writableDatabase
        val dadosDinamica: MutableList<DadosDinamicaPojo> = ArrayList()
        var cursor: Cursor? = null
        try {
            // etiquetaID is placed into the filter text as given; for example, "42" produces
            // ETIQUETA_ID = 42.
            val whereClause = "ETIQUETA_ID = $etiquetaID"
            cursor = db.query(
                false,
                "DADOS_DINAMICA",
                DadosDinamicaPojo.getColunas(),
                whereClause,
                null,
                null,
                null,
                null,
                null
            )
            if (cursor.moveToFirst()) {
                do {
                    // The indices must follow the column order of DadosDinamicaPojo.getColunas(),
                    // in the same way as the mapping in getTags.
                    val item = DadosDinamicaPojo()
                    item.etiquetaId         = cursor.getInt(    0 )
                    item.nomeCampo          = cursor.getString( 1 )
                    item.rotuloCampo        = cursor.getString( 2 )
                    item.valor              = cursor.getString( 3 )
                    item.ehCampoProduto     = cursor.getInt(    4 )
                    item.tipo               = cursor.getString( 5 )
                    item.produtoLoja        = cursor.getString( 6 )
                    item.exibirRelatorio    = cursor.getInt(    7 )
                    dadosDinamica.add(item)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // Failures are handled as in getTags: the message is logged, the cursor is closed, and
            // the rows read so far are returned.
            Log.e(logTitle, e.message.toString()) } finally { cursor?.close() }
        return dadosDinamica
    }
}
