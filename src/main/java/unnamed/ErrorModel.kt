package unnamed

import kotlinx.serialization.Serializable

/**
 * Error body of a refused identity call: the legacy code tells which field the server rejected.
 */
@Serializable
data class ErrorModel(
    val code: Int? = null,
)
