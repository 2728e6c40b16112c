/*
 * Lets the user choose whether to edit a poster batch's format or its background, and opens the
 * matching screen with the "FormatList" batch this screen was started with. Both child screens
 * start through one result launcher. When either returns RESULT_OK, this screen returns RESULT_OK
 * with the child's data and closes, so the caller gets the child's result directly. Any other
 * result leaves the user on this screen.
 */
package br.com.gallaren.view.menus.posterSeparate.editbatch.whatyouwant

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import br.com.gallaren.databinding.ActivityEditPosterBatchChooseBinding
import br.com.gallaren.model.menus.printLot.CartazesId
import br.com.gallaren.view.menus.posterSeparate.editbatch.background.EditPosterBatchBackgroundActivity
import br.com.gallaren.view.menus.posterSeparate.editbatch.format.EditPosterBatchFormatActivity


class EditPosterBatchChooseActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEditPosterBatchChooseBinding

    /**
     * Registered as a field initialiser so that it exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPosterBatchChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.chooseFormatContainer.setOnClickListener {
            val intent = Intent(applicationContext, EditPosterBatchFormatActivity::class.java)
            // As a CartazesId, the extra goes through the Serializable overload of putExtra; a
            // missing extra is forwarded as null.
            intent.putExtra("FormatList", this@EditPosterBatchChooseActivity.intent.extras?.get("FormatList") as CartazesId?)
            resultLauncher.launch(intent)
        }

        binding.chooseBackgroundContainer.setOnClickListener {
            val intent = Intent(applicationContext, EditPosterBatchBackgroundActivity::class.java)
            intent.putExtra("FormatList", this@EditPosterBatchChooseActivity.intent.extras?.get("FormatList") as CartazesId?)
            resultLauncher.launch(intent)
        }

        // The back arrow behaves like the system back action and closes with no result set, so the
        // caller sees RESULT_CANCELED.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
