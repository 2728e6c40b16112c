/*
 * Shows a poster's dynamic input fields in a RecyclerView, keeps them in step with an
 * activity-scoped PosterPreviewViewModel, and enables the next-step button only while validation
 * passes. FieldBuilder produces the fields when the view is created and again each time the view
 * model publishes a new PosterSeparate; setElements then loads them into both the adapter and the
 * view model's field list. Fields call back through the IAdapter instance to insert, remove, find
 * or refresh sibling fields, and each insert replaces same-named fields and links the new field to
 * a preview entry. Validation runs on the UI thread in stages (mandatory, internal, then the full
 * engine), and each stage that runs writes the button state and the view model's validity
 * LiveData.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.adapter.posterFields.PosterFieldsAdapter;
import br.com.gallaren.adapter.posterFields.fields.BaseFieldElement;
import br.com.gallaren.adapter.posterFields.fields.IAdapter;
import br.com.gallaren.databinding.TabPosterFieldsBinding;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.view.menus.posterSeparate.PosterMainActivity;
import br.com.gallaren.view.menus.posterSeparate.PreviewDadosDinamica;
import br.com.gallaren.view.menus.posterSeparate.posterFields.utils.FieldBuilder;
import br.com.gallaren.view.menus.posterSeparate.posterFields.utils.FieldValidatorEngine;
import br.com.gallaren.view.menus.posterSeparate.posterFields.utils.FieldValidatorFirebaseLogger;
import br.com.gallaren.view.menus.posterSeparate.posterFields.utils.InternalFieldValidatorEngine;
import br.com.gallaren.view.menus.posterSeparate.posterFields.utils.MandatoryFieldValidatorEngine;
import br.com.gallaren.viewmodel.PosterPreviewViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PosterFieldsFragment extends Fragment {
    private TabPosterFieldsBinding binding;
    private PosterFieldsAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private PosterSeparate posterSeparate;
    private PosterPreviewViewModel viewModel;
    /**
     * Fields inserted at runtime through iAdapter rather than built by FieldBuilder; setElements
     * strips them from the adapter and the view model before loading a new set.
     */
    private List<BaseFieldElement> simulatedElements = new ArrayList<>();
    /**
     * False while any adapter element asks to block saving; every validation path ANDs it into the
     * button's enabled state.
     */
    private boolean allowNextFragment = true;
    /**
     * Result of the last mandatory-only pass; updateShouldBlock combines it with internalValid and
     * the view model's validity flag.
     */
    private boolean mandatoryValid = true;
    private boolean internalValid = true;
    /**
     * Callback handed to FieldBuilder and the view model so fields can change the list. Insert,
     * delete and refresh are posted to the RecyclerView, so they run later on the main thread and
     * a caller sees no change right after the call.
     */
    private final IAdapter iAdapter = new IAdapter() {
        @Override
        public void inflate(BaseFieldElement baseFieldElement) {
            binding.recyclerView.post(() -> {
                try {
                    // A null or unnamed element raises an exception that the catch below only
                    // prints, so the element is never added.
                    if (baseFieldElement == null)
                        throw new NullPointerException("baseFieldElement can't be null");

                    if (baseFieldElement.getName() == null || baseFieldElement.getName().isEmpty())
                        throw new NullPointerException("baseFieldElement should have name");

                    // The deletes this triggers are themselves posted, so they run after this
                    // runnable has finished adding the new element.
                    deleteSimulatedWithSameName(baseFieldElement, simulatedElements);
                    adapter.addElements(baseFieldElement);
                    // The same element is recorded in three places (adapter, view model field
                    // list, simulated list), and delete removes it from all three.
                    viewModel.getAdapterFields().add(baseFieldElement);
                    simulatedElements.add(baseFieldElement);
                    preparePreview(baseFieldElement);

                    // Any output written by this field rebuilds the preview and revalidates every
                    // field.
                    baseFieldElement.setOnOutputWritedListener(() -> {
                        viewModel.rebuildPosterPreview();
                        revalidate();
                    });

                    revalidate();

                    FieldValidatorFirebaseLogger.log(PosterFieldsFragment.class, "iAdapter:inflate", baseFieldElement.getName());

                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        public void inflateAfter(BaseFieldElement baseFieldElement, BaseFieldElement baseFieldReference) {
            binding.recyclerView.post(() -> {
                try {
                    if (baseFieldElement == null)
                        throw new NullPointerException("baseFieldElement can't be null");

                    if (baseFieldElement.getName() == null || baseFieldElement.getName().isEmpty())
                        throw new NullPointerException("baseFieldElement should have name");

                    deleteSimulatedWithSameName(baseFieldElement, simulatedElements);
                    adapter.addElementAfter(baseFieldElement, baseFieldReference);
                    viewModel.getAdapterFields().add(baseFieldElement);
                    simulatedElements.add(baseFieldElement);
                    preparePreview(baseFieldElement);
                    revalidate();
                    FieldValidatorFirebaseLogger.log(PosterFieldsFragment.class, "iAdapter:inflate", baseFieldElement.getName());
                } catch (Exception | Error e) {
                    e.printStackTrace();

                }
            });
        }

        @Override
        public void delete(BaseFieldElement baseFieldElement) {
            binding.recyclerView.post(() -> {
                try {
                    adapter.removeElement(baseFieldElement);
                    // The element's preview entry is removed only from the simulated list;
                    // List.remove simply returns false when the entry came from the real preview
                    // list instead.
                    viewModel.getAdapterFields().remove(baseFieldElement);
                    simulatedElements.remove(baseFieldElement);
                    PreviewDadosDinamica previewDadosDinamica = baseFieldElement.getOutputDadosDinamica();
                    if (previewDadosDinamica != null) {
                        viewModel.getSimulatedPreviewDadosDinamicaList()
                                .remove(previewDadosDinamica);
                    }
                    FieldValidatorFirebaseLogger.log(PosterFieldsFragment.class, "iAdapter:delete", baseFieldElement.getName());
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            });

        }

        @Override
        public BaseFieldElement findElement(String fieldName) {
            // Simulated elements are searched before adapter elements, so a runtime insert wins
            // over a built field of the same name; null means no match in either list.
            for (BaseFieldElement baseFieldElement : simulatedElements) {
                if (baseFieldElement.getName().equals(fieldName)) {
                    return baseFieldElement;
                }
            }

            for (BaseFieldElement baseFieldElement : adapter.getElements()) {
                if (baseFieldElement.getName().equals(fieldName)) {
                    return baseFieldElement;
                }
            }

            return null;
        }

        @Override
        public void updateShouldBlock() {
            try {
                // Runs synchronously rather than posted, and LiveData.setValue must be called on
                // the main thread, so callers need to be on it.
                for (BaseFieldElement element : adapter.getElements()) {
                    if (element.isShouldBlockSaveButton()) {
                        viewModel.getSaveBlockLD().setValue(true);
                        allowNextFragment = false;
                        binding.btnSelect.setEnabled(false);
                        return;
                    }
                }
                viewModel.getSaveBlockLD().setValue(false);
                allowNextFragment = true;
                // Boolean.FALSE.equals treats a validity value that is still null as valid, so the
                // button is not held off before the first validation.
                binding.btnSelect.setEnabled(mandatoryValid && internalValid
                        && !Boolean.FALSE.equals(viewModel.getIsFieldsValidLD().getValue()));
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }

        @Override
        public void refreshPreview() {
            try {
                viewModel.rebuildPosterPreview();
                revalidate();
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }

        @Override
        public PosterPreviewViewModel getViewModel() {
            return viewModel;
        }

        @Override
        public void revalidate() {
            try {
                FieldValidatorFirebaseLogger.log(PosterFieldsFragment.class, "iAdapter:revalidate", "");
                viewModel.revalidateAllFields();
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }

        @Override
        public void sortElementsBasedOnAdapter(List<PreviewDadosDinamica> simulatedPreviewDadosDinamicaList) {
            // Builds the preview order from the adapter's current element order, skipping elements
            // that have no output entry.
            List<PreviewDadosDinamica> afterSort = new ArrayList<>();
            for (BaseFieldElement baseFieldElement : adapter.getElements()) {
                if (baseFieldElement.getOutputDadosDinamica() != null) {
                    afterSort.add(baseFieldElement.getOutputDadosDinamica());
                }
            }

            Collections.sort(simulatedPreviewDadosDinamicaList,
                    (o1, o2) -> {
                        // indexOf gives -1 for entries that no adapter element owns, so those sort
                        // first; for example, with adapter order A, B, the list [B, X, A] becomes
                        // [X, A, B].
                        int indexOfO1 = afterSort.indexOf(o1);
                        int indexOfO2 = afterSort.indexOf(o2);
                        return Integer.compare(indexOfO1, indexOfO2);
                    }
            );
        }

        @Override
        public Activity getActivity() {
            // Qualified with the fragment, because an unqualified getActivity() here would call
            // this same method.
            return PosterFieldsFragment.this.getActivity();
        }

        @Override
        public void refreshElement(BaseFieldElement element) {
            binding.recyclerView.post(() -> {
                FieldValidatorFirebaseLogger.log(PosterFieldsFragment.class, "iAdapter:refreshElement", element.getName());
                // An element's own update hook takes precedence over the adapter's generic
                // refresh.
                if (element.getOnUpdateViewRequest() != null) {
                    element.getOnUpdateViewRequest().run();
                } else {
                    try {
                        adapter.refreshElement(element);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    };

    private boolean latestValid = false;

    /**
     * Only elements without an output entry are touched. The first preview entry whose field name
     * equals the element's name is linked; if none exists, one is built from the element and
     * appended to the simulated preview list so the preview still shows it.
     */
    private void preparePreview(BaseFieldElement baseFieldElement) {
        if (baseFieldElement.getOutputDadosDinamica() == null) {
            boolean findPreview = false;
            for (PreviewDadosDinamica previewDadosDinamica : viewModel.getPreviewDadosDinamicaList()) {
                if (previewDadosDinamica.getNomeCampo().equals(baseFieldElement.getName())) {
                    baseFieldElement.setOutputDadosDinamica(previewDadosDinamica);
                    findPreview = true;
                    break;
                }
            }

            if (!findPreview) {
                PreviewDadosDinamica dadosDinamicaToSimulated = PreviewDadosDinamica.from(baseFieldElement);
                baseFieldElement.setOutputDadosDinamica(dadosDinamicaToSimulated);
                viewModel.getSimulatedPreviewDadosDinamicaList().add(dadosDinamicaToSimulated);
            }
        }
    }

    /**
     * Matches are collected from both lists before any delete runs; an element present in both
     * lists is queued twice.
     */
    private void deleteSimulatedWithSameName(BaseFieldElement baseFieldElement, List<BaseFieldElement> simulatedElements) {
        List<BaseFieldElement> toDelete = new ArrayList<>();
        for (BaseFieldElement simulatedElement : simulatedElements) {
            if (simulatedElement.getName().equals(baseFieldElement.getName())) {
                toDelete.add(simulatedElement);
            }
        }

        for (BaseFieldElement element : adapter.getElements()) {
            if (element.getName().equals(baseFieldElement.getName())) {
                toDelete.add(element);
            }
        }

        for (BaseFieldElement del : toDelete) {
            iAdapter.delete(del);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabPosterFieldsBinding.inflate(inflater);
        View root = binding.getRoot();
        setupView(inflater);
        return root;
    }

    private void setupView(LayoutInflater inflater) {
        Context context = getContext();
        // Scoped to the activity, so this fragment shares one view model instance with whatever
        // else the activity hosts.
        viewModel = (new ViewModelProvider(requireActivity())).get(PosterPreviewViewModel.class);
        viewModel.setiAdapter(iAdapter);

        // Bound to the view's lifecycle. Each new list of fields is
        // rebuilt and fully validated.
        viewModel.getFieldsPosterSeparateLD().observe(getViewLifecycleOwner(), new Observer<PosterSeparate>() {
            @Override
            public void onChanged(PosterSeparate posterSeparate) {
                PosterFieldsFragment.this.posterSeparate = posterSeparate;
                List<BaseFieldElement> fieldElements = FieldBuilder.getFieldsForDynamic(
                        viewModel.getProductCode(),
                        iAdapter,
                        viewModel.getStoreID(),
                        posterSeparate,
                        context, viewModel.getPreviewDadosDinamicaList());

                setElements(fieldElements, true, posterSeparate);
            }
        });

        // Lets the view model request a full revalidation.
        viewModel.getFieldsRevalidateLD().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                PosterFieldsFragment.this.revalidate();
            }
        });

        // The adapter has to exist before the setElements call below, and it starts empty.
        adapter = new PosterFieldsAdapter(binding.recyclerView, requireContext(), new ArrayList<>());
        // Every element the adapter adds triggers a full revalidation.
        adapter.setOnElementAddedListener(this::revalidate);
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView is offered focus before its child fields.
        binding.recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // The initial build uses posterSeparate as set through setPosterSeparate, which may still
        // be null if nothing set it first.
        List<BaseFieldElement> fieldElements = FieldBuilder.getFieldsForDynamic(
                viewModel.getProductCode(),
                iAdapter,
                viewModel.getStoreID(),
                posterSeparate,
                context, viewModel.getPreviewDadosDinamicaList());

        // The initial load checks only mandatory fields; later loads from the observer run full
        // validation.
        setElements(fieldElements, false, posterSeparate);

        // Casts the host to PosterMainActivity, so hosting in any other activity throws
        // ClassCastException on click.
        binding.btnSelect.setOnClickListener(v -> ((PosterMainActivity) getActivity()).goNextFragment());
    }

    /**
     * Replaces the whole field set: drops simulated elements, makes the view model's field list
     * exactly fields, then hands fields to the adapter. Listener setup, validation and element
     * initialisation are posted so they run after the adapter has taken the new list.
     */
    private void setElements(final List<BaseFieldElement> fields, final boolean validateErrors, PosterSeparate posterSeparate) {
        int index = 0;
        FieldValidatorFirebaseLogger.log(PosterFieldsFragment.class, "setElements", "=================");
        for (BaseFieldElement field : fields) {
            FieldValidatorFirebaseLogger.log(PosterFieldsFragment.class, "[" + index + "]", field.getName() + " [" + field.getValueForValidation() + "]");
            index++;
        }
        FieldValidatorFirebaseLogger.log(PosterFieldsFragment.class, "setElements", "=================");
        // Simulated elements are removed from the adapter before setElements, so none survive the
        // swap.
        if (!simulatedElements.isEmpty()) {
            adapter.removeElements(simulatedElements);
            viewModel.getAdapterFields().removeAll(simulatedElements);
            simulatedElements.clear();
        }

        viewModel.getAdapterFields().clear();
        viewModel.getAdapterFields().addAll(fields);

        adapter.setElements(fields);
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                for (BaseFieldElement baseFieldElement : fields) {
                    // Gives each new field the same output listener that inflate attaches to
                    // runtime inserts.
                    baseFieldElement.setOnOutputWritedListener(() -> {
                        viewModel.rebuildPosterPreview();
                        PosterFieldsFragment.this.revalidate();
                    });
                }

                if (validateErrors) {
                    PosterFieldsFragment.this.revalidate();
                }
                else {
                    PosterFieldsFragment.this.revalidateMandatoryOnly();
                }

                // Needs a non-null posterSeparate with a commercial dynamic, or this posted
                // runnable throws.
                binding.dynamicNameText.setText("Dinâmica " + posterSeparate.getDinamicaComercial().getRotulo());
                // Initialised from the adapter's list after listeners and validation are in place.
                for (BaseFieldElement baseFieldElement : adapter.getElements()) {
                    baseFieldElement.initAdapter();
                }
            }
        });



    }

    /**
     * Checks only required fields, for the first load. It throws off the main thread and quietly
     * does nothing once the fragment is detached.
     */
    private void revalidateMandatoryOnly() {
        if (!isUIThread()) {
            throw new RuntimeException("Please call from UI Thread");
        }

        if (getActivity() == null) return;

        MandatoryFieldValidatorEngine mandatoryFieldValidatorEngine = new MandatoryFieldValidatorEngine(adapter.getElements());
        mandatoryValid = mandatoryFieldValidatorEngine.validate();

        binding.btnSelect.setEnabled(mandatoryValid && allowNextFragment);

        // Overwrites the shared validity flag with the mandatory-only result.
        viewModel.getIsFieldsValidLD().setValue(this.mandatoryValid);
    }

    /**
     * Runs the per-field internal checks and returns whether they pass; revalidate stops early on
     * false.
     */
    private boolean revalidateInternalOnly() {
        if (!isUIThread()) {
            throw new RuntimeException("Please call from UI Thread");
        }

        if (getActivity() == null) return false;

        // A hidden fragment counts as valid without touching button or LiveData state; revalidate
        // then stops at its own isVisible check.
        if (!isVisible()) return true;

        InternalFieldValidatorEngine engine = new InternalFieldValidatorEngine(adapter.getElements());
        // The callback runs for each element whose view must be redrawn, already on the UI thread.
        internalValid = engine.validate(new InternalFieldValidatorEngine.Callback() {
            @Override
            public void notify(BaseFieldElement baseFieldElement) {
                if (baseFieldElement.getOnUpdateViewRequest() != null) {
                    baseFieldElement.getOnUpdateViewRequest().run();
                } else {
                    try {
                        adapter.refreshElement(baseFieldElement);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        binding.btnSelect.setEnabled(this.internalValid && allowNextFragment);

        viewModel.getIsFieldsValidLD().setValue(this.internalValid);

        if (this.internalValid != latestValid) {
            latestValid = this.internalValid;
        }

        return this.internalValid;
    }

    /**
     * Rebuilds the preview, then runs internal validation and, only if it passes, the full engine.
     * The preview rebuild happens before the thread check, so it runs even when the call then
     * throws.
     */
    private void revalidate() {
        viewModel.rebuildPosterPreview();

        if (!isUIThread()) {
            throw new RuntimeException("Please call from UI Thread");
        }

        // When internal checks fail, the button and validity flag were already set to false inside
        // revalidateInternalOnly.
        if (!revalidateInternalOnly()) return;

        if (getActivity() == null) return;

        if (!isVisible()) return;

        final List<BaseFieldElement> elements = adapter.getElements();
        try {
            FragmentActivity activity = requireActivity();
            // The engine's notify callbacks are sent to the UI thread with runOnUiThread, which
            // runs at once when already on it, and are dropped if the fragment has lost its
            // activity.
            new FieldValidatorEngine(elements, activity, viewModel, new FieldValidatorEngine.Callback() {
                @Override
                public void notify(BaseFieldElement baseFieldElement) {
                    final FragmentActivity activity = PosterFieldsFragment.this.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (baseFieldElement.getOnUpdateViewRequest() != null) {
                                    baseFieldElement.getOnUpdateViewRequest().run();
                                } else {
                                    try {
                                        adapter.refreshElement(baseFieldElement);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        });
                    }
                }

                @Override
                public void onValidationFinished(boolean inputsReady, boolean hasErrors) {
                    // An error still displayed on any field also counts as a validation error
                    if (!hasErrors) {
                        for (BaseFieldElement element : elements) {
                            if (element.getDisplayError() != null) {
                                hasErrors = true;
                                break;
                            }
                        }
                    }

                    // setValue requires the main thread, so this callback is expected to arrive
                    // there.
                    PosterFieldsFragment.this.binding.btnSelect.setEnabled(!hasErrors && allowNextFragment);
                    PosterFieldsFragment.this.viewModel.getIsFieldsValidLD().setValue(!hasErrors);
                }
            });
        } catch (IllegalStateException ignored) {

        }

    }

    /**
     * Compares the main looper's thread with the current thread; any exception counts as not being
     * on the UI thread.
     */
    public boolean isUIThread() {
        try {
            return Looper.getMainLooper().getThread() == Thread.currentThread();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public PosterSeparate getPosterSeparate() {
        return posterSeparate;
    }

    /**
     * Sets the data the initial field build in setupView uses, so it takes effect only if called
     * before the view is created.
     */
    public void setPosterSeparate(PosterSeparate posterSeparate) {
        this.posterSeparate = posterSeparate;
    }
}
