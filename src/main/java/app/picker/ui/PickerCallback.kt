package app.picker.ui

import androidx.lifecycle.viewModelScope

import app.util.wrapAsList

import com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerViewModel

import kotlinx.coroutines.launch

class PickerCallback(private val model: MediaPickerViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (kind) {
            // Kind 0 deletes folders and any other kind deletes videos. Each call launches its own coroutine, so
            // calls don't wait for one another.
            0 -> p1.wrapAsList().let { list -> model.viewModelScope.launch { model.deleteFolders(list) } }
            else -> p1.wrapAsList().let { list -> model.viewModelScope.launch { model.deleteVideos(list) } }
        }
    }
}
