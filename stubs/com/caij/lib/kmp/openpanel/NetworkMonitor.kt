// Stand-in for the maker's own kmp library, which can't be had.
package com.caij.lib.kmp.openpanel

interface NetworkMonitor {
    fun isConnected(): Boolean
}
