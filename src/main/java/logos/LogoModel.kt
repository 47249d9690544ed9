package logos

/**
 * As a data class, two entries with the same site and drawableRes are equal.
 */
data class LogoModel(val site: String, val drawableRes: Int)

/** The app-wide list of site logos. */
object LogoList : ArrayList<LogoModel>()
