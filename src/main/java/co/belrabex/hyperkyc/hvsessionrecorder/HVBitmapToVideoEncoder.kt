package co.belrabex.hyperkyc.hvsessionrecorder

import co.belrabex.hyperkyc.utils.isAndroid8Plus
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import co.belrabex.hyperlogger.HyperLogger.Level
import android.app.Application
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.util.Log
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HVBitmapToVideoEncoder(private val mCallback: IBitmapToVideoEncoderCallback) {

    private lateinit var mediaCodec: MediaCodec
    private lateinit var mediaMuxer: MediaMuxer

    private var mGenerateIndex = 0
    private var mTrackIndex: Int = 0
    private var isStarted = false
    private var mNoMoreFrames = false

    private var mEncodeQueue = ConcurrentLinkedQueue<Bitmap?>()
    private val mFrameSync: Any = Any()
    private var mNewFrameLatch: CountDownLatch = CountDownLatch(0)
    private var mOutputFile: File? = null

    /**
     * The presentation time should increase by a fixed amount every frame.
     * Presentation Time = Frame Index * (1000000 / frame rate)
     */
    private fun computePresentationTime(frameIndex: Long): Long {
        logDebug("computePresentationTime() called with: frameIndex = $frameIndex")
        // Multiplying before dividing keeps precision. At 8 fps, frame 3 gives 3 * 1000000 / 8 =
        // 375000 µs; at 5 fps it gives 600000 µs.
        return frameIndex * 1000000 / FRAME_RATE
    }

    internal fun encode() {
        logDebug("encode() called")
        // Runs until stopEncoding() has set mNoMoreFrames and the queue is drained, so frames
        // queued before the stop are still encoded.
        while (!mNoMoreFrames || mEncodeQueue.size != 0) {
            var bitmap = mEncodeQueue.poll()
            // if no bitmap in queue, wait
            if (bitmap == null) {
                // A fresh latch is published under mFrameSync so that queueFrame() and
                // stopEncoding() count down the one this thread is waiting on.
                val latch = CountDownLatch(1)
                synchronized(mFrameSync) { mNewFrameLatch = latch }
                try {
                    latch.await()
                } catch (e: Throwable) {
                    logNative(Level.ERROR, "encode() ${e.message}")
                }
                bitmap = mEncodeQueue.poll()
            }
            // Still null after a wake-up from stopEncoding(); continuing re-checks the loop
            // condition so the loop can end.
            if (bitmap == null) {
                continue
            }

            val data: ByteArray = getNV21(bitmap!!.width, bitmap!!.height, bitmap!!)
            bitmap!!.recycle() // frees memory for garbage collector in android

            // Pass the frame (converted to a byte array) to MediaCodec: wait for a free input buffer,
            // write the frame data into it and queue it back to the codec
            val inputBufferId: Int = mediaCodec.dequeueInputBuffer(500000)
            // Presentation Time = Frame Index * (1000000 / frame rate)
            val presentationTime: Long = computePresentationTime(mGenerateIndex.toLong())
            // If no input buffer frees up within 500 ms, the frame is dropped and mGenerateIndex
            // is not advanced, so timestamps stay contiguous.
            if (inputBufferId >= 0) {
                val inputBuffer: ByteBuffer? = mediaCodec.getInputBuffer(inputBufferId)
                inputBuffer?.clear()
                inputBuffer?.put(data)
                mediaCodec.queueInputBuffer(inputBufferId, 0, data.size, presentationTime, 0)
                mGenerateIndex++
            }
            // Wait for encoded output, hand it to the muxer and return the buffer to the codec
            val bufferInfo = MediaCodec.BufferInfo()
            // Only one output buffer is drained per input frame, with the same 500 ms timeout.
            var outputBufferId: Int = mediaCodec.dequeueOutputBuffer(bufferInfo, 500000)
            if (outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available yet
                logNative(Level.ERROR, "encode() No output from encoder available")
            } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                val newFormat: MediaFormat = mediaCodec.outputFormat
                // should happen before receiving buffers, and should only happen once
                mTrackIndex = mediaMuxer.addTrack(newFormat)
                mediaMuxer.start()
            } else if (outputBufferId < 0) {
                // let's ignore it
                logNative(Level.ERROR, "encode() Unexpected result from encoder.dequeueOutputBuffer: $outputBufferId")
            } else {
                if (bufferInfo.size != 0) {
                    val encoderOutputBuffer: ByteBuffer? = mediaCodec.getOutputBuffer(outputBufferId)
                    if (encoderOutputBuffer == null) {
                        logNative(Level.ERROR, "encode() encoderOutputBuffer $outputBufferId was null")
                    } else {
                        // Restricts the buffer to the valid encoded bytes described by bufferInfo.
                        encoderOutputBuffer.position(bufferInfo.offset)
                        encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                        mediaMuxer.writeSampleData(mTrackIndex, encoderOutputBuffer, bufferInfo)
                        mediaCodec.releaseOutputBuffer(outputBufferId, false)
                    }
                }
            }
        }
        release()
        // Called on the IO dispatcher, even if release() failed part way.
        mCallback.onEncodingComplete(mOutputFile)
    }

    private fun encodeYUV420SP(yuv420sp: ByteArray, argb: IntArray, width: Int, height: Int) {
        logDebug("encodeYUV420SP() called with: yuv420sp = $yuv420sp, argb = $argb, width = $width, height = $height")
        // The Y plane fills the first width*height bytes and interleaved chroma follows. For
        // 640x480 that is 307200 Y bytes plus 153600 chroma bytes.
        val frameSize = width * height
        var yIndex = 0
        var uvIndex = frameSize
        var R: Int
        var G: Int
        var B: Int
        var Y: Int
        var U: Int
        var V: Int
        var index = 0
        for (j in 0 until height) {
            for (i in 0 until width) {
                // `and` and `shr` apply left to right, so each channel is masked and then shifted.
                // Alpha is ignored.
                R = argb[index] and 0xff0000 shr 16
                G = argb[index] and 0xff00 shr 8
                B = argb[index] and 0x0000ff shr 0
                // Integer BT.601 conversion to studio range, where Y is 16..235 and U/V are
                // centred on 128.
                Y = (66 * R + 129 * G + 25 * B + 128 shr 8) + 16
                U = (-38 * R - 74 * G + 112 * B + 128 shr 8) + 128
                V = (112 * R - 94 * G - 18 * B + 128 shr 8) + 128
                // Clamped to 0..255 before narrowing to a byte.
                yuv420sp[yIndex++] = (if (Y < 0) 0 else if (Y > 255) 255 else Y).toByte()
                // One chroma pair is written per 2x2 block, at even rows and even pixel indexes.
                if (j % 2 == 0 && index % 2 == 0) {
                    // Chroma is written U then V, the order used by COLOR_FormatYUV420SemiPlanar.
                    yuv420sp[uvIndex++] = (if (U < 0) 0 else if (U > 255) 255 else U).toByte()
                    yuv420sp[uvIndex++] = (if (V < 0) 0 else if (V > 255) 255 else V).toByte()
                }
                index++
            }
        }
    }

    private fun getNV21(inputWidth: Int, inputHeight: Int, scaled: Bitmap): ByteArray {
        logDebug("getNV21() called with: inputWidth = $inputWidth, inputHeight = $inputHeight, scaled = $scaled")
        val argb = IntArray(inputWidth * inputHeight)
        scaled.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight)
        // Chroma size is rounded up for odd dimensions. A 5x3 bitmap gives 15 + 2*2*3 = 27 bytes.
        val yuv420sp = ByteArray(inputWidth * inputHeight + 2 * Math.ceil(inputHeight / 2.0)
            .toInt() * Math.ceil(inputWidth / 2.0).toInt())
        encodeYUV420SP(yuv420sp, argb, inputWidth, inputHeight)
        scaled.recycle()
        return yuv420sp
    }

    private fun release() {
        logDebug("release() called")
        try {
            // The codec is stopped before the muxer. Any exception skips the remaining steps and
            // is only logged.
            mediaCodec.stop()
            mediaCodec.release()
            logDebug("release() RELEASE CODEC")
            mediaMuxer.stop()
            mediaMuxer.release()
            logDebug("release() RELEASE MUXER")
            // A latch with count 0 makes later countDown checks in queueFrame() and stopEncoding()
            // no-ops.
            mNewFrameLatch = CountDownLatch(0)
        } catch (e: Throwable) {
            logNative(Level.ERROR, "release() ${e.message}")
        }
    }

    /**
     * Returns true while encoding has started and frames are still accepted
     */
    internal fun isEncodingStarted(): Boolean = isStarted && !mNoMoreFrames

    /**
     * Stops encoding the list of images which were passed
     */
    internal fun stopEncoding() {
        logDebug("stopEncoding() called")
        // Does nothing if encoding never started.
        if (!isStarted) return
        mNoMoreFrames = true
        synchronized(mFrameSync) {
            // Wakes an encoder waiting for a frame so it can see mNoMoreFrames.
            if (mNewFrameLatch!!.count > 0) {
                mNewFrameLatch!!.countDown()
            }
        }
    }

    /**
     * Adds a frame to the encoding queue and wakes up the encoder if it is waiting for one
     */
    internal fun queueFrame(bitmap: Bitmap?) {
        logDebug("queueFrame() called with: bitmap = $bitmap")
        // Frames are rejected until startEncoding() has fully succeeded.
        if (!isStarted) {
            logNative(Level.ERROR, "Failed to queue frame. Encoding not started")
            return
        }
        // ConcurrentLinkedQueue rejects null elements, so a null bitmap throws
        // NullPointerException here.
        mEncodeQueue.add(bitmap)
        synchronized(mFrameSync) {
            if (mNewFrameLatch.count > 0) {
                mNewFrameLatch.countDown()
            }
        }
    }

    /**
     * A valid instance of Encoder is obtained for video/avc encoding
     */
    internal fun startEncoding(width: Int, height: Int, outputFile: File, lifecycleScope: CoroutineScope) {
        logDebug("startEncoding() called with: width = $width, height = $height, outputFile = $outputFile, lifecycleScope = $lifecycleScope")

        // Frame dimensions are rounded down to even values
        mWidth = width / 2 * 2
        mHeight = height / 2 * 2

        mOutputFile = outputFile

        val destinationPath: String
        try {
            destinationPath = outputFile.canonicalPath
        } catch (e: IOException) {
            logNative(Level.ERROR, "startEncoding() ${e.message}")
            // Every early return leaves isStarted false. Frames are then rejected and
            // onEncodingComplete is never called.
            return
        }

        // Find an encoder for MIME_TYPE and create the MediaCodec instance from it
        val codecInfo = selectCodec()
        if (codecInfo == null) {
            logNative(Level.ERROR, "startEncoding() Unable to find an appropriate codec for $MIME_TYPE")
            return
        }
        mediaCodec = try {
            MediaCodec.createByCodecName(codecInfo.name)
        } catch (e: IOException) {
            logNative(Level.ERROR, "startEncoding() ${e.message}")
            return
        }
        val mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight)
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE)
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE)
        mediaFormat.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
        )
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL)
        mediaFormat.setLong(MediaFormat.KEY_MAX_INPUT_SIZE, Long.MAX_VALUE)
        mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        // Starting the MediaCodec instance
        mediaCodec.start()
        // In the above lines, the encoder is set to the encoding state
        try {
            mediaMuxer = MediaMuxer(destinationPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: IOException) {
            logNative(Level.ERROR, "startEncoding() ${e.message}")
            return
        }
        isStarted = true

        // Encode the queued frames on the IO dispatcher
        lifecycleScope.launch(Dispatchers.Main) {
            // encode() blocks on the latch and on codec timeouts, so it runs on IO rather than
            // Main.
            withContext(Dispatchers.IO) { encode() }
        }
    }

    companion object {
        // Necessary constants
        private const val MIME_TYPE = "video/avc" // H.264 Advanced Video Coding

        private const val I_FRAME_INTERVAL = 1 // Time interval (in seconds) between I-frames

        /**
         * Returns the first codec capable of encoding the specified MIME type, or null if no
         * match was found.
         */
        private fun selectCodec(): MediaCodecInfo? {
            logDebug("selectCodec() called")
            val numCodecs = MediaCodecList.getCodecCount()
            (0 until numCodecs).forEach { i ->
                val codecInfo = MediaCodecList.getCodecInfoAt(i)
                // Decoders are skipped. The first encoder listing MIME_TYPE, compared
                // case-insensitively, is returned.
                if (!codecInfo.isEncoder) {
                    return@forEach
                }
                codecInfo.supportedTypes.forEach { type ->
                    if (type.equals(MIME_TYPE, ignoreCase = true)) {
                        // Non-local return from selectCodec() through the inline forEach.
                        return codecInfo
                    }
                }
            }
            return null
        }

        /**
         * 8 fps on Android 8+, else 5 fps. This also sets the presentation-time step, 125000 µs or
         * 200000 µs.
         */
        private val FRAME_RATE = if (isAndroid8Plus) 8 else 5 // Frame rate of merging images (8 fps on Android 8+, else 5 fps)
        private var mWidth = 0
        private var mHeight = 0

        // bitrates are in bits per second (as per the encoder)
        private const val BIT_RATE = 1000000 // 1 Mbps
    }

    interface IBitmapToVideoEncoderCallback {
        fun onEncodingComplete(outputFile: File?)
    }
}

