/*
 * An AppCompatImageView that routes URI and resource loads through Glide with one RequestOptions
 * built from XML attributes at construction. The options apply a centre crop, then an optional
 * circle crop, blur and rounded corners, plus placeholder, error and fallback images. A drawable
 * given in XML is loaded right away, and a GIF resource is queued with post.
 */
package cn.syrora.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.support.annotation.DrawableRes
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.util.AttributeSet

import cn.syrora.base.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

open class SimpleImageView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) :
        AppCompatImageView(context, attrs, defStyleAttr) {
    private var imageRadius = 0
    private var imageVague = 0
    private var imageSrc = 0
    private var imageErrorSrc = 0
    private var imageIsOval = false
    private var gifResId = 0
    private lateinit var requestOptions: RequestOptions

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SimpleImageView).run {
            imageRadius = getDimensionPixelSize(R.styleable.SimpleImageView_imageRadius, 0)
            imageVague = getInt(R.styleable.SimpleImageView_imageVague, 0)
            imageSrc = getResourceId(R.styleable.SimpleImageView_imageSrc, 0)
            imageErrorSrc = getResourceId(R.styleable.SimpleImageView_imageErrorSrc, 0)
            imageIsOval = getBoolean(R.styleable.SimpleImageView_imageIsOval, false)
            gifResId = getResourceId(R.styleable.SimpleImageView_gifSrc, 0)
            recycle()
        }

        // Transformations run in list order, so CenterCrop always comes first and the rounded
        // corners, when set, are applied last.
        val transforms = mutableListOf<Transformation<Bitmap>>(CenterCrop())

        if (imageIsOval) {
            transforms.add(CircleCrop())
        }
        if (imageVague > 0) {
            transforms.add(BlurTransformation(imageVague, 1))
        }
        if (imageRadius > 0) {
            transforms.add(RoundedCornersTransformation(imageRadius, 0, RoundedCornersTransformation.CornerType.ALL))
        }
        // imageSrc serves as both the placeholder and the fallback shown for a null model.
        requestOptions = RequestOptions().transform(MultiTransformation(transforms))
                .placeholder(imageSrc)
                .error(imageErrorSrc)
                .fallback(imageSrc)

        // requestOptions must be assigned before this call, because setImageResource applies it.
        if (imageSrc > 0) {
            setImageRes(imageSrc)
        }

        // gif 资源通过 post 延后加载
        if (gifResId != 0) {
            // The GIF request skips requestOptions and runs from the message queue after
            // construction, loading into this view.
            post {
                Glide.with(context)
                        .asGif()
                        .load(gifResId)
                        .into(this@SimpleImageView)
            }
        }
    }

    override fun setImageURI(uri: Uri?) {
        Glide.with(this).load(uri).apply(requestOptions).into(this)
    }

    override fun setImageResource(resId: Int) {
        Glide.with(this).load(resId).apply(requestOptions).into(this)
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // Bitmaps load without requestOptions, so no crop, blur or placeholder applies to them.
        Glide.with(this).load(bm).into(this)
    }

    fun setImageRes(@DrawableRes resId: Int) {
        // Ids of 0 or below are ignored, and the current image stays.
        if (resId > 0) {
            this.setImageResource(resId)
        }
    }

    fun setImageUrl(url: String?) {
        // Null or empty strings are ignored. Anything else is parsed as a URI and loaded through
        // setImageURI above.
        if (!TextUtils.isEmpty(url))
            this.setImageURI(Uri.parse(url))
    }
}
