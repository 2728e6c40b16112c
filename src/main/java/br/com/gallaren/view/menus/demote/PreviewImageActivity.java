/*
 * Shows one image with a close button that finishes the activity. A local file path under
 * "caminhoFoto" takes precedence and is decoded into a downsampled bitmap by ImagePickerUtil;
 * otherwise the URL under "urlImage" is loaded with Glide.
 */
package br.com.gallaren.view.menus.demote;

import android.os.Bundle;
import android.widget.ImageView;

import br.com.gallaren.R;
import br.com.gallaren.databinding.ActivityPreviewImageBinding;
import br.com.gallaren.util.ImagePickerUtil;
import br.com.gallaren.view.StoreFooterActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PreviewImageActivity extends StoreFooterActivity {

    private ActivityPreviewImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnClose.setOnClickListener(view -> finish());

        if(getIntent().getStringExtra("caminhoFoto") != null) {
            String caminhoFoto = getIntent().getStringExtra("caminhoFoto");
            binding.imagePreview.setImageBitmap(ImagePickerUtil.decodeSampledBitmapFromFile(caminhoFoto));
        } else {
            // Reached when no "caminhoFoto" extra is given; a failed or missing URL load shows
            // no_image instead.
            Glide.with(this)
                .load(getIntent().getStringExtra("urlImage"))
                .apply(new RequestOptions().error(R.drawable.no_image))
                .into((ImageView) findViewById(R.id.imagePreview));
        }
    }
}
