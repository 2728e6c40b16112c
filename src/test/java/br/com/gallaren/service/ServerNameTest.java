package br.com.gallaren.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chosen server is stored by its constant name and read back with toEnum; the login sends
 * the AD authentication type only for AD servers.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerNameTest {

    @Test
    public void toEnumTakesConstantNamesAndFallsBackToSaas() {
        assertEquals(ServerName.VIA_VAREJO, ServerName.toEnum("VIA_VAREJO"));
        // The display name is not a constant name.
        assertEquals(ServerName.SaaS, ServerName.toEnum("VIA"));
        assertEquals(ServerName.SaaS, ServerName.toEnum("via_varejo"));
        assertEquals(ServerName.SaaS, ServerName.toEnum(null));
    }

    @Test
    public void authenticationTypeIsAdfsAdOrNeither() {
        assertTrue(ServerName.CENCOSUD_TESTE.getAutenticacaoAdfs());
        assertFalse(ServerName.CENCOSUD_TESTE.getAutenticacaoAD());

        assertTrue(ServerName.VIA_VAREJO.getAutenticacaoAD());
        assertFalse(ServerName.VIA_VAREJO.getAutenticacaoAdfs());

        assertFalse(ServerName.SaaS.getAutenticacaoAD());
        assertFalse(ServerName.SaaS.getAutenticacaoAdfs());
    }
}
