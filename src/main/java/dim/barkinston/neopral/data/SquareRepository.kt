/*
 * Keeps the local square table in step with a JSON list bundled in the app assets, exposes the
 * stored rows as observable data, and hands a chosen entry's file to an external app. loading
 * reads and parses the asset list off the main thread, then inserts rows depending on how many are
 * already stored, while saveMod writes one model by id. copyModFile is expected to run before
 * loadSquareGame, because exportMod points its intent at the copy that copyModFile writes. When
 * the target package is absent, the user is sent to its store listing instead.
 */
package dim.barkinston.neopral.data

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dim.barkinston.neopral.model.SquareModel
import dim.barkinston.neopral.util.PACK_NAME
import dim.barkinston.neopral.util.oneTimeCoroutineScope
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SquareRepository {
    /**
     * SquareBase.instance must already be set when this object is first accessed, otherwise the !!
     * throws a NullPointerException during initialization.
     */
    private val db = SquareBase.instance!!
    private val squareDao = db.squareDao()

    /**
     * Taken once from the DAO when the object initializes, and observed for row changes.
     */
    var data = squareDao.getLiveData()

    val io: CoroutineDispatcher
        get() = Dispatchers.IO
    val main: CoroutineDispatcher
        get() = Dispatchers.Main

    suspend fun loading(cntxt: Context) = withContext(io) {
        val file = takeFile(cntxt)
        // The stored count picks one of three cases: 0 inserts the whole list at once; a count
        // equal to the list size means nothing is written; any other count, such as 2 stored out
        // of 5, falls through to inserting by title.
        when (getRows()) {
            0 -> squareDao.insert(*file.toTypedArray())
            file.size -> return@withContext
            else -> {
                // Add only the entries whose title is not stored yet
                val stored = squareDao.getSquares()
                file.forEach {
                    // An entry is inserted only when no stored row has an equal title, so 5
                    // entries against 2 rows take up to 10 comparisons.
                    if (stored.all { row -> it.title.compareTo(row.title) != 0 })
                        squareDao.insert(it)
                }
            }
        }
    }

    suspend fun saveMod(squareModel: SquareModel) = withContext(io) {
        val id = squareModel.id
        // Updates when a row with this id exists and inserts otherwise, using a lookup followed by
        // a separate write.
        if (isStored(id)) squareDao.update(squareModel)
        else squareDao.insert(squareModel)
    }

    private suspend fun takeFile(context: Context) = withContext(io) {
        // use closes the reader after readText, even if reading throws.
        val fil = context.assets.open("vincher/list.json").bufferedReader().use { it.readText() }
        fromJson(fil)
    }

    private suspend fun getRows() = squareDao.getCurrentCount()

    suspend fun fromJson(json: String): List<SquareModel> = withContext(Dispatchers.Default){
        // The anonymous TypeToken subclass keeps the generic List<SquareModel> type, which Gson
        // needs in order to build SquareModel elements.
        val listType = object: TypeToken<List<SquareModel>>(){}.type
        Gson().fromJson<List<SquareModel>>(json, listType)
    }

    private suspend fun isStored(id: String) = squareDao.findById(id) != null

    suspend fun copyModFile(it: Activity, square: SquareModel) {
        withContext(io) {
            val iStream = it.assets.open("vincher/${square.file}")
            // The destination is square.file inside the external files subdirectory named by the
            // title, and exportMod rebuilds exactly this path.
            val oFile = File(it.getExternalFilesDir(square.title), square.file)
            val oStream = FileOutputStream(oFile)
            copyStream(iStream, oStream)
        }
    }

    private fun copyStream(inStr: InputStream, ouStr: FileOutputStream) {
        val array = ByteArray(inStr.available())
        inStr.read(array)
        inStr.close()
        ouStr.write(array)
        ouStr.close()
    }

    /**
     * Opens the copied file when the target package is installed and enabled, and opens its store
     * listing otherwise.
     */
    fun loadSquareGame(it: Activity, squareModel: SquareModel) = oneTimeCoroutineScope(io) {
        val packageManager = it.packageManager
        if (isInstalled(packageManager)) {
            exportMod(it, squareModel)
        } else {
            startPlayMarket(it)
        }
    }

    private fun exportMod(activity: Activity, square: SquareModel) {
        try {
            val file = File(activity.getExternalFilesDir(square.title), square.file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // From API 24, a FileProvider content URI is used whose authority must match
                    // the declared provider, and the intent is limited to PACK_NAME. Older
                    // versions get a custom-scheme URI that holds the raw file path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val uri = FileProvider.getUriForFile(
                        activity,
                        "dim.barkinston.neopral.fileprovider",
                        file
                    )
                    setDataAndType(uri, "application/octet-stream")
                    setPackage(PACK_NAME)
                } else data = Uri.parse("minecraft://?=import=$file")
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, such as no matching activity or a file outside the provider's
            // configured roots, is only logged.
            Log.e("EXPORT", "Failed mod installed. Check if file exists")
        }
    }

    private fun isInstalled(pcMngr: PackageManager): Boolean {
        return try {
            // A disabled install counts as not installed, and a missing package is mapped to
            // false.
            pcMngr.getApplicationInfo("com.mojang.minecraftpe", 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun startPlayMarket(actvt: Activity) {
        try {
            actvt.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.mojang.minecraftpe")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // When no app handles the market scheme, the same listing is opened as a web URL.
            actvt.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")
                )
            )
        }
    }
}
