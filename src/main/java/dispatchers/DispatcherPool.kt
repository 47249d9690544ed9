package dispatchers

import kotlinx.coroutines.Dispatchers

object DispatcherPool {
    val background = Dispatchers.IO
}
