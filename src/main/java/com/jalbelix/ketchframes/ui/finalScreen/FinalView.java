/*
 * View contract for the final screen; the presenter calls showFinalImage to have the image
 * displayed.
 */
package com.jalbelix.ketchframes.ui.finalScreen;

import com.jalbelix.ketchframes.ui.base.PresenterView;

public interface FinalView extends PresenterView<FinalPresenter> {

    void showFinalImage();

}
