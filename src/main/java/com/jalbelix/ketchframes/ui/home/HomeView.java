/*
 * Callbacks the ads presenter uses to show the top and hot ad lists and to open an app by package
 * name.
 */
package com.jalbelix.ketchframes.ui.home;

import com.jalbelix.ketchframes.ui.base.PresenterView;

import java.util.List;

public interface HomeView extends PresenterView<AdsPresenter> {
    void showTopAds(List<AdItem> topAds);
    void showHotAds(List<AdItem> hotAds);
    void openApp(String app_package);
}
