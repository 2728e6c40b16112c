/*
 * Opens the local database and builds or migrates its schema by running numbered SQL scripts
 * stored as raw resources, one per version. onCreate replays versions 1 through DATABASE_VERSION
 * via onUpgrade. onUpgrade runs each script after the old version up to the new one, statement by
 * statement.
 */
package br.com.gallaren.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import br.com.gallaren.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.Charset;

public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String LOG = SQLiteHelper.class.toString();

    private static final String DATABASE_NAME = "gallaren";
    /**
     * Raising this number makes Android call onUpgrade on existing databases, which then needs a
     * matching script resource for each new version.
     */
    public static final int DATABASE_VERSION = 12;

    private Context context;

    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(LOG, "Creating database with sql");
        // Builds the schema by replaying every versioned script in order
        for (int i = 1; i < DATABASE_VERSION + 1; i++) {
            onUpgrade(db, i - 1, i);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(LOG, "Updating version " + oldVersion + " to " + newVersion + ". All records will be deleted.");

        // Example: going from 10 to 12 runs script11 and then script12. Any statement that fails
        // is logged and skipped, and the remaining statements still run.
        for (int i = oldVersion + 1; i < newVersion + 1; i++) {
            String[] script = getScriptCreationdatabase(i);
            if (script == null) {
                continue;
            }
            for (int j = 0, len = script.length; j < len; ++j) {
                String comando = script[j].trim();
                if (!"".equals(comando)) {
                    try {
                        db.execSQL(comando);
                    } catch (Exception e) {
                        Log.i(LOG, "Script error" + i + ", command: " + j);
                    }
                }
            }
        }

    }

    private String[] getScriptCreationdatabase(int pos) {
        StringBuilder texto = new StringBuilder();
        try {
            // Scripts are raw resources named script1, script2, ... looked up by name
            Class<?> res = R.raw.class;
            Field field = res.getDeclaredField("script" + (pos));
            // The field is static, so the object passed to getInt is ignored.
            int scriptId = field.getInt(Integer.class);

            InputStream in = context.getResources().openRawResource(scriptId);
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("ISO-8859-1")));
                String linha;
                while ((linha = reader.readLine()) != null) {
                    if (!linha.startsWith("--")) {
                        // Lines are joined without a newline or space, so a statement split across
                        // lines needs whitespace at a line end to keep its words apart.
                        texto.append(linha);
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.e(LOG, "Error finding scripts.");
        }
        // Splitting on every semicolon means a semicolon inside a string literal would cut a
        // statement. When the resource is missing, the text is empty and onUpgrade skips the blank
        // result.
        return texto.toString().split(";");
    }
}
