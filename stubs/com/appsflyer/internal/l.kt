// Stand-in for AppsFlyer's internal runnable (AppsFlyer isn't served here); it does nothing.
package com.appsflyer.internal

class l(kind: Int) : Runnable {
    override fun run() {
    }
}
