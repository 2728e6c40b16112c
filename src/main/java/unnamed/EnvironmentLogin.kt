/*
 * Gson-mapped login environment entry holding a code and its whitelist strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class EnvironmentLogin(
    @SerializedName("Codigo")
    val codigo: String,
    @SerializedName("WhiteList")
    val whiteList: List<String>
)
