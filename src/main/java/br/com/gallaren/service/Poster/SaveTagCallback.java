package br.com.gallaren.service.Poster;

import br.com.gallaren.model.menus.tags.saveTag.SaveTag;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;

import java.util.List;

/**
 * Outcome of saving a list of tags: the saved SaveTag list, the decoded error array, or a failure
 * message.
 */
public interface SaveTagCallback {

    void onSucess(List<SaveTag> response);

    void onProductFailure(SaveTagErrorResponse[] response);

    void onFailure(String message);
}
