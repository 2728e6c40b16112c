/*
 * Stores poster audit records and their per-field dynamic values in two SQLite tables reached
 * through one SQLiteHelper, and reads them back grouped by store, format and barcode.
 * insertAuditTags writes each parent row, reads back the highest poster id as its key, then writes
 * the child rows under that id. Lookups join the child table to the parent on poster id, and
 * deletes clear the child rows before the parent rows inside one transaction. Read failures are
 * logged and leave an empty or null result.
 */
package br.com.gallaren.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.com.gallaren.MyApplication;
import br.com.gallaren.dao.model.TagAudit;
import br.com.gallaren.dao.model.TagAuditDynamic;
import br.com.gallaren.model.components.SignalingFormatGroup;

import java.util.ArrayList;
import java.util.List;

public class AuditTagsRepository  {

    /**
     * Log tag is GenericDAO's class string; only getLastTagAudit and getFormatCodeByGtin use it,
     * the other methods build their own tag.
     */
    private static final String LOG = GenericDAO.class.toString();

    private final SQLiteHelper dbHelper;

    public AuditTagsRepository() {
        // The helper is built once from the application context, and every method asks it for a
        // database handle per call.
        this.dbHelper = new SQLiteHelper(MyApplication.getContext());
    }

    /**
     * Inserts an audit record.
     */
    public Boolean insert(TagAudit tgAudit) {
        // The result of db.insert is not checked, so this returns true whatever the insert
        // reports; the handle is closed before returning.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues valores = new ContentValues();
        valores.put(TagAudit.DYNAMIC_CODE, tgAudit.getDynamicCode());
        valores.put(TagAudit.FORMAT_CODE, tgAudit.getFormatCode());
        valores.put(TagAudit.THEME_CODE, tgAudit.getThemeCode());
        valores.put(TagAudit.CODE_STORE, tgAudit.getCodeStore());
        valores.put(TagAudit.TYPE_SIGNALING, tgAudit.getTypeSignaling());
        valores.put(TagAudit.CREATED_DATE, tgAudit.getCreatedDate());
        valores.put(TagAudit.PRINTED_QUANTITY, tgAudit.getPrintedQuantity());
        db.insert(TagAudit.TABLE, "", valores);

        db.close();

        return true;
    }

    /**
     * Each record is inserted, then the highest poster id is read back and taken as the new
     * record's key, so this depends on the new row holding the largest poster id. With an empty
     * table the read gives -1 and the child values are skipped.
     */
    public void insertAuditTags(List<TagAudit> tagsAudit) {
        for (TagAudit item : tagsAudit) {
            insert(item);
            int posterId = getLastTagAudit();
            if (posterId != -1)
                insertAuditDynamic(posterId, item.getDynamicsValues());
        }
    }

    /**
     * Each value goes through the single-row insert, which opens and closes its own handle per
     * row.
     */
    public void insertAuditDynamic(int posterId, List<TagAuditDynamic> listDynamics) {
        for (TagAuditDynamic item : listDynamics) {
            insertAuditDynamic(posterId, item);
        }
    }

    /**
     * Returns the highest poster id, or -1 when none is found.
     */
    public int getLastTagAudit() {
        int lastPosterId = -1;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // The subquery finds MAX(poster id) and the outer query returns the row holding it; on an
        // empty table MAX is NULL, nothing matches, and -1 is kept.
        String MAX_POSTER_ID = "SELECT " + TagAudit.POSTER_ID + " FROM " + TagAudit.TABLE + "  WHERE " + TagAudit.POSTER_ID +
                " = (SELECT MAX(" + TagAudit.POSTER_ID + ")  FROM " + TagAudit.TABLE + ");";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(MAX_POSTER_ID, null);
            if (cursor.moveToLast()) {
                lastPosterId = cursor.getInt(0);
            }

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return lastPosterId;
    }


