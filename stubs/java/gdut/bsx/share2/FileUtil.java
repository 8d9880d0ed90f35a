// Stand-in for the Share2 library (gdut.bsx.share2), which no registry serves:
// the uri of a file to share.
package gdut.bsx.share2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    /**
     * From Android 7 on, a content uri of the app's FileProvider (authority packageName +
     * ".fileprovider", which must cover the file's folder); before that, a file uri.
     * The type is not needed to build the uri.
     */
    public static Uri getFileUri(Context context, String shareContentType, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
