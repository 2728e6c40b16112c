/*
 * Holds one page of results that Gson maps from JSON, and writes it to an Android Parcel and
 * rebuilds it from one.
 */
package br.com.gallaren.model.menus.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommunicationContent (

	@Expose
	@SerializedName("totalRegistros") val totalRegistros : Int,
	@Expose
	@SerializedName("pagina") val pagina : Int,
	@Expose
	@SerializedName("resultado") val resultado : List<Resultado>?,
	@Expose
 	@SerializedName("possuiRegistrosExpurgados") val possuiRegistrosExpurgados : Boolean?
): Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(totalRegistros)
		parcel.writeInt(pagina)
		// Each nullable field is preceded by a flag, 0 for null and 1 for present, which
		// createFromParcel checks before reading the value.
		if (resultado == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size goes before the elements so the reader knows how many to read; two entries
			// write 1, 2, then each entry.
			parcel.writeInt(resultado.size)
			resultado.forEach { it.writeToParcel(parcel, flags)  }
		}
		if (possuiRegistrosExpurgados == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (possuiRegistrosExpurgados) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CommunicationContent> {
		override fun createFromParcel(parcel: Parcel): CommunicationContent {
			// Reads must follow the exact order writeToParcel used, or every later value shifts.
			return CommunicationContent(
				parcel.readInt(),
				parcel.readInt(),
				if (parcel.readInt() == 0) null else run {
					val resultadoSize = parcel.readInt()
					val tempListResultado = mutableListOf<Resultado>()

					for (i in 0 until resultadoSize) {
						tempListResultado.add(
							Resultado.createFromParcel(parcel)
						)
					}

					tempListResultado
				},
				if (parcel.readInt() == 0) null else run {
					// A stored 0 becomes false and any other int true.
					parcel.readInt() != 0
				},
			)
		}

		override fun newArray(size: Int): Array<CommunicationContent?> {
			return arrayOfNulls(size)
		}
	}
}
