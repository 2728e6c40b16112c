package br.com.gallaren.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import br.com.gallaren.databinding.SimpleDialogBinding;

/**
 * Notice with a title, a message and an OK button; OK closes it and then runs onOk.
 */
public class SimpleDialogComp extends DialogFragment {

    private String title;
    private String message;
    private Runnable onOk;

    /**
     * For the fragment manager when it restores the screen; the notice then closes itself.
     */
    public SimpleDialogComp() {
    }

    public SimpleDialogComp(String title, String message, Runnable onOk) {
        this.title = title;
        this.message = message;
        this.onOk = onOk;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SimpleDialogBinding binding = SimpleDialogBinding.inflate(inflater, container, false);
        if (onOk == null) {
            dismiss();
            return binding.getRoot();
        }
        binding.title.setText(title);
        binding.description.setText(message);
        binding.buttomok.setOnClickListener(v -> {
            dismiss();
            onOk.run();
        });
        return binding.getRoot();
    }
}
