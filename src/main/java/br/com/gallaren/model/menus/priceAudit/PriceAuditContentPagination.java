/*
 * Gson-bound page of price records: four int counters place the page within the full result set,
 * and "resultado" holds that page's PrecoContent entries. The class only carries data through
 * getters and setters.
 */
package br.com.gallaren.model.menus.priceAudit;

import br.com.gallaren.model.menus.demoteList.PrecoContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceAuditContentPagination {

        /**
         * Primitive int fields default to 0 when the JSON omits them, so a missing counter reads
         * the same as a real zero.
         */
        @SerializedName("totalPaginas")
        @Expose
        private int totalPaginas;
        @SerializedName("totalRegistros")
        @Expose
        private int totalRegistros;
        @SerializedName("quantidadeRegistrosPorPagina")
        @Expose
        private int quantidadeRegistrosPorPagina;
        /**
         * Kept exactly as received; nothing here checks it against totalPaginas or fixes whether
         * numbering starts at 0 or 1.
         */
        @SerializedName("paginaAtual")
        @Expose
        private int paginaAtual;
        /**
         * Unlike the int counters, this stays null when the key is absent, so an empty page may
         * arrive either as null or as an empty list.
         */
        @SerializedName("resultado")
        @Expose
        private List<PrecoContent> resultado;

        public int getTotalPaginas() {
            return totalPaginas;
        }

        public void setTotalPaginas(int totalPaginas) {
            this.totalPaginas = totalPaginas;
        }

        public int getTotalRegistros() {
            return totalRegistros;
        }

        public void setTotalRegistros(int totalRegistros) {
            this.totalRegistros = totalRegistros;
        }

        public int getQuantidadeRegistrosPorPagina() {
            return quantidadeRegistrosPorPagina;
        }

        public void setQuantidadeRegistrosPorPagina(int quantidadeRegistrosPorPagina) {
            this.quantidadeRegistrosPorPagina = quantidadeRegistrosPorPagina;
        }

        public int getPaginaAtual() {
            return paginaAtual;
        }

        public void setPaginaAtual(int paginaAtual) {
            this.paginaAtual = paginaAtual;
        }

        public List<PrecoContent> getResultado() {
            return resultado;
        }

        public void setResultado(List<PrecoContent> resultado) {
            this.resultado = resultado;
        }
}
