/*
 * Contract for making a drive service from a folder id, type and token.
 */
package com.caij.puremusic.drive

import com.caij.lib.driver.DriveService

interface DriveServiceFactory {
    fun create(folderId: Long, type: Int, token: Any?): DriveService
}
