/*
 * Lets callers build the editor intent under this name; the five-argument form drops its flags,
 * and a null intent means a new one for EditImageActivity.
 */
package syrevex.github.io.ananas.editimage

import android.content.Context
import android.content.Intent

/** [ImageEditorIntentBuilder] under the name some callers use. */
class a_2 : ImageEditorIntentBuilder {
    constructor(context: Context, sourcePath: String?, outputPath: String?) :
        super(context, sourcePath, outputPath, null)

    constructor(context: Context, sourcePath: String?, outputPath: String?, intent: Intent?, flags: Int) :
        super(context, sourcePath, outputPath, intent)
}
