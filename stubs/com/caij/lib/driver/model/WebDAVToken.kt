// Stand-in for the maker's own drive library, which can't be had.
package com.caij.lib.driver.model

data class WebDAVToken(val address: String, val user: String, val password: String)
