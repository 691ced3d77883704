/*
 * Renders text into QR and CODE_128 bitmaps with ZXing, can save a QR image to the app's external
 * cache, and reads barcode text back from a bitmap. The short createQRCodeBitmap fills in the
 * charset, error-correction level, margin and colors from resources, then calls the full overload.
 * createQRCodeBitmapFile uses that result before writing it through BitmapUtils. Both encoders
 * turn the ZXing BitMatrix into a row-major ARGB pixel array and copy it into a new bitmap.
 * decodeQRCode gets its settings from hints() and retries with a second binarizer when the first
 * attempt fails.
 */
package com.jd.mca.util

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.jd.mca.JDApplication
import com.jd.mca.R
import com.jd.mca.api.log.LogUtils
import com.jd.mca.ext.BugReport
import java.io.File
import java.util.Hashtable

object QRCodeUtil {

    /**
     * 生成二维码图片并保存到缓存目录
     */
    fun createQRCodeBitmapFile(
        content: String?,
        width: Int,
        height: Int
    ): File? {
        val bitmap: Bitmap? = createQRCodeBitmap(content, width, height)
        // Null or empty content, or a failed encode, ends here with null and no file written.
        bitmap ?: return null
        //拼接格式 qr_image_220_220_时间戳.jpg
        val fileName =
            "qr_image_" + width + "_" + height + "_" + System.currentTimeMillis()
        // Because the millisecond time is part of the name, each call writes a new file rather
        // than replacing an earlier one of the same size; files go into a qrcode folder under the
        // external cache.
        val cacheDir: File? = JDApplication.getInstance().externalCacheDir
        val filePath = cacheDir?.absolutePath + "/qrcode"
        val fileDir = File(filePath)
        // mkdirs creates the qrcode folder and any missing parents on first use.
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        val fullPath = "$filePath/$fileName.jpg"
        LogUtils.print("System.out") { "filePath=$fullPath" }
        val bitmapFile = File(fullPath)
        BitmapUtils.saveBitmapFile(bitmap, bitmapFile)
        // Existence is checked after saving, so a failed write yields null instead of a File that
        // points nowhere.
        return if (bitmapFile.exists()) bitmapFile else null
    }

    /**
     * 根据输入的String，输出二维码bitmap
     */
    fun createQRCodeBitmap(content: String?, width: Int, height: Int): Bitmap? {
        content ?: return null
        // Null content stops above, and an empty string is rejected by the full overload. ZXing's
        // QR writer reads error-correction and margin hints through their string form, so "L" and
        // "0" select level L and a zero margin.
        return createQRCodeBitmap(
            content, width, height,
            "UTF-8", "L", "0",
            ResourcesCompat.getColor(JDApplication.getInstance().resources, R.color.black, null),
            ResourcesCompat.getColor(JDApplication.getInstance().resources, R.color.white, null)
        )
    }

