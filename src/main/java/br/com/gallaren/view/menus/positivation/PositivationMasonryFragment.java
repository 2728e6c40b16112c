/*
 * Shows the contents of a Positivation in a two-column staggered grid. setContext has to be called
 * before the view is created, because the adapter reads positivation, isTab0, the activity
 * reference and the view model. When isTab0 is true, each row shows a loading gif while it asks
 * the view model for its thumbnail. Tapping such a row (if FeaturePermissionsSingleton grants the
 * permission) asks for the camera and opens CameraActivity, and onActivityResult later sends the
 * captured photo with currentPoster to PositivationActivity. When isTab0 is false, rows load the
 * positivation photo URL and a tap opens PositivationImageActivity.
 */
package br.com.gallaren.view.menus.positivation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.gallaren.R;
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton;
import br.com.gallaren.model.menus.positivation.Positivation;
import br.com.gallaren.model.menus.positivation.PositivationContent;
import br.com.gallaren.model.menus.positivation.PositivationThumbnail;
import br.com.gallaren.observableUtil.IStoreChangedObservable;
import br.com.gallaren.util.ImagePickerUtil;
import br.com.gallaren.util.ImageUtil;
import br.com.gallaren.util.PermissionHandler;
import br.com.gallaren.view.abstracts.PermissionHandlerAbsFragment;
import br.com.gallaren.view.camera.CameraActivity;
import br.com.gallaren.viewmodel.PositivationViewModel;

import java.lang.ref.WeakReference;
import java.util.Date;

public class PositivationMasonryFragment extends PermissionHandlerAbsFragment implements IStoreChangedObservable {

    /**
     * Shared between the tap handler and onActivityResult, so only the most recent capture name is
     * kept; a second launch before a result comes back overwrites it.
     */
    private String imageName = "image_";
    private Positivation positivation;
    /**
     * Held weakly; each get() in the adapter and in onActivityResult returns the activity given to
     * setContext, or null once that activity has been collected.
     */
    private WeakReference<Activity> activity;
    private RecyclerView recyclerView;
    /**
     * Chooses the mode for every row: true means view-model thumbnails and a camera launch on tap,
     * false means the stored positivation photo and a full-image screen on tap.
     */
    private Boolean isTab0;
    /**
     * Poster id of the row last tapped on tab 0; onActivityResult sends it along with the encoded
     * photo.
     */
    private int currentPoster;
    private PositivationViewModel positivationVM;


    /**
     * Each call replaces the view model with a new instance and hands it whatever getContext()
     * returns at call time, so observers added later attach to this new instance.
     */
    public void setContext(Activity act, Positivation posi, Boolean t){
        isTab0 = t;
        activity = new WeakReference<>(act);
        positivation = posi;
        this.positivationVM = new PositivationViewModel();
        this.positivationVM.setContext(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_positivation_masonry, container, false);
        recyclerView = view.findViewById(R.id.masory_rv);
        GridAdapter adapter = new GridAdapter(positivation);
        recyclerView.setAdapter(adapter);
        // Two columns stacked vertically; staggering lets rows with images of different heights
        // pack without gaps.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        return view;
    }

    private class GridAdapter extends RecyclerView.Adapter<GridHolder> {

        Positivation positivations;

        public GridAdapter(Positivation posi){
            positivations = posi;
        }

        @NonNull
        @Override
        public GridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // The view is inflated without a parent. The progress dialog opens each time a row
            // view is created, and the thumbnail observer closes it when a result arrives.
            View view = activity.get().getLayoutInflater().inflate(R.layout.positivation_masonry_view, null);
            progressDialog.show();
            return new GridHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GridHolder holder, int position) {
            // The adapter position indexes the content list directly: position 3 shows
            // getContent().get(3), matching getItemCount.
            PositivationContent content = positivations.getContent().get(position);
            if(isTab0){
                showThumbnailPositivation(holder, content);
            }else {
                ImageUtil.processFixedImageWithGlideSignature(activity.get(), holder.image, content.getUrlFotoPositivacao(), content.getUrlFotoPositivacao());
            }

            holder.mainDescription.setText(content.getDescricaoPrincipal());

            // Only null hides the secondary line; an empty string leaves the view visible with no
            // text.
            if (content.getDescricaoSecundaria() != null){
                holder.secondaryDescription.setVisibility(View.VISIBLE);
                holder.secondaryDescription.setText(content.getDescricaoSecundaria());
            }else {
                holder.secondaryDescription.setVisibility(View.GONE);
            }

            displayDepartament(holder, content);

            holder.dinamicDescription.setText(content.getNomeDinamica());
            holder.formatDescription.setText(content.getNomeFormato());

            // The click listener is set again on every bind, so a recycled holder always acts on
            // the content it currently shows.
            holder.setListener(content);
        }

