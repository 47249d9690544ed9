// Stand-in for the runnable `l` in AppsFlyer's internal package (no AppsFlyer SDK served here
// holds it); it does nothing.
package com.appsflyer.internal

class l(kind: Int) : Runnable {
    override fun run() {
    }
}
