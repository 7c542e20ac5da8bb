// Stand-in for the maker's own kmp library, which can't be had.
package com.caij.lib.kmp.file

import java.io.File

fun createFile(path: String): File = File(path)
