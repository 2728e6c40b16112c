/*
 * Always returns the SaaS entry of ServerName as the default server.
 */
package br.com.ixravex;

import br.com.gallaren.service.ServerName;

public class DefaultServerName {

    public static ServerName getDefault() {
        return ServerName.SaaS;
    }

}
