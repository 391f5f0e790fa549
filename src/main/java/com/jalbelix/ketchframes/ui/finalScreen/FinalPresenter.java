/*
 * Presenter whose loadFinalImage only tells the attached view to display its final image.
 */
package com.jalbelix.ketchframes.ui.finalScreen;

import com.jalbelix.ketchframes.ui.base.Presenter;

public class FinalPresenter extends Presenter<FinalView> {

    public void loadFinalImage(){

        getView().showFinalImage();
    }

}