/**
 * Logs [message] through HyperLogger and, for debug builds of matching packages, to logcat
 */
private inline fun <reified T : Any> T.logNative(level: Level, message: String?) {
    // Always sent to HyperLogger. Logcat output follows only for non-release debug builds.
    HyperLogger.getInstance().log(level, "${logTag<T>()} - ${message ?: "null "} ")
    if (isRelease()) return
    // If the reflective lookup fails, the name is empty and nothing goes to logcat.
    val packageName = runCatching {
        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
            .invoke(null) as Application).packageName
    }.getOrDefault("")
    if (isDebug() && packageName.contains("co.belrabex")) {
        val priority = if (level == Level.ERROR) Log.ERROR else Log.DEBUG
        Log.println(priority, logTag<T>(), (message ?: "null ") + " ")
    }
}

private inline fun <reified T : Any> T.logDebug(message: String?) {
    logNative(Level.DEBUG, message)
}

/**
 * Builds the log tag from the calling class, falling back to the receiver's class name
 */
private inline fun <reified T : Any> logTag(): String {
    // Because the function is inline, the first stack frame belongs to the calling class.
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: T::class.java.canonicalName ?: "N/A"
    // ANON_CLASS_PATTERN matches are stripped from the tag.
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }
    // Shorten the tag to 23 characters below API 26
    if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
        tag = tag.substring(0, 23)
    }
    return tag
}