    /**
     * 根据输入的String，输出条形码bitmap
     *
     * @param content
     * - 需要生成条码的原文
     * @param widthPix
     * - 条码图片的宽度像素
     * @param heightPix
     * - 条码图片的高度像素
     *
     * @return
     * -生成好的条码图片
     */
    fun createBarCodeBitmap(
        content: String,//  输入的String
        widthPix: Int, // image宽度
        heightPix: Int  // image高度
    ): Bitmap? {
        // Any exception other than WriterException in this block is caught by the outer handler
        // without logging, and the method then returns null.
        try {
            if (TextUtils.isEmpty(content)) {
                return null
            }
            // 配置参数
            val multiFormatWriter = MultiFormatWriter()
            val hints =
                HashMap<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hints[EncodeHintType.ERROR_CORRECTION] =
                ErrorCorrectionLevel.H
            hints[EncodeHintType.MARGIN] = "0"
            // 生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放
            try {
                val bitMatrix: BitMatrix = multiFormatWriter.encode(
                    content,
                    BarcodeFormat.CODE_128,
                    widthPix, heightPix, hints
                )
                // The array is row-major: pixel (x, y) sits at y * widthPix + x, so with widthPix
                // 300 the point (5, 2) lands at index 605.
                val pixels = IntArray(widthPix * heightPix)
                for (y in 0 until heightPix) {
                    for (x in 0 until widthPix) {
                        // Set modules get one fixed ARGB value and clear ones another, instead of
                        // the color resources the QR path uses.
                        if (bitMatrix[x, y]) {
                            pixels[y * widthPix + x] = -0x1000000
                        } else {
                            pixels[y * widthPix + x] = -0x1
                        }
                    }
                }
                val bitmap = Bitmap.createBitmap(
                    widthPix, heightPix,
                    Bitmap.Config.ARGB_8888
                )
                // The stride equals widthPix because each run of widthPix entries in the array is
                // exactly one bitmap row.
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
                return bitmap
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * 根据输入的String，输出二维码bitmap
     *
     * @param content
     * - 需要生成二维码的原文
     *
     * @param width
     * - 二维码图片的宽度像素
     *
     * @param height
     * - 二维码图片的高度像素
     *
     * @param character_set
     * - 设置二维码字符集
     *
     * @param error_correction
     * - 二维码纠错水平
     *
     * @param margin
     * - 二维码白边大小,取值范围0~4
     *
     * @param color_black
     * - 二维码黑色部分的颜色
     *
     * @param color_white
     * - 二维码白色部分的颜色
     *
     * @return
     * -生成好的二维码图片
     */
    fun createQRCodeBitmap(
        content: String?, width: Int, height: Int,
        character_set: String?, error_correction: String?, margin: String?,
        color_black: Int, color_white: Int
    ): Bitmap? {
        // Empty or null content yields null before any ZXing work is done.
        if (TextUtils.isEmpty(content)) {
            return null
        }
        // Only negative sizes are rejected here; other sizes are left to the encoder.
        if (width < 0 || height < 0) {
            return null
        }
        try {
            // Hashtable rejects null values, so each hint is put only when its argument is
            // non-empty; a missing hint leaves ZXing's own default.
            val hints =
                Hashtable<EncodeHintType, Any?>()
            // 【编码】对特殊内容进行编码
            if (!TextUtils.isEmpty(character_set)) {
                hints[EncodeHintType.CHARACTER_SET] = character_set
            }
            // 【容错级别】二维码本身提供了一定的纠错信息，因此我们在自己生成二维码时也可以加入纠错信息。
            // 有4个纠错级别：L（7%），M（15%），Q（25%），H（30%）
            // 选择 L 级别纠错时，即使丢失了7%的内容，同样能够完整识别。
            // 因此如果二维码的内容不长（短网址就是一个典型），那么可以考虑增加纠错级别，这样可以增加识别率
            if (!TextUtils.isEmpty(error_correction)) {
                hints[EncodeHintType.ERROR_CORRECTION] =
                    error_correction
            }
            // 【空白边距】二维码本身是带空白边距的，如果没有就需要自己补上，否则可能会识别不了
            if (!TextUtils.isEmpty(margin)) {
                hints[EncodeHintType.MARGIN] = margin
            }
            // 【生成二维码】生成二维码数据矩阵
            val qrCodeWriter = QRCodeWriter()
            // QRCodeWriter scales the code to the requested width and height and centers it, so
            // the matrix already has the final pixel size.
            val bitMatrix: BitMatrix =
                qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints)

            // 生成二维码数据矩数组
            val pixels = IntArray(width * height)
            // 数字信号的数组化
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix[x, y]) {
                        // A set matrix cell becomes color_black, otherwise color_white, with the
                        // same y * width + x indexing as the barcode path.
                        pixels[y * width + x] = color_black
                    } else {
                        pixels[y * width + x] = color_white
                    }
                }
            }
            // 生成二维码图片，格式ARGB8888
            val bitmap = Bitmap.createBitmap(
                width, height,
                Bitmap.Config.ARGB_8888
            )
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

            //返回
            return bitmap
        } catch (e: WriterException) {
            // Only WriterException is caught; any other exception from encoding or bitmap creation
            // reaches the caller.
            BugReport.throwable(e, "QRCodeUtil")
            e.printStackTrace()
        }
        return null
    }

    /**
     * 解析二维码(条码)内容
     */
    fun decodeQRCode(bitmap: Bitmap): String? {
        // The same hints table serves both decode attempts.
        val hints = hints()
        var source: LuminanceSource? = null
        return try {
            val width = bitmap.width
            val height = bitmap.height
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            // source is held in the outer variable so the retry can reuse it; it stays null if
            // reading the pixels failed, and then no retry is made.
            source = RGBLuminanceSource(width, height, pixels)
            val binaryBitmap = BinaryBitmap(
                HybridBinarizer(source)
            )
            val reader = MultiFormatReader()
            val result: Result = reader.decode(binaryBitmap, hints)
            result.text
        } catch (ex: Exception) {
            // The first failure is reported even when the retry below later succeeds.
            BugReport.throwable(ex, "QRCodeUtil")
            ex.printStackTrace()
            // 混合二值化识别失败时改用全局直方图二值化重试
            if (source != null) {
                try {
                    // The retry thresholds the whole image from one luminance histogram instead of
                    // HybridBinarizer's local blocks; if it fails, any Throwable is caught and the
                    // result is null.
                    val binaryBitmap =
                        BinaryBitmap(GlobalHistogramBinarizer(source))
                    val reader = MultiFormatReader()
                    val result: Result = reader.decode(binaryBitmap, hints)
                    result.text
                } catch (ex2: Throwable) {
                    BugReport.throwable(ex2, "QRCodeUtil")
                    ex2.printStackTrace()
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * 设置扫描信息
     */
    private fun hints(): Hashtable<DecodeHintType, Any> {
        // A new table is built on every call. POSSIBLE_FORMATS lists 17 formats, so
        // MultiFormatReader tries each of them. ZXing readers only test whether the TRY_HARDER key
        // is present, so the value stored under it does not select a format.
        val hints =
            Hashtable<DecodeHintType, Any>()
        val allFormats: MutableCollection<BarcodeFormat> =
            ArrayList()
        allFormats.add(BarcodeFormat.AZTEC)
        allFormats.add(BarcodeFormat.CODABAR)
        allFormats.add(BarcodeFormat.CODE_39)
        allFormats.add(BarcodeFormat.CODE_93)
        allFormats.add(BarcodeFormat.CODE_128)
        allFormats.add(BarcodeFormat.DATA_MATRIX)
        allFormats.add(BarcodeFormat.EAN_8)
        allFormats.add(BarcodeFormat.EAN_13)
        allFormats.add(BarcodeFormat.ITF)
        allFormats.add(BarcodeFormat.MAXICODE)
        allFormats.add(BarcodeFormat.PDF_417)
        allFormats.add(BarcodeFormat.QR_CODE)
        allFormats.add(BarcodeFormat.RSS_14)
        allFormats.add(BarcodeFormat.RSS_EXPANDED)
        allFormats.add(BarcodeFormat.UPC_A)
        allFormats.add(BarcodeFormat.UPC_E)
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION)
        hints[DecodeHintType.TRY_HARDER] = BarcodeFormat.QR_CODE
        hints[DecodeHintType.POSSIBLE_FORMATS] = allFormats
        // Tells ZXing to read byte-mode content as UTF-8, the same charset the QR encoders here
        // use by default.
        hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
        return hints
    }
}
