package br.com.gallaren.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import br.com.gallaren.databinding.ChoiceDialogBinding;

/**
 * Yes/no dialog: a title, a subtitle and two buttons whose presses go to the callback with this
 * dialog's id. The right (main) button takes the given background; the icon, when given, shows at
 * the top.
 */
public class ChoiceDialog extends Dialog {

    public ChoiceDialog(Context context, IDialogCallback callback, String leftText, String rightText,
                        String title, String subtitle, int dialogId, int rightBackground, int topIcon) {
        super(context);
        ChoiceDialogBinding binding = ChoiceDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.dialogTitle1.setText(title);
        binding.dialogTitle1.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.dialogTitle2.setText(subtitle);
        if (topIcon != 0) binding.dialogTopIcon.setImageResource(topIcon);
        else binding.dialogTopIcon.setVisibility(View.GONE);
        if (rightBackground != 0) binding.btnRight.setBackgroundResource(rightBackground);

        binding.btnLeft.setText(leftText);
        binding.btnLeft.setOnClickListener(v -> {
            dismiss();
            callback.leftButtonPressed(dialogId);
        });
        binding.btnRight.setText(rightText);
        binding.btnRight.setOnClickListener(v -> {
            dismiss();
            callback.rightButtonPressed(dialogId);
        });
    }
}
