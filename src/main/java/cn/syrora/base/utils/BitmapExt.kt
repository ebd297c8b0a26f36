/*
 * Decodes images from a file path or Base64 text into bitmaps scaled down by a sample size,
 * encodes bitmaps as Base64 JPEG, and flattens transparency onto white. Both decoders go through
 * decodeCompressBitmap, which runs the given decode lambda twice on one Options object: first to
 * read only the dimensions, then to decode with the sample size that computeSize picks from them.
 * loadBitmapFromPath wraps this in a Single on the IO scheduler and turns a null result into an
 * error.
 */
package cn.syrora.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import cn.syrora.base.exceptions.YzException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream

/**
 * Description:位图操作扩展
 */

@SuppressLint("StaticFieldLeak")
var context: Context? = null

/**
 * 加载指定路径上的图片，读取失败时发出错误
 *
 * 返回的是 [Single] 对象，可指定订阅线程和结果接收线程
 */
fun loadBitmapFromPath(path: String): Single<Bitmap> {
    // Nothing is decoded until subscription, and the work then runs on the IO scheduler; the
    // thread that receives the result is left to the caller.
    return Single.create<Bitmap> { emitter ->
        val bitmap: Bitmap? = decodeCompressBitmap {
            BitmapFactory.decodeFile(path, this)
        }
        // A null from BitmapFactory means the file could not be decoded; it is reported as
        // YzException with code -4.
        if (bitmap == null)
            emitter.onError(YzException(-4, "读取图片失败，路径：$path"))
        else
            emitter.onSuccess(bitmap)
    }.subscribeOn(Schedulers.io())
}

/**
 * 指定加载图片规模，通过 [transformer] 优化加载大图
 */
private fun decodeCompressBitmap(transformer: BitmapFactory.Options.() -> Bitmap?): Bitmap? {
    val options = BitmapFactory.Options()
    // In this pass BitmapFactory fills only outWidth and outHeight and returns null, so no pixel
    // memory is allocated.
    options.inJustDecodeBounds = true
    options.inSampleSize = 1
    options.transformer()
    val size = computeSize(options.outWidth, options.outHeight)
    // Clearing the flag is required, or the second pass would also return null.
    options.inJustDecodeBounds = false
    options.inSampleSize = size
    return options.transformer()
}

/**
 * 图片转Base64
 */
fun Bitmap?.toBase64String(): String? = this?.let {
    val baos = ByteArrayOutputStream()
    // JPEG at quality 60 discards alpha and some detail, so decoding the string back does not give
    // the same pixels.
    it.compress(Bitmap.CompressFormat.JPEG, 60, baos)
    android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.DEFAULT)
}

/**
 * Base64转图片
 */
fun base64ToBitmap(base64: String?): Bitmap? = base64?.let {
    decodeCompressBitmap {
        // The Base64 text is decoded again on each of the two passes, because the lambda runs
        // twice.
        val bytes = android.util.Base64.decode(it, android.util.Base64.DEFAULT);
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, this);
    }
}

/**
 * 将带透明度的像素与白色背景混合
 *
 * @param bmp 位图
 * @return 新位图
 */
fun changeColor(bmp: Bitmap?): Bitmap? {
    if (bmp == null) {
        return null
    }
    val w = bmp.width
    val h = bmp.height
    // Pixels are stored row by row, so index i equals y * w + x, which matches the row stride w
    // that createBitmap reads.
    val pix = IntArray(w * h)
    var i = 0
    var y = 0
    while (y < h) {
        for (x in 0 until w) {
            // 获得像素的颜色并与白色混合
            val color = getMixtureWhite(bmp.getPixel(x, y))
            pix[i++] = color
        }
        y++
    }

    return Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888)
}

private fun getMixtureWhite(color: Int): Int {
    // 获取alpha值
    val alpha = Color.alpha(color)
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    return Color.rgb(
        getSingleMixtureWhite(red, alpha),
        getSingleMixtureWhite(green, alpha), getSingleMixtureWhite(blue, alpha)
    )
}

private fun getSingleMixtureWhite(color: Int, alpha: Int): Int {
    // Blends the channel over white: red 200 at alpha 128 gives 200*128/255 = 100, plus 127, for
    // 227; alpha 0 gives 255 and alpha 255 keeps the channel.
    var result = color * alpha / 255 + 255 - alpha
    if (result > 255) {
        result = 255
    }
    return result
}

private fun computeSize(srcWidth: Int, srcHeight: Int): Int {
    var srcWidth = srcWidth
    var srcHeight = srcHeight

    srcWidth = if (srcWidth % 2 == 1) srcWidth + 1 else srcWidth
    srcHeight = if (srcHeight % 2 == 1) srcHeight + 1 else srcHeight

    val longSide = Math.max(srcWidth, srcHeight)
    val shortSide = Math.min(srcWidth, srcHeight)

    // Aspect ratio in (0, 1]; for example, 3000x4000 gives 0.75 and longSide 4000, so the sample
    // size is 2, while 1080x1920 gives exactly 0.5625 and takes the next branch, giving 1920/1280
    // = 1.
    val scale = shortSide.toFloat() / longSide
    if (scale <= 1 && scale > 0.5625) {
        if (longSide < 1664) {
            return 1
        } else if (longSide < 4990) {
            return 2
        } else if (longSide in 4991..10239) {
            return 4
        } else {
            return when (longSide / 1280) {
                0 -> 1
                else -> longSide / 1280
            }
        }
    } else if (scale <= 0.5625 && scale > 0.5) {
        return when (longSide / 1280) {
            0 -> 1
            else -> longSide / 1280
        }
    } else {
        // For ratios of 0.5 or less, this equals ceil(shortSide / 1280); for example, 1000x3000
        // gives ceil(0.78) = 1.
        return Math.ceil((longSide / (1280.0 / scale))).toInt()
    }
}
