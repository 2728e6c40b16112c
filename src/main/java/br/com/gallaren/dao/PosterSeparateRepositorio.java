/*
 * Stores and reads standalone posters, plus the dynamic field rows tied to each poster by poster
 * id, in the SQLite database opened through SQLiteHelper. Insert and update map PosterSeparatePojo
 * and DynamicPoster fields to named columns. The read methods map columns back by position, so
 * their indices must follow each table's column order. posterExists, getSamePoster, getPoster and
 * getFormatsDistinct all filter by the store currently selected in ObserverStore, so a store must
 * be selected before they run. The bulk delete methods run inside transactions, so the two deletes
 * in each one commit or roll back together.
 */
package br.com.gallaren.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.com.gallaren.MyApplication;
import br.com.gallaren.dao.model.DynamicPoster;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.view.menus.selectStore.ObserverStore;

import java.util.ArrayList;
import java.util.List;

public class PosterSeparateRepositorio {

    /**
     * Every method gets its database from this helper. insert, insertDynamica and update close the
     * handle they obtained.
     */
    private SQLiteHelper dbHelper = new SQLiteHelper(MyApplication.getContext());

    /**
     * Column positions in a SELECT * row of the poster table, used by getSamePoster. They match
     * the positions getPoster reads for the id (0) and the quantity (14).
     */
    private static int INDEX_ID = 0;
    private static int INDEX_QTDE = 14;

    /**
     * Writes one poster row from every mapped field of p except the poster id, which this method
     * never sets. The caller gets true once db.insert has been called.
     */
    public Boolean insert(PosterSeparatePojo p) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(PosterSeparatePojo.STORE_ID, p.getStoreID());
        values.put(PosterSeparatePojo.PRODUCT_ID, p.getProductID());
        values.put(PosterSeparatePojo.PRODUCT_CODE, p.getProductCode());
        values.put(PosterSeparatePojo.PRODUCT_DESC_PRINCIPAL, p.getProductDescPrincipal());
        values.put(PosterSeparatePojo.PRODUCT_DESC_SECUNDARY, p.getProductDescSecundary());
        values.put(PosterSeparatePojo.PRODUCT_DESC_COMPLETE, p.getProductDescComplete());
        values.put(PosterSeparatePojo.PRODUCT_INFOS, p.getProductInformations());

        values.put(PosterSeparatePojo.THEM_ID, p.getThemID());
        values.put(PosterSeparatePojo.THEM_CODE, p.getThemCode());
        values.put(PosterSeparatePojo.THEM_ROTULO, p.getThemRotulo());

        values.put(PosterSeparatePojo.FORMT_ID, p.getFormatID());
        values.put(PosterSeparatePojo.FORMAT_CODE, p.getFormatoCodigo());
        values.put(PosterSeparatePojo.FORMAT_ROTULO, p.getFormatoRotulo());

        values.put(PosterSeparatePojo.QUANTITY, p.getQuantidadeImpressao());
        values.put(PosterSeparatePojo.DATE, p.getDataCriacao());

        values.put(PosterSeparatePojo.DYNAMIC_ID, p.getDynamicID());
        values.put(PosterSeparatePojo.DYNAMIC_CODE, p.getDynamicCode());
        values.put(PosterSeparatePojo.DYNAMIC_LABEL, p.getDynamicLabel());

        values.put(PosterSeparatePojo.PRODUCT_EAN, p.getProductEan());

        db.insert(PosterSeparatePojo.TABLE, "", values);

        db.close();

