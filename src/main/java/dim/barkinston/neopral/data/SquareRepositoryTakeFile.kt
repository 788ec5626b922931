/*
 * Reads the bundled asset cartelilk.json as UTF-8 text on the IO dispatcher and turns that text
 * into a SquareRepository through SquareRepository.fromJson.
 */
package dim.barkinston.neopral.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun takeFile(context: Context): SquareRepository {
    return withContext(Dispatchers.IO) {
        val fileString = context.assets.open("cartelilk.json").use { inputStream ->
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            String(buffer, Charsets.UTF_8)
        }
        SquareRepository.fromJson(fileString)
    } as SquareRepository
}
