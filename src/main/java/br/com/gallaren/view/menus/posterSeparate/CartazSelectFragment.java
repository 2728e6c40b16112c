/*
 * Lists either formats or themes as radio buttons, using a PosterPreviewViewModel scoped to the
 * host activity. The isFormat flag picks which LiveData is observed, and each emission rebuilds
 * the group. Checking a button, or pressing select, stores that item in the view model when its id
 * differs from the old id. Pressing select then tells PosterMainActivity to move on.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.databinding.ActivityCartazSelectBinding;
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.model.menus.tags.getPremise.TodosTema;
import br.com.gallaren.viewmodel.PosterPreviewViewModel;

import java.util.List;
import java.util.Objects;

public class CartazSelectFragment extends Fragment {

    /**
     * Defaults to false, so the no-argument constructor shows themes.
     */
    private Boolean isFormat = false;
    private PosterPreviewViewModel viewModel;
    private ActivityCartazSelectBinding binding;

    public CartazSelectFragment() {}

    public CartazSelectFragment(Boolean isFormat) {
        this.isFormat = isFormat;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ActivityCartazSelectBinding.inflate(inflater);
        ConstraintLayout layout = binding.getRoot();
        setupView();
        return layout;
    }

    private void setupView() {
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its current selection.
        viewModel = new ViewModelProvider(requireActivity()).get(PosterPreviewViewModel.class);
        if (isFormat) {
            viewModel.getAllFormats().observe(this, new Observer<List<TodosFormato>>() {
                @Override
                public void onChanged(List<TodosFormato> todosFormatos) {
                    filterFormats(todosFormatos);
                }
            });
        } else {
            viewModel.getAllThems().observe(this, new Observer<List<TodosTema>>() {
                @Override
                public void onChanged(List<TodosTema> todosTemas) {
                    filterThemes(todosTemas);
                }
            });
        }
    }

    private void filterFormats(List<TodosFormato> formatList) {
        // The listener is detached while buttons are rebuilt so that clearing and re-checking them
        // does not write a selection back to the view model.
        binding.rdSelectFormt.setOnCheckedChangeListener(null);
        boolean check = false;
        binding.rdSelectFormt.removeAllViews();
        for (int idx = 0; idx < formatList.size(); idx++) {
            RadioButton radioButton = new RadioButton(getActivity());
            if (Objects.equals(viewModel.getCurrentFormat().getId(), formatList.get(idx).getId())) {
                radioButton.setChecked(true);
                check = true;
            }
            // Each button's id is its list index; the listeners rely on this to read the selected
            // item with formatList.get(checkedId).
            radioButton.setId(idx);
            radioButton.setPadding(20, 1, 1, 1);
            radioButton.setText(formatList.get(idx).getRotulo());
            // With no match, the last button is checked. For example, 3 formats with none matching
            // the current format leave index 2 selected.
            if (idx == formatList.size() - 1 && !check) {
                radioButton.setChecked(true);
            }
            binding.rdSelectFormt.addView(radioButton);
        }

        binding.rdSelectFormt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                TodosFormato todosFormato = formatList.get(binding.rdSelectFormt.getCheckedRadioButtonId());
                // The view model changes only when the chosen id differs from the old format id.
                if (viewModel.getOldFormatId() != todosFormato.getId().intValue()) {
                    viewModel.setCurrentFormat(todosFormato);
                }
            }
        });

        binding.btnSelect.setOnClickListener(v -> {
            TodosFormato todosFormato = formatList.get(binding.rdSelectFormt.getCheckedRadioButtonId());
            if (viewModel.getOldFormatId() != todosFormato.getId().intValue()) {
                viewModel.setCurrentFormat(todosFormato);
            }
            ((PosterMainActivity) getActivity()).goNextFragment();
        });

    }

    private void filterThemes(List<TodosTema> temaList) {
        binding.rdSelectFormt.setOnCheckedChangeListener(null);
        boolean check = false;
        binding.rdSelectFormt.removeAllViews();
        // The same radio group and layout are reused for themes; only the title text changes.
        binding.txtTitle.setText("Escolha um tema:");
        for (int idx = 0; idx < temaList.size(); idx++) {
            // Null themes get no button, but the remaining buttons keep their list index as id, so
            // index lookups still hit the right theme.
            if (temaList.get(idx) != null) {
                RadioButton radioButton = new RadioButton(getActivity());
                if (Objects.equals(viewModel.getCurrentTheme().getId(), temaList.get(idx).getId())) {
                    radioButton.setChecked(true);
                    check = true;
                }

                radioButton.setId(idx);
                radioButton.setPadding(20, 1, 1, 1);
                radioButton.setText(temaList.get(idx).getRotulo());
                if (idx == temaList.size() - 1 && !check) {
                    radioButton.setChecked(true);
                }
                binding.rdSelectFormt.addView(radioButton);
            }
        }
        // Covers the case the loop misses: when the last list entry is null, no button was checked
        // inside the loop, so the last button actually added is checked here.
        if (!check && binding.rdSelectFormt.getChildCount() > 0) {
            binding.rdSelectFormt.check(binding.rdSelectFormt.getChildAt(binding.rdSelectFormt.getChildCount() - 1).getId());
        }

        binding.rdSelectFormt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is the list index given in the loop, e.g. id 1 selects
                // temaList.get(1).
                TodosTema todosTema = temaList.get(binding.rdSelectFormt.getCheckedRadioButtonId());
                if (viewModel.getOldThemeId() != todosTema.getId().intValue()) {
                    viewModel.setCurrentThem(todosTema);
                }
            }
        });

        binding.btnSelect.setOnClickListener(v -> {
            TodosTema todosTema = temaList.get(binding.rdSelectFormt.getCheckedRadioButtonId());
            if (viewModel.getOldThemeId() != todosTema.getId().intValue()) {
                viewModel.setCurrentThem(todosTema);
            }
            ((PosterMainActivity) getActivity()).goNextFragment();
        });
    }
}
