/*
 * Data-binding adapters that let layout attributes set images: a boolean picks one of two
 * drawables for an ImageView, and a file name is turned into an image by the util helpers. The
 * ImageView adapters hand their value to Coil's shared image loader, which fills the view
 * asynchronously, while the background adapter assigns its drawable directly.
 */
package dim.barkinston.neopral.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import dim.barkinston.neopral.R
import dim.barkinston.neopral.util.getBitMap
import dim.barkinston.neopral.util.getImgFromSrc

@BindingAdapter("setFavoriteImg")
fun setFavoriteImgBinding(imageView: ImageView, favorite: Boolean) {
    // True shows R.drawable.love and false shows R.drawable.unblove; the two branches are
    // otherwise the same.
    if (favorite) {
        val drawable = ContextCompat.getDrawable(imageView.context, R.drawable.love)
        val imgLoader = Coil.imageLoader(imageView.context)
        imgLoader.enqueue(ImageRequest.Builder(imageView.context)
            .data(drawable)
            .target(imageView)
            .build())
    } else {
        val drawable = ContextCompat.getDrawable(imageView.context, R.drawable.unblove)
        val imgLoader = Coil.imageLoader(imageView.context)
        imgLoader.enqueue(ImageRequest.Builder(imageView.context)
            .data(drawable)
            .target(imageView)
            .build())
    }
}
@BindingAdapter("loadImage")
fun loadImageBinding(imageView: ImageView, fileName:String){
    // The bitmap from getBitMap becomes Coil's request data, so the view updates after this call
    // returns.
    val data = getBitMap(imageView.context, fileName)
    val imgLoader = Coil.imageLoader(imageView.context)
    imgLoader.enqueue(ImageRequest.Builder(imageView.context)
        .data(data)
        .target(imageView)
        .build())
}
@BindingAdapter("setBackground")
fun setBackgroundBinding(constraintLayout: ConstraintLayout, fileName:String){
    // No Coil request here: the drawable is set at once on the layout.
    constraintLayout.background = getImgFromSrc(constraintLayout.context, fileName)
}
