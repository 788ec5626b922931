/*
 * Room database for the SquareModel table; the companion instance stays null until initialization
 * runs with a Context.
 */
package dim.barkinston.neopral.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dim.barkinston.neopral.model.SquareModel

@Database (entities = [SquareModel::class], version = 1)
abstract class SquareBase:RoomDatabase() {
    abstract fun squareDao(): SquareDao
    companion object{
        var instance: SquareBase? = null
        /**
         * Each call builds a new square_db handle and replaces instance.
         */
        fun initialization(cntxt:Context){
            instance = Room.databaseBuilder(
                cntxt,SquareBase::class.java, "square_db").
                build()
        }
    }
}
