/*
 * Room DAO for square_list: suspend functions do one-shot reads and writes, while getLiveData is
 * re-run by Room whenever the table changes.
 */
package dim.barkinston.neopral.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import dim.barkinston.neopral.model.SquareModel

@Dao
interface SquareDao {

    @Query ("SELECT * FROM square_list")
    suspend fun getSquares():List<SquareModel>

    @Query ("SELECT * FROM square_list")
    fun getLiveData():LiveData<List<SquareModel>>

    @Query ("SELECT count(id) FROM square_list")
    /**
     * count(id) counts only rows whose id is not null.
     */
    suspend fun getCurrentCount():Int

    @Query ("SELECT * FROM square_list WHERE id = :id LIMIT 1")
    suspend fun findById(id:String):SquareModel

    /**
     * vararg lets one call write several rows at once.
     */
    @Insert
    suspend fun insert(vararg squareModel: SquareModel)

    @Delete
    suspend fun delete (vararg squareModel: SquareModel)

    @Update
    suspend fun update (vararg squareModel: SquareModel)
}
