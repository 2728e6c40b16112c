/*
 * Keeps portable-printer records in the IMPRESSORA_PORTATIL_CONEXAO SQLite table and tracks which
 * record is flagged as connected through ESTA_CONECTADA. insertPrintConnected is the main write
 * path: it clears the flag on every row, looks up the printer by name, and then either sets the
 * flag on the found row or inserts the printer as a new row. getAllPrinters reads rows back into
 * MobilePrinterConnect objects, optionally filtered by that flag. Read failures are logged under
 * logTitle and give back 0 or the rows read so far instead of throwing.
 */
package br.com.gallaren.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import br.com.gallaren.MyApplication
import br.com.gallaren.dao.model.MobilePrinterConnect
import java.util.Locale

class MobilePrinterConnectRepository(
    private val sqlLiteHelper: SQLiteHelper = SQLiteHelper(MyApplication.getContext()),
    private val logTitle: String = "PrinterRepository"
) {


    /**
     * Writes one row from the printer's fields; ID and TIPO are not set here, and the database is
     * closed once the insert is done.
     */
    fun insert(printer: MobilePrinterConnect) {
        val db: SQLiteDatabase = sqlLiteHelper.writableDatabase
        val values = ContentValues().also {
            it.put("NOME",                printer.name)
            it.put("ENDERECO",            printer.address)
            it.put("DATA_ULTIMA_CONEXAO", printer.dateLastConnect)
            it.put("LOJA_ID",             printer.storeId)
            it.put("ESTA_CONECTADA",      printer.isConnect)
        }

        db.insert("IMPRESSORA_PORTATIL_CONEXAO", "", values)
        db.close()
    }

    fun insertPrintConnected(printer: MobilePrinterConnect){
        // Clearing every flag first means that, after this call, at most the one updated or
        // inserted row can carry ESTA_CONECTADA = 1.
        this.disconnectPrinters()
        this.getPrinterId(printer.name).also {
            // getPrinterId returns 0 both for an unknown name and for a failed query, so either
            // case leads to a fresh insert; for example, a name "A" with no row gives 0 and
            // inserts printer.
            if (it != 0){
                connectPrint(it)
            } else{
                insert(printer)
            }
        }
    }

    /**
     * Sets the flag only on the row with this ID; insertPrintConnected calls it right after
     * disconnectPrinters has cleared all flags.
     */
    private fun connectPrint(id: Int) {
        val db: SQLiteDatabase = sqlLiteHelper.writableDatabase
        db.execSQL("" +
                "UPDATE IMPRESSORA_PORTATIL_CONEXAO " +
                "SET ESTA_CONECTADA = 1 " +
                "WHERE ID = $id"
        )
    }

    fun disconnectPrinters(){
        val db: SQLiteDatabase = sqlLiteHelper.writableDatabase
        db.execSQL("" +
                "UPDATE IMPRESSORA_PORTATIL_CONEXAO " +
                "SET ESTA_CONECTADA = 0"
        )
    }

    /**
     * Matches the name exactly and returns the first ID found, or 0 when nothing matches or the
     * query throws; LIMIT 1 makes duplicate names resolve to a single ID.
     */
    private fun getPrinterId(name: String): Int {
        var cursor: Cursor? = null
        var printerId = 0
        val db: SQLiteDatabase = this.sqlLiteHelper.writableDatabase
        val selectQuery = "" +
                "SELECT ID " +
                "FROM IMPRESSORA_PORTATIL_CONEXAO WHERE " +
                "NOME = ? " +
                "LIMIT 1 "

        try {
            cursor = db.rawQuery(selectQuery, arrayOf(name))
            if (cursor.moveToFirst()) {
                printerId = cursor.getInt(0)
            }
        } catch (e: Exception) {
            Log.e(logTitle, e.message.toString())
        }
        finally {
            cursor?.close()
        }
        return printerId
    }

    fun getAllPrinters(printConnect: Boolean?): MutableList<MobilePrinterConnect> {
        var cursor: Cursor? = null
        val db: SQLiteDatabase = this.sqlLiteHelper.writableDatabase
        val printers: MutableList<MobilePrinterConnect> = ArrayList()

        var selectQuery =
                "SELECT ID, NOME, ENDERECO, TIPO, ESTA_CONECTADA, LOJA_ID, DATA_ULTIMA_CONEXAO " +
                "FROM IMPRESSORA_PORTATIL_CONEXAO"

        // null returns every row, true returns at most one row with the flag set to 1, and false
        // returns every row with the flag set to 0.
        if (printConnect != null ) selectQuery += if (printConnect) " WHERE ESTA_CONECTADA = 1 LIMIT 1 "
                                                                 else " WHERE ESTA_CONECTADA = 0 "

        try {
            cursor = db.rawQuery(selectQuery, null)
            if (cursor.moveToFirst()) {
                do {
                    printers.add(
                        MobilePrinterConnect(
                            cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2)?.uppercase(Locale.getDefault()),
                            cursor.getInt(3),
                            cursor.getInt(4),
                            cursor.getInt(5),
                            cursor.getString(6)
                        )
                    )
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            Log.e(logTitle, e.message.toString())
        } finally {
            cursor?.close()
        }
        return printers
    }

}
