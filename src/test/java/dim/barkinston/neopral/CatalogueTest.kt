/*
 * Robolectric tests of the mod catalogue, covering the database load, cards, favourites, the
 * details screen, downloading and installing. Before each test, emptyDatabase clears the table.
 * start() then builds zoozcasKilos and waits until the shown cards match the database rows.
 * Helpers take the current screen from the navigation host's primary fragment and read each card's
 * ItemListBinding from the RecyclerView's children. Database access goes through the repository's
 * private squareDao field by reflection, and waitFor drives the main looper while background work
 * finishes.
 */
package dim.barkinston.neopral

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import dim.barkinston.neopral.data.SquareBase
import dim.barkinston.neopral.data.SquareDao
import dim.barkinston.neopral.data.SquareRepository
import dim.barkinston.neopral.databinding.DetailsFragmentBinding
import dim.barkinston.neopral.databinding.ItemListBinding
import dim.barkinston.neopral.databinding.ModListFragmentBinding
import dim.barkinston.neopral.model.SquareModel
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * The three catalogue titles in sorted order; every title check sorts the rows before
     * comparing against this list.
     */
    private val titles = listOf("Dragon Mounts", "Furniture Pack", "More Ores")
    /**
     * Reassigned by each start(), so after a second start() the helpers read the newest activity.
     */
    private lateinit var activity: zoozcasKilos

    // The DAO of the database that SquareRepository, an object shared by all tests, opened first.
    private val dao: SquareDao
        get() = SquareRepository.javaClass.getDeclaredField("squareDao").apply { isAccessible = true }.get(SquareRepository) as SquareDao

    /**
     * Blocks the test thread on the suspending DAO read and returns the current rows.
     */
    private fun rows() = runBlocking { dao.getSquares() }

    @Before
    fun emptyDatabase() {
        // The database is initialised only when no instance exists yet; later tests in the same
        // process reuse it.
        if (SquareBase.instance == null) SquareBase.initialization(RuntimeEnvironment.getApplication())
        // Deleting every row before each test means start() and the loading test always begin from
        // an empty table.
        runBlocking { dao.delete(*dao.getSquares().toTypedArray()) }
    }

    private fun start() {
        // setup() drives the activity through create, start and resume before it is returned.
        activity = Robolectric.buildActivity(zoozcasKilos::class.java).setup().get()
        // The list shares SquareRepository.data with earlier tests: wait until it shows this test's rows.
        waitFor { rows().size == 3 && cards().map { it.model!!.id }.sorted() == rows().map { it.id }.sorted() }
    }

    /**
     * The !! throws if the navigation host has no primary fragment yet.
     */
    private fun screen() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun cards(): List<ItemListBinding> {
        // Returns no cards while the fragment has no view, so waitFor keeps polling instead of
        // failing.
        val view = screen().view ?: return emptyList()
        // Uses the root itself when it is a RecyclerView, as on the favourites screen; otherwise
        // looks the list up by the recycler id.
        val list = view as? RecyclerView ?: view.findViewById(R.id.recycler)
        // Only the list's attached child views are read, and each must carry an ItemListBinding or
        // the !! throws.
        return list.children.map { DataBindingUtil.getBinding<ItemListBinding>(it)!! }.toList()
    }

    /**
     * The tests use child 0 of phoneItemList as the title and child 1 as the description.
     */
    private fun text(card: ItemListBinding, index: Int) = (card.phoneItemList.getChildAt(index) as TextView).text.toString()

    /**
     * Throws NoSuchElementException when no shown card has that title.
     */
    private fun card(title: String) = cards().first { text(it, 0) == title }

    /**
     * Gives the resource id the heart drawable was created from, or null while the image has none;
     * it is compared with love and unblove.
     */
    private fun heart(card: ItemListBinding) = card.image.drawable?.let { shadowOf(it).createdFromResId }

    /**
     * Waits until navigation has actually reached DetailsFragment before reading its binding;
     * reading it earlier would get the list screen's view.
     */
    private fun openDetails(title: String): DetailsFragmentBinding {
        card(title).cardViewZomby.performClick()
        waitFor { screen() is DetailsFragment }
        return DataBindingUtil.getBinding(screen().requireView())!!
    }

    private fun click(view: View) {
        view.performClick()
        // Runs the main-thread work the click posted, so the next assertion sees its effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Opening the menu swaps the bar for the menu's buttons, closing it swaps them back.
    private fun assertMenuToggles(open: View, close: View, bar: View, menu: View) {
        click(open)
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(bar.visibility, menu.visibility))
        click(close)
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(bar.visibility, menu.visibility))
    }

    @Test
    fun startLoadsTheCatalogueIntoTheDatabase() {
        start()
        // Sorted so the result does not depend on insertion order.
        assertEquals(titles, rows().map { it.title }.sorted())
    }

    @Test
    fun modListShowsCardsAndTogglesTheMenuBar() {
        start()
        // Each row must have a card with its description, a background and the heart that marks it
        // as not a favourite.
        for (row in rows()) {
            val card = card(row.title)
            assertEquals(row.description, text(card, 1))
            assertTrue(card.constraint1.background != null)
            // Polled rather than asserted once, since the heart may not be set when the card first
            // appears.
            waitFor { heart(card) == R.drawable.unblove }
        }
        val list = DataBindingUtil.getBinding<ModListFragmentBinding>(screen().requireView())!!
        // openMenuBar opens the menu and krestDetailHideMain closes it; openBarGroup is the bar
        // and buttonGroupMainOpen the menu.
        assertMenuToggles(list.openMenuBar, list.krestDetailHideMain, list.openBarGroup, list.buttonGroupMainOpen)
    }

    @Test
    fun heartMarksAFavouriteThatHoldsAfterARestart() {
        start()
        // Tapping the heart must change both the shown drawable and the stored row's favourite
        // flag.
        click(card("More Ores").image)
        waitFor { heart(card("More Ores")) == R.drawable.love }
        waitFor { rows().single { it.title == "More Ores" }.favorite }

        // A second start builds a fresh activity; the heart must still show love, so the favourite
        // state outlives the activity.
        start()
        waitFor { heart(card("More Ores")) == R.drawable.love }
    }

    @Test
    fun favouritesScreenListsOnlyFavouritesAndOpensDetails() {
        start()
        click(card("Furniture Pack").image)
        // Waits for the stored flag before switching screens, so the favourites list has something
        // to show.
        waitFor { rows().single { it.title == "Furniture Pack" }.favorite }
        val list = DataBindingUtil.getBinding<ModListFragmentBinding>(screen().requireView())!!
        click(list.openMenuBar)
        click(list.favorButton)
        // Also waits for cards, so the assertion below does not read a list that has not yet been
        // filled.
        waitFor { screen() is FavoritesFragment && cards().isNotEmpty() }
        // Only the one marked title may appear.
        assertEquals(listOf("Furniture Pack"), cards().map { text(it, 0) })

        // Details also open from the favourites list and show the clicked mod.
        val details = openDetails("Furniture Pack")
        assertEquals("Furniture Pack", details.name.text.toString())
    }

    @Test
    fun detailsShowTheModAndTheirButtonsWork() {
        start()
        val details = openDetails("Dragon Mounts")
        assertEquals("Dragon Mounts", details.name.text.toString())
        assertEquals("Tame and ride dragons across your world.", details.text.text.toString())
        // Polled because the detail image can be set later than the text fields.
        waitFor { details.imgDetail.drawable != null }

        // On details, krestDetail opens the menu and krestDetailHideMain closes it.
        assertMenuToggles(details.krestDetail, details.krestDetailHideMain, details.buttonGroupDetailHidden, details.buttonGroupMainOpen)

        // The back button must return to the list screen.
        click(details.backbackbutton)
        waitFor { screen() is ModListFragment }
    }

    @Test
    fun downloadCopiesTheModAndTurnsTheButtonToInstall() {
        start()
        var details = openDetails("Furniture Pack")
        assertEquals("Download", details.download.text.toString())
        // Right after the click the label reads Downloading; two seconds of main-looper time later
        // it reads Install.
        click(details.download)
        assertEquals("Downloading", details.download.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Install", details.download.text.toString())

        // The copy is placed in the external files folder named after the title, under the asset's
        // file name.
        val copy = File(activity.getExternalFilesDir("Furniture Pack"), "furniture_pack.mcaddon")
        val asset = activity.assets.open("vincher/furniture_pack.mcaddon").readBytes()
        // The copy must match the bundled asset byte for byte.
        waitFor { copy.isFile && copy.readBytes().contentEquals(asset) }
        waitFor { rows().single { it.title == "Furniture Pack" }.downloaded }

        click(details.backbackbutton)
        // Waits for all three cards so the list is rebuilt before a card is clicked again.
        waitFor { screen() is ModListFragment && cards().size == 3 }
        details = openDetails("Furniture Pack")
        // After reopening, the button still reads Install, so the downloaded state outlives the
        // screen.
        assertEquals("Install", details.download.text.toString())
    }

    @Test
    fun installOpensThePlayStoreOrHandsTheFileToMinecraft() {
        start()
        val details = openDetails("More Ores")
        click(details.download)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { File(activity.getExternalFilesDir("More Ores"), "more_ores.mcaddon").isFile }

        // With no Minecraft package installed, this second click must start the Play Store page
        // for com.mojang.minecraftpe.
        click(details.download)
        var started: Intent? = null
        // nextStartedActivity removes one intent per call, so the found intent is kept in started.
        waitFor { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(Uri.parse("market://details?id=com.mojang.minecraftpe"), started!!.data)

        // Registers an enabled Minecraft package whose activity accepts ACTION_VIEW for
        // application/octet-stream, so the next click has a target.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.mojang.minecraftpe"
            applicationInfo = ApplicationInfo().apply { packageName = "com.mojang.minecraftpe"; enabled = true }
        })
        val game = ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity")
        shadowOf(activity.packageManager).addActivityIfNotPresent(game)
        shadowOf(activity.packageManager).addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/octet-stream")
        })
        // Now the click must hand the file over as a content URI from the app's file provider; the
        // space in "More Ores" becomes %20.
        click(details.download)
        waitFor { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("content://dim.barkinston.neopral.fileprovider/mods/More%20Ores/more_ores.mcaddon", started!!.data.toString())
        // Confirms that the intent resolves to the registered game activity.
        assertEquals(game, started!!.resolveActivity(activity.packageManager))
    }

    @Test
    fun loadingInsertsAllOnAnEmptyTableNothingAtTheFileCountElseOnlyNewTitles() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        SquareRepository.loading(app)
        assertEquals(titles, rows().map { it.title }.sorted())

        dao.delete(*rows().toTypedArray())
        // Case 2: three unrelated rows match the three catalogue files, so loading must add
        // nothing.
        dao.insert(SquareModel(title = "A"), SquareModel(title = "B"), SquareModel(title = "C"))
        SquareRepository.loading(app)
        assertEquals(listOf("A", "B", "C"), rows().map { it.title }.sorted())

        dao.delete(*rows().filter { it.title != "A" }.toTypedArray())
        // Case 3: with two rows, A and More Ores, loading adds only Dragon Mounts and Furniture
        // Pack and does not duplicate More Ores.
        dao.insert(SquareModel(title = "More Ores"))
        SquareRepository.loading(app)
        assertEquals(listOf("A") + titles, rows().map { it.title }.sorted())
    }

    @Test
    fun saveModInsertsAnUnknownIdAndUpdatesAKnownOne() = runBlocking {
        val mod = SquareModel(title = "New")
        // The first save inserts the new mod; the second, after the flag change, must update that
        // same row.
        SquareRepository.saveMod(mod)
        mod.favorite = true
        SquareRepository.saveMod(mod)
        // A single row equal to the changed mod shows the second save updated the row rather than
        // inserting another.
        assertEquals(listOf(mod), rows())
    }
}
