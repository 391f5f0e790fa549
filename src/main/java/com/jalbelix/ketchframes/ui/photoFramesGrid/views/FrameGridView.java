package com.jalbelix.ketchframes.ui.photoFramesGrid.views;

import com.jalbelix.ketchframes.ui.base.PresenterView;
import com.jalbelix.ketchframes.ui.photoFramesGrid.models.GridItem;
import com.jalbelix.ketchframes.ui.photoFramesGrid.presenter.FrameGridPresenter;

import java.util.List;

/**
 * Callbacks the presenter drives: initViews before loading, showProgress and hideProgress around
 * the query, showFrames with the loaded list, and showFrame for a tapped item.
 */
public interface FrameGridView extends PresenterView<FrameGridPresenter> {


    void showFrame(GridItem frame);

    void showFrames(List<GridItem> frames);

    void initViews();

    void hideProgress();

    void showProgress();
}