    /**
     * Looks up the latest audit record whose barcode matches the given GTIN.
     */
    public TagAudit getFormatCodeByGtin(String gtin) {
        TagAudit tagAudit = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Picks child rows whose field is 'codigoBarras' with the given value, left-joins the
        // parent for format code and signaling type, and adds a description taken by subquery from
        // one of two fields chosen by TIPO_SINALIZACAO 1 or 0. Rows are ordered by poster id
        // ascending.
        String FORMAT_BY_GTIN = "SELECT " + TagAuditDynamic.TABLE + "." + TagAuditDynamic.POSTER_ID + " , " +
                TagAudit.TABLE + "." + TagAudit.FORMAT_CODE + " , " + TagAudit.TABLE + "." + TagAudit.TYPE_SIGNALING +
                " ,  ( SELECT  audtDescpt.VALOR  AS Description  FROM AUDITORIA_DINAMICA_CARTAZ audtDescpt" +
                " WHERE((audtDescpt.CAMPO = 'produtoDescricaoEtiqueta' AND AUDITORIA_CARTAZ.TIPO_SINALIZACAO = 1) OR (audtDescpt.CAMPO = 'produtoDescricaoPrincipalCartaz' AND AUDITORIA_CARTAZ.TIPO_SINALIZACAO = 0)) AND CARTAZ_ID = " +
                 TagAuditDynamic.TABLE + "." + TagAuditDynamic.POSTER_ID + " LIMIT 1  ) FROM " +
                TagAuditDynamic.TABLE + " LEFT JOIN " + TagAudit.TABLE + " ON " + TagAuditDynamic.TABLE + "." + TagAuditDynamic.POSTER_ID
                + " = " + TagAudit.TABLE + "." + TagAudit.POSTER_ID + " WHERE " + TagAuditDynamic.FIELD_NAME + " = 'codigoBarras' AND " +
                TagAuditDynamic.VALUE + " = ? ORDER BY " + TagAuditDynamic.TABLE + "." + TagAuditDynamic.POSTER_ID;

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(FORMAT_BY_GTIN, new String[]{String.valueOf(gtin)});

            // moveToLast takes the row with the highest poster id; with no match or on error the
            // method returns null.
            if (cursor.moveToLast()) {
                tagAudit = new TagAudit();
                tagAudit.setPosterId(cursor.getInt(0));
                tagAudit.setFormatCode(cursor.getString(1));
                tagAudit.setTypeSignaling(cursor.getString(2));
                tagAudit.setDescription(cursor.getString(3));
            }

        } catch (Exception e) {
            Log.e(LOG, e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return tagAudit;
    }

    /**
     * Deletes an audit record and its dynamic values.
     *
     * @param posterId
     */
    public void delete(int posterId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // Child rows are removed before the parent. If either statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls both back.
            db.execSQL("DELETE FROM " + TagAuditDynamic.TABLE + " WHERE " + TagAudit.POSTER_ID + " = " + posterId);
            db.execSQL("DELETE FROM " + TagAudit.TABLE + " WHERE " + TagAudit.POSTER_ID + " = " + posterId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(AuditTagsRepository.class.toString(), e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes all audit records and their dynamic values.
     */
    public void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // Same order and rollback as delete, with no filter, so both tables are emptied
            // together.
            db.execSQL("DELETE FROM " + TagAuditDynamic.TABLE);
            db.execSQL("DELETE FROM " + TagAudit.TABLE);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(AuditTagsRepository.class.toString(), e.getMessage());
        } finally {
            db.endTransaction();
        }
    }


    public Boolean insertAuditDynamic(int posterId, TagAuditDynamic tgAuditDynamic) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues valores = new ContentValues();
        // posterId is the foreign key back to the parent row, which must already exist for the
        // join queries to find this value.
        valores.put(TagAuditDynamic.POSTER_ID, posterId);
        valores.put(TagAuditDynamic.FIELD_NAME, tgAuditDynamic.getField());
        valores.put(TagAuditDynamic.VALUE, tgAuditDynamic.getValue());

        db.insert(TagAuditDynamic.TABLE, "", valores);

        db.close();

        return true;
    }

    public List<SignalingFormatGroup> getFormatsDistinct(String codigoLoja) {
        List<SignalingFormatGroup> listFormatCodesDistinct = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Rows of one store are grouped by format code and signaling type with printed quantities
        // summed. For example (F1, 2, type 0), (F1, 3, type 0) and (F1, 1, type 1) give (F1, 5, 0)
        // and (F1, 1, 1).
        String DISTINCT_FORMATS_CODE = "SELECT DISTINCT " + TagAudit.FORMAT_CODE + ", SUM(" + TagAudit.PRINTED_QUANTITY + ")" + ", " + TagAudit.TYPE_SIGNALING +
                " FROM " + TagAudit.TABLE + " WHERE " + TagAudit.CODE_STORE + " = ? GROUP BY " + TagAudit.FORMAT_CODE + ", " + TagAudit.TYPE_SIGNALING;

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(DISTINCT_FORMATS_CODE, new String[]{String.valueOf(codigoLoja)});
            if (cursor.moveToFirst()) {
                do {
                    // Columns follow the select order: format code, summed quantity, signaling
                    // type read as int.
                    SignalingFormatGroup formats = new SignalingFormatGroup(cursor.getString(0), cursor.getInt(1), cursor.getInt(2));
                    listFormatCodesDistinct.add(formats);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e(PosterSeparateRepositorio.class.toString(), e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return listFormatCodesDistinct;
    }

    public ArrayList<TagAudit> getListTagsByFormatCode(String storeCode, String formatCode) {

        ArrayList<TagAudit> listTagsAudit = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // SELECT * over the join yields the parent columns first (indexes 0 to 7), then the child
        // columns (8 to 10), one row per child value.
        String DISTINCT_FORMATS_CODE = "SELECT * FROM " + TagAudit.TABLE +
                " INNER JOIN " + TagAuditDynamic.TABLE + " ON " + TagAudit.TABLE + "." + TagAudit.POSTER_ID + " = " +
                TagAuditDynamic.TABLE + "." + TagAuditDynamic.POSTER_ID +
                " WHERE " + TagAudit.CODE_STORE + " = ? AND " + TagAudit.FORMAT_CODE + " = ?";

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(DISTINCT_FORMATS_CODE, new String[]{String.valueOf(storeCode), String.valueOf(formatCode)});
            if (cursor.moveToFirst()) {
                do {
                    // Index 4 of the parent columns is not passed to the constructor.
                    TagAudit tagsAudit = new TagAudit(cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(5),
                            cursor.getInt(6),
                            cursor.getString(7));

                    // One child value per joined row, built from the three trailing columns.
                    TagAuditDynamic dynamic = new TagAuditDynamic(cursor.getString(8), cursor.getString(9), cursor.getString(10));

                    // Rows of the same poster are grouped into the previous entry
                    if (listTagsAudit.size() > 0 && listTagsAudit.get(listTagsAudit.size() - 1).getPosterId() == tagsAudit.getPosterId()) {
                        // Only the last list entry is compared, so rows of one poster merge only
                        // when they arrive one after another. For example poster ids 7, 7, 9 give
                        // two entries, the first getting two dynamics.
                        listTagsAudit.get(listTagsAudit.size() - 1).setDynamics(dynamic);
                    } else {
                        tagsAudit.setDynamics(dynamic);
                        listTagsAudit.add(tagsAudit);
                    }
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e(AuditTagsRepository.class.toString(), e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return listTagsAudit;
    }


    /**
     * Updates the printed quantity of an audit record.
     *
     * @param tgAudit
     */
    public Boolean update(TagAudit tgAudit) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues valores = new ContentValues();
        // Only the printed quantity is written; the other columns stay as stored.
        valores.put(TagAudit.PRINTED_QUANTITY, tgAudit.getPrintedQuantity());

        // The row is matched by poster id; true is returned whether or not any row matched.
        db.update(TagAudit.TABLE, valores, TagAudit.POSTER_ID + " = " + tgAudit.getPosterId(), null);

        db.close();
        return true;
    }

}
