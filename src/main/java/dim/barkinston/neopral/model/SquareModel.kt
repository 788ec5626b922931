/*
 * Room entity for the square_list table whose title, description, image and file come from JSON
 * keys prefixed hos_, and which data-binding views observe through its Bindable getters.
 */
package dim.barkinston.neopral.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.UUID

@Entity(tableName = "square_list")
data class SquareModel(
  @PrimaryKey var id: String = UUID.randomUUID().toString(),
  @get:Bindable @SerializedName("hos_title") var title: String = "",
  @get:Bindable @SerializedName("hos_description") var description: String = "",
  @get:Bindable @SerializedName("hos_image") var image: String = "",
  @SerializedName("hos_file") var file: String = "",
  @get:Bindable var favorite: Boolean = false,
  var downloaded: Boolean = false
) : Serializable, BaseObservable() {

  fun updateFavorite() {
    favorite = !favorite
    // notifyChange refreshes every bound property, not just favorite, so bound views redraw at
    // once.
    notifyChange()
  }
}
