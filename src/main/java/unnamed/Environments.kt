/*
 * Gson-mapped root object holding the list of login environments.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Environments(
    @SerializedName("AmbientesLogin")
    val environmentsLogins: List<EnvironmentLogin>
)
