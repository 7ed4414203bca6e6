/*
 * Tracks a voice-input toggle and runs one MediaRecorder session at a time, writing AAC audio to
 * an .m4a file. startRecording creates the file and recorder and notes the start time.
 * stopRecording or cancelRecording ends the session and either returns the path with whole seconds
 * or deletes the file. onCleared releases any recorder still open.
 */
package com.alronor.emotionvalue.viewmodel

import android.media.MediaRecorder
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import java.io.File

/**
 * 语音输入相关状态管理。
 */
class ChatVoiceViewModel : ViewModel() {

    companion object {
        private const val TAG = "ChatVoiceViewModel"
        /**
         * Recordings shorter than this are discarded by stopRecording.
         */
        private const val MIN_RECORD_DURATION_MS = 800L
    }

    data class VoiceRecordResult(
        val filePath: String,
        val durationSec: Int
    )

    private val _isVoiceInputMode = MutableLiveData(false)
    val isVoiceInputMode: LiveData<Boolean> = _isVoiceInputMode

    private val _isRecording = MutableLiveData(false)
    val isRecording: LiveData<Boolean> = _isRecording

    private var recorder: MediaRecorder? = null
    private var recordFilePath: String = ""
    private var recordStartAt: Long = 0L

    fun toggleVoiceInputMode() {
        _isVoiceInputMode.value = !(_isVoiceInputMode.value ?: false)
    }

    fun setVoiceInputMode(isVoiceMode: Boolean) {
        _isVoiceInputMode.value = isVoiceMode
    }

    fun cancelRecording() {
        stopRecording(cancel = true)
    }

    fun startRecording(outputDir: File): Boolean {
        return try {
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }
            // The millisecond timestamp gives each start its own file name.
            val outputFile = File(outputDir, "voice_${System.currentTimeMillis()}.m4a")
            recordFilePath = outputFile.absolutePath

            recorder?.release()
            recorder = MediaRecorder()
            // MediaRecorder needs this order: source, format, encoder settings, output, prepare,
            // start; a wrong order throws and is caught below.
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(16000)
                setAudioEncodingBitRate(64000)
                setOutputFile(recordFilePath)
                prepare()
                start()
            }
            recordStartAt = SystemClock.elapsedRealtime()
            // postValue delivers on the main thread later, so observers may see true only after
            // this returns.
            _isRecording.postValue(true)
            true
        } catch (e: Exception) {
            LogUtils.e(TAG, "startRecording failed: ${e.message}")
            cleanupRecorder()
            false
        }
    }

    fun stopRecording(cancel: Boolean): VoiceRecordResult? {
        val r = recorder ?: return null
        // Elapsed time is taken before stop, so the time stop itself takes is not counted.
        val duration = SystemClock.elapsedRealtime() - recordStartAt
        return try {
            r.stop()
            r.release()
            recorder = null
            _isRecording.postValue(false)
            // Example: 1500 ms with no cancel is kept; 700 ms, or any cancel, deletes the file and
            // returns null.
            val valid = !cancel && duration >= MIN_RECORD_DURATION_MS
            if (!valid) {
                deleteRecordFile()
                null
            } else {
                // Integer division truncates: 2999 ms gives 2, and 800 ms gives 0, which is raised
                // to 1.
                VoiceRecordResult(recordFilePath, (duration / 1000L).toInt().coerceAtLeast(1))
            }
        } catch (e: Exception) {
            // MediaRecorder.stop throws when no audio data was captured; the recorder and the file
            // are then discarded.
            LogUtils.e(TAG, "stopRecording failed: ${e.message}")
            cleanupRecorder()
            deleteRecordFile()
            null
        }
    }

    override fun onCleared() {
        super.onCleared()
        cleanupRecorder()
    }

    /**
     * Errors from reset or release are swallowed, so the reference and the recording flag are
     * cleared whatever state the recorder was in.
     */
    private fun cleanupRecorder() {
        try {
            recorder?.reset()
            recorder?.release()
        } catch (_: Exception) {
            // ignore
        }
        recorder = null
        _isRecording.postValue(false)
    }

    private fun deleteRecordFile() {
        runCatching {
            if (recordFilePath.isNotBlank()) {
                val file = File(recordFilePath)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
        recordFilePath = ""
    }
}
