// Stand-in for the maker's own drive library, which can't be had:
// it keeps its token and opens no connection.
package com.caij.lib.driver.smb

import com.caij.lib.driver.DriveService
import com.caij.lib.driver.model.WebDAVToken

class SmbService(val token: WebDAVToken) : DriveService
