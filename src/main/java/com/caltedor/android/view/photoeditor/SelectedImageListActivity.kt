/*
 * Hosts PhotoEditFragment for a list of image paths passed in the "_images" extra, and finishes
 * when that list is null or empty. The paths are stored in PhotoEditViewModel.photos, whose
 * changes go to an ObserverDispatcher. The back and save buttons share ButtonClickListener, told
 * apart by the codes 0 and 1. When an edit screen returns with request code 9 and reports an
 * edited image, the path at the selected position is replaced.
 */
package com.caltedor.android.view.photoeditor

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.base.ObserverDispatcher
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.ThemeCollection
import photoedit.ButtonClickListener
import app.photoedit.PhotoEditFragment
import app.photoedit.PhotoEditViewModel

class SelectedImageListActivity : ThemeActivity() {
    companion object {
        const val INITIAL_CODE = 0
    }

    override fun getMode(): Int =
        ThemeCollection.ThemeData.MODE_VIEW

    lateinit var viewModel: PhotoEditViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_images)

        // viewModelFactory is not declared here, so it comes from the superclass.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(PhotoEditViewModel::class.java)

        // finish() does not end onCreate, so the fragment and listeners below are still set up
        // before the activity closes.
        intent.getStringArrayListExtra("_images")?.let {
            if (it.isNotEmpty()) {
                viewModel.photos.value = it
            } else {
                finish()
            }
        } ?: finish()

        supportFragmentManager.beginTransaction().replace(
            R.id.fragmentContainer,
            PhotoEditFragment()
        ).commit()

        findViewById<ImageView>(R.id.btnback).setOnClickListener(ButtonClickListener(this, 0))
        findViewById<AppCompatTextView>(R.id.saveImages).setOnClickListener(ButtonClickListener(this, 1))


        viewModel.photos.observe(this, ObserverDispatcher(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 9) {
            // A missing path becomes "", which is only stored if the image is also reported as
            // edited.
            val outputFilePath = data?.getStringExtra("output_path") ?: ""
            val isImageEdited = data?.getBooleanExtra("is_image_edited", false) ?: false

            if (isImageEdited) {
                // Nothing changes unless a position is selected; for photos [a, b, c], position 1
                // and output x, the list becomes [a, x, c].
                viewModel.selectedPosition.value?.let { selectedPos ->
                    viewModel.photos.value?.set(selectedPos, outputFilePath)
                    // Changing the list in place does not notify LiveData observers, so the same
                    // list is assigned again to trigger them.
                    viewModel.photos.value = viewModel.photos.value
                }
            }
        }
    }
}
