package state

/** The playlist handed to the player screen: media addresses, as text or Uri. */
object SharedState {
    /**
     * Process-wide; set it before starting the player screen, as tests do.
     */
    var current: List<Any> = emptyList()
}
