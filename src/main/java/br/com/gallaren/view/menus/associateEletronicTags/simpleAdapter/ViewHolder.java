/*
 * Keeps a row's view binding, giving its root view to the RecyclerView holder and returning the
 * binding, unchecked-cast, as whatever binding type the caller asks for.
 */
package br.com.gallaren.view.menus.associateEletronicTags.simpleAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class ViewHolder extends RecyclerView.ViewHolder {
    private ViewBinding binding;

    public ViewHolder(ViewBinding binding){
        super(binding.getRoot());

        this.binding = binding;
    }

    public <T extends ViewBinding> T getBinding(){
        return (T) binding;
    }
}
