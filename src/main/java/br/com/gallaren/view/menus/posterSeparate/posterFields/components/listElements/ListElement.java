/*
 * Holds one list option as three public strings; through the BaseElement overrides it reports
 * codigo as its preview JSON value and combo as its title.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.components.listElements;

public class ListElement extends BaseElement {
	public String codigo;
	public String combo;
	public String cartaz;

	public ListElement() {
	}

	public ListElement(String codigo, String combo, String cartaz) {
		this.codigo = codigo;
		this.combo = combo;
		this.cartaz = cartaz;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCombo() {
		return combo;
	}

	public void setCombo(String combo) {
		this.combo = combo;
	}

	public String getCartaz() {
		return cartaz;
	}

	public void setCartaz(String cartaz) {
		this.cartaz = cartaz;
	}

	/**
	 * Value and title come from different fields, so changing combo alters what getTittle shows
	 * but not what getValueForPreviewJson returns.
	 */
	@Override
	public String getValueForPreviewJson() {
		return codigo;
	}

	@Override
	public String getTittle() {
		return combo;
	}
}