        private void displayDepartament(@NonNull GridHolder holder, PositivationContent positivationContent) {
            // TextUtils.isEmpty treats null and "" alike, so both hide the department tag.
            if(TextUtils.isEmpty(positivationContent.getNomeDepartamento())){
                holder.departmentDescription.setVisibility(View.GONE);
                organizeTags(holder);
            }else {
                holder.departmentDescription.setVisibility(View.VISIBLE);
                // Holders are recycled, so a row that earlier got the orange and green backgrounds
                // from organizeTags gets back the drawables captured in its constructor.
                holder.dinamicDescription.setBackground(holder.dinamicBackground);
                holder.formatDescription.setBackground(holder.formatBackground);
                holder.departmentDescription.setText(positivationContent.getNomeDepartamento());
            }
        }

        /**
         * Used only for rows without a department; it recolours the dynamic tag orange and the
         * format tag green.
         */
        private void organizeTags(@NonNull GridHolder holder) {
            holder.dinamicDescription.setBackgroundResource(R.drawable.background_rounded_orange);
            holder.formatDescription.setBackgroundResource(R.drawable.background_rounded_hard_green);
        }

        @Override
        public int getItemCount() {
            return positivations.getContent().size();
        }

        /**
         * Shows a loading gif, then asks the view model for this poster's thumbnail. Each call
         * replaces the observer previously added for the same row.
         */
        public void showThumbnailPositivation(GridHolder gridHolder, PositivationContent content){
            ImageUtil.processFixedGifWithGlideSignature(activity.get(), gridHolder.image, R.drawable.ic_loading_image, "2131230931");
            // All rows share one thumbnail LiveData, so every observer sees every emitted
            // thumbnail.
            Observer<PositivationThumbnail> observer = new Observer<PositivationThumbnail>() {
                @Override
                public void onChanged(PositivationThumbnail item) {
                    // The id check makes each row take only its own poster's image. The Glide
                    // signature is the thumbnail URL followed by the poster id, e.g. URL
                    // ".../t.png" and id 42 give ".../t.png42".
                    if(item != null && item.getId() == content.getIdCartaz()){
                        ImageUtil.processFixedImageWithGlideSignature(activity.get(), gridHolder.image, item.getThumbnail(), content.getUrlThumbnail() + content.getIdCartaz());
                    }else if(item == null){
                        ImageUtil.processFixedImageWithGlideSignature(activity.get(), gridHolder.image, R.drawable.no_image, content.getUrlThumbnail() + content.getIdCartaz());
                    }
                    // The dialog closes on every emission, including thumbnails meant for other
                    // rows.
                    progressDialog.dismiss();
                }
            };
            // Without this removal, a recycled holder would keep its old observer, and a late
            // thumbnail for the previous poster could still paint into this image.
            if (gridHolder.thumbnailObserver != null) {
                positivationVM.getThumbnailLD().removeObserver(gridHolder.thumbnailObserver);
            }
            gridHolder.thumbnailObserver = observer;
            // The host activity, not the fragment, owns the observation, so observers stay
            // registered until removed here or in onResume.
            positivationVM.getThumbnailLD().observe((AppCompatActivity) getContext(), observer);
            positivationVM.getThumbnail(content.getIdCartaz());
        }
    }

    private class GridHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView mainDescription;
        TextView secondaryDescription;
        //tags
        TextView departmentDescription;
        TextView formatDescription;
        TextView dinamicDescription;
        Drawable formatBackground;
        Drawable dinamicBackground;
        /**
         * Observer from the holder's most recent thumbnail request; it is kept so the next bind
         * can remove it.
         */
        Observer<PositivationThumbnail> thumbnailObserver;

        public GridHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.masory_image);
            mainDescription = itemView.findViewById(R.id.masory_main_description);
            secondaryDescription = itemView.findViewById(R.id.masory_secondary_description);
            //tags
            departmentDescription = (TextView) itemView.findViewById(R.id.text_department);
            formatDescription = (TextView) itemView.findViewById(R.id.text_format);
            dinamicDescription = (TextView) itemView.findViewById(R.id.text_dinamic);
            // Captured once when the holder is built, so displayDepartament can restore these
            // backgrounds after organizeTags has replaced them.
            formatBackground = formatDescription.getBackground();
            dinamicBackground = dinamicDescription.getBackground();

        }

        public void setListener(PositivationContent content) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    boolean haveAcPositivatePermission = FeaturePermissionsSingleton.getInstance().haveAcPositivatePermission();
                    // On tab 0 a tap does nothing unless the user has the positivate permission.
                    if (isTab0) {
                        if (haveAcPositivatePermission) {

                            // Captured before the asynchronous permission request so both
                            // callbacks use the same context for the signature and the toast.
                            Context context = getActivity();

                            requirePermission(PermissionHandler.CAMERA, new PermissionHandler.Listener() {
                                @Override
                                public void onPermissionGranted() {
                                    // "image_" and the current time in milliseconds. The same name
                                    // goes to the camera and is read back in onActivityResult.
                                    imageName = "image_".concat(String.valueOf(new Date().getTime()));
                                    // Stored in the fragment because the result arrives in
                                    // onActivityResult, which has no access to the tapped content.
                                    currentPoster = content.getIdCartaz();
                                    ImageUtil.incValidSignature(context);
                                    Intent i = new Intent(getActivity(), CameraActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    i.putExtra("urlFotoThumb", content.getUrlThumbnail());
                                    i.putExtra("orientacaoModelo", content.getOrientacaoFormato());
                                    i.putExtra("idCartaz", currentPoster);
                                    i.putExtra("nomeFormato", content.getNomeFormato());
                                    i.putExtra("imageName", imageName);
                                    // Request code 0; onActivityResult does not check it.
                                    startActivityForResult(i, 0);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    Toast.makeText(
                                            context,
                                            getString(R.string.camera_permission_error),
                                            Toast.LENGTH_SHORT
                                    ).show();
                                }
                            });
                        }
                    }else {

                        // Not on tab 0, a tap opens the full positivation image together with its
                        // descriptions and format details.
                        Intent intent = new Intent(getActivity(), PositivationImageActivity.class);
                        intent.putExtra("urlFotoPositivacao", content.getUrlFotoPositivacao());
                        intent.putExtra("urlFotoThumb", content.getUrlThumbnail());
                        intent.putExtra("nomeFormato", content.getNomeFormato());
                        intent.putExtra("orientacaoModelo", content.getOrientacaoFormato());
                        intent.putExtra("idCartaz", content.getIdCartaz());
                        intent.putExtra("descricaoPrincipal", content.getDescricaoPrincipal());
                        intent.putExtra("descricaoSecundaria", content.getDescricaoSecundaria());

                        startActivity(intent);
                    }
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // imageName must still hold the name given to CameraActivity. An exception anywhere
            // from loading to sending is printed and swallowed, so no positivation request is
            // made.
            Bitmap image = ImagePickerUtil.getImageFromResult(activity.get(), resultCode, imageName, intent);
            String foto = ImageUtil.encodeImage(image);

            // Assumes the host is a PositivationActivity.
            PositivationActivity activity = (PositivationActivity) getActivity();
            activity.getRequestPositivation(currentPoster, foto);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops every thumbnail observer the host activity owns. A new adapter then rebinds all
        // rows, so each row registers one fresh observer and requests its thumbnail again.
        positivationVM.getThumbnailLD().removeObservers((AppCompatActivity) getContext());
        GridAdapter adapter = new GridAdapter(positivation);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void initFragment(View view, Bundle arg1) {

    }

    @Override
    public void notifyStoreChanged() {

    }
}
