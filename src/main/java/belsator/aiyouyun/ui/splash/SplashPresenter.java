/*
 * Presenter for the splash contract. It is built with the view that Splash.Module supplies and
 * keeps it in a field.
 */
package belsator.aiyouyun.ui.splash;

import javax.inject.Inject;

final class SplashPresenter implements Splash.P {
    private Splash.V view;

    @Inject
    SplashPresenter(Splash.V view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void start() {
    }

}
