/*
 * Creates an SMB drive service from the given token and ignores the folder id and type.
 */
import com.caij.lib.driver.DriveService
import com.caij.lib.driver.model.WebDAVToken
import com.caij.lib.driver.smb.SmbService
import com.caij.puremusic.drive.DriveServiceFactory

class SmbDriveFactory : DriveServiceFactory {
    override fun create(folderId: Long, type: Int, token: Any?): DriveService {
        // The token must be a non-null WebDAVToken; otherwise the cast or the non-null assertion
        // throws.
        return SmbService(token!! as WebDAVToken)
    }
}
