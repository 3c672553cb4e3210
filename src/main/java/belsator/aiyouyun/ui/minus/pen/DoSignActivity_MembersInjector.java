/*
 * Puts a presenter from the given provider into an activity's presenter field. injectMembers
 * rejects a null activity, while the static injectPresenter makes the same assignment without that
 * check. Each call takes a new get() from the provider.
 */
package belsator.aiyouyun.ui.minus.pen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoSignActivity_MembersInjector implements MembersInjector<DoSignActivity> {
  private final Provider<DoSignPresenter> presenterProvider;

  public DoSignActivity_MembersInjector(Provider<DoSignPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DoSignActivity> create(Provider<DoSignPresenter> presenterProvider) {  
    return new DoSignActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DoSignActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DoSignActivity instance, Provider<DoSignPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
