/*
 * Holds one record mapped from JSON by Gson, whose annotations tie each property to a same-named
 * key, and carries it between Android components as a Parcelable. The secondary constructor
 * rebuilds an instance by reading a Parcel in exactly the order writeToParcel writes it. The
 * CREATOR companion hands that constructor to the platform when unparceling.
 */
package br.com.gallaren.model.menus.communication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Resultado(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("usuarioInclusao")
    val usuarioInclusao: String?,
    @SerializedName("usuarioUltimaImpressao")
    val usuarioUltimaImpressao: String?,
    @Expose
    @SerializedName("formatoCodigo")
    val formatoCodigo: String?,
    @Expose
    @SerializedName("loteComunicadosId")
    val loteComunicadosId: Int,
    @Expose
    @SerializedName("nomeLoteComunicados")
    val nomeLoteComunicados: String?,
    @Expose
    @SerializedName("urlArquivo")
    val urlArquivo: String?,
    @Expose
    @SerializedName("urlThumbnail")
    val urlThumbnail: String?,
    @Expose
    @SerializedName("vigenciaInicial")
    val vigenciaInicial: String?,
    @Expose
    @SerializedName("vigenciaFinal")
    val vigenciaFinal: String?,
    @Expose
    @SerializedName("dataCriacao")
    val dataCriacao: String?,
    @Expose
    @SerializedName("lojaId")
    val lojaId: Int,
    @Expose
    @SerializedName("dataUltimaImpressao")
    val dataUltimaImpressao: String?,
) :
    Parcelable {

    /**
     * Reads three Ints and ten Strings by position, so adding, removing or reordering a property
     * must change this list and writeToParcel the same way, or values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Null strings survive the round trip because writeString records null and readString returns
     * it, while the Int fields are never null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(usuarioInclusao)
        parcel.writeString(usuarioUltimaImpressao)
        parcel.writeString(formatoCodigo)
        parcel.writeInt(loteComunicadosId)
        parcel.writeString(nomeLoteComunicados)
        parcel.writeString(urlArquivo)
        parcel.writeString(urlThumbnail)
        parcel.writeString(vigenciaInicial)
        parcel.writeString(vigenciaFinal)
        parcel.writeString(dataCriacao)
        parcel.writeInt(lojaId)
        parcel.writeString(dataUltimaImpressao)

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<Resultado> {
        override fun createFromParcel(parcel: Parcel): Resultado {
            return Resultado(parcel)
        }

        /**
         * The platform calls this to allocate typed arrays when unparceling lists, and every slot
         * starts null.
         */
        override fun newArray(size: Int): Array<Resultado?> {
            return arrayOfNulls(size)
        }
    }
}