        return true;
    }

    /**
     * Returns true when the current store already holds a poster with the same product code, theme
     * id, format id and dynamic id, which is the same key getSamePoster uses.
     */
    public Boolean posterExists(PosterSeparatePojo p) {

        // The store id comes from the globally selected store, not from p's own store id.
        String storesId = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());

        SQLiteDatabase dbr = dbHelper.getReadableDatabase();

        String sql = "SELECT * FROM " + PosterSeparatePojo.TABLE;
        sql += " WHERE " + PosterSeparatePojo.STORE_ID + " = " + storesId + " AND ";
        sql += PosterSeparatePojo.PRODUCT_CODE + " = ? AND ";
        sql += PosterSeparatePojo.THEM_ID + " = " + p.getThemID() + " AND ";
        sql += PosterSeparatePojo.FORMT_ID + " = " + p.getFormatID() + " AND ";
        sql += PosterSeparatePojo.DYNAMIC_ID + " = " + p.getDynamicID();

        // Only the product code is bound as a parameter, so it is compared as text. The numeric
        // ids are written straight into the SQL string.
        Cursor c = dbr.rawQuery(sql, new String[]{String.valueOf(p.getProductCode())});

        try {
            if (c.getCount() > 0)
                return true;

            return false;
        } finally {
            // The cursor is closed in finally, after the return value has already been decided.
            c.close();
        }
    }

    /**
     * Same match as posterExists. It fills the id and quantity of the first matching row into p
     * and returns that same object. With no match, p comes back unchanged.
     */
    public PosterSeparatePojo getSamePoster(PosterSeparatePojo p) {
        String storesId = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());

        SQLiteDatabase dbr = dbHelper.getReadableDatabase();

        String sql = "SELECT * FROM " + PosterSeparatePojo.TABLE;
        sql += " WHERE " + PosterSeparatePojo.STORE_ID + " = " + storesId + " AND ";
        sql += PosterSeparatePojo.PRODUCT_CODE + " = ? AND ";
        sql += PosterSeparatePojo.THEM_ID + " = " + p.getThemID() + " AND ";
        sql += PosterSeparatePojo.FORMT_ID + " = " + p.getFormatID() + " AND ";
        sql += PosterSeparatePojo.DYNAMIC_ID + " = " + p.getDynamicID();

        Cursor c = dbr.rawQuery(sql, new String[]{String.valueOf(p.getProductCode())});

        // Example: a matching row with id 7 and quantity 3 gives p cartaz id 7 and quantity 3, and
        // update keys on that id.
        if (c.moveToFirst()) {
            p.setCartazId(c.getInt(INDEX_ID));
            p.setQuantidadeImpressao(c.getInt(INDEX_QTDE));
        }
        c.close();

        return p;
    }

    /**
     * Lists every poster of the current store in the order SQLite returns them. An empty list
     * means either no rows or a failure that was only logged.
     */
    public List<PosterSeparatePojo> getPoster() {

        String storesId = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());

        List<PosterSeparatePojo> posters = new ArrayList<>();
        SQLiteDatabase dbr = dbHelper.getReadableDatabase();
        // The labeled block only gives the break statements a target. Every path leaves it and
        // reaches the return.
        theLoop:
        {
            String query = "SELECT * FROM " + PosterSeparatePojo.TABLE;
            query += " WHERE " + PosterSeparatePojo.STORE_ID + " = " + storesId;
            Cursor cursor = null;
            try {
                cursor = dbr.rawQuery(query, null);

                if (cursor.moveToFirst()) {

                    do {

                        PosterSeparatePojo pojo = new PosterSeparatePojo();

                        // Columns are read by position 0 to 19, so this order must follow the
                        // table's column order in the schema scripts, not the order of the puts in
                        // insert.
                        pojo.setCartazId(cursor.getInt(0));
                        pojo.setStoreID(cursor.getInt(1));
                        pojo.setProductID(cursor.getInt(2));
                        pojo.setProductCode(cursor.getString(3));
                        pojo.setProductDescPrincipal(cursor.getString(4));
                        pojo.setProductDescSecundary(cursor.getString(5));
                        pojo.setProductDescComplete(cursor.getString(6));
                        pojo.setProductInformations(cursor.getString(7));

                        pojo.setThemID(cursor.getInt(8));
                        pojo.setThemCode(cursor.getString(9));
                        pojo.setThemRotulo(cursor.getString(10));

                        pojo.setFormatID(cursor.getInt(11));
                        pojo.setFormatoCodigo(cursor.getString(12));
                        pojo.setFormatoRotulo(cursor.getString(13));

                        pojo.setQuantidadeImpressao(cursor.getInt(14));
                        pojo.setDataCriacao(cursor.getString(15));

                        pojo.setDynamicID(cursor.getInt(16));
                        pojo.setDynamicCode(cursor.getString(17));
                        pojo.setDynamicLabel(cursor.getString(18));

                        pojo.setProductEan(cursor.getString(19));

                        posters.add(pojo);
                    } while (cursor.moveToNext());
                }
                break theLoop;
            } catch (Exception e) {
                // If a row fails to map, the rows already added stay in the list and are returned.
                Log.e(PosterSeparateRepositorio.class.toString(), e.getMessage());
                break theLoop;
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        return posters;
    }

    /**
     * Returns each format code used by the current store's posters once. The query has no ordering
     * clause, so the order is unspecified.
     */
    public List<String> getFormatsDistinct() {

        List<String> formats = new ArrayList<>();
        SQLiteDatabase dbr = dbHelper.getReadableDatabase();

        String storesId = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());

        String query = "SELECT DISTINCT " + PosterSeparatePojo.FORMAT_CODE + " FROM " + PosterSeparatePojo.TABLE;
        query += " WHERE " + PosterSeparatePojo.STORE_ID + " = " + storesId;
        Cursor cursor = null;

        try {

            cursor = dbr.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    formats.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e(PosterSeparateRepositorio.class.toString(), e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return formats;
    }

    /**
     * Removes the poster with this id and touches only the poster table. Dynamic rows keyed to
     * that id stay until deleteAllPosters clears them.
     */
    public void delete(int id) {
        SQLiteDatabase dbw = dbHelper.getWritableDatabase();

        try {
            dbw.beginTransaction();

            String query = "DELETE FROM " + PosterSeparatePojo.TABLE;
            query += " WHERE " + PosterSeparatePojo.CARTAZ_ID + " = " + id;

            dbw.execSQL(query);

            // This line is reached only when execSQL did not throw. Without it, endTransaction
            // rolls the delete back.
            dbw.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e(PosterSeparateRepositorio.class.toString(), e.getMessage());
        } finally {
            dbw.endTransaction();
        }
    }

    /**
     * Reads the dynamic field rows whose poster id equals posterId. posterId is spliced into the
     * SQL as given, so it must be a numeric string.
     */
    public List<DynamicPoster> getDynamic(String posterId) {

        List<DynamicPoster> poster = new ArrayList<>();
        SQLiteDatabase dbr = dbHelper.getReadableDatabase();

        String query = "SELECT * FROM " + DynamicPoster.TABLE;
        query += " WHERE " + DynamicPoster.POSTER_ID + " = " + posterId;
        Cursor cursor = null;
        try {

            cursor = dbr.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {

                    DynamicPoster pojo = new DynamicPoster();

                    pojo.setPosterID(cursor.getInt(0));
                    pojo.setFieldName(cursor.getString(1));
                    pojo.setLabelName(cursor.getString(2));
                    pojo.setFieldValue(cursor.getString(3));
                    // Integer flag columns become booleans: any non-zero value reads as true.
                    pojo.setIsProductField(cursor.getInt(4) != 0);
                    pojo.setType(cursor.getString(5));
                    pojo.setStoreId(cursor.getString(6));
                    pojo.setShowReport(cursor.getInt(7) != 0);

                    poster.add(pojo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(PosterSeparateRepositorio.class.toString(), e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return poster;
    }

    /**
     * Adds one dynamic field row for a poster. The poster id comes from p, so the poster must
     * already have its id.
     */
    public Boolean insertDynamica(DynamicPoster p) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(DynamicPoster.POSTER_ID, p.getPosterID());
        values.put(DynamicPoster.FIELD_NAME, p.getFieldName());
        values.put(DynamicPoster.LABEL_NAME, p.getLabelName());
        values.put(DynamicPoster.FIELD_VALUE, p.getFieldValue());
        values.put(DynamicPoster.IS_PRODUCT_FIELD, p.getIsProductField());
        values.put(DynamicPoster.TYPE, p.getType());
        values.put(DynamicPoster.STORE_ID, p.getStoreId());
        values.put(DynamicPoster.SHOW_REPORT, p.getShowReport());

        db.insert(DynamicPoster.TABLE, "", values);

        db.close();

        return true;
    }

    /**
     * Rewrites only the theme, format and quantity columns of the row whose id is p's cartaz id.
     * The product, store, date and dynamic columns keep their stored values.
     */
    public Boolean update(PosterSeparatePojo p) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(PosterSeparatePojo.THEM_ID, p.getThemID());
        values.put(PosterSeparatePojo.THEM_CODE, p.getThemCode());
        values.put(PosterSeparatePojo.THEM_ROTULO, p.getThemRotulo());

        values.put(PosterSeparatePojo.FORMT_ID, p.getFormatID());
        values.put(PosterSeparatePojo.FORMAT_CODE, p.getFormatoCodigo());
        values.put(PosterSeparatePojo.FORMAT_ROTULO, p.getFormatoRotulo());

        values.put(PosterSeparatePojo.QUANTITY, p.getQuantidadeImpressao());

        db.update(PosterSeparatePojo.TABLE, values, PosterSeparatePojo.CARTAZ_ID + " = " + p.getCartazId(), null);

        db.close();

        return true;
    }

    /**
     * Removes posters created before today, together with their dynamic rows, for every store.
     */
    public void deleteAllOldPosters() {
        SQLiteDatabase dbw = dbHelper.getWritableDatabase();

        try {
            dbw.beginTransaction();

            // Dynamic rows go first because their subquery finds the old posters. If the posters
            // were deleted first, the subquery would have nothing to match.
            String q1 = "DELETE  FROM DINAMICA_CARTAZ  WHERE  POSTER_ID IN ( " +
                    "    SELECT DISTINCT(impCartaz.CARTAZ_ID)     " +
                    "\nFROM CARTAZ_AVULSO AS impCartaz " +
                    "      WHERE date(impCartaz.DATA_CRIACAO, 'unixepoch') < date('now')" +
                    ");";

            dbw.execSQL(q1);

            // DATA_CRIACAO is read as Unix seconds and compared by calendar date with date('now'),
            // which SQLite takes in UTC. For example, a value of 86400 is 1970-01-02, which is
            // before today, so that row goes, while a value from earlier today stays.
            String q2 = "DELETE FROM CARTAZ_AVULSO WHERE date(DATA_CRIACAO, 'unixepoch') < date('now')";

            dbw.execSQL(q2);

            // Both deletes commit together. If either one throws, this call is skipped and
            // endTransaction rolls both back.
            dbw.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e(PosterSeparateRepositorio.class.toString(), e.getMessage());
        } finally {
            dbw.endTransaction();
        }
    }

    /**
     * Empties both poster tables for every store, not only the current one.
     */
    public void deleteAllPosters() {
        SQLiteDatabase dbw = dbHelper.getWritableDatabase();

        try {
            dbw.beginTransaction();

            String q1 = "DELETE  FROM DINAMICA_CARTAZ ";

            dbw.execSQL(q1);

            String q2 = "DELETE FROM CARTAZ_AVULSO ";

            dbw.execSQL(q2);

            dbw.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e(PosterSeparateRepositorio.class.toString(), e.getMessage());
        } finally {
            dbw.endTransaction();
        }
    }

    /**
     * Empties the DADOS_DINAMICA and IMPRESSAO_ETIQUETA tables in one transaction. No other method
     * here reads them.
     */
    public void deleteAllTags() {
        SQLiteDatabase dbw = dbHelper.getWritableDatabase();

        try {
            dbw.beginTransaction();

            String q1 = "DELETE  FROM DADOS_DINAMICA ";

            dbw.execSQL(q1);

            String q2 = "DELETE FROM IMPRESSAO_ETIQUETA ";

            dbw.execSQL(q2);

            dbw.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e(PosterSeparateRepositorio.class.toString(), e.getMessage());
        } finally {
            dbw.endTransaction();
        }
    }
}
