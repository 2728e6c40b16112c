/*
 * Static registry that links each ElementFilter to its FilterActivity through a Connection
 * identified by a random int code. start registers a connection and launches the activity with the
 * code, the activity looks it up with findConnection, and onFinish delivers the result to the
 * filter and removes the connection. stop reaches the activity through the callback it installed,
 * and every access to the list is synchronized on the list itself.
 */
package br.com.gallaren.util.filter;

import android.app.Activity;
import android.content.Intent;

import br.com.gallaren.util.filter.elements.Element;
import br.com.gallaren.util.filter.utils.Connection;
import br.com.gallaren.util.mlKit.utils.MLKUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterController {

    final static List<Connection> ACTIVE_CONNECTIONS = new ArrayList<>();

    /**
     * genID runs while the lock is held, so the new code differs from every registered code; the
     * activity is started after the lock is released.
     */
    public static Connection start(Activity callingActivity, ElementFilter elementFilter) {
        Objects.requireNonNull(callingActivity);
        Connection connection = null;
        Intent intent;
        synchronized (ACTIVE_CONNECTIONS){
            connection = new Connection(genID());
            connection.elementFilter = elementFilter;
            ACTIVE_CONNECTIONS.add(connection);

            intent = new Intent(callingActivity, FilterActivity.class);
            intent.putExtra("resultCode", connection.code);
        }

        callingActivity.startActivity(intent);
        return connection;
    }

    public static Connection findConnection(int resultCode) {
        synchronized (ACTIVE_CONNECTIONS){
            for(Connection c : ACTIVE_CONNECTIONS){
                if(c.code == resultCode){
                    return c;
                }
            }
            return null;
        }
    }

    /**
     * Calls onStopFilterings and then removes the connection; returning right after the remove
     * ends the iteration at once. An unknown code does nothing.
     */
    public static void onFinish(int resultCode, List<Element> elements, int selectedCount) {
        synchronized (ACTIVE_CONNECTIONS){
            if(!ACTIVE_CONNECTIONS.isEmpty()){
                for(Connection c : ACTIVE_CONNECTIONS){
                        if(c.code == resultCode){
                            c.elementFilter.onStopFilterings(elements, selectedCount);
                            ACTIVE_CONNECTIONS.remove(c);
                            return;
                        }
                }
            }
        }
    }

    /**
     * Does not remove the connection; removal happens when the finishing activity calls onFinish.
     */
    public static void stop(ElementFilter elementFilter) {
        synchronized (ACTIVE_CONNECTIONS){
            for(Connection c : ACTIVE_CONNECTIONS){
                if(c.elementFilter == elementFilter){
                    c.scannerCallback.stop();
                    return;
                }
            }
        }
    }

    /**
     * Compares filters by identity, so two equal but distinct filter objects are separate
     * registrations.
     */
    public static boolean isActive(ElementFilter elementFilter) {
        synchronized (ACTIVE_CONNECTIONS){
            for(Connection c : ACTIVE_CONNECTIONS){
                if(c.elementFilter == elementFilter){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Draws again whenever the code matches an active connection and rescans the whole list after
     * each new draw, so the returned code matches none of them.
     */
    static int genID(){
        int i = MLKUtils.randomInt(0, 99999);
        synchronized (ACTIVE_CONNECTIONS){
            if(!ACTIVE_CONNECTIONS.isEmpty() ){
                boolean hasEquals = true;
                while(hasEquals){
                    hasEquals = false;
                    for(Connection c : ACTIVE_CONNECTIONS){
                        if( c.code == i){
                            hasEquals = true;
                            i = MLKUtils.randomInt(0, 99999);
                            break;
                        }
                    }
                }
            }
        }
        return i;
    }

}
